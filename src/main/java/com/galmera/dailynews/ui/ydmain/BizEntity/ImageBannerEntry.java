/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

public class ImageBannerEntry {
}
