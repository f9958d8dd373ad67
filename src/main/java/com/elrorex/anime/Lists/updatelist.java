/*
 * Gson model for the update check returned by update(packagename): a version string, a download
 * link and an update status, all as strings. The version is not parsed, so comparing it with the
 * installed version is up to the caller.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class updatelist {
    @SerializedName("Version")
    private String Version;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    @SerializedName("UpdateLink")
    private String UpdateLink;

    public String getUpdateLink() {
        return UpdateLink;
    }

    public void setUpdateLink(String updateLink) {
        UpdateLink = updateLink;
    }

    @SerializedName("Update_statut")
    private String Update_statut;

    public String getUpdate_statut() {
        return Update_statut;
    }

    public void setUpdate_statut(String update_statut) {
        Update_statut = update_statut;
    }
}
