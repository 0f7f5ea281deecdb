/*
 * Builds a table indexed by XmAccountVisibility.ErrorCode ordinal, so a switch can branch on small
 * fixed numbers: ERROR_NONE maps to 1, up to ERROR_NO_PERMISSION at 4, and any other constant
 * stays 0.
 */
package com.mi.global.bbslib.account.ui;

import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;

// Maps each error code to its position in the switch over it
public abstract class AccountVisibilityWhenMappings {
    public static final int[] $SwitchMap$com$xiaomi$passport$servicetoken$data$XmAccountVisibility$ErrorCode;

    static {
        int[] mapping = new int[XmAccountVisibility.ErrorCode.values().length];
        // Each try catches NoSuchFieldError, so a constant missing from the enum at run time
        // leaves its slot 0 instead of failing class setup.
        try {
            mapping[XmAccountVisibility.ErrorCode.ERROR_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[XmAccountVisibility.ErrorCode.ERROR_NO_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[XmAccountVisibility.ErrorCode.ERROR_NOT_SUPPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[XmAccountVisibility.ErrorCode.ERROR_NO_PERMISSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$xiaomi$passport$servicetoken$data$XmAccountVisibility$ErrorCode = mapping;
    }
}
