/*
 * Checks the server for a newer app release and prompts the user. updatechek sends the package
 * name through the Retrofit API and reads the first returned entry. When updates are switched on
 * and the version differs, it shows update_dialog with the localized Update_msg text and the
 * update link.
 */
package com.elrorex.anime.config;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.elrorex.anime.Interfaces.ApiInterface;
import com.elrorex.anime.Lists.updatelist;
import com.elrorex.anime.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class update {
    config updateConfig = new config();
    String url = updateConfig.url_update;
    String versionName = "10.5";
    String packagename = "com.elrorex.anime";
    private ApiInterface Api;
    private ArrayList<updatelist> updatelist;
    public RequestQueue mRequestQueue;

    public void updatechek(Context activity){
        Api = apiClient.getApi().create(ApiInterface.class);
        Api.update(packagename).enqueue(new Callback<ArrayList<updatelist>>() {


            @Override
            public void onResponse(Call<ArrayList<updatelist>> call, Response<ArrayList<updatelist>> response) {
                updatelist = response.body();
                // A missing or empty body, like a failed request, shows no prompt.
                if (updatelist == null || updatelist.isEmpty()) return;
                String versionCode = updatelist.get(0).getVersion();
                String updateLink = updatelist.get(0).getUpdateLink();

                if ("on".equals(updatelist.get(0).getUpdate_statut())){
                    // This is plain string inequality, not a numeric comparison. With the local
                    // value "10.5", a server version of "10.6" or "10.4" both trigger the prompt,
                    // and only "10.5" suppresses it.
                    if (!versionCode.equals(versionName)) {
                        update_dialog update_dialog = new update_dialog();
                        update_dialog.showDialog(activity, activity.getString(R.string.Update_msg), updateLink);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<updatelist>> call, Throwable t) {

            }
        });
    }

}
