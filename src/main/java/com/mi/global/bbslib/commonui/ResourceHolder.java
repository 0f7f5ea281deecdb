/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.mi.global.bbslib.commonui;

public final class ResourceHolder {
}
