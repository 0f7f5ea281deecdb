/*
 * Static wrapper over one MMKV handle. init must run before any put or get, because every accessor
 * dereferences the handle set there. Getters without a default fall back to an empty string, -1 or
 * false.
 */
package com.xiaomi.bbs.recruit.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MMKVManager {
  private static MMKV mmkv;

  public static void init(Context context, MMKV mmkvInstance) {
    // The passed instance only decides whether MMKV.initialize is called; in both cases the stored
    // handle is the default MMKV.
    if (mmkvInstance == null) {
      MMKV.initialize(context);
    }
    mmkv = MMKV.defaultMMKV();
  }

  public static void putString(String key, String value) {
    mmkv.encode(key, value);
  }

  public static void putInteger(String key, int value) {
    mmkv.encode(key, value);
  }

  public static void putBoolean(String key, boolean value) {
    mmkv.encode(key, value);
  }

  public static String getString(String key) {
    return mmkv.decodeString(key, "");
  }

  public static String getString(String key, String defaultValue) {
    return mmkv.decodeString(key, defaultValue);
  }

  public static int getInteger(String key) {
    return mmkv.decodeInt(key, -1);
  }

  public static int getInteger(String key, int defaultValue) {
    return mmkv.decodeInt(key, defaultValue);
  }

  public static Boolean getBoolean(String key) {
    return mmkv.decodeBool(key, false);
  }

  public static Boolean getBoolean(String key, boolean defaultValue) {
    return mmkv.decodeBool(key, defaultValue);
  }
}
