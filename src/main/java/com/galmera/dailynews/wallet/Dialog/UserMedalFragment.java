/*
 * Shows one medal in a custom dialog layout. newInstance stores the medal in the fragment
 * arguments, and onViewCreated reads it back to fill in the icon, name and remarks, then wires the
 * OK button to close the dialog.
 */
package com.galmera.dailynews.wallet.Dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

/**
 * Dialog for one medal: its lit or grey icon, its name and how it is earned.
 */
public class UserMedalFragment extends DialogFragment {

    public static UserMedalFragment newInstance(BadgeListBean badge) {
        UserMedalFragment fragment = new UserMedalFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the medal is still there when the system recreates the
        // fragment; BadgeListBean must therefore be Serializable.
        bundle.putSerializable("badge", badge);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the view itself.
        return inflater.inflate(R.layout.dialog_user_medal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires creation through newInstance; without arguments, getArguments returns null
        // here.
        BadgeListBean badge = (BadgeListBean) getArguments().getSerializable("badge");
        if (badge != null) {
            // An isLight of 0 is a medal not yet earned and shows the grey icon, as in the medal grid.
            GlideUtil.with(badge.getIsLight() == 0 ? badge.getIconGrey() : badge.getIconLight(), (ImageView) view.findViewById(R.id.img_medal));
            ((TextView) view.findViewById(R.id.tv_medal_name)).setText(badge.getBadgeName());
            ((TextView) view.findViewById(R.id.tv_medal_remarks)).setText(badge.getRemarks());
        }
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
