package app.navigation;

import navbar.BaseMenuCallback;

/**
 * Declares nothing beyond BaseMenuCallback.
 */
public interface NavigationMenuCallback extends BaseMenuCallback {
}
