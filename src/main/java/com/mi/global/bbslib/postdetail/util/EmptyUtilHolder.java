/*
 * Declares a final class with no fields or methods.
 */
package com.mi.global.bbslib.postdetail.util;

public final class EmptyUtilHolder {
}
