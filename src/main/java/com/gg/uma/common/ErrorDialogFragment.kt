/*
 * Builds the error dialog's view from the ErrorDialogInfo in its arguments. Text and visibility
 * come from that info, so when no info was passed the texts stay empty and both buttons are
 * hidden.
 */
package com.gg.uma.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gg.uma.common.model.ErrorDialogInfo
import com.dornerel.mcommerce.android.databinding.LayoutErrorDialogBinding

/**
 * The navigation graphs' errorDialog destination: shows the title, message and buttons of the
 * [ErrorDialogInfo] its caller passes under [ARG_ERROR_DIALOG_INFO]; either button closes it.
 */
class ErrorDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val info: ErrorDialogInfo? = arguments?.getParcelable(ARG_ERROR_DIALOG_INFO)
        val binding = LayoutErrorDialogBinding.inflate(inflater, container, false)
        binding.tvTitle.text = info?.title
        binding.tvMessage.text = info?.message
        binding.btnPositive.text = info?.positiveButtonText
        binding.btnNegative.text = info?.negativeButtonText
        // A button shows only when its flag is exactly true, so a null info or flag hides it.
        binding.btnPositive.visibility = if (info?.showPositiveButton == true) View.VISIBLE else View.GONE
        binding.btnNegative.visibility = if (info?.showNegativeButton == true) View.VISIBLE else View.GONE
        // Both buttons only dismiss and send nothing back to the caller.
        binding.btnPositive.setOnClickListener { dismiss() }
        binding.btnNegative.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        /**
         * The caller must put the parcelable ErrorDialogInfo under this exact key.
         */
        const val ARG_ERROR_DIALOG_INFO = "ErrorDialogInfo"
    }
}
