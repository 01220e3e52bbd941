package com.gg.uma.util.extensions

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * The package's info with [flags], through the API 33 form where the platform has it (the Int
 * form is deprecated there). Throws PackageManager.NameNotFoundException like both forms.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
