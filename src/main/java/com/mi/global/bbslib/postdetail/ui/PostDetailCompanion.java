/*
 * Empty final class with no fields or methods declared.
 */
package com.mi.global.bbslib.postdetail.ui;

public final class PostDetailCompanion {
}
