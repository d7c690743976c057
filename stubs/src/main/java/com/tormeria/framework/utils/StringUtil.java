/** Stand-in for the maker's framework library: string helpers. */
package com.tormeria.framework.utils;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
