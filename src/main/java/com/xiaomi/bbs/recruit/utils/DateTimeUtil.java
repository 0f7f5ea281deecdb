/*
 * Reformats date strings by parsing them with one SimpleDateFormat pattern and printing them with
 * another; for example, a yyyy-MM-dd value printed with TIME_TYPE_6 gets slashes in place of
 * dashes.
 */
package com.xiaomi.bbs.recruit.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
  public static String TIME_TYPE_3 = "yyyy-MM-dd";
  public static String TIME_TYPE_6 = "yyyy/MM/dd";

  public static String getFormatDateTime(String value, String srcType, String destType) {
    if (value == null) {
      return "";
    }
    String formatStr = value;
    Date date = stampTime(formatStr, srcType);
    SimpleDateFormat format = new SimpleDateFormat(destType);

    return format.format(date);
  }

  /**
   * Returns null when the text does not match the pattern. The pattern is read with the default
   * Locale, which initLocale can change.
   */
  public static Date stampTime(String date, String type) {
    DateFormat format = new SimpleDateFormat(type);

    Date d = null;
    try {
      d = format.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return d;
  }
}
