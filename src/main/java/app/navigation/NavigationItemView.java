/*
 * Supplies the Material library's bottom navigation item layout and margin, so items created by
 * NavigationMenuView render as standard bottom navigation entries.
 */
package app.navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Bottom navigation item that gives NavigationBarItemView its layout and default margin resources.
 */
public final class NavigationItemView extends NavigationBarItemView {
    public NavigationItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return com.google.android.material.R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return com.google.android.material.R.dimen.design_bottom_navigation_margin;
    }
}
