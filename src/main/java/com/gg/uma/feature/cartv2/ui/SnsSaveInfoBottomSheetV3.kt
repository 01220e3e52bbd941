/*
 * Shows a bottom sheet that explains schedule and save, fills its texts from AEMSupportPreferences
 * and sends cart analytics when its controls are clicked. onCreateDialog adds a show listener that
 * opens the sheet fully. onCreateView reads the SNS_NEW_USER argument, which sets
 * ssCustomerStatus, and both click branches send that status. The back control records an event
 * and dismisses the dialog. The FAQ control opens ScheduleAndSaveLearnMoreAboutFragment as a child
 * dialog. Outside taps and the back key are turned off in onActivityCreated, so closing relies on
 * dismiss calls such as the back branch.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreAboutFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentSaveInfoBottomSheetV3Binding
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class SnsSaveInfoBottomSheetV3: BottomSheetDialogFragment(),View.OnClickListener{

    /**
     * Stays null until the show listener finds the sheet container and sets it.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Created on first access, which happens in onCreateView.
     */
    private val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences(Settings.GetSingltone().appContext)
    }


    /**
     * Set in onCreateDialog. onClick's back branch dismisses through it, so it must be set before
     * any click.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Set only when the show listener finds design_bottom_sheet.
     */
    lateinit var bottomSheetView: FrameLayout
    lateinit var binding: FragmentSaveInfoBottomSheetV3Binding
    private var isSnsNewUser = false
    private var ssCustomerStatus:String =""

    companion object {
        const val SNS_NEW_USER = "SNS_NEW_USER"
        const val PRODUCT_IMAGE_URL = "PRODUCT_IMAGE_URL"
        const val SNS_ABT_BACK_ARROW = "abt-back-arrow"

        val TAG: String = SnsSaveInfoBottomSheetV3::class.java.simpleName

        /**
         * Sets no arguments. Callers must attach a Bundle, because onCreateView applies !! to
         * arguments.
         */
        fun getInstance(): SnsSaveInfoBottomSheetV3 {
            return SnsSaveInfoBottomSheetV3()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as? BottomSheetDialog
            // If the container is missing, the listener returns early and the sheet keeps its
            // default behavior.
            val tempBottomSheetView = d?.findViewById<FrameLayout>(com.dornerel.andztp.R.id.design_bottom_sheet) ?: return@setOnShowListener
            bottomSheetView = tempBottomSheetView

            val tempBehavior = BottomSheetBehavior.from(bottomSheetView)
            // Starting expanded with skipCollapsed means a downward drag hides the sheet instead
            // of stopping at a peek height.
            tempBehavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = true
                mBehavior = tempBehavior
            }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSaveInfoBottomSheetV3Binding.inflate(inflater, container, false)
        // The binding passes this fragment as the click listener, so layout clicks arrive in
        // onClick.
        binding.setOnClickListener(this)
        // A null arguments Bundle throws here. A Bundle without the key gives false, which is
        // treated as a returning user.
        isSnsNewUser =  arguments?.getBoolean(SNS_NEW_USER)!!

        // For example, SNS_NEW_USER true gives "first" and false gives "returning".
        ssCustomerStatus = if(isSnsNewUser) "first" else "returning"

        val imageUrl:String? = aemSupportPreferences.snsFrequencyLearnMoreImageUrl
        binding.imageUrl = imageUrl ?: ""

        binding.title.text = aemSupportPreferences.snsFrequencyLearnMoreHeaderTitle
        binding.subtitle.text = aemSupportPreferences.snsFrequencyLearnMoreDetailDescription

        // The list must hold at least three entries. With two, indexes 0 and 1 are filled, then
        // index 2 throws, and the preference labels keep their layout text. Each line calls the
        // preferences getter again.
        try {
            binding.recurringLabel.text = getSnsLearnMoreDetailsList()[0].title
            binding.recurringLabelDesc.text = getSnsLearnMoreDetailsList()[0].description
            binding.saveLabel.text = getSnsLearnMoreDetailsList()[1].title
            binding.saveLabelDesc.text = getSnsLearnMoreDetailsList()[1].description
            binding.preferenceLabel.text = getSnsLearnMoreDetailsList()[2].title
            binding.preferenceLabelDesc.text = getSnsLearnMoreDetailsList()[2].description
        }catch (e:Exception){
            e.printStackTrace()
        }


        binding.snsV3Faq.text = aemSupportPreferences.snsFrequencyTermsInCartV2

        return binding.root
    }

    /**
     * Stops taps outside the sheet and the back key from cancelling the dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    /**
     * This cast is unchecked for the element type, so a wrong element type fails only when title
     * or description is read.
     */
    private fun getSnsLearnMoreDetailsList(): List<SnsFrequencyLearnMoreDetailsData> =
        aemSupportPreferences.snsFrequencyLearnMoreDetails as List<SnsFrequencyLearnMoreDetailsData>

    override fun onClick(view: View) {
        var stateActual = ""
        when (view.id) {
            com.dornerel.mcommerce.android.R.id.sns_v3_back -> {
                // New users send the plain event name, and returning users send the "-rpt" name.
                stateActual =  if(isSnsNewUser) "ar:subscribe-schedule-and-save|view" else "ar:subscribe-schedule-and-save-rpt|view"
                val map = HashMap<DataKeys, Any>()
                map[DataKeys.SSCUSTOMER_STATUS] = ssCustomerStatus
                map[DataKeys.USER_MESSAGES] = SNS_ABT_BACK_ARROW
                CartAdobeAnalytics.trackActionCart(stateActual, map)
                bottomSheetDialog.dismiss()
            }

            com.dornerel.mcommerce.android.R.id.sns_v3_faq -> {
                stateActual ="ar:faq-and-terms|view"
                val map = HashMap<DataKeys, Any>()
                map[DataKeys.SSCUSTOMER_STATUS] = ssCustomerStatus
                CartAdobeAnalytics.trackActionCart(stateActual, map)
                val dialogFragment = ScheduleAndSaveLearnMoreAboutFragment.getInstance()
                 val bundle = Bundle()
                 bundle.putBoolean("IS_FROM_CART_FREQUENCY_DROP_DOWN", true)
                 bundle.putBoolean(SNS_NEW_USER, isSnsNewUser)
                 bundle.putBoolean("IS_FROM_CART_VTHREE_FREQUENCY_SELECTION", true)
                 dialogFragment.arguments = bundle
                // It is shown on childFragmentManager, so the new dialog is attached to this sheet
                // and not to the activity.
                dialogFragment.show(childFragmentManager, ScheduleAndSaveLearnMoreAboutFragment.TAG)
            }
            else -> {
              // do nothing
            }
        }
    }

}
