/*
 * Null-tolerant helpers for arrays and lists. The emptiness checks treat null as empty, and size,
 * get, splitList and clone use them to return zero, a default or an empty result instead of
 * failing. getRandomItems samples list positions without repetition through a partial shuffle. The
 * byte conversions write integers low byte first.
 */
package com.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public abstract class ArrayUtils {

    /**
     * Each isEmpty overload treats a null reference like zero length, so a single check guards
     * both cases.
     */
    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(long[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(float[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(double[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static <T> int size(T[] array) {
        return isEmpty(array) ? 0 : array.length;
    }

    public static <T> int size(List<T> list) {
        return isEmpty(list) ? 0 : list.size();
    }

    public static <T> List<T> arrayToList(T[] array) {
        // Arrays.asList returns a fixed-size view backed by the array, while the empty case
        // returns a new, growable ArrayList.
        return isEmpty(array) ? new ArrayList<>(0) : Arrays.asList(array);
    }

    public static <T> T get(final List<T> list, int index, T defaultv) {
        // Indexes out of range and stored null elements both yield defaultv.
        if (isEmpty(list) || index >= list.size() || index < 0) {
            return defaultv;
        }

        T element = list.get(index);
        if (element == null) {
            return defaultv;
        } else {
            return element;
        }
    }

    public static <T> T get(final T[] list, int index, T defaultv) {
        if (isEmpty(list) || index >= list.length || index < 0) {
            return defaultv;
        }

        T element = list[index];
        if (element == null) {
            return defaultv;
        } else {
            return element;
        }
    }

    public static boolean contains(int[] data, int value) {
        for (int k : data) {
            if (value == k) {
                return true;
            }
        }
        return false;
    }

    public static <T> List<List<T>> splitList(List<T> list, int each) {
        if (isEmpty(list) || each <= 0) {
            return new ArrayList<>(0);
        }

        int number = list.size();
        // For 7 items with each = 3, partCount is 3, partRemain is 2 and remain is 1, giving
        // ranges [0,3), [3,6) and [6,7).
        int partCount = (number + each - 1) / each;
        int partRemain = number / each;
        int remain = number % each;
        List<List<T>> retval = new ArrayList<>(partCount);
        for (int i = 0; i < partRemain; i++) {
            int s = i * each;
            List<T> part = list.subList(s, s + each);
            retval.add(part);
        }

        if (remain > 0) {
            // The parts are subList views backed by the input list, not copies.
            List<T> part = list.subList(partRemain * each, number);
            retval.add(part);
        }

        return retval;
    }

    private static void swap(int[] a, int i, int j) {
        if (i == j) {
            return;
        }

        int temp = a[i]; a[i] = a[j]; a[j] = temp;
    }

    /**
     * 在给定的列表 a 中，随机选择 count 个元素。
     *
     * @param a         给定的列表
     * @param count     需要随机选择的元素个数
     * @return          随机选择的元素列表
     */
    public static <T> ArrayList<T> getRandomItems(List<T> a , int count) {
        if (a == null || a.size() <= count) {
            return new ArrayList<T>();
        }
        int n = a.size();

        int[] index = FuncUtil.range(n);

        int[] selected = new int[count];

        Random r = new Random();

        // Each round picks a slot k among the first n, records it, swaps it to position n - 1 and
        // shrinks n. A chosen slot then lies outside the live range, so no slot is picked twice.
        for (int i = 0; i < count; ++i) {
            int k = r.nextInt(n);

            selected[i] = index[k];
            swap(index, k, n - 1);
            n--;
        }

        ArrayList<T> list = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            list.add(a.get(selected[i]));
        }
        return list;
    }

    public static byte[] intToByteArray(int val) {
        // Low byte first: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}. The byte cast keeps only
        // the low eight bits of each shifted value.
        return new byte[] {
                (byte) (val & 0x00FF),
                (byte) ((val & 0x0000FF00) >> 8),
                (byte) ((val & 0x00FF0000) >> 16),
                (byte) ((val & 0xFF000000) >> 24)
        };
    }

    public static byte[] shortToByteArray(short val) {
        // The short is widened with its sign, so the mask after the shift keeps exactly the high
        // byte.
        return new byte[] {(byte)(val & 0x00FF), (byte)((val>>>8)&0xFF)};
    }

    public static byte[] clone(byte[] data) {
        // Null or empty input gives a new zero-length array, so this never returns null.
        if (isEmpty(data)) {
            return new byte[0];
        }
        return data.clone();
    }

    public static String[] clone(String[] data) {
        if (isEmpty(data)) {
            return new String[0];
        }
        return data.clone();
    }
}
