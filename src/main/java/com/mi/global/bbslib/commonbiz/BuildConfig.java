/**
 * The build constants of this module (the build tool writes this class; written here by hand in
 * the form it takes, for the release build).
 */
package com.mi.global.bbslib.commonbiz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mi.global.bbslib.commonbiz";
  public static final String BUILD_TYPE = "release";
}
