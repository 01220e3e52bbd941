package com.gg.uma.util

/**
 * The navigation of the home screen's location-based messages; created lazily and handed to the
 * location-based communication use case.
 */
class NavigationManager
