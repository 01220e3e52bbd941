/*
 * Holds the texts, color, icon and visibility flags for a status layout as one immutable object
 * that a data binding reads. Callers fill the nested Builder, whose setters each return the same
 * builder so calls chain, then call build to get a new helper and bind to hand it to a
 * HomeStatusLayoutBinding. A value that is never set keeps the builder default: null for texts,
 * color and icon, false for every flag, and 1 for maxLine.
 */
package com.dornerel.mcommerce.android.viewholders

import com.dornerel.mcommerce.android.databinding.HomeStatusLayoutBinding

class StatusViewHelper(val firstLine: String?,
                       val secondLine: String?,
                       val buttonText: String?,
                       val statusColor: Int?,
                       val icon: Int?,
                       val iconVisible: Boolean,
                       val arrowVisible: Boolean,
                       val buttonVisible: Boolean,
                       val statusBarVisible: Boolean,
                       val maxLine: Int = 1) {
    class Builder @JvmOverloads constructor(private var firstLine: String? = null,
                                            private var secondLine: String? = null,
                                            private var buttonText: String? = null,
                                            private var statusColor: Int? = null,
                                            private var icon: Int? = null,
                                            private var iconVisible: Boolean = false,
                                            private var arrowVisible: Boolean = false,
                                            private var buttonVisible: Boolean = false,
                                            private var statusBarVisible: Boolean = false,
                                            private var maxLine: Int = 1) {

        fun setFirstLine(firstLine: String): Builder {
            this.firstLine = firstLine
            return this
        }

        fun setSecondLine(secondLine: String): Builder {
            this.secondLine = secondLine
            return this
        }

        fun setButtonText(buttonText: String): Builder {
            this.buttonText = buttonText
            return this
        }

        fun setStatusColor(statusColor: Int): Builder {
            this.statusColor = statusColor
            return this
        }

        fun setIcon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        fun setIconVisible(iconVisible: Boolean): Builder {
            this.iconVisible = iconVisible
            return this
        }

        fun setArrowVisible(arrowVisible: Boolean): Builder {
            this.arrowVisible = arrowVisible
            return this
        }

        fun setButtonVisible(buttonVisible: Boolean): Builder {
            this.buttonVisible = buttonVisible
            return this
        }

        fun setStatusBarVisible(statusBarVisible: Boolean): Builder {
            this.statusBarVisible = statusBarVisible
            return this
        }
        fun setMaxLine(maxLine: Int): Builder {
            this.maxLine = maxLine
            return this
        }

        /**
         * Copies the current builder state into a new helper, so later setter calls do not change
         * helpers already built.
         */
        fun build(): StatusViewHelper {
            return StatusViewHelper(firstLine, secondLine, buttonText, statusColor, icon, iconVisible, arrowVisible, buttonVisible, statusBarVisible, maxLine)
        }
    }

    /**
     * Sets this helper as the binding's status variable and returns it, so the call can end a
     * chain.
     */
    fun bind(binding: HomeStatusLayoutBinding): StatusViewHelper {
        binding.status = this
        return this
    }

}
