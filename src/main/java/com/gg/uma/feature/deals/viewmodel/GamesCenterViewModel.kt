package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel
import com.gg.uma.feature.episodicgames.model.ProgramPoints
import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.gg.uma.feature.episodicgames.model.StorePrograms
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.customStyleSpan
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GamesCenterViewModel (
    val context: Context,
    dealsUseCase: DealsUseCase, clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    @get:Bindable
    var allGamesLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allGamesLoadingState)
        }

    internal val _storeProgramList = MutableLiveData<StoreProgramResponse>()
    internal val _programPointsList = MutableLiveData<ProgramPointsResponse>()

    /**
     * This same list instance is the initial value of _gamesDataList and is passed to the wrapper
     * in _gamesLiveData. Clearing or refilling it in getAllGamesUiData changes that instance in
     * place rather than replacing it.
     */
    private val gamesDataList: ArrayList<BaseUiModel> = arrayListOf()
    private val _gamesDataList = MutableLiveData<List<BaseUiModel>>(gamesDataList)
    private val _gamesLiveData = MutableLiveData(RecyclerDataWrapper(gamesDataList))
    internal val _emptyGamesCenterState = MutableLiveData(false)
    val pointsProgramCodeErrorLiveData = MutableLiveData(false)
    val errorApiGames = MutableLiveData(false)

    /**
     * Building the view model starts a fetch for the saved store id right away, so loading begins
     * before any screen calls fetchActiveProgramGames itself.
     */
    init {
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
        fetchActiveProgramGames(storeId)
    }

    /**
     * This function returns the `storeProgramList` live data object. The `storeProgramList` live data object contains
     * a list of store programs for a particular store. This live data object can be observed in order to retrieve the store program
     * list and update the UI accordingly.
     *
     * @return LiveData<StoreProgramResponse> - the `storeProgramList` live data object.
     */
    val storeProgramList: LiveData<StoreProgramResponse>
        get() = _storeProgramList


    /**
     * This function returns the `programPointsList` as a `LiveData` object.
     *
     * @return LiveData<ProgramPointsResponse> containing the liveData of ProgramPointsResponse object
     */
    val programPointsList: LiveData<ProgramPointsResponse>
        get() = _programPointsList

    /**
     * This function returns the `LiveData` object containing the games data list.
     *
     * @return The [LiveData] object containing the games data list.
     */
    val gamesDataListLiveData: LiveData<List<BaseUiModel>>
        get() = _gamesDataList

    /**
     * Returns the [LiveData] object representing the games data wrapped in [RecyclerDataWrapper].
     *
     * @return the [LiveData] object representing the games data wrapped in [RecyclerDataWrapper]
     */
    val gamesLiveData: LiveData<RecyclerDataWrapper>
        get() = _gamesLiveData

    /**
     * This function returns a LiveData object that represents whether the empty state of the Games Center screen.
     *
     * @return a LiveData object that represents whether the empty state of the Games Center screen.
     */
    val emptyGamesCenterState: LiveData<Boolean>
        get() = _emptyGamesCenterState

    /**
     * This is a Kotlin function that returns a SpannableStringBuilder object.
     * It takes three Boolean parameters: isEmptyFromLoyaltyHub, errorBonusApi, and errorGamesApi.
     *
     * @return A SpannableStringBuilder object with the appropriate text style and message based on the input parameters.
     */
    fun applyTextStyle(
        isEmptyFromLoyaltyHub: Boolean,
        errorBonusApi: Boolean,
        errorGamesApi: Boolean
    ): SpannableStringBuilder {
        // Branch order matters. The first branch needs all three flags, so moving the plain
        // isEmptyFromLoyaltyHub branch above it would hide the failure message. The two error
        // flags only count when isEmptyFromLoyaltyHub is true.
        return when {
            isEmptyFromLoyaltyHub && errorBonusApi && errorGamesApi -> {
                val descEmptyMessage = context.getString(R.string.event_oops_failed_api_message)
                val spannable = descEmptyMessage.customStyleSpan(
                    GamesUtils.FontStyles.POPPINS_REGULAR.style)
                SpannableStringBuilder(spannable)
            }

            isEmptyFromLoyaltyHub -> {
                val descEmptyMessage =
                    context.getString(R.string.bonus_path_games_empty_state)
                val spannable = descEmptyMessage.customStyleSpan(
                    GamesUtils.FontStyles.POPPINS_REGULAR.style)
                SpannableStringBuilder(spannable)
            }

            else -> {
                // Only this branch uses the Nunito Sans style; both Loyalty Hub branches use
                // Poppins.
                val descEmptyMessage = context.getString(R.string.description_no_clipped_deals)
                val spannable = descEmptyMessage.customStyleSpan(
                    GamesUtils.FontStyles.NUNITO_SANS_REGULAR.style)
                SpannableStringBuilder(spannable)
            }
        }
    }

    /**
     * This function is called when an item is clicked in the UI.
     * It navigates to a fragment containing the selected item's details.
     *
     * @param dataModel The object representing the selected item.
     * @param tag A tag used to identify the item and determine the appropriate navigation fragment.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // The base handling runs for every tag before the games-card check.
        super.onClick(dataModel, pos, tag, view)
        if (tag == "GAMES_CARD_DETAILS") {
            val nextFragmentTag = screenNavigationLiveData
            val dataBundle = Bundle()
            // This cast throws ClassCastException if a GAMES_CARD_DETAILS click carries another
            // model type. Once it succeeds, dataModel is smart-cast for the calls below.
            dataBundle.putSerializable("data_model", dataModel as GameCenterUIModel)
            dataModel.gamesStartPlayingTrackState()
            // Assigning .value must happen on the main thread, unlike postValue.
            nextFragmentTag.value = ScreenNavigation(
                screenName = 3085,
                bundle = dataBundle
            )
        }
    }

    /**
     * This method is used to track the state of the games screen by sending analytics data to the loyaltyTrackStateWithMap
     * function from LoyaltyAnalytics library.
     *
     * @receiver The data model of the games item that is being tracked.
     */
    private fun GameCenterUIModel.gamesStartPlayingTrackState() {
        val trackStateMap = hashMapOf<Any?, String?>()
        trackStateMap[DataKeys.SUB_PAGE2] = "games"
        // A name of "Spin And Win" becomes "spin-and-win", giving
        // "cta:deals-games|button|spin-and-win". Only spaces are replaced. A null name is written
        // into the template as "null".
        val nameItem = this.name?.lowercase(Locale.ROOT)?.replace(" ", "-")
        trackStateMap[DataKeys.NAV] =
            "cta:deals-games|button|$nameItem"
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "deals-screen",
            trackStateMap
        )
    }

    /**
     * This function fetches the active program games based on the store ID provided.
     * Also fetch the product points that are active for a specific program
     *
     * @param storeId - The ID of the store for which the program games are fetched.
     */
    fun fetchActiveProgramGames(storeId: String) {
        // This is set before the launch so the binding shows loading at once. Nothing in this
        // method sets it back to false.
        allGamesLoadingState = true
        // The work runs on the IO dispatcher and is cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            fetchActiveProgramGamesWork(storeId)
        }
    }

    /**
     * This function fetches program points games asynchronously using the provided program codes.
     *
     * @param programCodes The program codes for which the program points games need to be fetched.
     * @return The [doInIo] function executed within the coroutine scope.
     */
    fun fetchProgramPointsGames(programCodes: String): Job =
        doInIo {
            fetchProgramPointsGamesWork(programCodes)
        }

    /**
     * Update games data in LiveData and gamesLiveData
     */
    fun getAllGamesUiData() {
        // The list is cleared first so repeated calls don't duplicate entries.
        gamesDataList.clear()
        val storeProgramBody = storeProgramList.value?.storePrograms
        val programPoints = programPointsList.value?.programPoints
        val gamesDataMapper = getGamesDataMapper(storeProgramBody, programPoints)
        // When there are no store programs the mapper returns null. The shared list then stays
        // empty and _gamesDataList keeps whatever it last held.
        gamesDataMapper?.let {
            gamesDataList.addAll(it)
            // postValue delivers later on the main thread, while the line below sets
            // _gamesLiveData at once. Observers of gamesLiveData can therefore see the new data
            // first.
            _gamesDataList.postValue(it)
        }
        _gamesLiveData.value = RecyclerDataWrapper(list = gamesDataList)
        // The timer is stopped on every call, even when nothing was mapped.
        stopTimer("Game Center View Metric ",TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * This function maps the data of the store programs and program points to a list of
     * GameCenterUIModel.
     *
     * @param storeProgram The list of StorePrograms representing the store programs.
     * @param programPoints The list of ProgramPoints representing the program points.
     * @return A List of GameCenterUIModel representing the mapped data, or null if the
     * storePrograms is null.
     */
    fun getGamesDataMapper(storeProgram: List<StorePrograms>?, programPoints: List<ProgramPoints>?): List<BaseUiModel>? {
        // The output keeps the size and order of storeProgram. A null input gives null, and an
        // empty input gives an empty list.
        return storeProgram?.map { storePrograms ->
            val filteredProgramPoints = programPoints?.find {
                it.programCode == storePrograms.code
            }
            // The arguments are positional, so their order must follow the GameCenterUIModel
            // constructor. storePrograms.code fills two of them.
            GameCenterUIModel(
                storePrograms.code,
                storePrograms.name,
                storePrograms.description,
                storePrograms.type,
                storePrograms.details,
                storePrograms.startDate,
                storePrograms.endDate,
                storePrograms.postProgLiveDate,
                storePrograms.optInStatus,
                storePrograms.uiAttributes,
                storePrograms.disclaimer,
                storePrograms.code,
                filteredProgramPoints?.totalGamePoints ?: 0,
                filteredProgramPoints?.sweepstakesEntries ?: 0,
                filteredProgramPoints?.gameplaysUsed ?: 0,
                filteredProgramPoints?.totalPrizesWon ?: 0,
                false,
                storePrograms.participatingProductsUrl,
                storePrograms.disableGamePlay
            )
        }
    }

    /**
     * Refreshes the Bonus Path data if necessary or forced.
     *
     * @param forceRefresh Indicates whether the data should be refreshed even if it is not expired.
     * @return Unit
     */
    fun refreshBonusPathData(forceRefresh: Boolean = false) {
        // A forced refresh runs whatever shouldRefreshData says, and the flag is passed on to the
        // fetch.
        if (shouldRefreshData() || forceRefresh)
            fetchAllBonusPathData(forceRefresh)
    }

    /**
     * This Kotlin function checks if the empty state of the BonusPath and GamesCenter screens is true
     * and returns true if either condition is met with respect to API errors as well.
     *
     * @return Boolean indicating if the empty state of the BonusPath and GamesCenter screens is true.
     */
    fun showEmptyState(
        emptyBonusPathResponse: Boolean, emptyGamesCenterResponse: Boolean,
        apiGamesError: Boolean, apiBonusPathError: Boolean
    ): Boolean {
        // && binds tighter than ||, and the third term already implies the second. The result is
        // therefore true exactly when emptyBonusPathResponse is true and either
        // emptyGamesCenterResponse or apiGamesError is true. For example, (true, false, true,
        // false) gives true.
        return emptyBonusPathResponse && emptyGamesCenterResponse ||
                emptyBonusPathResponse && apiGamesError ||
                (apiGamesError && apiBonusPathError && emptyBonusPathResponse)
    }

    companion object {
        const val EPISODIC_GAMEPLAY = "EPISODIC_GAMEPLAY"
    }
}
