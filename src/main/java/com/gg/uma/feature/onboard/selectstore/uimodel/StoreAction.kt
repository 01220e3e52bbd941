package com.gg.uma.feature.onboard.selectstore.uimodel

/** What a store screen does with an address the geocoder resolved. */
enum class StoreAction {
    /** Put the address's ZIP code in the search box. */
    UPDATE_SEARCHVIEW_QUERY,
    /** Move the map's camera to the address. */
    MOVE_CAMERA,
    /** Load the stores near the address. */
    FETCH_STORES,
    /** Only hide the progress (the lookup failed). */
    HIDE_PROGRESS
}
