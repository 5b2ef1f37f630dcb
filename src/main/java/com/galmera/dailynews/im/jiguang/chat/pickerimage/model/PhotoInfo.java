package com.galmera.dailynews.im.jiguang.chat.pickerimage.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
}
