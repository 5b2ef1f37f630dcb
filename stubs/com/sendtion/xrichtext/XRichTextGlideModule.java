// Stand-in for xRichText's Glide module (com.sendtion.xrichtext): an empty AppGlideModule. From it Glide's
// annotation processor (com.github.bumptech.glide:compiler, on the build's class path) generates
// GlideApp, GlideRequests and GlideRequest in this package, which the app calls.
package com.sendtion.xrichtext;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class XRichTextGlideModule extends AppGlideModule {
}
