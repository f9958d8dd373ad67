/*
 * Shows the latest episodes as a single-column list fetched from the server and opens an episode
 * screen for the tapped row. onCreateView inflates the layout, sets up the list and calls getData,
 * which builds an ApiInterface from apiClient and enqueues getLastEpisode. A response hides the
 * progress bar, replaces EpisodeList and attaches a new adapter and click listener. A failure
 * hides the bar and shows an error toast. The click listener reads EpisodeList at tap time, so it
 * sees the list from the latest response.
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

import com.elrorex.anime.Activitys.Episode_Activity;
import com.elrorex.anime.Adapters.EpisodeRecyclerviewAdapter;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.EpisodeList;
import com.elrorex.anime.R;
import com.elrorex.anime.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LastEpisode_Fragemnt extends Fragment {
    private View view;
    private ProgressBar progressBar;
    private ApiInterface Api;
    private EpisodeRecyclerviewAdapter adapter;
    private RecyclerView LastEpisodeREcyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced, not filled in place, by each successful response; the click listener indexes into
     * it by adapter position.
     */
    private ArrayList<EpisodeList> EpisodeList;
    public LastEpisode_Fragemnt() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_last_episode, container, false);
        progressBar = view.findViewById(R.id.LastEpisodeProgressBar);
        EpisodeList = new ArrayList<>();

        LastEpisodeREcyclerView = view.findViewById(R.id.RecyclerView_LastEpisode);
        // A grid with a span count of 1 places one episode per row, so it behaves like a vertical
        // list.
        layoutManager = new GridLayoutManager(getContext(),1);
        LastEpisodeREcyclerView.setLayoutManager(layoutManager);
        LastEpisodeREcyclerView.setHasFixedSize(true);

        // Each new view starts its own request; results arrive asynchronously through the
        // callback.
        getData();
        return view;

    }

    private void getData() {

        // A new service proxy is created from the shared Retrofit instance on every fetch.
        Api = apiClient.getApi().create(ApiInterface.class);

        Api.getLastEpisode().enqueue(new Callback<ArrayList<EpisodeList>>() {
            @Override
            public void onResponse(Call<ArrayList<EpisodeList>> call, Response<ArrayList<EpisodeList>> response) {
                progressBar.setVisibility(View.GONE);
                // An HTTP error status still reaches onResponse with a null body, which becomes an
                // empty list so the adapter and listener never work on null.
                EpisodeList = response.body() != null ? response.body() : new ArrayList<>();
                adapter = new EpisodeRecyclerviewAdapter(getContext() , EpisodeList);
                // A new adapter is attached for each response rather than updating an existing
                // one.
                LastEpisodeREcyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new EpisodeRecyclerviewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(getContext(), Episode_Activity.class);
                        // Extras come from the episode at the tapped position, and
                        // Episode_Activity has to read them back under these exact keys.
                        intent.putExtra("ID" , EpisodeList.get(position).getID());
                        intent.putExtra("Titel" ,EpisodeList.get(position).getTitel());
                        intent.putExtra("eppnum" ,EpisodeList.get(position).getEppnum());
                        intent.putExtra("SerieID" ,EpisodeList.get(position).getSerieID());
                        intent.putExtra("Date" ,EpisodeList.get(position).getDate());
                        intent.putExtra("Image" ,EpisodeList.get(position).getImage());
                        intent.putExtra("View" ,EpisodeList.get(position).getView());
                        intent.putExtra("Like" ,EpisodeList.get(position).getLike());
                        intent.putExtra("type" ,EpisodeList.get(position).getType());


                        startActivity(intent);
                        // The host activity is finished after the launch, so back from
                        // Episode_Activity does not return here.
                        getActivity().finish();

                    }
                });
                // Issued after the listener is set; the adapter has just been attached with its
                // data.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<ArrayList<EpisodeList>> call, Throwable t) {
                // The spinner is also hidden on failure, so it does not stay visible after a
                // network error.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
            }
        });


    }
}
