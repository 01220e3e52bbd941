/*
 * Builds the list of benefit carousel cards and disclaimer rows shown to users without the
 * subscription, and turns a terms click into a webview navigation. setBenefitsForFPUnsubbed
 * filters the overview items, maps them to carousel models, appends disclaimers and posts the
 * result to freshUnsubbedBenefitsItemList. When the incoming benefits are missing or empty, it
 * reloads them from a bundled JSON asset and runs the same path. returningCustomer must be set
 * before that call, because the filter reads it then.
 */
package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsOverview
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPDisclaimerUiModel
import com.google.gson.Gson
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class FPBenefitsOverviewViewModel : BaseObservableViewModel(), OnClick<Any> {

    /**
     * When true, getFilteredList drops items whose type is NEW_USER; the flag is read at filter
     * time, not when it is set.
     */
    var returningCustomer = false

    /*
    * This will be list of benefits items
    */
    var freshUnsubbedBenefitsItemList: MutableLiveData<List<BaseUiModel>> =
        MutableLiveData<List<BaseUiModel>>()

    private val _screenNavigationLiveData = MutableLiveData<ScreenNavigation>()
    val screenNavigationLiveDataObserver: LiveData<ScreenNavigation>
        get() = _screenNavigationLiveData

    /**
     * Fallback source: reads the bundled asset, parses it with Gson and feeds its benefits back
     * into setBenefitsForFPUnsubbed. A null asset string leaves the list untouched, and any
     * exception is printed and swallowed.
     */
    fun getDataFromAssetsForErrorCase() {
        try {
            val c = Settings.GetSingltone().appContext
            val json: String? = AssetUtils.getJsonDataFromAsset(c, "FreshPassBenefits.json")
            if (json != null) {
                val assetModel: BenefitsResponse? = Gson().fromJson(json, BenefitsResponse::class.java)
                setBenefitsForFPUnsubbed(assetModel?.benefits)
            }
        } catch (e: Exception) {
            System.out.print(e.message)
        }
    }

    fun setBenefitsForFPUnsubbed(benefitsItem: Benefits?) {
        val uiList = ArrayList<BaseUiModel>()
        val contextualMsgBenefits = benefitsItem?.contextualMsgBenefits
        val benefitsOverviewV2 = contextualMsgBenefits?.benefitsOverviewV2
        // Any missing level or an empty overview list switches to the asset data instead of
        // posting a partial list.
        if (benefitsItem == null || contextualMsgBenefits == null
            || benefitsOverviewV2 == null
            || benefitsOverviewV2.size <= 0
        ) {
            getDataFromAssetsForErrorCase()
            return
        }
        val benefitsOverviewListFiltered = getFilteredList(benefitsOverviewV2)
        uiList.addAll(getBenefitsCarouselItems(benefitsOverviewListFiltered))
        addDisclaimerItemToList(benefitsItem, uiList)
        // postValue lets this run off the main thread; carousel cards come first and disclaimers
        // follow them.
        freshUnsubbedBenefitsItemList.postValue(uiList)
    }

    fun addDisclaimerItemToList(
        benefits: Benefits,
        resultList: MutableList<BaseUiModel>
    ) {

        // Each link's linkTo is rewritten in place on the passed model, so the caller's Benefits
        // object keeps the replaced text afterwards. Links use replaceBannerName with true and
        // titles use it with false.
        benefits.newBenefitsCard?.disclaimersV2?.forEach {
            it.linkStr?.forEach { linkStr ->
                linkStr.linkTo =
                    StringUtils.replaceBannerName(
                        Settings.GetSingltone().appContext,
                        linkStr.linkTo,
                        true
                    )
            }
            resultList.add(
                FPDisclaimerUiModel(
                    StringUtils.replaceBannerName(
                        Settings.GetSingltone().appContext,
                        it.title,
                        false
                    ),
                    it.type, it.linkStr, R.layout.view_holder_for_u_fp_disclaimer_item
                )
            )
        }
    }

    /**
     * A null list gives an empty result; otherwise each overview item becomes one card in the same
     * order, with an empty string as the last argument.
     */
    fun getBenefitsCarouselItems(benefitsList: ArrayList<BenefitsOverview>?): List<BaseUiModel> {
        val resultList = ArrayList<BaseUiModel>()
        benefitsList?.forEach {
            resultList.add(
                FPBenefitsCarouselItemModel(
                    it.title,
                    it.subtitle,
                    it.imageUrl,
                    it.type, ""
                )
            )
        }
        return resultList
    }


    /*
    * If user is a returning customer, then we need filter out newUser item from the list for unsubbed users.
    * */
    fun getFilteredList(benefitsOverviewList: ArrayList<BenefitsOverview>? = null): ArrayList<BenefitsOverview>? {
        // Example: types newUser, delivery and savings become delivery and savings for a returning
        // customer. Otherwise the same list instance is returned unfiltered, and null stays null.
        return if (returningCustomer) {
            benefitsOverviewList?.asSequence()?.filter { it.type != NEW_USER }?.toCollection(ArrayList())
        } else {
            benefitsOverviewList
        }
    }

    /**
     * Only the FRESH_PASS_TERMS tag is handled, and dataModel must then be the terms URL string,
     * or the cast throws.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {
            "FRESH_PASS_TERMS" -> {
                val args = Bundle()
                args.putParcelable(
                    "url", WebviewData(
                        dataModel as String,
                        getString(R.string.unlimited_delivery_terms_conditions),
                        com.obrelia.sdk.R.color.white
                    )
                )
                // Uses value rather than postValue, so this must run on the main thread.
                _screenNavigationLiveData.value = ScreenNavigation(R.id.umaWebview, args)
            }
        }
    }

    companion object {
        const val NEW_USER = "newUser"
    }
}
