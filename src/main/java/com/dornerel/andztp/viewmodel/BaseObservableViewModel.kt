package com.dornerel.andztp.viewmodel

/** The ZTP view models' base is the wallet module's observable AndroidViewModel. */
typealias BaseObservableViewModel = com.android.safeway.andwallet.viewmodel.BaseObservableViewModel
