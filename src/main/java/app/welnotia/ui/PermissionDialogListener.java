/*
 * dialogType selects the permission set: 0 asks for the three media read permissions, and any
 * other value asks for the single external storage read. Both requests use code 51, so the answer
 * to either arrives under the same code.
 */
package app.welnotia.ui;

import android.content.DialogInterface;

/**
 * Requests the storage or media read permissions once the dialog is shown.
 */
public final class PermissionDialogListener implements DialogInterface.OnShowListener {

    public final ImagePickerFragment imagePickerFragment;
    public final int dialogType;

    public PermissionDialogListener(ImagePickerFragment fragment, int type) {
        this.dialogType = type;
        this.imagePickerFragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (this.dialogType == 0) {
            imagePickerFragment.requestPermissions(
                    new String[]{
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_AUDIO",
                            "android.permission.READ_MEDIA_VIDEO"
                    }, 51);
        } else {
            // Uses the same request code as the media set.
            imagePickerFragment.requestPermissions(
                    new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE"
                    }, 51);
        }
    }
}
