/*
 * Checks which way splashscreen goes once Robolectric has run it through setup. By default it
 * starts MainActivity and finishes itself. After network(false) it instead stays open, starts
 * nothing and shows an alert dialog with the internet_err_msg text.
 */
package com.elrorex.anime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.elrorex.anime.Activitys.MainActivity;
import com.elrorex.anime.Activitys.splashscreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTest {

    @Test
    public void networkOpensHome() {
        splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();
        // getNextStartedActivity gives the Intent that splashscreen passed to startActivity, so
        // comparing component class names checks its target screen.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNetworkShowsInternetDialog() {
        network(false);
        splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.internet_err_msg), shadowOf(dialog).getMessage().toString());
        // Null means setup started no activity at all while the dialog was up.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
