// Stand-in (stubs/): the Facebook Audience Network SDK is not rebuilt here; no ad is served.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
