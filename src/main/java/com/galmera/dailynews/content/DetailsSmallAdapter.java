/*
 * Holds only a click callback that receives the clicked item's position.
 */
package com.galmera.dailynews.content;

/**
 * The list of small items recommended under a detail page. Only its click callback is used.
 */
public class DetailsSmallAdapter {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
