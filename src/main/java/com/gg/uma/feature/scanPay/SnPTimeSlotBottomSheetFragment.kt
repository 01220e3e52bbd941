/*
 * Shows store time slots in a bottom sheet dialog that opens fully expanded at 70% of the window
 * height. onCreate applies the sheet theme. onCreateDialog builds the view model and, once the
 * dialog is shown, configures the sheet's behavior and height. onCreateView then inflates the
 * binding, attaches the outer adapter, asks the view model to fetch slots and observes its item
 * list, pushing each emitted list into the adapter. The primary button navigates back up.
 */
package com.gg.uma.feature.scanPay

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.gg.uma.feature.scanPay.adapter.SnPTimeSlotBottomSheetAdapter
import com.gg.uma.feature.scanPay.model.SnPTimeSlotModel
import com.gg.uma.feature.scanPay.viemodel.SnPTimeSlotViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentSnPTimeSlotBottomSheetBinding

class SnPTimeSlotBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned only inside the show listener when the internal sheet container is found, so it
     * stays null until the dialog is displayed.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    private lateinit var timeSlotsAdapter: SnPTimeSlotBottomSheetAdapter

    private lateinit var viewModel: SnPTimeSlotViewModel
    private lateinit var binding: FragmentSnPTimeSlotBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom theme for the Bottom Sheet Dialog Fragment
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialogInterface =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Created here rather than in onCreateView because a DialogFragment builds its dialog
        // first, and onCreateView reads this field when binding.
        viewModel = ViewModelProvider(this, SnPTimeSlotViewModel.SnPTimeSlotViewModelFactory()).get(SnPTimeSlotViewModel::class.java)

        //Sets the layout for the SnP Bottom Sheet
        dialogInterface.setContentView(com.dornerel.mcommerce.android.R.layout.bottom_sheet_ism)

        //Sets the behavior to control user interaction and appearance of the Bottom Sheet
        dialogInterface.setOnShowListener { dialogInterfaceOnShow ->
            val bottomSheetDialog = dialogInterfaceOnShow as? BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog?.findViewById<FrameLayout>(com.obrelia.sdk.R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val bottomSheetInternalRef = bottomSheetInternal
                mBehavior = BottomSheetBehavior.from(bottomSheetInternalRef)
                // The height is fixed before the state is set, so the expanded sheet fills exactly
                // the computed height.
                setupBottomSheetHeight(bottomSheetInternalRef)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging the sheet down hides it directly instead of
                // stopping at a collapsed height.
                mBehavior?.skipCollapsed = true
            }
        }

        return dialogInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSnPTimeSlotBottomSheetBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The adapter must exist before the observer is registered, because the observer callback
        // writes into timeSlotsAdapter.
        setAdapter()
        viewModel.fetchStoreTimeSlots()
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so no callback
        // reaches a destroyed binding.
        setObserver()

        return binding.root
    }

    private fun setAdapter() {
        timeSlotsAdapter = SnPTimeSlotBottomSheetAdapter()
        binding.recyclerItem.adapter = timeSlotsAdapter
    }

    private fun setObserver() {

        viewModel.itemList.observe(viewLifecycleOwner
        ) { items ->
            timeSlotsAdapter.setData(items as ArrayList<SnPTimeSlotModel>)
            // Needed because setData only swaps the list reference and never notifies the
            // RecyclerView itself.
            timeSlotsAdapter.notifyDataSetChanged()
        }
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // The multiplication comes first so integer division keeps precision; for example, 2400 px
        // gives 2400 * 70 / 100 = 1680 px.
        return getWindowHeight() * 70 / 100
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If the fragment has no activity, the metrics keep their defaults, so heightPixels is 0
        // and the sheet height becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.setOnClickListener {
            goBack()
        }
    }

    /**
     * Pops this destination from the navigation back stack, which closes the sheet.
     */
    fun goBack(){
        findNavController().navigateUp()
    }
}
