/*
 * Declares an empty final class with no fields or methods.
 */
package com.mi.global.bbslib.selector.ui;

public final class ImageSelectorModule {
}
