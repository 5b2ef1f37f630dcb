// Stand-in for GPreview (com.previewlibrary.GPreviewBuilder): only what the app calls. Opens the full
// screen preview (GPreviewActivity) of a list of pictures at one of them.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {

    /** How the preview shows which picture of how many is open. */
    public enum IndicatorType {
        /** "3/9" */
        Number
    }

    private final Activity mContext;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        // Only each picture's url goes into the intent, where GPreview hands on the info objects
        // themselves.
        ArrayList<String> urls = new ArrayList<>();
        if (imgUrls != null) {
            for (T info : imgUrls) {
                urls.add(info.getUrl());
            }
        }
        intent.putStringArrayListExtra(GPreviewActivity.KEY_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type.name());
        return this;
    }

    /** true: a tap on the picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(GPreviewActivity.KEY_SING_FILING, isSingleFling);
        return this;
    }

    public void start() {
        intent.setClass(mContext, GPreviewActivity.class);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }
}
