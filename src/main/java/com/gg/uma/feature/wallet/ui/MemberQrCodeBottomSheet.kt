/*
 * Shows a member QR code and phone number in a Material bottom sheet that opens fully expanded.
 * onCreate reads the QR data, the deals flag and the deals phone number from fragment arguments.
 * onCreateView builds a MemberScanQrCodeUiModel from them for data binding, and onViewCreated
 * fills in the phone and subtitle texts and wires the close button. The deals flag picks the
 * strings and which phone number is shown, while the other number is read lazily from
 * UserSessionRepository.INSTANCE. On dismiss, a close action goes to AdobeAnalytics only when the
 * sheet is not on the deals path.
 */
package com.gg.uma.feature.wallet.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.BottomSheetMemberCardIsmBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class MemberQrCodeBottomSheet : BottomSheetDialogFragment() {

    private var qrCodeBitmapData: String = ""
    private var storePhoneNumberForDeals: String = ""
    private var isFromDealsMemberCode: Boolean = false
    private var mBehavior: BottomSheetBehavior<View>? = null
    private lateinit var binding: BottomSheetMemberCardIsmBinding
    /**
     * Read on first access, so the repository is queried only when onCreateView or onViewCreated
     * first needs the number.
     */
    private val phoneNumber by lazy {
        UserSessionRepository.INSTANCE.phoneNumber
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // With no arguments, the three fields keep their defaults (empty strings and false), which
        // gives the non-deals member view.
        arguments?.let {
            qrCodeBitmapData = it.getString("qr_image_bitmap_data", "").orEmpty()
            isFromDealsMemberCode = it.getBoolean("FROM_DEALS_MEMBER_CODE", false)
            storePhoneNumberForDeals = it.getString("MEMBER_DEALS_PHONE_NUMBER", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.bottom_sheet_member_card_ism)

        // The behavior can only be reached once the dialog is shown and its design_bottom_sheet
        // container exists; if that view is not found, nothing is changed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                mBehavior = BottomSheetBehavior.from<View>(bottomSheet)
                setupBottomSheetHeight(bottomSheet)
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the expanded sheet down hides it instead of
                // stopping at the collapsed state.
                mBehavior?.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetMemberCardIsmBinding.inflate(inflater, container, false)
        // The second and fifth arguments are positional. On the deals path the title is
        // member_scan_qr_code_title and the subtitle close_btn_text; otherwise it uses
        // member_code_subtitle and close_member_code_qr_bottom_sheet.
        val uiModel = MemberScanQrCodeUiModel(
            qrCodeBitmapData = qrCodeBitmapData,
            isFromDealsMemberCode,
            title = getString(if (isFromDealsMemberCode) com.dornerel.mcommerce.android.R.string.member_scan_qr_code_title else com.dornerel.mcommerce.android.R.string.member_code_subtitle),
            subtitle = getString(if (isFromDealsMemberCode) com.dornerel.mcommerce.android.R.string.close_btn_text else com.dornerel.mcommerce.android.R.string.close_member_code_qr_bottom_sheet),
            isPhoneNumberAvailable
        )
        binding.scanQrCodeUiModel = uiModel
        return binding.root
    }

    /**
     * Here bottom sheet is taking the activity height always when the behaviour
     * of bottom sheet make skip show expanded,the layout param of height is assign the wrap content.
     * @param bottomSheet param takes the bottom sheet view
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the params back is what applies the WRAP_CONTENT height to the sheet view.
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Evaluated on each access, but the number itself is cached by the lazy delegate; null or ""
     * gives false.
     */
    private val isPhoneNumberAvailable: Boolean
        get() = !phoneNumber.isNullOrEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivClose.setOnClickListener {
                dismiss()
            }
            // Reports the close button as focused to accessibility services as soon as the view is
            // set up.
            ivClose.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // The deals path shows the argument number as passed; otherwise the repository number
            // goes through StringUtils.formatPhoneNumber.
            tvPhoneNumber.text = if (isFromDealsMemberCode) {
                storePhoneNumberForDeals
            } else {
                StringUtils.formatPhoneNumber(phoneNumber)
            }
            // Uses show_qr_during_checkout when there is no repository number, or on the deals
            // path with an empty deals number, and the phone-number variant otherwise. Example:
            // deals flag true, repository number present, deals number "" gives
            // show_qr_during_checkout.
            tvMemberQrCodeSubtitle.text = if (isPhoneNumberAvailable) {
                if (isFromDealsMemberCode && storePhoneNumberForDeals.isEmpty()) {
                    getString(com.dornerel.mcommerce.android.R.string.show_qr_during_checkout)
                } else {
                    getString(com.dornerel.mcommerce.android.R.string.show_qr_during_checkout_phone_number)
                }
            } else {
                getString(com.dornerel.mcommerce.android.R.string.show_qr_during_checkout)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The map is built on every dismiss, but it is handed to trackAction only when
        // isFromDealsMemberCode is false.
        HashMap<DataKeys, Any?>().apply {
            put(DataKeys.ACTION, "member-code-bottomsheet-close")
            if (!isFromDealsMemberCode) {
                AdobeAnalytics.trackAction("member-code-bottomsheet-close", this)
            }
        }
    }
}
