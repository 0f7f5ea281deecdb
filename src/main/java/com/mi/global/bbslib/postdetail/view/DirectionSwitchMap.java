/*
 * Maps each Direction constant's ordinal to a fixed case number, so a switch can branch on a
 * stable int. A slot that is never set stays 0.
 */
package com.mi.global.bbslib.postdetail.view;

// Ordinal lookup table used by switches over Direction.
public abstract class DirectionSwitchMap {
    /**
     * Indexed by ordinal: LEFT_RIGHT maps to 1 and TOP_BOTTOM maps to 2.
     */
    public static final int[] $SwitchMap$com$mi$global$bbslib$postdetail$view$Direction;

    static {
        int[] ordinals = new int[Direction.values().length];
        // If a constant is missing at run time, its slot is left at 0 instead of failing class
        // initialization.
        try {
            ordinals[Direction.LEFT_RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Direction.TOP_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mi$global$bbslib$postdetail$view$Direction = ordinals;
    }
}
