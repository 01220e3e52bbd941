/*
 * Shows a bottom sheet whose header, body, button label and legal disclaimer come from
 * AEMSupportPreferences, choosing a home-screen or an in-store variant from the global flag
 * Constants.isToDisplayDivestitureStorePopUpInHome(). onViewCreated reads that flag, fills the
 * binding, wires analytics and dismissal, and then clears the flag, so every getter that reads it
 * has to run before that reset. The flag's value is cached in isHomePopUp and saved with the
 * instance state, so a recreated sheet shows the same variant. Configured link texts in the
 * disclaimer become colored, underlined spans that open a webview dialog, and dismissal notifies
 * MainActivity.
 */
package com.gg.uma.feature.divestiture

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import com.gg.uma.api.util.Utils
import com.gg.uma.common.UMAWebviewDialogFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.BottomSheetDiverstitureLayoutBinding
import com.dornerel.mcommerce.android.model.Links
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class DivestitureBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG = "DivestitureBottomSheetFragment"

        /**
         * Sets no arguments, so the tracking keys read in onViewCreated are null unless the caller
         * attaches a Bundle.
         */
        fun getInstance(): DivestitureBottomSheetFragment {
            return DivestitureBottomSheetFragment()
        }
    }

    private val appContext: Context by lazy {
        Settings.GetSingltone().appContext
    }

    /**
     * Because this is initialized at construction, it resolves the lazy appContext as soon as the
     * fragment is created.
     */
    val aemSupportPreferences: AEMSupportPreferences =
        AEMSupportPreferences.getInstance(appContext)

    lateinit var binding: BottomSheetDiverstitureLayoutBinding

    /**
     * Holds the flag as read at view creation, because the global flag is set to false before
     * onViewCreated returns; this cached value is what gets saved.
     */
    private var isHomePopUp = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_HOME_POPUP", isHomePopUp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = BottomSheetDiverstitureLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a saved true is restored. For example, a home popup that is recreated saved true,
        // so the global flag, already cleared, is set again before the getters below read it.
        if (savedInstanceState?.getBoolean("IS_HOME_POPUP") == true) Constants.setToDisplayDivestitureStorePopUpInHome(true)
        isHomePopUp = Constants.isToDisplayDivestitureStorePopUpInHome()
        binding.apply {
            dialogHeaderStr = getDialogHeader() ?: ""

            dialogBodyStr = getDialogBody() ?: ""

            val buttonLabel : String ? = getDialogButtonLabel()
            this.buttonLabel = buttonLabel ?: ""

            setSpannableLegalDisclaimerLabel()

            // The in-store variant offers a go-back link, and the home variant hides it.
            goBackLinkTextView.visibility = if (Constants.isToDisplayDivestitureStorePopUpInHome()) View.GONE else View.VISIBLE

            goBackLinkTextView.setOnClickListener {
                val dataMap = HashMap<DataKeys, String>()
                dataMap[DataKeys.NAV] = "cta:"
                Utils.trackStateForDivestureStore(AnalyticsScreen.DIVESTURE_POPUP_GO_BACK, dataMap)
                this@DivestitureBottomSheetFragment.dismiss()
            }

            // The click is tracked only when the caller supplied the argument, and the sheet is
            // dismissed either way.
            continueCAndSButton.setOnClickListener {
                arguments?.getString("TRACK_ACTION_MODAL_VIEW_CLICK")?.let { it1 ->
                    Utils.trackActionForDivestureStore(
                        "modalClick",
                        it1
                    )
                }
                this@DivestitureBottomSheetFragment.dismiss()
            }

            // Records a modal view each time the view is created, including after recreation.
            arguments?.getString("TRACK_ACTION_MODAL_VIEW_LINK")?.let {
                Utils.trackActionForDivestureStore(
                    "modalView",
                    it
                )
            }

            // Reset after all flag-dependent reads above; unless it is set again, the next sheet
            // shows the in-store variant.
            Constants.setToDisplayDivestitureStorePopUpInHome(false)

        }
    }

    /**
     * Home variant uses homeScreenPopupCta and in-store uses popupCta; a null ctaUpdates yields
     * null, which the caller turns into an empty label.
     */
    private fun getDialogButtonLabel(): String? {
        return if (Constants.isToDisplayDivestitureStorePopUpInHome()) aemSupportPreferences.ctaUpdates?.homeScreenPopupCta else aemSupportPreferences.ctaUpdates?.popupCta
    }

    /**
     * Home plus the 1P check reads homePagePopup1PNonRedirect, home alone reads homePagePopup, and
     * otherwise inStoreModal; the body, disclaimer and links getters below follow the same choice.
     */
    private fun getDialogHeader(): String? {
        return if (Constants.isToDisplayDivestitureStorePopUpInHome()) {
            if (Util.isDiverstureStoreEnabledFor1P())
                aemSupportPreferences.homePagePopup1PNonRedirect?.header
            else
                aemSupportPreferences.homePagePopup?.header
        } else
            aemSupportPreferences.inStoreModal?.header

    }

    private fun getDialogBody(): String? {
        return if (Constants.isToDisplayDivestitureStorePopUpInHome()) {
            if (Util.isDiverstureStoreEnabledFor1P())
                aemSupportPreferences.homePagePopup1PNonRedirect?.body
            else
                aemSupportPreferences.homePagePopup?.body
        } else
            aemSupportPreferences.inStoreModal?.body

    }

    private fun legalDisclaimerLabel(): String? {
        return if (Constants.isToDisplayDivestitureStorePopUpInHome()) {
            if (Util.isDiverstureStoreEnabledFor1P())
                aemSupportPreferences.homePagePopup1PNonRedirect?.legalDisclaimer
            else
                aemSupportPreferences.homePagePopup?.legalDisclaimer
        } else
            aemSupportPreferences.inStoreModal?.legalDisclaimer
    }

    /**
     * The in-store variant returns an empty list, so its disclaimer never gets clickable spans.
     */
    private fun legalDisclaimersLinks(): List<Links>? {
        return if (Constants.isToDisplayDivestitureStorePopUpInHome()) {
            if (Util.isDiverstureStoreEnabledFor1P())
                aemSupportPreferences.homePagePopup1PNonRedirect?.links
            else
                aemSupportPreferences.homePagePopup?.links
        } else
            listOf()
    }

    private fun setSpannableLegalDisclaimerLabel() {
        binding.apply {
            // Html.fromHtml strips the markup first, so link texts are matched against the text
            // the user actually sees.
            val spannableText = SpannableString(Html.fromHtml(legalDisclaimerLabel() ?: ""))
            // Make each configured link text inside the disclaimer tappable
            legalDisclaimersLinks()?.forEach {
                it.text?.let { cnsDivestText ->
                    val cnsDivestUrl = it.url
                    // The contains check guarantees indexOf below is not -1. Only the first
                    // occurrence is styled: in "See Terms, Terms" with link text "Terms", the span
                    // covers 4 to 9.
                    if (cnsDivestText.isNotNullOrEmpty() && cnsDivestUrl.isNotNullOrEmpty() && spannableText.contains(
                            cnsDivestText
                        )
                    ) {
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(p0: View) {
                                // The webview title is fixed and does not come from the link's
                                // text.
                                onLegalDisclaimersLinksClick(
                                    "Terms & Policies",
                                    cnsDivestUrl ?: ""
                                )
                            }

                            // Not calling super keeps the default link color from overriding the
                            // ForegroundColorSpan, while the underline is still set.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = true
                            }
                        }
                        spannableText.setSpan(
                            ForegroundColorSpan(
                                appContext.getColor(
                                    com.obdaria.menu.R.color.uma_primary_1
                                )
                            ),
                            spannableText.indexOf(cnsDivestText),
                            spannableText.indexOf(cnsDivestText) + cnsDivestText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableText.setSpan(
                            clickableSpan,
                            spannableText.indexOf(cnsDivestText),
                            spannableText.indexOf(cnsDivestText) + cnsDivestText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
            }
            // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
            binding.legalDisclaimerTv.movementMethod = LinkMovementMethod.getInstance()
            // An empty result, either from a missing disclaimer or from one that is empty after
            // HTML stripping, falls back to a string resource.
            binding.legalDisclaimerTv.text =
                if (spannableText.isEmpty()) getString(com.dornerel.mcommerce.android.R.string.legal_disclaimer_optional) else spannableText
        }
    }

    private fun onLegalDisclaimersLinksClick(title: String, url: String) {
        val webviewData = WebviewData(url=url, title = title)
        // Shown with the child fragment manager, so the webview dialog belongs to this sheet's
        // fragment rather than to the activity.
        UMAWebviewDialogFragment.newInstance(data = webviewData, isFromCNS = false).show(
            childFragmentManager, UMAWebviewDialogFragment.TAG
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the activity update its own state whenever the sheet closes, whether through the
        // buttons, a swipe or the back key.
        val activity = requireActivity() as MainActivity
        activity.dismissDivestitureStoreBottomSheet()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_mto_pdp_limit_info_bottom_sheet)
        // On show, the sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
        // instead of stopping at the peek height.
        dialog.setOnShowListener {
            (it as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                ?.let { sheet ->
                    val bsBehavior = BottomSheetBehavior.from(sheet)
                    bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    bsBehavior.skipCollapsed = true
                }
        }
        return dialog
    }
}
