/*
 * Builds the home screen. Three horizontal lists (series, movies, posts) and an ad-link strip are
 * filled by asynchronous Retrofit calls started in onCreate. Each call replaces its backing list
 * field with the response body and installs a fresh adapter, and item taps copy the tapped
 * element's fields into Intent extras for a detail activity. A navigation drawer and several
 * layout-bound click handlers route to other activities or dialog fragments. onDestroy releases
 * the banner and the Volley queue, so admob and ads_list must have run in onCreate first.
 */
package com.elrorex.anime.Activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elrorex.anime.Adapters.Anime_Recyclerview_Adapter;
import com.elrorex.anime.Adapters.Postadapter;
import com.elrorex.anime.Adapters.adslistadapter;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.PostList;
import com.elrorex.anime.Lists.adslistada;
import com.elrorex.anime.R;
import com.elrorex.anime.config.Dialog_ads;
import com.elrorex.anime.config.apiClient;
import com.elrorex.anime.config.update;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the drawer's item listener, so menu taps arrive in onNavigationItemSelected
 * below.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    private Toolbar toolbar;
    private DrawerLayout dl;

    private TextView otakonews;
    private TextView TopmovieTextView;
    private TextView recCaintener;
    private TextView TopAnimeTextview;
    private AdView adView;
    private FirebaseAnalytics mFirebaseAnalytics;


    private RecyclerView movieRecyclerview;
    private RecyclerView AnimeRecyclerView;
    private RecyclerView Post_RecyclerView;

    private RecyclerView.LayoutManager layoutManager_Movie;
    private RecyclerView.LayoutManager layoutManager_Anime;
    private RecyclerView.LayoutManager layoutManager_Post;

    /**
     * Shared by getSeries and getMovie. Whichever response arrives last leaves its adapter here,
     * so the field cannot be relied on to point at a particular list.
     */
    private Anime_Recyclerview_Adapter adapter;
    private Postadapter Postadapter;
    /**
     * These lists start empty in onCreate and are replaced wholesale by each response. Tap
     * handlers index into whichever list is current when the tap happens.
     */
    private ArrayList<com.elrorex.anime.Lists.AnimeList> MovieList;
    private ArrayList<com.elrorex.anime.Lists.AnimeList> AnimeList;
    private ArrayList<PostList> PostList;

    private RecyclerView mRecyclerView;
    private ArrayList<adslistada> adslistada;
    /**
     * Created in ads_list and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;
    private adslistadapter adslistadapter;


    /**
     * Reassigned by every loader; each call builds its own interface through apiClient.getApi().
     */
    private ApiInterface Api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        dl = findViewById(R.id.dl);
        otakonews = findViewById(R.id.otakonews);
        TopAnimeTextview = findViewById(R.id.TopAnimeTextview);
        TopmovieTextView = findViewById(R.id.TopmovieTextView);
        recCaintener = findViewById(R.id.recCaintener);

        // Creating the lists up front keeps the fields non-null before any response arrives.
        MovieList = new ArrayList<>();
        AnimeList = new ArrayList<>();
        PostList = new ArrayList<>();

        movieRecyclerview = findViewById(R.id.MovieRecyclerview);
        AnimeRecyclerView = findViewById(R.id.AnimeRecyclerview);
        Post_RecyclerView = findViewById(R.id.Post_RecyclerView);


        // Each RecyclerView needs its own LayoutManager instance, because attaching one manager to
        // two RecyclerViews throws.
        layoutManager_Anime = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager_Movie = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager_Post = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);


        AnimeRecyclerView.setLayoutManager(layoutManager_Anime);
        movieRecyclerview.setLayoutManager(layoutManager_Movie);
        Post_RecyclerView.setLayoutManager(layoutManager_Post);


        // Tells each RecyclerView that adapter changes do not alter its own bounds, so it can skip
        // re-measuring itself.
        movieRecyclerview.setHasFixedSize(true);
        AnimeRecyclerView.setHasFixedSize(true);


        // The loaders only enqueue work. Retrofit delivers the callbacks on the main thread after
        // onCreate returns, so the views bound above are already in place when responses arrive.
        ads_list();
        getSeries();
        getMovie();
        getPost();


        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns non-null only after setSupportActionBar has installed the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Ties the toolbar's navigation button to the drawer. syncState runs after the listener is
        // added so the icon matches the drawer's current open or closed state.
        ActionBarDrawerToggle
                toggle
                = new ActionBarDrawerToggle(
                this, dl, toolbar, R.string.Open, R.string.Close);

        dl.addDrawerListener(toggle);
        toggle.syncState();

        dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        NavigationView nv = findViewById(R.id.mainAcitivty_NavigationView);
        nv.setNavigationItemSelectedListener(this);


        // Must run after the four header TextViews are bound above.
        animation();


        update update = new update();
        update.updatechek(MainActivity.this);


        Dialog_ads dialog_ads = new Dialog_ads();
        dialog_ads.showDialog(MainActivity.this);

        notification();

        // Creates the adView field that onDestroy destroys.
        admob();


    }

    public void openDialogdmca() {
        DMCA DMCA = new DMCA();
        DMCA.show(getSupportFragmentManager(), "dmca");
    }


    public void openDialogPP() {
        PrivacyPolicy PrivacyPolicy = new PrivacyPolicy();
        PrivacyPolicy.show(getSupportFragmentManager(), "PP");
    }


    /**
     * Starts four headers invisible and shifted 100 px left, then slides and fades each back in
     * over 400 ms. The start delays of 200, 400, 600 and 800 ms make them appear in the order
     * otakonews, TopAnime, recCaintener, Topmovie; for example, Topmovie finishes at 800 + 400 =
     * 1200 ms.
     */
    public void animation() {

        // set before animation
        otakonews.setAlpha(0f);
        TopmovieTextView.setAlpha(0f);
        recCaintener.setAlpha(0f);
        TopAnimeTextview.setAlpha(0f);

        otakonews.setTranslationX(-100f);
        TopmovieTextView.setTranslationX(-100f);
        recCaintener.setTranslationX(-100f);
        TopAnimeTextview.setTranslationX(-100f);

        otakonews.animate().translationX(0f).setStartDelay(200).setDuration(400).alpha(1).start();
        TopmovieTextView.animate().translationX(0f).setStartDelay(800).setDuration(400).alpha(1).start();
        recCaintener.animate().translationX(0f).setStartDelay(600).setDuration(400).alpha(1).start();
        TopAnimeTextview.animate().translationX(0f).setStartDelay(400).setDuration(400).alpha(1).start();

    }


    private void notification() {
        // Initialises Firebase before the instance-ID and messaging singletons are requested
        // below.
        FirebaseApp.initializeApp(MainActivity.this);

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On a failed token task the listener returns without doing anything.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                    }
                });
        // Not chained to the token task: the topic subscription is requested right away, whether
        // or not the token lookup has finished.
        FirebaseMessaging.getInstance().subscribeToTopic("global");
    }


    /**
     * Binds the ad-link RecyclerView, then starts its load through parseJSON_adslist.
     */
    public void ads_list() {
        mRecyclerView = findViewById(R.id.ads_list_RV);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adslistada = new ArrayList<>();
        mRequestQueue = Volley.newRequestQueue(this);
        parseJSON_adslist();

    }

    /**
     * Loads the ad-link entries and shows the LIN container only when the server returns at least
     * one.
     */
    private void parseJSON_adslist() {
        LinearLayout LIN = findViewById(R.id.LIN);

        Api = apiClient.getApi().create(ApiInterface.class);
        // The app's package name is the only argument sent to the ads endpoint.
        Call<ArrayList<adslistada>> adsCall = Api.adslist("com.elrorex.anime");
        adsCall.enqueue(new Callback<ArrayList<adslistada>>() {
            @Override
            public void onResponse(Call<ArrayList<adslistada>> call, Response<ArrayList<adslistada>> response) {

                // A null body, as on an error status, becomes an empty list, so the adapter and
                // the size check never see null.
                adslistada = response.body() != null ? response.body() : new ArrayList<>();
                adslistadapter = new adslistadapter(MainActivity.this, adslistada);
                mRecyclerView.setAdapter(adslistadapter);

                // With zero entries LIN is left as the layout declares it.
                if (adslistada.size() > 0) {
                    LIN.setVisibility(View.VISIBLE);
                }

                // The handler reads the adslistada field at tap time and opens that entry's link
                // with ACTION_VIEW, so the system picks whichever app handles the URI.
                adslistadapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        Intent viewIntent =
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(adslistada.get(position).getLink()));
                        startActivity(viewIntent);

                    }
                });

                adslistadapter.notifyDataSetChanged();


            }

            // On failure nothing is shown, and the strip keeps its layout visibility.
            @Override
            public void onFailure(Call<ArrayList<adslistada>> call, Throwable t) {

            }
        });


    }

    /**
     * Adds a 50 dp banner to the LinearLayout with id adView and starts loading it. Analytics is
     * initialised here as well.
     */
    public void admob() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        adView = new AdView(MainActivity.this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Looks up the container, not the AdView field. The container is made visible only
                // after a successful load, so on error it keeps its layout visibility.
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

    /**
     * Fetches all series into AnimeList and fills AnimeRecyclerView. A tap opens serieActivity
     * with the entry's fields.
     */
    public void getSeries() {
        Api = apiClient.getApi().create(ApiInterface.class);


        final Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> animeCall;
        animeCall = Api.getAllAnime();
        animeCall.enqueue(new Callback<ArrayList<com.elrorex.anime.Lists.AnimeList>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, retrofit2.Response<ArrayList<com.elrorex.anime.Lists.AnimeList>> response) {

                // A null body becomes an empty list, the same rule used for the other loaders.
                AnimeList = response.body() != null ? response.body() : new ArrayList<>();


                // Stored in the shared adapter field. The listener is attached in the same
                // main-thread callback, so it always lands on this series adapter before getMovie
                // can overwrite the field.
                adapter = new Anime_Recyclerview_Adapter(MainActivity.this, AnimeList);
                AnimeRecyclerView.setAdapter(adapter);


                // The click interface reused here is the one declared by adslistadapter.
                adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Extra keys such as "Titel" and "ReleaseData" are exact strings, so a
                        // receiver must use the same spelling to read them back.
                        Intent intent = new Intent(MainActivity.this, serieActivity.class);

                        intent.putExtra("ID", AnimeList.get(position).getId());
                        intent.putExtra("Titel", AnimeList.get(position).getTitle());
                        intent.putExtra("Image", AnimeList.get(position).getImage());
                        intent.putExtra("desc", AnimeList.get(position).getDesc());
                        intent.putExtra("poster", AnimeList.get(position).getPoster());
                        intent.putExtra("ReleaseData", AnimeList.get(position).getReleaseData());
                        intent.putExtra("score", AnimeList.get(position).getScore());
                        intent.putExtra("uservote", AnimeList.get(position).getUservote());
                        intent.putExtra("Serieid", AnimeList.get(position).getSerieid());
                        intent.putExtra("Like", AnimeList.get(position).getLike());
                        intent.putExtra("view", AnimeList.get(position).getView());
                        intent.putExtra("gener", AnimeList.get(position).getGener());
                        intent.putExtra("type", AnimeList.get(position).getType());

                        startActivity(intent);


                    }
                });

                adapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(retrofit2.Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, Throwable t) {


            }
        });

    }

    /**
     * Same flow as getSeries, but for movies. Taps also open serieActivity with the same thirteen
     * extras, read from MovieList.
     */
    public void getMovie() {

        Api = apiClient.getApi().create(ApiInterface.class);
        final Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> movieCall;
        movieCall = Api.getAllMovies();
        movieCall.enqueue(new Callback<ArrayList<com.elrorex.anime.Lists.AnimeList>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, retrofit2.Response<ArrayList<com.elrorex.anime.Lists.AnimeList>> response) {

                MovieList = response.body() != null ? response.body() : new ArrayList<>();
                adapter = new Anime_Recyclerview_Adapter(MainActivity.this, MovieList);
                movieRecyclerview.setAdapter(adapter);

                // Notifying before the listener is set does no harm, because the listener is only
                // consulted on a tap.
                adapter.notifyDataSetChanged();


                adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        Intent intent = new Intent(MainActivity.this, serieActivity.class);

                        intent.putExtra("ID", MovieList.get(position).getId());
                        intent.putExtra("Titel", MovieList.get(position).getTitle());
                        intent.putExtra("Image", MovieList.get(position).getImage());
                        intent.putExtra("desc", MovieList.get(position).getDesc());
                        intent.putExtra("poster", MovieList.get(position).getPoster());
                        intent.putExtra("ReleaseData", MovieList.get(position).getReleaseData());
                        intent.putExtra("score", MovieList.get(position).getScore());
                        intent.putExtra("uservote", MovieList.get(position).getUservote());
                        intent.putExtra("Serieid", MovieList.get(position).getSerieid());
                        intent.putExtra("Like", MovieList.get(position).getLike());
                        intent.putExtra("view", MovieList.get(position).getView());
                        intent.putExtra("gener", MovieList.get(position).getGener());
                        intent.putExtra("type", MovieList.get(position).getType());

                        startActivity(intent);

                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> call, Throwable t) {


            }
        });


    }

    /**
     * Fetches posts into PostList. A tap opens the post activity with only the title, image and
     * post body as extras.
     */
    public void getPost() {
        Api = apiClient.getApi().create(ApiInterface.class);

        final Call<ArrayList<PostList>> postCall;
        postCall = Api.getPosts();
        postCall.enqueue(new Callback<ArrayList<PostList>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<PostList>> call, retrofit2.Response<ArrayList<PostList>> response) {

                PostList = response.body() != null ? response.body() : new ArrayList<>();
                Postadapter = new Postadapter(MainActivity.this, PostList);
                Post_RecyclerView.setAdapter(Postadapter);

                Postadapter.notifyDataSetChanged();


                Postadapter.setOnItemClickListener(new Postadapter.OnItemClickListener() {
                    @Override
                    public void onItemClickpost(int position) {
                        Intent intent = new Intent(MainActivity.this, post.class);
                        intent.putExtra("Titel", PostList.get(position).getTitle());
                        intent.putExtra("Image", PostList.get(position).getImage());
                        intent.putExtra("Post", PostList.get(position).getPost());

                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onFailure(retrofit2.Call<ArrayList<PostList>> call, Throwable t) {


            }
        });
    }

    /**
     * Public and taking a View, which is the signature a layout's android:onClick attribute
     * requires. The same holds for Home, RecentRelease, TopAnime and Movie.
     */
    public void Search(View view) {

        Intent Search_Acitivty = new Intent(this, Search_Acitivity.class);
        startActivity(Search_Acitivty);

    }

    /**
     * Starts a new MainActivity with default flags, which runs onCreate again, including every
     * load, the dialogs and the banner.
     */
    public void Home(View view) {

        Intent Search_Acitivty = new Intent(this, MainActivity.class);
        startActivity(Search_Acitivty);

    }

    public void RecentRelease(View view) {

        Intent Recent = new Intent(this, RecentRelease.class);
        startActivity(Recent);

    }


    /**
     * Returns true for each handled ID so the drawer marks the item as selected. Unmatched IDs
     * return false.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int ID = item.getItemId();


        if (ID == R.id.AnimeList) {
            AnimeListIntent();
            return true;
        }
        if (ID == R.id.MovieList) {
            MovieIntent();
            return true;
        }
        if (ID == R.id.Search) {
            SearchIntent();
            return true;
        }

        if (ID == R.id.mylist) {
            startActivity(new Intent(MainActivity.this, myliste.class));
            return true;
        }

        if (ID == R.id.RecentRelease) {
            RecentReleaseIntent();
            return true;
        }
        if (ID == R.id.PP) {
            openDialogPP();
            return true;
        }
        if (ID == R.id.DMCA) {
            openDialogdmca();
            return true;
        }
        if (ID == R.id.Wallpaper) {
            return true;
        }

        return false;
    }


    private void RecentReleaseIntent() {

        Intent Recent = new Intent(MainActivity.this, RecentRelease.class);
        startActivity(Recent);

    }

    /**
     * MovieList.class is resolved as a type name, so it names an activity class and not the list
     * field of the same name.
     */
    private void MovieIntent() {

        Intent Anime_Activiy = new Intent(MainActivity.this, MovieList.class);
        startActivity(Anime_Activiy);

    }

    private void SearchIntent() {
        Intent Search_Acitivty = new Intent(MainActivity.this, Search_Acitivity.class);
        startActivity(Search_Acitivty);

    }

    private void AnimeListIntent() {

        Intent Main_Activity = new Intent(MainActivity.this, AnimeList.class);
        startActivity(Main_Activity);

    }

    /**
     * A layout shortcut that reuses the drawer's anime-list navigation; Movie below does the same
     * for movies.
     */
    public void TopAnime(View view) {

        AnimeListIntent();


    }

    public void Movie(View view) {

        MovieIntent();

    }

    @Override
    protected void onDestroy() {
        // Both objects are released before the superclass teardown. Each is created only in
        // onCreate, through admob and ads_list.
        adView.destroy();
        mRequestQueue.stop();
        super.onDestroy();
    }


}
