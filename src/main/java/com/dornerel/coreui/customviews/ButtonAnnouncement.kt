package com.dornerel.coreui.customviews

import android.view.View

/** Screen readers announce the view as a button (same as addButtonAnnouncement(view, announce)). */
fun View.addButtonAnnouncement(announce: Boolean) {
    addButtonAnnouncement(this, announce)
}
