package com.galmera.dailynews.im.jiguang.chat.view;

import java.io.Serializable;

public class TipItem implements Serializable {
}
