/*
 * Final class that declares no state and no behavior.
 */
package com.mi.global.bbslib.commonbiz.ui;

public final class UiPlaceholder {
}
