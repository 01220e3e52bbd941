package com.gg.uma.feature.guestmode.viewmodel

import android.view.View
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel

/**
 * Model of the sign-in-to-continue screen (fragment_sign_in_to_continue): the cards of what an
 * account adds, listed under the title, and the sign-in button's tap.
 */
class GuestModeViewModel : BaseObservableViewModel(), OnClick<Any> {

    /** The cards the screen lists; the tree names none, so the list is empty. */
    val cards: List<BaseUiModel> = emptyList()

    /** The sign-in button ([TAG_GO_TO_SIGN_IN]) starts the sign-in of the screen it was tapped on. */
    override fun onClick(dataModel: Any?, pos: Int, tag: String?, view: View?) {
        if (tag == TAG_GO_TO_SIGN_IN) {
            (dataModel as? SignInToContinueFragment)?.onSignInClicked()
        }
    }

    companion object {
        const val TAG_GO_TO_SIGN_IN = "GO_TO_SIGN_IN"
    }
}
