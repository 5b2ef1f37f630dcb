/*
 * Shows one video from an album, or from a column's related content, with a player at the top, a
 * horizontal strip of album entries and a vertical list below. onCreate binds views, gives fields
 * defaults in initVariable, and reads the intent in initData. initData picks albumId from the
 * passed Rows and starts one of two request chains, and each network callback refills lookList or
 * oldList and redraws through refreshHead, refreshAlbum, refreshOldAlbum or refreshLike. The
 * shared rows field holds the item now playing and is overwritten by callbacks and clicks. onPause
 * saves the position and releases the player, and onResume replays rows' URL and seeks back.
 */
package com.galmera.dailynews.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.RecordBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveAlbumActivity extends BasicActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;
    @BindView(R.id.item_superplayer)
    RelativeLayout item_superplayer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_see_num_time)
    TextView tv_see_num_time;
    @BindView(R.id.img_see_loge)
    ImageView img_see_loge;
    @BindView(R.id.tv_title_album_look)
    TextView tv_title_album_look;
    @BindView(R.id.recycler_album_look)
    RecyclerView recycler_album_look;
    @BindView(R.id.tv_title_album_old)
    TextView tv_title_album_old;
    @BindView(R.id.recycler_album_old)
    RecyclerView recycler_album_old;

    /**
     * Column from the intent; used for the related-content request when albumId is "-1", and
     * forwarded unchanged whenever this screen relaunches itself.
     */
    private String                      columnId;
    /**
     * The item currently playing. refreshHead, onResume and the click handlers read its file path,
     * and callbacks and clicks overwrite its fields in place.
     */
    private Rows                        rows;
    /**
     * Set only in initData. "-1" selects related-content mode (getLikeContent into the lower
     * list), and any other value selects album mode (findPage and getContentByAlbumId).
     */
    private String 						albumId;
    /**
     * View count shown in the header; stays "0" until findPage reads a seeCount.
     */
    private String 						see;
    private String  					time;
    /**
     * lookList feeds the horizontal strip and oldList the vertical list. Both are created in
     * initVariable and afterwards only cleared and refilled, never reassigned, so the adapters
     * built on them are refreshed with notifyDataSetChanged.
     */
    private List<RecordBean> lookList;
    private List<RecordBean> oldList;
    private TvAlbumlookListAdapter lookListAdapter ;
    private TvAlbumoldListAdapter oldListAdapter;

    /**
     * Position saved in onPause for onResume to seek to; 0 means there is nothing to restore.
     */
    private float currentPlaybackTime;
    private uiSuperPlayerView uiSuperPlayerView;
    /**
     * Every player view refreshHead has shown; each refreshHead call resets all of them before
     * showing the current one.
     */
    private List<uiSuperPlayerView> playerViewsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_album);
        StatusBarUtil.setColor(LiveAlbumActivity.this, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        initVariable();
        initView();
        initData();
    }

    /**
     * Gives every field a non-null default so that refreshUI in initData can run before any
     * response has arrived.
     */
    private void initVariable() {
        columnId = "";
        rows = new Rows();
        albumId = "";
        see = "0";
        time = "";
        currentPlaybackTime = 0;
        uiSuperPlayerView = new uiSuperPlayerView(this);
        playerViewsList = new ArrayList<>();
        lookList = new ArrayList<>();
        oldList = new ArrayList<>();
    }

    private void initView() {

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            columnId = intent.getStringExtra("columnId");
            // rows is replaced only when the extra really is a Rows. Otherwise the defaults stay,
            // albumId stays "", and the album request below is sent with that empty id.
            if (intent.getSerializableExtra("rows") instanceof Rows) {
                rows = (Rows) intent.getSerializableExtra("rows");
                // Type "9" switches to related-content mode. Type "7" takes the album id from the
                // row's columnId, which refreshOldAlbum sets before relaunching. Any other type
                // uses the row's own id.
                if ("9".equals(rows.getType())) {
                    albumId = "-1";
                } else if ("7".equals(rows.getType())) {
                    albumId = rows.getColumnId();
                } else {
                    albumId = rows.getId();
                }

            }
        }
        // A null or "-1" id goes straight to refreshData. Otherwise getAlbumContent first loads
        // the album so it can pick the item to play, and then calls refreshData itself. A null id
        // reaches findPage and getContentByAlbumId as null, because refreshData only tests for
        // "-1".
        if (albumId == null || "-1".equals(albumId)) {
            refreshData();
        } else {
            getAlbumContent(HttpRequest.getAreaId(), albumId);
        }
        // Draws every section with what is known now; each request callback redraws its own
        // section again later.
        refreshUI();
    }

    private void refreshData() {
        if ("-1".equals(albumId)) {
            getLikeContent(HttpRequest.getAreaId(), columnId);
        } else {
            findPage(albumId, rows.getId());
            getContentByAlbumId(albumId, HttpRequest.getAreaId(), rows.getId());
        }
    }

    /**
     * Loads page 1 (10 records) of the album. Unless the row arrived with type "7", which already
     * names the chosen item, the first record becomes the current item and its view is counted.
     * refreshData runs only when records exist, so an empty album never requests the two lists.
     */
    public void getAlbumContent(String areaId, final String albumId){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    if ("200".equals(status) ){
                        Gson gson = new Gson();
                        JSONObject obj = jsonObject.optJSONObject("data");
                        String json = obj.optString("records");
                        List<RecordBean> list = gson.fromJson(json
                                , new TypeToken<List<RecordBean>>() {
                                }.getType());
                        if (list!=null&&list.size()>0){
                            if (!"7".equals(rows.getType())){
                                RecordBean item = list.get(0);
                                rows.setTitleFilePath(item.getSourceUrl());
                                rows.setTitle(item.getTitle());
                                rows.setId(item.getId());
                                rows.setVideoCover(item.getCoverUrl());
                                countSeeLogAdd(item.getId());
                            }
                            refreshData();
                        }
                        // Runs on every status-200 reply, even an empty one, so the header
                        // reflects rows as it now stands.
                        refreshHead();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String str) {

            }
        };
        HashMap<String, String> rqParameters = new HashMap<>();
        rqParameters.put("areaId", areaId);
        rqParameters.put("albumId", albumId);
        rqParameters.put("pageNo", "1");
        rqParameters.put("pageSize", "10");
        httpProxy.getContentPageByAlbum(rqParameters, responsStringData);
    }

    /**
     * Fetches the album entries around contentId for the horizontal strip, and takes the view
     * count and creation date from the first element of the data array.
     */
    public void findPage(String albumId, String contentId){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    if ("200".equals(status)){
                        Gson gson = new Gson();
                        String json = jsonObject.optString("data");
                        List<RecordBean> list = gson.fromJson(json
                                , new TypeToken<List<RecordBean>>() {}.getType());
                        lookList.clear();
                        if (list!=null&&list.size()>0){
                            // completed items go to the front
                            for (RecordBean item : list) {
                                // Inserting at index 0 reverses the order of completed items. For
                                // A(true), B(false), C(true), the list grows from [A] to [A, B] to
                                // [C, A, B].
                                if ("true".equals(item.getComplete())) {
                                    lookList.add(0, item);
                                } else {
                                    lookList.add(item);
                                }
                            }
                            JSONObject data = (JSONObject) jsonObject.optJSONArray("data").get(0);
                            JSONObject behavior = ((JSONObject) jsonObject.optJSONArray("data").get(0))
                                    .optJSONObject("behavior");
                            if (behavior != null) {
                                // When the first element has no behavior object, the previous
                                // count is kept.
                                see = behavior.optString("seeCount");
                            }
                            // Keeps the first ten characters of createDate and swaps "-" for ".",
                            // so yyyy-MM-dd becomes yyyy.MM.dd. A shorter or missing date throws
                            // inside this inner try, which leaves time unchanged without losing
                            // the list or the count.
                            try{
                                time = ((JSONObject) jsonObject.optJSONArray("data").get(0))
                                        .optString("createDate").substring(0,10).replaceAll("-",".");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        refreshHead();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try, so the strip is redrawn even when the status is not 200 or
                // parsing fails.
                refreshAlbum();
            }
            @Override
            public void failure(String str) {
                ToastUtil.show(str);
            }
        };
        HashMap<String, String> rqParameters = new HashMap<>();
        rqParameters.put("albumId", albumId);
        rqParameters.put("contentId", contentId);
        httpProxy.findPage(rqParameters, responsStringData);
    }
    /**
     * Fills oldList with page 1 (10 records) of the album's content for the vertical list.
     * refreshOldAlbum follows the try for the same reason as in findPage.
     */
    public void getContentByAlbumId(String albumId, String areaId, String contentId){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    if ("200".equals(status) ){
                        JSONObject obj = jsonObject.optJSONObject("data");
                        String json = obj.optString("records");
                        Gson gson = new Gson();
                        List<RecordBean> list = gson.fromJson(json
                                , new TypeToken<List<RecordBean>>() {
                                }.getType());
                        oldList.clear();
                        if (list!=null&&list.size()>0){
                            oldList.addAll(list);
                        }
                        refreshHead();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                refreshOldAlbum();
            }

            @Override
            public void failure(String str) {
                ToastUtil.show(str);
            }
        };
        HashMap<String, String> rqParameters = new HashMap<>();
        rqParameters.put("albumId", albumId);
        rqParameters.put("areaId", areaId);
        rqParameters.put("contentId", contentId);
        rqParameters.put("pageNo", "1");
        rqParameters.put("pageSize", "10");
        httpProxy.getContentByAlbumId(rqParameters, responsStringData);
    }
    /**
     * Related-content mode fills oldList with page 1 of the column's content and redraws it
     * through refreshLike, which uses its own label and click handling. Unlike the album requests,
     * a failure or non-200 reply redraws nothing and shows no toast.
     */
    public void getLikeContent(String areaId, String columnId){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    if ("200".equals(status) ){
                        Gson gson = new Gson();
                        JSONObject obj = jsonObject.optJSONObject("data");
                        String json = obj.optString("records");
                        oldList.clear();
                        List<RecordBean> list = gson.fromJson(json
                                , new TypeToken<List<RecordBean>>() {}.getType());
                        if (list!=null&&list.size()>0){
                            oldList.addAll(list);
                        }
                        refreshLike();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String str) {

            }
        };
        HashMap<String, String> rqParameters = new HashMap<>();
        rqParameters.put("areaId", areaId);
        rqParameters.put("columnId", columnId);
        rqParameters.put("pageNo", "1");
        rqParameters.put("pageSize", "10");
        httpProxy.getContentPage(rqParameters, responsStringData);
    }

    /**
     * Each list hides itself when empty, and the header is left untouched until rows has a file
     * path.
     */
    private void refreshUI(){
        refreshHead();
        refreshAlbum();
        refreshOldAlbum();
    }

    /**
     * Acts only when the current row has a non-empty file path, so calls made before any item is
     * known change nothing.
     */
    private void refreshHead(){
        if (rows!=null &&rows.getTitleFilePath() != null && !"".equals(rows.getTitleFilePath())) {
            tv_title_top.setText(rows.getTitle());
            tv_title.setText(rows.getTitle());
            tv_see_num_time.setText(see + "人次观看");

            final SuperPlayerModel model = new SuperPlayerModel();
            model.imgUrl = "";
            model.url = rows.getTitleFilePath();
            if (uiSuperPlayerView==null){
                uiSuperPlayerView = new uiSuperPlayerView(this);
            }
            // Stops every player view shown before, so only the current one plays.
            if (playerViewsList!=null && playerViewsList.size()>0){
                for (int i = 0; i < playerViewsList.size(); i++) {
                    playerViewsList.get(i).resetPlayer();
                }
            }
            playerViewsList.add(uiSuperPlayerView);
            uiSuperPlayerView.setActivity(this);
            uiSuperPlayerView.setContext(this);
            uiSuperPlayerView.resetPlayer();
            uiSuperPlayerView.mVodControllerSmall.iv_back.setVisibility(View.GONE);
            // Attaching and playing are posted 500 ms later. refreshHead can run several times
            // from different callbacks, and each run posts its own task. Every task clears the
            // container first, so the container ends up holding the player once, playing the URL
            // captured in that task's final model.
            item_superplayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewParent parent = uiSuperPlayerView.getParent();
                    // Android refuses to add a view that already has a parent, so the player is
                    // detached first.
                    if (parent != null) {
                        ((ViewGroup)parent).removeView(uiSuperPlayerView);
                    }
                    item_superplayer.removeAllViews();
                    item_superplayer.addView(uiSuperPlayerView);
                    uiSuperPlayerView.setRows(rows);
                    uiSuperPlayerView.playWithModel(model);
                }
            },500);

            // Fullscreen is opened with the rows object current at click time.
            uiSuperPlayerView.mVodControllerSmall.mIvFullScreen.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            uiSuperPlayerView.setFullscreen(rows, false);
                        }
                    });
        }
    }

    /**
     * Shows the strip only when lookList has entries. The adapter and its click listener are
     * created on the first non-empty call, and later calls only notify it.
     */
    private void refreshAlbum(){
        if (lookList==null || lookList.size()==0){
            tv_title_album_look.setVisibility(View.GONE);
            recycler_album_look.setVisibility(View.GONE);
        }else {
            tv_title_album_look.setText(getResources().getString(R.string.text_live_detail_album_look));
            tv_title_album_look.setVisibility(View.VISIBLE);
            recycler_album_look.setVisibility(View.VISIBLE);

            if(lookListAdapter==null){
                lookListAdapter = new TvAlbumlookListAdapter(this,lookList);
                lookListAdapter.setListener(new TvAlbumlookListAdapter.OnItemClickListener() {

                    // A click switches the current item in place and replays it here through
                    // refreshHead, counting the view, without leaving the screen.
                    @Override
                    public void OnItemClick(RecordBean item) {
                        rows.setTitleFilePath(item.getSourceUrl());
                        rows.setTitle(item.getTitle());
                        rows.setId(item.getId());
                        rows.setVideoCover(item.getCoverUrl());
                        countSeeLogAdd(item.getId());
                        refreshHead();
                    }
                });
                recycler_album_look.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recycler_album_look.setAdapter(lookListAdapter);
            }else {
                // RecyclerView throws if notifyDataSetChanged is called while it is computing a
                // layout, so in that case the notify is posted to run after the layout pass.
                if (recycler_album_look.isComputingLayout()){
                    recycler_album_look.post(new Runnable() {
                        @Override
                        public void run() {
                            lookListAdapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    lookListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Same show, hide and adapter handling as refreshAlbum, applied to the album's vertical list.
     */
    private void refreshOldAlbum(){
        if (oldList==null || oldList.size()==0){
            tv_title_album_old.setVisibility(View.GONE);
            recycler_album_old.setVisibility(View.GONE);
        }else {
            tv_title_album_old.setText(getResources().getString(R.string.text_live_detail_album_old));
            tv_title_album_old.setVisibility(View.VISIBLE);
            recycler_album_old.setVisibility(View.VISIBLE);

            if(oldListAdapter==null){
                oldListAdapter = new TvAlbumoldListAdapter(this,oldList);
                oldListAdapter.setListener(new TvAlbumoldListAdapter.OnItemClickListener() {
                    // Instead of replaying, a click relaunches this activity for the chosen item.
                    // Type "7" and columnId set to the current albumId make the new instance load
                    // the same album and keep this item rather than the album's first record.
                    @Override
                    public void OnItemClick(RecordBean item) {
                        rows.setTitleFilePath(item.getSourceUrl());
                        rows.setTitle(item.getTitle());
                        rows.setId(item.getId());
                        rows.setVideoCover(item.getCoverUrl());
                        rows.setType("7");
                        rows.setColumnId(albumId);
                        countSeeLogAdd(item.getId());
                        UiNavigateUtil.startLiveAlbumActivity(LiveAlbumActivity.this, columnId, rows);
                        finish();
                    }
                });
                recycler_album_old.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recycler_album_old.setAdapter(oldListAdapter);
            }else {
                if (recycler_album_old.isComputingLayout()){
                    recycler_album_old.post(new Runnable() {
                        @Override
                        public void run() {
                            oldListAdapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    oldListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * oldListAdapter is shared with refreshOldAlbum, and its click listener is fixed by whichever
     * method first creates it with a non-empty list. Because albumId decides which request fills
     * oldList, one screen reaches only one of the two.
     */
    private void refreshLike(){
        if (oldList==null || oldList.size()==0){
            tv_title_album_old.setVisibility(View.GONE);
            recycler_album_old.setVisibility(View.GONE);
        }else {
            tv_title_album_old.setText(getResources().getString(R.string.text_live_detail_album_like));
            tv_title_album_old.setVisibility(View.VISIBLE);
            recycler_album_old.setVisibility(View.VISIBLE);

            if(oldListAdapter==null){
                oldListAdapter = new TvAlbumoldListAdapter(this,oldList);
                oldListAdapter.setListener(new TvAlbumoldListAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(RecordBean item) {
                        // Builds a fresh Rows of type "9", so the relaunched screen starts again
                        // in related-content mode for the chosen item. Unlike the album lists, no
                        // view is counted here.
                        if (item!=null){
                            Rows rows = new Rows();
                            rows.setTitleFilePath(item.getSourceUrl());
                            rows.setTitle(item.getTitle());
                            rows.setId(item.getId());
                            rows.setVideoCover(item.getCoverUrl());
                            rows.setType("9");
                            UiNavigateUtil.startLiveAlbumActivity(LiveAlbumActivity.this, columnId, rows);
                            finish();
                        }
                    }
                });
                recycler_album_old.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recycler_album_old.setAdapter(oldListAdapter);
            }else {
                if (recycler_album_old.isComputingLayout()){
                    recycler_album_old.post(new Runnable() {
                        @Override
                        public void run() {
                            oldListAdapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    oldListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reports one view of the item with this id; both callbacks are empty, so the result and any
     * failure are ignored.
     */
    public void countSeeLogAdd(String id){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
            }
            @Override
            public void failure(String str) {
            }
        };
        HashMap<String, String> rqParameters = new HashMap<>();
        rqParameters.put("id", id);
        httpProxy.countSeeLogAdd(rqParameters, responsStringData);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (uiSuperPlayerView!=null){
            // The position is read before the player is paused, released and reset, so onResume
            // can seek back to it.
            currentPlaybackTime = uiSuperPlayerView.getCurrentPlaybackTime();
            uiSuperPlayerView.pauseVideo();
            uiSuperPlayerView.release();
            uiSuperPlayerView.resetPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the current row's URL. The saved position is applied once and then cleared, so
        // a later resume without a new pause does not seek again.
        if (uiSuperPlayerView!=null){
            SuperPlayerModel model = new SuperPlayerModel();
            model.imgUrl = "";
            model.url = rows.getTitleFilePath();
            uiSuperPlayerView.playWithModel(model);
            if (currentPlaybackTime!=0){
                uiSuperPlayerView.seekPlay(currentPlaybackTime);
                currentPlaybackTime=0;
            }
        }
    }

}
