package com.galmera.dailynews.interfaces;

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     *释放监听
     * @param isNext 播放下对页面或上一页面,如果滑动很快,这里约定并不准
     */
    void onPageRelease(boolean isNext);

    /**
     * 选中监听
     * @param position 选中的position
     */
    void onPageSelected(int position, boolean isBottom);

}
