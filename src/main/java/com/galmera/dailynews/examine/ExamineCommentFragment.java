/*
 * Subclass that only adds a factory for the comment tab.
 */
package com.galmera.dailynews.examine;

import android.os.Bundle;

/**
 * The comment tab of the examine screen. It lists like ExamineFragment; getInstance(type) puts
 * the tab's type into the arguments that onCreateView reads.
 */
public class ExamineCommentFragment extends ExamineFragment {

    /**
     * Builds the fragment with its arguments, since a fragment made by the plain constructor has
     * no arguments.
     */
    public static ExamineCommentFragment getInstance(int type) {
        ExamineCommentFragment f = new ExamineCommentFragment();
        Bundle args = new Bundle();
        // The key must be "type", the key onCreateView reads.
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }
}
