package app.logging;

import log.LogLevel;

/**
 * Holds a lookup table so a switch over LogLevel uses fixed case indexes regardless of enum
 * declaration order.
 */
public abstract class LogLevelMap {
    // Maps each LogLevel ordinal to its switch case index; unmapped levels stay 0
    public static final int[] $SwitchMap$log$LogLevel = new int[LogLevel.values().length];

    static {
        // Indexes start at 1 because 0 marks a level with no case.
        $SwitchMap$log$LogLevel[LogLevel.DEBUG.ordinal()] = 1;
        $SwitchMap$log$LogLevel[LogLevel.INFO.ordinal()] = 2;
        $SwitchMap$log$LogLevel[LogLevel.ERROR.ordinal()] = 3;
    }
}
