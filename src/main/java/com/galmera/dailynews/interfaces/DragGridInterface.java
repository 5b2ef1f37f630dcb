/*
 * Lets a draggable grid tell its owner to move an item between positions and to hide the item at
 * one position.
 */
package com.galmera.dailynews.interfaces;

public interface DragGridInterface {
    void reorderItems(int originalPosition, int newPosition);

    void setHideItem(int hidePosition);
}
