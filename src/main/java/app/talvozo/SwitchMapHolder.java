package app.talvozo;

import prompt.PushPromptType;

public abstract class SwitchMapHolder {
    // Maps OriginType ordinals to the case indexes used by switch statements in this package.
    public static final int[] $SwitchMap$origin$OriginType;

    static {
        // Sized by the current enum, so every ordinal indexes safely.
        int[] map = new int[PushPromptType.values().length];
        try {
            // A missing enum constant throws NoSuchFieldError; catching it leaves that slot 0,
            // which matches no case.
            map[PushPromptType.USER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[PushPromptType.SYSTEM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$origin$OriginType = map;
    }
}
