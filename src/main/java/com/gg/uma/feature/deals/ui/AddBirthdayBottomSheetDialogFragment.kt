/*
 * Bottom sheet that collects a birthday, driven by MemberViewModel. Each text change is
 * re-validated through checkDealsBdayValidDate. The view model's updateDobApiCallEvent triggers
 * saveBirthday, its dismissLiveEvent closes the sheet, and its own sendCallbackToCallingFragment
 * is forwarded to this fragment's event. saveBirthday validates again, checks the network, sends
 * the date through ProfileRepository, stores it in UserPreferences and fires the matching events.
 * The binding exists from onCreateDialog until onDestroyView.
 */
package com.gg.uma.feature.deals.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DealsAddBirthdayCardLayoutBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The sheet that asks a user without a stored birthday for it (deals screen, account screen).
 * The typed "MM / dd" is checked by [MemberViewModel] (its confirm button is enabled only for a
 * real date); confirm saves it through the profile service. The caller observes:
 * [sendCallbackToCallingFragment] (the user put it off with "I'll do it later"),
 * [sendApiSuccessCallback] (the birthday was saved) and [showSorryWeMissedYouCallback] (the saved
 * birthday falls in the current month, whose birthday treat was already given out).
 */
class AddBirthdayBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Nullable because it is cleared in onDestroyView. The save coroutine reaches it only through
     * safe calls, since it may finish after the view is gone.
     */
    private var binding: DealsAddBirthdayCardLayoutBinding? = null
    private lateinit var memberViewModel: MemberViewModel

    /**
     * These three are fired with call() and no payload, so observers only learn that the event
     * happened.
     */
    val sendCallbackToCallingFragment = SingleLiveEvent<Any>()
    val sendApiSuccessCallback = SingleLiveEvent<Any>()
    val showSorryWeMissedYouCallback = SingleLiveEvent<Any>()

    /** The screen that opened the sheet (FROM_DEALS, FROM_ACCOUNT). */
    val from: String?
        get() = arguments?.getString(ARG_FROM)

    companion object {
        const val TAG = "AddBirthdayBottomSheetDialogFragment"
        private const val ARG_FROM = "FROM"

        // The caller name is kept in the fragment arguments, so it survives the fragment being
        // recreated.
        fun getInstance(from: String): AddBirthdayBottomSheetDialogFragment =
            AddBirthdayBottomSheetDialogFragment().apply { arguments = bundleOf(ARG_FROM to from) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
        // Scoped to this fragment, so the view model's state lasts as long as the sheet.
        memberViewModel = ViewModelProvider(this, MemberViewModelFactory(requireContext()))[MemberViewModel::class.java]
        // Both buttons are made visible here, before onCreateDialog binds the layout to the view
        // model.
        memberViewModel.iWillDoLaterCtaVisibility = true
        memberViewModel.confirmCtaVisibility = true
        // Observed with the fragment as owner from onCreate, so these work without depending on a
        // fragment view.
        memberViewModel.dismissLiveEvent.observe(this) { dismiss() }
        // The caller is told first, then the sheet closes.
        memberViewModel.sendCallbackToCallingFragment.observe(this) {
            sendCallbackToCallingFragment.call()
            dismiss()
        }
        // The view model requests the save, but the typed text lives in the binding, so the save
        // runs here.
        memberViewModel.updateDobApiCallEvent.observe(this) { saveBirthday() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Resizes the window for the keyboard, so the field and the confirm button stay in view.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val sheetBinding = DealsAddBirthdayCardLayoutBinding.inflate(layoutInflater)
        binding = sheetBinding
        dialog.setContentView(sheetBinding.root)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        sheetBinding.lifecycleOwner = this
        sheetBinding.viewmodel = memberViewModel
        sheetBinding.listener = this
        sheetBinding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each change re-checks the whole text, and a null Editable is checked as an empty
                // string.
                memberViewModel.checkDealsBdayValidDate(s?.toString().orEmpty())
            }
        })
        // On show, the sheet is fully expanded, and skipCollapsed makes a drag down hide it
        // instead of stopping at the collapsed height.
        dialog.setOnShowListener {
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /** Sends the typed birthday; only a valid date reaches here (the confirm button is off otherwise). */
    private fun saveBirthday() {
        val typed = binding?.inputEditText?.text?.toString().orEmpty()
        // A failed re-check only refreshes the view model's validation state, and nothing is sent.
        if (!DateConversionUtils.getDealsBdayValidatedDate(typed)) {
            memberViewModel.checkDealsBdayValidDate(typed)
            return
        }
        // Without a network only the error is shown, and the confirm button stays enabled.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            Utils.showNetworkNotAvailableError()
            return
        }
        val birthday = DateConversionUtils.getBirthdayDate(typed)
        // Disabled so the date cannot be sent twice while the call runs. It is re-enabled when the
        // call returns, whatever the result.
        binding?.btnConfirm?.isEnabled = false
        // Launched in lifecycleScope, so the call is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            val result = ProfileRepository().updateUserDOBApi(birthday, false)
            binding?.btnConfirm?.isEnabled = true
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                // The birthday is stored locally only after the service accepts it.
                UserPreferences(requireContext()).dateOfBirth = birthday
                sendApiSuccessCallback.call()
                // isInCurrentMonth compares the number before "/" with Calendar.MONTH + 1, because
                // that field counts from 0. A birthday "03/14" saved in March gives 3 == 2 + 1, so
                // the sorry event fires instead of the snackbar.
                if (isInCurrentMonth(birthday)) {
                    showSorryWeMissedYouCallback.call()
                } else {
                    showSavedMessage()
                }
                // The sheet closes only on success. After an error it stays open, so the user can
                // try again.
                dismiss()
            } else {
                showErrorDialog(result.errorCode.orEmpty())
            }
        }
    }

    /** "MM/dd" in the current month. */
    private fun isInCurrentMonth(birthday: String): Boolean =
        birthday.substringBefore("/").toIntOrNull() == Calendar.getInstance().get(Calendar.MONTH) + 1

    private fun showSavedMessage() {
        // Shown on the activity's content view, so the message outlives the dismissed sheet. show
        // is a safe call because make may return null.
        CustomSnackbar.make(
            requireActivity().findViewById<View>(android.R.id.content),
            SpannableStringBuilder().append(getString(R.string.birthday_toast_message))
        )?.show()
    }

    private fun showErrorDialog(errorCode: String) {
        // An empty code leaves only the general text. Otherwise a new line with "(", the code
        // label, the code and ")" is appended.
        val message = getString(R.string.sub_txt_technical_difficulties) +
            if (errorCode.isEmpty()) "" else "\n(" + getString(R.string.fp_code) + " " + errorCode + ")"
        Utils.showMessageDialog(
            getString(R.string.txt_technical_difficulties), message,
            DialogButton(getString(R.string.dismiss_placeholder)) { dialog, _ -> dialog.dismiss() },
            null, null, Gravity.CENTER
        )
    }

    override fun onDestroyView() {
        // Cleared before super, so later callbacks find a null binding and skip their view
        // updates.
        binding = null
        super.onDestroyView()
    }
}
