/*
 * A message hub screen: three entries start the direct-message screen, the message list and
 * MsgAuthorActivity. A GroupFragment is placed in the mFragment container of its own layout.
 * onCreateView binds the views and then calls initFragment, so the container exists by the time
 * the child transaction targets it.
 */
package com.galmera.dailynews.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.message.MsgAuthorActivity;

public class MessageFragment extends Fragment {
    @BindView(R.id.mFragment)
    FrameLayout mFragment;

    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    /**
     * Dispatches on the clicked view's id. An id outside the three listed ones falls through and
     * does nothing.
     */
    @OnClick({R.id.sv_charmsg, R.id.sv_msg, R.id.sv_author})
    void click(View view) {
        switch (view.getId()) {
            case R.id.sv_charmsg:
                UiNavigateUtil.startDirectMsgActivity(getActivity());
                break;
            case R.id.sv_msg:
                UiNavigateUtil.startMessageListActivity(getActivity());
                break;
            case R.id.sv_author:
                startActivity(new Intent(getActivity(), MsgAuthorActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.fragment_msg, null);
        ButterKnife.bind(this, root);
        initFragment();
        return root;
    }

    private void initFragment() {
        // Uses the child manager, so the GroupFragment lives and is restored with this fragment,
        // in the container found in this layout.
        if (getChildFragmentManager().findFragmentById(R.id.mFragment) != null) {
            // Returning here keeps a GroupFragment that the child manager restored, instead of
            // placing a second one on top of it.
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // A new GroupFragment instance is created and committed only when the container holds
        // none yet.
        fragmentTransaction.replace(R.id.mFragment, GroupFragment.getInstance());
        // commit schedules the transaction rather than running it immediately, so the child
        // fragment appears after this method returns.
        fragmentTransaction.commit();
    }
}
