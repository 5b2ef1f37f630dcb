// Stand-in for Matisse (com.zhihu.matisse.Matisse): only what the app calls. Opens the picker
// (ui.MatisseActivity) from an activity or a fragment and reads what was chosen from its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Activity mActivity;
    private final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /** The content uris of the chosen files. */
    public static List<Uri> obtainResult(Intent data) {
        // For a null intent or a missing extra this stub gives an empty list, as obtainPathResult
        // does; Matisse returns the extra as is and fails on a null intent.
        List<Uri> result = data == null ? null : data.<Uri>getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<Uri>() : result;
    }

    /** The file paths of the chosen files. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> result = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return result == null ? new ArrayList<String>() : result;
    }

    /** Which kinds of media the picker offers. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mActivity;
    }

    Fragment getFragment() {
        return mFragment;
    }
}
