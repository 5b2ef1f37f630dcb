/*
 * Shows each newspaper edition page as an image with tappable article regions, and opens the
 * detail page of the article that is tapped. Only item type 20000 is registered, mapped to
 * item_read_newspaper, and convert casts such entities to EditionBean. On each bind, fillItem
 * loads the page image and attaches a fresh DrawRectangleView with the edition's coordinates and
 * articles. This adapter is that view's press listener, so taps come back through onIndexPressed.
 */
package com.galmera.dailynews.newspaper.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.entity.CoordinateBean;
import com.galmera.dailynews.newspaper.entity.EditionBean;
import com.galmera.dailynews.newspaper.entity.PressBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.view.DrawRectangleView;

import java.util.List;

public class ListReadNewsAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>
        implements DrawRectangleView.onIndexPressedListener {

    private Activity activity;
    public ListReadNewsAdapter(List<HomeMultiItemEntity> data, Activity _activity) {
        super(data);
        activity = _activity;
        addItemType(20000, R.layout.item_read_newspaper);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity entity) {
        // Entities of any other item type get nothing filled in.
        switch (entity.getItemType()) {
            case 20000:
                fillItem(helper, (EditionBean) entity);
                break;
        }
    }


    private void fillItem(BaseViewHolder holder, EditionBean model) {
        ImageView img_url = holder.getView(R.id.img_news);
        RelativeLayout rl_news = holder.getView(R.id.rl_news);
        GlideUtil.with(model.getLayoutImage(), img_url);
        // A recycled holder still carries the overlay of the edition it showed before, so old
        // DrawRectangleViews are removed first. The loop counts down so that each removal does not
        // shift the indices it has yet to check.
        for (int i = rl_news.getChildCount() - 1; i >= 0; i--) {
            if (rl_news.getChildAt(i) instanceof DrawRectangleView) {
                rl_news.removeViewAt(i);
            }
        }
        DrawRectangleView rectangleView = new DrawRectangleView(activity);
        rectangleView.setmOnIndexPressedListener(this);
        rectangleView.setmIndexDatas(model.getCoordinate(), model.getList());
        rl_news.addView(rectangleView);
    }


    @Override
    public void onMotionEventEnd() {

    }

    //点击下标新闻数据
    @Override
    public void onIndexPressed(int TYPE, List<CoordinateBean> coordinate, PressBean model) {
        // A tapped region opens the detail page of the pressed article. TYPE and coordinate are
        // not used here.
        UiNavigateUtil.startNewDetailActivity(activity,"",model.getPaper_content_id());
    }
}
