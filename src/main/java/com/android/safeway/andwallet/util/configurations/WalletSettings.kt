package com.android.safeway.andwallet.util.configurations

/**
 * What the host app hands the wallet: the banner (store brand) whose name its screens show, the
 * wallet flow it runs in (module), which a screen may switch, e.g. to "corewallet", and the address
 * of the wallet's back end, under which its services are found.
 */
data class WalletSettings(
    var bannerName: String,
    var module: String,
    var baseUrl: String = ""
)
