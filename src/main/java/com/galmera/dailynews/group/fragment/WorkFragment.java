/*
 * Shows a three-column grid of small-service tiles for the "group_work" position and opens
 * whichever one the user taps. After the view exists, onActivityCreated creates the HTTP proxy and
 * requests the list; a successful reply is parsed with Gson and replaces the adapter's items.
 * Pull-down refresh repeats the same request unless the device is offline. A tapped tile is routed
 * by its fields: a location URL first, then keyword checks, then a mini-program id, then the
 * shared navigator, and finally a web page whose URL is built here. The hosting activity receives
 * interaction events only if it implements the nested listener.
 */
package com.galmera.dailynews.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.SimpleWebActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.adapter.WorkListAdapter;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity;
import com.galmera.dailynews.newswork.NewsWorkMainActivity_;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Grid of small services for the "group_work" position.
 * Use the {@link WorkFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WorkFragment extends BizListFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; both stay null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Assigned in onViewCreated and used by every load callback to stop the refresh indicator.
     */
    private PullToRefreshRecyclerView recycler_view;
    private WorkListAdapter adapter;
    /**
     * Created in onActivityCreated, so loadProgramSmallService can only run after that point.
     */
    private HttpProxy httpProxy;
    /**
     * Holds the most recent parsed response; each successful load replaces it.
     */
    private SmallServiceEntity smallServiceEntity;

    /**
     * The hosting context, set in onAttach only when it implements the listener and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public WorkFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WorkFragment.
     */
    public static WorkFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle, which the framework keeps when it
        // re-creates the fragment.
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor, so the fields
        // keep their defaults.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_work, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The Fragment lifecycle calls this after onViewCreated, so the adapter and recycler_view
        // already exist when the first request is sent.
        super.onActivityCreated(savedInstanceState);
        httpProxy = new HttpProxy();
        // An empty serviceId asks for the whole position rather than one service.
        loadProgramSmallService("");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        recycler_view = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_view);
        // Three tiles per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recycler_view.getRefreshableView().setLayoutManager(manager);
        adapter = new WorkListAdapter(getContext());
        recycler_view.getRefreshableView().setAdapter(adapter);
        // Only pull-down is enabled, and this fragment is the refresh listener, so a pull calls
        // onPullDownToRefresh.
        recycler_view.setScrollingWhileRefreshingEnabled(true);
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        recycler_view.setOnRefreshListener(this);

        // Each tap goes to exactly one destination, tried in the order the branches below are
        // written.
        adapter.setListener(new WorkListAdapter.OnItemClickListener() {
            @Override
            public void onclick(SmallServiceEntity.SmallEntiry entiry) {
                Log.i("tag", "url = " + entiry.toString());
                // The click is logged before any routing happens.
                SaveLogsPresenter.getInstance().saveUserLogs(entiry.getId(), "click");
                // A tile with a location URL goes to the shared small-service launcher, and none
                // of the keyword checks run.
                if (!StringUtils.isEmpty(entiry.getLocationUrl())) {
                    smallStartIntent(entiry);
                } else {

                    // Routing order matters. A non-empty locationUrl wins first, then the exact
                    // keywords "电台"/"电视", then substring matches on the keywords. The later
                    // contains() checks are skipped when keywords are null.
                    if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台") || entiry.getKeyWords().equals("电视"))) {
                        VideoProgramActivity.getInstance(getActivity(), entiry.getShareUrl(), entiry.getTitle(), entiry.getKeyWords());
                    } else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("司法") ||
                            entiry.getKeyWords().contains("条款") ||
                            entiry.getKeyWords().contains("法律"))) {
                        NewsWorkMainActivity_.getInstance(getActivity());
                    } else if (entiry.getKeyWords() != null && (entiry.getKeyWords().contains("项目") || entiry.getKeyWords().contains("机会"))) {
                        NewsWorkMainActivity.getInstance(getActivity());
                    } else {
                        // If the tile carries a mini-program id, that program is opened with its
                        // path.
                        if (entiry.getLocationParamMap() != null && !StringUtils.isEmpty(entiry.getLocationParamMap().getWxId())) {
                            WXAppletsUtils.openWXApplets(getActivity(), entiry.getLocationParamMap().getWxId(), entiry.getLocationParamMap().getWxPath());
                        } else {
                            // The navigator returns true when it has handled the service itself.
                            // When the location map is null, the manager id falls back to an empty
                            // string.
                            if (UiNavigateUtil.getServiceNameIntent(getActivity(),
                                    entiry.getH5Url(), entiry.getId() + "", entiry.getTitle(), "",
                                    entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", "")) {
                                // already navigated by UiNavigateUtil
                            } else {
                                // Only authority type "2" builds a web page here; for any other
                                // value this chain ends without opening a screen.
                                if ("2".equals(entiry.getAuthorityType())) {
                                    String url = entiry.getH5Url();
                                    if (!StringUtils.isEmpty(url)) {
                                        // The separator depends on the URL. For example, "page"
                                        // becomes "page?open=app&userId=…", while "page?a=1"
                                        // becomes "page?a=1&open=app&userId=…".
                                        if (url.contains("?")) {
                                            // columId is always empty and deviceType always "1";
                                            // userType falls back to "0" when no login type is
                                            // stored.
                                            url += "&open=app&userId=" + LoginKeyUtil.getBizUserId()
                                                    + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + "" + "&deviceType=" + "1" + "&contentId=" + entiry.getId()
                                                    + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue
                                                    + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                    + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() +
                                                    "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        } else {
                                            url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() +
                                                    "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + "" + "&deviceType=" + "1" + "&contentId=" + entiry.getId()
                                                    + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue
                                                    + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                    + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() +
                                                    "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        }
                                    }
                                    // shareUrl gets the same parameter block as url, minus the
                                    // user's nickname, phone number and location.
                                    String shareUrl = entiry.getShareUrl();
                                    if (!StringUtils.isEmpty(shareUrl)) {
                                        if (shareUrl.contains("?")) {
                                            // Uses the same separator rule as url, with the fields
                                            // listed in the comment above.
                                            shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId()
                                                    + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + "" + "&deviceType=" + "1" + "&contentId=" + entiry.getId()
                                                    + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        } else {
                                            shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() +
                                                    "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
                                                    "&columId=" + "" + "&deviceType=" + "1" + "&contentId=" + entiry.getId()
                                                    + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())
                                                    + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                        }
                                    }
                                    // The school id comes from shared preferences and is added to
                                    // both URLs only when a non-empty value is stored.
                                    String schoolId = SpUtil.getStringSP(getActivity(), "schoolId", "");
                                    if (!StringUtils.isEmpty(schoolId)) {
                                        url += "&schoolId=" + schoolId;
                                        shareUrl += "&schoolId=" + schoolId;
                                    }
                                    // Records the opening as type "4", the same type passed to the
                                    // web screen below.
                                    new AddSmallLogUtil().addSmallLog(entiry.getId(), entiry.getTitle(), "", "", "4", "1");
                                    // Carries the built URLs, the sharing fields and the content
                                    // id, so the web screen can show and share this service.
                                    Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
                                    intent.putExtra("title", entiry.getTitle());
                                    intent.putExtra("url", url);
                                    intent.putExtra("shareUrl", shareUrl);
                                    intent.putExtra("shareTitle", entiry.getShareTitle());
                                    intent.putExtra("isShareClose", entiry.getIsShareClose());
                                    intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
                                    intent.putExtra("type", "4");
                                    intent.putExtra("contentId", entiry.getId());
                                    // The tile's pay URL is passed under the "referer" key.
                                    intent.putExtra("referer",entiry.getPayUrl());
                                    getActivity().startActivity(intent);
                                    // Reports the service by its title and its original H5 URL,
                                    // not the URL with parameters added.
                                    ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());
                                }
                            }
                        }
                    }
                    // Runs after whichever keyword, mini-program or web route was taken, including
                    // the case where nothing was opened.
                    SaveLogsPresenter.getInstance().saveUserLogs(entiry.getId(), "click");
                }
            }
        });
    }

    /**
     * Requests the services configured for the fixed "group_work" position; the callback updates
     * the grid and stops the refresh indicator.
     */
    public void loadProgramSmallService(String serviceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("positionId", "group_work");
        map.put("serviceId", serviceId);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Only status "200" replaces the list; any other status keeps the items
                    // already shown.
                    if ("200".equals(object.getString("status"))) {
                        Gson gson = new Gson();
                        // The whole response object is mapped onto SmallServiceEntity, and its
                        // data list fills the adapter.
                        smallServiceEntity = gson.fromJson(object.toString(), new TypeToken<SmallServiceEntity>() {
                        }.getType());

                        // The list is cleared before the new items are added, so a refresh
                        // replaces the tiles instead of appending duplicates.
                        adapter.clearDatas();
                        adapter.addDatas((ArrayList) smallServiceEntity.data);
                        adapter.notifyDataSetChanged();
                        recycler_view.onRefreshComplete();
                    }
                } catch (Exception e) {
                    // A malformed reply or missing status is only printed; control falls through
                    // to the lines below.
                    e.printStackTrace();
                }
                // Reached on every success path, so the refresh indicator stops even when the
                // status was not "200" or parsing failed.
                adapter.notifyDataSetChanged();
                recycler_view.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
                // On a network failure the refresh indicator stops and the current tiles stay.
                recycler_view.onRefreshComplete();
            }
        };
        httpProxy.coreSmallPositionConfig(map, callback);
    }

    private void smallStartIntent(SmallServiceEntity.SmallEntiry entiry) {
        // Passes an empty string as the second argument and lets the shared utility choose the
        // destination from the entity.
        SmallIntentUtils.smallStartIntent(getActivity(), "", entiry);
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // When no listener is attached, the event is dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, so onButtonPressed
        // does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops events from reaching a host after it has detached.
        mListener = null;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // When offline, the user gets a message and the pull indicator is stopped at once, so no
        // request is sent.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
            return;
        }
        // Reuses the initial load, with an empty serviceId.
        loadProgramSmallService("");

    }

    /**
     * Left empty because the mode set in onViewCreated allows only pull-down.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * Optional callback for the hosting activity to receive interaction
     * events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the Uri it was given.
         */
        void onFragmentInteraction(Uri uri);
    }
}
