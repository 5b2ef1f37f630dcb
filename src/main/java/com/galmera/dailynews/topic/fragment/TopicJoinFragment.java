/*
 * A dialog fixed to the bottom of the screen that offers four publish choices and a close icon.
 * onCreate applies the BottomDialog style, and onCreateView finds the five views.
 * onActivityCreated sends their clicks to onClick. onStart makes the window full width, places it
 * at the bottom and makes it non-cancelable, so only these views close it. Each choice calls the
 * matching method of the optional OnEditContentListener and then dismisses.
 */
package com.galmera.dailynews.topic.fragment;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;

public class TopicJoinFragment extends DialogFragment implements View.OnClickListener {

    private TextView publish_dialog_wtoutiao, publish_dialog_video, publish_dialog_micro_video, publish_dialog_content;
    private ImageView publish_dialog_ivMenu;
    private OnEditContentListener listener;

    public static TopicJoinFragment newInstance() {
        return new TopicJoinFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog and getWindow can both return null, so each is checked before the window is
        // changed.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                //点击空白处不消失
                dialog.setCancelable(false);
                // The edited params take effect only when they are passed back through
                // setAttributes below.
                WindowManager.LayoutParams lp = window.getAttributes();
                // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes a
                // full-width sheet resting on the bottom edge.
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_topic_join, container, false);
        publish_dialog_wtoutiao = inflate.findViewById(R.id.publish_dialog_wtoutiao);
        publish_dialog_video = inflate.findViewById(R.id.publish_dialog_video);
        publish_dialog_micro_video = inflate.findViewById(R.id.publish_dialog_micro_video);
        publish_dialog_content = inflate.findViewById(R.id.publish_dialog_content);
        publish_dialog_ivMenu = inflate.findViewById(R.id.publish_dialog_ivMenu);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called here, before the dialog is created, or the BottomDialog style
        // is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views were found in onCreateView, which runs before this method, so none of them is
        // null here.
        publish_dialog_wtoutiao.setOnClickListener(this);
        publish_dialog_video.setOnClickListener(this);
        publish_dialog_micro_video.setOnClickListener(this);
        publish_dialog_content.setOnClickListener(this);
        publish_dialog_ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_dialog_wtoutiao:
                // The listener is optional; without one, the choice simply closes the dialog.
                if (listener != null) {
                    listener.clickWtoutiao();
                }
                dismiss();
                break;
            case R.id.publish_dialog_video:
                if (listener != null) {
                    listener.clickVideo();
                }
                dismiss();
                break;
            case R.id.publish_dialog_micro_video:
                if (listener != null) {
                    listener.clickMicroVideo();
                }
                dismiss();
                break;
            case R.id.publish_dialog_content:
                if (listener != null) {
                    listener.clickImageTextVideo();
                }
                dismiss();
                break;
            // The close icon dismisses without calling any listener method.
            case R.id.publish_dialog_ivMenu:
                dismiss();
                break;
            default:
                break;
        }

    }

    public void setListener(OnEditContentListener listener) {
        this.listener = listener;
    }

    /**
     * One method is called per tap, before the dialog is dismissed.
     */
    public interface OnEditContentListener {
        void clickWtoutiao();//发布微头条

        void clickVideo();//发视频

        void clickMicroVideo();//发微视频

        void clickImageTextVideo();//发图文
    }
}
