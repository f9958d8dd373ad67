/*
 * Shows a message in an alert dialog with a single Close button that dismisses it. Each call
 * builds and shows a new dialog.
 */
package com.elrorex.anime.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class internet_dialog {

    public void showDialog(Context activity, String msg) {
        // The context has to be one that can host a window, such as an activity.
        AlertDialog.Builder Builder = new AlertDialog.Builder(activity);
        Builder.setMessage(msg)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        Builder.create().show();
    }
}
