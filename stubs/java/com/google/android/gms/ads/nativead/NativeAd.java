// Stands in for Google Mobile Ads' NativeAd (play-services-ads is not on Maven Central): only its Image, the type of a native ad's image asset.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Uri getUri();
    }
}
