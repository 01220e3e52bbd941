/*
 * Builds, configures and shows bottom snackbars for list and offer flows, returning the snackbar,
 * or null when make returns none. The public factory functions pick a parent view, usually the
 * activity's android.R.id.content, and pass it to CustomSnackbar.make or CustomSnackbarV2.make
 * with a fixed type, icon and margins. Each new snackbar then gets accessibility focus, the
 * caller's callback and show(), in that order. No state is kept between calls.
 */
package com.gg.uma.util

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.android.safeway.andwallet.util.Utils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbarV2

class CustomSnackBarBuildList {
    companion object Factory {
        /**
         * Entry point for the add-to-cart snackbar. The snackbar gets a zero bottom margin only
         * when isFromPDPStickyCTA is true, and is anchored to stickyAddToCartComposeView only when
         * that view is also supplied.
         */
        fun createSnackBar(
            activity: Activity,
            stickyAddToCartComposeView: ComposeView? = null,
            isFromPDPStickyCTA: Boolean? = false,
            contentDescription: SpannableString,
            toastDuration: Int,
            msgClickListener: View.OnClickListener,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>
        ): CustomSnackbar? {
            val parentView = activity.findViewById<View>(android.R.id.content)
            return customSnackbar(
                parentView,
                stickyAddToCartComposeView,
                isFromPDPStickyCTA,
                contentDescription,
                toastDuration,
                activity,
                msgClickListener,
                callback
            )
        }

        /**
         * Same as createSnackBar but on a parent the caller chooses. With no sticky view and the
         * flag left false, it always gets the margin_64 bottom margin and an anchor id of -1.
         */
        fun createSnackBarSimilarProduct(
            parentView: View,
            activity: Activity,
            contentDescription: SpannableString,
            toastDuration: Int,
            msgClickListener: View.OnClickListener,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>
        ): CustomSnackbar? {
            return customSnackbar(
                parentView,
                contentDescription = contentDescription,
                toastDuration = toastDuration,
                activity = activity,
                msgClickListener = msgClickListener,
                callback = callback
            )
        }

        /**
         * Shared builder for both functions above. isFromPDPStickyCTA is nullable, so it is
         * compared with == true and null behaves like false.
         */
        private fun customSnackbar(
            parentView: View,
            stickyAddToCartComposeView: ComposeView? = null,
            isFromPDPStickyCTA: Boolean? = false,
            contentDescription: SpannableString,
            toastDuration: Int,
            activity: Activity,
            msgClickListener: View.OnClickListener,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>
        ): CustomSnackbar? {
            // The bottom margin uses getDimensionPixelSize, which rounds, while the horizontal
            // margin uses getDimensionPixelOffset, which truncates. The second builder is the
            // message followed by the R.string.link text. The empty append adds no characters, so
            // the two are joined with no separator.
            return CustomSnackbar.make(
                parentView = parentView,
                spannableString = SpannableStringBuilder().append(contentDescription),
                type = CustomSnackbar.Type.CHECK,
                duration = toastDuration,
                iconResId = R.drawable.ic_close_without_circle_outline,
                bottomMargin = if (isFromPDPStickyCTA == true) activity.resources.getDimensionPixelSize(
                    R.dimen.margin_0
                ) else activity.resources.getDimensionPixelSize(
                    R.dimen.margin_64
                ),
                horizontalMargin = activity.resources.getDimensionPixelOffset(R.dimen.margin_8),
                // Anchors the snackbar to the sticky add-to-cart view when it is present
                view = if (isFromPDPStickyCTA == true && stickyAddToCartComposeView != null && !Utils.isNull(stickyAddToCartComposeView)) {
                    // Anchoring also needs Utils.isNull to report the view as not null. When any
                    // check fails, -1 is passed in place of a view id.
                    stickyAddToCartComposeView.id
                } else {
                    -1
                },
                clickListener = msgClickListener,
                spannableStringBuilder = SpannableStringBuilder().append(contentDescription).append("")
                    .append(activity.getString(R.string.link)),
            )?.apply {
                // The ?.apply block runs only on a non-null snackbar. 1500 is the focus delay, the
                // parameter named milisecond in createCustomListSnackBar below. The callback is
                // added before show() so it is already registered when the snackbar appears.
                setAccessibilityFocus(1500, shouldUsePlainText = false, announceForAccessibility = true)
                addCallback(callback)
                show()
            }
        }

        /**
         * Variant with up to two optional buttons, each given as a title and a listener. view
         * replaces the content root as the parent when given. The bottom margin is always
         * margin_64, no anchor view is passed, and no link text is appended to the message
         * builder.
         */
        fun createCustomListSnackBar(
            activity: Activity,
            contentDescription: SpannableString,
            toastDuration: Int,
            msgClickListener: View.OnClickListener? = null,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbar>,
            button1Title: String? = null,
            button1ClickListener: View.OnClickListener? = null,
            button2Title: String? = null,
            button2ClickListener: View.OnClickListener? = null,
            view: View? = null,
            accessibilityDelay: Long? = null
        ): CustomSnackbar? {
            return CustomSnackbar.make(
                parentView = view ?: activity.findViewById<View>(android.R.id.content),
                spannableString = SpannableStringBuilder().append(contentDescription),
                type = CustomSnackbar.Type.CHECK,
                duration = toastDuration,
                iconResId = R.drawable.ic_close_without_circle_outline,
                bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.margin_64),
                horizontalMargin = activity.resources.getDimensionPixelOffset(R.dimen.margin_8),
                clickListener = msgClickListener,
                spannableStringBuilder = SpannableStringBuilder().append(contentDescription),
                button1Title = button1Title,
                button2Title = button2Title,
                button1Listener = button1ClickListener,
                button2Listener = button2ClickListener
            )?.apply {
                // A null accessibilityDelay falls back to the same 1500 used by customSnackbar,
                // while passing 0 requests focus with no wait.
                setAccessibilityFocus(
                    milisecond = accessibilityDelay ?: 1500,
                    shouldUsePlainText = false,
                    announceForAccessibility = true
                )
                addCallback(callback)
                show()
            }
        }

        /**
         * Variant built on CustomSnackbarV2 with the INFO type, a close control and a separate
         * action text that has its own listener. Its callback is typed to CustomSnackbarV2, so it
         * cannot be swapped with the callbacks of the other builders.
         */
        fun createSnackBarSns(
            activity: Activity,
            contentDescription: SpannableString,
            actionText: SpannableString,
            toastDuration: Int,
            msgClickListener: View.OnClickListener,
            actionTextClickListener: View.OnClickListener,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>
        ): CustomSnackbarV2? {
            val parentView = activity.findViewById<View>(android.R.id.content)
            return customSnackbarForSns(
                parentView,
                contentDescription,
                actionText,
                toastDuration,
                activity,
                msgClickListener,
                actionTextClickListener,
                callback
            )
        }

        private fun customSnackbarForSns(
            parentView: View,
            contentDescription: SpannableString,
            actionText: SpannableString,
            toastDuration: Int,
            activity: Activity,
            msgClickListener: View.OnClickListener,
            actionTextClickListener: View.OnClickListener,
            callback: BaseTransientBottomBar.BaseCallback<CustomSnackbarV2>
        ): CustomSnackbarV2? {

            // Unlike the CHECK builders, this one takes its close icon from the mcommerce module's
            // resources and uses a bottom margin of margin_16 rather than margin_64.
            return CustomSnackbarV2.make(
                parentView = parentView,
                spannableString = SpannableStringBuilder().append(contentDescription),
                type = CustomSnackbarV2.Type.INFO,
                duration = toastDuration,
                iconResId = com.dornerel.mcommerce.android.R.drawable.icon_close,
                bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.margin_16),
                horizontalMargin = activity.resources.getDimensionPixelOffset(R.dimen.margin_8),
                clickListener = msgClickListener,
                spannableStringBuilder = SpannableStringBuilder().append(contentDescription),
                hasClose = true,
                actionText = actionText,
                actionLink = actionTextClickListener,
            )?.apply {
                // The focus delay is 0 here, so focus is requested without the 1500 wait used by
                // the CHECK snackbars.
                setAccessibilityFocus(0, shouldUsePlainText = false, announceForAccessibility = true)
                addCallback(callback)
                show()
            }
        }
    }
}
