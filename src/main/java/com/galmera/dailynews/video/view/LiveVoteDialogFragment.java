/*
 * Bottom dialog that shows a web page under a title bar with a close button. newInstance stores
 * the address, height and title in the arguments. onCreate applies the bottom style, onStart sizes
 * the window from the stored height, and onViewCreated fills in the title and loads the page into
 * the WebView.
 */
package com.galmera.dailynews.video.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.galmera.dailynews.R;

/**
 * A live room's vote (or other small service) page, shown at the bottom over the height below the
 * player.
 */
public class LiveVoteDialogFragment extends DialogFragment {

    /**
     * Values go in the arguments bundle rather than fields, because the system recreates fragments
     * through the empty constructor and keeps only the arguments.
     */
    public static LiveVoteDialogFragment newInstance(String url, int height, String title) {
        LiveVoteDialogFragment fragment = new LiveVoteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("height", height);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置Dialog显示在底部，宽度为手机屏幕的宽度，高度为传入的高度
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog's window exists by onStart, so it is sized here; the null checks cover a
        // fragment that is not being shown as a dialog.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Pixels exactly as passed to newInstance, with no dp conversion; the MATCH_PARENT
            // width spans the screen.
            params.height = getArguments().getInt("height");
            window.setAttributes(params);
            // Transparent, so only the layout's own background is drawn instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);//底部显示Dialog
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_live_vote, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        WebView webView = view.findViewById(R.id.web_view);
        WebViewSettingUtil.WebViewSetting(getContext(), webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
    }
}
