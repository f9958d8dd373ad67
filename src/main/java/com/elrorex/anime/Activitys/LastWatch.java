/*
 * Displays the activity_last_watch layout and adds no behavior beyond the standard
 * AppCompatActivity lifecycle.
 */
package com.elrorex.anime.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrorex.anime.R;

public class LastWatch extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_watch);

    }
}
