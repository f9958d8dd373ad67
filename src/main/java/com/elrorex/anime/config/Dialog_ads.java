/*
 * Fetches a promotional dialog configuration for this package from the API and, when it is
 * switched on, shows it as a full-screen dialog. showDialog makes an asynchronous Retrofit call
 * whose callback reads only the first returned entry. It passes that entry's link and image
 * address to LoadDialog, which builds the dialog, loads the image with Picasso and wires its two
 * buttons. The callback captures the Context passed to showDialog and later builds and launches
 * from the dialog with it, so that activity must still be alive when the response arrives.
 */
package com.elrorex.anime.config;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.dialogads;
import com.elrorex.anime.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dialog_ads {
        config updateConfig = new config();
        String url = updateConfig.url_update;
        String versionName = "10.5";
        String packagename = "com.elrorex.anime";
        private ApiInterface Api;
        private ArrayList<dialogads> dialogads;
        public RequestQueue mRequestQueue;


        public void showDialog(Context activity){
            // The Retrofit service is created anew on each call, and the package name is the only
            // key sent.
            Api = apiClient.getApi().create(ApiInterface.class);
            Api.dialogads(packagename).enqueue(new Callback<ArrayList<dialogads>>() {


                @Override
                public void onResponse(Call<ArrayList<dialogads>> call, Response<ArrayList<dialogads>> response) {
                    dialogads = response.body();
                    // A missing or empty body shows nothing, just like a failed request reaching
                    // onFailure.
                    if (dialogads == null || dialogads.isEmpty()) return;
                    String ADS_Dialog_statut = dialogads.get(0).getADS_Dialog_statut();
                    String ADS_Dialog_url = dialogads.get(0).getUrl();
                    String ADS_Dialog_image = dialogads.get(0).getImage();


                    // Exact, case-sensitive match: only "on" opens the dialog, while "On", "off"
                    // or null do not.
                    if ("on".equals(ADS_Dialog_statut)){
                        LoadDialog(activity, ADS_Dialog_url, ADS_Dialog_image);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<dialogads>> call, Throwable t) {

                }
            });

        }

        public void LoadDialog(Context activity, String ADS_Dialog_url, String image) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The dialog cannot be cancelled with back or outside taps, so the close button is the
            // only way to dismiss it. Tapping the link button leaves it open.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_ads);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);


            ImageView Dialog_ads_image = dialog.findViewById(R.id.Dialog_ads_image);
            Picasso.get().load(image).into(Dialog_ads_image);

            Button Button_ads_url = dialog.findViewById(R.id.button_ads_url);
            ImageButton Dialog_ads_close = dialog.findViewById(R.id.Dialog_ads_close);


            Button_ads_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the advertised address in whichever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ADS_Dialog_url));
                    activity.startActivity(intent);
                }
            });
            Dialog_ads_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

}
