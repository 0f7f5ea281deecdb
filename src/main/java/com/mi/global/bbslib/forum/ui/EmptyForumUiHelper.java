/*
 * Declares an empty final class with no fields or methods.
 */
package com.mi.global.bbslib.forum.ui;

public final class EmptyForumUiHelper {
}
