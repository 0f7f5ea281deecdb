package com.mi.global.bbslib.postdetail.adapter;

import interaction.InteractionType;

// Ordinal lookup table used when switching over InteractionType values.
public abstract class InteractionSwitchMap {
    /**
     * The index is an enum ordinal and the value is a case number; constants with no entry read as
     * 0.
     */
    public static final int[] $SwitchMap$interaction$InteractionType;

    static {
        int[] mapping = new int[InteractionType.values().length];
        // NoSuchFieldError is swallowed, so if a constant is missing at run time its entry stays 0
        // and the rest still load.
        try {
            mapping[InteractionType.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InteractionType.WANT_GO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$interaction$InteractionType = mapping;
    }
}
