/*
 * Builds one request-handler object per backend feature (zip and store lookup, offers and
 * clipping, rewards, lists, recipes, store programs, personalization, referrals) from the caller's
 * arguments. Each method is a single constructor call that returns the new handler. The listener
 * comes from the inherited delegate or callBack, read when the method runs, so whichever listener
 * is set on the factory at that moment goes to that handler. Most methods narrow the listener with
 * an unchecked cast to the handler's typed Delegate. A few handlers take no listener at all.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.AEMSupportModel
import android.content.Context

import com.gg.uma.api.handler.store.HandleStoreResolverV3
import com.gg.uma.api.model.reward.GalleryOfferRewardResponse
import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.gg.uma.api.model.reward.RewardsResponse
import com.gg.uma.feature.aemwebmobile.handler.HandlerAemWebMobile
import com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse
import com.gg.uma.feature.appupdate.HandleAppUpdate
import com.gg.uma.feature.checkout.handler.HandleAEMDugRxMessages
import com.gg.uma.feature.clipmultiplecoupons.handler.HandleMultipleClip
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.clipmultiplecoupons.response.MultiClipResponse
import com.gg.uma.feature.criteo.CriteoResponse
import com.gg.uma.feature.criteo.HandleCriteo
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.episodicgames.handler.HandleZipCodeToCityValidation
import com.gg.uma.feature.episodicgames.handler.HandlerActivePrograms
import com.gg.uma.feature.episodicgames.handler.HandlerActivityPerkPoints
import com.gg.uma.feature.episodicgames.handler.HandlerEnrollmentPlay
import com.gg.uma.feature.episodicgames.handler.HandlerPrizeRedemptions
import com.gg.uma.feature.episodicgames.handler.HandlerPrizeTransactions
import com.gg.uma.feature.episodicgames.handler.HandlerPrizesFromProgram
import com.gg.uma.feature.episodicgames.handler.HandlerProgramPoints
import com.gg.uma.feature.episodicgames.model.ActivityPerkPointsResponse
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionRequest
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionResponse
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.gg.uma.feature.flipp.handler.HandleFetchFlippBenefits
import com.gg.uma.feature.flipp.handler.HandleFetchFlippUPCList
import com.gg.uma.feature.flipp.handler.HandleFetchFlyerData
import com.gg.uma.feature.fulfillment.handler.HandleDeliveryStoresResolver
import com.gg.uma.feature.fulfillment.handler.HandleStoresByAddress
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.ism.configuration.IsmConfiguration
import com.gg.uma.feature.marketplace.handler.HandleFetchSellerList
import com.gg.uma.feature.marketplace.handler.HandleGetTimezone
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.mykitchen.handler.HandleMyKitchen
import com.gg.uma.feature.mykitchen.model.MyKitchenResponse
import com.gg.uma.feature.mylist.handler.HandleMyListOCRGetStatus
import com.gg.uma.feature.mylist.handler.HandleMyListOCRUpload
import com.gg.uma.feature.mylist.handler.HandleMyListSwapProduct
import com.gg.uma.feature.mylist.handler.HandleMyListSyncAddItems
import com.gg.uma.feature.mylist.handler.HandleMyListSyncCreateList
import com.gg.uma.feature.mylist.handler.HandleMyListSyncDeleteItems
import com.gg.uma.feature.mylist.handler.HandleMyListSyncDeleteList
import com.gg.uma.feature.mylist.handler.HandleMyListSyncGetAllList
import com.gg.uma.feature.mylist.handler.HandleMyListSyncGetProduct
import com.gg.uma.feature.mylist.handler.HandleMyListSyncUpdateItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListDeleteItemsV2
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListGetAllListV2
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListGetAllPrdItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListGetItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListMoveItems
import com.gg.uma.feature.mylist.handler.customlist.HandleCustomListUpdateList
import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.gg.uma.feature.mylist.model.ocr.MyListOCRUploadResponse
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.personalization.remoteservices.p13n.HandlePersonalizationCarousel
import com.gg.uma.feature.personalization.remoteservices.p13n.HandlePurchaseHistoryProductGrid
import com.gg.uma.feature.personalization.remoteservices.purchases.HandlerQuickBasket
import com.gg.uma.feature.reward.handler.HandlerGalleryOfferReward
import com.gg.uma.feature.reward.handler.HandlerRewardPointsHistory
import com.gg.uma.feature.reward.handler.HandlerRewardSavings
import com.gg.uma.feature.reward.handler.HandlerRewardScorecard
import com.gg.uma.feature.search.HandleRecipeSearch
import com.gg.uma.feature.search.HandleRecipeSearchByBPN
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts.ViewType
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.subscriptions.handler.HandleCreateSnSAddSubscriptionsV2
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.handler.HandleSnSAllSubscriptionsV2
import com.gg.uma.feature.wallet.handler.HandleMyGroceryRewards
import com.gg.uma.feature.wallet.model.MyGroceryRewardsResponse
import com.gg.uma.feature.wineshop.handler.HandleWineShopSearch
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.dornerel.mcommerce.android.model.AEMAppMessagesResponse
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.model.ReferralRequest
import com.dornerel.mcommerce.android.model.RewardSavings
import com.dornerel.mcommerce.android.nwhandler.HandleSearchBloomKeyWords.SearchByKeywordsBloomDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SuspendedDelegate

import okhttp3.MultipartBody

/**
 * Generic BaseFactory with itself as the type argument, so members inherited from the base can
 * return GeneralNetworkFactory. Calls can chain on this type without casts. Methods hold no state
 * of their own; delegate and callBack live in the base.
 */
class GeneralNetworkFactory : BaseFactory<GeneralNetworkFactory>() {

    /**
     * Passes delegate uncast together with the raw zip code; any checking of the zip's format is
     * left to HandleZipCodeValidation.
     */
    fun zipCodeValidation(zipCode: String) =
        HandleZipCodeValidation(
            delegate,
            zipCode
        )

    /**
     * Calls that omit includeMarketplace send false, so marketplace data is asked for only when a
     * caller passes true.
     */
    fun zipCodeValidationV2(zipCode: String, includeMarketplace: Boolean = false) =
        HandleZipCodeValidationV2(
            delegate, zipCode, includeMarketplace
        )

    /**
     * A named argument may be followed by a positional one only when it sits in its own slot. So
     * `zipcode` must stay the first parameter of `HandlerSellerShippingMethod` for this call to
     * compile.
     */
    fun shippingMethod(zipCode: String) =
        HandlerSellerShippingMethod(zipcode = zipCode, delegate)

    /**
     * userId may be null and is forwarded unchanged, as is pageName, so callers without a
     * signed-in user can still resolve a store.
     */
    fun zipCodeStoreResolverV3(zipCode: String, pageName: String, userId: String?) =
        HandleStoreResolverV3(
            delegate,
            zipCode,
            pageName,
            userId
        )

    /**
     * Same single zip argument as zipCodeValidation, but built as a different handler type.
     */
    fun zipCodeValidationToCity(zipCode: String) =
        HandleZipCodeToCityValidation(delegate, zipCode)

    /**
     * Takes a structured SearchAddress instead of a zip code. pageName and userId are both
     * nullable and are passed through as given.
     */
    fun searchStoresByAddress(address: SearchAddress, pageName: String?, userId: String?) =
        HandleStoresByAddress(
            delegate,
            address, pageName, userId
        )

    /**
     * Argument order matches zipCodeStoreResolverV3, but pageName here is nullable.
     */
    fun deliveryStoresResolver(zipCode: String, pageName: String?, userId: String?) =
        HandleDeliveryStoresResolver(
            delegate,
            zipCode,
            pageName,
            userId
        )

    /**
     * The cast to Delegate<AEMAppMessagesResponse> checks only that delegate implements Delegate,
     * because the type argument is erased at run time. If delegate is null or not a Delegate, this
     * line throws.
     */
    fun fetchAEMAppMessages() =
        HandleAEMAppMessages(
            delegate as Delegate<AEMAppMessagesResponse>
        )

    /**
     * Same cast pattern with a list of PromoCode as the declared result type.
     */
    fun fetchGetPromos() =
        HandleGetPromos(
            delegate as Delegate<List<PromoCode>>
        )

    /**
     * The declared result type is nullable here, List<PartnerPromoCode>?, unlike fetchGetPromos.
     */
    fun fetchPartnerPromos() =
        HandlePartnerPromos(delegate as Delegate<List<PartnerPromoCode>?>)

    /**
     * delegate is handed over uncast along with the customer id, so HandleGetOrderCount's own
     * parameter type decides what listener it accepts.
     */
    fun fetchOrderCount(customerId: String) =
        HandleGetOrderCount(
            delegate,
            customerId
        )

    /**
     * Result declared as a plain String, so the listener gets the ids in one value, not a list.
     */
    fun fetchPopularItemsID() =
        HandlePopularItemsID(
            delegate as Delegate<String>
        )

    /**
     * Same unchecked cast; the declared result is a list of AppUpdateVersion entries.
     */
    fun handleAppUpdate() = HandleAppUpdate(delegate as Delegate<List<AppUpdateVersion>>)

    /**
     * Same unchecked cast, with AEMSupportModel as the declared result type.
     */
    fun handleAEMSupportApi() = HandleAEMSupportApi(delegate as Delegate<AEMSupportModel>)

    /**
     * No listener or argument is passed, and the factory's delegate is not read.
     */
    fun handleIsmConfig() = IsmConfiguration()

    /**
     * offer may be null and is forwarded as is. storeId must be non-null.
     */
    fun clipOffer(offer: OfferObject?, storeId: String) =
        HandleClipOffer(
            delegate,
            offer,
            storeId
        )

    /**
     * Both casts use as?, so neither can throw. A delegate that implements only one interface
     * arrives as that one with null for the other. For example, a plain Delegate gives (null,
     * storeId, isGuestUser, delegate), and a SuspendedDelegate that is not a Delegate gives
     * (delegate, storeId, isGuestUser, null).
     */
    fun fetchJ4UOffers(storeId: String, isGuestUser: Boolean) = HandleJ4UOffers(
        delegate as? SuspendedDelegate<J4UOffersResponse>,
        storeId,
        isGuestUser,
        delegate as? Delegate<*>
    )

    /**
     * Same dual as? casts and argument order as fetchJ4UOffers, building HandleJ4UOffersStaticData
     * instead.
     */
    fun fetchJ4UOffersStaticData(storeId: String, isGuestUser: Boolean) =
        HandleJ4UOffersStaticData(
            delegate as? SuspendedDelegate<J4UOffersResponse>,
            storeId,
            isGuestUser,
            delegate as? Delegate<*>
        )

    /**
     * Both offerId and storeId are nullable and forwarded unchanged; delegate is passed uncast.
     */
    fun fetchJ4UOfferDetailsV2(offerId: String?, storeId: String?) =
        HandleJ4UOfferDetailsV2(
            delegate,
            offerId, storeId
        )

    /**
     * Takes no argument besides the uncast delegate.
     */
    fun fetchBannerDisclaimerData() = HandleGetBannerDisclaimer(
        delegate
    )

    /**
     * Same shape as fetchBannerDisclaimerData.
     */
    fun fetchTermsOfUseData() = HandleGetTermsOfUse(
        delegate
    )

    /**
     * Constructed without a listener or argument, so nothing is reported back through the
     * factory's delegate.
     */
    fun savePopularSearches() =
        HandlePopularSearches()

    /**
     * The first available delivery slots of the store [storeId] (the promise service's answer, as
     * text); a guest (null) asks without a store.
     */
    fun fetchNextAvailableDeliverySlots(storeId: String?) =
        HandleRepositoryCall(callBack, NWHandlerBaseNetworkModule.SERVICE_PAYMENT, "/firstSlots/${storeId.orEmpty()}", String::class.java)

    /**
     * Uses callBack, not delegate, and casts it with as. Unlike the generic casts, this one checks
     * the full SearchByKeywordsBloomDelegate type at run time, so a callBack that does not
     * implement it, or a null one, throws here.
     */
    fun searchBloomKeyWords(params: Map<String, String>?, q: String?) =
        HandleSearchBloomKeyWords(
            callBack as SearchByKeywordsBloomDelegate,
            params,
            q
        )

    /**
     * The parameter keeps its underscore name, and a null endpoint is forwarded unchanged.
     */
    fun fetchGetTermsOfUseUpdatedContent(url_endPoint: String?) =
        HandleGetTermsOfUseUpdatedContent(
            delegate,
            url_endPoint
        )

    /**
     * The enrollment model is the handler's only argument. None of the factory's listeners is
     * passed.
     */
    fun enrollmentPlayerNew(episodicEnrollmentModel: EpisodicEnrollmentModel) =
        HandlerEnrollmentPlay(episodicEnrollmentModel)

    /**
     * Three required strings and no listener.
     */
    fun fetchFlippUPCList(storeId: String, offerId: String, source: String) =
        HandleFetchFlippUPCList(storeId, offerId, source)

    /**
     * No arguments and no listener.
     */
    fun fetchFlyerData() =
        HandleFetchFlyerData()

    /**
     * Only the publication id is passed.
     */
    fun fetchFlippBenefits(publicationId: String) =
        HandleFetchFlippBenefits(publicationId)

    /**
     * Coordinates and timestamp go through unchanged. No unit conversion happens here, so the
     * caller must supply them in whatever units HandleGetTimezone expects.
     */
    fun fetchTimezone(latitude: Double, longitude: Double, timestamp: Long) =
        HandleGetTimezone(latitude, longitude, timestamp)

    /**
     * Every filter defaults to null except priorityZone, which defaults to false. The listener and
     * a fixed true sit in the last two positional slots, so the handler's parameter order must
     * stay matched to this call.
     */
    fun fetchMarketplaceSellerList(
        channel: String? = null,
        deliveryTimeZone: String? = null,
        priorityZone: Boolean? = false,
        storeId: String? = null,
        zipcode: String? = null,
        zoneNumber: String? = null,
        sellerId: String? = null
    ) =
        HandleFetchSellerList(
            channel, deliveryTimeZone, priorityZone, storeId,
            zipcode, zoneNumber, sellerId, delegate as Delegate<SellerListDataResponse>, true
        )

    /**
     * Takes a prebuilt MultiClipRequest; the listener comes first here, unlike the reward handlers
     * below.
     */
    fun clipMultiCoupons(request: MultiClipRequest) = HandleMultipleClip(delegate as Delegate<MultiClipResponse>, request)

    /**
     * storeId is positional and the rest are named, so storeId must remain the first parameter of
     * HandlerGalleryOfferReward for this to compile.
     */
    fun fetchRewardsV2(storeId: String, context: Context) = HandlerGalleryOfferReward(
        storeId, delegate = delegate as Delegate<GalleryOfferRewardResponse>, context = context
    )

    /**
     * context is positional in the first slot and delegate is named.
     */
    fun fetchRewardScoreCardAPIDataV2(context: Context) = HandlerRewardScorecard(
        context, delegate = delegate as Delegate<RewardsResponse>
    )

    /**
     * Same shape as fetchRewardScoreCardAPIDataV2, with RewardSavings as the declared result.
     */
    fun fetchRewardSavingsV2(context: Context) = HandlerRewardSavings(
        context, delegate = delegate as Delegate<RewardSavings>
    )

    /**
     * Fully named arguments, so the handler's parameter order does not matter here. includeDGOffer
     * defaults to false.
     */
    fun fetchMyGroceryRewardsV2(context: Context, getStoreId: String, includeDGOffer: Boolean = false) =
        HandleMyGroceryRewards(
            getStoreId = getStoreId,
            includeDGOffer = includeDGOffer, delegate = delegate as Delegate<MyGroceryRewardsResponse>, context = context
        )

    /**
     * pageNumber and pageSize are forwarded as given, with no bounds check here, so zero or
     * negative values reach the handler unchanged.
     */
    fun fetchRewardPointsHistory(context: Context, pageNumber: Int, pageSize: Int) =
        HandlerRewardPointsHistory(
            context, pageNumber, pageSize, delegate = delegate as Delegate<RewardsHistoryResponse>
        )

    //Quick Basket API
    fun fetchQuickBasket() = HandlerQuickBasket(delegate as Delegate<PurchaseHistoryResponse>)

    //Wine Shop Product
    fun searchWineProduct(
        rows: Int,
        start: Int,
        storeId: String,
        searchQuery: String,
        channel: String,
        widgetId: String,
        facet: String,
        sort: String,
        filter: String,
        inventoryAvailable: String,
        pgm: String,
        adobeVisitorID: String
    ) =
        HandleWineShopSearch(
            rows,
            start,
            storeId,
            searchQuery,
            channel,
            widgetId,
            facet,
            sort,
            filter,
            inventoryAvailable,
            pgm,
            adobeVisitorID,
            delegate as Delegate<WineShopSearchResponse>
        )

    /**
     * Store Program:  Active Store Programs/Games
     */
    fun fetchStoreProgramsGames(storeId: String) = HandlerActivePrograms(storeId = storeId, delegate = delegate as Delegate<StoreProgramResponse>)

    /**
     * delegate goes in uncast, unlike most calls in this class.
     */
    fun fetchAEMDugRxMessages() = HandleAEMDugRxMessages(delegate)

    //My kitchen API
    fun fetchMykitchenData(storeId: String) =
        HandleMyKitchen(storeId = storeId, delegate = delegate as Delegate<MyKitchenResponse>)

    //My List Swap Product API
    fun fetchMyListSwapProductData(storeId: String, query: String) =
        HandleMyListSwapProduct(storeId = storeId, query = query, delegate = delegate as Delegate<MyListSwapProductResponse>)

    /**
     * storeId is named, so argument order is not tied to the handler's.
     */
    fun fetchAllListMyListSync(storeId: String) = HandleMyListSyncGetAllList(storeId = storeId, delegate = delegate as Delegate<MyListSyncGetAllListResponse>)
    /**
     * Needs both the store and the list id.
     */
    fun fetchProductMyListSync(storeId: String, listID: String) = HandleMyListSyncGetProduct(storeId = storeId, listID = listID, delegate = delegate as Delegate<MyListSyncGetProductsResponse>)
    /**
     * requestData is a prebuilt request string and is passed positionally first. The factory does
     * not build or parse it.
     */
    fun createListMyListSync(requestData: String) = HandleMyListSyncCreateList(requestData, delegate as Delegate<MyListSyncCreateListResponse>)
    /**
     * Same positional requestData and listener shape as createListMyListSync.
     */
    fun deleteListMyListSync(requestData: String) = HandleMyListSyncDeleteList(requestData, delegate as Delegate<MyListSyncDeleteListResponse>)
    /**
     * requestData is positional and delegate named; the same holds for the following item calls.
     */
    fun addListMyListSync(requestData: String) = HandleMyListSyncAddItems(requestData, delegate = delegate as Delegate<MyListSyncAddItemsResponse>)
    /**
     * Its result type differs from the V2 item-delete response used by deleteCustomListItems.
     */
    fun deleteItemMyListSync(requestData: String) = HandleMyListSyncDeleteItems(requestData, delegate = delegate as Delegate<MyListSyncDeleteItemsResponse>)
    /**
     * Same shape as the add and delete item calls.
     */
    fun updateItemMyListSync(requestData: String) = HandleMyListSyncUpdateItems(requestData, delegate = delegate as Delegate<MyListSyncUpdateItemsResponse>)
    /**
     * data and the multipart parts are forwarded unchanged. An empty parts list is not rejected
     * here.
     */
    fun uploadOCRImageMyList(data: String, requestData: List<MultipartBody.Part>) = HandleMyListOCRUpload(data,requestData, delegate = delegate as Delegate<MyListOCRUploadResponse>)
    /**
     * Takes only the status id, presumably returned by an earlier upload.
     */
    fun getOCRImageStatusMyList(statusID: String) = HandleMyListOCRGetStatus(statusID, delegate = delegate as Delegate<MyListOCRGetStatusResponse>)

    //AEM Web Mobile API
    fun fetchAEMWebMobile() = HandlerAemWebMobile(delegate = delegate as Delegate<AppWebMobileConfResponse>)

    /**
     * Store Program: Program Points
     */
    fun fetchProgramPointsGames(programCodes: String) = HandlerProgramPoints(programCodes,delegate = delegate as Delegate<ProgramPointsResponse>)

    /**
     * Built without a listener from the factory, so results are not routed through delegate.
     */
    fun fetchSnSAllSubscriptionList(udID: String) = HandleSnSAllSubscriptionsV2(udID = udID)
    /**
     * Also takes no listener. The subscription request is forwarded as built by the caller.
     */
    fun createSnSAddSubscriptions(udID: String, createSnsAddSubscriptionRequest: CreateSnsAddSubscriptionRequest) = HandleCreateSnSAddSubscriptionsV2(udID,createSnsAddSubscriptionRequest)

    /**
     * Store Program: Prizes list from Programs
     */
    fun fetchPrizesFromProgramCode(storeId: String, programCode: String) = HandlerPrizesFromProgram(storeId = storeId, programCode = programCode, delegate = delegate as Delegate<PrizesFromProgramResponse>)

    /**
     * Store Program: Prizes Transaction list from a Program Code
     */
    fun fetchPrizeTransactionsFromProgramCode(programCode: String) = HandlerPrizeTransactions(
        programCode = programCode,delegate = delegate as Delegate<PrizeTransactionsModel>
    )

    /**
     * Activity perks/intro points
     */
    fun fetchActivityPerkPoints(programCodes: String, uuid: String) = HandlerActivityPerkPoints(
        programCodes,
        delegate = delegate as Delegate<ActivityPerkPointsResponse>, uuid = uuid
    )
    /**
     *  Prize Redemption
     */
    fun fetchPrizeRedemptions(redemptionRequest: PrizeRedemptionRequest) = HandlerPrizeRedemptions(redemptionRequest = redemptionRequest, delegate = delegate as Delegate<PrizeRedemptionResponse>)

    //P13N service: Personalization Service
    internal fun fetchPersonalizationCarousel(orderId: String?, placement: String?, excludeOrderItems: Boolean = false, excludeCartItems: Boolean, storeId: String?, uiPageSize: Int?, householdId: Long?, assortmentChannel: String?, banner: String?, modelConfigurationId: String? = null) = HandlePersonalizationCarousel(  orderId,  placement,  excludeOrderItems, excludeCartItems, storeId,  uiPageSize,  householdId, assortmentChannel, banner, delegate = delegate as Delegate<PersonalizationResponse>, modelConfigurationId = modelConfigurationId)

    //criteo api
    fun criteoApiCall(visitorId: String?, orderId: String?, itemId: String, price: String, quantity: String) = HandleCriteo(visitorId, orderId, itemId, price, quantity, delegate as Delegate<CriteoResponse>)

    //Recipe Search API call
    fun recipeSearch(query: String, size: Int, from: Int) = HandleRecipeSearch(false, query = query, size = size, from = from, delegate = delegate as Delegate<RecipeSearchResponse>)

    //Recipe Cookbook Search API call
    fun recipeSearchByCookbookID(cookBookID: String, size: Int? = null) = HandleRecipeSearch(true, cookBookID = cookBookID, size = size, delegate = delegate as Delegate<RecipeSearchResponse>)

    //Recipe Search By BPN API call
    fun recipeSearchByBPN(size: Int, from:Int, bpns: String) = HandleRecipeSearchByBPN(size = size, from = from, bpns =  bpns, delegate = delegate as Delegate<RecipeSearchResponse>)

     /**
     * Spotlight Products
     */
    fun fetchSpotlightProducts(searchQuery: String, adobeVisitorID: String?, viewType: ViewType, disableTracking: Boolean) = HandleSpotlightProducts(searchQuery, adobeVisitorID, viewType, disableTracking, delegate = delegate as Delegate<SpotlightResponse>)

    /**
     * MyList
     */
    //Custom List
    fun fetchCustomListGetAllListV2(storeId: String, channel: String) = HandleCustomListGetAllListV2(storeId = storeId, channel=channel, delegate = delegate as Delegate<CustomListGetAllListV2Response>)
    /**
     * The first argument is a fixed null, so this call never passes a value in that slot.
     */
    fun fetchCustomListGetAllPrdItems() = HandleCustomListGetAllPrdItems(null, delegate = delegate as Delegate<CustomListGetAllPrdItemsResponse>)
    /**
     * filter is required here, and the parameter listID is renamed listId at the handler.
     */
    fun fetchCustomListGetItems(storeId: String, listID: String, filter: String) = HandleCustomListGetItems(storeId = storeId, listId = listID, filter=filter, delegate = delegate as Delegate<CustomListGetItemsResponse>)
    /**
     * A single prebuilt request string, like the MyListSync calls.
     */
    fun updateCustomList(requestData: String) = HandleCustomListUpdateList(requestData = requestData, delegate = delegate as Delegate<CustomListUpdateListResponse>)
    /**
     * Declares the V2 delete response type, distinct from deleteItemMyListSync.
     */
    fun deleteCustomListItems(requestData: String) = HandleCustomListDeleteItemsV2(requestData = requestData, delegate = delegate as Delegate<MyListSyncDeleteItemsResponseV2>)
    /**
     * Same request-string shape as the other custom-list calls.
     */
    fun moveItemsCustomList(requestData: String) = HandleCustomListMoveItems(requestData = requestData, delegate = delegate as Delegate<CustomListMoveItemsResponse>)

    /**
     * nextPageToken defaults to null when omitted. It is internal like
     * fetchPersonalizationCarousel, so only code in the same module can call it.
     */
    internal fun fetchPurchaseHistoryProductGrid(nextPageToken: String? = null, assortmentChannel: String) = HandlePurchaseHistoryProductGrid(delegate = delegate as Delegate<P13NRecommendationsResponse>, nextPageToken = nextPageToken, assortmentChannel = assortmentChannel)

    /**
     * The referral request is passed through as built by the caller, with a typed listener.
     */
    fun fetchReferralCode( referralRequest: ReferralRequest) = HandleReferralCode(referralRequest= referralRequest, delegate = delegate as Delegate<ReferralDataResponse>)
}
