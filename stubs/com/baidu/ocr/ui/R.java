// Stand-in for the R class of Baidu OCR's camera UI (not served): the resource names the app reads
// through it, which are the app's own resources of those names.
package com.baidu.ocr.ui;

public final class R {

    public static final class color {
        public static final int colorPrimary = com.galmera.dailynews.R.color.colorPrimary;
    }

    public static final class mipmap {
        public static final int ic_launcher = com.galmera.dailynews.R.mipmap.ic_launcher;
    }

    public static final class style {
        public static final int AppTheme = com.galmera.dailynews.R.style.AppTheme;
    }
}
