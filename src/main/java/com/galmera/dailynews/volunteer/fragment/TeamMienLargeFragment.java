/*
 * Fetches the first page of teams matching a name and shows only the first team: its logo URLs
 * become an auto-playing image banner and its introduction fills a text view. onCreateView binds
 * the two views. onActivityCreated then runs initData before loadData, because the request needs
 * the name, proxy and parser that initData sets. The response arrives as a string through a
 * ResponsStringData callback, and Gson parses it into TeamMienBean.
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
import com.galmera.dailynews.volunteer.bean.TeamMienBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamMienLargeFragment extends Fragment {

    /**
     * Team name to search for, read from the fragment arguments in initData.
     */
    private String name;
    private HttpProxy httpProxy;
    private Gson gson;
    private Banner banner;
    private TextView teamContent;

    /**
     * Page number and page size stay at 1 and 10 because nothing here changes them, so only the
     * first page is ever requested.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Stores the name in the arguments Bundle under the key "name", which initData reads back.
     * Arguments are kept when the system recreates the fragment.
     */
    public static TeamMienLargeFragment newInstance(String name) {

        Bundle args = new Bundle();
        args.putString("name", name);
        TeamMienLargeFragment fragment = new TeamMienLargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_mien_large, container, false);
        banner = view.findViewById(R.id.banner);
        // The view with id mWishDetailTv receives the team introduction.
        teamContent = view.findViewById(R.id.mWishDetailTv);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        loadData();
    }

    private void initData() {
        name = getArguments().getString("name");
        httpProxy = new HttpProxy();
        gson = new Gson();
    }

    private void loadData() {
        // Page number and size are passed to the proxy as strings, for example "1" and "10".
        httpProxy.findVolunteerTeamByNamePageList(name, String.valueOf(pageNo), String.valueOf(pageSize), new ResponsStringData() {
            @Override
            public void success(String responsString) {
                try {
                    // If the body is not valid JSON for TeamMienBean, Gson throws
                    // JsonSyntaxException. The catch below swallows it, and the banner and text
                    // keep their previous contents.
                    TeamMienBean teamMienBean = gson.fromJson(responsString, new TypeToken<TeamMienBean>() {
                    }.getType());
                    // Each nested check guards a null or empty part of the response. If any part
                    // is missing, nothing on screen changes.
                    if (null != teamMienBean) {
                        if (null != teamMienBean.getData() && null != teamMienBean.getData().getList()) {
                            if (teamMienBean.getData().getList().size() > 0) {
                                // Only the first team in the page is shown, and any further
                                // entries are ignored.
                                TeamMienBean.DataBean.ListBean listBean = teamMienBean.getData().getList().get(0);
                                String teamLogo = listBean.getTeamLogo();
                                if (!TextUtils.isEmpty(teamLogo)) {
                                    List<String> bannerUrlList = new ArrayList<>();
                                    // teamLogo may hold several URLs joined by commas. For
                                    // example, "a.jpg,b.jpg" becomes two slides, and a single URL
                                    // with no comma becomes one slide.
                                    if (teamLogo.contains(",")) {
                                        List<String> strings = Arrays.asList(teamLogo.split(","));
                                        bannerUrlList.addAll(strings);
                                    } else {
                                        bannerUrlList.add(teamLogo);
                                    }
                                    // The loader and settings are applied in one pass ending with
                                    // start(). setImages receives the plain URL strings, and
                                    // BannerImageLoader is given the job of loading them.
                                    banner.setImageLoader(new BannerImageLoader());
                                    //设置图片集合
                                    banner.setImages(bannerUrlList);
                                    //设置轮播时间
                                    banner.setDelayTime(3000);
                                    //设置轮播动画
                                    banner.setBannerAnimation(Transformer.Default);
                                    //设置轮播样式
                                    banner.setBannerStyle(1);
                                    //banner设置方法全部调用完毕时最后调用
                                    banner.start();
                                }

                                // The introduction is set even when the logo is empty, so a team
                                // without images still shows its text.
                                teamContent.setText(listBean.getIntroduction());
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                }
            }

            // A failed request leaves the screen unchanged.
            @Override
            public void failure(String error) {

            }
        });
    }
}
