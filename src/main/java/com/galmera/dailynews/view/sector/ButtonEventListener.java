/*
 * Callback contract for sector buttons: a click with its position, plus expand and collapse
 * events.
 */
package com.galmera.dailynews.view.sector;

public interface ButtonEventListener {
    void onButtonClicked(int position);

    void onExpand();

    void onCollapse();
}
