/*
 * Treats null, zero-length text, empty collections and maps, and zero-length arrays of any element
 * type as empty. Anything else, including " " or the number 0, is not.
 */
package com.module.other.other;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空：null、空字符串、空集合、空 Map、空数组
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Array.getLength also covers primitive arrays, e.g. new int[0] is empty.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}
