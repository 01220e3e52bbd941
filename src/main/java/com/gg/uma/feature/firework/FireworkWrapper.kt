package com.gg.uma.feature.firework

/**
 * The app's access to the short-video (Firework) SDK. Video features are offered only once the SDK
 * reported itself initialised through [onInitialized].
 */
object FireworkWrapper {

    @Volatile
    private var initialized: Boolean = false

    /** Called when the video SDK finished its initialisation. */
    @JvmStatic
    fun onInitialized() {
        initialized = true
    }

    @JvmStatic
    fun isFireworkInitialized(): Boolean = initialized
}
