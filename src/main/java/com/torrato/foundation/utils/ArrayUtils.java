/*
 * Converts between arrays and lists, returning a new empty list or array instead of null for null
 * input.
 */
package com.torrato.foundation.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数组与列表互转,null 转为空
 */
public class ArrayUtils {

    public static <T> ArrayList<T> getArrayList(T[] array) {
        ArrayList<T> list = new ArrayList<>();
        if (array != null) {
            // Copies into a fresh ArrayList, so the result can grow, unlike the fixed-size list
            // Arrays.asList returns.
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    public static ArrayList<String> getStringList(String[] array) {
        return getArrayList(array);
    }

    public static <T> List<T> getList(T[] array) {
        return getArrayList(array);
    }

    public static String[] getStringArray(List<String> list) {
        return list == null ? new String[0] : list.toArray(new String[0]);
    }

    public static <T> ArrayList<T> getCloneList(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
