/*
 * Shows the hub screen as a two-column grid of pods and redraws it only once every awaited
 * background result has arrived. The keys of pending results sit in swipeRefreshCalls. initViews
 * and onRefresh add the keys, and the store resolver, ZTP locator and rewards observers each
 * remove theirs. Each observer also records availability or an error in HubViewModel. When the
 * list becomes empty, showPodsOrError stops the refresh spinner, shows any error dialog, redraws
 * the pods and sends page analytics. Both view models are scoped to the activity, so flags such as
 * isFirstLaunchHub survive when this view is recreated.
 */
package com.dornerel.client.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dornerel.andztp.util.Utils
import com.dornerel.client.android.R
import com.dornerel.client.android.adapter.HubAdapter
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import com.dornerel.client.android.databinding.FragmentHubLayoutBinding
import com.dornerel.client.android.model.MyRewardPoints
import com.dornerel.client.android.model.hub.HubExperience
import com.dornerel.client.android.model.hub.HubItem
import com.dornerel.client.android.net.NetUtils
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.OmnitureContextData
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.OmnitureTagKt
import com.dornerel.client.android.viewmodel.HubViewModel
import com.dornerel.client.android.viewmodel.MainActivityViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.DataWrapper.STATUS
import com.dornerel.core.component.data.Event

class HubFragment : BaseFragment(), HubOnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView, so any use before the view is created throws.
     */
    private lateinit var binding: FragmentHubLayoutBinding
    lateinit var viewModel: MainActivityViewModel
    lateinit var internalViewModel: HubViewModel

    /**
     * Keys of results still awaited, and an empty list means nothing is pending. Removing a key
     * that is absent does nothing, so late or repeated results are harmless here.
     */
    private var swipeRefreshCalls = ArrayList<String>()

    /**
     * An Event is consumed once through getIfPending. Only a failure that carries no data counts
     * as an error; a failed result that still has data, such as true, is treated as available.
     */
    private val storeResolverObserver =
        Observer<Event<DataWrapper<Boolean>>> {
            if (it.isPending()) {
                swipeRefreshCalls.remove(STORE_RESOLVER)
                it.getIfPending()?.let { resource ->
                    internalViewModel.isDeliveryOrDugAvailable =
                        if (resource.status == STATUS.FAILED && resource.data == null) {
                            LogAdapter.verbose(TAG, "Store Resolver Api failed with : ${resource.errorCode}-${resource.message}")
                            internalViewModel.isError = true
                            internalViewModel.errorCode = resource.errorCode
                            false
                        } else {
                            LogAdapter.verbose(TAG, "Store Resolver Api succeeded")
                            resource.data ?: false
                        }
                }
            }
            // This runs even for an event that was already consumed, so a redelivered value can
            // redraw the pods when nothing is awaited.
            if (swipeRefreshCalls.isEmpty()) {
                showPodsOrError()
            }
        }

    private val slocLocatorObserver = Observer<Event<DataWrapper<Boolean>>> {
        // Read before the key is removed, so the check below knows whether this result was one the
        // current round was waiting for.
        val ztpAwaited = swipeRefreshCalls.contains(ZTP)
        if (it.isPending()) {
            swipeRefreshCalls.remove(ZTP)
            it.getIfPending()?.let { resource ->
                internalViewModel.isZtpAvailable =
                    if (resource.status == STATUS.FAILED && resource.data == null) {
                        LogAdapter.verbose(TAG, "Sloc locator Api failed with : ${resource.errorCode}-${resource.message}")
                        internalViewModel.isError = true
                        internalViewModel.errorCode = resource.errorCode
                        false
                    } else {
                        LogAdapter.verbose(TAG, "Sloc locator Api succeeded")
                        resource.data ?: false
                    }

            }
        }
        // A result nobody waited for shows the pods again only where it changes them: the
        // simple hub's ZTP tile, or an error.
        if (swipeRefreshCalls.isEmpty() && (ztpAwaited || GlobalSettings.HUB_TYPE == HubExperience.HubType.SIMPLE
                    || internalViewModel.isError)) {
            showPodsOrError()
        }
    }

    /**
     * The key is removed for any delivered value, whatever its content. Whether rewards are
     * available is read from the view model rather than from the wrapper.
     */
    private val rewardsObserver = Observer<DataWrapper<MyRewardPoints?>> {
        swipeRefreshCalls.remove(REWARDS)
        if (!internalViewModel.isRewardsAvailable()){
            internalViewModel.isError = true
        }
        if (swipeRefreshCalls.isEmpty()) {
            showPodsOrError()
        }
    }

    /**
     * Resets loading state first, so the spinner stops even when the dialog appears. The error
     * flag is cleared after the dialog is shown, so the next round starts clean. The error code is
     * still reported to analytics.
     */
    private fun showPodsOrError() {
        viewModel.isFirstLaunchHub = false
        internalViewModel.isLoading = false
        binding.swipeRefreshLayout.isRefreshing = false
        if (internalViewModel.isError) {
            // Two blank strings are passed for the title and message. The first button retries
            // through onRefresh, and the second only dismisses the dialog.
            displayServerErrors("", "", null, DialogInterface.OnClickListener { _, _ ->
                internalViewModel.isLoading = false
                onRefresh()
            }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
            internalViewModel.isError = false
            val omnitureContextData = OmnitureContextData()
            omnitureContextData.setErrorValues(
                subsection1 = "Mobile Hub",
                actionString = "app-error",
                errorId = internalViewModel.errorCode,
                errorFeature = "Mobile Hub Error",
                errorMessage = mainActivity.getString(R.string.service_problem_text))
            OmnitureTagKt.instance?.trackActionOrStateCall(true, omnitureContextData)
        }
        // The pods are redrawn on error as well, using whatever flags were set.
        internalViewModel.showPods()
        callOmnitureAnalytics()
    }

    /**
     * Both view models come from the activity and throw if none is attached. initViews registers
     * the awaited keys before initObservers attaches the observers, so incoming results are
     * counted against the right keys. The showPods call in between draws the pods from the current
     * flags while results are pending.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsModuleHelper.startScreenTimer(TIMER_NAME)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hub_layout, container, false)
        mainActivity.showActionBar(false)
        activity?.run {
            viewModel = ViewModelProviders.of(this, MainActivityViewModel.Factory()).get(MainActivityViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        activity?.run {
            internalViewModel = ViewModelProviders.of(this, HubViewModel.Factory()).get(HubViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        initViews()
        internalViewModel.showPods()
        initObservers()
        return binding.root
    }

    private fun initViews() {
        binding.viewModel = internalViewModel
        binding.listener = this
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // On the first launch, page analytics wait for showPodsOrError; on later visits they are
        // sent at once.
        if (!viewModel.isFirstLaunchHub) {
            callOmnitureAnalytics()
        }
        addStoreResolverApi()
        // A COMPLEX hub also waits for rewards and a SIMPLE hub waits for ZTP. Any other type
        // waits for the store resolver alone.
        if (GlobalSettings.HUB_TYPE == HubExperience.HubType.COMPLEX) {
            swipeRefreshCalls.add(REWARDS)
            internalViewModel.getRewardsInfo()
        } else if (GlobalSettings.HUB_TYPE == HubExperience.HubType.SIMPLE) {
            swipeRefreshCalls.add(ZTP)
        }
        binding.recyclerView.adapter = HubAdapter()
        val gridLayoutManager = GridLayoutManager(activity, 2)
        // A DOUBLE item fills both columns and the others fill one. For example, DOUBLE, SINGLE,
        // SINGLE lays out as one wide tile followed by a row of two. Each pod must be a HubItem,
        // or the cast throws.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when ((internalViewModel.pods[position] as HubItem).layoutType) {
                    HubItem.LayoutType.DOUBLE -> {
                        return 2
                    }
                    else -> {
                        return 1
                    }
                }
            }
        }
        // The listener removes itself on the first layout, so the screen timer started in
        // onCreateView stops exactly once.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                AnalyticsModuleHelper.stopScreenTimer(TIMER_NAME)
            }
        })
        binding.recyclerView.layoutManager = gridLayoutManager
        ViewCompat.setAccessibilityDelegate(binding.recyclerView, object : AccessibilityDelegateCompat() {})
    }

    private fun addStoreResolverApi() {
        swipeRefreshCalls.add(STORE_RESOLVER)
    }

    /**
     * Bound to viewLifecycleOwner, the observers are dropped with the view and added again when it
     * is recreated.
     */
    private fun initObservers() {
        internalViewModel.rewardsLiveData.observe(viewLifecycleOwner, rewardsObserver)
        viewModel.transformedStoreResolverLiveData.observe(viewLifecycleOwner, storeResolverObserver)
        viewModel.transformedSlocZtpLiveData.observe(viewLifecycleOwner, slocLocatorObserver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, it refreshes the bound property, hides the
        // action bar and resends page analytics.
        if (!hidden) {
            internalViewModel.notifyPropertyChanged(267)
            mainActivity.showActionBar(false)
            callOmnitureAnalytics()
        }
    }

    /**
     * The action string depends on whether the package named by home_grocery_package is installed.
     * When ZTP is available, hubPods records whether payment is set up.
     */
    private fun callOmnitureAnalytics() {
        val packageName = "${GlobalSettings.getSingleton().appContext.getString(R.string.home_grocery_package)}"
        val fn = if (SafewayMainActivity.isPackageInstalled(packageName, GlobalSettings.getSingleton().appContext)) "Mobile Hub-Shop Available" else "Mobile Hub-Shop Not Available"
        val omnitureContextData = OmnitureContextData()
        omnitureContextData.setDefaultValues(subsection1 = "Mobile Hub",
            actionString = fn)
        if (internalViewModel.isZtpAvailable) {
            omnitureContextData.hubPods = if (Utils.isPaymentAvailable(GlobalSettings.getSingleton().appContext)) "ZTP-scan" else "ZTP-open"
            val previousPageName = Utils.getPreviousPageName()
            if (previousPageName.isNotBlank()) {
                // Keeps the previous page name from "ZTP" onward; for example, "pay:ZTP:home"
                // becomes "ZTP:home". The name is cleared whether or not it contains ZTP, so it is
                // reported only once.
                val index = previousPageName.indexOf("ZTP")
                if (index > -1) {
                    val substring = previousPageName.substring(index)
                    omnitureContextData.previousPage = substring
                }
                Utils.clearPreviousPageName()
            }
        }
        OmnitureTagKt.instance?.trackActionOrStateCall(false, omnitureContextData)
    }

    override fun onStoreLocatorOpened() {
        showStoreChangeAlertNotice()
    }

    /**
     * Asks the main activity to add the locator screen described by these view values, then tracks
     * the click.
     */
    override fun launchToLocatorLite() {
        val viewInfo = ViewInfo()
        viewInfo.parent_view = 28
        viewInfo.child_view = 40000000
        viewInfo.locatorType = 3
        viewInfo.from_view = 10000000
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo)

        val omnitureContextData = OmnitureContextData()
        omnitureContextData.setDefaultValues(subsection1 = "Mobile Hub",
            actionString = OmnitureTag.MOBILE_HUB_STORE_CHANGE_SELECTOR_CLICK)
        OmnitureTagKt.instance?.trackActionOrStateCall(true, omnitureContextData)
    }

    /**
     * Asks the main activity to add the coupons screen, then tracks the click.
     */
    override fun onJ4UOpened() {
        val viewInfo = ViewInfo()
        viewInfo.parent_view = 70000000
        viewInfo.child_view = 70000000
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo)

        val omnitureContextData = OmnitureContextData()
        omnitureContextData.setDefaultValues(subsection1 = "Mobile Hub",
            actionString = OmnitureTag.MOBILE_HUB_COUPONS_LINK_CLICK)
        OmnitureTagKt.instance?.trackActionOrStateCall(true, omnitureContextData)
    }


    override fun onRefresh() {
        // Each refresh starts a new set of awaited keys. Store resolver and ZTP are always
        // awaited, and rewards only on a COMPLEX hub.
        swipeRefreshCalls.clear()
        addStoreResolverApi()
        swipeRefreshCalls.add(ZTP)
        viewModel.fetchStoreData(true, false)
        if (GlobalSettings.HUB_TYPE == HubExperience.HubType.COMPLEX) {
            swipeRefreshCalls.add(REWARDS)
            // On refresh, rewards go through NetUtils with this fragment as the callback, while
            // the first load goes through the view model.
            NetUtils.fetchXAPIRewardPoints(true, false, Handler(), 28, this)
        }
        // Set before the fetch starts, so the flag is in place whenever results come back.
        internalViewModel.isPullToRefresh = true
        viewModel.fetchIsDugOrDeliverySupported(isPullToRefresh = true)
    }

    /**
     * The result arrives through rewardsObserver. No key is added here, so the pods are redrawn as
     * soon as nothing else is pending.
     */
    fun updateRewards(){
        internalViewModel.getRewardsInfo()
    }



    /**
     * A closed store only sends the user to the store locator and skips everything else. A changed
     * store refreshes the bound property, raises the global flag and shows the store-change tip.
     */
    override fun onNetworkResultGetPreferredStore(status : Int, error_code : String?, error_string : String?, isStoreChanged : Boolean, isStoreClosed : Boolean) {
        if (isStoreClosed && activity!=null) {
            (activity as SafewayMainActivity?)?.let {
                it.clearAndNavigateToStoreLocator()
            }
            return
        }
        if (isStoreChanged) {
            internalViewModel.notifyPropertyChanged(267)
            GlobalSettings.isCurrentStoreChanged = true
            showStoreChange_LiloMessageTip_onBottomNav()
        }
    }

    /**
     * These key strings are compared only within swipeRefreshCalls.
     */
    companion object {
        private const val REWARDS = "rewards"
        private const val ZTP = "ztp"
        private const val STORE_RESOLVER = "storeResolver"
        const val TIMER_NAME = "LoadingTimeMobileHub"
        const val TAG = "HubFragment"

    }

}
