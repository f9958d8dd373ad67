// Stand-in (stubs/): Firebase is not rebuilt here; only the members the app calls.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
