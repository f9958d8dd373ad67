// Stand-in (stubs/): Firebase is not rebuilt here; only the members the app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
