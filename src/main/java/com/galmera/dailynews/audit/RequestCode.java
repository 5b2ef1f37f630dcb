package com.galmera.dailynews.audit;

/**
 * 页面跳转的请求码
 */
public class RequestCode {

    /**
     * 拍照
     */
    public static final int TAKE_PHOTO = 99;

    /**
     * 录像
     */
    public static final int TAKE_VIDEO = 88;

    /**
     * 录像
     */
    public static final int CAPTURE_VIDEO = 1;

    /**
     * 选择本地视频
     */
    public static final int GET_LOCAL_VIDEO = 2;

    /**
     * 选择本地文件
     */
    public static final int GET_LOCAL_FILE = 3;


    /**
     * 选择本地图片  图片选择器 选择单张图片
     */
    public static final int PICK_IMAGE = 4;

    /**
     * 预览相册中的图片 多选
     */
    public static final int PICKER_IMAGE_PREVIEW = 5;

    /**
     * 预览拍照后的图片
     */
    public static final int PREVIEW_IMAGE_FROM_CAMERA = 6;


    /**
     * 选取本地多张图片
     */
    public static final int GET_LOCAL_IMAGE = 7;

}
