/*
 * Static helper that makes an accessibility node come after a given view in traversal order.
 */
package app.typography;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityHelper {
    public static void setTraversalAfter(View child, AccessibilityNodeInfo info) {
        info.setTraversalAfter(child);
    }
}
