/*
 * Declares an empty final class that has no members or behaviour.
 */
package com.mi.global.bbslib.postdetail.ui;

public final class PostDetailPlaceholder {}
