/*
 * A bottom sheet that binds into its layout the product title and image, whether it came from the
 * cart, the activity's MainActivityViewModel and itself as click listener. Close dismisses the
 * sheet. Select-and-continue copies the view model's saveScheduleSelectedSnsFrequency, if set,
 * into _saveScheduleSelectedFrequencyValue and then dismisses. The terms link opens the view
 * model's V2 FAQ terms URL. Because the view model is activity-scoped, other observers of it see
 * the chosen value.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSetYourFrequencyBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The "set your frequency" sheet of Schedule & Save: lists the available delivery frequencies
 * (MainActivityViewModel.getAvailableFrequencyDataList, chosen in its list), and its buttons:
 * close, "select and continue" (hands the chosen frequency on) and the FAQ terms link.
 */
class SetYourFrequencyFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Nullable and cleared in onDestroyView, so the fragment holds no view after it is destroyed;
     * it is always reached with ?.
     */
    private var binding: FragmentSetYourFrequencyBinding? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Scoped to the activity, not to this fragment. onCreate runs before onCreateView, so this
        // lateinit is set before the binding uses it.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetYourFrequencyBinding.inflate(inflater, container, false)
        binding?.apply {
            mainActivityViewModel = this@SetYourFrequencyFragment.mainActivityViewModel
            productTitle = arguments?.getString(PRODUCT_TITLE).orEmpty()
            productImageUrl = arguments?.getString(PRODUCT_IMAGE).orEmpty()
            // A missing argument reads as false.
            isFromCart = arguments?.getBoolean(IS_FROM_CART, false) ?: false
            onClickListener = this@SetYourFrequencyFragment
            // Lets LiveData used in the layout's expressions update the views while the view is
            // alive.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_close -> dismiss()
            R.id.btn_select_and_continue -> {
                // The frequency list stores the row picked in saveScheduleSelectedSnsFrequency.
                // (a lateinit property: unset until a row was picked).
                runCatching { mainActivityViewModel.saveScheduleSelectedSnsFrequency }.getOrNull()?.let {
                    // Runs only when a frequency was picked; with none, the sheet just closes and
                    // the earlier value stays.
                    mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = it
                }
                dismiss()
            }
            R.id.text_faq_terms -> {
                val url = mainActivityViewModel.getSnsFrequencyLearnMoreFaqTermsUrlV2()
                // An empty URL makes the link do nothing.
                if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding is not kept past the view's life.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SetYourFrequencyFragment"
        const val PRODUCT_TITLE = "PRODUCT_TITLE"
        const val PRODUCT_IMAGE = "PRODUCT_IMAGE"
        const val IS_FROM_CART = "IS_FROM_CART"
    }
}
