/*
 * Maps custom layout attributes onto views for data binding: each static method in the companion
 * is registered under its attribute names and called with the bound view and value. Colour and
 * drawable values arrive as resource ids and are resolved against the view's own context; the
 * toolbar and next-button colour setters fall back to the chat primary colour when that fails.
 */
package com.dornerel.chat.util

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.chat.R
import com.dornerel.chat.adapter.MessageAdapter
import com.dornerel.chat.model.ChatMessage
import com.dornerel.coreui.customviews.FormEditText

@Suppress("unused")
class CustomBindingAdapters {

    companion object {
        @BindingAdapter("app:adapter", "app:data")
        @JvmStatic
        fun bind(recyclerView: RecyclerView, adapter: MessageAdapter, data: ArrayList<ChatMessage>) {
            // Both attributes are required by default, so each rebinding attaches the adapter
            // again and hands it the whole list.
            recyclerView.adapter = adapter
            adapter.updateData(data)
        }

        @BindingAdapter("toolbar:backgroundColor")
        @JvmStatic
        fun setToolbarBackgroundColor(toolbar: Toolbar, colorRes: Int) {
            // An id that is not a colour resource makes getColor throw, and the catch paints the
            // primary colour instead of failing the bind.
            try {
                toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.context, colorRes))
            }catch (e: Exception) {
                toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.context, R.color.com_dornerel_chat_colorPrimary))
            }
        }

        @BindingAdapter("form_edittext:onSubmit")
        @JvmStatic
        fun bind(formEditText: FormEditText, block: View.OnClickListener) {
            formEditText.setOnBtnClickListener(block)
        }
        @BindingAdapter("form_edittext:nextButtonIcon")
        @JvmStatic
        fun setNextButtonIcon(formEditText: FormEditText, drawableId: Int) {
            // A null drawable leaves the current icon unchanged rather than clearing it.
            ContextCompat.getDrawable(formEditText.context, drawableId)?.let {
                formEditText.setNextButtonIcon(it)
            }
        }

        @BindingAdapter("form_edittext:nextButtonColor")
        @JvmStatic
        fun setNextButtonColor(formEditText: FormEditText, colorId: Int) {
            // Same fallback as the toolbar: any failure while resolving colorId gives the next
            // button the primary colour.
            try {
                colorId.let {
                    val color = ContextCompat.getColor(formEditText.context,it)
                    formEditText.btnNextView.setBackgroundColor(color)
                }
            }catch (e: Exception) {
                formEditText.btnNextView.setBackgroundColor(ContextCompat.getColor(formEditText.context, R.color.com_dornerel_chat_colorPrimary))
            }
        }

        @BindingAdapter("form_edittext:nextButtonIconContentDescription")
        @JvmStatic
        fun setNextButtonIconContentDescription(formEditText: FormEditText, text: String) {
            formEditText.btnNextView.contentDescription=text
        }

        @BindingAdapter("frame:layout_gravity")
        @JvmStatic
        fun setCardViewLayoutGravity(frameLayout: FrameLayout, layoutGravity: Int) {
            // The cast throws unless the layout params are FrameLayout.LayoutParams; assigning
            // them back makes the new gravity take effect.
            val params = frameLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity = layoutGravity
            frameLayout.layoutParams = params
        }

        @BindingAdapter("card_view:cardBackgroundColor")
        @JvmStatic
        fun setCardViewBackgroundColor(cardView: CardView, colorId: Int)  {
            // No fallback here, so an invalid colour id throws from the binding.
            cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, colorId))
        }

        /**
         * Simple adapter to bind visibility to a boolean. The default implementation
         * in Android data binding expects an int representing the visibility.
         */
        @JvmStatic
        @BindingAdapter("android:visibility")
        fun setVisibility(view: View, isVisible: Boolean) {
            // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its
            // layout space.
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        @BindingAdapter(
            value = ["bind:webUrl", "bind:loadJavascript"],
            requireAll = false
        )
        /**
         * Either attribute may be set alone, and a missing one arrives as null; views that are not
         * a WebView, or a null url, are ignored.
         */
        fun loadUrl(view: View, url: String?, loadJavascript: Boolean?) {
            if(view is WebView && url!=null) {
                // JavaScript is only ever switched on here, so a later false or null leaves an
                // earlier true in effect.
                if(loadJavascript==true){
                    view.settings.javaScriptEnabled = true
                }
                view.settings.apply {
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    loadsImagesAutomatically = true
                }
                InstrumentationCallbacks.loadUrlCalled(view)
                view.loadUrl(url)
            }
        }
        @JvmStatic
        @BindingAdapter("bind:onclick")
        fun setOnClick(view: View, clickListener: View.OnClickListener) {
            InstrumentationCallbacks.setOnClickListenerCalled(view, clickListener)
        }
    }


}
