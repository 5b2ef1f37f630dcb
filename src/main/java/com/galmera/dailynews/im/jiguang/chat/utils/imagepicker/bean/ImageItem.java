package com.galmera.dailynews.im.jiguang.chat.utils.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
}
