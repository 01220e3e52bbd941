// Stands in for Google Ad Manager's NativeCustomFormatAd (play-services-ads is not on Maven Central): the type of a custom-format native ad; the stand-in loader never delivers one.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {

    /** The text asset of the given name, or null. */
    CharSequence getText(String assetName);

    /** The image asset of the given name, or null. */
    NativeAd.Image getImage(String assetName);

    /** Reports a click on the asset of the given name. */
    void performClick(String assetName);

    void recordImpression();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
