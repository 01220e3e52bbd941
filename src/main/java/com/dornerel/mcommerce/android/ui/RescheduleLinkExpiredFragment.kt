package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dornerel.mcommerce.android.R

/**
 * Told when the user opens a link to reschedule an order that can't be moved any more (the link
 * expired); OK goes back to the previous screen.
 */
class RescheduleLinkExpiredFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                id = ID_MESSAGE
                gravity = Gravity.CENTER
                text = getString(R.string.reschedule_link_expired_message)
            })
            addView(Button(context).apply {
                id = ID_OK
                text = getString(R.string.ok)
                setOnClickListener { parentFragmentManager.popBackStack() }
            })
        }
    }

    companion object {
        val ID_MESSAGE = View.generateViewId()
        val ID_OK = View.generateViewId()

        @JvmStatic
        fun newInstance() = RescheduleLinkExpiredFragment()
    }
}
