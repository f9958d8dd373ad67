/*
 * Holds the update endpoint address, which callers read from a new instance.
 */
package com.elrorex.anime.config;

public class config {
   public String url_update = "https://updates.example/dashboard_vv/update.php";
}
