/*
 * Shows a three-column grid of anime entries filtered by release year, with a banner ad under it.
 * onCreate wires the views, then fills the year spinner, whose selection listener calls getData.
 * getData builds the API, fetches entries for the chosen year through getByYear and, on success,
 * binds a new adapter over the returned list. Tapping an item copies that entry's fields into an
 * Intent for serieActivity and closes this screen. The banner made in admob is kept in a field
 * that onDestroy releases, so admob must run before the activity is destroyed.
 */
package com.elrorex.anime.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnimeList extends AppCompatActivity {
    private Spinner YearsSpinner;
    /**
     * Rows behind the current adapter; each successful response replaces this list, and item
     * clicks index into whatever list is held here when the tap happens.
     */
    private ArrayList<com.elrorex.anime.Lists.AnimeList> animeLists;
    private RecyclerView recyclerView_animeList;
    private ProgressBar AnimeList_ProgressBar;
    private ApiInterface Api;
    private RecyclerView.LayoutManager layoutManager;
    private Anime_Recyclerview_Adapter Adapter;
    private Spinner GengerSpinner;
        private FirebaseAnalytics mFirebaseAnalytics;
        private InterstitialAd mInterstitialAd;
        private com.google.android.gms.ads.AdView mAdView;
        private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_list);
        AnimeList_ProgressBar=findViewById(R.id.AnimeList_ProgressBar);
        animeLists=new ArrayList<>();
        recyclerView_animeList=findViewById(R.id.AnimeRecyclerview_list);
        YearsSpinner=findViewById(R.id.YearsSpinner_AnimeList);
        // Three items per row.
        layoutManager=new GridLayoutManager(this ,3);
        recyclerView_animeList.setLayoutManager(layoutManager);
        recyclerView_animeList.setHasFixedSize(true);
        // The spinner reports its initial selection once it has an adapter, so the first load
        // comes from that selection, with the filter "all".
        GetByCountryandyears();
        admob();
    }
    public void GetByCountryandyears(){
        // Index 0 holds "all", then years run down from 2019 to 1971, giving 50 entries; for
        // example position 1 is "2019" and position 49 is "1971".
        List<String> Spinneryears=new ArrayList<>();
        Spinneryears.add(0,"all");
       int position=1;
       for (int i= 2019;i>=1971;i--){
           Spinneryears.add(position, String.valueOf(i));
               position++;
       }
        ArrayAdapter<String> yearsAdapter=new ArrayAdapter<String>(AnimeList.this,
                android.R.layout.simple_spinner_item,Spinneryears);
        yearsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        YearsSpinner.setAdapter(yearsAdapter);
        YearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected label, "all" or a year string, is passed unchanged as the year
                // filter.
                String item=parent.getItemAtPosition(position).toString();
                getData(item);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void getData(String year){
        // Api is assigned here on every call and getByYear reads it, so getByYear must not run
        // before getData.
        Api = apiClient.getApi().create(ApiInterface.class);
        getByYear(year).enqueue(new Callback<ArrayList<com.elrorex.anime.Lists.AnimeList>>() {
            @Override
            public void onResponse(Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, Response<ArrayList<com.elrorex.anime.Lists.AnimeList>> response) {
                animeLists.clear();
                AnimeList_ProgressBar.setVisibility(View.GONE);
                // A missing body, as on an error status, gives an empty grid instead of a null
                // list that the adapter and click handler would trip on.
                animeLists=response.body() != null ? response.body() : new ArrayList<>();
                // A fresh adapter is bound for every response, so the click listener below has to
                // be set again on each new adapter.
                Adapter=new Anime_Recyclerview_Adapter(AnimeList.this,animeLists);
                recyclerView_animeList.setAdapter(Adapter);
                Adapter.notifyDataSetChanged();
                Adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent i=new Intent(AnimeList.this,serieActivity.class);
                        i.putExtra("ID", animeLists.get(position).getId());
                        i.putExtra("Titel", animeLists.get(position).getTitle());
                        i.putExtra("Image", animeLists.get(position).getImage());
                        i.putExtra("desc",animeLists.get(position).getDesc());
                        i.putExtra("poster", animeLists.get(position).getPoster());
                        i.putExtra("ReleaseData", animeLists.get(position).getReleaseData());
                        i.putExtra("score", animeLists.get(position).getScore());
                        i.putExtra("uservote", animeLists.get(position).getUservote());
                        i.putExtra("Serieid", animeLists.get(position).getSerieid());
                        i.putExtra("Like", animeLists.get(position).getLike());
                        i.putExtra("view", animeLists.get(position).getView());
                        i.putExtra("gener", animeLists.get(position).getGener());
                        i.putExtra("type", animeLists.get(position).getType());
                        startActivity(i);
                        // Closing this screen means that going back from the detail screen does
                        // not return to this list.
                        finish();
                    }
                });
            }
            @Override
            public void onFailure(Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, Throwable t) {
                // The progress bar is hidden on failure too, and the grid keeps whatever it showed
                // before.
                AnimeList_ProgressBar.setVisibility(View.GONE);
                Toast.makeText(AnimeList.this, R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Thin wrapper over the API call; it needs the Api field set by getData, or it fails on a null
     * reference.
     */
    public Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> getByYear(String year){
        return Api.getDataOrderByReleseleaseData(year);
    }
    /**
     * Takes a View so the layout can bind it as a click handler; it behaves like the system back
     * button.
     */
    public void back(View view){
        onBackPressed();
    }




    public void admob(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Banner from the Facebook Audience Network SDK, 50dp tall, placed into the layout's
        // container below.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // The listener is attached after loadAd; only onAdLoaded acts, making the container with
        // id adView visible, while errors, clicks and impressions are ignored.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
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
        // Releases the banner before the activity is torn down; adView is not null here because
        // onCreate always calls admob.
        adView.destroy();
        super.onDestroy();
    }
}
