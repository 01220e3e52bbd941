package com.gg.uma.base.deeplink

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.navigateSafely

/**
 * A screen that a deep link can reach. Its push section names the push-notification section the
 * screen belongs to; [navigationTo] moves on to the destination the link asks for.
 */
interface DeeplinkProtocol {

    fun getPushSection(): String?

    fun navigationTo(currentFragment: Fragment, resId: Int, bundle: Bundle?) {
        currentFragment.navigateSafely(resId, bundle)
    }
}
