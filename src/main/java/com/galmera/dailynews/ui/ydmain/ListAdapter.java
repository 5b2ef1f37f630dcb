package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.view.uiSuperPlayerView;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstract multi-type list adapter: each row's view type comes from its HomeMultiItemEntity, so
 * every type used must be registered with a layout before rows of that type are bound.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface{
    private String CSS_CIRCLE = "朋友圈";
    private Fragment fragment;
    private boolean search;
    private int dayNum = 3;
    private OnLiveInterface onLiveClick;
    private List<uiSuperPlayerView> playerViewsList;

    private int mine;
    private Activity activity;
    public ListAdapter.SuperPlayerInterface superPlayerInterface;
    //播放器
    private uiSuperPlayerView uiSuperPlayerView;

    /**
     * Final and assigned in no initializer here, so every constructor must set it exactly once or
     * the class will not compile.
     */
    private final boolean model;

    //搜索分类
     private int searchType = 0;

    private CommonPresenter commonPresenter;

    private String columId;
    private String columName;
    private String banner;
    private String tagColor;
    private boolean sendColor;
    private String textColor;
    private String cssTemplateName;
    private String tabId;
    protected HttpProxy httpProxy;
    /**
     * A set, so each integer is held once no matter how often it is added.
     */
    private Set<Integer> set_type = new HashSet<>();
    /**
     * Null until a listener is supplied; callers must check before invoking onclick.
     */
    private onLabelClickListener onLabelClickListener = null;


    public interface onLabelClickListener{
        void onclick(HomeMultiItemEntity homeMultiItemEntity, LinearLayout linearLayout, View v);
    }

    public interface OnLiveInterface {
        void clickLive(LiveBean liveBean);
    }

    public interface SuperPlayerInterface {
        /**
         * Receives the player view together with the row it plays and a type code, so the host can
         * keep a single active player.
         */
        void setSuperPlayer(uiSuperPlayerView superPlayerInterface, Rows liveBean, int type);
        void volunteerFollow(String type, int action,int index);
    }

    private Colum mParam;

    public interface OnMoreClick {
        void clickMore(int type);
    }

    private OnMoreClick onMoreClick;


    /**
     * Icon order is icon_service 1, 2, 4, 3, then 5 to 8; picking by index follows this order, and
     * indexes past 7 are out of range.
     */
    private int[] backgrounds = {
            R.mipmap.icon_service1, R.mipmap.icon_service2, R.mipmap.icon_service4, R.mipmap.icon_service3,
            R.mipmap.icon_service5, R.mipmap.icon_service6, R.mipmap.icon_service7, R.mipmap.icon_service8,
    };

    public interface VideoPlayInterface {
        void setVideoPlayer(StandardGSYVideoPlayer videoPlayer);
    }

    VideoPlayInterface videoPlayInterface;

    private boolean expand = false;
    boolean click = true;


}
