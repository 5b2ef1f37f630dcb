/*
 * Holds one tag's text; FOTagEditor shows each as a clickable chip.
 */
package com.galmera.dailynews.group.tagview;

/**
 * 一个标签
 */
public class FOTag {

    public String text;

    public FOTag(String text) {
        this.text = text;
    }
}
