// Stand-in for the resource class of the vivo push SDK (com.vivo.push.R), holding only the name
// the code uses. A library's ids are merged into the app's, so each one is the app's id.
package com.vivo.push;

public final class R {

    public static final class id {
        public static final int title = com.galmera.dailynews.R.id.title;
    }
}
