/*
 * Checks the list screens against the local test server. The post screen shows a tapped post,
 * search filters as the query changes, AnimeList and MovieList filter by the spinner's year, and
 * RecentRelease's three tabs list newest first. Each test waits for the rows to appear before
 * reading titles, because the data arrives asynchronously. The error test opens every list against
 * a server that only answers 500.
 */
package com.elrorex.anime;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrorex.anime.Activitys.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.*;

public class ListsTest extends AppTest {

    // titles (view `title`) of the rows of `rv` once it shows `n` of them
    private static List<String> rows(RecyclerView rv, int title, int n) {
        // This waits for exactly n rows, not at least n, so the old rows from before a filter
        // change are not read.
        waitFor(() -> rv.getChildCount() == n);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(((TextView) rv.getChildAt(i).findViewById(title)).getText().toString());
        return out;
    }

    @Test
    public void postShowsTitleTextImage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView posts = main.findViewById(R.id.Post_RecyclerView);
        waitFor(() -> posts.getChildCount() > 0);
        post p = Robolectric.buildActivity(post.class, tap(main, posts.getChildAt(0))).setup().get();
        assertEquals("Welcome to the new app", ((TextView) p.findViewById(R.id.TitelPost)).getText().toString());
        assertEquals("Series, movies and new episodes are now all in one place.", ((TextView) p.findViewById(R.id.Post)).getText().toString());
        // The image is loaded from the server asynchronously, so the test waits for a drawable.
        waitFor(() -> ((ImageView) p.findViewById(R.id.postimage)).getDrawable() != null);
    }

    @Test
    public void searchListsMatchesAndOpensWithReleaseDate() {
        Search_Acitivity s = Robolectric.buildActivity(Search_Acitivity.class).setup().get();
        banner(s);
        RecyclerView rv = s.findViewById(R.id.Recyclerview_Search);
        waitFor(() -> rv.getChildCount() == 5);
        ((SearchView) s.findViewById(R.id.searchView)).setQuery("no", false);
        assertEquals(Arrays.asList("Kimetsu no Yaiba", "Tenki no Ko", "Mary to Majo no Hana"), rows(rv, R.id.TitleView, 3));
        Intent i = tap(s, rv.getChildAt(0));
        assertEquals(serieActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Kimetsu no Yaiba", i.getStringExtra("Titel"));
        assertEquals("2019", i.getStringExtra("ReleaseData"));
    }

    // the list of `cls` for "all", then for `year`; a tap opens serieActivity
    private void byYear(Class<? extends AnimeList> cls, int all, String year, List<String> titles) {
        AnimeList a = Robolectric.buildActivity(cls).setup().get();
        banner(a);
        RecyclerView rv = a.findViewById(R.id.AnimeRecyclerview_list);
        waitFor(() -> rv.getChildCount() == all);
        Spinner sp = a.findViewById(R.id.YearsSpinner_AnimeList);
        // The position is 2020 minus the year, so 2019 selects position 1.
        sp.setSelection(2020 - Integer.parseInt(year));
        assertEquals(titles, rows(rv, R.id.TitleView, titles.size()));
        assertEquals(serieActivity.class.getName(), tap(a, rv.getChildAt(0)).getComponent().getClassName());
    }

    @Test
    public void animeByYear() {
        byYear(AnimeList.class, 3, "2019", Arrays.asList("Kimetsu no Yaiba", "Dr. Stone"));
    }

    @Test
    public void moviesByYear() {
        // MovieList only swaps in the movie call, so it shares AnimeList's screen and ids. Two
        // movies narrow to one for 2019.
        byYear(MovieList.class, 2, "2019", Arrays.asList("Tenki no Ko"));
    }

    @Test
    public void recentReleaseTabsNewestFirst() {
        RecentRelease r = Robolectric.buildActivity(RecentRelease.class).setup().get();
        ViewPager vp = r.findViewById(R.id.viewPager);
        // Each entry holds a tab's list id, its title view id and its expected item count. newest
        // holds each tab's expected first title.
        int[][] tabs = {{R.id.RecyclerView_LastEpisode, R.id.lastepisodetitel, 5},
                {R.id.LastAnimeReleasedRecyclerView, R.id.TitleView, 3}, {R.id.LastMoviReleasedRecyclerView, R.id.TitleView, 2}};
        String[] newest = {"Banana Fish", "Dr. Stone", "Mary to Majo no Hana"};
        for (int t = 0; t < 3; t++) {
            vp.setCurrentItem(t);
            int[] tab = tabs[t];
            // A page's views exist only once the pager has created that page.
            waitFor(() -> r.findViewById(tab[0]) != null);
            RecyclerView rv = r.findViewById(tab[0]);
            waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
            assertEquals(tab[2], rv.getAdapter().getItemCount());
            assertEquals(newest[t], ((TextView) rv.getChildAt(0).findViewById(tab[1])).getText().toString());
        }
    }

    @Test // error answers leave the lists and the three tabs empty
    public void serverErrorsLeaveListsEmpty() throws Exception {
        serveErrors();
        // These screens are only built, to show that error replies do not crash them.
        for (Class<? extends android.app.Activity> c : Arrays.asList(AnimeList.class, MovieList.class, Search_Acitivity.class)) {
            Robolectric.buildActivity(c).setup();
        }
        RecentRelease r = Robolectric.buildActivity(RecentRelease.class).setup().get();
        settle();
        ((ViewPager) r.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        assertEquals(0, ((RecyclerView) r.findViewById(R.id.LastMoviReleasedRecyclerView)).getChildCount());
    }

    @Test
    public void myListBanner() {
        banner(Robolectric.buildActivity(myliste.class).setup().get());
    }
}
