package com.telvorix.welnotia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Plain system dialogs.
 */
public class DialogUtils {

    /**
     * A dialog with a message and two buttons; both buttons report to listener (which = -1 for
     * the positive one). The caller shows it.
     */
    public static AlertDialog createBtnDialog(Context context, String title, String message, String positive,
                                              String negative, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, listener)
                .create();
    }
}
