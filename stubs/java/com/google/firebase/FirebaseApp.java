// Stand-in (stubs/): Firebase is not rebuilt here; only the members the app calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();

    /**
     * Always returns the instance; the real call gives null when no Firebase config is found.
     */
    public static FirebaseApp initializeApp(Context context) {
        return instance;
    }
}
