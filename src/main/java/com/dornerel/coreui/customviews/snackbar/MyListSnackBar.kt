/*
 * A transient bottom bar whose content is a MyListSnackBarView. make inflates that view, sets its
 * text from a string resource, sets the Lottie animation's visibility and shifts the text
 * container's horizontal bias. The init block removes the default bar's background and padding, so
 * only the custom layout shows. show can then announce the same string to accessibility services.
 */
package com.dornerel.coreui.customviews.snackbar

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.R

class MyListSnackBar(
    val parent: ViewGroup,
    val content: MyListSnackBarView,
    val contentDescription: String? = null,
) : BaseTransientBottomBar<MyListSnackBar>(parent, content, content) {

    companion object {
        const val ZERO = 0
        const val ALIGN_START = 0.0f
        private const val ALIGN_CENTER = 0.6f
        fun make(
            resId: Int,
            viewGroup: ViewGroup,
            showDrawable: Int = ZERO,
            textHorizontalBias: Float = ALIGN_CENTER,
            announceForAccessibility: Boolean = true,
        ): MyListSnackBar {

            val customView =
                (LayoutInflater.from(viewGroup.context).inflate(R.layout.uma_layout_mylist_snackbar,
                    viewGroup,
                    false) as MyListSnackBarView).apply {
                    findViewById<TextView>(R.id.snackbar_text).text = viewGroup.context.resources.getString(resId)
                    // showDrawable is used directly as a View visibility value. Its default of
                    // ZERO equals View.VISIBLE.
                    findViewById<LottieAnimationView>(R.id.animationView).visibility = showDrawable
                    // The ConstraintSet copies the root's current constraints and changes only the
                    // container's bias, then writes them back. A bias of ALIGN_START (0.0f) pins
                    // the container to the start.
                    val set = ConstraintSet()
                    set.clone(findViewById<ConstraintLayout>(R.id.snackbar_layout_root))
                    set.setHorizontalBias(findViewById<ConstraintLayout>(R.id.snackbar_container).id, textHorizontalBias)
                    set.applyTo(findViewById<ConstraintLayout>(R.id.snackbar_layout_root))
                }

            // When this is true, the message string is stored as contentDescription and read aloud
            // on show. When it is false, the bar shows silently.
            return if (announceForAccessibility){
                MyListSnackBar(viewGroup, customView, viewGroup.context.resources.getString(resId))
            }
            else
            {
                MyListSnackBar(viewGroup, customView, null)
            }
       }
    }

    init {
        // BaseTransientBottomBar wraps the content in a SnackbarBaseLayout. Making it transparent
        // with zero padding leaves only the custom layout visible.
        val contentLayout = this.view as SnackbarBaseLayout
        contentLayout.setBackgroundColor(ContextCompat.getColor(contentLayout.context,
            android.R.color.transparent))
        contentLayout.setPadding(ZERO, ZERO, ZERO, ZERO)
    }

    override fun show() {
        super.show()
        // This announces only when make stored a description, and only after super.show has run.
        contentDescription?.let {
            view.announceForAccessibility(it)
        }
    }

}
