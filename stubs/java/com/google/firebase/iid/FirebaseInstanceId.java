// Stand-in (stubs/): Firebase is not rebuilt here; only the members the app calls.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    // No Firebase service to register with here: the task fails, as it does on a phone without it.
    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(false, null);
    }
}
