/*
 * Inflates the store list layout through data binding and asks the callback listener to apply
 * action-bar settings for this fragment. Instances come from newInstance, which attaches the
 * optional listener before the fragment is shown.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyStoreListFragmentBinding
import com.dornerel.pharmacy.listener.VaccineListFragmentListener
import kotlin.jvm.JvmStatic

class   StoreListFragment : PharmacyBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for options-menu callbacks so the fragment can contribute menu items.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: PharmacyStoreListFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.pharmacy_store_list_fragment,
                container,
                false
            )

            // The ?. call skips this when no listener was attached, and a null menu is passed
            // here.
            callBackListener?.setActionBarSettings(this, null)
        return binding.root
    }


    companion object {
        /**
         * Use this factory method to create a new instance of the store list fragment
         *
         * @return A new instance of fragment StoreListFragment.
         */

        @JvmStatic
        fun newInstance(callback: VaccineListFragmentListener?): StoreListFragment {
            return StoreListFragment().apply {
                // A null callback leaves callBackListener at whatever value the base class gives
                // it.
                if (callback != null) {
                    callBackListener = callback
                }
            }
        }
    }
}
