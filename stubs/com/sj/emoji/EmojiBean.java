// Stand-in for the emoji keyboard's EmojiBean (com.sj.emoji.EmojiBean): only what the app calls.
package com.sj.emoji;

/** An emoji of the keyboard: the text it stands for. */
public class EmojiBean {

    public String emoji;
}
