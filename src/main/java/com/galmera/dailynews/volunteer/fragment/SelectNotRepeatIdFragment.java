/*
 * Shows a bottom-anchored, non-cancelable dialog with a three-column grid of items loaded from the
 * server, and lets the user confirm a selection or cancel. The style is set in onCreate, the views
 * are bound in onCreateView, and the adapter, click handlers and request are wired up in
 * onActivityCreated. The window's position and size are applied in onStart. On confirm, the count
 * and text of the selected items come from the adapter and go to the registered listener.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.SpaceItemDecoration;
import com.galmera.dailynews.volunteer.adapter.SelectNotRepeatIdAdapter;
import com.galmera.dailynews.volunteer.bean.SelectNotRepeatId;

import java.util.ArrayList;

public class SelectNotRepeatIdFragment extends DialogFragment implements View.OnClickListener {

    public static final int REQUEST_CODE_EDIT = 121;
    private static final String ID = "ID";
    private TextView cancle;
    private TextView ok;
    private RecyclerView recyclerView;

    private SelectNotRepeatIdAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so filling it in place and calling
     * notifyDataSetChanged is enough to update the grid.
     */
    private ArrayList<SelectNotRepeatId.ListBean> listBeans;

    /**
     * 监听器
     */
    private OnEditPhoneListener listener;
    private HttpProxy httpProxy;
    private Gson gson;

    public static SelectNotRepeatIdFragment newInstance() {

        SelectNotRepeatIdFragment fragment = new SelectNotRepeatIdFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog's window exists by then, before
        // it is drawn.
        final Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            // Not cancelable, so the back key and outside taps leave it open; only the cancel or
            // ok buttons close it.
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            // Full screen width, content height, and anchored to the bottom of the screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_not_repeat_id, container, false);

        cancle = view.findViewById(R.id.cancle);
        ok = view.findViewById(R.id.ok);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list is created before the adapter because the adapter holds this reference.
        listBeans = new ArrayList<>();
        mAdapter = new SelectNotRepeatIdAdapter(requireContext(), listBeans);
        recyclerView.setItemAnimator(null);
        // Three grid columns. The decoration is given the same column count, 3, along with a
        // spacing of 48.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, 48));
        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);

        httpProxy = new HttpProxy();
        gson = new Gson();

        // A single request with no paging; all items arrive in one reply.
        httpProxy.findNotRepeatId(new ResponsStringData() {
            @Override
            public void success(String data) {

                SelectNotRepeatId selectNotRepeatId = gson.fromJson(data,
                        new TypeToken<SelectNotRepeatId>() {
                        }.getType());

                // A null or empty reply leaves the grid empty, and the user can still press ok.
                if (selectNotRepeatId != null && selectNotRepeatId.getData() != null && selectNotRepeatId.getData().size() > 0) {

                    listBeans.addAll(selectNotRepeatId.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cancle:
                dismiss();
                break;

            case R.id.ok:

                // With no listener set, ok does nothing and the dialog stays open, since it cannot
                // be cancelled any other way.
                if (listener != null) {

                    // Passes the number of selected items and the adapter's combined text for
                    // them, then closes the dialog.
                    listener.submitTaskContent(mAdapter.getSelectTagsNumber(), mAdapter.getSelectTags());
                    dismiss();
                }

                break;
        }
    }

    /**
     * Must be called before the user presses ok; the listener is kept only in this field.
     */
    public void setListener(OnEditPhoneListener listener) {
        this.listener = listener;
    }

    public interface OnEditPhoneListener {

        void submitTaskContent(int contentNumber, String taskContent);
    }
}
