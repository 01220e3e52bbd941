// Stands in for the Firework ads service (served by no registry): banners stay empty, no ad is served or reported.
package com.velsalin.fireworkadsservice

import android.content.Context
import com.google.android.gms.ads.AdView

object FireworkAdService {
    @JvmField var fireworkAdListener: FireworkAdListener? = null

    fun setFireworkAdListener(listener: FireworkAdListener?) { fireworkAdListener = listener }

    fun getBannerAdView(adUnit: String, context: Context) = AdView(context)

    interface FireworkAdListener {
        fun onAdLoaded()
        fun onAdOpened()
        fun onAdFailedToLoad(errorCode: Int)
        fun onAdClicked()
        fun onAdClosed()
        fun onAdLeftApplication()
    }
}
