/*
 * An empty serializable type with no fields or behaviour of its own.
 */
package com.galmera.dailynews.ui.ydmain.BizNewEntity;

import java.io.Serializable;

public class ContentBehaviorSimulation implements Serializable {
}
