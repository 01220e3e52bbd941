/*
 * Builds its views in code and lets ConfirmationViewModel decide which of them show. The confirm
 * button sets thankYouShown. The observer then swaps the message and button for the thank-you text
 * and asks the host to refresh its action bar. The state lives in the view model, so the thank-you
 * view stays after a configuration change.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.listener.VaccineListFragmentListener

/**
 * Last step of the vaccine appointment flow: the user confirms the appointment and then sees the
 * thank-you view. Until then, closing the screen leaves the flow.
 */
class ConfirmationFragment : Fragment(), CloseableFragment {

    companion object {
        /**
         * Spacing in dp, converted to pixels in onCreateView.
         */
        private const val PADDING_DP = 16

        @JvmStatic
        fun newInstance(callback: VaccineListFragmentListener?): ConfirmationFragment =
            ConfirmationFragment().apply { callBackListener = callback }
    }

    /**
     * Kept on this instance only; a fragment recreated by the system has none.
     */
    var callBackListener: VaccineListFragmentListener? = null

    lateinit var viewModel: ConfirmationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment: the confirmed state outlives a rotation but not a new instance
        // from newInstance.
        viewModel = ViewModelProvider(this)[ConfirmationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // Converts dp to px, for example 16 dp at density 2.625 gives 42 px; toInt drops any
        // fraction.
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        val message = TextView(context).apply {
            id = R.id.pharmacy_confirmation_message
            text = getString(R.string.pharmacy_confirmation_message)
            setPadding(0, 0, 0, padding)
        }
        val confirm = Button(context).apply {
            id = R.id.pharmacy_confirm_button
            text = getString(R.string.pharmacy_confirm_button)
            setOnClickListener { viewModel.onConfirmClicked() }
        }
        val thankYou = TextView(context).apply {
            id = R.id.pharmacy_thank_you_text
            text = getString(R.string.pharmacy_thank_you_message)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // LiveData delivers its current value on subscribing, so a new view starts in the right
        // state: false shows the message and button, true only the thank-you text. The observer is
        // bound to the view's lifecycle and ends with the view.
        viewModel.thankYouShown.observe(viewLifecycleOwner) { shown ->
            message.visibility = if (shown) View.GONE else View.VISIBLE
            confirm.visibility = if (shown) View.GONE else View.VISIBLE
            thankYou.visibility = if (shown) View.VISIBLE else View.GONE
            // The host's action bar shows a different icon once the thank-you view is up.
            callBackListener?.setActionBarSettings(this, null)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(message)
            addView(confirm)
            addView(thankYou)
        }
    }

    /**
     * A fragment shown again after being hidden gets no new onCreateView, so the action bar is set
     * again here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) callBackListener?.setActionBarSettings(this, null)
    }
}
