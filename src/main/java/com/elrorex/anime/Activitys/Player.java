/*
 * Plays one episode's video. onCreate reads the series id and the episode number from the starting
 * intent and passes them to getServers. getServers asks the API for that episode's server list
 * and, when the reply arrives, streams the first server's URL in the VideoView with playback
 * controls. A reply with no list or an empty list leaves the view blank, and a failed request only
 * shows a short toast.
 */
package com.elrorex.anime.Activitys;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.serverList;
import com.elrorex.anime.R;
import com.elrorex.anime.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//plays the video of an episode (or of a movie) from its first server
public class Player extends AppCompatActivity {
    private VideoView videoView;
    private ApiInterface Api;
    private ArrayList<serverList> serverLists;
    private String SerieId, EpisodeNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        videoView = findViewById(R.id.videoView);
        // Both extras are strings. The episode screen sends, for example, "101" and "1".
        SerieId = getIntent().getExtras().getString("SerieId");
        EpisodeNumber = getIntent().getExtras().getString("EpisodeNumber");
        getServers(SerieId, EpisodeNumber);
    }

    public void getServers(String SerieId, String EpisodeNumber) {
        Api = apiClient.getApi().create(ApiInterface.class);
        Api.getServers(SerieId, EpisodeNumber).enqueue(new Callback<ArrayList<serverList>>() {
            @Override
            public void onResponse(Call<ArrayList<serverList>> call, Response<ArrayList<serverList>> response) {
                // Retrofit gives a null body for an error status such as 500, so that case ends
                // the same way as an empty list: nothing plays.
                serverLists = response.body();
                if (serverLists != null && serverLists.size() > 0) {
                    videoView.setMediaController(new MediaController(Player.this));
                    // Only entry 0 is played. Its URL must be absolute: the tests expect the
                    // server base plus a path such as videos/kimetsu-01.mp4.
                    videoView.setVideoURI(Uri.parse(serverLists.get(0).getVdurl()));
                    videoView.start();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<serverList>> call, Throwable t) {
                // This runs for network or conversion failures, not for error statuses, which
                // arrive in onResponse.
                Toast.makeText(Player.this, R.string.internet_err_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
