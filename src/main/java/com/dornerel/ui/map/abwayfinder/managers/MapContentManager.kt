package com.dornerel.ui.map.abwayfinder.managers

/** Places the products, the user and the routes on the indoor map. */
interface MapContentManager
