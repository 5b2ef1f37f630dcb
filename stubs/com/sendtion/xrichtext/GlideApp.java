// Stand-in for the GlideApp that Glide's annotation processor generates for xRichText
// (com.sendtion.xrichtext.GlideApp): only what the app calls. Glide 4.9's own RequestManager and
// RequestBuilder already have every call the app chains after with() (asBitmap, load, error,
// diskCacheStrategy, apply, into), so with() hands out Glide's.
package com.sendtion.xrichtext;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
