/*
 * Lets the user pick one slot from a list, then confirms it in one of three ways, chosen by the
 * navigation destination and the mode argument. In the schedule order step the slots come from
 * ScheduleSlotSelectorViewModel. Otherwise SlotSelectorViewModel is primed from the arguments and
 * loads them. Both paths end in showSlots, which preselects the reserved slot; that preselection
 * and row taps write chosenSlot, which the confirm button reads. A reservation answer comes back
 * through the fragment's own reservation LiveData, and its success completes the SLOT step on the
 * activity-wide ProgressiveFlowViewModel.
 */
package com.gg.uma.feature.slotselector.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Status
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.fp.repository.FPRepository
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment
import com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel
import com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModelFactory
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.slotselector.usecase.SlotSelectorUseCaseImpl
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSlotSelectorBinding
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The delivery/pickup slot picker, a step of the progressive (checkout, prebook, reschedule) flow
 * hosted by [ProgressiveFlowContainerFragment]; its arguments are those [prepareBundle] builds.
 * Opened as the schedule order sheet's slot step (scheduleSlotSelectionFragment) it lists the
 * store's first slots and the chosen one becomes the order's slot preference; otherwise it lists
 * the open slots of the order's service and reserves the chosen one (rescheduling moves the order
 * to it).
 */
class SlotSelectorFragment : BaseFragment(R.layout.fragment_slot_selector) {

    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: FragmentSlotSelectorBinding

    /**
     * Built by factoryOf on first access, which only happens once the fragment is attached, so
     * requireContext is answered then.
     */
    private val viewModel: SlotSelectorViewModel by viewModels {
        factoryOf {
            SlotSelectorViewModel(SlotSelectorUseCaseImpl(DeliveryTypePreferences(requireContext()), UserPreferences(requireContext())))
        }
    }

    private val scheduleSlotSelectorViewModel: ScheduleSlotSelectorViewModel by viewModels {
        ScheduleSlotSelectorViewModelFactory(UserPreferences(requireContext()), AEMSupportPreferences(requireContext()))
    }

    /**
     * Scoped to the activity, so the container and every step of the flow share one instance; this
     * factory is used only if the activity has none yet.
     */
    private val progressiveViewModel: ProgressiveFlowViewModel by activityViewModels {
        ProgressiveFlowViewModelFactory(OrderRepository())
    }

    /**
     * Filled by CheckoutRepository.reserveSlot in confirm. It belongs to the fragment, not the
     * view, so its last value survives a recreated view and is replayed to the next observer.
     */
    private val reservation = MutableLiveData<DataWrapper<List<Promotion?>>>()
    private val adapter = SlotAdapter { onSlotChosen(it) }
    /**
     * Null until showSlots finds a reserved slot or a row is tapped; the confirm button is enabled
     * only while it is set.
     */
    private var chosenSlot: SlotDetails? = null

    /**
     * Read afresh from the nav controller each time, so it picks the path both when the view is
     * built and when confirm runs.
     */
    private val isScheduleOrder: Boolean
        get() = findNavController().currentDestination?.id == R.id.scheduleSlotSelectionFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSlotSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.progressiveViewModel = progressiveViewModel
        binding.slotRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.slotRecyclerView.adapter = adapter
        binding.slotSelectionBtn.text = arguments?.getString(ARG_BUTTON_TEXT)
        // Disabled until showSlots or a tap gives a chosen slot; a tap while none is chosen would
        // do nothing anyway.
        binding.slotSelectionBtn.isEnabled = false
        binding.slotSelectionBtn.setOnClickListener { chosenSlot?.let { confirm(it) } }
        binding.ivBackButton.setOnClickListener { progressiveViewModel.onBackPressed() }
        binding.bottomSheetClose.setOnClickListener { progressiveViewModel.exitProgressiveFlow() }
        binding.fpPrebookBanner.viewModel = viewModel
        // Only NAVIGATE_TO_FP_PLANS is acted on; other navigation actions reaching this observer
        // are ignored.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // The plans page shows the FreshPass benefits it is handed: they are read for it.
            if (it.screenNavigationAction == SlotSelectorViewModel.NAVIGATE_TO_FP_PLANS) viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view's lifecycle scope, so it is cancelled if the view goes away;
                // when the benefits call returns no data, null is handed on as the benefits.
                progressiveViewModel.launchFpPrebookSelectPlan(null, FPRepository().fetchFPBenefitsV2().data?.benefits)
            }
        }
        if (isScheduleOrder) showScheduleSlots() else showOrderSlots()
    }

    /** The schedule order's slot step: the first slots of the store; the chosen one is the order's preference. */
    private fun showScheduleSlots() {
        binding.scheduleSlotSelectorViewModel = scheduleSlotSelectorViewModel
        binding.snsPreference = SNSOrderPreference
        scheduleSlotSelectorViewModel.scheduleSlots.observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility = if (result.status == Status.LOADING) View.VISIBLE else View.GONE
            when (result.status) {
                Status.SUCCESS -> showSlots(result.data?.availableSlots.orEmpty())
                Status.ERROR -> {
                    // Clearing first also clears chosenSlot and disables the button, so a failed
                    // fetch leaves nothing to confirm.
                    showSlots(emptyList())
                    showError(getPopUpErrorString(result.message, result.errorCodeString))
                }
                else -> Unit
            }
        }
        scheduleSlotSelectorViewModel.fetchScheduleSlots(null)
    }

    /** The checkout, prebook or reschedule step: the open slots of the order's service. */
    private fun showOrderSlots() {
        // Without arguments the view model keeps whatever mode, service type and zip code it
        // already had.
        arguments?.let {
            viewModel.mode = it.getInt(ARG_MODE)
            viewModel.initialServiceType = it.getString(ARG_INITIAL_SERVICE_TYPE)
            viewModel.zipCode = it.getString(ARG_ZIP_CODE)
        }
        viewModel._showProgressBar.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
            binding.Zipcode.text = viewModel.address
        }
        viewModel.slots.observe(viewLifecycleOwner) { showSlots(it) }
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { showError(getPopUpErrorString(it, null)) }
        // LiveData hands its current value to each new observer. The value already present when
        // this view is built is remembered, and the identity check below skips its replay. An old
        // success therefore does not complete the SLOT step a second time; only answers arriving
        // later are acted on.
        val handledReservation = reservation.value
        reservation.observe(viewLifecycleOwner) { result ->
            if (result === handledReservation) return@observe
            // Any status but SUCCESS is shown as an error, and the user stays on this step to pick
            // again.
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                progressiveViewModel.onStepCompleted(ProgressiveFlowSteps.SLOT)
            } else {
                showError(getPopUpErrorString(result.message, result.errorCode))
            }
        }
        viewModel.loadData(true, false, false, false, false)
    }

    private fun showSlots(slots: List<SlotDetails>) {
        val reservedSlotId = arguments?.getString(ARG_RESERVED_SLOT_ID)
        // The first slot whose id matches the reserved id from the arguments, or that is reserved
        // by the current user, is preselected. With slots A and B where B carries the reserved id,
        // B is checked and the button enabled. A new delivery of slots replaces any earlier tap.
        chosenSlot = slots.firstOrNull { it.slotId == reservedSlotId || it.reservedByCurrentUser == true }
        adapter.submit(slots, chosenSlot?.slotId)
        binding.tvNoSlotsAvailable.visibility = if (slots.isEmpty()) View.VISIBLE else View.GONE
        binding.slotSelectionBtn.isEnabled = chosenSlot != null
    }

    private fun onSlotChosen(slot: SlotDetails) {
        chosenSlot = slot
        binding.slotSelectionBtn.isEnabled = true
    }

    /** The button: the schedule order keeps the chosen slot; an order's slot is reserved (or the order moved to it). */
    private fun confirm(slot: SlotDetails) {
        val args = arguments ?: Bundle()
        // The store from the arguments wins; the user's saved store is the fallback.
        val storeId = args.getString(ARG_INITIAL_STORE_ID) ?: UserPreferences(requireContext()).storeId
        // The schedule test comes first, so a schedule step never reserves or reschedules,
        // whatever mode the view model holds.
        when {
            isScheduleOrder -> {
                scheduleSlotSelectorViewModel.selectSlot(slot.slotId)
                progressiveViewModel.onStepCompleted(ProgressiveFlowSteps.SLOT)
            }
            viewModel.mode == MODE_RESCHEDULE -> viewLifecycleOwner.lifecycleScope.launch {
                // Missing order, slot or store ids are sent as empty strings.
                val moved = CheckoutRepository().confirmReScheduleOrder(args.getString(ARG_ORDER_ID).orEmpty(), slot.slotId.orEmpty(), storeId.orEmpty())
                if (moved.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                    // A successful move ends the whole flow instead of completing the SLOT step.
                    progressiveViewModel.exitProgressiveFlow()
                } else {
                    showError(getPopUpErrorString(moved.message, moved.errorCode))
                }
            }
            else -> {
                val checkout = args.getSerializable(ARG_CHECK_OUT_RESPONSE) as? Checkout
                // The cart id argument is used when non-empty, else the checkout response's cart
                // id, else an empty string.
                val cartId = args.getString(ARG_CART_ID)?.takeIf { it.isNotEmpty() } ?: checkout?.cartId.orEmpty()
                // The answer is posted to reservation and handled by its observer in
                // showOrderSlots; a slot without a delivery type is reserved as ATTENDED.
                CheckoutRepository().reserveSlot(
                    reservation, cartId, slot.slotId.orEmpty(), slot.deliveryType ?: DEFAULT_DELIVERY_TYPE,
                    args.getString(ARG_ORDER_ID), storeId
                )
            }
        }
    }

    /** The slots, one checkable row each ("Tuesday, 10:00 AM-11:00 AM"); a tapped row is the chosen slot. */
    private class SlotAdapter(private val onChosen: (SlotDetails) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var slots: List<SlotDetails> = emptyList()
        private var chosenId: String? = null

        fun submit(slots: List<SlotDetails>, chosenId: String?) {
            this.slots = slots
            this.chosenId = chosenId
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val slot = slots[position]
            val row = holder.itemView as CheckedTextView
            row.text = slotText(slot)
            row.isChecked = slot.slotId == chosenId
            // The tap updates the adapter's own chosen id and redraws all rows so only this one
            // stays checked, then reports the slot to the fragment.
            row.setOnClickListener {
                chosenId = slot.slotId
                notifyDataSetChanged()
                onChosen(slot)
            }
        }

        override fun getItemCount(): Int = slots.size

        private fun slotText(slot: SlotDetails): String {
            // Times are parsed as ISO local date-times (yyyy-MM-ddTHH:mm:ss form). The display
            // start is preferred over the slot start, while the end is read only from the display
            // end.
            val start = LocalDateTime.parse(slot.displayStartTS ?: slot.slotStartTS)
            val end = LocalDateTime.parse(slot.displayEndTS)
            return "${start.format(DAY)}, ${start.format(TIME)}-${end.format(TIME)}"
        }
    }

    companion object {
        private const val TAG = "SlotSelectorFragment"
        private const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        private const val ARG_RESERVED_SLOT_ID = "ARG_RESERVED_SLOT_ID"
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_INITIAL_STORE_ID = "ARG_INITIAL_STORE_ID"
        private const val ARG_INITIAL_SERVICE_TYPE = "ARG_INITIAL_SERVICE_TYPE"
        private const val ARG_ZIP_CODE = "ARG_ZIP_CODE"
        private const val ARG_CHECK_OUT_RESPONSE = "ARG_CHECK_OUT_RESPONSE"
        private const val ARG_CART_ID = "CART_ID"
        /**
         * The mode value that makes confirm move an existing order instead of reserving a slot.
         */
        private const val MODE_RESCHEDULE = 4
        private const val DEFAULT_DELIVERY_TYPE = "ATTENDED"
        /**
         * The US locale keeps day names and AM/PM in English whatever the device language.
         */
        private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.US)
        private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        /** A factory of the one view model [create] makes. */
        private fun factoryOf(create: () -> ViewModel) = object : ViewModelProvider.Factory {
            // Unchecked: whatever create makes is returned for any requested class, so each use
            // must ask for the class its lambda builds.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }

        /** The flow's step tag of this screen. */
        fun getTAG(): String = TAG

        /**
         * The arguments of the slot step: [buttonText] of the confirm button, the slot reserved so
         * far ([reservedSlotId]), the flow [mode] (4: rescheduling an order), whether it runs as a
         * step of the progressive flow, whether a deep link opened it, and the order's id, store,
         * address, service type and zip code.
         */
        @JvmStatic
        fun prepareBundle(
            buttonText: String?,
            reservedSlotId: String?,
            mode: Int,
            isProgressiveFlow: Boolean,
            isFromDeepLink: Boolean,
            orderId: String?,
            storeId: String?,
            address: String?,
            serviceType: String?,
            zipCode: String?
        ): Bundle = bundleOf(
            "ARG_BUTTON_TEXT" to buttonText,
            "ARG_RESERVED_SLOT_ID" to reservedSlotId,
            "ARG_MODE" to mode,
            ProgressiveFlowContainerFragment.ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
            "ARG_IS_FROM_DEEP_LINK" to isFromDeepLink,
            "ARG_ORDER_ID" to orderId,
            "ARG_INITIAL_STORE_ID" to storeId,
            "ARG_INITIAL_CHECKOUT_ADDRESS" to address,
            "ARG_INITIAL_SERVICE_TYPE" to serviceType,
            "ARG_ZIP_CODE" to zipCode
        )
    }
}
