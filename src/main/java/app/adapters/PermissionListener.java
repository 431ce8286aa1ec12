/*
 * Reacts to a multi-permission request made for one quote row. When a rationale is due, it
 * continues the request without showing anything. Once the permissions are checked, it saves the
 * row's square layout as an image only if every requested permission was granted.
 */
package app.adapters;

import helpers.QuoteUtils;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {
    public final QuoteViewHolder holder;

    public PermissionListener(QuoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If any permission is denied, nothing happens and no message is shown.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            QuoteUtils.saveImage(this.holder.square);
        }
    }
}
