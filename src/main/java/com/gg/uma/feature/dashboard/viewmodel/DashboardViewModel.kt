package com.gg.uma.feature.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.util.SingleLiveEvent

/**
 * State the dashboard (the bottom-navigation host) shares with its tabs, scoped to the activity:
 * which bottom tab was picked and how, one-off navigation requests to a tab's screens, the sub-tab
 * a tab should reset to (deals, my list), and the dashboard's snackbar message.
 */
class DashboardViewModel : ViewModel() {

    /** True while the current tab was opened by a tap on the bottom navigation. */
    var isFromBottomNavClick: Boolean = false

    /** True while my list was opened from the cart. */
    var isNavigationFromCart: Boolean = false

    /** The deals tab was last opened by a deep link (false: from the halo navigation). */
    var isNavigationFromDealsDeeplink: Boolean = false

    /** Title of the bottom navigation item selected last. */
    val bottomHomeNavigationItemSelectedTitle = MutableLiveData<String>()

    private val _screenNavigationObserver = SingleLiveEvent<ScreenNavigation>()

    /** One-off navigation requests (action ids) for the screens of the current tab. */
    @get:JvmName("screenNavigationObserverValue")
    val screenNavigationObserver: LiveData<ScreenNavigation>
        get() = _screenNavigationObserver

    fun getScreenNavigationObserver(): LiveData<ScreenNavigation> = _screenNavigationObserver

    private val _screenUiResetObserver = SingleLiveEvent<Int>()

    /** The deals sub-tab to show when the deals tab is reset. */
    val screenUiResetObserver: LiveData<Int>
        get() = _screenUiResetObserver

    private val _myListScreenUiResetObserver = SingleLiveEvent<Int>()

    /** The my list sub-tab to show when my list is reset. */
    val myListScreenUiResetObserver: LiveData<Int>
        get() = _myListScreenUiResetObserver

    private val _snackBarMessage = MutableLiveData<String?>()

    /** The dashboard's snackbar message (the promo code just copied); null when none is shown. */
    val snackBarMessage: LiveData<String?>
        get() = _snackBarMessage

    fun setBottomNavigationItemSelected(title: String, fromBottomNavClick: Boolean) {
        isFromBottomNavClick = fromBottomNavClick
        bottomHomeNavigationItemSelectedTitle.value = title
    }

    fun navigate(screenNavigation: ScreenNavigation) {
        _screenNavigationObserver.value = screenNavigation
    }

    private val _mtoLandingFromSearchObserver = SingleLiveEvent<Unit>()

    /** A search asked for the made-to-order landing (the dashboard opens it in the home tab). */
    val mtoLandingFromSearchObserver: LiveData<Unit>
        get() = _mtoLandingFromSearchObserver

    fun navigateToMTOLandingPageFromSearch() {
        _mtoLandingFromSearchObserver.value = Unit
    }

    fun setScreenUiReset(tabPosition: Int) {
        _screenUiResetObserver.value = tabPosition
    }

    fun setMyListScreenUiReset(tabPosition: Int) {
        _myListScreenUiResetObserver.value = tabPosition
    }

    fun showSnackBarMessage(message: String?) {
        _snackBarMessage.value = message
    }

    fun dismissSnackBarMessage() {
        _snackBarMessage.value = null
    }
}
