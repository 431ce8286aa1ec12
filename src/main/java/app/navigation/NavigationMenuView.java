/*
 * Measures and lays out bottom navigation items in one row. onMeasure works out one width per
 * child into itemWidths, measures each visible child at exactly that width and reports the sum as
 * its own width. onLayout then places the visible children side by side in child order. In
 * shifting mode with horizontal translation enabled, the selected item is wider than the rest;
 * otherwise visible items share the width equally.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import androidx.core.view.ViewCompat;

public final class NavigationMenuView extends NavigationBarMenuView {
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    /**
     * Holds one entry per child, in child order, including a 0 for gone children. It is rebuilt on
     * every measure pass and read by index in the final measuring loop.
     */
    public final ArrayList itemWidths;
    public final int maxItemWidth;
    public final int minItemWidth;
    public boolean itemHorizontalTranslationEnabled;

    public NavigationMenuView(Context context) {
        super(context);
        this.itemWidths = new ArrayList();
        // The menu wraps its content and is centred in a FrameLayout parent, so a row narrower
        // than the parent sits in the middle.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        this.setLayoutParams(params);
        Resources res = this.getResources();
        this.maxItemWidth = res.getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = res.getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_navigation_item_min_width);
        this.activeItemMaxWidth = res.getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMinWidth = res.getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = this.getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;

        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            // Gone children (visibility 8) take no room, so the running offset grows only by the
            // widths of visible children.
            if (child.getVisibility() != 8) {
                // lay out from the right in right-to-left layouts
                if (ViewCompat.getLayoutDirection(this) == 1) {
                    // In right-to-left layouts the first child's right edge is at the full width,
                    // and each following child sits to the left of the previous one.
                    int right2 = width - used;
                    child.layout(right2 - child.getMeasuredWidth(), 0, right2, height);
                } else {
                    child.layout(used, 0, child.getMeasuredWidth() + used, height);
                }

                used += child.getMeasuredWidth();
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = this.getMenu();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int visibleCount = menu.getVisibleItems().size();
        int totalCount = this.getChildCount();
        this.itemWidths.clear();
        int heightSpec = View.MeasureSpec.getSize(heightMeasureSpec);
        int height = View.MeasureSpec.makeMeasureSpec(heightSpec, 1073741824);
        int labelVisibilityMode = this.getLabelVisibilityMode();
        // Mode -1 shifts only when more than three items are visible, and mode 0 always shifts.
        // Any other mode never shifts.
        boolean shifting = labelVisibilityMode == -1 ? visibleCount > 3 : labelVisibilityMode == 0;

        if (shifting && this.itemHorizontalTranslationEnabled) {
            // the selected item gets the wider active width, the others share the rest
            View child = this.getChildAt(this.getSelectedItemPosition());
            int activeWidth = this.activeItemMinWidth;
            if (child.getVisibility() != 8) {
                child.measure(View.MeasureSpec.makeMeasureSpec(this.activeItemMaxWidth, Integer.MIN_VALUE), height);
                activeWidth = Math.max(activeWidth, child.getMeasuredWidth());
            }

            int inactiveCount = visibleCount - (child.getVisibility() != 8 ? 1 : 0);
            // The active width is kept between activeItemMinWidth and activeItemMaxWidth and still
            // leaves minItemWidth for each other visible item. Example: width 1001, four visible
            // items, a selected child measured at 250, an active range of 200 to 400 and a minimum
            // of 100. That gives activeWidth = min(1001 - 300, 250) = 250 and remaining 751. With
            // maxItemWidth 300, minWidth = 250 and extra = 1. When no other item is visible, the
            // divisor becomes 1 to avoid dividing by zero.
            activeWidth = Math.min(width - this.minItemWidth * inactiveCount, Math.min(activeWidth, this.activeItemMaxWidth));
            int remaining = width - activeWidth;
            int visibleChildrenCount = inactiveCount == 0 ? 1 : inactiveCount;
            int minWidth = Math.min(remaining / visibleChildrenCount, this.maxItemWidth);
            int extra = remaining - minWidth * inactiveCount;

            for (int i = 0; i < totalCount; ++i) {
                int itemWidth;
                if (this.getChildAt(i).getVisibility() != 8) {
                    if (i == this.getSelectedItemPosition()) {
                        itemWidth = activeWidth;
                    } else {
                        itemWidth = minWidth;
                    }

                    // Pixels lost to integer division go one each to the first visible children in
                    // order, the selected one included. In the example above, the first visible
                    // child gets one extra pixel.
                    if (extra > 0) {
                        ++itemWidth;
                        --extra;
                    }
                } else {
                    itemWidth = 0;
                }

                this.itemWidths.add(itemWidth);
            }
        } else {
            int divisor = visibleCount == 0 ? 1 : visibleCount;
            // Example: width 1000 with three visible items gives itemWidth = min(333,
            // activeItemMaxWidth). If the cap is larger, extra is 1 and the first visible child is
            // measured at 334.
            int itemWidth = Math.min(width / divisor, this.activeItemMaxWidth);
            int extra = width - visibleCount * itemWidth;

            for (int i = 0; i < totalCount; ++i) {
                int childWidth;
                if (this.getChildAt(i).getVisibility() != 8) {
                    if (extra > 0) {
                        childWidth = itemWidth + 1;
                        --extra;
                    } else {
                        childWidth = itemWidth;
                    }
                } else {
                    childWidth = 0;
                }

                this.itemWidths.add(childWidth);
            }
        }

        int total = 0;

        for (int i = 0; i < totalCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                child.measure(View.MeasureSpec.makeMeasureSpec((Integer)this.itemWidths.get(i), 1073741824), height);
                child.getLayoutParams().width = child.getMeasuredWidth();
                total += child.getMeasuredWidth();
            }
        }

        // The reported width is the sum of the visible children's widths. It can be less than the
        // offered width when items hit their caps. The height is the offered height.
        this.setMeasuredDimension(total, heightSpec);
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new NavigationItemView(context);
    }

    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }
}
