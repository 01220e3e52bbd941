/*
 * Shows a bottom sheet that collects a birthday date, sends it through
 * MemberForYouViewModel.updateUserDOBApi and reports when it closes. onCreateDialog builds the
 * dialog, binds the layout with this fragment as its click listener, focuses the date field and
 * opens the sheet fully expanded at full height. Tapping confirm hides the button, shows progress
 * and calls the API. observeApiSuccess then either shows a success snackbar and dismisses, or
 * opens an error dialog whose button brings back the confirm button and the keyboard. Every
 * dismissal fires birthdayDetailsDismissAction, which MemberFragment uses to reload its current
 * page.
 */
package com.gg.uma.feature.member.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.DateEditText
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.AddBirthdayCardLayoutBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import java.util.HashMap

class ProvideBirthdayDateFragment : BottomSheetDialogFragment() {

    private lateinit var binding: AddBirthdayCardLayoutBinding
    companion object {
        fun getInstance(): ProvideBirthdayDateFragment = ProvideBirthdayDateFragment()
    }

    private lateinit var memberViewModel: MemberViewModel
    /**
     * Scoped to this sheet rather than the host, so its API state lives only as long as the sheet.
     */
    private val memberForYouViewModel by lazy { ViewModelProvider(this, MemberViewModelFactory(requireContext())).get(MemberForYouViewModel::class.java) }

    /**
     * Fired with Unit; observers only need to know the sheet closed.
     */
    private val _birthdayDetailsDismissAction = SingleLiveEvent<Any?>()
    val birthdayDetailsDismissAction: LiveData<Any?> = _birthdayDetailsDismissAction
    private lateinit var bottomSheetDialog: BottomSheetDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
        // memberViewModel is set only when a context is present; onCreateDialog binds it
        // afterwards.
        context?.let { memberViewModel = ViewModelProvider(this, MemberViewModelFactory(requireContext())).get(MemberViewModel::class.java) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog =  super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The second call replaces the whole mode, so the flags that hold are resize plus
        // STATE_VISIBLE, which opens the keyboard with the sheet.
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Inflated with no parent because the dialog, not a container, hosts the root.
        binding = DataBindingUtil.inflate<AddBirthdayCardLayoutBinding>(layoutInflater, R.layout.add_birthday_card_layout, null, false)
        bottomSheetDialog.setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewmodel = memberViewModel
        // The layout's click bindings call onClick on this fragment.
        binding.listener = this

        binding.textInputLayout.setInputType(InputType.TYPE_CLASS_DATETIME)
        binding.textInputLayout.setBirthdayDateEditText()
        binding.textInputLayout.requestFocus()

        // The back key pressed inside the date field closes the sheet.
        binding.textInputLayout.backPressListener = object : DateEditText.OnBackPressListener {
            override fun onBackKeyPressed() {
                dismiss()
            }
        }
        // When shown, the sheet container is stretched to full height and expanded. skipCollapsed
        // makes a downward drag hide it instead of stopping at peek height.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            bottomSheetDialog?.findViewById<FrameLayout>(com.obrelia.sdk.R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Registered once for each dialog creation, with this fragment as owner.
        observeApiSuccess()
        return bottomSheetDialog
    }

    fun onClick(view: View) {
        // The two id checks are independent ifs; the close id comes from another module's R class.
        if (view.id == com.dornerel.fulfillment.R.id.btn_close) {
            dismiss()
        }
        if (view.id == R.id.btnConfirm) {
            // Offline, only the network error is shown; the button stays visible and no request is
            // sent.
            if(NetworkUtil.isNetworkAvailable(requireContext())) {
                binding.umaProgressDialog.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.INVISIBLE
                showSoftKeyboard(binding.textInputLayout, false)
                // The typed text goes through DateConversionUtils.getBirthdayDate before it is
                // sent.
                memberForYouViewModel.updateUserDOBApi(DateConversionUtils.getBirthdayDate(binding.textInputLayout.editTextView.text.toString()))
            }else{
                Utils.showNetworkNotAvailableError()
            }

        }
    }

    private fun performDismissAction() {
        _birthdayDetailsDismissAction.call()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Fires on any dismissal, whether from the close button, the back key, a successful save
        // or the dialog closing itself.
        performDismissAction()
        super.onDismiss(dialog)
    }
    private fun setupFullHeight(bottomSheet: View) {
        // MATCH_PARENT lets the expanded sheet fill the screen height.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
    /*
    * on Success api response ,close dialog and show toast message
    * On failure show alert dialog
    * */
    private fun observeApiSuccess(){
        memberForYouViewModel.isBirthdayApiSuccess().observe(this, {
            // Progress is hidden in both outcomes. On success the confirm button stays invisible
            // because the sheet closes; on failure the error dialog's button restores it.
            binding.umaProgressDialog.visibility = View.GONE
            // If the data is not a DataWrapper the status is null, which takes the error path with
            // an empty code.
            val status = (it.data as? DataWrapper)?.status
            if(status == DataWrapper.STATUS.SUCCESS)  {
                AdobeAnalytics.trackAction("for-U:birthday-banner:successful", HashMap())
                displayBirthdayToastMessage()
                dismiss()
            }
            else showApiErrorAlertDialog((it?.data as? DataWrapper)?.errorCode ?: "")
        })
    }

    private fun showSoftKeyboard(view: View, showKeyboard: Boolean) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (showKeyboard) {
            inputMethodManager.showSoftInput(view, 1)
        } else inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    private fun displayBirthdayToastMessage() {
        CustomSnackbar.make(
            parentView = requireActivity().findViewById<View>(android.R.id.content),
            spannableString = SpannableStringBuilder().append(getString(R.string.birthday_toast_message)),
            type = CustomSnackbar.Type.CHECK,
            bottomMargin = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            iconResId = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline
        )?.show()
    }
    private fun showApiErrorAlertDialog(errorCode: String) {
        // Example: errorCode "E1" gives the technical text, then a new line and "(" + fp_code + "
        // E1)". An empty code adds nothing.
        val alertMessage: String = getString(R.string.sub_txt_technical_difficulties) + if (errorCode.isEmpty()) "" else ("\n(" + getString(R.string.fp_code) + " " + errorCode) + ")"
        Utils.showMessageDialog(
            getString(R.string.txt_technical_difficulties),
            alertMessage, DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ ->
                dialog.dismiss()
                // After the error dialog closes, the confirm button returns and the keyboard
                // reopens on the date field for another try.
                binding.btnConfirm.visibility = View.VISIBLE
                showSoftKeyboard(binding.textInputLayout.editTextView, true)
            }, null, null, Gravity.CENTER
        )
    }
}
