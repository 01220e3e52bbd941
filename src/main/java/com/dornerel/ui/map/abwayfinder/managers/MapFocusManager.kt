package com.dornerel.ui.map.abwayfinder.managers

/** Moves the indoor map's camera to what it focuses on. */
interface MapFocusManager
