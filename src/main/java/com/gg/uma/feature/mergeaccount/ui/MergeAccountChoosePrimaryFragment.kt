/*
 * Inflates the choose-primary layout and gives it this fragment, the shared MergeAccountViewModel
 * and itself as click listener, so the layout's bindings read and change the view model's state.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountViewModel
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountChoosePrimaryBinding

/**
 * The merge-account step where the customer picks which account stays the primary one
 * (fragment_merge_account_choose_primary); its taps go to [MergeAccountViewModel].
 */
class MergeAccountChoosePrimaryFragment : Fragment(), OnClick<Any> {

    private var binding: FragmentMergeAccountChoosePrimaryBinding? = null

    /**
     * Scoped to the activity, so every screen that asks the activity's provider for this class
     * gets the same instance and the same selected profile.
     */
    val viewModel: MergeAccountViewModel by lazy {
        ViewModelProvider(requireActivity())[MergeAccountViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentMergeAccountChoosePrimaryBinding.inflate(inflater, container, false)
        b.fragment = this
        b.viewModel = viewModel
        b.listener = this
        b.lifecycleOwner = viewLifecycleOwner
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its view.
        binding = null
        super.onDestroyView()
    }
}
