/*
 * Shows a three-column grid of recently released movies from the server and opens the series
 * detail screen for the tapped entry. onCreateView inflates the movie layout, sets up the grid and
 * calls getData, which enqueues getLastMovie through a fresh ApiInterface. A response hides the
 * progress bar, swaps in the returned list and attaches a new adapter and click listener. A
 * failure hides the bar and shows an error toast. Field names carry the "LastAnimeReleased"
 * prefix, but they are bound to the movie layout's own views.
 */
package com.elrorex.anime.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Activitys.serieActivity;
import com.elrorex.anime.Adapters.Anime_Recyclerview_Adapter;
import com.elrorex.anime.Adapters.adslistadapter;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.AnimeList;
import com.elrorex.anime.R;
import com.elrorex.anime.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LastMovie_Fragment extends Fragment {

    private View view;
    private RecyclerView LastAnimeReleasedRecyclerView;
    private ApiInterface Api;
    private ProgressBar LastAnimeReleasedProgressBar;
    /**
     * Replaced by each successful response; the click listener reads it at tap time using the
     * adapter position.
     */
    private ArrayList<AnimeList> animeLists;
    private RecyclerView.LayoutManager layoutManager;
    private Anime_Recyclerview_Adapter Adapter;

    public LastMovie_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_last_movie, container, false);
        // The view IDs come from fragment_last_movie, so they differ from the anime fragment even
        // though the field names match.
        LastAnimeReleasedRecyclerView = view.findViewById(R.id.LastMoviReleasedRecyclerView);
        LastAnimeReleasedProgressBar = view.findViewById(R.id.LastMovieReleasedProgressBar);

        animeLists = new ArrayList<>();

        // Three items per row; for example, 5 movies fill one row of 3 and a second row of 2.
        layoutManager = new GridLayoutManager(getContext(), 3);
        LastAnimeReleasedRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter updates do not change its own size, so it can avoid
        // re-measuring.
        LastAnimeReleasedRecyclerView.setHasFixedSize(true);


        // The fetch runs asynchronously, so onCreateView returns before any data is available.
        getData();


        return view;
    }

    public void getData() {

        // A new service proxy is built from apiClient's Retrofit instance on every call.
        Api = apiClient.getApi().create(ApiInterface.class);

        // Callbacks run on the Android main thread under Retrofit's default executor, so the views
        // can be updated inside them.
        Api.getLastMovie().enqueue(new Callback<ArrayList<AnimeList>>() {
            @Override
            public void onResponse(Call<ArrayList<AnimeList>> call, Response<ArrayList<AnimeList>> response) {
                animeLists.clear();
                LastAnimeReleasedProgressBar.setVisibility(View.GONE);
                // A null body, which Retrofit gives for HTTP error statuses, is replaced by an
                // empty list so later code never sees null.
                animeLists = response.body() != null ? response.body() : new ArrayList<>();
                // A new adapter is created per response instead of updating the existing one.
                Adapter = new Anime_Recyclerview_Adapter(getContext(), animeLists);
                LastAnimeReleasedRecyclerView.setAdapter(Adapter);
                Adapter.notifyDataSetChanged();
                Adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(getContext(), serieActivity.class);
                        // Values are taken from the movie at the tapped position; serieActivity
                        // must read them back using these same keys.
                        intent.putExtra("ID", animeLists.get(position).getId());
                        intent.putExtra("Titel", animeLists.get(position).getTitle());
                        intent.putExtra("Image", animeLists.get(position).getImage());
                        intent.putExtra("desc", animeLists.get(position).getDesc());
                        intent.putExtra("poster", animeLists.get(position).getPoster());
                        intent.putExtra("ReleaseData", animeLists.get(position).getReleaseData());
                        intent.putExtra("score", animeLists.get(position).getScore());
                        intent.putExtra("uservote", animeLists.get(position).getUservote());
                        intent.putExtra("Serieid", animeLists.get(position).getSerieid());
                        intent.putExtra("Like", animeLists.get(position).getLike());
                        intent.putExtra("view", animeLists.get(position).getView());
                        intent.putExtra("gener", animeLists.get(position).getGener());
                        intent.putExtra("type", animeLists.get(position).getType());


                        startActivity(intent);
                        // Finishing the host activity removes this screen from the back stack
                        // after serieActivity opens.
                        getActivity().finish();

                    }
                });
            }

            @Override
            public void onFailure(Call<ArrayList<AnimeList>> call, Throwable t) {
                // Also hidden on failure so the spinner is not left running after a network error.
                LastAnimeReleasedProgressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
