package app.navigation;

import navbar.BaseItemCallback;

/**
 * Declares nothing beyond BaseItemCallback.
 */
public interface NavigationItemCallback extends BaseItemCallback {
}
