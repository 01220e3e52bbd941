package com.gg.uma.api.util

/**
 * The app's environment addresses ([BaseEnv]) as one object, for screens that build web page
 * URLs from the current build's host (AllWebviewUrl).
 */
object AllURLs : BaseEnv()
