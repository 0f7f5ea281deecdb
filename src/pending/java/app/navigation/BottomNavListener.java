package app.navigation;

import com.google.android.material.navigation.h_2;

/**
 * Adds no members; it only gives the inherited listener type a name within this package.
 */
public interface BottomNavListener extends h_2 {

}
