package com.gg.uma.feature.episodicgames.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.episodicgames.handler.HandlerGamesPlay
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.OptInFailureModel
import com.gg.uma.feature.episodicgames.uimodel.EpisodicGamesUIData
import com.gg.uma.util.SingleLiveEvent
import com.google.gson.Gson
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.HandleUcaProfile
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.launch

/**
 * State of the games screens: the landing page's carousel (the app configuration's games cards)
 * and its links, and the verification step that opts the player in to the game.
 */
class GamesViewModel : BaseViewModel(), OnClick<Any?> {

    /** The carousel cards of the landing page. */
    val uiData: ArrayList<EpisodicGamesUIData> = arrayListOf()

    /** Whether the first name, last name and email fields all hold valid values. */
    val areFieldsValid = MutableLiveData<Boolean>()

    private val _verificationChecked = MutableLiveData<Boolean>()
    val verificationChecked: LiveData<Boolean> get() = _verificationChecked

    private val _launchWebView = SingleLiveEvent<Boolean>()
    val launchWebView: LiveData<Boolean> get() = _launchWebView

    private val _hideKeyboardOnOutsideClick = SingleLiveEvent<Boolean>()
    val hideKeyboardOnOutsideClick: LiveData<Boolean> get() = _hideKeyboardOnOutsideClick

    /** The code of a refused opt-in (null when the answer named none). */
    private val _optInError = SingleLiveEvent<String?>()
    val optInError: LiveData<String?> get() = _optInError

    /** Fills [uiData] with the games carousel the app configuration delivered. */
    fun getEpisodicGameList() {
        uiData.clear()
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).episodicList.mapTo(uiData) {
            EpisodicGamesUIData(it.image.orEmpty(), it.description.orEmpty())
        }
    }

    /** Reads the profile and keeps its email (and phone) on the device for the verification step. */
    fun fetchFullProfile() {
        val customerId = UserPreferences(Settings.GetSingltone().appContext).getSafeCustGuID().orEmpty()
        HandleUcaProfile(object : NWHandlerBaseNetworkModule.Delegate<ProfileResponse> {
            override fun onSuccess(response: ProfileResponse) =
                ProfileRepository().saveProfileDataFromResponse(response, false)

            override fun onError(error: NetworkError) = Unit
        }, customerId).startNwConnection()
    }

    /** Opts the player in; a success opens the game, a refusal posts its code to [optInError]. */
    fun updatePlayNowEnrollment(episodicEnrollmentModel: EpisodicEnrollmentModel) {
        viewModelScope.launch {
            val result = HandlerGamesPlay(episodicEnrollmentModel).getSuspendedNwConnectionResults(true)
            val error = result.error
            if (error == null) {
                _launchWebView.value = true
            } else {
                _optInError.value = runCatching {
                    Gson().fromJson(error.errorString, OptInFailureModel::class.java)
                }.getOrNull()?.serviceErrors?.firstOrNull()?.code
            }
        }
    }

    fun hideKeyboard() {
        _hideKeyboardOnOutsideClick.value = true
    }

    /** The landing page's start button and links. */
    override fun onClick(pos: Int, tag: String?) {
        when (tag) {
            GAMES_GET_STARTED -> screenNavigationLiveData.value =
                ScreenNavigation(R.id.navigate_from_startGameFragment_to_verificationGameFragment, null)

            GAMES_FAQ -> screenNavigationLiveData.value = webPage(AllWebviewUrl.getGamesFAQ())

            GAMES_OFFICIAL_RULES -> screenNavigationLiveData.value =
                webPage(AllWebviewUrl.getGamesOfficialRules())
        }
    }

    /** The verification step's check box. */
    override fun onClick(dataModel: Any?, pos: Int, tag: String?, view: View?) {
        if (tag == GAMES_CHECK_CLICK) {
            _verificationChecked.value = (view as? CompoundButton)?.isChecked == true
        }
    }

    private fun webPage(url: String): ScreenNavigation {
        val bundle = Bundle()
        bundle.putParcelable("url", WebviewData(url, null, com.obrelia.sdk.R.color.white))
        return ScreenNavigation(R.id.action_startGameFragment_to_umaWebview, bundle)
    }

    companion object {
        const val GAMES_GET_STARTED = "GAMES_GET_STARTED"
        const val GAMES_FAQ = "GAMES_FAQ"
        const val GAMES_OFFICIAL_RULES = "GAMES_OFFICIAL_RULES"
        const val GAMES_CHECK_CLICK = "GAMES_CHECK_CLICK"
    }
}
