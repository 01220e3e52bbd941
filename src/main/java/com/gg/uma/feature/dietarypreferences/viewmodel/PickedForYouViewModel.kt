/*
 * Backs a screen where the user reviews and edits dietary preferences and allergy restrictions.
 * setData fills dataMap with one DietaryUiModel per preference code and publishes the opted-in
 * (name, code) pairs for each category, along with flags for the two "none" items. Chip removals
 * and the "none" toggles then change each model's choice. getButtonName compares those choices
 * with their saved ones to label the button as close or update. onClick turns view clicks into
 * navigation events, or saves the map through zonesRepository and reports progress via the API
 * progress LiveData, while the track methods send analytics.
 */
package com.gg.uma.feature.dietarypreferences.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper.Companion.DIETARY_PREFERENCE
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper.Companion.DIETARY_RESTRICTION
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper.Companion.OPT_IN
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper.Companion.OPT_OUT
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements OnClick so that layout bindings and the clickable spans from getTermInformationText
 * can both route clicks through onClick(view, dataModel).
 */
class PickedForYouViewModel(
    private val context: Context,
    private val zonesRepository: ZoneRepository
) : BaseViewModel(), OnClick<Any> {

    /**
     * Each pair is (display name, preference code). chipListener matches entries on the code, and
     * trackAnalyticsUpdateAction reads the name. chipListener removes entries from the held list
     * in place rather than assigning a new list.
     */
    val selectedDietList = MutableLiveData<MutableList<Pair<String, String>>>(arrayListOf())
    val selectedRestrictionList = MutableLiveData<MutableList<Pair<String, String>>>(arrayListOf())
    /**
     * Holds the label from getButtonName. onClick compares it with the update string to choose
     * between the quit alert and going back, and between saving and going back, so the label also
     * serves as state.
     */
    val ctaButtonName = MutableLiveData<String>()
    // Invoked with the preference code of a chip that was removed
    val listener: (String) -> Unit = this::chipListener
    var isUserStatusSet = false
    /**
     * Set by setData only when an item's name matches the "no specific diet" text. While it is
     * null, lookups with it find nothing and updateNoRestrictionsNoSpecificDie skips the
     * assignment.
     */
    var noDietPreferenceCode: String? = null
    var noAllergyPreferenceCode: String? = null
    /**
     * Keyed by preference code. setData replaces entries but never clears the map, so codes
     * missing from a later response keep their old model. Every value in the map is sent on save.
     */
    val dataMap: MutableMap<String, DietaryUiModel> = mutableMapOf()
    val dataMapper = DietaryPrefDataMapper()
    /**
     * Set only by a full setData load (no subCategory): it becomes true when any list has an entry
     * or either "none" flag is set. trackState reads it.
     */
    var isReturnUser = MutableLiveData<Boolean>()
    var launchedFromMediumBanner: Boolean = false

    /**
     * True when the "no specific diet" item's first opt choice is OPT_IN. It stays null until such
     * an item is seen, and every check uses != true, so null counts as not chosen.
     */
    val noDietFlag: MutableLiveData<Boolean> = MutableLiveData()
    val noAllergyFlag: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each span callback passes the link's string resource id as dataModel. onClick first
     * dispatches on view.id, so the id must reach the picked_for_you_inform branch, which maps
     * that string id to a destination.
     */
    fun getTermInformationText(): SpannableString {

        val strInfo = context.getString(R.string.picked_for_you_inform)
        val programTerms = context.getString(R.string.program_terms_linked_text)
        val termsOfUse = context.getString(R.string.terms_of_use_checkbox)
        val privacyPolicy = context.getString(com.dornerel.andztp.R.string.privacy_policy)

        val spannableString = strInfo.asClickableSpan(programTerms) {
            onClick(it, R.string.program_terms_linked_text)
        }.asClickableSpan(termsOfUse) {
            onClick(it, com.dornerel.andztp.R.string.terms_of_use)
        }.asClickableSpan(privacyPolicy) {
            onClick(it, com.dornerel.andztp.R.string.privacy_policy)
        }
        return SpannableString.valueOf(spannableString)
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    /**
     * Any view id not listed here, or an Int model the inform branch doesn't know, throws
     * IllegalArgumentException.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.ic_close -> {
                // When the label reads update, there are unsaved changes, so closing asks for
                // confirmation instead of going back.
                if (ctaButtonName.value == context.getString(R.string.picked_for_you_button_update)) {
                    screenNavigationLiveData.value = ScreenNavigation(R.id.dietaryPrefQuitAlert)
                } else {
                    screenNavigationLiveData.value = ScreenNavigation(R.id.back_click)
                }
            }

            R.id.btn_close_update -> {
                when (ctaButtonName.value) {
                    context.getString(R.string.picked_for_you_button_update) -> {
                        // The checks run in order: both lists empty with neither "none" flag set,
                        // then the diet list alone, then restrictions, then save. Example: diets
                        // empty, noDietFlag null, one restriction selected leads to
                        // removeAllDietAlerts.
                        if (isRemoveAllSelection()) {
                            screenNavigationLiveData.value = ScreenNavigation(R.id.removeAllSelectionsAlert)
                        } else {

                            if (noDietFlag.value != true && selectedDietList.value?.isEmpty() == true) {
                                screenNavigationLiveData.value = ScreenNavigation(R.id.removeAllDietAlerts)
                            } else if (noAllergyFlag.value != true && selectedRestrictionList.value?.isEmpty() == true) {
                                screenNavigationLiveData.value = ScreenNavigation(R.id.removeAllAllergyAlerts)
                            } else
                                updateDietaryPreference()
                        }
                    }
                    else -> screenNavigationLiveData.value =
                        ScreenNavigation(R.id.back_click)
                }
            }

            // Hands the diet-type preferences, sorted by sequence number, to the shared picker
            // screen. The allergies branch below does the same for restrictions.
            R.id.diets_section_add -> {
                val bundle = Bundle().apply {
                    putString("tab_name", "DIETARY_PREF_FOR_YOU")
                    putParcelableArrayList(
                        "data_model",
                        segregateDataByType(DIETARY_PREFERENCE) as ArrayList<DietaryPreferences?>
                    )
                }
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_pickedForYouFragment_to_dietsYouShopFragment, bundle
                )
            }

            R.id.allergies_restrictions_section_add -> {
                val bundle2 = Bundle().apply {
                    putString("tab_name", "ALLERGIES_RESTRICTIONS_PREF")
                    putParcelableArrayList(
                        "data_model",
                        segregateDataByType(DIETARY_RESTRICTION) as ArrayList<DietaryPreferences?>
                    )
                }
                screenNavigationLiveData.value = ScreenNavigation(
                    R.id.action_pickedForYouFragment_to_dietsYouShopFragment, bundle2
                )
            }

            R.id.picked_for_you_inform -> {
                // A non-Int model ends the click silently. Program terms navigate at once and
                // return before the webview bundle is built. The other two branches assign both
                // vals, and any other value throws.
                val model = dataModel as? Int ?: return
                val badgeNavTo: Int
                val contentToLoad: Int
                when (model) {
                    R.string.program_terms_linked_text -> {
                        screenNavigationLiveData.value = ScreenNavigation(
                            R.id.action_pickedForYouFragment_to_programTermsFragment
                        )
                        return
                    }

                    com.dornerel.andztp.R.string.terms_of_use -> {
                        contentToLoad = com.dornerel.andztp.R.string.terms_of_use_url
                        badgeNavTo = R.id.umaWebview
                    }

                    com.dornerel.andztp.R.string.privacy_policy -> {
                        contentToLoad = com.dornerel.andztp.R.string.privacy_policy_url
                        badgeNavTo = R.id.umaWebview
                    }

                    else -> throw IllegalArgumentException("view id: ${view.id} with Model: $model is not handled!")
                }

                // The webview gets the URL string and uses the clicked link's own string as the
                // screen title. The bottom navigation is hidden.
                val bundle = Bundle().apply {
                    putParcelable(
                        "url",
                        WebviewData(
                            data = context.getString(contentToLoad),
                            screenTitle = context.getString(model),
                            screenTitleBkgGroundColor = com.obrelia.sdk.R.color.white
                        )
                    )
                    putBoolean("BOTTOM_NAVIGATION_FLAG", false)
                }
                screenNavigationLiveData.value = ScreenNavigation(badgeNavTo, bundle)
            }
            else -> {
                throw IllegalArgumentException("view id: ${view.id} is not handled!")
            }
        }
    }

    // True when no preference choice differs from its last saved choice
    val isDataMapIdentical: Boolean
        get() {
            // An empty map counts as identical, giving the close label. Example: one entry with
            // lastChoice OPT_IN and choice OPT_OUT gives false, so the label becomes update.
            var isIdentical = true
            dataMap.forEach { (_, value) ->
                isIdentical = isIdentical && (value.lastChoice == value.choice)
            }

            return isIdentical
        }

    private fun isRemoveAllSelection(): Boolean {
        // A list whose value is null fails the == true check, so this returns false until setData
        // has published both lists.
        return selectedDietList.value?.isEmpty() == true && selectedRestrictionList.value?.isEmpty() == true && noDietFlag.value != true && noAllergyFlag.value != true
    }

    private fun chipListener(code: String) {
        // An unknown code skips removal but still recomputes the label. An unknown subCategoryCode
        // throws after choice has already been set to OPT_OUT.
        dataMap[code]?.apply {
            choice = OPT_OUT
            when (subCategoryCode) {
                DIETARY_PREFERENCE -> {
                    selectedDietList.value?.removeIf {
                        it.second == code
                    }
                }
                DIETARY_RESTRICTION -> {
                    selectedRestrictionList.value?.removeIf {
                        it.second == code
                    }
                }
                else -> throw IllegalArgumentException("Unknown category code: $subCategoryCode")
            }
        }
        ctaButtonName.value = getButtonName()
    }

    /**
     * Only opts the "none" items in when their flag is true. A false or null flag leaves their
     * choice unchanged, and the button label is not recomputed here.
     */
    fun updateNoRestrictionsNoSpecificDie(isDietVisible: Boolean?, isAllergyVisible: Boolean?) {
        if (isDietVisible == true)
            dataMap[noDietPreferenceCode]?.choice = OPT_IN
        if (isAllergyVisible == true)
            dataMap[noAllergyPreferenceCode]?.choice = OPT_IN
    }

    fun getButtonName() = when (isDataMapIdentical) {
        true -> context.getString(R.string.picked_for_you_button_close)
        false -> context.getString(R.string.picked_for_you_button_update)
    }

    fun setData(dietaryPreferencesResponse: DietaryPreferencesResponse?, subCategory: String? = null) {
        // Local lists shadow the LiveData properties, which is why the publishing step below uses
        // this.
        val selectedDietList = arrayListOf<Pair<String, String>>()
        val selectedRestrictionList = arrayListOf<Pair<String, String>>()
        dietaryPreferencesResponse?.dietaryPreferences?.forEach { preference ->
            preference?.let { item ->
                item.preferenceCode?.let { preferenceCode ->
                    dataMap[preferenceCode] = dataMapper.parseItem(item)

                    // Only the first opt choice is examined. A missing choice counts as not opted
                    // in.
                    val choice = item.optChoices?.firstOrNull()?.choice
                    val isOptIn = choice == OPT_IN
                    item.name?.let {
                        when {

                            // The "none" items are matched by their display text before isOptIn is
                            // tested, so they are never added to either list. Items without a name
                            // still enter dataMap but are not listed.
                            it == context.getString(R.string.i_don_t_have_a_specific_diet) -> {
                                noDietFlag.value = isOptIn
                                noDietPreferenceCode = item.preferenceCode
                            }
                            it == context.getString(R.string.i_don_t_have_any_restrictions) -> {
                                noAllergyFlag.value = isOptIn
                                noAllergyPreferenceCode = item.preferenceCode
                            }
                            // Only opted-in items are listed. An opted-in item with an unknown
                            // subCategoryCode throws partway through the loop, leaving dataMap
                            // partly updated.
                            isOptIn -> when (item.subCategoryCode) {
                                DIETARY_PREFERENCE -> selectedDietList.add(Pair(it, preferenceCode))
                                DIETARY_RESTRICTION -> selectedRestrictionList.add(
                                    Pair(
                                        it,
                                        preferenceCode
                                    )
                                )
                                else -> throw IllegalArgumentException("Unknown category code: ${item.subCategoryCode}")
                            }
                        }
                    }
                }

            }
        }
        // With a subCategory, only that category's list is published, even though dataMap was
        // refreshed for every item in the response. isReturnUser changes only on a full load.
        when (subCategory) {
            DIETARY_PREFERENCE -> this.selectedDietList.value = selectedDietList
            DIETARY_RESTRICTION ->
                this.selectedRestrictionList.value = selectedRestrictionList
            else -> {
                this.selectedDietList.value = selectedDietList
                this.selectedRestrictionList.value = selectedRestrictionList
                isReturnUser.value = !isRemoveAllSelection()
            }
        }
        ctaButtonName.value = getButtonName()
    }

    fun segregateDataByType(type: String): MutableList<DietaryPreferences?>? {
        // All models are converted back to response items, filtered by category with case ignored,
        // and sorted ascending by sequence number, with a null number treated as 0. Example:
        // sequences "3", null, "1" give the order null, "1", "3". The result is null if the
        // conversion yields no list.
        return dataMapper.transformUiModelToDietaryPreferencesResponse(dataMap.values.toList())
            .dietaryPreferences
            ?.filter { it?.subCategoryCode.equals(type, ignoreCase = true) }
            ?.sortedBy { it?.sequenceNumber?.toInt() ?: 0 }
            ?.toMutableList()
    }


    fun updateDietaryPreference() {
        // Loading is posted before the coroutine starts so the UI can react straight away. The
        // request carries every entry, unchanged ones included.
        get_apiProgressLiveData().value = Resource.loading(null)
        viewModelScope.launch {
            val result = zonesRepository.saveDietaryPreferences(
                dataMapper.transformUiModelToDietaryPreferencesResponse(
                    (dataMap.values.toList())
                )
            )

            get_apiProgressLiveData().value = if (result is ApiNetworkResult.Success) {
                Resource.success(DataWrapper(result.response, DataWrapper.STATUS.SUCCESS))
            } else {
                // Any result other than Success is treated as an Error, and its message and status
                // code are passed on with a new Throwable.
                val error = result as ApiNetworkResult.Error<DietaryPreferencesResponse?>
                Resource.error(
                    error.errorMsg, error.statusCode, null, Throwable()
                )
            }
        }
    }

    fun trackAnalyticsCloseAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.DIETARY_AND_ALLERGY_PREFERENCE_CLOSE)
    }

    fun trackAnalyticsUpdateAction() {
        // Names are lowercased with the default locale, spaces become hyphens, and the results are
        // joined by commas. Example: "Gluten Free" and "Vegan" give "gluten-free,vegan". A null
        // list gives an empty string.
        val dietPreferenceUrl =
            selectedDietList.value?.map { it.first.lowercase(Locale.getDefault()).replace(" ", "-") }.orEmpty()
        val dietRestrictionUrl =
            selectedRestrictionList.value?.map { it.first.lowercase(Locale.getDefault()).replace(" ", "-") }.orEmpty()
        AdobeAnalytics.trackAction(
            "dietary-preference|update",
            hashMapOf(
                DataKeys.DIETARY_PREFERENCE to dietPreferenceUrl.joinToString(","),
                DataKeys.ALLERGY_PREFERENCE to dietRestrictionUrl.joinToString(",")
            )
        )
    }

    fun trackState() {
        // Reports the "your-preference" subpage only for users who already had selections when the
        // data loaded.
        if (isReturnUser.value == true) {
            AnalyticsReporter.trackState(
                AnalyticsScreen.DIETARY_PREFERENCE_PICKED_FOR_YOU, hashMapOf(
                    DataKeys.SUB_PAGE2 to "your-preference"
                )
            )
        }
    }

    fun trackStateFromMediumBanner() {
        // Reports the add-preference state only when the caller has set launchedFromMediumBanner.
        if (launchedFromMediumBanner) {
            AnalyticsReporter.trackState(
                AnalyticsScreen.DIETARY_ADD_PREFERENCE, hashMapOf(
                    DataKeys.SUB_PAGE2 to "add-preference", DataKeys.MEDIAPLACEMENT to "set-my-dietary-preference"
                )
            )
        }
    }
}
