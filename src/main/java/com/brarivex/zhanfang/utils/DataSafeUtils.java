/*
 * Treats null, empty text, empty object arrays and empty collections as empty; any other object is
 * not empty.
 */
package com.brarivex.zhanfang.utils;

import java.util.Collection;

public class DataSafeUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        // A Map or an array of primitives also ends up here, so it counts as not empty even with
        // no elements.
        return false;
    }
}
