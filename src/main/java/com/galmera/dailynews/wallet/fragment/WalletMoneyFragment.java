/*
 * Shows the user's cash wallet: available balance, amount pending entry and total earnings, with
 * links to the detail, record, recharge and withdrawal screens. onViewCreated binds the views and
 * sets the click handlers once, while onResume asks for the account info again every time the
 * fragment comes back into view. As a result, the figures are refreshed when the user returns from
 * one of the screens opened here. The withdrawal screen receives the balance exactly as it is
 * displayed, so its value depends on the last successful response.
 */
package com.galmera.dailynews.wallet.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.MoneyDetailedActivity;
import com.galmera.dailynews.wallet.MoneyRecordActivity;
import com.galmera.dailynews.wallet.MoneyWithdrawalActivity;
import com.galmera.dailynews.wallet.bean.MoneyUserInfoBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WalletMoneyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WalletMoneyFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and from which onCreate reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private TextView tv_number;
    private TextView tv_withdrawal;
    private TextView tv_recharge;
    private LinearLayout ll_record;
    private LinearLayout ll_detailed;

    public WalletMoneyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WalletMoneyFragment.
     */
    public static WalletMoneyFragment newInstance(String param1, String param2) {
        // Storing the values in the arguments Bundle lets the framework hand them back after
        // recreating the fragment, and onCreate restores them from there.
        WalletMoneyFragment fragment = new WalletMoneyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onViewCreated, which runs before the first onResume, so initData finds it already
     * set when it sends the request.
     */
    HttpProxy httpProxy;
    private TextView tv_frozenBalance;
    private TextView tv_count;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wallet_money, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        httpProxy=new HttpProxy();
        tv_number=view.findViewById(R.id.tv_number);
        tv_frozenBalance=view.findViewById(R.id.tv_frozenBalance);
        tv_count=view.findViewById(R.id.tv_count);
        tv_recharge=view.findViewById(R.id.tv_recharge);
        tv_withdrawal=view.findViewById(R.id.tv_withdrawal);
        ll_detailed=view.findViewById(R.id.ll_detailed);
        ll_record=view.findViewById(R.id.ll_record);
        // Each handler opens its screen from the host activity returned by getActivity at tap
        // time.
        ll_detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoneyDetailedActivity.getInstance(getActivity());
            }
        });
        ll_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoneyRecordActivity.getInstance(getActivity());
            }
        });
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recharge page is a web page whose address is the recharge URL with the
                // current user id and area id appended as query parameters.
                UiNavigateUtil.startAboutWebActivity(getActivity(),"充值",url+"?userId="+
                        LoginKeyUtil.getBizUserId()+"&areaId="+HttpRequest.getAreaId(),"");
            }
        });
        tv_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the balance text currently on screen; before the first response arrives,
                // this is whatever the layout shows in tv_number.
                MoneyWithdrawalActivity.getInstance(getActivity(),tv_number.getText().toString());
            }
        });
    }
    /**
     * Field initializers run at construction, before onViewCreated, so url already holds the
     * recharge URL when the recharge handler can first be tapped.
     */
    private String url= HttpUrl.URL_RECHARGE_MONEY;

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in onViewCreated refreshes the balance each time the
        // fragment resumes, for example after returning from a withdrawal or recharge.
        initData();
    }

    /**
     * Fetches the account figures for the logged-in user and writes them into the three amount
     * views.
     */
    private void initData() {
        ResponsStringData callback=new ResponsStringData() {
            @Override
            public void success(String response) {
                try{
                    if(!StringUtils.isEmpty(response)){
                        Logger.e("getUserAccountInfo",response);
                        JSONObject jb=new JSONObject(response);
                        // A non-200 status is ignored with no toast, and data is parsed without
                        // the emptiness check used in the points fragment; a JSON error lands in
                        // the empty catch.
                        if("200".equals(jb.getString("status"))){
                            MoneyUserInfoBean bean=new Gson().fromJson(jb.getString("data"), MoneyUserInfoBean.class);
                            // Each amount goes through CountUtil.twojudge before display; the
                            // leading empty string makes the balance line a String, and the other
                            // two lines add their label text and a yuan unit.
                            tv_number.setText(""+ CountUtil.twojudge(bean.getAccountBalance()));
                            tv_frozenBalance.setText("待入账："+CountUtil.twojudge(bean.getFrozenBalance())+"元");
                            tv_count.setText("累计总收益："+CountUtil.twojudge(bean.getBalanceCount())+"元");
                        }
                    }
                }catch (JSONException e){

                }
            }

            @Override
            public void failure(String response) {

            }
        };
        HashMap<String,String> map=new HashMap<>();
        // Only the user id is sent, so the account info does not depend on the current area.
        map.put("userId", LoginKeyUtil.getBizUserId());
        httpProxy.getUserAccountInfo(map,callback);
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the uri to the host only when the host implements
        // OnFragmentInteractionListener; otherwise nothing happens.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Implementing the interface is optional for the host, and mListener stays null otherwise,
        // which onButtonPressed checks for.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach stops the fragment from holding a host activity it no
        // longer belongs to.
        mListener = null;
    }

    /**
     * Optional callback that a host activity can implement to receive
     * interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
