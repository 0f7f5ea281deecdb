package app.navigation;

import com.google.android.material.navigation.i_2;

/**
 * Adds no members; it only gives the inherited listener type a name within this package.
 */
public interface NavItemListener extends i_2 {
}
