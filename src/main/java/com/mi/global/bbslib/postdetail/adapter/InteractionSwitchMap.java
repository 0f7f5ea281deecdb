/*
 * Maps PayloadType ordinals to switch case numbers: LIKE to 1, WANT_GO to 2, and every other
 * constant to 0. Each entry is set inside its own catch, so a constant that no longer exists
 * leaves a 0 instead of failing class loading.
 */
package com.mi.global.bbslib.postdetail.adapter;

import payload.PayloadType;

// Ordinal lookup table used when switching over InteractionType values.
public abstract class InteractionSwitchMap {
    public static final int[] $SwitchMap$interaction$InteractionType;

    static {
        int[] mapping = new int[PayloadType.values().length];
        try {
            mapping[PayloadType.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayloadType.WANT_GO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$interaction$InteractionType = mapping;
    }
}
