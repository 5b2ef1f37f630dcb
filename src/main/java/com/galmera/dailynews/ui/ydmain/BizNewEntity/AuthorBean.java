/*
 * Serializable type with no fields, so its instances hold no data.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;

public class AuthorBean implements Serializable {
}
