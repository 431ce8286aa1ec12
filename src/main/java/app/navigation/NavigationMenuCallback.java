package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Declares nothing beyond BaseMenuCallback.
 */
public interface NavigationMenuCallback extends NavigationBarView.OnItemReselectedListener {
}
