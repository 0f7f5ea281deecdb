package com.common.utils;

public class FuncUtil {

    /**
     * The indexes 0 to n - 1 in order.
     */
    public static int[] range(int n) {
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = i;
        }
        return result;
    }
}
