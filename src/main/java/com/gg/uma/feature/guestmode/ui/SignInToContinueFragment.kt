package com.gg.uma.feature.guestmode.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.mcommerce.android.databinding.FragmentSignInToContinueBinding
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.guestmode.util.GuestModeUtilities

/**
 * Shown to a guest who opens a part of the program that needs an account; its button starts the
 * sign-in.
 */
class SignInToContinueFragment : BaseFragment(0) {

    companion object {
        const val ARG_IS_FROM_PHARMACY = "isFromPharmacy"

        @JvmStatic
        fun newInstance(isFromPharmacy: Boolean): SignInToContinueFragment =
            SignInToContinueFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_IS_FROM_PHARMACY, isFromPharmacy) }
            }
    }

    private var binding: FragmentSignInToContinueBinding? = null

    val isFromPharmacy: Boolean
        get() = arguments?.getBoolean(ARG_IS_FROM_PHARMACY) ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentSignInToContinueBinding.inflate(inflater, container, false)
        fragmentBinding.setFragement(this)
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.signinBtn?.setOnClickListener { onSignInClicked() }
    }

    /** Starts the sign-in flow of the host activity. */
    fun onSignInClicked() {
        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("sign-in")
        (activity as? MainActivity)?.onClickOfSignInSignOut(null)
    }

    /** Brings the bottom navigation back when this screen is re-selected from it. */
    fun resetBottomNav() {
        (activity as? MainActivity)?.showBottomNavigationBar(true)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
