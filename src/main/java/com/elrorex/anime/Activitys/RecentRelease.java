/*
 * Sets up a three-tab screen. A ViewPagerAdapter collects the fragments with their titles, the
 * ViewPager pages through them, and the TabLayout takes its tabs from the pager.
 */
package com.elrorex.anime.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elrorex.anime.Adapters.ViewPagerAdapter;
import com.elrorex.anime.R;
import com.elrorex.anime.fragments.LastAnime_Fragment;
import com.elrorex.anime.fragments.LastEpisode_Fragemnt;
import com.elrorex.anime.fragments.LastMovie_Fragment;
import com.google.android.material.tabs.TabLayout;

//recent releases: last episodes, last anime and last movies in tabs
public class RecentRelease extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_release);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The pages are managed by this activity's support fragment manager.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the AddFreg calls sets both the page order and the tab order: Episodes at
        // position 0, Anime at 1, Movies at 2.
        adapter.AddFreg(new LastEpisode_Fragemnt(), "Episodes");
        adapter.AddFreg(new LastAnime_Fragment(), "Anime");
        adapter.AddFreg(new LastMovie_Fragment(), "Movies");
        viewPager.setAdapter(adapter);
        // The tab labels come from the adapter's page titles, and from here on selecting a tab and
        // swiping a page stay in sync.
        tabLayout.setupWithViewPager(viewPager);
    }
}
