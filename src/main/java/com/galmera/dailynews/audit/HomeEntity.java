/*
 * Lets home-screen list items report their adapter view type.
 */
package com.galmera.dailynews.audit;

/**
 * <p>描述：首页对应的item
 *
 */
public interface HomeEntity {
	int getItemType();
}
