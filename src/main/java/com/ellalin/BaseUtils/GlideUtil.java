/*
 * Loads images into views through Glide and decides on each call whether to render them in
 * grayscale and which placeholder drawable to show. The loaders read App's singleton state every
 * time. Grayscale applies when getIsGrayColor() returns 1, or when a theme bean with a non-empty
 * listImgColor exists and DateUtil.isThanTarget is false for its startDate but true for its
 * endDate; every other case keeps colour. The chosen RequestOptions carry that transformation plus
 * fallback and error drawables, and most methods run the request on the application context.
 * loadImage adds a background HTTP probe through isImagesTrue and a CacheManager entry, so a URL
 * that fails the probe can fall back to the last URL that answered 200.
 */
package com.ellalin.BaseUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

/**
 * Every member is static and keeps no state of its own, so a change to the gray flag or theme bean
 * affects only loads started afterwards. Requests made with the application context follow the
 * application lifecycle, so Glide does not cancel them when the calling Activity stops.
 */
public class GlideUtil {

    /**
     * Decodes a local resource with asGif(), so the resource id must point to an animated GIF; the
     * placeholders are def_bg.
     */
    public static void withGif(int resourceId, ImageView imageView) {
        RequestOptions requestOptions = null;
        // Only a flag of exactly 1 forces grayscale without looking at the theme; any other value
        // goes on to the theme check.
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            // bitmapTransform creates a new options object that holds only the grayscale
            // transform, and fallback and error are chained onto that object.
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                    .error(R.mipmap.def_bg);
        } else {
            // A missing theme bean, or one whose listImgColor is empty, means colour with no date
            // checks; the || short-circuits, so listImgColor is never read from a null bean.
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                        .error(R.mipmap.def_bg);
            } else {
                // The outcome is gray only for startDate false and endDate true. Example: false
                // then false gives colour, and true for startDate gives colour without evaluating
                // endDate.
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg);
                }
            }
        }
        // The error drawable replaces a failed decode, and withCrossFade fades the loaded drawable
        // in over the placeholder.
        Glide.with(App.getInstance().getApplicationContext()).asGif().load(resourceId).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Uses the same gray-or-colour decision as withGif but loads any Uri that Glide can resolve as
     * an ordinary drawable, not forced to GIF.
     */
    public static void withUri(Uri uri, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                    .error(R.mipmap.def_bg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                        .error(R.mipmap.def_bg);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg);
                }
            }
        }
        // A null uri skips fetching and shows the def_bg fallback immediately.
        Glide.with(App.getInstance().getApplicationContext()).load(uri).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Loads a resource id with the shared options and def_bg placeholders; without asGif(), Glide
     * chooses the decoder from the resource itself.
     */
    public static void withMipmap(int res, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                    .error(R.mipmap.def_bg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                        .error(R.mipmap.def_bg);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg);
                }
            }
        }
        // With an int model, Glide treats the value as an Android resource id.
        Glide.with(App.getInstance().getApplicationContext()).load(res).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Uses the same decision tree as the general with(String, ImageView) loader; only the fallback
     * and error drawable differ, here default_small_service.
     */
    public static void withSmall(String source, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.default_small_service).error(R.mipmap.default_small_service);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.default_small_service)
                        .error(R.mipmap.default_small_service);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.default_small_service)
                                .error(R.mipmap.default_small_service);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.default_small_service)
                                .error(R.mipmap.default_small_service);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.default_small_service)
                            .error(R.mipmap.default_small_service);
                }
            }
        }
        // A null source shows default_small_service through fallback, and a source that cannot be
        // fetched shows it through error.
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same as withSmall, except that the launcher icon stands in when the source is null or fails
     * to load.
     */
    public static void withApp(String source, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher);
                }
            }
        }
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Always blurs with BlurTransformation(25, 3), meaning radius 25 and sampling 3, and adds
     * grayscale in the gray cases; MultiTransformation runs grayscale first and then blurs the
     * already gray bitmap.
     */
    public static void withBlur(String source, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation());
            // Only this last assignment reaches apply(), so the options used are grayscale, blur
            // and placeholders.
            requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), new BlurTransformation(25, 3))).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions();
                // Colour path: blur only, with def_bg placeholders kept.
                requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(25, 3)).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(25, 3)).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation());
                        // Gray path reached through the theme dates; it builds the same chain as
                        // the flag branch, so both gray triggers produce identical output.
                        requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), new BlurTransformation(25, 3))).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions();
                    requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(25, 3)).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
                }
            }
        }

        // No transition is set, so the blurred image replaces the placeholder without the
        // cross-fade the other loaders use.
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions).into(imageView);
    }

    /**
     * Variant of withBlur in which the caller chooses the blur: a becomes BlurTransformation's
     * radius and b its sampling factor. Example: passing (25, 3) gives the same result as the
     * two-argument version.
     */
    public static void withBlur(String source, ImageView imageView, int a, int b) {
        RequestOptions requestOptions = null;

        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation());
            requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), new BlurTransformation(a, b))).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions();
                requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(a, b)).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(a, b)).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation());
                        requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), new BlurTransformation(a, b))).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions();
                    requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(a, b)).fallback(R.mipmap.def_bg).error(R.mipmap.def_bg);
                }
            }
        }
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions).into(imageView);
    }

    /**
     * Loads a string source with default_image as fallback and error drawable, using the shared
     * gray-or-colour decision.
     */
    public static void with(String source, ImageView imageView, RequestOptions requestOptions) {
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.default_image)
                    .error(R.mipmap.default_image);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.default_image)
                        .error(R.mipmap.default_image);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.default_image)
                                .error(R.mipmap.default_image);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.default_image)
                                .error(R.mipmap.default_image);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.default_image)
                            .error(R.mipmap.default_image);
                }
            }
        }
        // A null source skips the fetch and shows default_image through fallback.
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * General loader with def_bg placeholders; loadImage sends every final load through this
     * overload, whether it loads the new URL or the cached one.
     */
    public static void with(String source, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                    .error(R.mipmap.def_bg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                        .error(R.mipmap.def_bg);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg);
                }
            }
        }
        // Application-context request, so it outlives the calling screen; a failed fetch leaves
        // def_bg in the view through error.
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Java picks this overload at compile time when the view's static type is CircleImageView. It
     * ties the load to the view's own context, so Glide follows that host's lifecycle, and it uses
     * ahg as placeholder.
     */
    public static void with(String source, CircleImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.ahg)
                    .error(R.mipmap.ahg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.ahg)
                        .error(R.mipmap.ahg);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.ahg)
                                .error(R.mipmap.ahg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.ahg)
                                .error(R.mipmap.ahg);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.ahg)
                            .error(R.mipmap.ahg);
                }
            }
        }
        // thumbnail(0.1f) first shows a copy decoded at one tenth of the target size while the
        // full image loads; no cross-fade is applied.
        Glide.with(imageView.getContext()).load(source).apply(requestOptions).thumbnail(0.1f).into(imageView);
    }

    /**
     * String variant whose placeholder is the jmui_head_icon drawable instead of a mipmap.
     */
    public static void withGroup(String source, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.drawable.jmui_head_icon)
                    .error(R.drawable.jmui_head_icon);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.drawable.jmui_head_icon)
                        .error(R.drawable.jmui_head_icon);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.drawable.jmui_head_icon)
                                .error(R.drawable.jmui_head_icon);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.drawable.jmui_head_icon)
                                .error(R.drawable.jmui_head_icon);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.drawable.jmui_head_icon)
                            .error(R.drawable.jmui_head_icon);
                }
            }
        }
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Resource-id variant with icon_group_mine as placeholder; an id that cannot be decoded shows
     * that icon through error.
     */
    public static void withGroup(int res, ImageView imageView) {
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.icon_group_mine)
                    .error(R.mipmap.icon_group_mine);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions().fallback(R.mipmap.icon_group_mine)
                        .error(R.mipmap.icon_group_mine);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.icon_group_mine)
                                .error(R.mipmap.icon_group_mine);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation()).fallback(R.mipmap.icon_group_mine)
                                .error(R.mipmap.icon_group_mine);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.icon_group_mine)
                            .error(R.mipmap.icon_group_mine);
                }
            }
        }
        Glide.with(App.getInstance().getApplicationContext()).load(res).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Rounds the corners by a pixels with Glide's RoundedCorners, built once and shared by every
     * branch. In gray cases MultiTransformation applies grayscale before rounding; in colour cases
     * transform() applies only the rounding. Example: a = 15 gives the same radius that
     * setHeadRoundImg hardcodes.
     */
    public static void withRounding(String source, ImageView imageView, int a) {
        RoundedCorners roundedCorners = new RoundedCorners(a);
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), roundedCorners)).fallback(R.mipmap.def_bg)
                    .error(R.mipmap.def_bg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                // Colour path: rounding only, with def_bg placeholders.
                requestOptions = new RequestOptions().transform(roundedCorners).fallback(R.mipmap.def_bg)
                        .error(R.mipmap.def_bg);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().transform(roundedCorners).fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), roundedCorners)).fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions().transform(roundedCorners).fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg);
                }
            }
        }
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Works like the three-argument version, but b is a drawable resource id used as both fallback
     * and error, so the caller chooses the placeholder; the colour path uses bitmapTransform
     * instead of transform.
     */
    public static void withRounding(String source, ImageView imageView, int a, int b) {
        RoundedCorners roundedCorners = new RoundedCorners(a);
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation());
            // Only this assignment reaches apply(), so the options used are grayscale, rounded
            // corners and the b placeholder.
            requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), roundedCorners)).fallback(b).error(b);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                requestOptions = new RequestOptions();
                requestOptions = RequestOptions.bitmapTransform(roundedCorners).fallback(b).error(b);
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(roundedCorners).fallback(b).error(b);
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new GrayscaleTransformation());
                        requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), roundedCorners)).fallback(b).error(b);
                    }
                }else{
                    requestOptions = new RequestOptions();
                    requestOptions = RequestOptions.bitmapTransform(roundedCorners).fallback(b).error(b);
                }
            }
        }
        // The cross-fade runs from the caller-chosen placeholder to the rounded image.
        Glide.with(App.getInstance().getApplicationContext()).load(source).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Takes the view first and the uri second, unlike the other loaders, and applies a fixed
     * 15-pixel corner radius with def_bg placeholders.
     */
    public static void setHeadRoundImg(ImageView imageView, String uri) {
        // Glide.with throws for a destroyed Activity, so the load is dropped when the view's host
        // is already destroyed; contexts that are not an Activity skip this check.
        if(imageView.getContext() instanceof Activity){
            if (((Activity)imageView.getContext()).isDestroyed()) {
                return;
            }
        }
        RequestOptions requestOptions = null;
        if (App.getInstance().getIsGrayColor()==1) {
            requestOptions = new RequestOptions();
            // Grayscale runs before the 15-pixel rounding, so the rounded output is already gray.
            requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), new RoundedCorners(15))).fallback(R.mipmap.def_bg)
                    .error(R.mipmap.def_bg);
        } else {
            if (App.getInstance().getAppThemBean() == null || StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)) {
                // Calling transform() after error() still applies the rounding, because the order
                // of calls on the options builder does not matter here.
                requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                        .error(R.mipmap.def_bg).transform(new RoundedCorners(15));
            } else {
                if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate)){
                    if(!DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
                        requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg).transform(new RoundedCorners(15));
                    }else{
                        requestOptions = new RequestOptions();
                        requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GrayscaleTransformation(), new RoundedCorners(15))).fallback(R.mipmap.def_bg)
                                .error(R.mipmap.def_bg);
                    }
                }else{
                    requestOptions = new RequestOptions().fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg).transform(new RoundedCorners(15));
                }
            }
        }
        // The request is bound to the view's context, which is why the destroyed check above is
        // needed; there is no cross-fade.
        Glide.with(imageView.getContext()).load(uri).apply(requestOptions).into(imageView);
    }

    /**
     * Shows url in imageView and keeps the last URL that answered 200 under the cache key "img" +
     * url2, so a replacement that fails the probe can fall back to it. Call it on the main thread,
     * because the fast path hands the view straight to Glide's into().
     */
    public static void loadImage(final ImageView imageView, final String url, final String url2) {
        if(imageView.getContext() instanceof Activity){
            if (((Activity)imageView.getContext()).isDestroyed()) {
                return;
            }
        }
        // Fast path: when the cached URL for this key equals url, that URL has already answered
        // 200, so it loads at once without a network probe.
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("img" + url2))) {
            if (TextUtils.equals(url, CacheManager.getInstance().readNewByPageFlag("img" + url2))) {
                GlideUtil.with(url, imageView);
                return;
            }
        }
        // isImagesTrue blocks on HTTP, which Android forbids on the main thread, so the probe runs
        // on a new thread; each call that misses the fast path starts its own thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    final String target = isImagesTrue(url);
                    Logger.i("loadImage", target + ":" + url);
                    // post() moves the outcome back to the view's UI thread, where Glide requires
                    // into() to run.
                    imageView.post(new Runnable() {

                        @Override
                        public void run() {
                            // Example with key "img7": the cache holds old.png and url is new.png.
                            // If new.png answers 200, the cache is overwritten with it and new.png
                            // loads; otherwise old.png loads. With no cached entry, a failed probe
                            // still loads new.png, and Glide then shows def_bg through error.
                            if ("200".equals(target)) {
                                // The URL is saved before the load starts, so the next call with
                                // the same url2 and url takes the fast path.
                                CacheManager.getInstance().saveNewByPageFlag("img" + url2, url);
                                GlideUtil.with(url, imageView);
                            } else {
                                if(StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("img" + url2))){
                                    GlideUtil.with(url, imageView);
                                }else{
                                    // This cached URL answered 200 on an earlier call and is not
                                    // probed again here.
                                    GlideUtil.with(CacheManager.getInstance().readNewByPageFlag("img" + url2), imageView);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception from the probe, such as a malformed URL or a connection
                    // failure, is only logged; nothing is posted, so the view keeps whatever it
                    // showed before.
                    Log.d("loadImage", e.getMessage());
                }
            }
        }).start();

    }

    /**
     * 判断网络资源是否存在
     */
    public static String isImagesTrue(String by) throws IOException {
        // getResponseCode() sends the GET and waits for the reply, so this must run off the main
        // thread; a string that is not a valid URL throws MalformedURLException, which is an
        // IOException.
        URL url = new URL(by);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("GET");
        // Only an exact 200 counts as present; any other status, for example 500, is reported as
        // "404", which loadImage treats as a failure.
        if (con.getResponseCode() == 200) {
            return "200";
        } else {
            return "404";
        }
    }
}
