/*
 * Gate screen at startup. If chek_internet reports no network, it shows internet_dialog with the
 * connection error message and stays open. Otherwise it opens MainActivity and finishes, so Back
 * does not return here.
 */
package com.elrorex.anime.Activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrorex.anime.R;
import com.elrorex.anime.config.chek_internet;
import com.elrorex.anime.config.internet_dialog;

/*Class SplashScreen*/
public class splashscreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        boolean CheckIntenet = new chek_internet().isConnectedToNetwork(this);
        if (!CheckIntenet) {

            new internet_dialog().showDialog(this, getString(R.string.internet_err_msg));
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
