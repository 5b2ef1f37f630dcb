/*
 * Shows the user's points wallet: once the view exists, it sends three requests through one
 * HttpProxy, for the points summary, the badge list and the advertisement list. Each callback
 * parses a JSON envelope with status, data and message fields and fills only its own part of the
 * layout. The summary sets the point total, the honor name, up to four per-type point tiles and
 * honorsList, which the grade dialog reads later. Badges are split eight per page into four-column
 * grids inside a ViewPager, and ads feed a banner carousel. The three callbacks may arrive in any
 * order, and a grade click before the summary arrives passes an empty list.
 */
package com.galmera.dailynews.wallet.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.NestViewPager;
import com.galmera.dailynews.wallet.Dialog.UserGradeDialogFragment;
import com.galmera.dailynews.wallet.Dialog.UserMedalFragment;
import com.galmera.dailynews.wallet.IntegralDetailedActivity;
import com.galmera.dailynews.wallet.adapter.MedalAdapter;
import com.galmera.dailynews.wallet.bean.AdvertiseListBean;
import com.galmera.dailynews.wallet.bean.BadgeListBean;
import com.galmera.dailynews.wallet.bean.UserIntegralBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WalletIntegralFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WalletIntegralFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and from which onCreate reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the badges from the latest badge response and is cleared and refilled only when that
     * response carries a non-empty list; every MedalAdapter page receives this same list together
     * with its own page index.
     */
    public List<BadgeListBean> data=new ArrayList<>();

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private ImageView img_grade;
    private TextView tv_user_grade;
    private LinearLayout ll_user_frade;
    private LinearLayout ll_detailed;
    private ImageView img_detailed;
    private TextView tv_detailed;
    private TextView tv_more;
    private TextView tv_number;
    private LinearLayout ll_add;
    private Banner banner;
    private NestViewPager vp_news;
    private CardView cv_banner;
    /**
     * Holds the honors from the latest summary response and is passed to the grade dialog when the
     * grade row is tapped; it stays empty until that response has been parsed.
     */
    private List<UserIntegralBean.UserGradeBean> honorsList=new ArrayList<>();

    public WalletIntegralFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WalletIntegralFragment.
     */
    public static WalletIntegralFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than fields, so the framework keeps them
        // when it recreates the fragment, and onCreate restores them.
        WalletIntegralFragment fragment = new WalletIntegralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the empty constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       return inflater.inflate(R.layout.fragment_wallet_integral, container, false);
    }
/**
 * Created in onViewCreated, so the three loaders called there can use it; calling any of them
 * before the view exists would hit a null field.
 */
HttpProxy httpProxy;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initDataHead, initData and initAd run, because each one sends
        // its request through this proxy.
        httpProxy=new HttpProxy();
        ll_add=view.findViewById(R.id.ll_add);
        ll_user_frade=view.findViewById(R.id.ll_user_frade);
        ll_detailed=view.findViewById(R.id.ll_detailed);
        img_grade=view.findViewById(R.id.img_grade);
        img_detailed=view.findViewById(R.id.img_detailed);
        tv_number=view.findViewById(R.id.tv_number);
        tv_user_grade=view.findViewById(R.id.tv_user_grade);
        tv_detailed=view.findViewById(R.id.tv_detailed);
        tv_more=view.findViewById(R.id.tv_more);
        cv_banner=view.findViewById(R.id.cv_banner);
        banner=view.findViewById(R.id.banner);
        vp_news=view.findViewById(R.id.vp_news);
        // Every view the callbacks write into is bound above, so these calls must follow the
        // findViewById lines; the loaders only send requests, and the views are filled later when
        // the responses arrive.
        initDataHead();
        initData();
        initAd();

        initClick();
    }

    /**
     * 初始化头部积分数据
     */
    private void initDataHead() {
        // Parses the summary response and fills the header; a missing key makes getString throw
        // JSONException, which lands in the empty catch, so nothing on screen changes.
        ResponsStringData callback=new ResponsStringData() {
            @Override
            public void success(String response) {
                try{
                    if(!StringUtils.isEmpty(response)){
                        Logger.e("findAccountLog",response);
                        JSONObject jb=new JSONObject(response);
                        // Status is compared as the string "200"; any other value shows the
                        // server's message as a toast and leaves the header as it was.
                        if("200".equals(jb.getString("status"))){
                            if(!StringUtils.isEmpty(jb.getString("data"))){
                                Gson gson=new Gson();
                                UserIntegralBean userIntegralBean=gson.fromJson(jb.getString("data"),UserIntegralBean.class);
                                tv_number.setText(userIntegralBean.getCreditPointsCount());
                                tv_user_grade.setText(userIntegralBean.getHonorName());
                                // honorsList is cleared before refilling, so the grade dialog
                                // receives only the honors of the latest response.
                                honorsList.clear();
                                honorsList.addAll(userIntegralBean.getHonors());
                                // removeAllViews runs only when the new list has entries, so an
                                // empty accounts list leaves the tiles from an earlier response on
                                // screen.
                                if(userIntegralBean.getAccounts().size()>0){
                                    ll_add.removeAllViews();
                                    //从上到下等比划分
                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT, 1);

                                    // Caps the tiles at four: six accounts give addSize 4, so only
                                    // entries 0 to 3 are inflated, while three accounts give three
                                    // tiles.
                                    int addSize = userIntegralBean.getAccounts().size();
                                    if(addSize>4){
                                        addSize=4;
                                    }
                                    for (int i = 0; i < addSize; i++) {
                                        UserIntegralBean.CharacteristicIntegralBean m = userIntegralBean.getAccounts().get(i);
                                        // Inflated without a parent, so the tile takes its layout
                                        // params from params2 in addView; with weight 1 on every
                                        // tile, the tiles split ll_add's space equally.
                                        View view  = View.inflate(ll_add.getContext(), R.layout.item_characteristic_integral,
                                                null);
                                        TextView tv_jifen = (TextView)view.findViewById(R.id.tv_jifen);
                                        TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
                                        tv_jifen.setText(m.getCount());
                                        tv_name.setText(m.getTypeName());
                                        ll_add.addView(view,params2);
                                    }
                                }
                            }
                        }else{
                            ToastUtil.show(jb.getString("message"));
                        }
                    }
                }catch (JSONException e){

                }
            }

            @Override
            public void failure(String response) {

            }
        };
        // The summary is requested for the logged-in user's id and the current area id.
        HashMap<String,String> map=new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());
        httpProxy.findUserPointsInfo(map,callback);
    }

    /**
     * 获取广告列表
     */
    private void initAd() {
        // Parses the ad list; a non-empty list shows and configures the banner card, an empty list
        // hides it, and an empty data string leaves its visibility unchanged.
        ResponsStringData callback=new ResponsStringData() {
            @Override
            public void success(String response) {
                try{
                    if(!StringUtils.isEmpty(response)){
                        Logger.e("findAccountLog",response);
                        JSONObject jb=new JSONObject(response);
                        if("200".equals(jb.getString("status"))){
                            if(!StringUtils.isEmpty(jb.getString("data"))){
                                Gson gson=new Gson();
                                List<AdvertiseListBean> bean=gson.fromJson(jb.getString("data"),new TypeToken<List<AdvertiseListBean>>(){}.getType());
                                if(bean!=null&&bean.size()>0) {
                                    // urlList is built in the same order as bean, so banner
                                    // position i always refers to bean.get(i).
                                    List<String> urlList = new ArrayList<>();
                                    //设置标题列表
                                    ArrayList<String> titles = new ArrayList<>();
                                    for (int i = 0; i < bean.size(); i++) {
                                        urlList.add(bean.get(i).getImg());
                                    }
                                    cv_banner.setVisibility(View.VISIBLE);
                                    //设置图片加载器
                                    banner.setImageLoader(new BannerImageLoader());
                                    //设置图片网址或地址的集合
                                    banner.setImages(urlList);
                                    //设置轮播的动画效果
                                    banner.setBannerAnimation(Transformer.Default);
                                    //设置轮播图的标题集合
                                    banner.setBannerTitles(titles);
                                    //设置指示器的样式和位置
                                    banner.setBannerStyle(1);
                                    banner.setIndicatorGravity(7);
                                    // start is called only after the loader, images, animation,
                                    // titles and style are set; the click listener is attached
                                    // after it.
                                    banner.start();
                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            // Opens a web page using the tapped ad's name as the
                                            // title and its url as the address, looked up by the
                                            // same position the banner reports.
                                            UiNavigateUtil.startAboutWebActivity(getActivity(),bean.get(position).getName(),bean.get(position).getUrl(),"");                                        }
                                    });
                                }else{
                                    cv_banner.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            ToastUtil.show(jb.getString("message"));
                        }
                    }
                }catch (JSONException e){

                }
            }

            @Override
            public void failure(String response) {

            }
        };
        // Ads depend only on the area, so unlike the other two requests no user id is sent.
        HashMap<String,String> map=new HashMap<>();
        map.put("areaId", HttpRequest.getAreaId());
        httpProxy.findAdvertiseList(map,callback);
    }

    /**
     * Loads the user's badges and pages them into vp_news, eight per page, building a fresh set of
     * page views and a new pager adapter on each successful non-empty response.
     */
    private void initData() {
        ResponsStringData callback=new ResponsStringData() {
            @Override
            public void success(String response) {
                try{
                    if(!StringUtils.isEmpty(response)){
                        Logger.e("findAccountLog",response);
                        JSONObject jb=new JSONObject(response);
                        if("200".equals(jb.getString("status"))){
                            if(!StringUtils.isEmpty(jb.getString("data"))){
                                Gson gson=new Gson();
                                // The TypeToken's anonymous subclass keeps the generic
                                // List<BadgeListBean> type, so Gson builds BadgeListBean elements
                                // instead of generic maps.
                                List<BadgeListBean> bean=gson.fromJson(jb.getString("data"),new TypeToken<List<BadgeListBean>>(){}.getType());
                                if(bean!=null&&bean.size()>0) {
                                    data.clear();
                                    data.addAll(bean);
                                    //总的页数
                                    int totalPage = (int) (Math.ceil(data.size() * 1.0 / 8));//一页的数量
                                    //每页8个数据，最后一页是不满8个的那些
                            List<View> views = new ArrayList<>();//页卡视图集合
                            for (int i = 0; i < totalPage; i++) {//遍历获取页卡
                                // Inflated with vp_news as parent but not attached, so the
                                // layout's params are resolved against the pager while the pager
                                // adapter decides when the page is added.
                                RecyclerView rv_page = (RecyclerView) LayoutInflater.from(vp_news.getContext()).inflate(R.layout.item_home_entrance_vp, vp_news, false);
                                rv_page.setLayoutManager(new GridLayoutManager(getContext(), 4));
                                // Every page's adapter gets the whole data list, its page index i
                                // and the page size 8, so the slice each page shows is chosen
                                // inside MedalAdapter from those two numbers.
                                MedalAdapter adapter = new MedalAdapter(vp_news.getContext(), data, i, 8);
                                rv_page.setAdapter(adapter);
                                views.add(rv_page);
                                adapter.setOnItemClickListener(new MedalAdapter.OnItemClick() {
                                    @Override
                                    public void onItemClickListener(BadgeListBean badgeListBean) {
                                        // Shows the tapped badge in a dialog on the child fragment
                                        // manager, so the dialog is tied to this fragment's
                                        // lifecycle.
                                        UserMedalFragment.newInstance(badgeListBean).show(getChildFragmentManager(),
                                                "myDialog2");
                                    }
                                });
                            }
                            // A new adapter replaces the old one each time, so the pager always
                            // shows pages built from the current contents of data.
                            CagegoryViewPagerAdapter viewPagerAdapter = new CagegoryViewPagerAdapter(views);//View的适配器
                            vp_news.setAdapter(viewPagerAdapter);
                                }
                            }
                        }else{
                            ToastUtil.show(jb.getString("message"));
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
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("areaId", HttpRequest.getAreaId());
        httpProxy.findBadgeList(map,callback);
    }

    /**
     * Appends two fixed badges, one with isLight 0 and one with isLight 1 and the same pair of
     * icons, to the given list and returns that same list, which is changed in place.
     */
    private List<BadgeListBean> testData(List<BadgeListBean> data) {
        BadgeListBean badgeListBean=new BadgeListBean();
        badgeListBean.setBadgeName("评论达人");
        badgeListBean.setIconGrey("http://images.example:8064/pic/other/2020628/c8d9a8b7a3924733a7e8f90ef957c3d4.jpg");
        badgeListBean.setIconLight("http://images.example:8064/pic/other/2020628/3fea9995e4d343b6a480292076a3c941.jpg");
        badgeListBean.setIsLight(0);
        data.add(badgeListBean);
        BadgeListBean badgeListBean1=new BadgeListBean();
        badgeListBean1.setIsLight(1);
        badgeListBean1.setIconGrey("http://images.example:8064/pic/other/2020628/c8d9a8b7a3924733a7e8f90ef957c3d4.jpg");
        badgeListBean1.setIconLight("http://images.example:8064/pic/other/2020628/3fea9995e4d343b6a480292076a3c941.jpg");
        badgeListBean1.setBadgeName("阅读达人");
        data.add(badgeListBean1);
       return data;
    }

    private void initClick() {
        // Reads honorsList at tap time, so the dialog gets whatever the latest summary response
        // left there, or an empty list before any response.
        ll_user_frade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserGradeDialogFragment.newInstance("1",honorsList).show(getChildFragmentManager(),
                        "myDialog1");
            }
        });
        ll_detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the points detail screen from the host activity.
                IntegralDetailedActivity.getInstance(getActivity());
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Forwards the uri to the host only when the host implements OnFragmentInteractionListener;
     * otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is allowed, and mListener then stays null,
        // which onButtonPressed checks for.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach keeps the fragment from holding on to an activity it no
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
