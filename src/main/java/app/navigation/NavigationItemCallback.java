package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Declares nothing beyond BaseItemCallback.
 */
public interface NavigationItemCallback extends NavigationBarView.OnItemSelectedListener {
}
