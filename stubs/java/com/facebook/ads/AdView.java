// Stand-in (stubs/): the Facebook Audience Network SDK is not rebuilt here; no ad is served.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        // no ad network here: nothing is loaded, the banner's container stays hidden
    }

    /**
     * Kept but never called, unlike the real AdView, which calls onAdLoaded or onError.
     */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
