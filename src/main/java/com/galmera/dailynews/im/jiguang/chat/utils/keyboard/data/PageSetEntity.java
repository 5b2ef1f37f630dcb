/*
 * Splits one emoticon group into pages of line * row cells, with the last cell of each page kept
 * for the delete key. It also gives each group a random UUID that toolbar buttons use as a tag.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 一组表情（工具栏上的一个按钮），按每页 line 行 row 列分页，每页最后一格是删除键
 */
public class PageSetEntity {

    /**
     * Generated per instance, so two groups built from the same data still get different ids.
     */
    private final String uuid = UUID.randomUUID().toString();
    private final String iconText;
    private final List<Object> emoticons;
    private final int line;
    private final int row;

    public PageSetEntity(String iconText, List<?> emoticons, int line, int row) {
        this.iconText = iconText;
        // Copied, so later changes to the caller's list do not change the pages.
        this.emoticons = new ArrayList<Object>(emoticons);
        this.line = line;
        this.row = row;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIconText() {
        return iconText;
    }

    public int getRow() {
        return row;
    }

    /** 每页能放的表情数（留一格给删除键） */
    public int getPageEmoticonCount() {
        // E.g. 3 lines of 7 gives 20 emoticons per page. line * row must be at least 2 for
        // getPageCount to have a non-zero divisor.
        return line * row - 1;
    }

    public int getPageCount() {
        int perPage = getPageEmoticonCount();
        // Ceiling division: 45 emoticons at 20 per page gives (45 + 19) / 20 = 3 pages. An empty
        // group still reports one page.
        return Math.max(1, (emoticons.size() + perPage - 1) / perPage);
    }

    public List<Object> getPage(int page) {
        int perPage = getPageEmoticonCount();
        int from = page * perPage;
        int to = Math.min(emoticons.size(), from + perPage);
        // Returns a live view into emoticons. A page past the data, such as page 0 of an empty
        // group, gives an empty list.
        return from < to ? emoticons.subList(from, to) : new ArrayList<Object>();
    }
}
