/*
 * Turns offer data into UI models for the deals screens: the For You list, all deals, clipped
 * deals, bonus path, events, categories, promos, BOGO departments and products, and local search.
 * Many screen methods map the base class's fetchCompanionOfferDataV3 flow through a
 * DealsDataMapper call. That flow's data pairs the offer list with the aisle list, and the methods
 * re-wrap its status, so a failed load reaches the caller as an error Resource with the same
 * message, code and throwable. Promo and BOGO data call the network only when forced or when the
 * last sync is old enough, and otherwise read the repository cache. populateDealsUiData writes
 * forYouDealsStaticViewCount and getForYouDealsStaticCount reads it, so the count only matches the
 * For You list most recently built.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepository
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.ui.RefineCouponsBottomSheetFragment
import com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.HeaderTextUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.Rewards
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.PushSection
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The base class gets the same deals repository plus the aisle repository and a LoginPreferences
 * built from the application context, and supplies the fetchCompanionOfferDataV2/V3 and
 * fetchDealsHubSearch calls used below. aisleDataRepository is not kept as a field here; only the
 * base class holds it.
 */
class DealsUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val promoRepository: PromoRepository,
    private val bogoDealsRepository: BogoDealsRepository,
    internal val dealsDataMapper: DealsDataMapper,
    private val aisleDataMapper: AisleDataMapper,
    aisleDataRepository: AisleDataRepository,
    private val featureDataMapper: FeatureDataMapper,
    private val rewardsUseCase: RewardsUseCase
) : BaseDealUseCase(
    dealsRepository,
    aisleDataRepository,
    LoginPreferences(Settings.GetSingltone().getAppContext())
), DealsUseCase {

    /**
     * Number of fixed, non-offer cards in the last For You list: the welcome card when the mapper
     * returns one, the weekly ad banner and the links row. It is 2 or 3 after a build, and stays 0
     * until populateDealsUiData runs with non-null offers.
     */
    private var forYouDealsStaticViewCount = 0
    private val timeZone: TimeZone by lazy { TimeZone.getDefault() }
    /**
     * Start of the day six days before first use, so with today the NEW filter window spans seven
     * calendar days. For example, first used on a Wednesday, it is 00:00 of the previous Thursday.
     * Being lazy, it is fixed at first use for the life of this instance.
     */
    private val sevenDaysAgo by lazy {
        TimeUtil.startOfTheDay(getAdjustedDate(-6), timeZone)
    }
    /**
     * End of the day two days after first use, so the EXPIRING_SOON window covers today and the
     * next two days. For example, first used on a Wednesday, it is the end of Friday. Like
     * sevenDaysAgo, it is computed once per instance.
     */
    private val threeDaysFromNow by lazy {
        TimeUtil.endOfTheDay(getAdjustedDate(2), timeZone)
    }

    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().getAppContext()) }
    private val aemSupportPreferences by lazy { AEMSupportPreferences(Settings.GetSingltone().getAppContext()) }

    companion object {
        private const val TAG = "DealsUseCase"
    }
    /**
     * Builds the For You list from the offer flow and emits a new Resource each time the upstream
     * emits.
     */
    override suspend fun getDealsUiData(
         storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<List<BaseUiModel>>> {
        val dealsRawData =
            fetchCompanionOfferDataV3(storeId, forceRefresh)

        // Built before the login check, but it is only combined in the logged-in branch.
        val rewardSummaryFlow = getRewardSummaryData()

        // Login state is read once, when the flow is built, so a later login or logout does not
        // change which branch an already returned flow uses.
        return if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
            // combine waits until both the deals flow and the rewards flow have emitted once, then
            // re-emits whenever either changes. Only the deals status decides success, so a failed
            // rewards call still gives a successful list, with null reward data.
            combine(dealsRawData, rewardSummaryFlow) { dealsResource, rewardsResource ->
                Pair(
                    dealsResource,
                    populateDealsUiData(
                        dealsResource.data?.first,
                        dealsResource.data?.second.orEmpty(),
                        rewardsResource.data
                    )
                )
            }.map { (dealsResource, dealsUiData) ->
                if (dealsResource.status == Status.SUCCESS) {
                    // The list built in the combine step is used only on success; on error it is
                    // dropped and the data is null.
                    Resource.success(dealsUiData)
                } else {
                    Resource.error(dealsResource.message, dealsResource.errorCode, null, dealsResource.throwable)
                }
            }
        } else
            combine(dealsRawData) { resources ->
                val dealsResource = resources[0]
                // A single-flow combine behaves like map here; resources holds the one latest
                // deals Resource, and reward data is always null when logged out.
                Pair(
                    dealsResource,
                    populateDealsUiData(
                        dealsResource.data?.first,
                        dealsResource.data?.second.orEmpty(),
                        null
                    )
                )
            }.map { (dealsResource, dealsUiData) ->
                if (dealsResource.status == Status.SUCCESS) {
                    Resource.success(dealsUiData)
                } else {
                    Resource.error(dealsResource.message, dealsResource.errorCode, null, dealsResource.throwable)
                }
            }

    }

    /**
     * Re-wraps the rewards scorecard flow: success keeps its data, and any other status becomes an
     * error carrying the message, code and throwable but no data.
     */
    override suspend fun getRewardSummaryData(): Flow<Resource<Rewards>> {
        return rewardsUseCase.getRewardScorecardAPI().map { resource ->
            if (resource.status == Status.SUCCESS) {
                Resource.success(resource.data)
            } else {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }

    override suspend fun getAllDealsUiData(
        storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<BaseUiModel>> {
        val allDealRawData =
            fetchCompanionOfferDataV3(storeId, forceRefresh)
        return allDealRawData.map { resource ->
            if (resource.status == Status.SUCCESS) {
                // Only the offer half of the pair is mapped, with the all-deals-screen flag always
                // true; the aisle list is ignored.
                Resource.success(dealsDataMapper.getAllDealsData(resource.data?.first, true))
            } else {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }

    }

    override suspend fun getAllDealsUiDataV2(
        storeId: String?,
        forceRefresh: Boolean,
        isAllDealsScreen: Boolean?
    ): Resource<BaseUiModel> {
        // This path uses the one-shot V2 fetch rather than a flow, so the result reflects a single
        // load.
        val allDealRawData = fetchCompanionOfferDataV2(storeId, forceRefresh)

        return if (allDealRawData?.status == Status.SUCCESS) {
            val  allDealsData = dealsDataMapper.getAllDealsData(allDealRawData.data,isAllDealsScreen)
            Resource.success(allDealsData)
        } else {
            // A null result from the fetch becomes an error with a null message, error code -1 and
            // no throwable.
            Resource.error(
                allDealRawData?.message, allDealRawData?.errorCode ?: -1,
                null,
                allDealRawData?.throwable
            )
        }
    }

    override suspend fun getBonusPathUiData(
        storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<BaseUiModel>> {
        val bonusPathRawData =
            fetchCompanionOfferDataV3(storeId, forceRefresh)
        return bonusPathRawData.map { resource ->
            if (resource.status == Status.SUCCESS) {
                // Bonus path data comes from the same offer list as the other screens, with the
                // mapper picking out what it shows.
                Resource.success(dealsDataMapper.getAllBonusPathData(resource.data?.first))
            } else {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }

    }

    override suspend fun getEventDealsUiData(
         storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<BaseUiModel>> {
        val eventDealsRawData =
            fetchCompanionOfferDataV3(storeId, forceRefresh)
        return eventDealsRawData.map { resource ->
            if (resource.status == Status.SUCCESS) {
                Resource.success(dealsDataMapper.getAllEventsDealsData(resource.data?.first))
            } else {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }

    override suspend fun getClippedDealsUiData(
        storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<List<BaseUiModel>>> {
        val clippedDealsRawData =
            fetchCompanionOfferDataV3(storeId, forceRefresh)
        return clippedDealsRawData.map { resource ->
            if (resource.status == Status.SUCCESS) {
                // Clipped deals are built from the offer half of the pair. getClippedDealsUiDataV2
                // below differs only in the mapper call and returns NewClippedDealCardUiModel
                // items.
                Resource.success(dealsDataMapper.constructClippedDealsPageFromDB(resource.data?.first))
            } else {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }

    override suspend fun getClippedDealsUiDataV2(
         storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<List<NewClippedDealCardUiModel>>> {
        val clippedDealsRawData =
            fetchCompanionOfferDataV3(storeId, forceRefresh)
        return clippedDealsRawData.map { resource ->
            if (resource.status == Status.SUCCESS) {
                Resource.success(dealsDataMapper.getNewClippedDealsUiData(resource.data?.first))
            } else {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }


    /**
     * Builds the For You sections in a fixed order: welcome card, associate offers, items you buy,
     * weekly ad banner, items you may like, and links. A null offer list gives an empty list and
     * leaves the static count as it was. An empty but non-null list still gives the welcome card,
     * banner and links.
     */
    fun populateDealsUiData(
        offers: List<CompanionOffer>?,
        aisleList: List<AisleDataEntity>,
        rewardsData: Rewards?
    ): List<BaseUiModel> {
        if (null == offers)
            return emptyList()
        val dealsList = mutableListOf<BaseUiModel>()
        // Reset first so repeated builds do not keep adding to the count from an earlier call.
        forYouDealsStaticViewCount=0
        // welcome card for "For You" tab
        dealsDataMapper.addDealsForYouWelcomeCard()?.let {
            dealsList.add(it)
            // Counted only when the mapper actually returned a welcome card.
            forYouDealsStaticViewCount++
        }

        // associate offers
        val associateOffers = offers.filter { offer ->
            offer.events?.contains("Associate Offers") == true
        }
        if (associateOffers.isNotEmpty()) {
            dealsList.add(dealsDataMapper.getAssociateOffersUiData(associateOffers))
        }

        // items you buy
        val weeklyOffers = offers.filter { offer -> offer.purchaseInd == "B" }
        if (weeklyOffers.isNotEmpty()) {
            dealsList.add(dealsDataMapper.getItemsYouBuyUiData(weeklyOffers))

        }
        // weekly ad banner
        dealsList.add(getWeeklyAdBannerUIData())
        // The banner is added whatever the offers hold, so it always counts.
        forYouDealsStaticViewCount++

        // items you may like
        val notClippedRewardEligible = offers.filter { offer -> offer.purchaseInd != "B" }
        if (notClippedRewardEligible.isNotEmpty()) {
            dealsList.add(dealsDataMapper.getItemsYouMayLikeUiData(notClippedRewardEligible))
        }
        dealsList.add(dealsDataMapper.addDealsLinksUiModel())
        // The links row is also unconditional, so the count ends at 2 without a welcome card and
        // at 3 with one.
        forYouDealsStaticViewCount++

        return dealsList
    }

    /**
     * A plain WeeklyAdUiBannerData with default values; it needs no offer data.
     */
    private fun getWeeklyAdBannerUIData(): BaseUiModel =
        WeeklyAdUiBannerData()

    /**
     * Populating "by aisle" data based on previous result
     */
    private fun getAisleDealsData(
        offers: List<CompanionOffer>?,
        savedAisleList: List<AisleDataEntity>?
    ): BaseUiModel =
        aisleDataMapper.getAisleDealsData(
            offers.orEmpty(),
            savedAisleList.orEmpty(),
            userPreferences.isPersonalizedSorting
        )

    /**
     * Read straight from the repository, without running any fetch.
     */
    override fun getLastSyncStoreId(): String? {
        return dealsRepository.lastSyncStoreId
    }
    /**
     * Highlights of Week data prep
     */
    private fun getSavingsUIData(offers: List<CompanionOffer>?,isCategoriesTab:Boolean = false): BaseUiModel =
        dealsDataMapper.getSavingsEventData(offers.orEmpty(),isCategoriesTab)

    /**
     * Builds the Categories tab: an optional Highlights of Week block, a header, then one entry
     * per aisle category. A null offer list gives an empty list. The casts expect the mappers to
     * return SavingsUiData and HomeBrowseByAisleUiData; any other type would throw
     * ClassCastException.
     */
    fun prepareCategoriesUiData(
        offers: List<CompanionOffer>?,
        aisleList: List<AisleDataEntity>
    ): List<BaseUiModel> {
        if (null == offers) {
            return emptyList()
        }
        val categoriesUiModels: MutableList<BaseUiModel> = mutableListOf()

        // Highlights of Week
        val filterEvent = offers.filter { offer -> !offer.events.isNullOrEmpty() }

        // The savings data is built twice: once to check that its list is non-empty, and once with
        // isCategoriesTab true for the model that is added. So an event set that maps to no
        // savings rows adds nothing.
        if (filterEvent.isNotEmpty()) {
            val savingsUiData = getSavingsUIData(filterEvent) as SavingsUiData
            if (savingsUiData.savingsList.isNotEmpty()) {
                categoriesUiModels.add(getSavingsUIData(filterEvent,true))
            }
        }

        // header and categories
        categoriesUiModels.add(HeaderTextUiModel(dealsDataMapper.getCategoryTitle()))
        // Aisle grouping follows the user's personalized-sorting preference, read from
        // UserPreferences in getAisleDealsData.
        val deals = getAisleDealsData(offers, aisleList) as HomeBrowseByAisleUiData
        categoriesUiModels.addAll(
            dealsDataMapper.getCategoriesData(deals.aisleDataList)
        )

        return categoriesUiModels
    }

    override suspend fun getCategoriesDataV2(
         storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<List<BaseUiModel>>> {
        val categoriesDataRawData =
            fetchCompanionOfferDataV3(storeId, forceRefresh)
        return categoriesDataRawData.map { resource ->
            if (resource.status == Status.SUCCESS) {
                // Both halves of the pair are used here: the offers and the aisle list they are
                // grouped by.
                Resource.success(
                    prepareCategoriesUiData(resource.data?.first, resource.data?.second.orEmpty())
                )
            } else {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }


     /**
      * Flattens Categories tab data into one list of CategoriesUiModel. Event categories from each
      * SavingsUiData come first, then department categories that have a non-empty name and at
      * least one matching deal. dealsItems must contain CompanionOffer elements, because the casts
      * below throw otherwise.
      */
     fun populateDealsCategory(
         categories: List<BaseUiModel>,
        dealsItems: List<BaseUiModel>?
    ) : List<BaseUiModel>{
        var categoriesData = mutableListOf<BaseUiModel>()
        val highlightsOfWeekCategoryList = categories.filterIsInstance<SavingsUiData>()
        highlightsOfWeekCategoryList.forEach { event ->
                    categoriesData.addAll(
                        convertToCategoryDeal(
                            event,
                            dealsItems as List<CompanionOffer>?
                        )
                    )
        }
        // Items of any other type in categories are ignored; only SavingsUiData and
        // CategoriesUiModel are read.
        val departmentList = categories.filterIsInstance<CategoriesUiModel>()
        departmentList.forEach { department ->
            if(!categoriesData.contains(department)) {
                department.categoryName?.let { departmentName ->
                    if (departmentName.isNotEmpty()) {
                        // A null dealsItems skips every department, so only the event categories
                        // are returned.
                        dealsItems?.let { offers ->
                            val filteredCategories =
                                offers.filter { offer ->
                                    (offer as CompanionOffer).categories?.contains(
                                        departmentName
                                    ) == true
                                }
                            // The safe cast drops departments for which the mapper returns some
                            // other model type.
                            val response = dealsDataMapper.getCategoryAllDealsData(
                                filteredCategories as List<CompanionOffer>,
                                departmentName
                            ) as? BrowseCategoryDealsUiModel
                            response?.let { categoriesResponse ->
                                categoriesResponse.data?.let {
                                        // A department is added only with deals attached, so empty
                                        // departments never appear.
                                        if(it.isNotEmpty())
                                            categoriesData.add(
                                                department.copy(deals =  it)
                                            )
                                    }
                            }
                        }
                    }
                }
            }
        }

        // Every entry is a CategoriesUiModel by construction, so the cast holds. Positions are
        // renumbered from the final order and each entry's characterLimit is set to the total
        // count. For example, three entries get positions 0, 1 and 2, each with characterLimit 3.
        return categoriesData.mapIndexed { index, item ->
            (item as CategoriesUiModel).copy(characterLimit = categoriesData.size, position = index)
        }

    }

    /**
     * Makes event categories from one savings block. Only titles containing "Associate Offers" or
     * "Weekly Ad Coupons" (case-sensitive) get their own entry, labelled with the row's
     * savings_count. A title containing "freshpass" in any case adds one FreshPass entry at the
     * end. For example, [Weekly Ad Coupons, FreshPass Savings, Associate Offers] gives weekly at
     * 0, associate at 1 and FreshPass at 2.
     */
    private fun convertToCategoryDeal(
        event: SavingsUiData,
        dealsItems: List<CompanionOffer>?
    ): List<CategoriesUiModel> {
        val categoriesUiModel = mutableListOf<CategoriesUiModel>()
        // The flag only records that a FreshPass row was seen; several FreshPass rows still add a
        // single entry.
        var isAddFreshPassCategory = false
        event.savingsList.forEach {
            if(it.title?.contains("Associate Offers") == true || it.title?.contains("Weekly Ad Coupons") == true) {
                categoriesUiModel.add(
                    CategoriesUiModel(
                        title = DealsUtils.getEventsTitle(it.title),
                        categoryImage = DealsUtils.getCategoryEventsImage(it.title),
                        subTitle = it.title,
                        deals = dealsDataMapper.convertToDealsUiDataV2(it.title, dealsItems),
                        categoryName = it.savings_count,
                        position = categoriesUiModel.size
                    )
                )
            } else {
                // Check if we need to add FreshPass category
                if (!isAddFreshPassCategory && it.title?.lowercase()?.contains("freshpass") == true)
                    isAddFreshPassCategory = true
            }
        }

        // Add FreshPass category if needed
        if(isAddFreshPassCategory)
            categoriesUiModel.add(getFpOffersCategory(dealsItems,categoriesUiModel.size))

        // Positions are assigned in insertion order, so the sort keeps that order.
        return categoriesUiModel.sortedBy { it.position }

    }

    /**
     * Builds the FreshPass category at listPosition. Its label is a plural string chosen by the
     * number of converted deals. For example, one deal gives the singular form with 1, and five
     * give the plural form with 5.
     */
    fun getFpOffersCategory(dealsItems:List<CompanionOffer>?,listPosition:Int) : CategoriesUiModel{
        // This conversion is used only for the count; the deals passed to the model come from a
        // second, identical call.
        val deals = dealsDataMapper.convertToDealsUiDataV2("FreshPass Deals", dealsItems)
        return CategoriesUiModel(
            title = DealsUtils.getEventsTitle("FreshPass Deals"),                        categoryImage = DealsUtils.getCategoryEventsImage("FreshPass Deals"),
            subTitle = "FreshPass Deals",
            deals = dealsDataMapper.convertToDealsUiDataV2("FreshPass Deals", dealsItems),
            categoryName = Settings.GetSingltone().getAppContext().resources.getQuantityString(
                com.dornerel.mcommerce.android.R.plurals.category_deals_title,
                deals.size,
                deals.size
            ),
            position = listPosition
        )

    }

    /**
     * Reads the cached offers flow, with no network call, and filters by type. isEventsTab chooses
     * whether type is matched against each offer's events or its categories. Every emission is a
     * success, even when the cache holds null, in which case the mapper gets a null list.
     */
    override suspend fun getCategoriesDetailsUiData(
        type: String?,
        isEventsTab: Boolean

    ): Flow<Resource<BaseUiModel>> {
        val fetchImmediateCache = dealsRepository.fetchCompanionOffersCached()
        return fetchImmediateCache.map { offers ->
            val categoryOffers = if (isEventsTab) {
                offers?.filter { offer -> offer.events?.contains(type) == true }
            } else {
                offers?.filter { offer -> offer.categories?.contains(type) == true }
            }
            Resource.success(dealsDataMapper.getCategoryAllDealsData(categoryOffers, type.orEmpty()))
        }

    }

    /**
     * Combines the promo codes with an optional banner. The banner is read from AEM preferences
     * only when DealsUtils reports a supported banner, and is null otherwise. Error results pass
     * through with no data.
     */
    override suspend fun getPromoDetailsUiData(forceRefresh: Boolean): Resource<List<BaseUiModel>> {
        val dealsRespone = getPromoDetailsResponse(forceRefresh)
        val pdeBanner =
            if (DealsUtils.isHealthPromoSupportedBanner()) aemSupportPreferences.getPromoOfferData()?.v1 else null
        val response = when (dealsRespone.status) {
            Status.SUCCESS -> {
                Resource.success(
                    dealsDataMapper.getPromoDetailsUiModelDetails(dealsRespone.data, pdeBanner)
                )
            }

            else -> {
                Resource.error(
                    dealsRespone.message,
                    dealsRespone.errorCode,
                    null,
                    dealsRespone.throwable
                )
            }
        }
        return response
    }

    /**
     * A network result is returned whether it succeeds or fails. A failure or a null result gives
     * the error "No data" with code 1002 and does not fall back to the cache. The cache is read
     * only when no sync is due and the refresh is not forced, and an empty cache is also an error.
     */
    private suspend fun getPromoDetailsResponse(forceRefresh: Boolean): Resource<List<PromoCode>> {
        // check if need to sync promo offers (4 hours)
        if (shouldSyncPromoData() || forceRefresh) {
            LogAdapter.debug(TAG, "Fetching Data from network")
            when (val networkResponse = promoRepository.fetchPromoOffersDetails()) {
                is ApiNetworkResult.Success -> return Resource.success(networkResponse.response)
                is ApiNetworkResult.Error, null ->
                    return Resource.error(
                        "No data",
                        1002,
                        emptyList(),
                        Exception("Failed to fetch Promo from network")
                    )
            }
        }
        // else return data from cache
        LogAdapter.debug(TAG, "Fetching Data from DB")
        val promoCacheData: List<PromoCode> = promoRepository.fetchPromoOffersCached()
        return if (promoCacheData.isNotEmpty()) {
            Resource.success(promoCacheData)
        } else {
            Resource.error(
                "No data",
                1002,
                emptyList(),
                Exception("Failed to fetch Promo from cache")
            )
        }
    }

    /**
     * Measures the distance from the last promo sync in either direction, so a timestamp in the
     * future counts too. For example, a sync five hours ago gives 18,000,000 ms, which reaches the
     * limit, while two hours ago gives 7,200,000 ms, which does not. A last-sync value of 0 is
     * always due.
     */
    fun shouldSyncPromoData(): Boolean {
        val lastSyncPromoDate: Long = promoRepository.lastSyncPromoTime
        val dateDiff = Math.abs(System.currentTimeMillis() - lastSyncPromoDate)
        LogAdapter.debug(TAG, "TimeDelta :$dateDiff")
        // 4 hours in milliseconds
        return dateDiff >= 14400000L
    }
    /**
     * Maps the departments and the product response through the mapper. On failure, null message
     * and error code become empty strings.
     */
    override suspend fun getBogoDealsUiData(forceRefresh: Boolean): DataWrapper<Pair<List<BaseUiModel>,
            ProductsByBloomReachResponse?>> {
        val dealsResponse = getBogoDealsResponse(forceRefresh)
        return when (dealsResponse.status) {
            DataWrapper.STATUS.SUCCESS -> {
                val response = dealsDataMapper.getBogoDealsData(dealsResponse.data?.first, dealsResponse.data?.second)
                DataWrapper(Pair(
                    response.first, response.second),
                    DataWrapper.STATUS.SUCCESS
                )
            }
            else -> {
                DataWrapper(null, DataWrapper.STATUS.FAILED, dealsResponse.message?:"", dealsResponse.errorCode?:"")
            }
        }
    }
    /**
     * When a sync is due or forced, the repository's network result is returned as is. From the
     * cache, the departments are paired with an empty ProductsByBloomReachResponse, and an empty
     * cache gives FAILED with "No data" and code "1002".
     */
    suspend fun getBogoDealsResponse(forceRefresh: Boolean =false): DataWrapper<Pair<List<AisleObject>,
            ProductsByBloomReachResponse>> {
        // check if need to sync BOGO offers (3 hours)
        if (shouldSyncBogoData() || forceRefresh) {
            return bogoDealsRepository.fetchBogoDealBRDepartments()
        }
        // else return data from cache
        val fetchBogoCacheData: List<AisleObject> =
            bogoDealsRepository.fetchBogoDealDepartmentsCached()
        return if (fetchBogoCacheData.isNotEmpty() && fetchBogoCacheData.size > 0) {
            DataWrapper(
                Pair(
                    fetchBogoCacheData,
                    ProductsByBloomReachResponse()
                ),
                DataWrapper.STATUS.SUCCESS
            )
        } else
            DataWrapper(null, DataWrapper.STATUS.FAILED, "No data", "1002")
    }
    /**
     * Asks for at most 20 products of the named department. A successful result with null data is
     * turned into the same failure as any other status.
     */
    override suspend fun getBogoProductsUiData(
        deptId: String?,
        deptName: String?
    ): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse>> {
        val bogoDealsBRProductList = bogoDealsRepository.fetchBogoDealsBRProductsList(deptName, rows = 20)
        when (bogoDealsBRProductList.status) {
            DataWrapper.STATUS.SUCCESS -> {
            bogoDealsBRProductList.data?.let {
                val response = dealsDataMapper.getBogoDealsBRProductData(deptId.orEmpty(), deptName.orEmpty(), it)
                return DataWrapper(
                    Pair(
                        response, it
                    ),
                    DataWrapper.STATUS.SUCCESS
                )
            }?:run {
                return getBogoProductsUiDataError(bogoDealsBRProductList)
            }
            }

            else -> {
                return getBogoProductsUiDataError(bogoDealsBRProductList)
            }

        }

    }

    /**
     * Keeps the failed wrapper's message, using an empty string when it is null, and converts its
     * error code to a string; the data is always null.
     */
    private fun getBogoProductsUiDataError(bogoDealsBRProductList: DataWrapper<ProductsByBloomReachResponse>): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse>> {
        return DataWrapper(
            null,
            DataWrapper.STATUS.FAILED,
            bogoDealsBRProductList.message?:"",
            bogoDealsBRProductList.errorCode.toString()
        )
    }

    /**
     * Keeps the deals whose offerPgm equals "pd" for PERSONALIZED or "cc" for COUPON_CENTER, and
     * all deals for any other coupon type. It then sorts by actualEndDate ascending for EXPIRING,
     * and by startDate descending otherwise. The header count is taken from the filtered list, not
     * the input.
     */
    override fun filterDealsUiData(
        list: List<DealUiModel>,
        sortBy: String,
        couponType: String
    ): AllDealsUiModel {
        val filteredCouponsList =
            list
                .filter { filteredCoupon ->
                    when (couponType) {
                        RefineCouponsBottomSheetFragment.CouponType.PERSONALIZED -> {
                            filteredCoupon.offerPgm == "pd"
                        }

                        RefineCouponsBottomSheetFragment.CouponType.COUPON_CENTER -> {
                            filteredCoupon.offerPgm == "cc"
                        }
                        else -> {
                            true
                        } //Return all list for All Deals
                    }
                }

        val sortedCouponsList = if (RefineCouponsBottomSheetFragment.SortBy.EXPIRING == sortBy) {
            filteredCouponsList.sortedBy { it.actualEndDate }
        } else {
            filteredCouponsList.sortedByDescending { it.startDate }
        }
        return AllDealsUiModel(
            data = sortedCouponsList,
           AllCouponsHeaderTextUiModel( dealsDataMapper.getProductCount(sortedCouponsList.size))
        )
    }

    override fun isDealsDataApiRunning() = dealsRepository.isDealsDataApiRunning
    /**
     * Same rule as shouldSyncPromoData, but with the BOGO sync time and a three-hour limit. For
     * example, a sync 3.5 hours ago gives 12,600,000 ms, so the sync is due.
     */
    fun shouldSyncBogoData(): Boolean {
        val lastSyncPromoDate: Long = bogoDealsRepository.lastBogoOffersSyncTime
        val dateDiff = Math.abs(Date().time - lastSyncPromoDate)
        LogAdapter.debug(TAG, "TimeDelta for BOGO:$dateDiff")
        // 3 hours in milliseconds
        return dateDiff >= 10800000L
    }
    /**
     * Searches stored offers only. The same query feeds getRelatedOffersSearchResults, which maps
     * the result to a related-offers model instead.
     */
    override suspend fun getLocalDealsSearchResults(searchQuery:String?,isAllDealsScreen:Boolean?):BaseUiModel{
        val localCompanionOfferDataList = dealsRepository.getLocalDealsSearchResults(searchQuery)
        return dealsDataMapper.getAllDealsData(localCompanionOfferDataList,isAllDealsScreen)
    }

    override suspend fun fetchSelectedStoreInfo(): com.gg.uma.cache.SelectedStoreInfo? = dealsRepository.fetchSelectedStoreInfo()

    /** The promo rows of the deals screen; empty when the promos could not be loaded. */
    override suspend fun fetchPromoDataList(forceFetchFromNetwork: Boolean): List<BaseUiModel> =
        getPromoDetailsUiData(forceFetchFromNetwork).data.orEmpty()

    /** The stored deals matching [query], as the all-deals screen shows them. */
    override suspend fun searchLocalDeals(query: String): BaseUiModel? = getLocalDealsSearchResults(query, true)

    override suspend fun getRelatedOffersSearchResults(searchQuery:String?) :BaseUiModel{
        val localCompanionOfferDataList = dealsRepository.getLocalDealsSearchResults(searchQuery)
        return dealsDataMapper.mapToRelatedOffersUiModel(localCompanionOfferDataList)
    }

    /**
     * An empty list is passed to the mapper when the offers are null.
     */
    override suspend fun getWeeklyAdsCarouselUiData(companionOffers: List<CompanionOffer>?): List<DealUiModel> {
        return dealsDataMapper.getHomeDealsCarouselUiData(companionOffers.orEmpty())
    }

    override suspend fun fetchWeeklyAdCompanionOffers(
        event: String?, category: String?
    ): Flow<List<CompanionOffer>?> {
        // Returns the repository's cached weekly-ad flow for the given event and category without
        // changing it.
        return dealsRepository.fetchWeeklyAdsCached(event, category)
    }

    /**
     * EXPIRING_SOON and NEW_DEALS only sort. COUPON_CENTER and ITEMS_YOU_BUY filter first and then
     * sort by newest start. Any other type returns the list unchanged, and the header count always
     * matches the returned list.
     */
    override fun filterAllDealsUiData(
        list: List<DealUiModel>,
        selectedDealsType: DealsAllViewModel.DealsType
    ): AllDealsUiModel{
        val dealsData = when (selectedDealsType) {
            DealsAllViewModel.DealsType.EXPIRING_SOON -> {
                list.sortedBy { it.actualEndDate }
            }
            DealsAllViewModel.DealsType.NEW_DEALS -> {
                list.sortedByDescending { it.startDate }
            }

            DealsAllViewModel.DealsType.COUPON_CENTER -> {
                list.filter { "cc" == it.offerPgm }
                    .sortedByDescending { it.startDate }
            }
            DealsAllViewModel.DealsType.ITEMS_YOU_BUY -> {
                list.filter {
                    it.showBuyAgain == true
                }.sortedByDescending { it.startDate }
            }
            else -> {
                list
            }
        }
        return AllDealsUiModel(data = dealsData,
            headerTxtUiModel = AllCouponsHeaderTextUiModel(dealsDataMapper.getProductCount(dealsData.size)))
    }

    override fun filterRelatedOffers(
        relatedOffersUiModel: RelatedOffersUiModel,
        query: String
    ): RelatedOffersUiModel {
        // Each test ignores case, and one match on name, description or priceUnit is enough. An
        // empty query keeps every item with at least one of those fields non-null.
        val filteredRelatedOffers = relatedOffersUiModel.data.filter {
            it.name?.contains(query, ignoreCase = true) == true ||
            it.description?.contains(query, ignoreCase = true) == true ||
            it.priceUnit?.contains(query, ignoreCase = true) == true
        }
        return dealsDataMapper.mapDealUiModelToRelatedOffersUiModel(filteredRelatedOffers)
    }

    /**
     * Only DealUiModel items are kept, and each must match at least one selected filter. An empty
     * filter list therefore gives an empty result.
     */
    override suspend fun applyFilterBasedOnSelectedChips(
        filtersList: List<PushSection>,
        list: List<BaseUiModel>
    ): AllDealsUiModel {
        val dealUiModels = (list.filterIsInstance<DealUiModel>()).filter { offer -> checkOfferMatchSelectedFilters(offer, filtersList) }
        return AllDealsUiModel(data = dealUiModels,
            headerTxtUiModel = AllCouponsHeaderTextUiModel(dealsDataMapper.getProductCount(dealUiModels.size))
        )
    }

    /**
     * Only the search term, row count, page token and test variant are passed to the search. A
     * success with null data gives a success Resource holding null.
     */
    override suspend fun getDealsHubUiData(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?,
        forceRefresh: Boolean?,
        isAllDealsScreen:Boolean?
    ): Resource<BaseUiModel> {
        val searchResponse = fetchDealsHubSearch(searchTerm, rows, nextPageToken, abTestVariant)
        return when (searchResponse.status) {
            Status.SUCCESS -> {

                Resource.success(searchResponse.data?.let {
                    dealsDataMapper.getDealsHubUiData(it)
                }
                )
            }

            else -> {
                Resource.error(
                    searchResponse.message,
                    searchResponse.errorCode,
                    null,
                    searchResponse.throwable
                )
            }
        }
    }

    /**
     * Looks up each id in the local offer database. Ids with no stored offer are dropped, and the
     * others keep the order of dealsIds.
     */
    override suspend fun refreshDealsFromLocalDB(dealsIds: List<String>):List<DealUiModel>{
        val offersDbManager = OffersDBManager()
        val companionOfferList = dealsIds.mapNotNull { id ->
            offersDbManager.getCompanionOfferById(id)
        }
        return dealsDataMapper.getDealsDataForOffer(
            companionOfferList,
            "All deals" )
    }

    // Function to get the adjusted date
    private fun getAdjustedDate(days: Int): Date {
        // The calendar uses the default time zone and locale, and adding days rolls over month and
        // year ends.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.time
    }

    /**
     * A deal passes if any selected section matches, since each match returns at once. Unknown
     * section names add nothing, and with no match the result is false.
     */
    private fun checkOfferMatchSelectedFilters(
        deal: DealUiModel, filtersList: List<PushSection>
    ):Boolean{
        filtersList.forEach{item ->
            when(item.name){
                PushSection.NEW.name ->{
                    if(isStartDateRangeValid(deal.startDate)){
                        return true
                    }
                }
                PushSection.EXPIRING_SOON.name ->{
                    if(isEndDateRangeValid(deal.endDate)){
                        return true
                    }
                }
                PushSection.ITEMS_YOU_BUY.name ->{
                    if(true == deal.showBuyAgain){
                        return true
                    }
                }
                PushSection.SPECIAL.name ->{
                    //For Special Section, check categories.contains "Special Offers" or category equal to 'Special Offers'
                    if(deal.categories?.contains("Special Offers") == true || deal.category.equals("Special Offers",true)){
                        return true
                    }
                }
                PushSection.FREE.name ->{
                    // Matches "FREE" anywhere in the description, in any case.
                    if(deal.forUDescription?.contains("FREE",true) == true){
                        return true
                    }
                }
                else ->{
                }
            }
        }
        return false
    }

    /**
     * startDate must be epoch milliseconds written as a decimal string; a non-numeric string makes
     * toLong throw. A null date becomes epoch 0 and falls outside the range. The upper bound is
     * the end of the current day, recomputed on each call.
     */
    private fun isStartDateRangeValid(startDate:String?) : Boolean {
        return Date(
            startDate?.toLong()?:0
        ) in sevenDaysAgo .. TimeUtil.endOfTheDay(Date(),timeZone)
    }

    /**
     * Same parsing as for the start date. The lower bound is the start of the current day, so
     * deals that have already ended before today are excluded, and the upper bound is the fixed
     * threeDaysFromNow.
     */
    private fun isEndDateRangeValid(endDate:String?): Boolean{
        return Date(
            endDate?.toLong()?:0
        ) in TimeUtil.startOfTheDay(Date(),timeZone)..threeDaysFromNow
    }
    //For You screen total static card count
    override fun getForYouDealsStaticCount()= forYouDealsStaticViewCount
}
