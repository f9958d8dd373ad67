/*
 * Shows a fixed privacy text in a one-button alert dialog, which is built anew each time the
 * dialog fragment asks for its Dialog in onCreateDialog.
 */
package com.elrorex.anime.Activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

public class PrivacyPolicy extends AppCompatDialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder Builder=new AlertDialog.Builder(getActivity());
        Builder.setTitle("Privacy Policy")
                .setMessage("Privacy Policy: -\n" +
                        "What we keep on your phone\n" +
                        "The episodes you watched, the episodes you liked and the series you added to My list are kept in a database on your phone only. Uninstalling the app deletes them.\n" +
                        "What we send\n" +
                        "When you open an episode the app sends a view of it; when you like or unlike it, the like; when you write a comment, the comment; when you report an episode, the reasons you chose. None of these carries your name, your account or your contacts.\n" +
                        "Contact Us\n" +
                        "If you have any questions about this privacy policy, you can contact us using the information below.")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    // The listener does nothing on purpose: pressing an AlertDialog button
                    // dismisses the dialog by itself, so "ok" just closes it.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        // The dialog is returned built but not shown, so DialogFragment shows and dismisses it in
        // step with the fragment's lifecycle.
        return Builder.create();
    }
}
