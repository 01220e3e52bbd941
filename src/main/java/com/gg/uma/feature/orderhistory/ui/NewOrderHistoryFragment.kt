/*
 * Shows the order history and turns the view model's events into screen actions. The view model is
 * created lazily and, for a logged-in user, starts its fetch in onCreate. onViewCreated binds the
 * layout to it, then addObservers and setUpNavigationObserver subscribe to its result and
 * navigation LiveData with the view's lifecycle. A successful fetch makes the view model notify
 * its orders and a failed one opens a retry dialog. Each navigation event is routed by its action
 * id to order detail, reschedule, chat bot, edit-order or arrival handling.
 */
package com.gg.uma.feature.orderhistory.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.extension.launchApp
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.orderhistory.adapter.NewOrderHistoryAdapter
import com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModel
import com.gg.uma.feature.orderhistory.viewmodel.NewOrderHistoryViewModelFactory
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.NewOrderHistoryFragmentBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.loadChatBot
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.LazyThreadSafetyMode

class NewOrderHistoryFragment : BaseFragment(R.layout.new_order_history_fragment),
    OrderRescheduleClick, CrossBannerHandler {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while no view exists.
     */
    private var binding: NewOrderHistoryFragmentBinding? = null
    /**
     * Read from the arguments in onCreate; it stays false when there are no arguments or the key
     * is absent.
     */
    var fromDeeplink: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy while the
        // fragment itself lives on.
        binding = null
    }

    /** lazy load new order history view model */
    internal val orderHistoryViewModel: NewOrderHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment, so the same instance survives view recreation; NONE skips
        // locking, so the first read has to come from a single thread.
        ViewModelProvider(this, NewOrderHistoryViewModelFactory()).get(
            NewOrderHistoryViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A guest gets no initial fetch; later fetches come from pull-to-refresh, the retry dialog
        // or the fragment being shown again.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            orderHistoryViewModel.fetchOrderHistory()
        }
        fromDeeplink = arguments?.getBoolean("ARG_IS_FROM_DEEPLINK") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = orderHistoryViewModel
            // The layout sends item clicks to the view model, so this cast only succeeds if the
            // view model implements OnClickAction.
            listener = orderHistoryViewModel as OnClickAction<*>
            tbOrderHistory.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            tbOrderHistory.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            swipeRefreshLayout.apply {
                setIconForSwipeRefresh(swipeRefreshLayout)
                // Pull-to-refresh stays disabled until the isApiSuccess observer receives the
                // first result and enables it.
                swipeRefreshLayout.isEnabled = false
                swipeRefreshLayout.setOnRefreshListener {
                    // The spinner is hidden and the gesture disabled at once, so a second pull
                    // cannot start another fetch while one is running. The view model's
                    // showPullToRefreshView flag is set instead, and the isApiSuccess observer
                    // turns the gesture back on.
                    swipeRefreshLayout.isRefreshing = false
                    swipeRefreshLayout.isEnabled = false
                    orderHistoryViewModel.showPullToRefreshView.set(true)
                    orderHistoryViewModel.fetchOrderHistory()
                }
            }

        }

        addObservers()
        setUpNavigationObserver()

    }
    /**
     * Adds observers for the view model's live data.
     */
    private fun addObservers() {
        // Removes any observer already registered for this view lifecycle before adding the new
        // one.
        orderHistoryViewModel.isApiSuccess.removeObservers(viewLifecycleOwner)
        orderHistoryViewModel.isApiSuccess.observe(viewLifecycleOwner) { success ->
            binding?.swipeRefreshLayout?.isEnabled = true
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (success) orderHistoryViewModel.notifyOrders()
            else showApiErrorAlertDialog()
        }

        // Passes a collapse-state change to the list adapter, which must be a
        // NewOrderHistoryAdapter; nothing happens while the binding or adapter is missing.
        orderHistoryViewModel.getPositionCollapseItemChangeDataObserver().observe(viewLifecycleOwner) { model ->
            binding?.orderHistoryItems?.adapter?.let {
                (it as NewOrderHistoryAdapter).updateItemCollapseState(model)
            }
        }

    }
    /**
     * Opens checkout to edit the order, or offers the other banner's app when the order belongs to it.
     */
    private fun editOrderClick(item: OrderHistoryInProgressOrdersModel) {

        // Only an order from the current banner is edited here; any other order leads to a prompt
        // to open its banner's app.
        if(orderHistoryViewModel.isSameBanner(item)) {
            (activity as? MainActivity)?.let {
                // Passes the current modify-order state to the activity. Checkout then replaces
                // the screen in fragment_container, with the view model's bundle for this order as
                // its arguments. Nothing happens if the activity is not a MainActivity.
                it.showModiyOrderView(isInModifyOrderMode())
                val fragment = CheckoutContainerFragment.newInstance()
                val list = orderHistoryViewModel.getBundle(item)
                fragment.arguments = list
                it.replaceFragment(
                    fragment,
                    "checkout",
                    "myorder",
                    R.id.fragment_container
                )
            }
        }else{
            initiateCrossBannerEditPopUp(item.banner)
        }

    }

    private fun initiateCrossBannerEditPopUp(bannerName: String?) {
        // Without a banner name there is nothing to look up, so no dialog is shown.
        if (bannerName.isNullOrEmpty()) return
        // The dialog is only built while the fragment has a context. Its confirm action launches
        // the matched banner's app by package id, together with that banner's orders deep link.
        contextWithNullCheck { safeContext ->
            val bannerModel = Banners.findByBannerName(safeContext, bannerName)
            val strNonMatchingBanner = getString(bannerModel.bannerName)
            showTwoButtonAlertDialog(getBannerMismatchAlertData(
                context = safeContext,
                message = strNonMatchingBanner,
                onAction = {
                    safeContext.launchApp(
                        bannerModel.umaPackageId,
                        orderHistoryViewModel.getOrdersDeepLinkUrlSchema(bannerModel)
                    )
                },
                flowType = CrossBannerHandler.FlowType.EDIT_ORDER_FLOW
            ))
        }

    }
    /**
     * Registers the observer for the view model's screen navigation events.
     */
    private fun setUpNavigationObserver() {
        orderHistoryViewModel.getScreenNavigationLiveDataObserver()
            .observe(viewLifecycleOwner, getNavigationObserver())
    }

    private fun getNavigationObserver() =
        Observer<ScreenNavigation> { data ->
            view?.let { view ->
                when (data.screenNavigationAction) {
                    // Order detail goes through the navigation graph, with the event's extra
                    // bundle as its arguments.
                    R.id.orderDetailContainer -> {
                        Navigation.findNavController(view).navigate(data.screenNavigationAction,data.extraData)
                    }

                    // reschedule order (the view model posts this action and the two below under their screens' ids)
                    3025, R.id.selectDateAndTimeFragment -> {
                       // A progress dialog covers the reschedule lookup, and
                       // navigateToRescheduleOrder hides it when the result arrives. Missing keys
                       // become empty strings; for example, a bundle without order_store_number
                       // passes an empty store number.
                       data.extraData?.let {
                           CoreUIUtils.showProgressDialog(
                               context,
                               null,
                               getString(R.string.please_wait),
                               false)
                           val orderId = it.getString("order_number","")
                           val storeId = it.getString("order_store_number","")
                           navigateToRescheduleOrder(orderId,storeId)
                       }
                    }

                    R.layout.chat_bot_row -> {
                        // Opens the chat bot in the activity's fragment container; nothing happens
                        // if the fragment has no activity.
                        activity?.supportFragmentManager?.loadChatBot(
                            containerId = R.id.fragment_container
                        )
                    }

                    // edit order
                    3030, R.id.editOrderFragment -> {
                        // The event must carry the order model under data_model, or the non-null
                        // assertion throws.
                        val orderItem = data.extraData?.getParcelable<OrderHistoryInProgressOrdersModel>("data_model")!!
                        editOrderClick(orderItem)
                    }

                    // DUG arrival flow
                    3032, R.id.orderDeliveryCheckInFragment -> {
                        // Missing keys become empty strings, which startDugArrivalFlowForUMA
                        // treats as absent, so the flow does not start.
                        data.extraData?.let {
                            startDugArrivalFlowForUMA(
                                it.getString("order_number",""),
                                it.getString("fulfillment_order_number",""),
                                it.getString("order_store_number","")
                            )
                        }
                    }
                }
            }

        }
    private fun showApiErrorAlertDialog() {
        // The message comes from the view model's stored error and is null if none is stored. The
        // positive button refetches and the negative one only closes the dialog.
        displayError(
            getString(R.string.service_problem_title),
            orderHistoryViewModel.orderHistoryErrorResponse?.let {
                getPopUpErrorString(it.message, it.errorCode)
            },
            { _, _ -> orderHistoryViewModel.fetchOrderHistory() },//Ok to retry
            { dialog, _ -> dialog.dismiss() },
            alertType = Gravity.CENTER
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again its orders are refetched, whether or not the user
        // is logged in.
        if (!hidden) orderHistoryViewModel.fetchOrderHistory()
    }

    /**
     * All six modal values return empty strings on this screen.
     */
    override fun getModalCancelValue(): String = ""

    override fun getModalClickAction(): String = ""

    override fun getModalDownloadValue(): String = ""

    override fun getModalOpenValue(): String = ""

    override fun getModalViewAction(): String = ""

    override fun getModalViewValue(): String = ""

    /**
     * Fetches the reschedule details of the order and opens the reschedule screen,
     * or shows an error that lets the user retry.
     */
    private fun navigateToRescheduleOrder(orderNumber: String, storeNumber: String) {
        (requireActivity() as? MainActivity)?.viewModel?.fetchReScheduleOrderDetails(orderNumber,storeNumber)?.observe(getViewLifecycleOwner()) { rescheduleRes ->
            if (rescheduleRes.status == DataWrapper.STATUS.SUCCESS) {
                //Launch reschedule fragment via navigator interface
                launchNewOrderRescheduleFragment( this, getString(R.string.save_changes), orderNumber, storeNumber, false, rescheduleRes.data )
                // Both branches hide the progress dialog that the navigation observer showed. On
                // failure, the retry button calls this method again with the same order and store
                // numbers.
                CoreUIUtils.hideProgressDialog()
            } else {
                //show alert with Ok button and return to the same screen
                displayError(
                    getString(R.string.service_problem_title),
                    getPopUpErrorString(rescheduleRes.message, rescheduleRes.errorCode),
                    { _, _ -> navigateToRescheduleOrder(orderNumber,storeNumber) }, //Ok to retry
                    { dialog, _ -> dialog.dismiss() },
                    alertType = Gravity.CENTER
                )
                CoreUIUtils.hideProgressDialog()
            }
        }
    }

    /**
     * Handling start DUG arrival flow for UMA
     */
    private fun startDugArrivalFlowForUMA(orderNumber:String? = null, fulfillmentOrderId:String? = null, orderStore:String? = null){
        // Starts the arrival flow only when all three values are non-empty; for example, an empty
        // fulfillment number skips it without any message.
        if(orderNumber.isNotNullOrEmpty() && fulfillmentOrderId.isNotNullOrEmpty() && orderStore.isNotNullOrEmpty())
            (requireActivity() as MainActivity).startDugArrivalFlow(true,true,orderStore,orderNumber,fulfillmentOrderId,false)
    }

}
