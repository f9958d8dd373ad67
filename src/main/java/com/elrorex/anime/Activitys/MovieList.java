package com.elrorex.anime.Activitys;

import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;

//the movies of a year: AnimeList's screen with the movie call
public class MovieList extends AnimeList {

    @Override
    public Call<ArrayList<com.elrorex.anime.Lists.AnimeList>> getByYear(String year) {
        return apiClient.getApi().create(ApiInterface.class).getMovieByReleaseData(year);
    }
}
