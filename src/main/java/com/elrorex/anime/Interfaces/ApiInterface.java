/*
 * Declares the Retrofit service for the app's remote API: every method is an HTTP GET on
 * update.php, resolved against the Retrofit base URL, and the action is chosen by a query key.
 * Actions that take no argument carry their key in the path after the question mark, while the
 * others pass it through @Query, whose name is the action key and whose value is the argument.
 * Each response is a JSON array turned into an ArrayList of the Lists model classes, which carry
 * Gson field names. Callers receive a Call that they execute or enqueue themselves.
 */
package com.elrorex.anime.Interfaces;

import com.elrorex.anime.Lists.AnimeList;
import com.elrorex.anime.Lists.CommentList;
import com.elrorex.anime.Lists.EpisodeList;
import com.elrorex.anime.Lists.LikeList;
import com.elrorex.anime.Lists.PostList;
import com.elrorex.anime.Lists.adslistada;
import com.elrorex.anime.Lists.dialogads;
import com.elrorex.anime.Lists.episodestate;
import com.elrorex.anime.Lists.serverList;
import com.elrorex.anime.Lists.updatelist;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The key has no value, so the request is update.php?LAST_Episode_gogoanime with no equals
     * sign.
     */
    @GET("update.php?LAST_Episode_gogoanime")
    Call<ArrayList<EpisodeList>> getLastEpisode();

    @GET("update.php?LastAnime_gogoanime")
    Call<ArrayList<AnimeList>> getLastAnime();

    @GET("update.php?allAnime_gogoanime")
    Call<ArrayList<AnimeList>> getAllAnime();

    @GET("update.php?episode_state")
    Call<ArrayList<episodestate>> episdestate();

    @GET("update.php?movies_gogoanime")
    Call<ArrayList<AnimeList>> getAllMovies();

    @GET("update.php?LastMovie_gogoanime")
    Call<ArrayList<AnimeList>> getLastMovie();

    @GET("update.php?post_gogoanime")
    Call<ArrayList<PostList>> getPosts();

    /**
     * Retrofit appends the argument URL-encoded, giving update.php?SerieID_gogoanime=<id>; a null
     * argument leaves the parameter out.
     */
    @GET("update.php")
    Call<ArrayList<EpisodeList>> getEpisodesBySerieID(
            @Query("SerieID_gogoanime") String SerieID
    );
    @GET("update.php")
    Call<ArrayList<AnimeList>> getAnime(
            @Query("Search_gogoanime") String query
    );
    /**
     * Parameters are appended in declared order, so sendReport("12", "3", "broken") requests
     * update.php?report_gogoanime=12&Episodenum=3&Report=broken.
     */
    @GET("update.php")
    Call<ArrayList<CommentList>> sendReport(
            @Query("report_gogoanime") String SerieID,
            @Query("Episodenum") String eppnum,
            @Query("Report") String report
    );

    /**
     * Like, dislike and view differ only in the key sent; all three expect an array of LikeList
     * counts back.
     */
    @GET("update.php")
    Call<ArrayList<LikeList>> sendLike(
            @Query("Like_gogoanime") String id
    );

    @GET("update.php")
    Call<ArrayList<LikeList>> sendDesLike(
            @Query("DesLike_gogoanime") String id
    );

    @GET("update.php")
    Call<ArrayList<LikeList>> sendView(
            @Query("view_gogoanime") String id
    );

    @GET("update.php")
    Call<ArrayList<CommentList>> getComment(
            @Query("commente_gogoanime") String serieid
    );

    /**
     * The comment text travels in the query string, URL-encoded by Retrofit, not in a request
     * body.
     */
    @GET("update.php")
    Call<ArrayList<CommentList>> setComment(
            @Query("setcommente_gogoanime") String serieid,
            @Query("commente") String comment
    );

    @GET("update.php")
    Call<ArrayList<AnimeList>> getTopMovies();

    @GET("update.php")
    Call<ArrayList<AnimeList>> getTopAnime();

    @GET("update.php")
    Call<ArrayList<EpisodeList>> getEpisodeByMovieId();
    @GET("update.php")
    Call<ArrayList<AnimeList>> getMovieByReleaseData(@Query("MovieReleaseData_gogoanime") String year);
    @GET("update.php")
    Call<ArrayList<AnimeList>> getDataOrderByReleseleaseData(@Query("ReleaseData_gogoanime") String year);

    /**
     * The package name is the lookup value for the ad list, the update check and the ad dialog
     * alike.
     */
    @GET("update.php")
    Call<ArrayList<adslistada>> adslist(@Query("ADS_List_APK") String packagename);

    @GET("update.php")
    Call<ArrayList<updatelist>> update(@Query("Package") String packagename);

    @GET("update.php")
    Call<ArrayList<dialogads>> dialogads(@Query("ADS_DIALOG") String packagename);

    /**
     * Sends both the series id and the episode number to get the servers for one episode.
     */
    @GET("update.php")
    Call<ArrayList<serverList>> getServers(
            @Query("servers_gogoanime") String SerieID,
            @Query("eppnum") String eppnum
    );


}
