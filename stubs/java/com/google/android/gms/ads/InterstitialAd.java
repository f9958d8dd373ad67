// Stand-in (stubs/): Google Mobile Ads is not rebuilt here; the app only declares fields of this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
