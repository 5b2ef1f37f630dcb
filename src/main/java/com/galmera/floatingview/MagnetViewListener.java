/*
 * Callbacks for click and removal events, each receiving the affected FloatingMagnetView.
 */
package com.galmera.floatingview;

public interface MagnetViewListener {
    /*点击事件*/
    void onClick(FloatingMagnetView magnetView);

    /*移除事件*/
    void onRemove(FloatingMagnetView magnetView);
}
