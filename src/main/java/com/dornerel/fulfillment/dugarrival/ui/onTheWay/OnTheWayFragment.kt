package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.UmaFragmentArrivalConfirmationBinding
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel
import com.dornerel.fulfillment.geofence.GeoHelper

class OnTheWayFragment : BaseFragment(), OnTheWayClickHandler {
    /**
     * Assigned in onAttach and used only when startLocationService emits true.
     */
    lateinit var listener: OnTheWayLocationListener

    private val viewModel: OnTheWayViewModel by viewModels {
        OnTheWayViewModel.Factory(requireActivity().application,DugArrivalRepository)

    }

    private val navArgs: OnTheWayFragmentArgs by navArgs()

    /**
     * Checks that the host activity implements OnTheWayLocationListener
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This makes sure that the container activity has implemented
        if (context is OnTheWayLocationListener) {
            // The host activity itself acts as the listener; any other host makes attachment fail
            // with the exception below.
            listener = context
        } else {
            throw RuntimeException("$context must implement OnTheWayLocationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order and pickup time are assigned before initGeoFence runs. invokeUpdateStatusApi
        // later reads dugArrivalOrder.isLateOrder, so these must be set before any arrival event.
        viewModel.dugArrivalOrder = navArgs.dugArrivalObject
        viewModel.pickupTime = navArgs.dugSelectedEta
        viewModel.initGeoFence()
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE1)
        
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val dataBinding = UmaFragmentArrivalConfirmationBinding.inflate(
            inflater,
            container,
            false
        )
        // The layout receives the fragment, the click handler and the view model, so its bindings
        // can call ivArrivedClicked directly.
        dataBinding.fragment = this
        dataBinding.handler = this
        dataBinding.vm = viewModel
        return dataBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObservers()

    }

    /**
     * Trigger for api call to update status as ready for pick up
     */
    override fun ivArrivedClicked() {
        trackAction("dug-notification-i-have-arrived")
        invokeUpdateStatusApi()
    }

    /**
     * navigates to fragment of error when pick up is late
     */
    private fun navigateToPickUpErrorScreen() {
        navigateSafely(OnTheWayFragmentDirections.actionPickUpError().actionId)
    }

    /**
     * method to invoke api based on order is late or not
     */

    private fun invokeUpdateStatusApi() {
        // A late order skips the status call and the progress dialog entirely.
        if (viewModel.dugArrivalOrder.isLateOrder) {
            navigateToPickUpErrorScreen()
        } else {
            CoreUIUtils.showProgressDialog(
                context,
                message = getString(R.string.dug_arrival_progress_dialog_message)
            )
            // The two geo-prefs flags choose the path. If both are true, arrivedStatusUpdated is
            // set to true directly, so the observer navigates without any API call. If geoBroken
            // is true and geoBrokenOnce is false, the geo variant of the call runs. Any other
            // combination, such as geoBroken false, uses the plain status call.
            val geoBroken = viewModel.geoFenceRepository.geoPrefs.geoBroken
            val geoBrokenOnce = viewModel.geoFenceRepository.geoPrefs.geoBrokenOnce
            when {
                (geoBroken && geoBrokenOnce) -> viewModel.arrivedStatusUpdated.postValue(true)
                (geoBroken && !geoBrokenOnce) -> viewModel.invokeGeoUpdateStatusApiForIHaveArrived()
                else -> viewModel.invokeUpdateStatusApiForIHaveArrived()
            }

        }
    }

    /**
     * method to show error alert with specified title and mssg
     */
    private fun showApiErrorAlertDialog() {
        val title = getString(R.string.dug_arrival_common_error_title)
        val message = getString(R.string.dug_arrival_common_error_message)
        val positiveButtonTitle = getString(android.R.string.ok)
        val negativeButtonTitle = getString(R.string.try_again)
        CoreUIUtils.showAlertDialog(
            context, title, message, positiveButtonTitle, negativeButtonTitle,
            object :
                AlertDialogClickListener {
                // "Try again" reruns the whole flow, including the late-order check and the
                // progress dialog. The OK button has no handler here.
                override fun onClickNegativeButton() {
                    invokeUpdateStatusApi()
                }
            })
    }

    /**
     * observers for listening geo fence update events and API status update events
     */
    private fun addObservers() {
        // Each observer is removed before it is added again, so a recreated view never registers
        // twice for the same owner.
        GeoHelper.getNavigateToArrival().removeObservers(viewLifecycleOwner)
        GeoHelper.getNavigateToArrival().observe(viewLifecycleOwner, Observer {
            if (it) {
                // An arrival signalled by the geofence takes the same path as a tap, including the
                // analytics action.
                ivArrivedClicked()
            }
        })
        viewModel.arrivedStatusUpdated.removeObservers(viewLifecycleOwner)
        viewModel.arrivedStatusUpdated.observe(viewLifecycleOwner, Observer {
            // The dialog is hidden on both success and failure, because either result ends the
            // request started in invokeUpdateStatusApi.
            CoreUIUtils.hideProgressDialog()
            if (it) {
                navigateToNextScreen()
            } else {
                showApiErrorAlertDialog()
            }

        })

        viewModel.startLocationService.removeObservers(viewLifecycleOwner)
        viewModel.startLocationService.observe(viewLifecycleOwner, Observer {
            if (it) {
                // The observer detaches itself and resets the value to false. This means the
                // listener is called once per registration, and a later onViewCreated does not
                // find a stale true value.
                viewModel.startLocationService.removeObservers(viewLifecycleOwner)
                viewModel.startLocationService.value = false
                listener.startLocationService()

            }

        })

        GeoHelper.isOrderPickedUp().removeObservers(viewLifecycleOwner)
        GeoHelper.isOrderPickedUp().observe(viewLifecycleOwner, Observer {
            if (it) {
                // A pickup confirmed from a notification goes to the pickup-error screen; any
                // other pickup goes to the finished screen.
                val action = if (GeoHelper.isOrderPickedUpFromNotification()) {
                    OnTheWayFragmentDirections.actionPickUpError()

                } else {
                    OnTheWayFragmentDirections.actionOnTheWayFragmentToDugPickupFinishedFragment()
                }
                navigateSafely(action.actionId)
            }
        })


    }


    /**
     * navigate to next screen
     */

    private fun navigateToNextScreen() {
        // Unlike the other navigations, this one also passes the action's arguments, which carry
        // the arrival order to the notify-store screen.
        val action = OnTheWayFragmentDirections.actionOnTheWayFragmentToNotifyStoreFragment(navArgs.dugArrivalObject)

        navigateSafely(action.actionId, action.arguments)
    }


}
