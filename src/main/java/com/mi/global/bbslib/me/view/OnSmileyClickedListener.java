/*
 * Marker interface with no methods; EmojiAdapter casts any holder of it to ChattingPanel.
 */
package com.mi.global.bbslib.me.view;

public interface OnSmileyClickedListener {
}
