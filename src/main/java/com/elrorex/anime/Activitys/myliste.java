/*
 * Shows the user's saved favourites, read from the local SQLite store through Gogoanime_Datebase,
 * in a three-column grid; tapping an entry opens serieActivity. onCreate sets up the grid and
 * progress bar, loads the list and adds a banner ad. onResume reloads the list and rebuilds the
 * adapter, so favourites added or removed in serieActivity appear when the user returns.
 * populateRecyclerViewFromSqliteDatabase does the wiring. It builds a new favoritadapter around
 * the given list and binds the click handler to that same list, so tapped positions match what is
 * displayed.
 */
package com.elrorex.anime.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrorex.anime.Adapters.favoritadapter;
import com.elrorex.anime.Databases.Gogoanime_Datebase;
import com.elrorex.anime.Lists.favoritelist;
import com.elrorex.anime.R;

import java.util.ArrayList;
import java.util.List;

//for affiche favorite list form datebase
public class myliste extends AppCompatActivity {
    private RecyclerView recyclerviewEpisode;
    private GridLayoutManager layoutManager;
    private ProgressBar MovieList_ProgressBar;
    /**
     * Created in onCreate; onResume relies on it, which works because Android always calls
     * onCreate before onResume.
     */
    private Gogoanime_Datebase Gogoanime_Datebase;
    private favoritadapter favoritadapter;
    /**
     * Reassigned on every load; the click handler reads the method parameter, not this field.
     */
    public List<favoritelist> favoritelists;
    /*For Ads*/
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView adView;
    private com.google.android.gms.ads.AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylite);
        /* get recyclerview from layout*/
        recyclerviewEpisode = findViewById(R.id.mylistReleasedRecyclerView);
        /* set layout to recyclerview*/
        layoutManager = new GridLayoutManager(this, 3);
        recyclerviewEpisode.setLayoutManager(layoutManager);
        recyclerviewEpisode.setHasFixedSize(true);
        /*get ProgressBar form layout*/
        MovieList_ProgressBar = findViewById(R.id.MovieList_ProgressBar);
        /*set arraylist*/
        favoritelists = new ArrayList<>();
        /*get sqlite  Class instance*/
        Gogoanime_Datebase = new Gogoanime_Datebase(this);
        //get favorite list add insert by user
        favoritelists = Gogoanime_Datebase.getfavoriteliste();
        // On a fresh start onResume runs right after onCreate, so the database is read and an
        // adapter built twice before the first frame.
        populateRecyclerViewFromSqliteDatabase(favoritelists);
        admob();
    }

    @Override
    public void onBackPressed() {
        // Only delegates; Back behaves as in the base class.
        super.onBackPressed();
    }


    private void populateRecyclerViewFromSqliteDatabase(final List<favoritelist> favoritelists) {
        /*set Adapter class for list*/
        favoritadapter=new favoritadapter(this,(ArrayList<favoritelist>) favoritelists);
        recyclerviewEpisode.setAdapter(favoritadapter);
        // Any non-null result hides the spinner, including an empty list, so an empty favourites
        // screen shows no spinner.
        if (favoritelists!=null){
            //hide the ProgressBar
            MovieList_ProgressBar.setVisibility(View.GONE);
        }
        // The listener captures the final parameter, which is the same list given to the adapter,
        // so position N is the Nth card shown.
        favoritadapter.setOnItemClickListener(new favoritadapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent myintent=new Intent(myliste.this,serieActivity.class);
                myintent.putExtra("ID",favoritelists.get(position).getId());
                myintent.putExtra("Titel",favoritelists.get(position).getTitel());
                myintent.putExtra("Image",favoritelists.get(position).getImage());
                myintent.putExtra("desc",favoritelists.get(position).getDesc());
                // poster and uservote reuse the image and score values.
                myintent.putExtra("poster",favoritelists.get(position).getImage());
                myintent.putExtra("ReleaseData",favoritelists.get(position).getReleaseData());
                myintent.putExtra("score",favoritelists.get(position).getScore());
                myintent.putExtra("uservote",favoritelists.get(position).getScore());
                myintent.putExtra("Serieid",favoritelists.get(position).getSerieid());
                myintent.putExtra("Like",favoritelists.get(position).getLike());
                myintent.putExtra("view",favoritelists.get(position).getView());
                myintent.putExtra("gener",favoritelists.get(position).getGener());
                // serieActivity reads "type" to choose between its movie and episode layouts, so
                // every saved entry needs it.
                myintent.putExtra("type",favoritelists.get(position).getType());
                startActivity(myintent);
            }
        });

    }


    //get again filterlist in onResume method to go to other activity and refresh again the list
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the store so changes made on other screens show when this one comes back to the
        // front.
        favoritelists = Gogoanime_Datebase.getfavoriteliste();
        populateRecyclerViewFromSqliteDatabase(favoritelists);
    }

    //event of button
    public void back(View view)
    {
        // Click handler taking the clicked View; same as the system back key.
        onBackPressed();
    }

      /* this code to add banner ad*/
   public void admob() {

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Create an ad.
        adView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        //when ad is sucsses display the ad
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // Shows the ad container only after a banner loads; on error it keeps its layout
            // visibility.
            @Override
            public void onAdLoaded(Ad ad) {
                //diplay ad
                findViewById(R.id.adView).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // adView is set in admob() during onCreate, so it is ready for destroy here.
        adView.destroy();
        super.onDestroy();
    }
}
