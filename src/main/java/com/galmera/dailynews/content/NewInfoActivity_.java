package com.galmera.dailynews.content;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;

import java.util.List;

/**
 * The article detail opened for rows that use the new template (Rows.isModel()): NewInfoActivity
 * with the new template's list adapter, NewsDetailAdapter_.
 */
public class NewInfoActivity_ extends NewInfoActivity {

    @Override
    protected BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder> createAdapter(List<NewDetailMultiItemEntity> data) {
        NewsDetailAdapter_ detailAdapter = new NewsDetailAdapter_(data);
        detailAdapter.setActivity(this);
        return detailAdapter;
    }
}
