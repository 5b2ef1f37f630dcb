/*
 * Treats a null collection and a collection of size zero alike as empty.
 */
package com.galmera.dailynews.projection.util;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection list) {
        return list == null || list.size() == 0;
    }
}
