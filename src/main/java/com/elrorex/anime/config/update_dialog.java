/*
 * Shows an alert with the given message and a single Update button, which hands link to whatever
 * activity can view that URI, such as a store page.
 */
package com.elrorex.anime.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class update_dialog {

    public void showDialog(Context activity, String msg, String link) {
        AlertDialog.Builder Builder = new AlertDialog.Builder(activity);
        Builder.setMessage(msg)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        activity.startActivity(intent);
                    }
                });
        // With no other button set, the dialog is closed either by Update or by cancelling it.
        Builder.create().show();
    }
}
