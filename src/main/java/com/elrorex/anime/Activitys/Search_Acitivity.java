/*
 * Searches the anime catalogue through the remote API and shows the results in a three-column
 * grid; tapping a title opens serieActivity. onCreate sets up the grid, sends a first request with
 * an empty query, and hooks the SearchView so that every text change or submit calls fetchData. It
 * also adds a banner ad. fetchData keeps one request in flight in searchCall, cancelling the one
 * before it. Each successful response replaces AnimeList and builds a new adapter around it. The
 * click handler reads that same AnimeList field, so a tapped position indexes the list the current
 * adapter is showing.
 */
package com.elrorex.anime.Activitys;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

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
import com.elrorex.anime.Adapters.Anime_Recyclerview_Adapter;
import com.elrorex.anime.Adapters.adslistadapter;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.R;
import com.elrorex.anime.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search_Acitivity extends AppCompatActivity {


    private RecyclerView SearchRecyclerView;
    private RecyclerView.LayoutManager LayoutManager;
    /**
     * Replaced as a whole on each response, never changed in place, so the adapter built in the
     * same callback and the click handler share one list instance.
     */
    private ArrayList<com.elrorex.anime.Lists.AnimeList> AnimeList;
    private ApiInterface Api;
    private Anime_Recyclerview_Adapter Adapter;

    /*For Ads*/
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView adView;
    private com.google.android.gms.ads.AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Visible until the first response or failure arrives; nothing sets it back to VISIBLE, so
     * later searches run without it.
     */
    ProgressBar Progressbar;
    /**
     * The most recent search request, kept so fetchData can cancel it before starting another;
     * null until the first fetch.
     */
    private Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> searchCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_acitivity);
        /*ProgressBar*/Progressbar=findViewById(R.id.progressbar_Seaarh);
        /* Initialize the AnimeList ArrayList*/
        AnimeList =new ArrayList<>();
        SearchRecyclerView=findViewById(R.id.Recyclerview_Search);
        // Three columns per row.
        LayoutManager = new GridLayoutManager(this,3);
        SearchRecyclerView.setLayoutManager(LayoutManager);
        SearchRecyclerView.setHasFixedSize(true);
        // First request uses an empty query, so the grid shows whatever the API returns for it
        // before any typing.
        fetchData("");
        GetSearch();
        admob();
    }
    public void fetchData(String query){
        Api= apiClient.getApi().create(ApiInterface.class);
        // Cancelling keeps only the newest query's results. For example, typing "na" then "nar"
        // quickly cancels the "na" call, and its onFailure returns early, so only the "nar" list
        // reaches the grid.
        if(searchCall != null) searchCall.cancel();
        searchCall = Api.getAnime(query);
        searchCall.enqueue(new Callback<ArrayList<com.elrorex.anime.Lists.AnimeList>>() {
            @Override
            public void onResponse(Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, Response<ArrayList<com.elrorex.anime.Lists.AnimeList>> response) {
                //Hide the ProgressBar
                Progressbar.setVisibility(View.GONE);
                // A null body becomes an empty list, so the adapter and the click handler never
                // index into null.
                AnimeList=response.body() != null ? response.body() : new ArrayList<>();
                // A new adapter per response, bound to the list just received.
                Adapter = new Anime_Recyclerview_Adapter(Search_Acitivity.this, AnimeList);
                SearchRecyclerView.setAdapter(Adapter);
                Adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent myintent = new Intent(Search_Acitivity.this, serieActivity.class);
                        // Key spellings such as "Titel" and "Serieid" must match what
                        // serieActivity reads; it reads "type" first to choose between the movie
                        // and episode layouts.
                        myintent.putExtra("type",AnimeList.get(position).getType());
                        myintent.putExtra("ID", AnimeList.get(position).getId());
                        myintent.putExtra("Titel", AnimeList.get(position).getTitle());
                        myintent.putExtra("Image", AnimeList.get(position).getImage());
                        myintent.putExtra("desc", AnimeList.get(position).getDesc());
                        myintent.putExtra("poster", AnimeList.get(position).getPoster());
                        myintent.putExtra("ReleaseData", AnimeList.get(position).getReleaseData());
                        myintent.putExtra("score", AnimeList.get(position).getScore());
                        myintent.putExtra("uservote", AnimeList.get(position).getUservote());
                        myintent.putExtra("Serieid", AnimeList.get(position).getSerieid());
                        myintent.putExtra("Like", AnimeList.get(position).getLike());
                        myintent.putExtra("view", AnimeList.get(position).getView());
                        myintent.putExtra("gener", AnimeList.get(position).getGener());
                        startActivity(myintent);
                    }
                });
                Adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, Throwable t) {
              // A call cancelled by a newer search ends up here; returning early stops it from
              // hiding the progress bar or showing the network-error toast.
              if(call.isCanceled()) return;
              Progressbar.setVisibility(View.GONE);
              Toast.makeText(Search_Acitivity.this, R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void  GetSearch(){
        //Get searchview from XML with  searchIcon and searchView to set quiriesListener Data
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = findViewById(R.id.searchView);
        // Ties the view to this activity's searchable configuration registered with SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Expands the field at once instead of showing only the search icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                /*Add AnimeList to the recyclerView*/
                fetchData(query);
                // Returning false lets the SearchView also perform its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
               /*Add AnimeList to the recyclerView*/
               fetchData(newText);
                return false;
            }
        });
    }

    //event back button
    public void back(View view)
    {
        // Takes the clicked View so it can serve as a view click handler; it behaves like the
        // system back key.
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

            // Makes the R.id.adView container visible only once a banner arrives; onError leaves
            // it as the layout set it.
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
        // adView is assigned by admob() during onCreate, so it is set by the time the activity is
        // destroyed.
        adView.destroy();
        super.onDestroy();
    }
}
