package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.storedetails.model.Store
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.model.profile.StoreAddress
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.getFirstLine
import com.dornerel.mcommerce.android.util.Settings
import javax.inject.Inject

class MainActivityViewModel @Inject constructor(
   private val userPreferences: UserPreferences
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

  private var saveScheduleFrequencySelectedCount = 0
  private var store:Store? = null

  fun snsOrderResponseFilter(scheduleOrderResponse: ScheduleOrderResponse?) {
    // Every address holding a store of the current banner overwrites deliveryAddress, so the last
    // match wins. If none match, the value from an earlier call stays.
    scheduleOrderResponse?.addresses?.forEach { address ->
      if (address.stores?.filter {
            BannerUtils.getString(Banners.currentBanner.bannerName).equals(it?.banner,true) }?.firstOrNull() != null){
        SNSOrderPreference.deliveryAddress = address
      }
    }

    val fulfillmentTypeValue = scheduleOrderResponse?.fulfillmentType?.value
    when {
      // An empty fulfillment type is handled like Delivery and In-Store. A null type does not
      // match here, because equals on a null receiver is true only against null, so it reaches the
      // null branch below.
      fulfillmentTypeValue.equals("Delivery", true) || fulfillmentTypeValue.equals("In-Store", true) || fulfillmentTypeValue.equals("", true) -> {
        setToSNSStore(scheduleOrderResponse)
      }
      fulfillmentTypeValue.equals("dug", true) -> {
        val storesInfo = scheduleOrderResponse?.stores?.filter {
          it.storePreference.equals("DRIVEUP",true) &&  BannerUtils.getString(Banners.currentBanner.bannerName).equals(it.banner, true)}?.firstOrNull()
        if (storesInfo != null){
          SNSOrderPreference.store = storesInfo
        } else {
          // No driveup store of this banner: build one from the user's saved address
          if (SNSOrderPreference.deliveryAddress?.purposes?.firstOrNull()?.name.equals("AR_DELIVERY",true)) {
            // Takes the text after the last newline and before the last comma, e.g. "1 Main
            // St\nSpringfield, CA" gives "Springfield". With no newline or comma the whole string
            // is kept.
            val street = userPreferences.getAddress1().substringAfterLast("\n").substringBeforeLast(",")
            SNSOrderPreference.store = com.dornerel.mcommerce.android.model.profile.Store(userPreferences.getStoreId(),"Dug", StoreAddress(addressLine1 = userPreferences.getAddress1().getFirstLine(), postalCode = userPreferences.getPostalCode(),city = street), BannerUtils.getString(Banners.currentBanner.bannerName))
          } else {
            // An empty store replaces any store left from an earlier response.
            SNSOrderPreference.store = com.dornerel.mcommerce.android.model.profile.Store()
          }
        }
      }
      // With no fulfillment type at all, Delivery is assumed before the delivery store is applied.
      fulfillmentTypeValue == null -> {
        SNSOrderPreference.deliveryFulfillmentType = FulfillmentType("Delivery")
        setToSNSStore(scheduleOrderResponse)
      }
    }

    // All three purposes are treated the same, so the last matching payment in list order wins.
    // Other purposes are ignored, and if none match, the earlier payment stays.
    scheduleOrderResponse?.payments?.forEach {
      when {
        it.primaryPurpose.equals("AUTO_REPLENISHMENT", true) -> {
          SNSOrderPreference.payments = it
        }
        it.primaryPurpose.equals("SHOP", true) -> {
          SNSOrderPreference.payments = it
        }
        it.primaryPurpose.equals("DELIVERY_SUBSCRIPTION", true) -> {
          SNSOrderPreference.payments = it
        }
      }
    }
  }

  fun setToSNSStore(scheduleOrderResponse: ScheduleOrderResponse?){
    // Only the first delivery store of the current banner is kept, and it replaces the address's
    // whole store list. Nothing happens when deliveryAddress is null.
    scheduleOrderResponse?.stores?.filter { it.storePreference.equals("Delivery",true) &&  BannerUtils.getString(Banners.currentBanner.bannerName).equals(it.banner, true)}?.let {
      it.firstOrNull()?.let {
        SNSOrderPreference.deliveryAddress?.stores = arrayListOf(it)
      }
    }
  }

  /**
   * Arguments are count, the singular or plural unit chosen by count, and a recommended suffix
   * only for the default entry, e.g. count 2 uses displayUnitPlural.
   */
  fun getAvailableFrequencyLabel(model: AvailableFrequency): String {
    return String.format(
      Settings.GetSingltone().getAppContext()
        .getString(R.string.every_week),
      model.count.toString(),
      if (model.count == 1) model.displayUnitSingular.lowercase() else model.displayUnitPlural.lowercase(),
      if (model.isDefault) Settings.GetSingltone().getAppContext()
        .getString(R.string.recommended_braces) else ""
    )
  }

  fun getAvailableFrequencyContentDescLabel(
    model: AvailableFrequency,
    position: Int,
    totalSize: Int
  ): String {
    return String.format(
      Settings.GetSingltone().getAppContext()
        .getString(R.string.every_week_content_desc),
      model.count.toString(),
      if (model.count == 1) model.displayUnitSingular.lowercase() else model.displayUnitPlural.lowercase(),
      if (model.isDefault) Settings.GetSingltone().getAppContext()
        .getString(R.string.recommended_braces) else "",
      "$position of $totalSize"
    )
  }

  fun getAvailableFrequencyText(model: SnsFrequency): String {
    // Lowercasing comes after the "s" is appended, so count 2 with unit "WEEK" gives "2 weeks",
    // and count 1 gives "week" with no number.
    val frequency = when (model.count == 1) {
      true -> model.unit
      false -> model.count.toString() + " " + model.unit + "s"
    }
    return frequency?.let {
      String.format(
        Settings.GetSingltone().getAppContext()
          .getString(R.string.every_week),
        it.lowercase(),
        "",
        "")
    }.toString()
  }

  fun getAvailableFrequencyContentDescText(
    model: SnsFrequency,
    position: Int,
    totalSize: Int
  ): String {
    // Only the unit is pluralised here; count is passed as its own format argument.
    val unitText = when (model.count == 1) {
      true -> model.unit
      false -> model.unit + "s"
    }
    return unitText?.let {
      String.format(
        Settings.GetSingltone().getAppContext()
          .getString(R.string.every_week_content_desc),
        model.count.toString(),
        it.lowercase(),
        "",
        "$position of $totalSize")
    }.toString()

  }

  fun getAvailableFrequencyDataList() = userPreferences.getSnSFrequencyList()

  /**
   * Falls back to one week when the list is missing or has no default entry.
   */
  fun getDefaultFrequencyDataList() =
    getAvailableFrequencyDataList()?.filter { it.isDefault == true }
      ?.firstOrNull() ?: SnsFrequency(1, "week", unit = "WEEK")

  fun getSnsFrequencyLearnMoreImageUrl() =
    getAemSupportPreferences().snsFrequencyLearnMoreImageUrl ?: ""

  fun getSnsFrequencyTitle() =
    getAemSupportPreferences().snsFrequencyTitle ?: ""

  /**
   * Unlike the other texts, this one falls back to a string resource instead of "".
   */
  fun getSnsFrequencyLearnMoreDetailDescription(): String =
    getAemSupportPreferences().snsFrequencyLearnMoreDetailDescription
      ?: Settings.GetSingltone().getAppContext().resources.getString(R.string.schedule_save_learn_more_detail_description)

  fun getSnsFrequencySubText() =
    getAemSupportPreferences().snsFrequencySubText ?: ""

  fun getSnsFrequencyLearnMoreFaqTermsUrlV2() =
    getAemSupportPreferences().snsFrequencyLearnMoreFaqTermsUrlV2 ?: ""

  fun getSnsFrequencyLearnMoreHeaderTitle() =
    getAemSupportPreferences().snsFrequencyLearnMoreHeaderTitle ?: ""

  fun getSnsFrequencyLearnMoreFaqDescription() =
    getAemSupportPreferences().snsFrequencyLearnMoreHeaderFaqDescription ?: ""

  fun getSnsFrequencyLearnMoreFaqUrl() =
    getAemSupportPreferences().snsFrequencyLearnMoreHeaderFaqUrl ?: ""

  /**
   * getOrNull turns an out-of-range position into "" instead of throwing.
   */
  fun getSnsFrequencyLearnMoreDetailTitle(position : Int) =
    getAemSupportPreferences().snsFrequencyLearnMoreDetails.getOrNull(position)?.title ?: ""

  fun getSnsFrequencyLearnMoreDetailDescription(position : Int): String {
    val description =
    getAemSupportPreferences().snsFrequencyLearnMoreDetails.getOrNull(position)?.description
    if (description != null){
      return description
    }
    return ""
  }

  fun getSnsLearnMoreDetailsList(): List<SnsFrequencyLearnMoreDetailsData> {
    return getAemSupportPreferences().snsFrequencyLearnMoreDetails
  }

  fun isBannerStore(store: com.dornerel.mcommerce.android.model.profile.Store?): Boolean =
    BannerUtils.getString(Banners.currentBanner.bannerName).equals(store?.banner, true)

  fun subscriptionConfirmedTitle(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedTitlePref
  }

  fun snsSubscriptionConfirmedSubTitle(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedSubTitlePref
  }

  fun snsSubscriptionConfirmedFulfillmentText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedFulfillmentTextPref
  }

  fun snsSubscriptionConfirmedArriveText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedArriveTextPref
  }

  fun snsSubscriptionConfirmedReadyText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedReadyTextPref
  }

  fun snsSubscriptionConfirmedFrequencyText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedFrequencyTextPref
  }

  fun snsSubscriptionConfirmedFrequencyUnit(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedFrequencyUnitPref
  }

  fun snsSubscriptionConfirmedHaveChangeText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedHaveChangeTextPref
  }

  fun snsSubscriptionConfirmedMsiCTALinkText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedMsiCTALinkTextPref
  }

  fun snsSubscriptionConfirmedCtaText(): String? {
    return getAemSupportPreferences().snsSubscriptionConfirmedCtaTextPref
  }

  fun isSubscriptionInActive(isFromPDP: Boolean): String {
    if (isFromPDP) return getSaveAndSchedulePDPInfoDescription() + getSaveAndScheduleInfoDescription()
    else return getSaveAndScheduleProductCardInfoDescription() + getSaveAndScheduleInfoDescription()
  }

  fun getSelectedFrequencyValueText(snsFrequency: SnsFrequency?) : String{
    // A null frequency or count keeps the previously stored count.
    snsFrequency?.count?.let {
      saveScheduleFrequencySelectedCount = it
    }
    // New users get the frequency text with "scheduled every"; others get "repeat every".
    return if (isNewSnSUser())getSnsFrequencyText()+Settings.GetSingltone().getAppContext().getString(R.string.scheduled_every_txt)+" "+snsFrequency?.displayFrequency else Settings.GetSingltone().getAppContext().getString(R.string.repeat_every_txt)+" "+snsFrequency?.displayFrequency
  }
}
