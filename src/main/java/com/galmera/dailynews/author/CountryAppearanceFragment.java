/*
 * Shows one section of a village page in a single pull-to-refresh list, choosing the section from
 * the first argument string. onViewCreated attaches a CountryAdapter to the shared homeNews list
 * and then calls the loader for that section. Some loaders fill homeNews directly. The others send
 * an HttpProxy request, parse the response's "data" object with Gson, refill homeNews and notify
 * the adapter. The add button and the item and child click listeners branch on the same mParam1
 * value, so the arguments must already be set when the view is created.
 */
package com.galmera.dailynews.author;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CountryAdapter;
import com.galmera.dailynews.author.entity.CountryShopRankEntity;
import com.galmera.dailynews.author.entity.CountrySurveyCQCMEntity;
import com.galmera.dailynews.author.entity.CountrySurveyEntity;
import com.galmera.dailynews.author.entity.CountrySurveyZCZXShopEntity;
import com.galmera.dailynews.author.entity.CunYouXiShiEntity;
import com.galmera.dailynews.author.entity.CunZhiEntity;
import com.galmera.dailynews.author.entity.homeProEntity;
import com.galmera.dailynews.author.entity.personEntity;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BizListFragment, which receives refresh events through setOnRefreshListener(this) and
 * declares the onButtonPressed hook overridden below.
 */
public class CountryAppearanceFragment extends BizListFragment {
    /**
     * Argument keys written by newInstance and read in onCreate: param1 selects the section,
     * param2 is kept in mParam2, and param3 replaces userId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;
    private PullToRefreshRecyclerView recyclerView_appearance;
    private CountryAdapter adapter;
    /**
     * The one list instance handed to CountryAdapter's constructor; every loader clears and
     * refills this same object and then calls notifyDataSetChanged, so the adapter keeps showing
     * it. Replacing the field with a new list would leave the adapter drawing the old one.
     */
    private List<HomeMultiItemEntity> homeNews = new ArrayList<>();
    private OnFragmentInteractionListener mListener;
    /**
     * Created in onCreate from the host activity and used only by the like and unlike toggle in
     * the child-click listener.
     */
    private CommonPresenter commonPresenter;
    /**
     * The county's user id, read from the third argument in onCreate; it is sent as "userId" in
     * every request and in every add screen opened from this fragment.
     */
    private String userId="0A60E519AC9B772927099A023DE0DF96";
    private FloatingActionButton btn_add;

    CircleImageView oper_circle;
    /**
     * getdata builds one household per entry here, so its length sets how many households the "村谱"
     * section produces (four).
     */
    public String[] groupString = {"射手", "辅助", "坦克", "法师"};
    /**
     * getdata adds one person per entry to every household, so each household gets eight persons.
     */
    public String[] name = {"孙尚香", "后羿", "马可波罗", "狄仁杰","孙膑","蔡文姬","鬼谷子","杨玉环"};
    /**
     * Static, so all instances share it; each "村谱" load replaces it with a freshly built list from
     * getdata.
     */
    public static List<homeProEntity>arrayListHome;

/**
 * Only assigned in onViewCreated, so every network loader and BaoMing must run after the view
 * exists.
 */
protected HttpProxy httpProxy;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment CountryAppearanceFragment.
     */
    public static CountryAppearanceFragment newInstance(String param1, String param2, String param3) {
        // Passing values through the arguments bundle rather than constructor fields lets them
        // survive when the framework re-creates the fragment.
        CountryAppearanceFragment fragment = new CountryAppearanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why all
     * inputs arrive through arguments.
     */
    public CountryAppearanceFragment() {
        // Required empty public constructor
    }

    private List<Colum>colums=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null and userId keeps its initial value.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Overwrites userId unconditionally, so a null third argument makes every later
            // "userId" parameter null.
            userId = getArguments().getString(ARG_PARAM3);
        }
        // Built here because getActivity is available once the fragment is attached.
        commonPresenter = new CommonPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_country_appearance, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        btn_add = view.findViewById(R.id.btn_add);
        httpProxy = new HttpProxy();
        recyclerView_appearance = view.findViewById(R.id.recyclerView_appearance);
        // The layout manager goes on the inner RecyclerView returned by getRefreshableView, not on
        // the pull-to-refresh wrapper.
        recyclerView_appearance.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        oper_circle = (CircleImageView)view.findViewById( R.id.oper_circle );

        adapter = new CountryAdapter(homeNews);
        adapter.setActivity(getActivity());
        adapter.setFragmentManager(getChildFragmentManager());
        recyclerView_appearance.getRefreshableView().setAdapter(adapter);
        // With Mode.DISABLED no pull gesture starts a refresh, so each section's data is loaded
        // once here when the view is created.
        recyclerView_appearance.setScrollingWhileRefreshingEnabled(true);
        recyclerView_appearance.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView_appearance.setOnRefreshListener(this);

       // Selects the section's loader by exact string match. Only "自产自销", "村志" and "村有喜事" make the
       // add button visible. An unmatched value loads nothing and leaves the list empty.
       if (mParam1.equals("自产自销")) {
            btn_add.setVisibility(View.VISIBLE);
            loadSale();
        } else if (mParam1.equals("村情村貌")) {
            LoadData();
        } else if (mParam1.equals("工作机会")) {
            loadWork();
        } else if (mParam1.equals("个人求职")) {
            loadWorkpage();
        } else if (mParam1.equals("企业招聘")) {
            loadWorkpage2();
        } else if (mParam1.equals("技能提供")) {
            loadWorkpage3();
        } else if (mParam1.equals("村谱")) {
            loadWorkPageCunPu();
        } else if (mParam1.equals("村志")) {
            btn_add.setVisibility(View.VISIBLE);
            // The adapter calls update with a year string, and each call reloads the 村志 data for
            // that year, replacing the current list.
            adapter.setCunZhiInterface(new  CountryAdapter.CunZhiInterface() {
                @Override
                public void update(String year) {
                    loadWorkpageCunzhi(year);
                }
            });
            // The first load uses the fixed year "2018" until the adapter reports another year.
            loadWorkpageCunzhi("2018");
        } else if (mParam1.equals("村有喜事")) {
            btn_add.setVisibility(View.VISIBLE);
            loadWorkpageXiShi();
        }

       // Opens the add screen for the current section, passing userId. Clicks in other sections do
       // nothing.
       btn_add.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (mParam1.equals("村有喜事")) {
                   UiNavigateUtil.startAddCountryActActivity(getActivity(),userId,"0");
               }else if(mParam1.equals("自产自销")){
                   UiNavigateUtil.startAddProductActivity(getActivity(),userId);
               }else if(mParam1.equals("村志")){
                   UiNavigateUtil.startAddCunZhiActivity(getActivity(),userId);
               }
           }
       });

        // Only the "村有喜事" section reacts to row taps. The cast holds there because
        // loadWorkpageXiShi fills homeNews with CunYouXiShiEntity.Rows items alone.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mParam1.equals("村有喜事")) {
                    CunYouXiShiEntity.Rows rows = (CunYouXiShiEntity.Rows) adapter.getItem(position);
                    UiNavigateUtil.startCountryActDetailActivity(getActivity(),rows.getId());
                }
            }
        });

        // Both branches cast the clicked item to CunYouXiShiEntity.Rows, so they depend on
        // txt_goto and txt_zan being clicked only in "村有喜事" rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.txt_goto) {
                        CunYouXiShiEntity.Rows rows= (CunYouXiShiEntity.Rows) adapter.getItem(position);
                        BaoMing(rows.getId());
                } else if (id == R.id.txt_zan) {
                        CunYouXiShiEntity.Rows rows2= (CunYouXiShiEntity.Rows) adapter.getItem(position);
                        // Likes are toggled optimistically: the count and flag change and the list
                        // redraws before the request is sent. For example, likeNo 5 with hasLiked
                        // 0 becomes 6 and 1 and calls countryclickZan. A second tap takes it back
                        // to 5 and 0 and calls countryclickUnZan. Any hasLiked value other than 1
                        // counts as not liked.
                        if(rows2.getHasLiked()!=1){
                            rows2.setLikeNo(rows2.getLikeNo()+1);
                            rows2.setHasLiked(1);
                            adapter.notifyDataSetChanged();
                            // The second argument is null, so this call site handles no result
                            // from the like request.
                            commonPresenter.countryclickZan(rows2.getId(),null);
                        }else{
                            rows2.setLikeNo(rows2.getLikeNo()-1);
                            rows2.setHasLiked(0);
                            adapter.notifyDataSetChanged();
                            commonPresenter.countryclickUnZan(rows2.getId());
                        }
                }
            }
        });
    }

    /**
     * Forwards to mListener only while it is non-null; onDetach resets it to null.
     */
    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Sends a registration request for the event id. Status 200 shows "报名成功", any other status
     * shows the server's "message", and a transport failure shows the failure text.
     */
    public void BaoMing(String id) {
        HashMap<String, String> params =
                new HashMap<String, String>();
        params.put        ("eventId",id);

        ResponsStringData para1 = new ResponsStringData() {

            @Override
            public void success(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    // optInt returns 0 when "status" is absent, so a reply without it takes the
                    // else branch and shows its "message" text.
                    int status=object.optInt("status");
                    if(200==status){
                        ToastUtil.show("报名成功");
                    }else{
                        ToastUtil.show(object.optString("message"));
                    }

                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        };
        httpProxy.countryEventBaoming(params, para1);
    }

    /**
     * description 加载村情村貌
     */
    public void LoadData() {
        HashMap<String, String> params =
                new HashMap<String, String>();
        params.put("userId", userId);

        ResponsStringData para1 = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Gson gson = new Gson();
                    // getJSONObject throws JSONException when "data" is missing or not an object;
                    // the catch prints it and homeNews keeps its previous content.
                    CountrySurveyCQCMEntity data = gson.fromJson(object.getJSONObject("data").toString(), new TypeToken<CountrySurveyCQCMEntity>() {
                    }.getType());

                    //人口统计
                    CountrySurveyEntity rkntas = new CountrySurveyEntity();
                    // The same itemType is set on the container and on each child; the container's
                    // type decides which item view it gets.
                    rkntas.setItemType(4);
                    CountrySurveyEntity.CountrySurvey cunmin = new CountrySurveyEntity.CountrySurvey();
                    cunmin.setMessage(data.getVillagerNumber());
                    cunmin.setTitle("村民");
                    cunmin.setItemType(4);

                    CountrySurveyEntity.CountrySurvey hushu = new CountrySurveyEntity.CountrySurvey();
                    hushu.setMessage(data.getFamilyNumber());
                    hushu.setTitle("户数");
                    hushu.setItemType(4);

                    CountrySurveyEntity.CountrySurvey pinkunrenkou = new CountrySurveyEntity.CountrySurvey();
                    pinkunrenkou.setMessage(data.getPoorNumber());
                    pinkunrenkou.setTitle("贫困人口");
                    pinkunrenkou.setItemType(4);

                    CountrySurveyEntity.CountrySurvey pinkunhushu = new CountrySurveyEntity.CountrySurvey();
                    pinkunhushu.setMessage(data.getPoorFamily());
                    pinkunhushu.setTitle("贫困户数");
                    pinkunhushu.setItemType(4);

//经济统计
                    CountrySurveyEntity.CountrySurvey nianchanzhi = new CountrySurveyEntity.CountrySurvey();
                    nianchanzhi.setMessage(data.getGdp());
                    nianchanzhi.setTitle("年产值");
                    nianchanzhi.setItemType(4);

                    CountrySurveyEntity.CountrySurvey zongmianji = new CountrySurveyEntity.CountrySurvey();
                    zongmianji.setMessage(data.getArea());
                    zongmianji.setTitle("总面积");
                    zongmianji.setItemType(4);

                    CountrySurveyEntity.CountrySurvey nongtianmianji = new CountrySurveyEntity.CountrySurvey();
                    nongtianmianji.setMessage(data.getFarmArea());
                    nongtianmianji.setTitle("农田面积");
                    nongtianmianji.setItemType(4);

                    CountrySurveyEntity.CountrySurvey zhuanyehezuoshe = new CountrySurveyEntity.CountrySurvey();
                    zhuanyehezuoshe.setMessage(data.getCooperativeCommunity());
                    zhuanyehezuoshe.setTitle("专业合作社");
                    zhuanyehezuoshe.setItemType(4);


                    // The order of these adds is the order in which the eight statistics appear
                    // inside the block.
                    rkntas.lists.add(cunmin);
                    rkntas.lists.add(hushu);
                    rkntas.lists.add(pinkunrenkou);
                    rkntas.lists.add(pinkunhushu);
                    rkntas.lists.add(nianchanzhi);
                    rkntas.lists.add(zongmianji);
                    rkntas.lists.add(nongtianmianji);
                    rkntas.lists.add(zhuanyehezuoshe);

                    //农作物
                    CountrySurveyEntity entity2 = new CountrySurveyEntity();
                    entity2.setItemType(5);
                    entity2.setTitle("农作物");
                    // A null list gives an empty crops item, but the item is still added to
                    // homeNews with its title.
                    if (data.cropsList != null) {
                        for (int i = 0; i < data.cropsList.size(); i++) {
                            CountrySurveyEntity.CountrySurvey crops = new CountrySurveyEntity.CountrySurvey();
                            crops.setTitle(data.cropsList.get(i));
                            crops.setItemType(5);
                            entity2.lists.add(crops);
                        }
                    }
                    //经济作物
                    CountrySurveyEntity entity3 = new CountrySurveyEntity();
                    entity3.setItemType(5);
                    entity3.setTitle("经济作物");

                    if (data.cashCropList != null) {
                        for (int i = 0; i < data.cashCropList.size(); i++) {
                            CountrySurveyEntity.CountrySurvey cashCrops = new CountrySurveyEntity.CountrySurvey();
                            cashCrops.setTitle(data.cashCropList.get(i));
                            cashCrops.setItemType(5);
                            entity3.lists.add(cashCrops);
                        }
                    }


                    CountrySurveyEntity entity1 = new CountrySurveyEntity();
                    entity1.setItemType(6);
                    entity1.setTitle(data.getRemarks());

                    CountrySurveyEntity entity4 = new CountrySurveyEntity();
                    entity4.setItemType(7);

                    // The list is cleared only after parsing succeeds, so a failed parse leaves
                    // the old items showing.
                    homeNews.clear();
                    homeNews.add(entity1);
                    homeNews.add(rkntas);
                    homeNews.add(entity2);
                    homeNews.add(entity3);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        };
        httpProxy.getCountryCQCMInfor(params, para1);
    }


    /**
     * description 加载自产自销
     */
    public void loadSale() {
        HashMap<String, String> params =
                new HashMap<String, String>();
        params.put("userId", userId);
        // Sends the logged-in user's id alongside the county's userId.
        params.put("currentUserId", LoginKeyUtil.getUserID());

        ResponsStringData para1 = new ResponsStringData() {

            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Gson gson = new Gson();
                    CountryShopRankEntity data = gson.fromJson(object.getJSONObject("data").toString(), new TypeToken<CountryShopRankEntity>() {
                    }.getType());
                    // The clear and the header add must come before loadShopList, because that
                    // call appends with addAll. Running it first would place shop rows above the
                    // header, and the later clear would remove them.
                    homeNews.clear();
                    homeNews.add(data);
                    loadShopList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        };
        httpProxy.getCountryZCZXRank(params, para1);

    }


    public void loadShopList() {
        HashMap<String, String> params =
                new HashMap<String, String>();
        params.put("userId", userId);
        // Always requests page 1 with 10 rows; no other pages are requested in this fragment.
        params.put("pageNo", "1");
        params.put("pageSize", "10");

        ResponsStringData para1 = new ResponsStringData() {

            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Gson gson = new Gson();
                    // Reads the item array from data.rows, unlike the other loaders, which map the
                    // whole data object.
                    List<CountrySurveyZCZXShopEntity> data = gson.fromJson(object.getJSONObject("data").getJSONArray("rows").toString(), new TypeToken<ArrayList<CountrySurveyZCZXShopEntity>>() {
                    }.getType());

                    homeNews.addAll(data);
                    // This is the only notify in the sale chain, so the header added in loadSale
                    // appears together with the shop rows.
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        };
        httpProxy.getCountryZCZXList(params, para1);

    }


    /**
     * description  加载工作机会
     */

    public void loadWork() {
        homeNews.clear();
        List<Rows> rows = new ArrayList<>();
        Rows count1 = new Rows();
        count1.setFileType(11);
        rows.add(count1);
        homeNews.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * description  加载个人求职
     */

    public void loadWorkpage() {
        homeNews.clear();
        List<Rows> rows = new ArrayList<>();
        Rows count1 = new Rows();
        count1.setFileType(12);
        rows.add(count1);

        Rows count2 = new Rows();
        count2.setFileType(12);
        rows.add(count2);
        homeNews.addAll(rows);
        adapter.notifyDataSetChanged();
    }

     /**
     * description  加载企业招聘
     */

    public void loadWorkpage2() {
        homeNews.clear();
        List<Rows> rows = new ArrayList<>();
        Rows count1 = new Rows();
        count1.setFileType(12);
        rows.add(count1);

        Rows count2 = new Rows();
        count2.setFileType(12);
        rows.add(count2);

        Rows count3 = new Rows();
        count3.setFileType(12);
        rows.add(count3);
        homeNews.addAll(rows);
        adapter.notifyDataSetChanged();
    }

     /**
     * description  加载技能提供
     */

    public void loadWorkpage3() {
        homeNews.clear();
        List<Rows> rows = new ArrayList<>();
        Rows count1 = new Rows();
        count1.setFileType(12);
        rows.add(count1);

        Rows count2 = new Rows();
        count2.setFileType(12);
        rows.add(count2);

        Rows count3 = new Rows();
        count3.setFileType(12);
        rows.add(count3);

        Rows count4 = new Rows();
        count4.setFileType(12);
        rows.add(count4);
        homeNews.addAll(rows);
        adapter.notifyDataSetChanged();
    }


    /**
     * Requests page 1 (10 entries) of the 村志 data for the given year and shows the whole data
     * object as one CunZhiEntity item. Called on the first load and again for each year the
     * adapter reports.
     */
    public void loadWorkpageCunzhi(String year) {
        HashMap<String, String> params =
                new HashMap<String, String>();
        params.put("userId", userId);
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("year", year);

        ResponsStringData para1 = new ResponsStringData() {

            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    Gson gson = new Gson();
                    CunZhiEntity data = gson.fromJson(object.getJSONObject("data").toString(), new TypeToken<CunZhiEntity>() {
                    }.getType());
                    // Cleared only on successful parsing, so a failed reload for a new year keeps
                    // the previous year's item showing.
                    homeNews.clear();
                    List<CunZhiEntity> rows = new ArrayList<>();
                    rows.add(data);
                    homeNews.addAll(rows);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        };
        httpProxy.getCountryCunZhiList(params, para1);
    }


    /**
     * Requests the 村有喜事 list with type "0" and shows its rows directly as list items; the click
     * listeners cast items from this list.
     */
    public void loadWorkpageXiShi() {
        HashMap<String, String> params =
                new HashMap<String, String>();
        params.put("userId", userId);
        params.put("type", "0");

        ResponsStringData para1 = new ResponsStringData() {

            @Override
            public void success(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    Gson gson = new Gson();
                    CunYouXiShiEntity data = gson.fromJson(object.getJSONObject("data").toString(), new TypeToken<CunYouXiShiEntity>() {
                    }.getType());
                    homeNews.clear();
                    // A null or empty rows list still clears homeNews, so the section then shows
                    // nothing.
                    if (data.getRows() != null && data.getRows().size() > 0)
                    homeNews.addAll(data.getRows());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        };
        httpProxy.getCountryCunYouXiShi(params, para1);
    }

    /**
     * description   加载村谱
     */

    public void loadWorkPageCunPu() {
       // Makes no request; the section is built locally by loadData.
       loadData();
    }
    /**
     * description  设置数据内容
     */
    private void loadData(){
        homeNews.clear();
        getdata();
        homeProEntity entity1 = new homeProEntity();
        entity1.setItemType( 29);
        homeNews.add(entity1);
        homeProEntity entity2 = new homeProEntity();
        entity2.setItemType( 28);
        homeNews.add(entity2);
        adapter.notifyDataSetChanged();
    }
    /**
     * Builds one household per groupString entry, j = 0 to 3. Household number is j+10 (10 to 13)
     * and person count is j+3 (3 to 6). Each household gets its own new list of the eight persons
     * from name. Person ids run 1 to 8, and ages are (i+1)*15, giving 15 to 120.
     */
    private void getdata(){
        arrayListHome=new ArrayList<>();
        for (int j=0;j<groupString.length;j++){
            homeProEntity homeEntity=new homeProEntity();
            homeEntity.setHomeAddres("地址：示例市示例区示例路");
            homeEntity.setHomeBie("户别：家庭户");
            homeEntity.setHomeCreateDate("入谱时间：2019-1-12");
            homeEntity.setHomeName(groupString[j]);
            homeEntity.setHomeNo("户号："+(j+10));
            homeEntity.setHomeSum("人数："+(j+3));
            homeEntity.setItemType( 28);
            ArrayList<personEntity>personArrayList=new ArrayList<>();
            for (int i = 0; i < name.length; i++) {
                personEntity entity=new personEntity();
                entity.setId(i+1);
                entity.setGuanXi("关系：亲戚");
                entity.setIsRenzhen("认证村民：是");
                entity.setIsTuanYuan("政治面貌：团员");
                entity.setJineng("技能：木匠");
                entity.setPersonAge("年龄："+(i+1)*15);
                entity.setPersonName(name[i]);
                entity.setPersonSex("性别：男");
                entity.setXueLi("学历：本科");
                entity.setZhiYe("职业：工人");
                personArrayList.add(entity);
            }
            homeEntity.setPerson(personArrayList);
            arrayListHome.add(homeEntity);
        }
    }

    /**
     * Contract for passing a Uri to the host; onButtonPressed is the only caller shown, and it
     * calls through only when mListener is non-null.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
