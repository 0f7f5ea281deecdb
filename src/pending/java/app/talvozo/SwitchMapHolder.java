package app.talvozo;

import origin.OriginType;

public abstract class SwitchMapHolder {
    // Maps OriginType ordinals to the case indexes used by switch statements in this package.
    public static final int[] $SwitchMap$origin$OriginType;

    static {
        // Sized by the current enum, so every ordinal indexes safely.
        int[] map = new int[OriginType.values().length];
        try {
            // A missing enum constant throws NoSuchFieldError; catching it leaves that slot 0,
            // which matches no case.
            map[OriginType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[OriginType.SYSTEM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$origin$OriginType = map;
    }
}
