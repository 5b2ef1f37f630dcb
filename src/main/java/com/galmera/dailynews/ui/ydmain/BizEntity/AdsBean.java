/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

import java.io.Serializable;

public class AdsBean implements Serializable {
}
