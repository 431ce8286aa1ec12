package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Declares nothing beyond NavigationBarView.OnItemSelectedListener.
 */
public interface NavigationItemCallback extends NavigationBarView.OnItemSelectedListener {
}
