/*
 * Turns a PlayerState into a fixed int case number by indexing this array with the state's
 * ordinal; states not set below read the default 0.
 */
package app.resources3;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * Switch map of player states for YouTube usage.
 */
public abstract class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState;

    static {
        // Sized from values() at class load, so every ordinal of the runtime enum is a valid
        // index.
        int[] iArr = new int[PlayerConstants.PlayerState.values().length];
        try {
            // Catching NoSuchFieldError lets class initialization finish if a constant is absent
            // at runtime; that entry stays 0.
            iArr[PlayerConstants.PlayerState.ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlayerConstants.PlayerState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlayerConstants.PlayerState.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pierfrancescosoffritti$androidyoutubeplayer$core$player$PlayerConstants$PlayerState = iArr;
    }
}
