// Stand-in for the LiteAV SuperPlayer demo (not served): what a player view is asked to play.
package com.tencent.liteav.demo.play;

import java.io.Serializable;

public class SuperPlayerModel implements Serializable {

    public String id;
    /** address of the video or stream */
    public String url = "";
    public String title = "";
    /** cover picture */
    public String imgUrl = "";
    /** above 0: played as audio over a background picture */
    public int imgBg;
}
