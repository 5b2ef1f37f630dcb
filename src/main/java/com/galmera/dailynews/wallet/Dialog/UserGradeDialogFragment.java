/*
 * Shows a dialog that either lists user grades or shows a medal description, chosen by the "type"
 * argument. The factories pack the type and an optional grade list into the arguments.
 * onCreateView picks the layout from the type, and onViewCreated reads the arguments back, makes
 * tv_ok dismiss the dialog, and fills the recycler unless the type is "2".
 */
package com.galmera.dailynews.wallet.Dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.adapter.IntegralGradeAdapter;
import com.galmera.dailynews.wallet.bean.UserIntegralBean;

import java.io.Serializable;
import java.util.List;

public class UserGradeDialogFragment extends DialogFragment {

    private RecyclerView recycler;
    private List<UserIntegralBean.UserGradeBean> honors;
    private IntegralGradeAdapter adapter;
    private TextView tv_ok;
    private String type;

    /**
     * Stores only the type, so "honorsList" is absent and onViewCreated reads honors as null.
     */
    public static UserGradeDialogFragment newInstance(String content) {
        UserGradeDialogFragment fragment = new UserGradeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UserGradeDialogFragment newInstance(String content, List<UserIntegralBean.UserGradeBean> honors) {
        UserGradeDialogFragment fragment = new UserGradeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", content);
        // The cast needs the list's runtime class to be Serializable, as ArrayList is; any other
        // list fails here with a ClassCastException.
        bundle.putSerializable("honorsList", (Serializable) honors);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Putting the literal first keeps a null type from throwing; a bundle without "type"
            // gets the medal layout, while a missing bundle gets the grade layout.
            if ("1".equals(getArguments().getString("type"))) {
                return inflater.inflate(R.layout.item_user_grade_dialog, container, false);
            } else {
                return inflater.inflate(R.layout.item_medal_description_dialog, container, false);
            }
        } else {
            return inflater.inflate(R.layout.item_user_grade_dialog, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is null when the dialog was built with the one-argument factory.
        honors = ( List<UserIntegralBean.UserGradeBean>) getArguments().getSerializable("honorsList");
        type = getArguments().getString("type");
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Type "2" leaves the recycler unset; every other type, null included, binds the adapter
        // to honors.
        if(!StringUtils.isEmpty(type) && "2".equals(type)){
        }else {
            recycler = (RecyclerView) view.findViewById(R.id.recycler);
            adapter = new IntegralGradeAdapter(honors);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recycler.setLayoutManager(linearLayoutManager);
            recycler.setAdapter(adapter);
        }
    }


    /**
     * Adds the same bean instance four times, so all four entries share one object.
     */
    private void initData() {
        UserIntegralBean.UserGradeBean bean = new UserIntegralBean.UserGradeBean();
        honors.add(bean);
        honors.add(bean);
        honors.add(bean);
        honors.add(bean);
    }
}
