/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.mi.global.bbslib.forum.ui;

public final class ForumUiPlaceholder {
}
