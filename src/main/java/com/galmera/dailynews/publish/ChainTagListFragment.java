/*
 * A bottom-sheet dialog that lists ChainTagBean items parsed from a JSON string in its arguments.
 * newInstance stores "data" and "source". onCreate applies the BottomDialog style, and onStart
 * pins the window to the bottom at full width. onViewCreated reads the arguments, shows source as
 * the title when it is not empty, and gives the parsed list to a ChainTagListAdapter built with
 * the same source. Tapping a row reports its bean, and tapping close reports null, to the
 * OnSelectListener if one is set; either tap then dismisses the dialog.
 */
package com.galmera.dailynews.publish;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.ChainTagBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChainTagListFragment extends DialogFragment {

    private RecyclerView recycler;
    private TextView tv_title, tv_close;
    private ChainTagListAdapter adapter;
    private List<ChainTagBean> list;
    private OnSelectListener listener;

    private String data;
    private String source;

    /**
     * Use this factory rather than the constructor: onViewCreated reads both values from the
     * arguments, and the framework restores arguments when it recreates the fragment.
     */
    public static ChainTagListFragment newInstance(String data, String source) {
        ChainTagListFragment fragment = new ChainTagListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can be null, for example when the fragment is shown as a plain view, so
        // window setup is skipped in that case.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置Dialog 高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_chain_tag_list, container, false);
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which happens after onCreate, so this is
        // the right point to apply the bottom style.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() returns null.
        data = getArguments().getString("data");
        source = getArguments().getString("source");
        tv_title = view.findViewById(R.id.tv_title);
        tv_close = view.findViewById(R.id.tv_close);
        recycler = view.findViewById(R.id.recycler);
        // The same source decides whether there is a title here and which field the adapter shows
        // in each row.
        if (StringUtils.isEmpty(source)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(source);
        }
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChainTagListAdapter(getActivity(), source);
        // Gson returns null for a null JSON string, and the adapter then shows zero rows instead
        // of failing.
        list = new Gson().fromJson(data, new TypeToken<ArrayList<ChainTagBean>>() {
        }.getType());
        adapter.setList(list);
        recycler.setAdapter(adapter);
        adapter.setListener(new ChainTagListAdapter.ItemClickListener() {
            @Override
            public void onClick(ChainTagBean bean) {
                if (listener != null) {
                    // The listener is checked at tap time, so setListener can be called any time
                    // before the user taps.
                    listener.OnSelect(bean);
                }
                dismiss();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports null so the caller can tell a close apart from choosing an item.
                    listener.OnSelect(null);
                }
                dismiss();
            }
        });
    }

    /**
     * Holds the callback that receives the chosen bean, or null when the dialog is closed.
     */
    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void OnSelect(ChainTagBean bean);
    }

}
