package com.galmera.dailynews.audit;

/**
 * <p>描述：定义的首页item对应类型
 *
 */
public interface HomeItemTypeEntity extends HomeEntity {
	/**
	 * Several constants share values: item_1 and item_content_1 are both 1, item_2 and
	 * item_content_3 are both 2, item_3 and item_content_2 are both 3.
	 */
	int item_000         = 0;//仅仅针对线索： 首页线索后面为空（基于greenDao的首页）
	int item_1           = 1;//css标题
	int item_2           = 2;//grid
	int item_3           = 3;//grid_topbottom
	int item_4           = 4;//grid_top_left
	int item_5           = 5;//grid_left_right
	int item_6           = 6;//grid_right_top
	int item_101         = 101;//列表样式1
	int item_31          = 31;//普通分割线
	int item_12          = 12;//grid分割线
	int item_15          = 15;//加静音的View
	int item_16          = 16;//首页交互的grid1
	int item_17          = 17;//首页交互的grid2
	int item_18          = 18;//首页交互的grid3
	int item_19          = 19;//首页交互的grid4
	int item_41          = 41;//中间分割线
	/**
	 * The content constants are not in numeric order: content_2 is 3 and content_3 is 2, so use
	 * the names, not the suffix numbers.
	 */
	int item_content_1   = 1;//直播
	int item_content_2   = 3;//市州台
	int item_content_3   = 2;//媒体+
	int item_content_4   = 4;//新闻
	/**
	 * Negative, so it cannot clash with the non-negative layout types.
	 */
	int item_clue_null   = -1;//首页线索后面为空
	int item_audit       = 1010;//审核模块
	int item_1001        = 1001;//大标题
	int item_1002        = 1002;//中标题
	int item_1003        = 1003;//小标题
	int item_2002        = 2002;//大图大文字
	int item_2003        = 2003;//1大图
	int item_2004        = 2004;//3小图
	int item_3001        = 3001;//1小图
	int item_3002        = 3002;//3小图
	int item_4001        = 4001;//左1右2
	int item_4002        = 4002;//1小图
	int item_4003        = 4003;//1小图
	int item_4004        = 4004;//左2右1
	int item_4005        = 4005;//3小图
}
