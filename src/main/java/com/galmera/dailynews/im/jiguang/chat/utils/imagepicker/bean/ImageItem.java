package com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.bean;

import java.io.Serializable;

/**
 * 图片选择器里的一张图片
 */
public class ImageItem implements Serializable {
}
