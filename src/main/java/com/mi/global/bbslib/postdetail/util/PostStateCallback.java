/*
 * Declares a public interface with no methods to implement.
 */
package com.mi.global.bbslib.postdetail.util;

public interface PostStateCallback {
}
