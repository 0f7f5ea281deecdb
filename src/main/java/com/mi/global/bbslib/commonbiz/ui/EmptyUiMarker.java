/*
 * Final class with no fields or methods.
 */
package com.mi.global.bbslib.commonbiz.ui;

public final class EmptyUiMarker {
}
