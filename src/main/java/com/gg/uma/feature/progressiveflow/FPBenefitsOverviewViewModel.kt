package com.gg.uma.feature.progressiveflow

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.gg.uma.api.model.fp.BenefitsOverview
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.api.model.fp.ContextualMsgBenefits
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.google.gson.Gson
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

class FPBenefitsOverviewViewModel : BaseObservableViewModel(), OnClick<Any> {

    var returningCustomer = false
    var freshUnsubbedBenefitsItemList = MutableLiveData<List<BaseUiModel>>()

    /**
     * Click events on the list items are not handled here
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View) {
    }
    /**
     * This function provides the details of the benefits for the member subscription
     * This function uses Singleton class to access and read the FreshPassBenefits.json.
     * Once it is read then that data will be parsed as per BenefitsResponse class.
     */
    fun getDataFromAssetsForErrorCase() {
        // Every exception is caught, including JSON parse errors, and the current list is left as
        // it was.
        try {
            val json = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "FreshPassBenefits.json")
            // A null asset read posts nothing.
            json?.apply {
                val gson = Gson()
                val benefitsResponse: BenefitsResponse? = gson.fromJson(
                    this,
                    BenefitsResponse::class.java
                )
                setBenefitsForFPUnsubbed(benefitsResponse?.benefits?.contextualMsgBenefits)

            }
        } catch (ioException: Exception) {
            print(ioException.message)
        }
    }

    /**
     * This function is responsible to format the carousel benefits, falling back to the bundled asset when there are none
     */
    fun setBenefitsForFPUnsubbed(contextualMsgBenefits: ContextualMsgBenefits?) {
        contextualMsgBenefits?.run {
            // Both a null and an empty overview list fall back to the bundled asset.
            if (benefitsOverview?.isNotEmpty() == true) {
                val benefitsUiModel = getFilteredList(benefitsOverview)
                val models: MutableList<BaseUiModel> = ArrayList()
                models.addAll(getBenefitsCarouselItems(benefitsUiModel))
                // postValue lets this run off the main thread; only the latest posted list reaches
                // observers.
                freshUnsubbedBenefitsItemList.postValue(models)
            } else {
                getDataFromAssetsForErrorCase()
            }
        } ?: kotlin.run {
            getDataFromAssetsForErrorCase()
        }
    }

    /**
     * This function does the mapping for BenefitsOverview to FPBenefitsCarouselItemModel available for the response
     */
    fun getBenefitsCarouselItems(benefits: ArrayList<BenefitsOverview>?): List<BaseUiModel> {
        val itemList: MutableList<BaseUiModel> = java.util.ArrayList()
        benefits?.forEach {
            itemList.add(
                FPBenefitsCarouselItemModel(
                    it.title, it.subtitle,
                    it.imageUrl, it.type, ""
                )
            )
        }
        return itemList
    }

    fun getFilteredList(benefitsOverviewList: ArrayList<BenefitsOverview>?= null): ArrayList<BenefitsOverview>? {
        // For returning customers, entries typed NEW_USER are dropped, e.g. three entries with one
        // "newUser" yield two. Other customers get the list unchanged.
        return if (returningCustomer) {
            // filterTo fills a new list, so the caller's list is never modified.
            benefitsOverviewList?.filterTo(
                ArrayList(),
                { it.type != NEW_USER }
            ) as ArrayList<BenefitsOverview>
        } else {
            benefitsOverviewList
        }

    }

    companion object {
        const val NEW_USER = "newUser"
    }
}
