/*
 * Shows one column's list of service entries, fetched from the server and laid out in a grid.
 * getInstance starts it with three string extras. onCreate reads those extras, sets the title,
 * builds the grid (its column count depends on manaerId) and then calls loadDatas. loadDatas tags
 * each returned entry with an item type that also comes from manaerId, then appends the entries to
 * the adapter. Tapping an entry picks one destination in this order: an in-app location, a video
 * program page, a named service screen, or a web page with app parameters appended, where some
 * titles first show a confirmation popup.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有小程序tab的二级页面
 */
public class NewProgramListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2{


    /**
     * ButterKnife.bind in onCreate fills these three view fields through the generated binding
     * class. They are null before that call and after unbind.
     */
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mRefreshReylerView)
    PullToRefreshRecyclerView mRefreshReylerView;

    /**
     * Read from the launch intent in onCreate. manaerId picks both the grid column count and the
     * item type, columId is sent as columnId in the request and appended to web URLs, and name
     * becomes the title.
     */
    private String manaerId;
    private String columId;
    private String name;

    /**
     * Backing list handed to the adapter. addData appends to it, so each successful load adds
     * entries after any already shown.
     */
    private List<HomeMultiItemEntity>  datas = new ArrayList<>();
    /**
     * Created in initRecylerView; the load callback calls addData on it, so it must exist before
     * loadDatas runs.
     */
    private ListAdapter newTagListAdapter;


    /**
     * Packs the three values under the same extra keys that onCreate reads back, then starts the
     * activity from ctx.
     */
    public static void  getInstance(Context ctx,String manaerId,String columId,String name){

        Intent intent = new Intent(ctx, NewProgramListActivity.class);
        intent.putExtra("manaerId", manaerId);
        intent.putExtra("columId", columId);
        intent.putExtra("name", name);
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_program_list);
        // Must run before anything touches mTitleTv or mRefreshReylerView, which are null until
        // bound.
        ButterKnife.bind(this);

        // Without extras the three fields stay null, and a null manaerId gives a single-column
        // grid.
        if (getIntent() != null) {

            manaerId = getIntent().getStringExtra("manaerId");
            columId= getIntent().getStringExtra("columId");
            name= getIntent().getStringExtra("name");

            mTitleTv.setText(name);

        }


        // Order matters: the extras must be read before initRecylerView, which reads manaerId, and
        // the adapter must exist before loadDatas delivers data.
        initRecylerView();

        loadDatas();
    }

    /**
     * Shows a progress indicator, builds the query from login, location and version values, and
     * requests the column's entries. Both callbacks hide the indicator. A non-200 status, or an
     * exception while parsing, leaves the list unchanged; the exception is only printed.
     */
    private void loadDatas() {

        show(this);
        HashMap<String, String> params = new HashMap<String, String>();

        // An empty login user type is sent as "0".
        params.put("userType", StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType());
        params.put("latitude", String.valueOf(LocationUtils.latitudeValue));

        params.put("longitude", String.valueOf(LocationUtils.longitudeValue));
        // contentId is always sent as an empty string from this screen.
        params.put("contentId", "");

        params.put("deviceType", "1");
        params.put("columnId", columId);

        params.put("version", VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()));
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("nickname", LoginKeyUtil.getUserName());

        ResponsStringData callback = new ResponsStringData() {

            @Override
            public void success(String s) {
                // Hiding the indicator before parsing means it is cleared even when the JSON
                // handling below throws.
                cancel();
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("status");
                    // Only the string status "200" is handled; any other status adds nothing and
                    // does not complete the refresh.
                    if("200".equals(status)){
                        if(json.getJSONArray("data")==null&&json.getJSONArray("data").length()==0){
                            return;
                        }

                        Gson gson = new Gson();
                        // The whole response is parsed a second time with Gson into
                        // SmallServiceEntity, whose data list holds the entries.
                        SmallServiceEntity serviceEntity = gson.fromJson(json.toString(), new TypeToken<SmallServiceEntity>() {}.getType());

                        serviceEntity.setColumId(columId);


                        // Every entry gets the same type, because it depends only on manaerId. For
                        // example, "33" gives -3300, "32" gives -3200, and an empty, null or any
                        // other value leaves -3100. This mapping mirrors the column count in
                        // initRecylerView, so keep the two in step.
                        for(int index = 0;index<serviceEntity.data.size();index++){

                            int itemType = -3100;

                            if (StringUtils.isEmpty(manaerId)) {

                                itemType = -3100;
                            } else {
                                if (manaerId.equals("33")) {
                                    itemType = -3300;
                                } else if(manaerId.equals("32")){
                                    itemType = -3200;
                                }
                            }

                            serviceEntity.data.get(index).setItemType(itemType);
                        }

                        // The refresh indicator is completed only on this success path.
                        newTagListAdapter.addData(serviceEntity.data);
                        mRefreshReylerView.onRefreshComplete();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errMsg) {

                // A failure only hides the progress indicator; no message is shown and the list
                // keeps its entries.
                cancel();

            }

        };
        // The request goes through the inherited httpProxy, and one of the two callbacks runs when
        // it returns.
        httpProxy.getGetServiceSmallProgram(params, callback);
    }

    private void initRecylerView() {
        //设置刷新模式
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);

        // Column count follows manaerId: "33" gives 3, "32" gives 2, and empty, null or any other
        // value gives 1.
        int columnNum = 1;

        if (StringUtils.isEmpty(manaerId)) {
            columnNum = 1;
        } else {

            if (manaerId.equals("33")) {
                columnNum = 3;
            } else if(manaerId.equals("32")){
                columnNum = 2;
            }
        }

        mRefreshReylerView.getRefreshableView().setLayoutManager(new GridLayoutManager(this, columnNum));
        // The adapter is built over datas with the arguments shown, and its lazyRefresh hook is
        // left empty.
        newTagListAdapter = new ListAdapter(datas,false, "",null) {
            @Override
            public void lazyRefresh() {

            }
        };
        // The inflated empty layout is shown while the adapter has no entries, for example after a
        // failed or non-200 load.
        newTagListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty,null));
        mRefreshReylerView.getRefreshableView().setAdapter(newTagListAdapter);

        // Checks are tried in order and the first match wins: a non-empty locationUrl, then one of
        // two fixed keyword values, then whatever getServiceNameIntent handles. After those, only
        // authorityType "2" opens a web page; any other authority type does nothing.
        newTagListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a SmallEntiry, which holds while
                // loadDatas is the only source of data.
                SmallServiceEntity.SmallEntiry smallEntiry = (SmallServiceEntity.SmallEntiry)newTagListAdapter.getData().get(position) ;
                String url = smallEntiry.getH5Url();

                Log.i("tag","url = "+url);
                if(!StringUtils.isEmpty(smallEntiry.getLocationUrl())){

                    smallStartIntent(smallEntiry);

                }else if(!StringUtils.isEmpty(smallEntiry.getKeyWords()) && (smallEntiry.getKeyWords().equals("电台")||smallEntiry.getKeyWords().equals("电视"))){

                    // The video screen receives the share URL (not the H5 URL), together with the
                    // title and keyword.
                    VideoProgramActivity.getInstance(NewProgramListActivity.this, smallEntiry.getShareUrl(), smallEntiry.getTitle(),smallEntiry.getKeyWords());

                }else if(!UiNavigateUtil.getServiceNameIntent(NewProgramListActivity.this, smallEntiry.getH5Url(), ""+smallEntiry.getId(), smallEntiry.getTitle(), columId, (smallEntiry.getLocationParamMap()!=null?smallEntiry.getLocationParamMap().getManaerId():""),"")){

                    // Reached only when getServiceNameIntent returns false. It is passed the param
                    // map's manaerId, or "" when the entry has no param map.
                    if ("2".equals(smallEntiry.getAuthorityType())) {
                        String h5Url = smallEntiry.getH5Url();
                        if (!StringUtils.isEmpty(h5Url)) {
                            if (h5Url.contains("?")) {
                                h5Url = h5Url + "&open=app"
                                        + "&userId=" + LoginKeyUtil.getBizUserId()
                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                        + "&columId=" + columId
                                        + "&deviceType=" + "1"
                                        + "&contentId=" + smallEntiry.getId()
                                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                        + "&latitude=" +String.valueOf(LocationUtils.latitudeValue)
                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType())
                                        + "&nickname=" + LoginKeyUtil.getUserName()
                                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                        + "&centerId=" + HttpRequest.getCenterId()
                                        + "&areaId=" + HttpRequest.getAreaId()
                                        + "&paramJson=" + HttpRequest.getParamJson();
                            } else {
                                // Both branches append the same fourteen parameters and differ
                                // only in the separator before open=app, so an edit to one must be
                                // mirrored in the other.
                                h5Url = h5Url + "?open=app"
                                        + "&userId=" + LoginKeyUtil.getBizUserId()
                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                        + "&columId=" + columId
                                        + "&deviceType=" + "1"
                                        + "&contentId=" + smallEntiry.getId()
                                        + "&longitude=" + String.valueOf(LocationUtils.longitudeValue)
                                        + "&latitude=" + String.valueOf(LocationUtils.latitudeValue)
                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType())
                                        + "&nickname=" + LoginKeyUtil.getUserName()
                                        + "&userPhone=" + LoginKeyUtil.getUserMobile()
                                        + "&centerId=" + HttpRequest.getCenterId()
                                        + "&areaId=" + HttpRequest.getAreaId()
                                        + "&paramJson=" + HttpRequest.getParamJson();
                            }
                        }


                        // The share URL gets the same parameter set except the user's name,
                        // phone and location. An empty share URL is passed on
                        // unchanged.
                        String shareUrl = smallEntiry.getShareUrl();

                        if (!StringUtils.isEmpty(shareUrl)) {
                            if (shareUrl.contains("?")) {
                                shareUrl = shareUrl + "&open=app"
                                        + "&userId=" + LoginKeyUtil.getBizUserId()
                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                        + "&columId=" + columId
                                        + "&deviceType=" + "1"
                                        + "&contentId=" + smallEntiry.getId()
                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType())
                                        + "&centerId=" + HttpRequest.getCenterId()
                                        + "&areaId=" + HttpRequest.getAreaId()
                                        + "&paramJson=" + HttpRequest.getParamJson();
                            } else {
                                // Both share-URL branches append the same ten parameters; keep
                                // them identical apart from the leading separator.
                                shareUrl = shareUrl + "?open=app"
                                        + "&userId=" + LoginKeyUtil.getBizUserId()
                                        + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext())
                                        + "&columId=" + columId
                                        + "&deviceType=" + "1"
                                        + "&contentId=" + smallEntiry.getId()
                                        + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType())?"0":LoginKeyUtil.getLoginUserType())
                                        + "&centerId=" + HttpRequest.getCenterId()
                                        + "&areaId=" + HttpRequest.getAreaId()
                                        + "&paramJson=" + HttpRequest.getParamJson();
                            }
                        }

                        // Four fixed titles first go through the confirmation popup, whose OK
                        // button logs and opens the same page as the else branch. Every other
                        // title opens the page directly.
                        if("找组织".equals(smallEntiry.getTitle()) || "缴党费".equals(smallEntiry.getTitle()) || "E支部".equals(smallEntiry.getTitle()) || "志愿活动".equals(smallEntiry.getTitle())){
                            showWebviewPop(mRefreshReylerView,"您所使用的功能目前正在公测中，是否继续使用？",h5Url,shareUrl,smallEntiry,columId);
                        }else{
                            // The direct path logs the visit with the same fixed arguments that
                            // the popup's OK handler uses.
                            new AddSmallLogUtil().addSmallLog(smallEntiry.getId(), smallEntiry.getTitle(), columId, "", "4", "1");

                            Intent intent = new Intent(NewProgramListActivity.this, SimpleWebActivity.class);
                            intent.putExtra("title", smallEntiry.getTitle());
                            intent.putExtra("url", h5Url);
                            intent.putExtra("shareUrl", shareUrl);
                            intent.putExtra("shareTitle", smallEntiry.getShareTitle());
                            intent.putExtra("isShareClose", smallEntiry.getIsShareClose());
                            intent.putExtra("shareImgUrl", smallEntiry.getShareImgUrl());
                            intent.putExtra("type", "4");
                            intent.putExtra("contentId", smallEntiry.getId());
                            // The entry's pay URL travels under the "referer" key.
                            intent.putExtra("referer", smallEntiry.getPayUrl());
                            startActivity(intent);
                            // The report uses the raw H5 URL, not the one with parameters
                            // appended.
                            ReportActionUtils.gotoService(smallEntiry.getTitle(),smallEntiry.getH5Url());
                        }
                    }
                }
            }

        });
    }

    /**
     * Dispatches on the locationUrl string. An unmatched value does nothing, and any exception is
     * swallowed without a message. Every branch except hotRank does nothing when the param map is
     * null. The columnPage branch starts no activity; it only posts an EventBus event carrying the
     * param map's id.
     */
    private void smallStartIntent(SmallServiceEntity.SmallEntiry smallEntiry){

        try {
            if("columnPage".equals(smallEntiry.getLocationUrl())){
                if(smallEntiry.getLocationParamMap()!=null){
                    EventBussBean bussBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                    bussBean.setMessage(smallEntiry.getLocationParamMap().getId());
                    EventBus.getDefault().post(bussBean);
                }
            }else if("tag".equals(smallEntiry.getLocationUrl())){
                if(smallEntiry.getLocationParamMap()!=null){
                    Intent intent = new Intent(NewProgramListActivity.this,TagListActivity.class);
                    intent.putExtra("columnId", smallEntiry.getLocationParamMap().getColumnId());
                    // The tag list is opened with an empty title and isTagToColumn set to "1".
                    intent.putExtra("title", "");
                    intent.putExtra("id", smallEntiry.getLocationParamMap().getTagId());
                    intent.putExtra("isTagToColumn","1");
                    startActivity(intent);
                }

            }else if("contentDetailPage".equals(smallEntiry.getLocationUrl())){
                if(smallEntiry.getLocationParamMap()!=null){
                    Intent intent = new Intent(NewProgramListActivity.this,NewInfoActivity.class);

                    intent.putExtra("ID", smallEntiry.getLocationParamMap().getId());
                    intent.putExtra("COLUMNID", smallEntiry.getLocationParamMap().getColumnId());
                    startActivity(intent);
                }

            }else if("specia".equals(smallEntiry.getLocationUrl())){
                if(smallEntiry.getLocationParamMap()!=null) {
                    UiNavigateUtil.startSpecialHomeActivity(NewProgramListActivity.this, smallEntiry.getLocationParamMap().getColumnId(), smallEntiry.getLocationParamMap().getId(),"");
                }

            }else if("hotRank".equals(smallEntiry.getLocationUrl())){
                // This local variable shadows the columId field. It falls back to "" when the
                // param map or its column id is missing.
                String columId = "";
                if(smallEntiry.getLocationParamMap()!=null && !StringUtils.isEmpty(smallEntiry.getLocationParamMap().getColumnId())){
                    columId = smallEntiry.getLocationParamMap().getColumnId();
                }
                NewHotListActivity.getInstance(this,columId,smallEntiry.getTitle());
            }else if("wxprograme".equals(smallEntiry.getLocationUrl())){
                if(smallEntiry.getLocationParamMap()!=null){
                    // Opens only when wxId is non-empty; wxPath is passed as it is, even if empty.
                    if(!StringUtils.isEmpty(smallEntiry.getLocationParamMap().getWxId())){
                        WXAppletsUtils.openWXApplets(this,smallEntiry.getLocationParamMap().getWxId(),smallEntiry.getLocationParamMap().getWxPath());
                    }

                }
            }

        }catch (Exception e){

        }
    }



    /**
     * 开启webview前的提示框
     *
     * @param parentView
     */
    private void showWebviewPop(View parentView ,String msg, String url, String shareUrl, SmallServiceEntity.SmallEntiry small,String columnId) {
        // The popup fills the parent and is focusable, so it takes touches and the back key until
        // one of its two buttons dismisses it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_network_tips, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        contentView.findViewById(R.id.close_view);

        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);

        // 设置popwindow的按键监听事件
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // OK logs the visit and starts SimpleWebActivity with the already parameterized url and
        // shareUrl. It dismisses the popup only after starting the activity.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddSmallLogUtil().addSmallLog(small.getId(), small.getTitle(), columnId, "", "4", "1");

                Intent intent = new Intent(NewProgramListActivity.this, SimpleWebActivity.class);
                intent.putExtra("title", small.getTitle());
                intent.putExtra("url", url);
                intent.putExtra("shareUrl", shareUrl);
                intent.putExtra("shareTitle", small.getShareTitle());
                intent.putExtra("isShareClose", small.getIsShareClose());
                intent.putExtra("shareImgUrl", small.getShareImgUrl());
                intent.putExtra("type", "4");
                intent.putExtra("contentId", small.getId());
                intent.putExtra("referer", small.getPayUrl());
                startActivity(intent);
                ReportActionUtils.gotoService(small.getTitle(),small.getH5Url());
                popupWindow.dismiss();
            }

        });
        // Anchored at the bottom of parentView's window; because it is full size, it covers the
        // whole screen.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * With no network it shows a toast and returns, leaving the refresh indicator running.
     * Otherwise it completes the indicator at once and reloads, which appends the fetched entries
     * again.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        NetWorkUtil.NetworkType netWorkType = NetWorkUtil.getNetStatus(this);
        if(netWorkType == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            return;
        }
        refreshView.onRefreshComplete();
        loadDatas();
    }

    /**
     * Behaves the same as the pull-down handler.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        NetWorkUtil.NetworkType netWorkType = NetWorkUtil.getNetStatus(this);
        if (netWorkType == NetWorkUtil.NetworkType.NONE){
            ToastUtil.show("暂无网络访问，请检查网络");
            return;
        }
        refreshView.onRefreshComplete();
        loadDatas();
    }


    /**
     * The back row is the only bound click, and it finishes the activity.
     */
    @OnClick(R.id.mBackLL)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mBackLL:
                this.finish();
                break;
        }
    }
}
