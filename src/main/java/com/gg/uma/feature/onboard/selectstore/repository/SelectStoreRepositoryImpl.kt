/*
 * Looks up stores through the store-locator network handler, turns the response into StoreUiModel
 * entries for store selection, and saves the chosen store in preferences. fetchStores suspends
 * until the handler's delegate reports success or error, then passes the content list to
 * parseSLocResponseToStoreUiModel. That parser calls the small helpers for addresses, weekly hours
 * and amenities. Only the first STORE_LIST_LIMIT entries are converted, and unsupported brands are
 * removed afterwards, so the result can be shorter than the limit. updateStoreSelection stores the
 * selection as JSON under a fixed preference key.
 */
package com.gg.uma.feature.onboard.selectstore.repository

import android.content.Context
import com.gg.uma.api.handler.store.HandleStoreLocator
import com.dornerel.client.android.model.sloc.Content
import com.dornerel.client.android.model.sloc.Day
import com.dornerel.client.android.model.sloc.Hours
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.google.gson.Gson
import com.dornerel.client.android.model.sloc.SLocAddress
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.client.android.model.sloc.SLocResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SelectStoreRepositoryImpl(
    val context: Context, private val umaSystemPreference: UMASystemPreference
) : SelectStoreRepository,
    BaseUserSessionRepository(context = context, umaSystemPreference = umaSystemPreference) {

    companion object {

        private const val CURBSIDE = "Curbside"
        private const val FUEL = "Fuel"
        private const val PHARMACY = "Pharmacy"
        /**
         * The cap is applied before the brand filter, so 15 entries, 3 of them unsupported among
         * the first ten, yield 7 models.
         */
        private const val STORE_LIST_LIMIT = 10
        private const val MILES = "mi"

        const val TAG = "SelectStoreRepositoryImpl"
    }

    /**
     * Matched exactly against the brand name lowercased with Locale.US, so entries must be
     * lowercase full names; substrings do not match.
     */
    private val notSupportedBrandList = listOf(
        "united supermarkets",
        "market street",
        "amigos",
        "united express",
        "obdaria market",
        "haggen",
    )


    override suspend fun fetchStores(
        slocRequest: SLocRequest,
        isStore: Boolean
    ): DataWrapper<List<StoreUiModel>> {
        // The continuation is resumed on error, and on success with the stores found (none when
        // stores or its content is null).
        return suspendCancellableCoroutine { continuation ->
            HandleStoreLocator(object : NWHandlerBaseNetworkModule.Delegate<SLocResponse> {
                // The response is logged before mapping, and the mapped list is wrapped with
                // SUCCESS status.
                override fun onSuccess(response: SLocResponse) {
                    LogAdapter.debug(TAG, response.toString())
                    (response.stores?.content ?: emptyList()).let {
                        // Each delegate path resumes the continuation once with a DataWrapper,
                        // which ends the suspension of fetchStores.
                        continuation.resume(
                            DataWrapper(
                                parseSLocResponseToStoreUiModel(contentList = it),
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }
                }

                // The data is null on failure, and both the message and the code fall back to
                // empty strings when no error object is given.
                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: ""
                        )
                    )
                }
            }, slocRequest, isStore).startNwConnection(false)
        }
    }

    /**
     * Parses a list of Content objects into a list of StoreUiModel objects,
     * skipping stores of unsupported brands.
     *
     * @param contentList The list of Content objects to parse.
     * @return The list of StoreUiModel objects.
     */
    private fun parseSLocResponseToStoreUiModel(contentList: List<Content>): List<StoreUiModel> {
        val storeUiModelList = arrayListOf<StoreUiModel>()
        // Converting only the first entries keeps the response order, so the list stays in the
        // order the service returned.
        contentList.take(STORE_LIST_LIMIT).forEach { content ->
            run {
                // Every entry taken is added here. Unsupported brands are only dropped by the
                // filter at the end.
                storeUiModelList.add(
                    StoreUiModel(storeId = content.locationId,
                        name = content.storeName,
                        latitude = content.latitude,
                        longitude = content.longitude,
                        address = getStoreAddress(content.address),
                        distance = content.distance,
                        isCurrentlyOpen = content.isClosed == false,
                        amenities = getAmenities(content),
                        url = content.storelogoURL,
                        brand = content.brand?.name,
                        storeWeeklyTimings = getWeeklyHours(content.hours),
                        storeAssociatedFuelStation = content.storeAssociatedFuelStation?.domainName,
                        storeAssociatedFuelStationTimings = getWeeklyHours(content.storeAssociatedFuelStation?.hours),
                        fuelContactNumber = content.storeAssociatedFuelStation?.phone,
                        storeAssociatedPharmacy = content.storeAssociatedPharmacy?.domainName,
                        storeAssociatedPharmacyStationTimings = getWeeklyHours(content.storeAssociatedPharmacy?.hours),
                        pharmacyContactNumber = content.storeAssociatedPharmacy?.phone,
                        contactNumber = content.phone,
                        addressFirstLine = content.address?.line1.orEmpty() + " " + content.address?.line2.orEmpty(),
                        addressSecondLine = getSecondLineAddress(content.address),
                        formattedDistance = content.distance.toString() + " " + MILES,
                        zipCode = content.address?.zipcode
                    )
                )
            }
        }
        // This count is taken before brand filtering, so it can exceed the size of the returned
        // list.
        LogAdapter.debug(TAG, "storeUiModelList : ${storeUiModelList.size}")
        // A null brand passes, since null is not in the list, so stores without a brand are kept.
        return storeUiModelList.filter {
            it.brand?.lowercase(Locale.US) !in notSupportedBrandList
        }
    }

    /**
     * Returns "" for a null address, otherwise "City, ST 12345". Missing parts leave their
     * separators, such as ", ST 12345" when the city is absent.
     */
    private fun getSecondLineAddress(sLocAddress: SLocAddress?): String {
        var secondLine = ""
        sLocAddress?.let {
            secondLine =
                sLocAddress.city.orEmpty() + ", " + sLocAddress.state.orEmpty() + " " + sLocAddress.zipcode.orEmpty()
        }
        return secondLine
    }

    /**
     * Always returns seven strings, Monday first and Sunday last, even when hours is null. Callers
     * can index by day position.
     */
    private fun getWeeklyHours(hours: Hours?): List<String> {
        return listOf(
            getTimeIntervalString(hours?.monday),
            getTimeIntervalString(hours?.tuesday),
            getTimeIntervalString(hours?.wednesday),
            getTimeIntervalString(hours?.thursday),
            getTimeIntervalString(hours?.friday),
            getTimeIntervalString(hours?.saturday),
            getTimeIntervalString(hours?.sunday)
        )
    }

    private fun getTimeIntervalString(dayOfWeek: Day?): String {
        // Only the first open interval of the day is read. A null day, a day without intervals or
        // missing bounds print as "null - null" through the string template.
        val start = dayOfWeek?.openIntervals?.getOrNull(0)?.start
        val end = dayOfWeek?.openIntervals?.getOrNull(0)?.end
        return "$start - $end"
    }

    /**
     * Joins the two address lines and the city line with a newline, for example "12 Main St
     * \nCity, ST 12345". The space stays even when line2 is empty.
     */
    private fun getStoreAddress(sLocAddress: SLocAddress?): String {
        var storeAddress = ""
        sLocAddress?.let {
            storeAddress =
                sLocAddress.line1.orEmpty() + " " + sLocAddress.line2.orEmpty() + "\n" + sLocAddress.city.orEmpty() + ", " + sLocAddress.state.orEmpty() + " " + sLocAddress.zipcode.orEmpty()
        }
        return storeAddress
    }

    /**
     * Amenities are added in the fixed order Curbside, Pharmacy, Fuel. Pharmacy and Fuel depend on
     * the non-empty associated ids, not on the nested station objects used for names and hours.
     */
    private fun getAmenities(content: Content): List<String> {
        return arrayListOf<String>().apply {
            if (content.ecomStore?.isDUGStore == true) {
                add(CURBSIDE)
            }
            if (!content.associatedPharmacyStoreId.isNullOrEmpty()) {
                add(PHARMACY)
            }
            if (!content.associatedFuelStationId.isNullOrEmpty()) {
                add(FUEL)
            }

        }
    }

    override fun updateStoreSelection(storeInfo: SelectedStoreInfo?) {
        // Serialized with a new Gson on each call. A null storeInfo is written as the JSON text
        // "null", and any reader must use the same "SelectedStore" key.
        umaSystemPreference.writeString("SelectedStore", Gson().toJson(storeInfo))
    }
}
