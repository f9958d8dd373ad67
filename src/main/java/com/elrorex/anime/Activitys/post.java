/*
 * Displays a single post, built from the "Titel", "Post" and "Image" extras of the launching
 * intent. onCreate inflates the layout, then initialzing finds the views and fills the title, body
 * and image. The image is fetched by Picasso from the given URL.
 */
package com.elrorex.anime.Activitys;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrorex.anime.R;
import com.squareup.picasso.Picasso;

//shows a post with title, text and image passed in the intent extras
public class post extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawer;
    private ImageView image;
    private TextView Titel, Post;
    private String titel;
    private String post;
    private String postimage;
    /*For Ads*/
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        initialzing();


    }

    /**
     * Requires the starting intent to carry an extras Bundle; a null from getExtras() would throw
     * on the first read.
     */
    public void initialzing() {

        // Post Views
        image = findViewById(R.id.postimage);
        Titel = findViewById(R.id.TitelPost);//TitelPost
        Post = findViewById(R.id.Post);


/*-----------GET DATA FROM THE INTENT EXTRAS-------------*/

        titel = getIntent().getExtras().getString("Titel");
        post = getIntent().getExtras().getString("Post");
        postimage = getIntent().getExtras().getString("Image");
        Titel.setText(titel);
        Post.setText(post);
        // Picasso loads the URL in the background and sets the bitmap when it arrives, so the text
        // can appear before the image.
        Picasso.get().load(postimage).into(image);

    }

    //back button on the Toolbar
    public void back(View view) {
        onBackPressed();
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false marks no drawer item as selected and takes no action.
        return false;
    }
}
