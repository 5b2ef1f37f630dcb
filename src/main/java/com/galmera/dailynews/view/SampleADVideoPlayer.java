/*
 * Extends the GSY standard player to play a list of clips in turn. setAdUp stores the list and
 * start index and sets up the current clip; onCompletion calls playNext, which advances the index,
 * sets up the next clip and starts it, and only when the list is used up lets the player finish
 * normally. Each setup recomputes from the clip's type and the caller's own setting whether touch
 * gestures are allowed.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Player for a list of clips, adverts and the feature, played one after another from the given
 * position; while an advert plays the player cannot be dragged.
 */
public class SampleADVideoPlayer extends StandardGSYVideoPlayer {

    private List<GSYADVideoModel> mUriList = new ArrayList<>();
    private int mPlayPosition;
    private boolean mCacheWithPlay;
    /**
     * The caller's touch setting, kept apart from mIsTouchWiget so that turning touch off for an
     * advert does not lose it for the clips after.
     */
    private boolean mIsTouchWigetFull = true;

    public SampleADVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleADVideoPlayer(Context context) {
        super(context);
    }

    public SampleADVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWigetFull = isTouchWiget;
        super.setIsTouchWiget(isTouchWiget);
    }

    /**
     * Does not start playback; it returns setUp's result for the clip at position, which must lie
     * within the list.
     */
    public boolean setAdUp(ArrayList<GSYADVideoModel> url, boolean cacheWithPlay, int position) {
        mUriList = url;
        mPlayPosition = position;
        mCacheWithPlay = cacheWithPlay;
        return playCurrent();
    }

    /**
     * Skips to the next clip of the list; false when this is the last one.
     */
    public boolean playNext() {
        // With three clips and index 2 nothing is left; an empty list also returns false, since 0
        // >= -1.
        if (mPlayPosition >= mUriList.size() - 1) {
            return false;
        }
        mPlayPosition++;
        // playCurrent only sets the clip up; startPlayLogic is what begins it.
        playCurrent();
        startPlayLogic();
        return true;
    }

    private boolean playCurrent() {
        GSYADVideoModel model = mUriList.get(mPlayPosition);
        // For an advert touch is off whatever the setting; otherwise it follows the caller's
        // setting, which starts as true.
        mIsTouchWiget = model.getType() != GSYADVideoModel.TYPE_AD && mIsTouchWigetFull;
        return setUp(model.getUrl(), mCacheWithPlay, model.getTitle());
    }

    @Override
    public void onCompletion() {
        if (!playNext()) {
            super.onCompletion();
        }
    }

    /**
     * One clip of the list: its url, its title and whether it is an advert or the feature.
     */
    public static class GSYADVideoModel {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_AD = 1;

        private String url;
        private String title;
        private int type;

        public GSYADVideoModel(String url, String title, int type) {
            this.url = url;
            this.title = title;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
