package com.gg.uma.feature.wayfinder.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Signs the in-store map (way finder) in for the selected store. The host activity keeps one
 * instance and calls [wayFinderLogin] once.
 */
abstract class WayFinderLoginViewModel : ViewModel() {
    abstract fun wayFinderLogin()
}
