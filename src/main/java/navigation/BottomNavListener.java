/*
 * Maps the tapped bottom navigation item to a new fragment and swaps it into the main activity's
 * fragment_container. The categories, favourites and settings ids get their own fragments. Any
 * other id, the home item included, falls back to HomeFragment.
 */
package navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.fragments.CategoriesFragment;
import com.elletor.lovelove.fragments.FavouritesFragment;
import com.elletor.lovelove.fragments.HomeFragment;
import com.elletor.lovelove.fragments.SettingsFragment;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Shows the fragment of the tapped bottom navigation item in the main screen's container.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.categoriesFragment) {
            fragment = new CategoriesFragment();
        } else if (id == R.id.favouritesFragment) {
            fragment = new FavouritesFragment();
        } else if (id == R.id.settingsFragment) {
            fragment = new SettingsFragment();
        } else {
            fragment = new HomeFragment();
        }
        // replace removes whatever fragment is in the container, and each tap builds a fresh
        // instance, so switching back starts that screen anew. commit is asynchronous, so the swap
        // happens on a later main-thread pass.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // Returning true lets the bar show the tapped item as selected.
        return true;
    }
}
