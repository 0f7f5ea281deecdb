package compat;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/**
 * Reads a color resource without a theme, as the callers pass only the resources.
 */
public final class ResourceColors {
    private ResourceColors() {
    }

    public static int getColor(Resources resources, int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }

    public static int colorOf(Resources resources, int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }
}
