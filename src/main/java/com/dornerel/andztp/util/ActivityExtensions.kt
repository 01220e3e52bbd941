package com.dornerel.andztp.util

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * True when the app should explain why it needs permission before asking again (the user turned
 * it down once without "don't ask again").
 */
fun Activity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
