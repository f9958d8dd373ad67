/*
 * Shows one title's details passed in from a list screen. Depending on the "type" extra it shows
 * either a play button for a movie or the title's episode list fetched from the API. onCreate
 * reads every extra, starts the movie or episode branch, then fills the detail views and sets the
 * favourite checkbox from the local database. Both an episode tap and the movie button open
 * Episode_Activity with the same extra keys. favorite(View) saves or deletes the title in
 * Gogoanime_Datebase, keyed by Serieid. getEpisodes starts before its RecyclerView is looked up;
 * this works because Retrofit delivers onResponse later on the main thread, after onCreate has
 * returned.
 */
package com.elrorex.anime.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrorex.anime.Adapters.EpisodeRecyclerviewAdapter;
import com.elrorex.anime.Databases.Gogoanime_Datebase;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.EpisodeList;
import com.elrorex.anime.Lists.Moviesvideo;
import com.elrorex.anime.R;
import com.elrorex.anime.config.apiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*this class List Episodes series*/
public class serieActivity extends AppCompatActivity {
    // Views List
    private ImageView PosterView;
    private TextView TitleView;
    private TextView genderView;
    private TextView scoreview;
    private TextView descView;
    private TextView ReleaseDataView;
    private ImageView posterAnimeView;
    private RecyclerView recyclerviewEpisode;
    /**
     * Raw string extras from the launching intent; each is null when the sender did not put that
     * key.
     */
    private String Title, Image, desc, poster, ReleaseData, score, uservote, Serieid, Like, view, gener;
    private CheckBox addlist;
    /**
     * From the int extra "ID", defaulting to 0.
     */
    private int id;
    private ArrayList<EpisodeList> EpisodeList;
    private ArrayList<Moviesvideo> Moviesvideo;
    private EpisodeRecyclerviewAdapter adapter;
    private ApiInterface Api;
    private TextView viewContainerView;
    private RecyclerView.LayoutManager layoutManager;
    private Gogoanime_Datebase Gogoanime_Datebase;
    private TextView other_name;
    /*For Ads*/
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the same "view" extra as view; this copy is the one favorite() stores.
     */
    private String views;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie);
        Gogoanime_Datebase = new Gogoanime_Datebase(this);
        //get series data from the intent extras
        id = getIntent().getIntExtra("ID", 0);
        Title = getIntent().getExtras().getString("Titel");
        Image = getIntent().getExtras().getString("Image");
        desc = getIntent().getExtras().getString("desc");
        ReleaseData = getIntent().getExtras().getString("ReleaseData");
        score = getIntent().getExtras().getString("score");
        uservote = getIntent().getExtras().getString("uservote");
        Serieid = getIntent().getExtras().getString("Serieid");
        Like = getIntent().getExtras().getString("Like");
        view = getIntent().getExtras().getString("view");
        views = getIntent().getExtras().getString("view");
        gener = getIntent().getExtras().getString("gener");
        type = getIntent().getExtras().getString("type");

        EpisodeList = new ArrayList<>();
        Moviesvideo = new ArrayList<>();
        /*-------------getEpisodes----------*/
        if (type.equals("movie")) {
            // Runs before the view fields below are assigned, which is why getMovies looks up its
            // own views.
            getMovies(Serieid);
        } else {
            getEpisodes(Serieid);
        }

        /*-----------Get Views Form  LAYout xml------------*/
        viewContainerView = findViewById(R.id.viewContainerView);
        addlist = findViewById(R.id.addlist);//CheckBox add to my list
        descView = findViewById(R.id.descView); //desc view
        TitleView = findViewById(R.id.TitleViewAnime); //Titel temaView
        genderView = findViewById(R.id.genderView); //Gender view
        ReleaseDataView = findViewById(R.id.ReleaseData); //ReleaseData view
        PosterView = findViewById(R.id.PosterView); //PosterView
        scoreview = findViewById(R.id.scoreview);// score view
        posterAnimeView = findViewById(R.id.posterAnimeView);//posterAnimeView Smmly Poster view
        other_name = findViewById(R.id.other_name);//other name view

        // recyclerview to list episodes series
        recyclerviewEpisode = findViewById(R.id.recyclerviewEpisode); //Episodes series RecyclerView
        //use the layout  grid
        layoutManager = new GridLayoutManager(this, 1);
        recyclerviewEpisode.setLayoutManager(layoutManager);
        recyclerviewEpisode.setHasFixedSize(true);

        // The checkbox starts checked only when Serieid is already stored as a favourite.
        if (Gogoanime_Datebase.checkfavorite(Serieid) == false) {
            addlist.setChecked(false);
        } else {
            addlist.setChecked(true);
        }
        /*------Add Data According To The Layout----*/
        other_name.setText(Title);
        ReleaseDataView.setText(ReleaseData);
        TitleView.setText(Title);
        // With no image URL both image views keep their layout content; otherwise the same URL
        // fills both the background and the small poster.
        if (Image != null) {
            //put the poster  of series background Main
            Picasso.get().load(Image).into(posterAnimeView);
            Picasso.get().load(Image).into(PosterView);
        }
        // A missing view count is shown as "0".
        if (view == null) {
            viewContainerView.setText("0");
        } else {
            viewContainerView.setText(view);

        }
        //add genderseries
        genderView.setText(gener);
        // An empty score shows the fixed "7.5"; any other string is shown as received, e.g. "8.2"
        // displays as 8.2.
        if (score.equals("")) {
            scoreview.setText("7.5");

        } else {
            scoreview.setText(score);
        }
        descView.setText(desc);
        //ReleaseDatastatue
        ReleaseDataView.setText(ReleaseData);

        addlist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void getEpisodes(String id) {
        /*get Episodes according to SerieID*/
        Api = apiClient.getApi().create(ApiInterface.class);
        Api.getEpisodesBySerieID(id)
                .enqueue(new Callback<ArrayList<EpisodeList>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<EpisodeList>> call, @NonNull Response<ArrayList<EpisodeList>> response) {
                        // A null body becomes an empty list, so the adapter and the tap handler
                        // see no rows instead of null.
                        EpisodeList = response.body() != null ? response.body() : new ArrayList<>();
                        adapter = new EpisodeRecyclerviewAdapter(serieActivity.this, EpisodeList);
                        recyclerviewEpisode.setAdapter(adapter);
                        adapter.setOnItemClickListener(new EpisodeRecyclerviewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent myintent = new Intent(serieActivity.this, Episode_Activity.class);
                                // These keys are what Episode_Activity receives for one episode;
                                // the values come from the tapped row of the list the adapter
                                // holds.
                                myintent.putExtra("ID", EpisodeList.get(position).getID());
                                myintent.putExtra("Titel", EpisodeList.get(position).getTitel());
                                myintent.putExtra("eppnum", EpisodeList.get(position).getEppnum());
                                myintent.putExtra("SerieID", EpisodeList.get(position).getSerieID());
                                myintent.putExtra("Date", EpisodeList.get(position).getDate());
                                myintent.putExtra("Image", EpisodeList.get(position).getImage());
                                myintent.putExtra("View", EpisodeList.get(position).getView());
                                myintent.putExtra("Like", EpisodeList.get(position).getLike());
                                // Forwards this screen's type, so Episode_Activity receives the
                                // same movie or series value.
                                myintent.putExtra("type", type);
                                startActivity(myintent);
                            }
                        });
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(Call<ArrayList<EpisodeList>> call, Throwable t) {
                        // Any failure, including a lost connection, ends in the same generic
                        // network-error toast.
                        Toast.makeText(serieActivity.this, R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void getMovies(String id) {
        // The field is not yet assigned when this runs from onCreate, so it is looked up here.
        recyclerviewEpisode = findViewById(R.id.recyclerviewEpisode);
        TextView playmoviebtn = findViewById(R.id.play_movie_row);

        TextView titeldesc = findViewById(R.id.titleepsi);
        // Movies have no episode list, so the list and its heading are hidden and the play button
        // takes their place.
        recyclerviewEpisode.setVisibility(View.GONE);
        titeldesc.setVisibility(View.GONE);

        playmoviebtn.setVisibility(View.VISIBLE);


        playmoviebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myintent = new Intent(serieActivity.this, Episode_Activity.class);
                // Extras are rebuilt from this activity's own intent; eppnum and Date are empty
                // because a movie has no episode number or date.
                myintent.putExtra("ID", getIntent().getIntExtra("ID", 0));
                myintent.putExtra("Titel", getIntent().getExtras().getString("Titel"));
                myintent.putExtra("eppnum", "");
                myintent.putExtra("SerieID", getIntent().getExtras().getString("Serieid"));
                myintent.putExtra("Date", "");
                myintent.putExtra("Image", getIntent().getExtras().getString("Image"));
                myintent.putExtra("View", getIntent().getExtras().getString("view"));
                myintent.putExtra("Like", getIntent().getExtras().getString("Like"));
                myintent.putExtra("type", type);
                startActivity(myintent);
            }
        });

    }

    //event of Backward button
    public void back(View view) {
        onBackPressed();
    }

    //event of Addlist save series inside datebase
    public void favorite(View view) {
        // A CheckBox toggles its state before running its click handler, so isChecked here is the
        // new state. Tapping an unchecked box makes it checked and adds the title; tapping a
        // checked one removes it.
        if (addlist.isChecked() == false) {
            Gogoanime_Datebase.deletfavorite(Serieid);
            Toast.makeText(serieActivity.this, "Removed from my list", Toast.LENGTH_SHORT).show();
        } else {
            // Stores the views copy of the view count; uservote is not part of the saved record.
            Gogoanime_Datebase.addfavorite(Title, Image, desc, ReleaseData, score, Serieid, Like, views, gener, type);
            Toast.makeText(serieActivity.this, "Added to my list", Toast.LENGTH_SHORT).show();
        }
    }
}
