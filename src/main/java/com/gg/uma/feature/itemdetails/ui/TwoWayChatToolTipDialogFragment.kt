/*
 * Shows a full-width tooltip dialog with an animation, a privacy notice containing one clickable
 * link, and a Done button. onCreateDialog and onCreateView set up the window, onStart sizes it,
 * and onViewCreated wires the animation progress into the binding, builds the link span and sets
 * the Done action. Every dismissal reaches onDismiss, which notifies the optional listener; Done
 * also opens the orders tab of YourOrderActivity.
 */
package com.gg.uma.feature.itemdetails.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.DialogFragment

import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.yourorder.model.ToolTipVideoListener
import com.gg.uma.feature.yourorder.ui.YourOrderActivity
import com.gg.uma.feature.yourorder.ui.YourOrderActivity.Companion.ORDERS_INDEX
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutTwoWayChatToolTipVideoBinding
import com.dornerel.mcommerce.android.util.IntentsConstants
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck

class TwoWayChatToolTipDialogFragment : DialogFragment(), DeeplinkProtocol {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutTwoWayChatToolTipVideoBinding
    var toolTipVideoListener: ToolTipVideoListener? = null

    override fun getPushSection(): String = "magicalPush"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LayoutTwoWayChatToolTipVideoBinding.inflate(inflater, container,
            false)
            .let { bind ->
                dialog?.apply {
                    window?.let { dialogWindow ->
                        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // requestFeature only takes effect before the dialog's content is set, so
                        // it runs here rather than later in the lifecycle.
                        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE)
                        WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
                        // Back press and outside touches are disabled only when the dialog has a
                        // window.
                        setCancelable(false)
                    }
                }
                // The progress starts at zero so the layout has a value before the first animation
                // frame.
                bind.progress = 0
                binding = bind
                return bind.root
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTitle(" ")
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the width fills the screen and the
        // height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initiateAccessibilityForTooltipAnimation()
        // The animated value is a fraction from 0 to 1, scaled to a percentage; 0.375 becomes 37.
        binding.lottieAnimationTooltipVideo.addAnimatorUpdateListener{ valueAnimator ->
            binding.progress = ((valueAnimator.animatedValue as Float) * 100).toInt()
        }
        binding.buttonDone.setOnClickListener {
            // Dismissing first fires onDismiss and the listener; contextWithNullCheck then runs
            // the launch only if a context is still available.
            dismiss()
            contextWithNullCheck {
                it.startActivity(Intent(it, YourOrderActivity::class.java)
                    .apply {
                        putExtra(IntentsConstants.SELECTED_TAB_INDEX, ORDERS_INDEX)
                        putExtra(IntentsConstants.IS_FROM_PUSH_TAG_CLICK, true)
                    })
            }
        }

        val textViewPrivacyNotice = binding.textViewPrivacyNotice
        textViewPrivacyNotice.text = textViewPrivacyNotice.context.getString(R.string.chat_privacy_policy_text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = view.context.getString(R.string.chat_privacy_policy_url)
                val builder =  CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(view.context, url.toUri())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                contextWithNullCheck {
                    // Draws the link in the link colour without an underline whenever a context is
                    // available.
                    ds.color = it.getColor(R.color.link_blue)
                    ds.isUnderlineText = false
                }
            }
        }

        val linkText = textViewPrivacyNotice.context.getString(R.string.chat_privacy_policy_url_text_tool_tip)
        val spannableString = SpannableString(textViewPrivacyNotice.text)
        // The span covers the first occurrence of the link text; for "Read our Privacy Policy"
        // with link text "Privacy Policy", start is 9 and end is 23.
        val startIndex = textViewPrivacyNotice.text.indexOf(linkText)
        val endIndex = startIndex + linkText.length

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textViewPrivacyNotice.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        textViewPrivacyNotice.movementMethod = LinkMovementMethod.getInstance()
    }

    // Moves accessibility focus to the animation when accessibility services are on
    private fun initiateAccessibilityForTooltipAnimation() {
        contextWithNullCheck {
            if (Utils.isAccessibilityEnabled(it)) {
                with(binding.lottieAnimationTooltipVideo) {
                    // Posting defers focus until the view is attached and laid out, so the
                    // accessibility focus action lands on a visible view.
                    post {
                        requestFocus()
                        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Notified on every dismissal, whether from Done or any other path.
        toolTipVideoListener?.onToolTipVideoUserActionCompleted()
    }

}
