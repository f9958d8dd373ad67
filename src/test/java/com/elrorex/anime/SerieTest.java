/*
 * Tests serieActivity as reached from the home screen's first series or movie. The checks cover
 * the shown details and episode list, the extras passed to Episode_Activity, the movie's play row
 * in place of episodes, the watched checkbox and its counter, and adding to and removing from the
 * local favourites list shown by myliste. fromHome is static so that EpisodeTest can reuse it.
 */
package com.elrorex.anime;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Activitys.Episode_Activity;
import com.elrorex.anime.Activitys.MainActivity;
import com.elrorex.anime.Activitys.myliste;
import com.elrorex.anime.Activitys.serieActivity;
import com.elrorex.anime.Databases.Gogoanime_Datebase;

import org.junit.Test;

public class SerieTest extends AppTest {

    // the first series (or movie) of a home row, opened by tapping it
    static serieActivity fromHome(int row) {
        MainActivity main = open(MainActivity.class, null);
        // item waits for the row's first entry, and the tap's intent is then used to build the
        // series screen.
        return open(serieActivity.class, tap(main, item(main, row, 0)));
    }

    @Test
    public void seriesListsEpisodesAndMovieHasPlayRow() {
        serieActivity s = fromHome(R.id.AnimeRecyclerview);
        assertEquals("Kimetsu no Yaiba", text(s, R.id.TitleViewAnime));
        assertEquals("2019", text(s, R.id.ReleaseData));
        assertEquals("8.7", text(s, R.id.scoreview));
        assertEquals("Action, Fantasy", text(s, R.id.genderView));
        assertTrue(text(s, R.id.descView).startsWith("Tanjirou"));
        // This waits for the third episode, then checks that exactly three are shown.
        item(s, R.id.recyclerviewEpisode, 2);
        assertEquals(3, ((RecyclerView) s.findViewById(R.id.recyclerviewEpisode)).getChildCount());
        // Tapping the second episode passes its id as int 2, its number as string "2", the series
        // id "101" and its view count 380 as an int.
        Intent ep = tap(s, item(s, R.id.recyclerviewEpisode, 1));
        assertEquals(Episode_Activity.class.getName(), ep.getComponent().getClassName());
        assertEquals(2, ep.getIntExtra("ID", 0));
        assertEquals("2", ep.getStringExtra("eppnum"));
        assertEquals("101", ep.getStringExtra("SerieID"));
        assertEquals(380, ep.getIntExtra("View", 0));

        serieActivity m = fromHome(R.id.MovieRecyclerview);
        assertEquals("Tenki no Ko", text(m, R.id.TitleViewAnime));
        // A movie hides the episode list and shows a play row. That row sends the movie's id with
        // type "movie".
        assertEquals(View.GONE, m.findViewById(R.id.recyclerviewEpisode).getVisibility());
        View play = m.findViewById(R.id.play_movie_row);
        assertEquals(View.VISIBLE, play.getVisibility());
        Intent mv = tap(m, play);
        assertEquals(Episode_Activity.class.getName(), mv.getComponent().getClassName());
        assertEquals("201", mv.getStringExtra("SerieID"));
        assertEquals("movie", mv.getStringExtra("type"));
    }

    @Test // error answers leave the episode list empty
    public void serverErrorsLeaveEpisodesEmpty() throws java.io.IOException {
        MainActivity main = open(MainActivity.class, null);
        // The intent is taken while the normal server runs. serveErrors then redirects only the
        // series screen's own requests.
        Intent i = tap(main, item(main, R.id.AnimeRecyclerview, 0));
        serveErrors();
        serieActivity s = open(serieActivity.class, i);
        settle();
        assertEquals(0, ((RecyclerView) s.findViewById(R.id.recyclerviewEpisode)).getChildCount());
    }

    @Test
    public void episodeCheckboxMarksWatched() {
        serieActivity s = fromHome(R.id.AnimeRecyclerview);
        View row = item(s, R.id.recyclerviewEpisode, 0);
        TextView count = row.findViewById(R.id.ViewContainer);
        Gogoanime_Datebase db = new Gogoanime_Datebase(s);
        assertEquals("420", count.getText().toString());
        // Checking the box marks episode 1 as watched in the database and adds one to the shown
        // count, 420 to 421. Unchecking reverses both.
        row.findViewById(R.id.EpisodeViewChekcBox).performClick();
        assertTrue(db.getEpisodeWatched("1"));
        assertEquals("421", count.getText().toString());
        row.findViewById(R.id.EpisodeViewChekcBox).performClick();
        assertFalse(db.getEpisodeWatched("1"));
        assertEquals("420", count.getText().toString());
    }

    @Test
    public void myListAddsShowsReopensAndRemoves() {
        serieActivity s = fromHome(R.id.AnimeRecyclerview);
        Gogoanime_Datebase db = new Gogoanime_Datebase(s);
        // addlist toggles the series in favourites. The first click stores id 101.
        s.findViewById(R.id.addlist).performClick();
        assertTrue(db.checkfavorite("101"));
        myliste list = open(myliste.class, null);
        View row = item(list, R.id.mylistReleasedRecyclerView, 0);
        assertEquals("Kimetsu no Yaiba", ((TextView) row.findViewById(R.id.TitleView)).getText().toString());
        // Reopening from myliste must restore the title, release year and score, and still load
        // the episodes.
        serieActivity again = open(serieActivity.class, tap(list, row));
        assertEquals("Kimetsu no Yaiba", text(again, R.id.TitleViewAnime));
        assertEquals("2019", text(again, R.id.ReleaseData));
        assertEquals("8.7", text(again, R.id.scoreview));
        item(again, R.id.recyclerviewEpisode, 0);
        // A second click on the reopened screen removes the favourite again.
        again.findViewById(R.id.addlist).performClick();
        assertFalse(db.checkfavorite("101"));
    }
}
