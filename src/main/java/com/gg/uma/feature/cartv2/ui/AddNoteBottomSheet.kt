/*
 * Shows a bottom sheet where the shopper edits a cart note, starting from the "cartAddNotes"
 * argument and showing a live "n/120" counter. Save posts the trimmed text through a single-fire
 * event that observers read via addNoteDismissAction, then closes the sheet. Close only closes it,
 * so observers get nothing. Close and save send analytics only when in-store e-commerce is
 * enabled, in-store delivery is selected, and the view model reports edit mode false. Each time
 * the text or focus changes, the edit field's accessibility delegate is rebuilt with the current
 * text and a remaining count.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.gg.uma.extension.isAdaEnabled
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAddNoteBottomsheetBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.mcommerce.android.util.closeSoftKeyboard

/**
 * The view model may be null. In that case no click analytics are sent and no state tracking call
 * is made, because every use goes through safe calls.
 */
class AddNoteBottomSheet(private val cartViewModelV2: CartViewModelV2? = null) : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = "AddNoteBottomSheet"

        /**
         * No arguments are set here, so the note starts empty unless the caller supplies
         * "cartAddNotes" in the fragment arguments.
         */
        fun getInstance(cartViewModelV2: CartViewModelV2?): AddNoteBottomSheet {
            return AddNoteBottomSheet(cartViewModelV2)
        }
    }

    private lateinit var binding: FragmentAddNoteBottomsheetBinding
    private var notes: String = ""
    /**
     * The mutable event stays private, so only performDismissAction can emit, while callers
     * observe the read-only LiveData.
     */
    private val _bottomSheetDismissAction: SingleLiveEvent<String> = SingleLiveEvent()
    val addNoteDismissAction: LiveData<String> = _bottomSheetDismissAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_note_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A missing argument or a null value falls back to an empty note.
            notes = arguments?.getString("cartAddNotes") ?: ""
            binding.lifecycleOwner = viewLifecycleOwner
            ivClose.setOnClickListener { dismiss() }
            cartv2EdtNotes.setText(notes)
            // The count is set by hand here because the text watcher is registered only later by
            // updateTextCount. For "milk" this shows "4/120"; for an empty note it shows the
            // notes_count string.
            cartv2CountTxt.text = if (notes.isNullOrEmpty().not()) "${notes?.length}/120" else getString(R.string.notes_count)
            // Close sends its analytics before dismissing and never calls performDismissAction, so
            // an edited note is discarded.
            ivClose.setOnClickListener {
                if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected() && cartViewModelV2?.cartV2UiModel?.isEditMode == false) {
                    CartAdobeAnalytics.trackActionCart("shopper-notes|close", hashMapOf<DataKeys, Any>().apply {
                        put(DataKeys.ACTION, "modalClick")
                        put(DataKeys.MODAL_LINK, "shopper-notes|close")
                    })
                }
                dismiss()
            }
            ivClose.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // Save posts the trimmed text before dismissing. For example, "  eggs " reaches
            // observers as "eggs", and postValue delivers it on the main thread afterwards.
            addNoteSave.setOnClickListener {
                if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected() && cartViewModelV2?.cartV2UiModel?.isEditMode == false) {
                    CartAdobeAnalytics.trackActionCart("shopper-notes|save", hashMapOf<DataKeys, Any>().apply {
                        put(DataKeys.ACTION, "modalClick")
                        put(DataKeys.MODAL_LINK, "shopper-notes|save")
                    })
                }
                performDismissAction()
                dismiss()
            }
            formatTextForA11y()
            // State tracking is skipped only when the flag is on, in-store delivery is selected
            // and edit mode is not true. Here a null edit mode counts as not edit mode, unlike in
            // the click handlers.
            if (!(UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected() && cartViewModelV2?.cartV2UiModel?.isEditMode != true)) {
                cartViewModelV2?.cartV2ShopperNotesTrackState()
            }
            // Both listeners are attached after setText, so the initial text fires neither the
            // counter watcher nor any focus handling.
            updateTextCount()
            handleEditTextFocus()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // On show, the sheet container is found by the library's design_bottom_sheet id and forced
        // to the expanded state, so the sheet opens at full height rather than at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun performDismissAction() {
        val input = binding.cartv2EdtNotes.text.toString().trim()
        _bottomSheetDismissAction.postValue(input)
    }

    private fun updateTextCount() {
        binding.cartv2EdtNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter updates on every change, but the accessibility delegate is rebuilt only
            // when the context is still attached and isAdaEnabled is true.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null) {
                    binding.cartv2CountTxt.text =
                        if (text.toString().isNullOrEmpty().not()) "${text.length}/120" else getString(R.string.notes_count)
                    context?.let {
                        if (isAdaEnabled(it)) {
                            formatTextForA11y()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun handleEditTextFocus() {
        binding.apply {
            cartv2EdtNotes.setOnFocusChangeListener { _, hasFocus ->
                val drawable: Drawable? = if (hasFocus) {
                    ContextCompat.getDrawable(cartv2NotesLl.context, R.drawable.bg_rectangle_complementary_one_color_stroke)
                        .also { formatTextForA11y() }
                } else {
                    ContextCompat.getDrawable(cartv2NotesLl.context, R.drawable.bg_rectangle_gray_stroke_white_solid)
                }
                cartv2NotesLl.background = drawable
            }
        }
    }

    fun formatTextForA11y() {
        val editText = binding.cartv2EdtNotes
        val text = editText.text.toString()
        val defaultTextSpoken = getString(R.string.cartv2_title_example) + editText.hint
        // Typed text is spoken with 40 minus its length, so "milk" gives 36. Empty text speaks the
        // example title joined to the hint, with 40.
        val a11yText = if (text.isNotNullOrEmpty()) {
            String.format(getString(R.string.cart_add_notes), text, (40 - text.length))
        } else {
            String.format(getString(R.string.cart_add_notes), defaultTextSpoken, 40)
        }
        // Each call installs a new delegate on the edit field, replacing the previous one, so only
        // the latest text is announced.
        ViewCompat.setAccessibilityDelegate(editText, AddNoteAccessibilityDelegate(a11yText))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The keyboard is closed before the base dismissal, while the fragment's views are still
        // attached.
        closeSoftKeyboard()
        super.onDismiss(dialog)
    }
}
