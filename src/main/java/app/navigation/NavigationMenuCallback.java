package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Declares nothing beyond NavigationBarView.OnItemReselectedListener.
 */
public interface NavigationMenuCallback extends NavigationBarView.OnItemReselectedListener {
}
