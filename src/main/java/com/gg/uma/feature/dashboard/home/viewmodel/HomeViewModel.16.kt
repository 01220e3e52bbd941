package com.gg.uma.feature.dashboard.home.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkStateImpl
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Constants
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class HomeViewModel(
    private val myStoreGatewayRepository: MyStoreGatewayRepository,
    private val fetchAemUseCase: FetchAemUseCase,
    val loginPreferences: LoginPreferences,
    val cartPreferences: CartPreferences,
    private val offersUseCase: OffersUseCase,
    private val offerWalletUseCase: OffersUseCase,
    private val eCommAppConfig: AppConfig<E2ECheckoutConstants, MCommerceConfig>?,
    private val cartUpdateRepository: CartUpdateRepository,
    private val appVersionRepository: AppVersionRepository,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val preferences: VersionControlPreferences,
    private val doorDashABTestHelper: DoorDashABTestHelper,
    private val mtoCartABTestHelper: MTOCartABTestHelper,
    private val altPickupABTestHelper: AltPickupABTestHelper,
    private val checkoutStatusCountRepository: CheckoutStatusCountRepository,
    private val buildConfigWrapper: BuildConfigWrapper,
    private val e2EApiService: E2EApiService,
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState by AltPickupPersonDeeplinkStateImpl() {

    var waitUtilProfileDataFetch = false

    private val queueExecutor = QueueExecutor()
    lateinit var timeStampPreferences: TimeStampPreferences
    var isOmniQuickStartCallInProgress: Boolean = false
    var orderHistoryInProgressOrderModel: OrderHistoryInProgressOrdersModel? = null
    var previousOrderCount: Int = 0
    var showErrorDirectlyInDugArrivalFlow: Boolean = false
    var showErrorStateInDugArrivalFlow: Boolean = false
    var trackOrderStatusWismoImpression: String? = null
    var welcomeOfferResponse: DealUiModel? = null
    var yearEndReviewHaloNav: NavOptions? = null
    var selectedStoreId: String = ""
    var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    var isMTOOrderInProgress = MutableLiveData<Boolean>()
    var mtoOrder = MutableLiveData<OrderHistoryInProgressOrdersModel>()
    var orderHistoryLiveData = MutableLiveData<OrderSummaryBaseUiModel>()
    lateinit var omniQuickStartCartABTestFlag: Constants.OmniQuickStartCartExperience

    /**
     * Holds jobs until profile data is fetched, or runs them when the timeout elapses.
     */
    inner class QueueExecutor {

        private var executorService: ScheduledExecutorService? = null
        private var future: ScheduledFuture<*>? = null
        private val queue: Queue<() -> Unit> = ConcurrentLinkedQueue()

        /**
         * Milliseconds to wait for profile data before queued jobs run anyway.
         */
        internal var timeout = 8000L
        internal var overrideAndExecuteJobs = false

        private fun getExecutorService(): ScheduledExecutorService? {
            if (GeoExt.isNull(executorService)) {
                executorService = Executors.newSingleThreadScheduledExecutor()
            }
            return executorService
        }

        fun onProfileDataFetchComplete() {
            // cancel(false) does not interrupt a drain already running. Both drains may poll
            // together, but each job is removed and run once.
            future?.cancel(false)
            executeTasks()

        }

        fun queueJob(job: () -> Unit) {
            // Non-short-circuit `or` always calls isLoggedIn(). A job runs at once when not
            // waiting for profile data, when overrideAndExecuteJobs is set, or when logged out.
            // Otherwise it is queued.
            if (!waitUtilProfileDataFetch or overrideAndExecuteJobs or !loginPreferences.isLoggedIn()) {
                job.invoke()
            } else {
                queue.offer(job)
                // A timer starts only when none is pending, so the timeout counts from the first
                // queued job. With 8000 ms, jobs queued at 0 ms and 5000 ms both run at about 8000
                // ms.
                if(future ==null || future!!.isDone()){
                    scheduleTimerTask()
                }
            }
        }

        fun cancelTasks() {
            // Interrupts a running drain and drops queued jobs without running them.
            future?.cancel(true)
            future = null
            queue.clear()
        }

        internal fun executeTasks() {
            // Clearing the future lets the next queued job start a new timer.
            future = null
            while (!queue.isEmpty()) {
                // Jobs drained by the timer run on the executor thread. Jobs drained by
                // onProfileDataFetchComplete run on the caller's thread.
                queue.poll()?.invoke()
            }
        }

        private fun scheduleTimerTask() {
            future = getExecutorService()?.schedule(
                Runnable { executeTasks() },
                timeout,
                TimeUnit.MILLISECONDS
            )
        }

        fun destroy() {
            getExecutorService()?.shutdown()
            // A later timer creates a new single-thread executor.
            executorService = null
            future = null
        }

        fun pause() {
            // Turns queuing back on after an override.
            overrideAndExecuteJobs = false
        }
    }

    companion object {
        /**
         * Contains last visited position in Offer/Deal carousel.
         */
        var lastVisitedPositionInCarousel = 0

        /**
         * Flag to check if fireworks video was clicked.
         */
        var FIRE_WORK_VIDEO_CLICKED = false
    }
}
