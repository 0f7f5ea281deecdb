/*
 * Adds no methods; it renames NavigationBarView's item-selected listener type.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface BottomNavListener extends NavigationBarView.OnItemSelectedListener {

}
