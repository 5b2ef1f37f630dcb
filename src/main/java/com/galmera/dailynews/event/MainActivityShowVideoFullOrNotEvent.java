/*
 * Carries one integer, showFull, fixed by the constructor and changeable through its setter;
 * nothing here interprets the value.
 */
package com.galmera.dailynews.event;

public class MainActivityShowVideoFullOrNotEvent {
    /**
     * 是否是全屏
     */
    private int showFull;

    public MainActivityShowVideoFullOrNotEvent(int showFull) {
        this.showFull=showFull;
    }

    public int getShowFull() {
        return showFull;
    }

    public void setShowFull(int showFull) {
        this.showFull = showFull;
    }
}
