// Stand-in for the marquee view library's list helper (com.gongwen.marqueen), not served by any registry.
package com.gongwen.marqueen.util;

import java.util.List;

public class Util {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
