/*
 * Runs the screen where a pickup order's arrival confirmation code is shown. In onCreate it copies
 * the arrival response from the navigation arguments into the view model. It then binds the layout
 * with this fragment as its click handler and starts the view model's countdown. It watches
 * completedStatusUpdated and moves to the finished screen once that becomes true. Each onResume
 * calls callApi and each onPause calls cancelJobAndChannel, while the call-store button either
 * routes late orders to an error screen or opens the dialer.
 */
package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentArrivalConfirmationCodeUmaBinding
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel

class ArrivalConfirmationCodeFragment : BaseFragment(), OnCallStoreClickHandler {

    /**
     * viewModels scopes this instance to the fragment, so it outlives configuration changes and
     * the Factory runs only when no instance exists yet.
     */
    private val confirmationViewModel: ArrivalConfirmationCodeViewModel by viewModels {
        ArrivalConfirmationCodeViewModel.Factory(requireActivity().application, DugArrivalRepository)
    }
    private val navArgs: ArrivalConfirmationCodeFragmentArgs by navArgs()
    /**
     * Null until onCreateView assigns it.
     */
    private var binding: FragmentArrivalConfirmationCodeUmaBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in every onCreate, before any view exists, so the binding expressions and the
        // countdown started in onViewCreated already see the response, even after recreation.
        confirmationViewModel.dugArrivalResponse = navArgs.dugArrivalObject
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting both fragment and handler to this fragment sends layout clicks to
        // callStoreClicked, and lifecycleOwner lets the view model's LiveData refresh the views.
        val inflatedBinding  = FragmentArrivalConfirmationCodeUmaBinding.inflate(inflater, container, false).apply {
            fragment = this@ArrivalConfirmationCodeFragment
            handler = this@ArrivalConfirmationCodeFragment
            lifecycleOwner = this@ArrivalConfirmationCodeFragment
            viewModel = confirmationViewModel
        }
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmationViewModel.startCountDownToUpdateButtonStatus()
        // The observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
        // added again with the next view.
        setupObserver()
    }

    private fun navigateToPickUpErrorScreen() {
        val directions: NavDirections =
            ArrivalConfirmationCodeFragmentDirections.actionPickUpError()
        // Only the action id is passed, because these directions carry no arguments.
        navigateSafely(directions.actionId)
    }

    override fun callStoreClicked() {
        trackAction("dug-notification-call-store")
        // Late orders never dial; they go to the pickup error screen instead.
        if (confirmationViewModel.dugArrivalResponse.isLateOrder) {
            navigateToPickUpErrorScreen()
        } else {
            // With no store or phone the number is empty, so the dialer opens on a bare "tel:"
            // URI.
            val phoneNumber = confirmationViewModel.dugArrivalResponse.storeDetails?.store?.phone
                ?: ""
            val uri = "tel:$phoneNumber"
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse(uri)
            }
            // If the fragment has no context nothing happens, and if no app resolves ACTION_DIAL a
            // short toast is shown instead.
            val manager = context?.packageManager
            manager?.let {
                if (intent.resolveActivity(it) != null)
                    startActivity(intent)
                else
                    Toast.makeText(
                        context,
                        "No app to handle a call", Toast.LENGTH_SHORT
                    )
                        .show()
            }
        }
    }

    private fun setupObserver() {
        confirmationViewModel.completedStatusUpdated.observe(viewLifecycleOwner) {
            // Only a true value navigates; false values are ignored.
            if (it) {
                navigateToPickUpFinishedScreen()
            }
        }
    }

    private fun navigateToPickUpFinishedScreen() {
        val directions: NavDirections =
            ArrivalConfirmationCodeFragmentDirections.actionArrivalConfirmationCodeFragmentToDugPickupFinishedFragment()
        navigateSafely(directions.actionId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen calls the API again.
        confirmationViewModel.callApi()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause and pairs with callApi in onResume.
        confirmationViewModel.cancelJobAndChannel()
    }
}
