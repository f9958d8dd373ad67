// Stand-in (stubs/): the Facebook Audience Network SDK is not rebuilt here; no ad is served.
package com.facebook.ads;

public interface Ad {
}
