/*
 * Plain mutable carrier for a push notification's five text fields, filled by setters and read
 * back by getters. Every field starts as null and stays null unless it is set.
 */
package com.elrorex.anime.NotificationService.vo;

// a push message as NotificationUtils shows it
public class NotificationVO {
    private String title;
    private String message;
    /**
     * iconUrl holds the value of the push data key "image", not of a key named iconUrl.
     */
    private String iconUrl;
    private String action;
    /**
     * action and actionDestination come from the keys "action" and "action_destination".
     */
    private String actionDestination;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionDestination() {
        return actionDestination;
    }

    public void setActionDestination(String actionDestination) {
        this.actionDestination = actionDestination;
    }
}
