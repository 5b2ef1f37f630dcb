/*
 * Issues the network requests behind a home-style news list and sends the parsed results to a
 * BizListFragmentInterface view. Each public method builds a HashMap of query parameters, often
 * the user id, center id and area id from LoginKeyUtil and HttpRequest. It then creates an
 * anonymous ResponsStringData or ResponsJsonObjectData callback and hands both to an HttpProxy.
 * Callbacks parse the JSON, check a status or code field against 200, often wrap lists in a Rows
 * object tagged with a file type, and call the matching view method. Some results are written to
 * CacheManager, PreferenceHelper, SpUtil or LoginKeyUtil instead of, or as well as, being sent to
 * the view.
 */
package com.galmera.dailynews.presenter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.baoliao.KnockBonusBean;
import com.galmera.dailynews.entity.CloudBean;
import com.galmera.dailynews.entity.ProductBean;
import com.galmera.dailynews.entity.showLimitBean;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.special.SpecialGroupBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.GongGaoEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CzNewsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Data;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ShowUserBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TwoSlidesVoteBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.TipsPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state is the view and one proxy. Every call builds its own parameter map and its own
 * callback object, so two requests in flight for different pages or columns share no request
 * state. Each callback captures the arguments it needs (page number, column id, context) as final
 * locals.
 */
public class BizListFragmentPresenter {

    /**
     * Every callback that reports to the UI goes through this reference. It is assigned once in
     * the constructor and never replaced, so a presenter is bound to one view for its lifetime.
     */
    private BizListFragmentInterface mBizView;
    /**
     * Used by most methods. findSevenHot, getHotRankList and findSevenHotData each construct a
     * fresh HttpProxy for their request instead.
     */
    private HttpProxy httpProxy = new HttpProxy();

    public BizListFragmentPresenter(BizListFragmentInterface mBizView) {
        this.mBizView = mBizView;
    }

    /*
     *
     * 加载顶部轮播图
     *
     * */
    public void loadFollow() {
        Log.i("loadFollow","loadfollow");
        // The data field is read with optString, which yields an empty string when the field is
        // missing. A non-empty value is parsed by Gson as a JSON array of Follow. A missing or
        // empty field reports null through loadFollowSuccess rather than through the failure path,
        // so the view's success handler has to accept a null list.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String mData = jsonObject.optString("data");
                    if (!StringUtils.isEmpty(mData)) {
                        Gson gson = new Gson();
                        List<Follow> items = gson.fromJson(mData, new TypeToken<List<Follow>>() {
                        }.getType());
                        mBizView.loadFollowSuccess(items);
                    }else{
                        mBizView.loadFollowSuccess(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // This block catches only JSONException, which is raised when the outer body
                    // is not valid JSON. Gson reports its own parse errors with unchecked
                    // exceptions, and this catch does not handle those.
                    mBizView.loadFollowFail();
                }

            }

            @Override
            public void failure(String info) {
                mBizView.loadFollowFail();
            }
        };

        // The banner request takes an empty string as its first argument. Results arrive through
        // the follow callbacks above, not through a banner-specific view method.
        httpProxy.loadBizBanner("", responsStringData);
    }

    /*
     *
     * 推荐关注列表
     *
     * */
    public void loadFollowNews(final int pageIndex) {
        // pageIndex is captured by the callback so that success and failure report the page that
        // was actually requested, even when several pages are loading at the same time. Example: a
        // call with 3 sends page=3 and later calls loadFollowNewsSuccess(3, rn).
        HashMap<String, String> requestInfo = new HashMap<>();

        requestInfo.put("page", "" + pageIndex);

        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew rn) {
                mBizView.loadFollowNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadFollowNewsFail(pageIndex);
            }


        };
        httpProxy.getRecommendFollowContentList(requestInfo, responsStringData);
    }


    /*
     *
     * 小程序服务
     *
     * */
    public void loadProgramSmallService(final String columId, final String Id) {
        HashMap<String, String> map = new HashMap<>();
        // An empty login user type is replaced by "0" before sending, so the server always gets a
        // value. For example, a logged-out user with an empty type is sent as userType=0.
        map.put("userType", StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType());
        // Latitude and longitude are read from static fields on LocationUtils at the moment of the
        // call. String.valueOf turns them into their decimal text.
        map.put("latitude", String.valueOf(LocationUtils.latitudeValue));
        map.put("longitude", String.valueOf(LocationUtils.longitudeValue));
        map.put("contentId", "");
        map.put("deviceType", "1");
        map.put("columnId", columId);
        // The app's version name is looked up from the application context on every request. It is
        // not cached here.
        map.put("version", VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()));
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("nickname", LoginKeyUtil.getUserName());
        ResponsStringData responsJsonObjectData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString coerces its value, so a numeric 200 and a string "200" both match.
                    // Any other status falls through without a view callback and without touching
                    // the cache.
                    if ("200".equals(jsonObject.getString("status"))) {
                        // getJSONArray throws JSONException when data is missing or is not an
                        // array, and the catch below swallows it. In practice only a non-empty
                        // array reaches the caching branch.
                        if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
                            // The cache key is the plain concatenation of Id, columId and the
                            // suffix, with no separator. For example, Id "5" and columId "12" give
                            // "512smallService", which is the same key as Id "51" with columId
                            // "2".
                            CacheManager.getInstance().saveNewByPageFlag(Id + columId + "smallService", data);

                            // This preference list records which smallService cache keys exist.
                            // Earlier entries equal to the current key are removed and the key is
                            // appended at the end, so the most recently refreshed key sits last.
                            List<String> list = PreferenceHelper.getList("smallService");
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).equals(Id + columId + "smallService")) {
                                    list.remove(i);
                                }
                            }

                            list.add(Id + columId + "smallService");
                            PreferenceHelper.setList("smallService", list);

                            Gson gson = new Gson();
                            // The whole response object is parsed, not only the data array.
                            // columId is then set on the entity so the view can tell which column
                            // the service list belongs to.
                            SmallServiceEntity advertEntity = gson.fromJson(jsonObject.toString(), new TypeToken<SmallServiceEntity>() {
                            }.getType());
                            advertEntity.setColumId(columId);
                            mBizView.loadSmallServiceSuccess(advertEntity);
                        } else {
                            // An empty data array overwrites the cached entry with an empty string
                            // and reports null. A column that used to have services therefore
                            // loses both its cache and its displayed list.
                            CacheManager.getInstance().saveNewByPageFlag(Id + columId + "smallService", "");
                            mBizView.loadSmallServiceSuccess(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Network failure is ignored. The view gets no callback, and any cached entry stays as
            // it was.
            @Override
            public void failure(String info) {
            }
        };
        httpProxy.getGetServiceSmallProgram(map, responsJsonObjectData);
    }



    /*
     *
     * 关注人圈子列表获取
     *
     * */
    public void loadColumCircle(String columnIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("columnIds ", columnIds);

        // A non-empty raw body is handed to the view without parsing. An empty body or a failed
        // request produces no callback, so the view keeps whatever circle data it already shows.
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                if (!TextUtils.isEmpty(data)) {
                    mBizView.loadColumnCircleSuccess(data);
                }
            }

            @Override
            public void failure(String info) {
            }
        };

        // The column ids are passed straight to the proxy as a single string argument.
        httpProxy.columnCircleList(columnIds, responsStringData);
    }

    /*
     *
     * 公告
     *
     * */
    public void loadGongGao(final ListAdapter baseHomeAdapter, final List<HomeMultiItemEntity> homeNews,
                            final String columId, final String Id) {
        Log.i("loadGongGao", LoginKeyUtil.getLoginUserType());
        // This loader never calls the view. Instead it edits the caller's homeNews list in place
        // and writes the notice to the cache.
        ResponsStringData responsJsonObjectData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Status is read as an int here, unlike the string comparisons elsewhere.
                    // getJSONObject throws when data is missing or is not an object, so that case
                    // goes to the catch and leaves the cache unchanged.
                    if (jsonObject.getInt("status") == 200 && jsonObject.getJSONObject("data") != null) {
                        // The whole response is cached under Id + columId + "gongGao". For
                        // example, Id "5" and columId "12" give "512gongGao".
                        CacheManager.getInstance().saveNewByPageFlag(Id + columId + "gongGao", data);
                        Gson gson = new Gson();
                        GongGaoEntity gongGaoEntity = gson.fromJson(jsonObject.toString(), new TypeToken<GongGaoEntity>() {
                        }.getType());
                        gongGaoEntity.setColumId(columId);
                        // The list is changed only when both the list and the adapter are non-null
                        // and the notice has at least one row. Nothing here notifies the adapter,
                        // so the list change becomes visible only once the adapter is refreshed.
                        if (homeNews != null && baseHomeAdapter != null && gongGaoEntity.getData().getRows().size() > 0) {
                            // Whether an older notice is removed first depends on how
                            // GongGaoEntity defines equality with the freshly parsed instance.
                            homeNews.remove(gongGaoEntity);
                            // The notice is inserted at index 1, right after the first item. For
                            // example, [A, B, C] becomes [A, G, B, C]. On an empty list, add(1, …)
                            // throws IndexOutOfBoundsException, and the catch below swallows it.
                            homeNews.add(1, gongGaoEntity);
                        }
                    }else{
                        // A non-200 status stores an empty string under the same key, so a later
                        // read of this key finds no notice.
                        CacheManager.getInstance().saveNewByPageFlag(Id + columId + "gongGao", "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.getGetGongGao(columId, responsJsonObjectData);
    }


    /*
     *
     * 获取标签信息
     *
     * */
    public void loadTagsList(String columnId) {
        Log.i("aaaaa", "loadTagsList");
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("loadTagsList", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only a non-empty data array is parsed and reported. An empty array, a
                    // missing field or malformed JSON produces no view callback.
                    if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
                        Gson gson = new Gson();
                        TagEntity tagEntity = gson.fromJson(jsonObject.toString(), new TypeToken<TagEntity>() {
                        }.getType());
                        mBizView.loadTagsListSuccess(tagEntity);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // Failure is silent. The view keeps any tags it already has.
            @Override
            public void failure(String info) {

            }
        };
        httpProxy.loadTagsList(map, responsStringData);
    }

    /*
     *
     * 频道可见范围
     *
     * */
    public void loadShowLimit(final String columId) {
        Log.i("aaaaa", "loadShowLimit");
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columId);

        ResponsStringData responsStringData = new ResponsStringData() {


            @Override
            public void success(String data) {
                try {
                    Gson gson = new Gson();
                    // The body is parsed directly into showLimitBean, with no JSONObject step.
                    // Malformed input ends in the catch.
                    showLimitBean showLimit = gson.fromJson(data, showLimitBean.class);
                    if (showLimit.getStatus() == 200 && showLimit.getData() != null) {
                        // The result goes only to the cache, under columId + "##showLimit" (for
                        // example "12##showLimit"). No view method is called, so whatever reads
                        // visibility limits has to read this key.
                        CacheManager.getInstance().saveNewByPageFlag(columId + "##" + "showLimit", data);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void failure(String info) {


            }

        };
        httpProxy.getShowLimit(map, responsStringData);
    }


    /*
     *
     * 查询天气
     *
     * */
    public void getWeather() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // On status 200, only the data part of the response is cached under the
                        // fixed key "Weather23". It is then parsed and reported, so the cache
                        // always holds the inner weather object and not the full response.
                        if (jsonObject.getString("status").equals("200")) {
                            String weatherData = jsonObject.getString("data");
                            CacheManager.getInstance().saveNewByPageFlag("Weather23", weatherData);
                            Gson gson = new Gson();
                            WeatherBean weatherEntity = gson.fromJson(weatherData, new TypeToken<WeatherBean>() {
                            }.getType());
                            mBizView.loadWeather(weatherEntity);
                        } else {
                            // On a non-200 status, the last cached weather is reported instead, if
                            // one exists. With no cached value, the view gets no callback at all.
                            if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("Weather23"))) {
                                Gson gson = new Gson();
                                WeatherBean weatherEntity = gson.fromJson(CacheManager.getInstance().readNewByPageFlag("Weather23"), new TypeToken<WeatherBean>() {
                                }.getType());
                                mBizView.loadWeather(weatherEntity);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure falls back to the cached weather in the same way as a
                    // non-200 status.
                    if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("Weather23"))) {
                        Gson gson = new Gson();
                        WeatherBean weatherEntity = gson.fromJson(CacheManager.getInstance().readNewByPageFlag("Weather23"), new TypeToken<WeatherBean>() {
                        }.getType());
                        mBizView.loadWeather(weatherEntity);
                    }
                }
            }

            @Override
            public void failure(String info) {
                // On network failure, the cached string is parsed without checking for emptiness.
                // When nothing has been cached, Gson returns null for a null input, so loadWeather
                // can receive null.
                Gson gson = new Gson();
                WeatherBean weatherEntity = gson.fromJson(CacheManager.getInstance().readNewByPageFlag("Weather23"), new TypeToken<WeatherBean>() {
                }.getType());
                mBizView.loadWeather(weatherEntity);

            }
        };
        HashMap<String, String> map = new HashMap<>();
        // Four specific city names are replaced by another city name before the request is sent.
        // Any other name is sent unchanged. For example, "武侯" becomes "成都".
        String cityCode = HttpUrl.getCityName();
        if (HttpUrl.getCityName().equals("高坪")) {
            cityCode = "南充";
        } else if ("武侯".equals(HttpUrl.getCityName())) {
            cityCode = "成都";
        } else if ("广电".equals(HttpUrl.getCityName())) {
            cityCode = "成都";
        } else if ("东坡".equals(HttpUrl.getCityName())) {
            cityCode = "眉山";
        }
        map.put("cityName", cityCode);
        httpProxy.loadWeather(map, responsStringData);

    }


    /*
     *
     * 查询刷内刷排行榜榜单
     *
     * */
    public void getKnockBonus() {

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("status").equals("200")) {
                        // The data field holds the JSON array of KnockBonusBean entries, despite
                        // the local variable's name.
                        String address = jsonObject.getString("data");
                        List<KnockBonusBean> knockBonusList = (List<KnockBonusBean>) new Gson().fromJson(address, new TypeToken<ArrayList<KnockBonusBean>>() {
                        }.getType());
                        // Each display text is followed by a fixed run of fourteen spaces,
                        // including after the last entry. For example, entries "A" and "B" give
                        // "A" + 14 spaces + "B" + 14 spaces, as one string for the view.
                        StringBuilder sb = new StringBuilder();
                        for (KnockBonusBean knockBonusBean : knockBonusList) {
                            sb.append(knockBonusBean.getDisplayText()).append("              ");
                        }
                        mBizView.getKnockBonus(sb.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {

            }
        };
        HashMap<String, String> map = new HashMap<>();
        // The day parameter is always sent empty.
        map.put("day", "");
        httpProxy.getKnockBonus(map, responsStringData);
    }

    /**
     * Loads one page of a column's feed, optionally filtered by tag. A null or empty tagId is sent
     * as an empty string rather than being left out.
     */
    public void loadNews(final int pageIndex, final String id, final String tagId) {
        Log.i("tag", "columnId = " + id);
        HashMap<String, String> requestInfo = new HashMap<>();
        requestInfo.put("columnId", id);
        requestInfo.put("tagId", StringUtils.isEmpty(tagId) ? "" : tagId);
        requestInfo.put("page", "" + pageIndex);

        // Three error routes exist: transport failure and the two errorRespons hooks. All of them
        // end in loadNewsFail with the requested page. The hooks call super first so the base
        // class's own handling still runs before the view is told.
        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            // RequiresApi is a lint annotation only. It does not stop success from running on
            // older API levels.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }

            @Override
            public void errorResponsDataTwo(int status, String msg) {
                super.errorResponsDataTwo(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }

            @Override
            public void errorResponsData(int status, String msg) {
                super.errorResponsData(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }
        };
        httpProxy.loadHomeListNew(requestInfo, responsStringData);
    }

    /*
     *
     *  活动
     *
     * */
    public void loadNews(final int pageIndex, final String id, final String tagId, final String parentContentId) {
        Log.i("tag", "columnId = " + id);
        HashMap<String, String> requestInfo = new HashMap<>();
        requestInfo.put("columnId", id);
        // parentContentId is stored without an empty check, so a null argument puts a null value
        // into the map.
        requestInfo.put("parentContentId", parentContentId);
        requestInfo.put("contentTag", StringUtils.isEmpty(tagId) ? "" : tagId);
        requestInfo.put("page", "" + pageIndex);

        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }

            @Override
            public void errorResponsDataTwo(int status, String msg) {
                super.errorResponsDataTwo(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }

            @Override
            public void errorResponsData(int status, String msg) {
                super.errorResponsData(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }
        };
        httpProxy.loadHomeListNew(requestInfo, responsStringData);
    }


    /*
     *
     *  专题
     *
     * */
    public void loadChainContent(final int pageIndex) {
        HashMap<String, String> requestInfo = new HashMap<>();
        requestInfo.put("page", "" + pageIndex);
        // The page size is fixed at 10. Results reuse the generic loadNewsSuccess and loadNewsFail
        // view callbacks.
        requestInfo.put("pageSize", "" + 10);

        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }

            @Override
            public void errorResponsDataTwo(int status, String msg) {
                super.errorResponsDataTwo(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }

            @Override
            public void errorResponsData(int status, String msg) {
                super.errorResponsData(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }
        };
        httpProxy.loadChainContent(requestInfo, responsStringData);
    }


    /*
     *
     * 问答-提问
     *
     * */
    public void loadQuestion(final int pageIndex) {
        // This endpoint pages with pageNo rather than page and sends createById as an empty
        // string. Unlike loadNews, it does not override the errorRespons hooks, so only transport
        // failure is forwarded to loadNewsFail here.
        HashMap<String, String> requestInfo = new HashMap<>();
        requestInfo.put("pageNo", "" + pageIndex);
        requestInfo.put("userId", LoginKeyUtil.getBizUserId());
        requestInfo.put("createById", "");

        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }
        };
        httpProxy.loadQuestionList(requestInfo, responsStringData);
    }


    /*
     *
     * 回答
     *
     * */
    public void loadAnswerList(final int pageIndex) {
        // Parameters match loadQuestion, but the request goes to findAnswer1. The page number
        // comes back through the same loadNewsSuccess callback.
        HashMap<String, String> requestInfo = new HashMap<>();
        requestInfo.put("pageNo", "" + pageIndex);
        requestInfo.put("userId", LoginKeyUtil.getBizUserId());
        requestInfo.put("createById", "");

        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }
        };
        httpProxy.findAnswer1(requestInfo, responsStringData);
    }


    /*
     *
     * 获取问答Banner
     *
     * */
    public void loadQuestionBanner(String location) {
        HashMap<String, String> map = new HashMap<>();
        map.put("location", location);

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("jsonData", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing or empty data array produces no callback, not even a failure, so
                    // the view can be left waiting on an empty banner response.
                    if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
                        Gson gson = new Gson();
                        BannerEntity gongGaoEntity = gson.fromJson(jsonObject.toString(), new TypeToken<BannerEntity>() {
                        }.getType());
                        mBizView.loadQuestionBannerSuccess(gongGaoEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Unlike most silent loaders, a network failure here is forwarded with its message.
            @Override
            public void failure(String info) {
                mBizView.loadQuestionBannerFail(info);
            }
        };
        httpProxy.loadQuestionBanner(map, responsStringData);
    }


    /*
     *
     * 帮帮
     *
     * */
    public void loadHelpNews(final int pageIndex, final String id, final String type) {

        Log.i("tag", "columnId = " + id);
        HashMap<String, String> requestInfo = new HashMap<>();
        requestInfo.put("columnId", id);
        // pageNo is used rather than page. The type argument only chooses the endpoint below and
        // is not sent as a parameter.
        requestInfo.put("pageNo", "" + pageIndex);

        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }

            @Override
            public void errorResponsDataTwo(int status, String msg) {
                super.errorResponsDataTwo(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }

            @Override
            public void errorResponsData(int status, String msg) {
                super.errorResponsData(status, msg);
                mBizView.loadNewsFail(pageIndex, msg);
            }
        };
        // "0" selects the hot list, anything else the newest list
        if ("0".equals(type)) {
            httpProxy.loadHotList(requestInfo, responsStringData);
        } else {
            httpProxy.loadNewList(requestInfo, responsStringData);
        }
    }

    /*
     *
     *  专题 ID
     *
     * */
    public void loadSubjectDetail(final int pageNo, final String contentId, String courseId) {
        HashMap<String, String> requestInfo = new HashMap<>();
        // contentId goes out as id and courseId as type, with a fixed page size of 10.
        requestInfo.put("id", contentId);
        requestInfo.put("type", courseId);
        requestInfo.put("pageNo", "" + pageNo);
        requestInfo.put("pageSize", "" + 10);

        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageNo, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageNo, info);
            }

            @Override
            public void errorResponsDataTwo(int status, String msg) {
                super.errorResponsDataTwo(status, msg);
                mBizView.loadNewsFail(pageNo, msg);
            }

            @Override
            public void errorResponsData(int status, String msg) {
                super.errorResponsData(status, msg);
                mBizView.loadNewsFail(pageNo, msg);
            }
        };
        httpProxy.subjectDetail(requestInfo, responsStringData);


    }


    /*
     *
     * 文明实践
     *
     * */
    public void findRecommendActivity(final int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + id);
        map.put("appId", LoginKeyUtil.getBizUserId());


        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecommendActivity", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // All three checks must pass: the data field is a non-empty array and the
                    // status is 200. A missing data field throws inside getJSONArray and is logged
                    // by the catch.
                    if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0 && "200".equals(jsonObject.getString("status"))) {

                        Gson gson = new Gson();
                        List<CivilizationPracticeBean> civilizationPracticeBean = gson.fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<CivilizationPracticeBean>>() {
                        }.getType());
                        // A single activity is sent on its own with itemType -3001. Two or more
                        // are wrapped in one new bean with itemType -3002 that carries the type
                        // and the full list, and each child is also set to -3002. For example, 3
                        // results become one wrapper holding a list of 3.
                        if (civilizationPracticeBean.size() == 1) {
                            civilizationPracticeBean.get(0).setItemType(-3001);
                            mBizView.findRecommendActivity(civilizationPracticeBean.get(0), id);
                        } else {
                            CivilizationPracticeBean bean = new CivilizationPracticeBean();
                            bean.setItemType(-3002);
                            bean.setType(id);
                            for (CivilizationPracticeBean model : civilizationPracticeBean) {
                                model.setItemType(-3002);
                            }

                            bean.setListBean(civilizationPracticeBean);
                            mBizView.findRecommendActivity(bean, id);
                        }

                    }
                } catch (Exception ex) {
                    Logger.e("findRecommendActivity_Exception", ex.getMessage());
                    ex.printStackTrace();
                }

            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecommendActivity(map, responsStringData);
    }


    /*
     *
     * 文明实践志愿者
     *
     * */
    public void findRecommendVolunteer(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecommendActivity", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0 && "200".equals(jsonObject.getString("status"))) {

                        Gson gson = new Gson();
                        List<CivilizationPracticeVolunteerBean> vountList = gson.fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<CivilizationPracticeVolunteerBean>>() {
                        }.getType());
                        // The wrapper and every child get itemType -3003, and the wrapper carries
                        // the requested type so the view can tell volunteers, teams and practices
                        // apart.
                        if (vountList.size() > 0) {
                            CivilizationPracticeVolunteerBean bean = new CivilizationPracticeVolunteerBean();
                            bean.setItemType(-3003);
                            bean.setType(type);
                            for (CivilizationPracticeVolunteerBean model : vountList) {
                                model.setItemType(-3003);
                            }

                            bean.setListBean(vountList);
                            mBizView.findRecommendVolunteer(bean, type);
                        }

                    }
                } catch (Exception ex) {
                    Logger.e("findRecommendActivity_Exception", ex.getMessage());
                    ex.printStackTrace();
                }

            }

            @Override
            public void failure(String info) {
            }
        };
        // The type picks the endpoint: 1, 2 or 3. Any other value builds the callback but sends no
        // request, so the view receives nothing.
        if (type == 1) {
            httpProxy.findRecommendVolunteer(map, responsStringData);
        } else if (type == 2) {
            httpProxy.findRecommendVolunteerTeam(map, responsStringData);
        } else if (type == 3) {
            httpProxy.findRecommendPractice(map, responsStringData);
        }
    }

    /*
     *
     * 推荐栏目
     *
     * */
    public void findRecommendColumn(int num, int page, String columnId) {
        HashMap<String, String> map = new HashMap<>();
        // num goes out as rcNum, the number of recommended columns requested.
        map.put("rcNum", "" + num);
        map.put("page", "" + page);
        map.put("columnId", columnId);

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecommendColumn", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            Rows rows = gson.fromJson(jsonObject.getString("data"), new TypeToken<Rows>() {
                            }.getType());
                            if (rows != null) {
                                // The row is flagged as a new record column before delivery. A
                                // null parse result produces no callback.
                                rows.setNewRecordColum(true);
                                mBizView.findRecommendColumn(rows);
                            }

                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRecommendActivity_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecommendColumn(map, responsStringData);
    }


    /*
     *
     * 获取用户权限
     *
     * */
    public void findVolunteerUser() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            String dataString = jsonObject.getString("data");
                            if (!StringUtils.isEmpty(dataString)) {
                                JSONObject jsonObject1 = new JSONObject(dataString);

                                // All four statuses are read before any of them is saved. A
                                // missing key throws here and none are saved, so the stored
                                // permissions never mix old and new values.
                                String volunteerTeamStatus = jsonObject1.getString("volunteerTeamStatus");
                                String supplierStatus = jsonObject1.getString("supplierStatus");
                                String volunteerStatus = jsonObject1.getString("volunteerStatus");
                                String helperStatus = jsonObject1.getString("helperStatus");

                                LoginKeyUtil.saveVolunteerPower(volunteerStatus);
                                LoginKeyUtil.saveVolunteerTeamPower(volunteerTeamStatus);
                                LoginKeyUtil.saveSupplierPower(supplierStatus);
                                LoginKeyUtil.saveProblemHelper(helperStatus);

                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findAppUserType(map, responsStringData);

        // These two lookups start right away, alongside the permission request. They are not
        // chained to its response, so every call to findVolunteerUser issues three requests.
        findCityNameByCenterIdAndAreaId();

        findVolunteer();


    }


    /*
     *
     * 查询志愿者名字
     *
     * */
    private void findVolunteer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", LoginKeyUtil.getBizUserId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            String dataString = jsonObject.getString("data");
                            // An empty data field clears the stored volunteer name. A non-200
                            // status, an exception and a network failure clear it too. The only
                            // path that leaves the name unchanged is an empty response body.
                            if (StringUtils.isEmpty(dataString)) {
                                LoginKeyUtil.saveVolunteerName("");
                            } else {
                                JSONObject jsonObject1 = new JSONObject(dataString);
                                String volunteerName = jsonObject1.getString("volunteerName");
                                LoginKeyUtil.saveVolunteerName(volunteerName);
                            }
                        } else {
                            LoginKeyUtil.saveVolunteerName("");
                        }
                    }
                } catch (Exception ex) {
                    LoginKeyUtil.saveVolunteerName("");
                }
            }

            @Override
            public void failure(String info) {
                LoginKeyUtil.saveVolunteerName("");
            }
        };
        httpProxy.findVolunteer(map, responsStringData);
    }


    /*
     *
     * 获取问题上报县区名字
     *
     * */
    public void findCityNameByCenterIdAndAreaId() {
        HashMap<String, String> map = new HashMap<>();
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // A non-200 status returns early and leaves the previously stored city
                        // data in place.
                        if (!"200".equals(jsonObject.getString("status"))) {
                            return;
                        }
                        String dataString = jsonObject.getString("data");
                        if (!StringUtils.isEmpty(dataString)) {
                            Logger.d("Volunteer_City", dataString);
                            // The raw data string is stored as-is under "Volunteer_City", using
                            // the activity held by App as the context.
                            SpUtil.saveStringToSP(App.getInstance().getActivity(), "Volunteer_City", dataString);
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findCityNameByCenterIdAndAreaId(map, responsStringData);
    }


    /*
     *最新作者
     *
     * */
    public void findNewAuthor(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        // The size is fixed at 10 authors for this request.
        map.put("size", "10");
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findNewAuthor", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            Rows rowsNew = new Rows();
                            //最新作者
                            List<ShowUserBean> showUserList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShowUserBean>>() {
                            }.getType());
                            if (showUserList != null && showUserList.size() > 0) {
                                // The authors are wrapped in one Rows tagged 9905, which
                                // findHotAuthor's 9906 keeps distinct. That row is delivered as a
                                // one-element list through findRecommendAll.
                                rowsNew.setFileType(9905);
                                rowsNew.setShowUserList(showUserList);

                                List<Rows> rowsList = new ArrayList<>();
                                rowsList.add(rowsNew);
                                mBizView.findRecommendAll(rowsList);
                            }

                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findNewAuthor_Exception", ex.getMessage());
                    ex.printStackTrace();
                }

            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findNewAuthor(map, responsStringData);
    }


    /*
     *
     * 热点作者
     *
     * */
    public void findHotAuthor(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("size", "10");
        // Adds type "0" on top of the same parameters findNewAuthor sends.
        map.put("type", "0");
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findHotAuthor", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            Rows rowsNew = new Rows();
                            //热点作者
                            List<ShowUserBean> showUserList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ShowUserBean>>() {
                            }.getType());
                            if (showUserList != null && showUserList.size() > 0) {
                                // The wrapper is tagged 9906, and delivery is otherwise the same
                                // as findNewAuthor.
                                rowsNew.setFileType(9906);
                                rowsNew.setShowUserList(showUserList);

                                List<Rows> rowsList = new ArrayList<>();
                                rowsList.add(rowsNew);
                                mBizView.findRecommendAll(rowsList);
                            }

                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findHotAuthor_Exception", ex.getMessage());
                    ex.printStackTrace();
                }

            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findHotAuthor(map, responsStringData);
    }


    /*
     *
     * 栏目投票数据
     *
     * */
    public void findColumnVote(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findColumnVote", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // This endpoint signals success in a code field, not a status field, so a
                        // body with only status never passes this check.
                        if ("200".equals(jsonObject.getString("code"))) {
                            Gson gson = new Gson();
                            //投票数据
                            List<TwoSlidesVoteBean> votelist = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<TwoSlidesVoteBean>>() {
                            }.getType());
                            if (votelist != null && votelist.size() > 0) {
                                List<Rows> rowsList = new ArrayList<>();
                                for (int i = 0; i < votelist.size(); i++) {
                                    TwoSlidesVoteBean bean = votelist.get(i);
                                    // Null entries are skipped. Each vote gets its own Rows tagged
                                    // -514, so n votes yield up to n rows in a single
                                    // findRecommendAll call.
                                    if (bean != null) {
                                        Rows rows = new Rows();
                                        rows.setFileType(-514);
                                        rows.setTwoSlidesVoteBean(bean);
                                        rowsList.add(rows);
                                    }
                                }
                                mBizView.findRecommendAll(rowsList);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findColumnVote(map, responsStringData);
    }


    /*
     *
     * 刷榜
     *
     * */
    public void findRecommendSmall(String columnId, String num) {
        HashMap<String, String> map = new HashMap<>();
        // The size is whatever string the caller passes. The parsed rows are delivered with no
        // file type set, unlike the wrapper-building loaders.
        map.put("size", num);
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecommendSmall", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                mBizView.findRecommendAll(rowsList);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRecommendSmall_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecommendSmall(map, responsStringData);
    }


    /*
     *
     * 广告
     *
     * */
    public void findRecommendAds(String columnId, String num) {
        HashMap<String, String> map = new HashMap<>();
        // The same pattern as findRecommendSmall: rows are passed through unchanged, and an empty
        // or absent list produces no callback.
        map.put("size", num);
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecommendAds", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                mBizView.findRecommendAll(rowsList);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRecommendAds_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecommendAds(map, responsStringData);
    }

    /*
     *
     * 推荐视频
     *
     * */
    public void findRecommendVideo(String columnId, String num) {
        HashMap<String, String> map = new HashMap<>();
        // Follows the same pass-through pattern, against the video recommendation endpoint.
        map.put("size", num);
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecommendVideo", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                mBizView.findRecommendAll(rowsList);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRecommendVideo_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecommendVideo(map, responsStringData);
    }


    /*
     *
     * 三日热点
     *
     * */
    public void findRecentHot(String columnId, String num) {
        HashMap<String, String> map = new HashMap<>();
        map.put("size", num);
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecentHot", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                for (Rows model : rowsList) {
                                    // Each row is marked "3" before being wrapped in a row tagged
                                    // -5003. The wrapper goes to the view's findHotAuthor
                                    // callback, not to findRecommendAll.
                                    model.setSevenDays("3");
                                }

                                Rows row = new Rows();
                                row.setFileType(-5003);
                                row.setShowList(rowsList);
                                mBizView.findHotAuthor(row);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRecentHot_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecentHot(map, responsStringData);
    }


    /*
     *
     * 七日热点
     *
     * */
    public void findSevenHot(String columnId, String page) {
        ResponsJsonObjectData<RootNew> responsStringData = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                // Each row is marked "7" and wrapped in a row tagged -5007, mirroring
                // findRecentHot's "3" and -5003. The result goes to the same findHotAuthor view
                // callback.
                if (rn.getData() != null && rn.getData().getRows().size() > 0) {
                    for (Rows model : rn.getData().getRows()) {
                        model.setSevenDays("7");
                    }

                    Rows row = new Rows();
                    row.setFileType(-5007);
                    row.setShowList(rn.getData().getRows());
                    mBizView.findHotAuthor(row);
                }
            }

            @Override
            public void failure(String info) {

            }
        };

        HashMap<String, String> requestInfo2 = new HashMap<>();
        // The page arrives as a string and is sent as pageNo exactly as given.
        requestInfo2.put("pageNo", "" + page);
        requestInfo2.put("columnId", columnId);
        requestInfo2.put("userId", LoginKeyUtil.getBizUserId());
        requestInfo2.put("centerId", HttpRequest.getCenterId());
        requestInfo2.put("areaId", HttpRequest.getAreaId());
        new HttpProxy().findSevenHot(requestInfo2, responsStringData);
    }


    /*
     *
     * 最新发布
     *
     * */
    public void findRecentNew(String columnId, String num) {
        HashMap<String, String> map = new HashMap<>();
        map.put("size", num);
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecentNew", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                Rows row = new Rows();
                                // The list is wrapped in a single row tagged -5001, and that row
                                // is delivered as a one-element list.
                                row.setFileType(-5001);
                                row.setShowList(rowsList);
                                List<Rows> rowList = new ArrayList<>();
                                rowList.add(row);
                                mBizView.findRecommendAll(rowList);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRecentNew_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecentNew(map, responsStringData);
    }


    /*
     *
     * 通过文章id获取数据
     *
     * */
    public void findBehaviors(String str, final int pageIndex) {
        HashMap<String, String> map = new HashMap<>();
        // The ids string is sent exactly as the caller built it. pageIndex is not sent; it is only
        // echoed back so the view can match the behaviors to the page that asked for them.
        map.put("ids", str);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());


        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findBehaviors", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<ContentBehavior> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ContentBehavior>>() {
                            }.getType());
                            mBizView.findBehaviors(rowsList, pageIndex);
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findBehaviors", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findBehaviors(map, responsStringData);
    }


    /*
     *
     * 观点列表
     *
     * */
    public void findViewpointList(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());


        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findViewpointList", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // Like findColumnVote, this endpoint reports success through code. Every
                        // row is retagged -100 and copied into a new list before delivery.
                        if ("200".equals(jsonObject.getString("code"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());

                            List<Rows> rows = new ArrayList<>();
                            if (rowsList != null && rowsList.size() > 0) {
                                for (Rows model : rowsList) {
                                    model.setFileType(-100);
                                    rows.add(model);
                                }


                                mBizView.findRecommendAll(rows);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findViewpointList", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findViewpointList(map, responsStringData);
    }


    /*
     *
     *
     * 搜索当地的院校
     *
     *
     * */
    public void findSchoolCode(final Context context, String valueName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolName", valueName);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findSchoolCode", data);
                try {
                    // An empty body returns without writing anything, so the stored schoolId is
                    // kept only in this case. Every other path without a school id writes an empty
                    // string.
                    if (StringUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        String schollObject = jsonObject.getString("data");
                        String schoolId = new JSONObject(schollObject).getString("schoolId");
                        if (!StringUtils.isEmpty(schoolId)) {
                            // Returning here skips the clearing write below. For example, status
                            // 200 with schoolId "7" stores "7", while status 200 with an empty
                            // schoolId falls through and stores "".
                            SpUtil.saveStringToSP(context, "schoolId", schoolId);
                            return;
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findSchoolCode", ex.getMessage());
                    ex.printStackTrace();
                }
                SpUtil.saveStringToSP(context, "schoolId", "");
            }

            @Override
            public void failure(String info) {
                SpUtil.saveStringToSP(context, "schoolId", "");
            }
        };
        httpProxy.findSchoolCode(map, responsStringData);
    }


    /*
     *
     *
     * 查询当地部门的教育
     *
     *
     * */
    public void findEducationCode(final Context context, String valueName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orgName", valueName);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRuralCode", data);
                try {
                    if (StringUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        String schoolObject = jsonObject.getString("data");
                        // The id is read from the data object's id field. It is stored under
                        // ruralId, the same key findRuralCode writes, so whichever of the two
                        // responses arrives last decides the stored value.
                        String schoolId = new JSONObject(schoolObject).getString("id");
                        if (!StringUtils.isEmpty(schoolId)) {
                            SpUtil.saveStringToSP(context, "ruralId", schoolId);
                            return;
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRuralCode", ex.getMessage());
                    ex.printStackTrace();
                }
                SpUtil.saveStringToSP(context, "ruralId", "");
            }

            @Override
            public void failure(String info) {
                SpUtil.saveStringToSP(context, "ruralId", "");
            }
        };

        httpProxy.findEducationCode(map, responsStringData);
    }


    /*
     *
     * 查询农村code
     *
     * */
    public void findRuralCode(final Context context, String valueName) {
        HashMap<String, String> map = new HashMap<>();
        // Only the name is sent, without the user, center or area parameters used by the
        // neighbouring lookups. Clearing follows the same rules as findSchoolCode, applied to
        // ruralId.
        map.put("name", valueName);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRuralCode", data);
                try {
                    if (StringUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        String schollObject = jsonObject.getString("data");
                        String schoolId = new JSONObject(schollObject).getString("id");
                        if (!StringUtils.isEmpty(schoolId)) {
                            SpUtil.saveStringToSP(context, "ruralId", schoolId);
                            return;
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRuralCode", ex.getMessage());
                    ex.printStackTrace();
                }
                SpUtil.saveStringToSP(context, "ruralId", "");
            }

            @Override
            public void failure(String info) {
                SpUtil.saveStringToSP(context, "ruralId", "");
            }
        };
        httpProxy.findRuralCode(map, responsStringData);
    }

    /*
     *
     *
     * 调整弹窗显示
     *
     * */
    public void tipsPopShow(final Context context, String keyId, final View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyId", keyId);

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("tipsPopShow", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject object = new JSONObject(data);
                        // Success is signalled by code. Parsing data into a JSONObject first means
                        // a data value that is not an object throws and lands in the catch before
                        // Gson runs.
                        if ("200".equals(object.getString("code"))) {
                            JSONObject dutyObject = new JSONObject(object.getString("data"));
                            Gson gson = new Gson();
                            TipsWindowBean tipsWindows = gson.fromJson(object.getString("data"), new TypeToken<TipsWindowBean>() {
                            }.getType());
                            // The popup is built and shown anchored to the caller's view only when
                            // the bean's status is "1". Any other status shows nothing.
                            if ("1".equals(tipsWindows.getStatus())) {
                                TipsPopWindow tipsPopWindow = new TipsPopWindow(context, tipsWindows);
                                tipsPopWindow.showPop(view);
                            }

                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findTipsWindow", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
                Logger.e("findTipsWindow", info);
            }
        };
        httpProxy.findTipsWindow(map, responsStringData);
    }


    /*
     *
     * 获取热门排行榜
     *
     * */
    public void getHotRankList(final int pageIndex, String columnId) {
        HashMap<String, String> requestInfo2 = new HashMap<>();
        // The column id is sent as tabId. The parsed RootNew goes straight to loadNewsSuccess with
        // the requested page.
        requestInfo2.put("tabId", columnId);
        requestInfo2.put("pageNo", "" + pageIndex);
        ResponsJsonObjectData<RootNew> responsStringData2 = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }

        };
        new HttpProxy().getHotRankList(requestInfo2, responsStringData2);
    }


    /*
     *
     * 七日热点
     *
     * */
    public void findSevenHotData(final int pageIndex, String columnId) {
        // Uses the same endpoint as findSevenHot, but delivers the whole RootNew as a pageable
        // list instead of wrapping the rows in a -5007 summary row.
        HashMap<String, String> requestInfo2 = new HashMap<>();
        requestInfo2.put("pageNo", "" + pageIndex);
        requestInfo2.put("columnId", columnId);
        requestInfo2.put("userId", LoginKeyUtil.getBizUserId());
        requestInfo2.put("centerId", HttpRequest.getCenterId());
        requestInfo2.put("areaId", HttpRequest.getAreaId());
        ResponsJsonObjectData<RootNew> responsStringData2 = new ResponsJsonObjectData<RootNew>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(RootNew rn) {
                mBizView.loadNewsSuccess(pageIndex, rn);
            }

            @Override
            public void failure(String info) {
                mBizView.loadNewsFail(pageIndex, info);
            }

        };
        new HttpProxy().findSevenHot(requestInfo2, responsStringData2);
    }


    /*
     *
     * 三日热点列表
     *
     * */
    public void findThreeHotData(final int pageIndex, String columnId) {
        HashMap<String, String> map = new HashMap<>();
        // The size is fixed at 10, and pageIndex is not sent. It is only passed back to the view
        // with the result.
        map.put("size", "10");
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findRecentHot", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                // The plain list response is turned into a RootNew so it can use
                                // the paging callback. message and status are copied across, and
                                // getString throws if message is missing, which aborts the
                                // delivery.
                                RootNew rootNew = new RootNew();
                                rootNew.setMessage(jsonObject.getString("message"));
                                rootNew.setStatus(jsonObject.getString("status"));

                                Data rowData = new Data();
                                rowData.setRows(rowsList);
                                // The page is marked as last, so the view treats this list as a
                                // single page.
                                rowData.setLastPage(true);
                                rootNew.setData(rowData);
                                mBizView.loadNewsSuccess(pageIndex, rootNew);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findRecentHot_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findRecentHot(map, responsStringData);
    }


    /*
     *
     * 查询专班
     *
     * */
    public void findSpecialGroupByColumn(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("SpecialGroupByColumn", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<SpecialGroupBean> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<SpecialGroupBean>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                // Only the first group is tagged 99901 and delivered. Any further
                                // groups in the response are dropped.
                                rowsList.get(0).setFileType(99901);
                                mBizView.findSpecial(rowsList.get(0));
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("Special_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findSpecialGroupByColumn(map, responsStringData);
    }


    /*
     *
     * 爱心人士文章推荐
     *
     * */
    public void findLoveRecommend(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findLoveRecommend", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<Rows>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                Rows rows = new Rows();
                                rows.setShowList(rowsList);
                                // The whole list is wrapped in one row tagged 999005 and delivered
                                // through findSpecial rather than findRecommendAll.
                                rows.setFileType(999005);

                                mBizView.findSpecial(rows);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findLoveRecommend_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findLoveRecommend(map, responsStringData);
    }


    /*
     *
     * 查询小评来了排行OR热点
     *
     * */
    public void findCloudHot(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());
        map.put("page", "1");
        map.put("size", "10");


        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findCloudHot", data);
                try {

                    if (!StringUtils.isEmpty(data)) {
                        // For type "2", the list sits under the response's content field. For any
                        // other type, the body itself is parsed as the array.
                        if ("2".equals(type)) {
                            JSONObject jsonObject2 = new JSONObject(data);
                            data = jsonObject2.getString("content");
                        }

                        Logger.d("findCloudHot_data" + type, data);


                        // Parsing into a JSONArray first rejects a body that is not an array, via
                        // the catch, before Gson runs. An empty array delivers nothing.
                        JSONArray jsonObject = new JSONArray(data);
                        if (jsonObject != null && jsonObject.length() > 0) {
                            Gson gson = new Gson();
                            List<CloudBean> content = gson.fromJson(data, new TypeToken<List<CloudBean>>() {
                            }.getType());
                            Rows rows = new Rows();
                            // Type "1" tags the wrapper 99903. Every other type, including "2",
                            // tags it 99902.
                            if ("1".equals(type)) {
                                rows.setFileType(99903);
                            } else {
                                rows.setFileType(99902);
                            }

                            if (content != null && content.size() > 0) {
                                rows.setCloudHotList(content);
                                List<Rows> rowsList = new ArrayList<>();
                                rowsList.add(rows);
                                mBizView.findRecommendAll(rowsList);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findCloudHot_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };

        // Type "1" uses the new-thing endpoint and any other type uses the hot list endpoint, both
        // with page "1" and size "10" passed as arguments. A type such as "3" therefore hits the
        // hot list but skips the content unwrapping above.
        if ("1".equals(type)) {
            httpProxy.findCloudNewThing("1", "10", responsStringData);
        } else {
            httpProxy.findCloudHotList("1", "10", responsStringData);
        }
    }


    /*
     *
     * 协作供应商列表
     *
     * */
    public void findProductList() {
        HashMap<String, String> map = new HashMap<>();


        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findProductList", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<ProductBean> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<ProductBean>>() {
                            }.getType());
                            Rows rows = new Rows();
                            // A non-empty message field is copied onto the row's url. The row is
                            // tagged -888 and delivered only when at least one product was parsed.
                            if (!StringUtils.isEmpty(jsonObject.getString("message"))) {
                                rows.setUrl(jsonObject.getString("message"));
                            }

                            rows.setFileType(-888);
                            if (rowsList != null && rowsList.size() > 0) {
                                rows.setListProduct(rowsList);
                                mBizView.findSpecial(rows);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findProductList_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findProductList(map, responsStringData);
    }


    /*
     *
     * 直播回看列表
     *
     * */
    public void findWZLiveBackList(String columnId) {
        HashMap<String, String> map = new HashMap<>();


        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findWZLiveBackList", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            // An empty data field returns without a callback.
                            if (StringUtils.isEmpty(jsonObject.getString("data"))) {
                                return;
                            }
                            JSONObject data1 = new JSONObject(jsonObject.getString("data"));
                            // The row's column id comes from the response data, not from the
                            // method's argument.
                            String columnId = data1.getString("columnId");

                            Gson gson = new Gson();
                            List<Rows> rowsList = gson.fromJson(data1.getString("list"), new TypeToken<List<Rows>>() {
                            }.getType());
                            Rows rows = new Rows();
                            rows.setColumnId(columnId);
                            // The wrapper is tagged -999 and holds the parsed list. It is
                            // delivered only when that list is non-empty.
                            rows.setFileType(-999);

                            if (rowsList != null && rowsList.size() > 0) {
                                rows.setShowList(rowsList);
                                mBizView.findSpecial(rows);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("findWZLiveBackList_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findWZLiveBackList(map, responsStringData);
    }


    /*
     *
     * 查询红色地名
     *
     * */
    public void findListByColumnId(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findListByColumnId", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            List<CzNewsBean> rowsList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<CzNewsBean>>() {
                            }.getType());
                            if (rowsList != null && rowsList.size() > 0) {
                                Rows rows = new Rows();
                                // The list is wrapped in one row tagged 3205 and delivered only
                                // when non-empty.
                                rows.setFileType(3205);
                                rows.setCzNewsBeanList(rowsList);
                                mBizView.findSpecial(rows);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("getAudioDetails_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        httpProxy.findListByColumnId(map, responsStringData);
    }


    /*
     *
     * 查询有奖投稿
     *
     * */
    public void findColumnBanner(String columnId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.d("findListByColumnId", data);
                try {
                    if (!StringUtils.isEmpty(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        if ("200".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            // data is parsed as a single Rows object, not a list.
                            Rows rows = gson.fromJson(jsonObject.getString("data"), Rows.class);
                            // The -2300 tag is set only when the parsed row has a show list.
                            // findSpecial is still called either way, with an untagged row, or
                            // with null when data is JSON null.
                            if (rows != null && rows.getShowList() != null) {
                                rows.setFileType(-2300);
                            }
                            mBizView.findSpecial(rows);
                        }
                    }
                } catch (Exception ex) {
                    Logger.e("getAudioDetails_Exception", ex.getMessage());
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String info) {
            }
        };
        // The request goes to the proxy's findMoveList endpoint, with the column id and area id.
        httpProxy.findMoveList(map, responsStringData);
    }
}
