/*
 * Loads images for the zoomable preview library with Picasso, using the default image both while
 * loading and when loading fails.
 */
package com.galmera.dailynews.audit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.squareup.picasso.Picasso;
import com.galmera.dailynews.R;

public class ImageLoader implements IZoomMediaLoader {
	@Override
	public void displayImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
		Picasso.with(fragment.getContext()).load(path).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(imageView);
		simpleTarget.onLoadFailed(null);
	}

	/**
	 * Left empty, so this class does not load GIF paths; onStop and clearMemory below are empty
	 * too.
	 */
	@Override
	public void displayGifImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {

	}

	@Override
	public void onStop(@NonNull Fragment fragment) {

	}

	@Override
	public void clearMemory(@NonNull Context c) {

	}
}
