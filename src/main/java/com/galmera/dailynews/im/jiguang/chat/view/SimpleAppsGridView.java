/*
 * Builds the "more" panel under the chat input as a four-column grid of text cells. Each
 * constructor picks a list of AppItem entries that pair a fixed flag number with a label, and init
 * shows them through an ArrayAdapter. A tap posts an ImageEvent carrying that item's flag on the
 * default EventBus, so whichever page is subscribed decides what the flag means. The panel keeps
 * no reference to that page.
 */
package com.galmera.dailynews.im.jiguang.chat.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.im.jiguang.chat.utils.event.ImageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入栏“更多”面板：点击某项时发出带该项编号的 ImageEvent，由当前页面处理
 */
public class SimpleAppsGridView extends RelativeLayout {

    /**
     * flag is the value sent in the ImageEvent; name is the label, returned by toString because
     * ArrayAdapter fills each cell with the item's toString.
     */
    private static class AppItem {
        final int flag;
        final String name;

        AppItem(int flag, String name) {
            this.flag = flag;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 直播/视频页用：图片，可选视频
     *
     * @param showVideo 是否有“视频”一项
     */
    public SimpleAppsGridView(Context context, boolean showVideo) {
        super(context);
        List<AppItem> items = new ArrayList<>();
        items.add(new AppItem(1, "图片"));
        if (showVideo) {
            // Flag 1 is always present and flag 5 only with showVideo, so false gives a single
            // cell.
            items.add(new AppItem(5, "视频"));
        }
        init(items);
    }

    /**
     * 聊天页用
     *
     * @param isSingle  是否单聊
     * @param isService 是否为客服/小编会话（只能发图片和照片）
     * @param groupType 未用到的群类型
     */
    public SimpleAppsGridView(Context context, boolean isSingle, boolean isService, String groupType) {
        super(context);
        List<AppItem> items = new ArrayList<>();
        items.add(new AppItem(1, "相册"));
        items.add(new AppItem(2, "拍照"));
        // A service chat gets only flags 1 and 2. A single non-service chat gets flags 1 to 4, one
        // row. A group chat gets nine cells, 1 to 4 and 8 to 12, laid out in rows of 4, 4 and 1.
        if (!isService) {
            items.add(new AppItem(3, "位置"));
            items.add(new AppItem(4, "文件"));
            if (!isSingle) {
                items.add(new AppItem(8, "请假"));
                items.add(new AppItem(9, "出差"));
                items.add(new AppItem(10, "外出"));
                items.add(new AppItem(11, "用车"));
                items.add(new AppItem(12, "用印"));
            }
        }
        init(items);
    }

    private void init(final List<AppItem> items) {
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new ArrayAdapter<AppItem>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills the TextView of simple_list_item_1 with the item's name;
                // only its gravity is changed.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                return tv;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to the adapter, so the order of items
                // decides which flag each cell sends.
                EventBus.getDefault().post(new ImageEvent(items.get(position).flag));
            }
        });
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
