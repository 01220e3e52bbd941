package com.dornerel.core.component.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dornerel.core.component.utils.SingleLiveDataEvent

/**
 * Connects a partner web view ([com.dornerel.core.component.ui.PartnerWebviewFragment]) with the
 * app hosting it. Scoped to the activity, so the fragment and the host share one instance.
 *
 * The web view reports through the LiveData below, each value delivered once; the host answers a
 * token request with [setRefreshToken].
 */
class PartnerWebViewModel : ViewModel() {

    private val _callAuthToken = SingleLiveDataEvent<String>()
    private val _webViewLoading = SingleLiveDataEvent<Boolean>()
    private val _webViewDeepLink = SingleLiveDataEvent<String>()
    private val _popBackStackTillHome = SingleLiveDataEvent<Boolean>()
    private val _navigateToDealsTab = SingleLiveDataEvent<Boolean>()
    private val _refreshToken = SingleLiveDataEvent<String>()

    /** The page asks for a new token; the value names the flow it is asked for. */
    val callAuthToken: LiveData<String> get() = _callAuthToken

    /** The partner page finished loading. */
    val webViewLoading: LiveData<Boolean> get() = _webViewLoading

    /** The page asks the app to open a deep link. */
    val webViewDeepLink: LiveData<String> get() = _webViewDeepLink

    /** The page asks the app to return to its home screen. */
    val popBackStackTillHome: LiveData<Boolean> get() = _popBackStackTillHome

    /** The page asks the app to open its deals tab. */
    val navigateToDealsTab: LiveData<Boolean> get() = _navigateToDealsTab

    /** New tokens for the page, as the host passes them to [setRefreshToken]. */
    val refreshToken: LiveData<String> get() = _refreshToken

    /** Hands a new token (the JSON the partner expects) to the web view. */
    fun setRefreshToken(token: String) {
        _refreshToken.postValue(token)
    }

    internal fun requestAuthToken(flow: String) {
        _callAuthToken.postValue(flow)
    }

    internal fun pageLoaded() {
        _webViewLoading.postValue(true)
    }

    internal fun openDeepLink(url: String) {
        _webViewDeepLink.postValue(url)
    }

    internal fun goHome() {
        _popBackStackTillHome.postValue(true)
    }

    internal fun openDeals() {
        _navigateToDealsTab.postValue(true)
    }
}
