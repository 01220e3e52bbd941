/*
 * Builds the three row lists of the My Account screen at construction and publishes each through
 * its own LiveData, then turns row taps into navigation ids. The init block assembles the
 * preferences rows and the legal, help and about rows, adding optional rows according to feature
 * checks, while getMOrderHistory builds the order rows. A tap on a row model emits that row's
 * itemIndex, a ConstantsMyAccount value, to navigationLiveData. updatePersonalInfo and
 * updateAndGetOrderData re-evaluate the personal info subtitle and the order rows after
 * construction and push the results again. mPreferences is shared state that updatePersonalInfo
 * edits in place.
 */
package com.gg.uma.feature.myaccount.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel
import com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel
import com.gg.uma.feature.myaccount.utils.ConstantsMyAccount
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Acts as the OnClick listener; of its two overrides, only the one taking a view emits anything.
 */
class MyAccountViewModel : BaseViewModel(),OnClick<Any> {

    // Live data for my account list
    private val _legalHelpAboutLiveData = MutableLiveData<List<BaseUiModel>>()
    /**
     * Holds the full legal, help and about list, including the optional chat and deletion rows,
     * unlike mLegalHelpAbout, which keeps only the three fixed rows.
     */
    val legalHelpAboutLiveData: LiveData<List<BaseUiModel>> get() = _legalHelpAboutLiveData

    //Live data for navigate Account info
    private val _navigationLiveData = SingleLiveEvent<Int>()
    /**
     * Carries the itemIndex of the last tapped row, for example 8 after a tap on the personal info
     * row.
     */
    val navigationLiveData: LiveData<Int> get() = _navigationLiveData


    private val _myAccountPreferencesLiveData = MutableLiveData<List<BaseUiModel>>()
    /**
     * Re-set by updatePersonalInfo with the same list instance after its subtitle changes.
     */
    val myAccountPreferencesLiveData: LiveData<List<BaseUiModel>> get() = _myAccountPreferencesLiveData

    private val _myAccountOrderHistoryLiveData = MutableLiveData<List<BaseUiModel>>()
    /**
     * Set at construction and again by updateAndGetOrderData, each time from a fresh
     * getMOrderHistory list.
     */
    val myAccountOrderHistoryLiveData: LiveData<List<BaseUiModel>> get() = _myAccountOrderHistoryLiveData

    /**
     * Must contain only PreferencesMyAccountUiModel entries, because updatePersonalInfo casts
     * every element and throws ClassCastException otherwise.
     */
    var mPreferences: List<BaseUiModel>
    var mLegalHelpAbout: List<BaseUiModel>

    /**
     * Runs in the constructor and sets LiveData values with setValue, which MutableLiveData allows
     * only on the main thread, so the view model must be created there.
     */
    init {

        mPreferences = listOf(
            PreferencesMyAccountUiModel(
                R.drawable.ic_user_uma,
                BannerUtils.getString(R.string.my_account_personal_info_title),

                if (UtilFeatureFlagRetriever.isBirthdayV2()){
                    // With the birthday flag on, a missing or empty stored date of birth swaps the
                    // personal info subtitle for a birthday prompt; updatePersonalInfo repeats
                    // this same choice, and the two must stay in step.
                    val preferences = UserPreferences(Settings.GetSingltone().getAppContext())
                    val dob: String? = preferences.getDateOfBirth()

                    if (dob.isNullOrEmpty()) {
                        BannerUtils.getString(R.string.complete_your_bio_for_a_birthday_treat)
                    } else {
                        BannerUtils.getString(R.string.my_account_personal_info_subtitle)
                    }
                } else {
                    BannerUtils.getString(R.string.my_account_personal_info_subtitle)
                },
                ConstantsMyAccount.PERSONAL_INFO
            ),
            PreferencesMyAccountUiModel(
                R.drawable.ic_communication_preferences,
                BannerUtils.getString(R.string.my_account_communication_title),
                BannerUtils.getString(R.string.my_account_communication_subtitle),
                ConstantsMyAccount.COMMUNICATION_PREFERENCES
            ),
            PreferencesMyAccountUiModel(
                R.drawable.ic_address_pin,
                BannerUtils.getString(R.string.my_account_address_title),

                if (((Utils.isAndronicosBanner() || Utils.isHaggenBanner()) && !Features.DELIVERY_AVAILABLE_HA)) {
                    // Used only when one of the two banner checks holds and
                    // Features.DELIVERY_AVAILABLE_HA is false; every other case falls to the
                    // standard subtitle.
                    BannerUtils.getString(R.string.my_account_address_subtitle_ha)
                } else {
                    BannerUtils.getString(R.string.my_account_address_subtitle)
                },
                ConstantsMyAccount.ADDRESS_DELIVERY_PICKUP
            ),
            )
        // These three rows are always present, in this order, each with an empty subtitle.
        mLegalHelpAbout = listOf(
            LegalHelpMyAccountUiModel(
                BannerUtils.getString(R.string.my_account_app_settings_header),
                "",
                ConstantsMyAccount.APP_SETTINGS
            ),
            LegalHelpMyAccountUiModel(
                BannerUtils.getString(R.string.legal_and_about_title),
                "",
                ConstantsMyAccount.LEGAL_AND_ABOUT
            ),

            LegalHelpMyAccountUiModel(
                BannerUtils.getString(R.string.my_account_help_and_support_header),
                "",
                ConstantsMyAccount.HELP_AND_SUPPORT
            ),

        )

        // Works on a copy, so optional rows reach the LiveData but never mLegalHelpAbout; with
        // both checks true, the order is app settings, legal, help, chat, deletion.
        val legalreList = mLegalHelpAbout.toMutableList()

        // The chat row is the only row in this list with a subtitle.
        if (com.dornerel.mcommerce.android.util.Utils.shouldShowChatBot()) {
            legalreList.add(
                LegalHelpMyAccountUiModel(
                    BannerUtils.getString(R.string.my_account_need_help_header),
                    BannerUtils.getString(R.string.my_account_send_us_a_message_subheader),
                    ConstantsMyAccount.CHAT_WITH_US
                )
            )
        }
// Account Deletion
        if(com.dornerel.mcommerce.android.util.Utils.isAccountDeletion()) {
            legalreList.add(
                LegalHelpMyAccountUiModel(
                    BannerUtils.getString(R.string.my_account_account_deletion_header),
                    "",
                    ConstantsMyAccount.ACCOUNT_DELETION
                )
            )
        }

        _legalHelpAboutLiveData.value = legalreList
        _myAccountPreferencesLiveData.value = mPreferences
        // Visibility is read at this moment; a later change shows only after updateAndGetOrderData
        // runs.
        _myAccountOrderHistoryLiveData.value = getMOrderHistory()

    }

    /**
     * Builds a new list on each call; with schedule-and-save visible, it holds SCHEDULE_SAVE (9)
     * then MY_ORDERS (0), otherwise just MY_ORDERS.
     */
    fun getMOrderHistory(): List<BaseUiModel> {

        val orderHistory = mutableListOf<BaseUiModel>()
        // Without braces, this condition governs only the next add, so the order history row is
        // always added.
        if(Utils.saveAndScheduleVisibility())
        orderHistory.add(	PreferencesMyAccountUiModel(
            R.drawable.ic_order_schedule_save,
            BannerUtils.getString(R.string.my_account_schedule_and_save_title),
            BannerUtils.getString(R.string.my_account_schedule_and_save_subtitle),
            ConstantsMyAccount.SCHEDULE_SAVE
        ))
        orderHistory.add(
            PreferencesMyAccountUiModel(
                R.drawable.ic_order_history,
                BannerUtils.getString(R.string.my_account_order_history_title),
                BannerUtils.getString(R.string.my_account_order_history_subtitle),
                ConstantsMyAccount.MY_ORDERS
            )
        )
        return orderHistory
    }

    /**
     * Row types other than the two handled models fall through without emitting anything.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (dataModel) {
            is LegalHelpMyAccountUiModel -> {
                _navigationLiveData.value = (dataModel).itemIndex
                // Deletion is detected by comparing the row title with the header string, so the
                // report depends on that title staying unchanged; the navigation id is emitted
                // before the report.
                if (dataModel.title.equals((BannerUtils.getString(R.string.my_account_account_deletion_header)))) {
                    AnalyticsReporter.reportAction(AnalyticsAction.DELETE_ACCOUNT)
                }
            }

            is PreferencesMyAccountUiModel -> {
                _navigationLiveData.value = (dataModel).itemIndex
            }
        }
    }

    /**
     * Mutates the personal info entry of mPreferences in place and re-sets the same list, which
     * LiveData still delivers to observers because setValue does not compare values.
     */
    fun updatePersonalInfo(){
        mPreferences.forEach {
            val personalInfo = it as PreferencesMyAccountUiModel
            if (personalInfo.itemIndex == ConstantsMyAccount.PERSONAL_INFO) {
                if (UtilFeatureFlagRetriever.isBirthdayV2()){
                    val preferences = UserPreferences(Settings.GetSingltone().getAppContext())
                    val dob: String? = preferences.getDateOfBirth()

                    if (dob.isNullOrEmpty()) {
                        personalInfo.subTitle = BannerUtils.getString(R.string.complete_your_bio_for_a_birthday_treat)
                    } else {
                        personalInfo.subTitle = BannerUtils.getString(R.string.my_account_personal_info_subtitle)
                    }
                } else {
                    personalInfo.subTitle = BannerUtils.getString(R.string.my_account_personal_info_subtitle)
                }
            }
        }

        _myAccountPreferencesLiveData.value = mPreferences
    }

    /**
     * Publishes one fresh order list and returns a second list built by a separate call, so the
     * caller and the LiveData hold different instances.
     */
    fun updateAndGetOrderData(): List<BaseUiModel> {

        _myAccountOrderHistoryLiveData.value = getMOrderHistory()
        return getMOrderHistory()

    }

    /**
     * Empty, so taps delivered through this overload change no state.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

}
