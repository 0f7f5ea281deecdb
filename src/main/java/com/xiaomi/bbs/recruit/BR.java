/*
 * Integer ids for the bindable variables that binding code refers to, with _all fixed at 0.
 */
package com.xiaomi.bbs.recruit;

public class BR {
  public static final int _all = 0;

  public static final int applyclick = 1;

  public static final int callback = 2;

  public static final int detailViewModel = 3;

  public static final int entity = 4;

  public static final int message = 5;

  public static final int title = 6;

  public static final int viewModel = 7;
}
