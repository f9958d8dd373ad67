/*
 * Reports whether any Wi-Fi or mobile network is connected. It scans every network the
 * ConnectivityManager lists and matches type names case-insensitively. Other types, such as
 * Ethernet, do not count, and an empty list yields false.
 */
package com.elrorex.anime.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class chek_internet {
    public Context context;



    public boolean isConnectedToNetwork(Context context) {
        boolean isConnected = false;
        boolean isWifi = false;
        boolean isMobile = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = connManager.getAllNetworkInfo();
        for (NetworkInfo netInfo : networkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    isWifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    isMobile = true;
        }

        if (isWifi || isMobile) {
            isConnected = true;
        } else {
            isConnected = false;
        }


        return isConnected;
    }
}
