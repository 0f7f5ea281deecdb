/*
 * Declares an empty final class with no fields or methods.
 */
package com.mi.global.bbslib.account.ui;

public final class AccountUiHelper {
}
