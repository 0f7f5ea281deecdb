/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.mi.global.bbslib.me.ui;

public final class ThreadPublishComponent {
}
