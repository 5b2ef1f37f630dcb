package com.galmera.dailynews.ui.ydmain;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.view.uiSuperPlayerView;
import java.util.HashSet;
import java.util.Set;

/**
 * Abstract adapter that maps each row to a layout by its item type and carries the column, tab and
 * search context used when binding rows.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    public SuperPlayerInterface superPlayerInterface;
    public void setUiSuperPlayerView(uiSuperPlayerView uiSuperPlayerView) {
        this.uiSuperPlayerView = uiSuperPlayerView;
    }

    private uiSuperPlayerView uiSuperPlayerView;
    private Colum mParam;
    private int searchType = 0;

    // 标签栏 ID
    private String tabId;

    // 栏目 ID
    private String columId;

    // 栏目名称
    private String columName;



    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setColumId(String columId) {
        this.columId = columId;
    }

    public void setColumName(String columName) {
        this.columName = columName;
        // Colors are read from preferences keyed by the column name, for example "TagColorConfig_"
        // plus the name; an unsaved key yields an empty string. Setting the name again reloads
        // both colors.
        this.tagColor =  SPUtils.get(App.getInstance().getActivity(),"TagColorConfig_" + columName,"").toString();
        this.textColor = SPUtils.get(App.getInstance().getActivity(),"TextColorConfig_" + columName,"").toString();
    }

    public void setSendColor(boolean sendColor) {
        this.sendColor = sendColor;
    }

    private String tagColor;
    private String textColor;
    private boolean sendColor;

    public void setColum(Colum colum) {
        this.mParam = colum;
    }

    public void setSuperPlayerInterface(SuperPlayerInterface superPlayerInterface) {
        this.superPlayerInterface = superPlayerInterface;
    }

    public interface SuperPlayerInterface {
        void setSuperPlayer(uiSuperPlayerView mSuperPlayerView, Rows item, int position);
        void volunteerFollow(String accountId, int followCount, int position);
    }



    private boolean search; // 搜索

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    @Override
    public int getDefItemViewType(int position) {
        // -255 is returned when the row is null or its item type was never registered through
        // addItemType, so unknown or missing data falls back to that view type instead of a
        // missing layout.
        int itemTypeId = -255;
        //获取当前实体类，判断是否为null 或 数据是否缺失。
        if(mData.get(position) != null){
            //获取实体中的ITEM类型
            int itemType = mData.get(position).getItemType();
            //判断请求的数据Item类型是否存在
            if(set_type.contains(itemType)){
                //如果存在，获取正常的layoutId
                itemTypeId = super.getDefItemViewType(position);
            }
        }

        return itemTypeId;
    }


    /**
     * Holds every item type registered through addItemType; getDefItemViewType checks membership
     * here, so a type added any other way is treated as unknown.
     */
    private Set<Integer> set_type = new HashSet<>();

    @Override
    public void addItemType(int type, int layoutResId) {
        //新增item layoutId的时候，。同步存储
        set_type.add(type);
        super.addItemType(type, layoutResId);
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
