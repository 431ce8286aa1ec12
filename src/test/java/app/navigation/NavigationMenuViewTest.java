/*
 * Checks how the bottom navigation menu view splits an exact width among items with equal shares.
 * Three items in 361 pixels get 121, 120 and 120, so the pixel left over from the division goes to
 * the first item and the total still fills the width.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationBarPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationMenuViewTest {
    @Test
    public void equalSharesGiveLeftoverPixelsToTheFirstItems() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.elletor.lovelove.R.style.AppTheme);
        NavigationMenuView menuView = new NavigationMenuView(context);
        NavigationBarPresenter presenter = new NavigationBarPresenter();
        // The presenter and the menu view are linked in both directions before the menu is given
        // to the view.
        presenter.setMenuView(menuView);
        menuView.setPresenter(presenter);
        MenuBuilder menu = new MenuBuilder(context);
        menu.add("Home");
        menu.add("Categories");
        menu.add("Favourites");
        menuView.initialize(menu);
        // One child view is built per menu item, so children 0 to 2 below are Home, Categories and
        // Favourites.
        menuView.buildMenuView();

        // 361 = 3 × 120 + 1, so each item gets 120 and the single leftover pixel goes to the first
        // item.
        menuView.measure(View.MeasureSpec.makeMeasureSpec(361, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));

        assertEquals(121, menuView.getChildAt(0).getMeasuredWidth());
        assertEquals(120, menuView.getChildAt(1).getMeasuredWidth());
        assertEquals(120, menuView.getChildAt(2).getMeasuredWidth());
        assertEquals(361, menuView.getMeasuredWidth());
    }
}
