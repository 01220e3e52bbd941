package com.dornerel.mcommerce.android.ui

/** The Box Tops for Education pop-up shown over the current screen; back closes it. */
class BoxTopPopUpFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
