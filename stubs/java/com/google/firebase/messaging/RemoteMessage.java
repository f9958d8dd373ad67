// Stand-in (stubs/): Firebase is not rebuilt here; only the members the app calls.
package com.google.firebase.messaging;

import java.util.Map;

// A received push message and the key/value data it carries.
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
