/*
 * Gson model for the status record returned by episdestate(): an episode state, an update state
 * and an update version, all kept as strings. Field and JSON names differ for the first one, so
 * the mapping below matters when the server's keys change.
 */
package com.elrorex.anime.Lists;

import com.google.gson.annotations.SerializedName;

public class episodestate {
    /**
     * The JSON key "state" fills episode_state.
     */
    @SerializedName("state")
    String episode_state;

    public String getEpisode_state() {
        return episode_state;
    }

    public void setEpisode_state(String episode_state) {
        this.episode_state = episode_state;
    }
    @SerializedName("update_state")
    String update_state;

    public String getUpdate_state() {
        return update_state;
    }

    public void setUpdate_state(String update_state) {
        this.update_state = update_state;
    }

    /**
     * Kept as text, so any version comparison is left to the caller.
     */
    @SerializedName("updateversion")
    String updateversion;

    public String getUpdateversion() {
        return updateversion;
    }

    public void setUpdateversion(String updateversion) {
        this.updateversion = updateversion;
    }
}
