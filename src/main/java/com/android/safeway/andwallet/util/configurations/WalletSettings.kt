package com.android.safeway.andwallet.util.configurations

import android.os.Parcelable
import com.dornerel.andztp.util.ZTPSettings
import kotlinx.parcelize.Parcelize

/**
 * What the host app hands the wallet: the banner (store brand) whose name its screens show, the
 * wallet flow it runs in (module), which a screen may switch, e.g. to "corewallet", the address
 * of the wallet's back end, under which its services are found, the customer (guid) whose
 * banner cash and payment methods they hold, and the same customer for the ZTP screens
 * (ztpSettings), where a credit or debit card is added.
 */
@Parcelize
data class WalletSettings(
    var bannerName: String,
    var module: String,
    var baseUrl: String = "",
    var guid: String = "",
    var ztpSettings: ZTPSettings? = null
) : Parcelable
