package com.zennorel.masterleague.utils;

import java.util.List;

/**
 * Joins id lists for requests.
 */
public class PathListUtils {

    /**
     * The ids joined with commas: [3, 7] gives "3,7", an empty or null list "".
     */
    public static String listToString(List<Integer> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Integer id : list) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }
}
