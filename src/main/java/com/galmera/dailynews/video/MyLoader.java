/*
 * Image loader for the banner widget: it casts each path to a String and hands it to Glide for the
 * given ImageView, so any non-String path throws ClassCastException.
 */
package com.galmera.dailynews.video;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class MyLoader extends ImageLoader {
  @Override
  public void displayImage(Context context, Object path, ImageView imageView) {
    //Glide 加载图片简单用法
    Glide.with(context).load((String) path).into(imageView);
  }
}
