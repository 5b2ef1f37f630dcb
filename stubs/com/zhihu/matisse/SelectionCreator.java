// Stand-in for Matisse (com.zhihu.matisse.SelectionCreator): only what the app calls. Collects the
// picker's settings and starts it.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    /** The settings of the picker that is open (one at a time). */
    public static final class Spec {
        public Set<MimeType> mimeTypes;
        public boolean countable;
        public boolean showSingleMediaType;
        public int maxSelectable = 1;
        public int gridExpectedSize;
        public int orientation = -1;
        public float thumbnailScale = 0.5f;
        public ImageEngine imageEngine;
        public final List<Filter> filters = new ArrayList<>();
    }

    private static Spec sCurrent = new Spec();

    private final Matisse mMatisse;
    private final Spec mSpec = new Spec();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mSpec.mimeTypes = mimeTypes;
    }

    public static Spec getCurrentSpec() {
        return sCurrent;
    }

    /** Chosen files show their number in the order they were chosen. */
    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // Matisse throws IllegalArgumentException for a count below one; this stub quietly raises
        // it to one.
        mSpec.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // Matisse throws IllegalArgumentException unless the scale lies in (0, 1]; this stub takes
        // any value.
        mSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        // Matisse rejects a null filter with IllegalArgumentException; this stub adds it as is.
        mSpec.filters.add(filter);
        return this;
    }

    /** Opens the picker; the choice comes back in onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        sCurrent = mSpec;
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = mMatisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
