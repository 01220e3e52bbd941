/*
 * A card that inflates a data-bound layout with a header (image, title, subtitle, arrow and
 * labels) and a collapsible body holding a RecyclerView and a progress bar. Construction inflates
 * the layout, builds the toggle listener, then reads XML attributes that set the initial state and
 * header content before click handlers are wired. Two flags, isExpanded and showLoader, hold the
 * state, and every change to them passes through setExpanded or setShowLoader, which call
 * updateState to resync the arrow and visibilities. With touch exploration on, only the arrow
 * toggles, and its listener also announces the new state.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaSectionExpandableLayoutBinding

/**
 * The three-argument constructor is the primary one; the shorter ones pass null attrs and a
 * defStyleAttr of 0 down to it.
 */
class UMASectionExpandableView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CardView(context, attrs, defStyleAttr) {

    /**
     * Written only by setExpanded, so each change is followed by updateState.
     */
    private var isExpanded = false
    /**
     * Only takes effect while expanded; a true value set while collapsed is kept and shown on the
     * next expand.
     */
    private var showLoader = false

    /**
     * Assigned by setClickListener in init; initViews reads it later, so calling initViews before
     * setClickListener would throw UninitializedPropertyAccessException.
     */
    private lateinit var groupViewClickListener:  View.OnClickListener
    private var binding: UmaSectionExpandableLayoutBinding

    init {
        // attachToRoot is true, so the inflated layout becomes this card's child, and binding is
        // ready before any later step reads it.
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.uma_section_expandable_layout,
            this,
            true
        )
        // Must precede applyCustomAttributes, whose initViews call attaches this listener to the
        // arrow.
        setClickListener()
        applyCustomAttributes(attrs)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * No check that the value changed, so passing the current value still reapplies the arrow icon
     * and visibilities.
     */
    fun setExpanded(value: Boolean) {
        isExpanded = value
        updateState()
    }

    fun setShowLoader(value: Boolean) {
        showLoader = value
        updateState()
    }

    private fun setClickListener() {
        groupViewClickListener = View.OnClickListener {
            setExpanded(!isExpanded)
            // Runs after the toggle, so isExpanded already holds the new state; the title's
            // current text fills the string's format argument.
            if(isExpanded) announceForAccessibility(context.getString(R.string.coreui_stepper_view_item_expanded,binding.groupTitleTextView.text))
            else announceForAccessibility(context.getString(R.string.coreui_stepper_view_item_collapsed,binding.groupTitleTextView.text))
        }
    }

    private fun applyCustomAttributes(attrs: AttributeSet?) {
        // When attrs is null, as from the code-only constructors, every lookup below returns its
        // default: both flags false, no image, null texts.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMASectionExpandableView)

        val expanded = typedArray.getBoolean(R.styleable.UMASectionExpandableView_isExpanded, false)
        // This updateState runs before the header is filled; initViews calls it again afterwards.
        setExpanded(expanded)

        val showProgressBar = typedArray.getBoolean(R.styleable.UMASectionExpandableView_showProgressBar, false)
        setShowLoader(showProgressBar)

        applyImageAttributes(typedArray)
        applyTextAttributes(typedArray)
        initViews()
        // Recycled only after the image and text helpers have finished reading it.
        typedArray.recycle()
    }

    private fun applyImageAttributes(typedArray: TypedArray) {
        // 0 means no image attribute, and then the layout's own image and content description stay
        // as they are.
        var groupDrawable = typedArray.getResourceId(R.styleable.UMASectionExpandableView_sectionExpandableViewImage, 0)
        var imageContentDescription =
            typedArray.getString(R.styleable.UMASectionExpandableView_sectionExpandableViewImageContentDes)

        if (0 != groupDrawable) {
            binding.groupImage.apply {
                setImageResource(groupDrawable)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = imageContentDescription
            }
        }
    }

    private fun applyTextAttributes(typedArray: TypedArray) {
        var parentViewTitle = typedArray.getString(R.styleable.UMASectionExpandableView_sectionExpandableViewTitle)
        // getDimension returns pixels already scaled, which is why setTextSize below uses
        // COMPLEX_UNIT_PX; for example 16sp at a scaled density of 2.0 gives 32px, applied once
        // rather than scaled twice.
        var parentViewTitleTextSize =
            typedArray.getDimension(
                R.styleable.UMASectionExpandableView_sectionExpandableViewTitleFontSize,
                resources.getDimension(R.dimen.text_size_16)
            )
        var parentViewTitleTextColor = typedArray.getColor(
            R.styleable.UMASectionExpandableView_sectionExpandableViewTitleColor,
            resources.getColor(R.color.uma_coreui_new_edit_text_text_color, context.theme)
        )
        binding.groupTitleTextView.apply {
            // A missing title attribute gives null, which leaves the view with empty text and a
            // null content description.
            text = parentViewTitle
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = parentViewTitle
            setTextSize(TypedValue.COMPLEX_UNIT_PX, parentViewTitleTextSize)
            setTextColor(parentViewTitleTextColor)
        }

        var parentViewSubTitle =
            typedArray.getString(R.styleable.UMASectionExpandableView_sectionExpandableViewSubTitle)
        var parentViewSubTitleTextSize =
            typedArray.getDimension(
                R.styleable.UMASectionExpandableView_sectionExpandableViewSubTitleFontSize,
                resources.getDimension(R.dimen.text_size_14)
            )
        var parentViewSubTitleTextColor = typedArray.getColor(
            R.styleable.UMASectionExpandableView_sectionExpandableViewSubTitleColor,
            resources.getColor(R.color.uma_neutral_n700, context.theme)
        )
        binding.groupSubtitleTextView.apply {
            text = parentViewSubTitle
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = parentViewSubTitle
            setTextSize(TypedValue.COMPLEX_UNIT_PX, parentViewSubTitleTextSize)
            setTextColor(parentViewSubTitleTextColor)
        }
    }

    private fun initViews() {
        updateState()
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // The arrow gets the announcing listener, so toggling from it speaks the expanded or
        // collapsed message.
        binding.expandableArrow.setOnClickListener(groupViewClickListener)
        // With touch exploration on, only the arrow toggles the section
        binding.groupView.setOnClickListener {
            // Checked on each click, not once at setup; this path toggles without any
            // announcement.
            if (!accessibilityManager.isTouchExplorationEnabled) {
                setExpanded(!isExpanded)
            }
        }
    }

    /**
     * Collapsing hides the progress bar whatever showLoader says; for example expanded with
     * showLoader true shows it, and collapsing then hides it while showLoader stays true.
     */
    private fun updateState() {
        if (isExpanded) {
            binding.expandableArrow.setImageResource(R.drawable.chevron_up_outlined_24)
            binding.expandableView.visibility = View.VISIBLE
            binding.progressBar.visibility = if (showLoader) View.VISIBLE else View.GONE
        } else {
            binding.expandableArrow.setImageResource(R.drawable.chevron_down_outlined_24)
            binding.expandableView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
        // Requests a redraw after the icon and visibility changes.
        invalidate()
    }

    /**
     * Returns the RecyclerView inside the expandable section.
     */

    fun getRecyclerView(): RecyclerView {
        return binding.expandableListView
    }

    fun getClickableView(): View {
        var accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Uses the same touch-exploration rule as initViews, looked up on every call, so the
        // returned view can differ between calls.
        return if (accessibilityManager.isTouchExplorationEnabled) {
            binding.expandableArrow
        } else {
            binding.groupView
        }
    }

    fun getExpandableArrow(): AppCompatImageView {
        return binding.expandableArrow
    }

    fun getGroupViewClickListener(): OnClickListener {
        // Callers can attach this to their own views to get the toggle plus the accessibility
        // announcement.
        return groupViewClickListener
    }

    // Expandable state methods

    fun setIsExpanded(value: Boolean) {
        // Alias kept alongside setExpanded; behaves identically.
        setExpanded(value)
    }

    fun setShowProgressBar(value: Boolean) {
        // Alias of setShowLoader.
        setShowLoader(value)
    }

    // Image setter

    fun setSectionExpandableViewImage(@DrawableRes imageResId: Int) {
        binding.groupImage.apply {
            // Unlike the XML image path, this tints the image with the primary color using SRC_IN
            // and leaves its content description untouched.
            setImageResource(imageResId)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            setColorFilter(
                ContextCompat.getColor(context, R.color.uma_primary_1), PorterDuff.Mode.SRC_IN
            )
        }
    }

    // Text setters

    fun setSectionExpandableViewTitle(groupTitle: String) {
        binding.groupTitleTextView.apply {
            // Also copies the text to the content description so screen readers read the same
            // words.
            setText(groupTitle)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = groupTitle
        }
    }

    fun setSectionExpandableViewSubTitle(groupSubTitle: String) {
        binding.groupSubtitleTextView.apply {
            setText(groupSubTitle)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = groupSubTitle
        }
    }

    fun setExpandArrowContentDescription(contentDescription: String) {
        // Sets only the arrow's description; the toggle announcements use their own strings.
        binding.expandableArrow.contentDescription = contentDescription
    }

    /**
     * Hides the profile completion label when the profile is complete, shows it otherwise.
     */
    fun setIsProfileComplete(isProfileComplete: Boolean) {
        // Only toggles visibility; the label text is set through setProfileCompleteStatusLabel.
        binding.userProfileCompletionLabel.visibility = if (isProfileComplete) View.GONE else View.VISIBLE
    }

    /**
     * Sets the text of the profile completion status label.
     */
    fun setProfileCompleteStatusLabel(profileCompletionStatusLabel: String) {
        binding.userProfileCompletionLabel.apply {
            text = profileCompletionStatusLabel
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = profileCompletionStatusLabel
        }
    }

    fun setNewLabel(newLabel: String?) {
        // Null or empty text hides the label instead of showing an empty one.
        if (!newLabel.isNullOrEmpty()) {
            binding.itemNewLabel.apply {
                text = newLabel
                visibility = View.VISIBLE
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = newLabel
            }
        } else {
            binding.itemNewLabel.visibility = View.GONE
        }
    }

    fun getShowLoader(): Boolean {
        // Returns the stored flag, which can be true while the bar is hidden because the section
        // is collapsed.
        return showLoader
    }

    fun isExpanded(): Boolean {
        // Mirrors the state that updateState last applied to the views.
        return isExpanded
    }
}
