/*
 * Shows a bottom-anchored, full-width comment input dialog that hands the typed text, together
 * with the id and type it was created with, to a listener. newInstance puts id and type in the
 * arguments, and onCreate reads them back. The dialog closes only through the toolbar back button
 * or a successful publish; publishing needs non-empty text and a listener set through setListener.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;

public class WishWallCommentFragment extends DialogFragment {

    private static final String ID = "ID";
    private static final String TYPE = "TYPE";
    private Toolbar toolbar;
    private TextView publishCommont;
    private EditText inputContent;
    private TextView commentLength;
    private String id;
    private String type;
    private OnEditContentListener listener;

    public static WishWallCommentFragment newInstance(String id, String type) {
        WishWallCommentFragment fragment = new WishWallCommentFragment();
        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Back press and outside touches no longer dismiss the dialog, leaving the toolbar
            // button and publish as the ways out.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Must be applied in onStart, once the dialog window exists; full width and content
            // height turn it into a bottom sheet.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wish_wall_comment, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.mCommonToolBar);
        publishCommont = (TextView) view.findViewById(R.id.mPublishCommont);
        inputContent = (EditText) view.findViewById(R.id.mCommontET);
        commentLength = (TextView) view.findViewById(R.id.mCommontLength);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run in onCreate, before the dialog is built, for the BottomDialog theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        if (getArguments() != null) {
            id = getArguments().getString(ID);
            type = getArguments().getString(TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the count against a fixed 50, e.g. "12/50"; this code only displays the
                // figure and does not cut the text.
                commentLength.setText(editable.length() + "/" + 50);
            }
        });

        publishCommont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(inputContent.getText())) {
                    ToastUtil.show("请输入正文");
                } else {
                    // With no listener set, the tap does nothing, and the dialog stays open with
                    // the text kept.
                    if (listener != null) {
                        listener.editContent(id, type, inputContent.getText().toString());
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Receives the id and type from the arguments plus the entered text, exactly as typed and
     * untrimmed.
     */
    public interface OnEditContentListener {

        void editContent(String id, String type, String content);
    }

    public void setListener(OnEditContentListener listener) {
        this.listener = listener;
    }
}
