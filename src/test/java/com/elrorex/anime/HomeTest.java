/*
 * Exercises MainActivity against the local test server. The tests cover the three content rows and
 * the intents their items start, the ads row, the update and promo dialogs that follow the served
 * switches, the navigation drawer's screens and fragments, and the screen's state after error
 * replies. home() builds the screen and waits until every row has its first item, so the later
 * assertions see all the replies. serve() swaps text in the served JSON to reach each branch.
 */
package com.elrorex.anime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Activitys.*;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class HomeTest extends AppTest {

    // the home screen with its three rows filled (the other replies have then had time to arrive too)
    private static MainActivity home() {
        // All three rows must show an item before the test goes on. settle then gives the
        // remaining replies, such as the ads and update data, time to arrive.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> row(main, R.id.AnimeRecyclerview) != null && row(main, R.id.MovieRecyclerview) != null
                && row(main, R.id.Post_RecyclerView) != null);
        settle();
        return main;
    }

    private static View row(MainActivity main, int id) {
        // Returns null while the row is still empty.
        return ((RecyclerView) main.findViewById(id)).getChildAt(0);
    }

    private static String title(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static void assertViews(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void rowsFillAndOpenTheirItems() {
        MainActivity main = home();
        assertEquals("Kimetsu no Yaiba", title(row(main, R.id.AnimeRecyclerview), R.id.TitleView));
        assertEquals("Tenki no Ko", title(row(main, R.id.MovieRecyclerview), R.id.TitleView));
        assertEquals("Welcome to the new app", title(row(main, R.id.Post_RecyclerView), R.id.dlayouttitle));

        // Series and movies both open serieActivity. The type extra ("serie" or "movie") and the
        // id tell the two apart, for example 101 for the series and 201 for the movie.
        Intent serie = tap(main, row(main, R.id.AnimeRecyclerview));
        assertEquals(serieActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("Kimetsu no Yaiba", serie.getStringExtra("Titel"));
        assertEquals("101", serie.getStringExtra("Serieid"));
        assertEquals("serie", serie.getStringExtra("type"));
        assertEquals("2019", serie.getStringExtra("ReleaseData"));

        Intent movie = tap(main, row(main, R.id.MovieRecyclerview));
        assertEquals(serieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("201", movie.getStringExtra("Serieid"));
        assertEquals("movie", movie.getStringExtra("type"));

        Intent post = tap(main, row(main, R.id.Post_RecyclerView));
        assertEquals(com.elrorex.anime.Activitys.post.class.getName(), post.getComponent().getClassName());
        assertEquals("Welcome to the new app", post.getStringExtra("Titel"));
        assertEquals("Series, movies and new episodes are now all in one place.", post.getStringExtra("Post"));
        // The post's image reaches the next screen as an absolute URL on the served host.
        assertEquals(api.baseUrl() + "images/poster3.png", post.getStringExtra("Image"));
    }

    @Test
    public void adsRowShownOnlyWithAdsAndViewsTheLink() throws Exception {
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.LIN).getVisibility());
        assertViews("https://play.google.com/store/apps/details?id=com.example.manga",
                tap(main, row(main, R.id.ads_list_RV)));

        // The first ads key becomes an empty array, and the original entries move under an unused
        // key. The adapter is still attached, but the ads container is hidden.
        serve("\"ads\": [", "\"ads\": [], \"unused\": [");
        main = home();
        assertNotNull(((RecyclerView) main.findViewById(R.id.ads_list_RV)).getAdapter());
        assertEquals(View.GONE, main.findViewById(R.id.LIN).getVisibility());
    }

    @Test // same version, promo off: no dialog at all
    public void updatePromptOnlyForOtherVersionWhenOn() throws Exception {
        home();
        assertNull(ShadowDialog.getLatestDialog());

        // This turns the switch off and adds a differing Version. A dialog here would mean the
        // switch was ignored.
        serve("\"on\"}", "\"off\", \"Version\": \"11.0\"}"); // later keys win
        home();
        assertNull(ShadowDialog.getLatestDialog());

        // With the switch left on and a changed Version, the update dialog appears. Its Update
        // button opens the app's store page.
        serve("\"Version\": \"10.5\"", "\"Version\": \"11.0\"");
        MainActivity main = home();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.Update_msg), shadowOf(dialog).getMessage().toString());
        assertViews("https://play.google.com/store/apps/details?id=com.elrorex.anime",
                tap(main, dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
    }

    @Test
    public void promoDialogViewsUrlAndCloses() throws Exception {
        // The promo dialog appears only when ADS_Dialog_statut is on. Its button views the promo
        // URL, and its close button dismisses it.
        serve("\"ADS_Dialog_statut\": \"off\"", "\"ADS_Dialog_statut\": \"on\"");
        MainActivity main = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertViews("https://example.com/promo", tap(main, dialog.findViewById(R.id.button_ads_url)));
        dialog.findViewById(R.id.Dialog_ads_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerOpensScreensAndDialogs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.mainAcitivty_NavigationView);
        // Each pair is a drawer item and the activity it should start. Every selection must return
        // true.
        Object[][] screens = {{R.id.AnimeList, AnimeList.class}, {R.id.MovieList, MovieList.class},
                {R.id.Search, Search_Acitivity.class}, {R.id.mylist, myliste.class}, {R.id.RecentRelease, RecentRelease.class}};
        for (Object[] s : screens) {
            assertTrue(main.onNavigationItemSelected(nav.getMenu().findItem((Integer) s[0])));
            assertEquals(((Class<?>) s[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.PP));
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.DMCA));
        // Fragment transactions are posted to the main looper, so it is idled before the fragments
        // are looked up by tag.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("PP") instanceof PrivacyPolicy);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dmca") instanceof DMCA);
    }

    @Test // error answers leave the rows and the ads row empty, with no dialog
    public void serverErrorsLeaveRowsEmpty() throws Exception {
        // Every request now gets status 500 with no body. The rows stay empty, the ads container
        // stays hidden and no dialog appears.
        serveErrors();
        MainActivity main = open(MainActivity.class, null);
        settle();
        assertNull(row(main, R.id.AnimeRecyclerview));
        assertEquals(View.GONE, main.findViewById(R.id.LIN).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerIsAdded() {
        banner(open(MainActivity.class, null));
    }
}
