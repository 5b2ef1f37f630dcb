/*
 * Shows one practice position's images in a banner, along with its description, taking both from
 * the first item returned for the name given to newInstance. onActivityCreated runs initData,
 * which reads the name argument and creates the HTTP helper and Gson, and then calls loadData.
 * loadData sends a single request for page 1 with a page size of 10. Only the first list item of
 * the response is used.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.volunteer.bean.PracticePositionBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PracticePositionLargeFragment extends Fragment {

    private Banner banner;

    private TextView teamContent;

    private String name;

    /**
     * Neither value changes in this class, so only the first page is ever requested.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private HttpProxy httpProxy;
    private Gson gson;



    /**
     * The name goes into the arguments bundle under "name" so it survives fragment recreation;
     * initData reads it back.
     */
    public static PracticePositionLargeFragment newInstance(String name) {
        PracticePositionLargeFragment fragment = new PracticePositionLargeFragment();
        Bundle args = new Bundle();
        args.putString("name",name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_mien_large, container, false);
        banner = (Banner) view.findViewById(R.id.banner);
        teamContent = (TextView) view.findViewById(R.id.mWishDetailTv);
        return  view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has to run first, because loadData uses name, httpProxy and gson.
        initData();
        loadData();
    }

    private void initData() {
        name = getArguments().getString("name");
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    private void loadData() {
        httpProxy.findPracticeNameList(name, String.valueOf(pageNo), String.valueOf(pageSize), new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    PracticePositionBean bean = gson.fromJson(json, new TypeToken<PracticePositionBean>() {
                    }.getType());
                    // Only a non-empty list updates the views. An empty list, a JSON syntax error
                    // or a request failure leaves the banner and text as they were inflated.
                    if (bean != null && bean.getData() != null
                            && bean.getData().getList() != null
                            && bean.getData().getList().size() > 0 ) {
                        PracticePositionBean.DataBean.ListBean listBean = bean.getData().getList().get(0);
                        String imgUrl = listBean.getPracticeImgUrl();
                        if(!TextUtils.isEmpty(imgUrl)){
                            List<String> bannerList = new ArrayList<>();
                            // Each comma-separated part becomes one banner image, so "a.jpg,b.jpg"
                            // gives two slides. An empty URL skips the banner but still sets the
                            // description.
                            if(imgUrl.contains(",")){
                                bannerList.addAll(Arrays.asList(imgUrl.split(",")));
                            }else{
                                bannerList.add(imgUrl);
                            }

                            banner.setImageLoader(new BannerImageLoader());
                            banner.setImages(bannerList);
                            banner.setDelayTime(3000);
                            banner.setBannerAnimation(Transformer.Default);
                            banner.setBannerStyle(1);
                            banner.start();
                        }
                        teamContent.setText(listBean.getDescription());
                    }

                } catch (JsonSyntaxException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        });
    }
}
