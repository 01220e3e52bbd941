package com.android.safeway.andwallet.util.configurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the host app hands the wallet: the banner (store brand) whose name its screens show, the
 * wallet flow it runs in (module), which a screen may switch, e.g. to "corewallet", the address
 * of the wallet's back end, under which its services are found, and the customer (guid) whose
 * banner cash and payment methods they hold.
 */
@Parcelize
data class WalletSettings(
    var bannerName: String,
    var module: String,
    var baseUrl: String = "",
    var guid: String = ""
) : Parcelable
