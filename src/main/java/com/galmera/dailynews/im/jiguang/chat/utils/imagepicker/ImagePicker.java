/*
 * Lazily created, process-wide singleton that holds the picker options. Each setter only stores
 * its value, with no validation, and replaces the defaults below.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.view.CropImageView;

/**
 * 图片选择器的全局设置（在 Application 里配置一次）
 */
public class ImagePicker {

    /** 显示图片的方式 */
    public interface ImageLoader {
        void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
    }

    private static ImagePicker sInstance;

    /**
     * Null until setImageLoader is called; there is no default loader.
     */
    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    /**
     * By default at most nine images can be picked, the camera entry is shown and cropping is on.
     */
    private int selectLimit = 9;
    /**
     * The crop frame defaults to a rectangle.
     */
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    /**
     * The crop frame defaults to 280x280 px and the saved output to 800x800 px.
     */
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    /**
     * synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** 列表里是否有拍照入口 */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** 单选时是否裁剪 */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** 是否按矩形区域保存 */
    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    /** 最多选几张 */
    public void setSelectLimit(int selectLimit) {
        // No range check is made: zero or negative values are stored as given.
        this.selectLimit = selectLimit;
    }

    /** 裁剪框的形状 */
    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** 裁剪框宽度（像素） */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    /** 裁剪框高度（像素） */
    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** 保存的图片宽度（像素） */
    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    /** 保存的图片高度（像素） */
    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
