package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data;

import java.io.Serializable;

public class EmoticonEntity implements Serializable {
}
