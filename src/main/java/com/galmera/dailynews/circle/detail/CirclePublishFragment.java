/*
 * Dialog with two buttons built in code, one for a picture-and-text post and one for a video post.
 * Each click first closes the dialog, then calls the matching listener method. The listener is
 * held in a field, not in the arguments, so a dialog re-created by the framework has none and
 * clicks only close it.
 */
package com.galmera.dailynews.circle.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 在圈子里发布：选发图文或发视频
 */
public class CirclePublishFragment extends DialogFragment {

    public interface OnEditContentListener {
        void clickPictureContent();

        void clickVideoContent();
    }

    private OnEditContentListener listener;

    public static CirclePublishFragment newInstance() {
        return new CirclePublishFragment();
    }

    public void setListener(OnEditContentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button picture = new Button(inflater.getContext());
        picture.setText("发图文");
        Button video = new Button(inflater.getContext());
        video.setText("发视频");
        root.addView(picture);
        root.addView(video);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() returns without ending this method, so the listener still runs after
                // the dialog is closed. The dialog is therefore gone before the listener opens
                // anything new.
                dismiss();
                if (listener != null) {
                    listener.clickPictureContent();
                }
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.clickVideoContent();
                }
            }
        });
        return root;
    }
}
