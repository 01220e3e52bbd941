package com.dornerel.ui.map.abwayfinder.managers

/** Computes routes on the indoor map. */
interface NavigationManager
