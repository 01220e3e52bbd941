package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornerel.pharmacy.databinding.StoreLocatorFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener

/**
 * The vaccine locations step of the vaccine appointment flow. The host titles its action bar by
 * this screen whenever it is shown.
 */
class StoreLocatorFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(callback: VaccineListFragmentListener?): StoreLocatorFragment =
            StoreLocatorFragment().apply { callBackListener = callback }
    }

    /**
     * Kept on this instance only; a fragment recreated by the system has none.
     */
    var callBackListener: VaccineListFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StoreLocatorFragmentBinding.inflate(inflater, container, false)
        callBackListener?.setActionBarSettings(this, null)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) callBackListener?.setActionBarSettings(this, null)
    }
}
