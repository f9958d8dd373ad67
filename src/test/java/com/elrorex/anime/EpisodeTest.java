/*
 * Drives Episode_Activity and Player through the app's own screens against the local test server.
 * Each test reaches an episode by opening home, tapping a series or movie, and then tapping an
 * episode or the play row. It then checks the shown details, the view, like and comment data sent
 * to the server, the report dialog, how the server's state switches hide the watch section, and
 * which video Player starts. get and serie101 read the server's data back, so the tests can
 * confirm what the app sent.
 */
package com.elrorex.anime;

import static com.elrorex.anime.SerieTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.elrorex.anime.Activitys.Episode_Activity;
import com.elrorex.anime.Activitys.Player;
import com.elrorex.anime.Databases.Gogoanime_Datebase;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class EpisodeTest extends AppTest {

    // the first episode of the first series (or the movie), opened from serieActivity
    private static Episode_Activity episode(int row) {
        Activity s = fromHome(row);
        // A movie has no episode list, so its play row stands in for episode 0. open then builds
        // the activity from the intent that the tap started.
        View v = row == R.id.MovieRecyclerview ? s.findViewById(R.id.play_movie_row) : item(s, R.id.recyclerviewEpisode, 0);
        return open(Episode_Activity.class, tap(s, v));
    }

    // the stand-in's own answer to a query
    private String get(String query) throws IOException {
        // The \A delimiter matches only at the start of input, so next() returns the whole reply
        // body as one token.
        return new Scanner(new URL(api.baseUrl() + "update.php?" + query).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private String serie101(String field) throws IOException {
        // This reads one field of the first entry in the server's allAnime_gogoanime array, as a
        // string.
        return JsonParser.parseString(get("allAnime_gogoanime")).getAsJsonArray().get(0).getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void showsExtrasSendsViewAndLikes() throws IOException {
        Episode_Activity e = episode(R.id.AnimeRecyclerview);
        assertEquals("Kimetsu no Yaiba", text(e, R.id.EpisodeAnimeTitle));
        assertEquals("Episode number  1", text(e, R.id.EpsiodeNumberTextView));
        assertEquals("2019-04-06", text(e, R.id.DateTextView_episde));
        assertEquals("420", text(e, R.id.viewTextView));
        assertEquals("15", text(e, R.id.LikeContainer));
        // Opening the episode sends a view. Once the replies settle, the server's view field for
        // the series reads 1201.
        settle();
        assertEquals("1201", serie101("view"));
        Gogoanime_Datebase db = new Gogoanime_Datebase(e);
        // A like raises the shown count from 15 to 16, records the episode as liked in the local
        // database, and raises the server's Like field to 35. A second click undoes all three,
        // back to 15, not liked, and 34.
        e.findViewById(R.id.LikeBtn).performClick();
        assertEquals("16", text(e, R.id.LikeContainer));
        assertTrue(db.getlikedEpisodes("1"));
        settle();
        assertEquals("35", serie101("Like"));
        e.findViewById(R.id.LikeBtn).performClick();
        assertEquals("15", text(e, R.id.LikeContainer));
        assertFalse(db.getlikedEpisodes("1"));
        settle();
        assertEquals("34", serie101("Like"));
    }

    @Test
    public void commentsAndReport() throws IOException {
        Episode_Activity e = episode(R.id.AnimeRecyclerview);
        EditText edit = e.findViewById(R.id.CommentEditeText);
        // The send button is the second child of the comment field's parent.
        View send = ((ViewGroup) edit.getParent()).getChildAt(1);
        edit.setText("Great episode");
        send.performClick();
        item(e, R.id.commentRecyclerview, 0);
        assertEquals("Great episode", text(e, R.id.CommentContainer));
        // The field is cleared after a send, so a second click is refused with a toast. The server
        // keeps exactly one comment for series 101.
        send.performClick();
        assertEquals("Comment is empty", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(1, JsonParser.parseString(get("commente_gogoanime=101")).getAsJsonArray().size());

        // The report control is the second child of the first child of the episode image's parent.
        // Checking reasons 0 and 2 and confirming sends the series id, the episode number and the
        // reasons joined by " And ".
        View report = ((ViewGroup) e.findViewById(R.id.EpisodeImageView).getParent()).getChildAt(0);
        ((ViewGroup) report).getChildAt(1).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        lv.performItemClick(null, 0, 0);
        lv.performItemClick(null, 2, 2);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !api.reports().isEmpty());
        assertEquals("101|1|Video not working And Bad quality", api.reports().get(0));
    }

    @Test
    public void episodeStateHidesWatchSection() throws IOException {
        Episode_Activity e = episode(R.id.AnimeRecyclerview);
        settle();
        assertEquals(View.VISIBLE, e.findViewById(R.id.state).getVisibility());
        // serve re-reads the stub file each time. So the second switch starts again from the
        // original data, and only state is off while update_state is back to its original value.
        // Either switch hides the watch section.
        serve("\"update_state\": \"off\"", "\"update_state\": \"on\"");
        Episode_Activity u = episode(R.id.AnimeRecyclerview);
        waitFor(() -> u.findViewById(R.id.state).getVisibility() == View.GONE);
        serve("\"state\": \"on\"", "\"state\": \"off\"");
        Episode_Activity s = episode(R.id.AnimeRecyclerview);
        waitFor(() -> s.findViewById(R.id.state).getVisibility() == View.GONE);
    }

    @Test
    public void playsEpisodeAndMovieVideo() {
        Episode_Activity e = episode(R.id.AnimeRecyclerview);
        // The watch section's first child starts Player for an episode. For the movie, the second
        // child is tapped instead.
        Intent p = tap(e, ((ViewGroup) e.findViewById(R.id.state)).getChildAt(0));
        assertEquals("101", p.getStringExtra("SerieId"));
        assertEquals("1", p.getStringExtra("EpisodeNumber"));
        assertPlays(p, "videos/kimetsu-01.mp4");
        Episode_Activity m = episode(R.id.MovieRecyclerview);
        assertPlays(tap(m, ((ViewGroup) m.findViewById(R.id.state)).getChildAt(1)), "videos/tenki-no-ko.mp4");
    }

    @Test // error answers: no comments, the watch section stays, the player stays blank
    public void serverErrorsKeepEpisodeAndPlayerOpen() throws IOException {
        serveErrors();
        // Home cannot load against the error server, so the episode screen is opened directly with
        // the extras that the series screen sends.
        Episode_Activity e = open(Episode_Activity.class, new Intent().putExtra("SerieID", "101").putExtra("eppnum", "1"));
        settle();
        assertEquals(View.VISIBLE, e.findViewById(R.id.noCommentContainer).getVisibility());
        assertEquals(View.VISIBLE, e.findViewById(R.id.state).getVisibility());
        Player p = open(Player.class, tap(e, ((ViewGroup) e.findViewById(R.id.state)).getChildAt(0)));
        settle();
        assertNull(shadowOf((VideoView) p.findViewById(R.id.videoView)).getVideoURIString());
    }

    private void assertPlays(Intent i, String video) {
        assertEquals(Player.class.getName(), i.getComponent().getClassName());
        // Player fetches its server list asynchronously, so the test waits until a URI is set. It
        // then expects the absolute URL and the started state.
        ShadowVideoView v = shadowOf((VideoView) open(Player.class, i).findViewById(R.id.videoView));
        waitFor(() -> v.getVideoURIString() != null);
        assertEquals(api.baseUrl() + video, v.getVideoURIString());
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
    }
}
