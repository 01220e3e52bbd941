/*
 * Feeds a vertical list of carousels to a RecyclerView and picks one of three row holders for each
 * item. A carousel with customViewSettings gets a custom-view row, one whose status is LOADING
 * gets a placeholder row, and one that is DONE gets a full carousel row. Assigning carousels,
 * directly or through setList, rebinds every row through notifyDataSetChanged. The full row sets
 * up its header, view-all links and inner horizontal list, and can attach a scroll listener that
 * reports newly seen products to the OnCarouselScrollListener. Because RecyclerView reuses
 * holders, the full row and the custom row each remove the listener or view added by their
 * previous bind.
 */
package com.dornerel.coreui.customviews.carousel.adapters

import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.customviews.carousel.utils.ListSpacingDecoration
import com.dornerel.coreui.customviews.carousel.utils.animateLoading
import com.dornerel.coreui.databinding.CoreUiCarouselCustomLayoutBinding
import com.dornerel.coreui.databinding.CoreUiCarouselLayoutBinding
import com.dornerel.coreui.databinding.CoreUiCarouselPlaceholderLayoutBinding
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.coreui.util.setupCarouselList
import kotlin.properties.Delegates

/**
 * Holds the current carousels and the settings shared by rows: placeholderListSize goes to each
 * placeholder row, while titleColor, viewAllColor and scrollListener go to each full carousel row.
 */
class CarouselAdapter(
    private val placeholderListSize: Int,
    @param:ColorInt private val titleColor: Int,
    @param:ColorInt private val viewAllColor: Int,
    private val scrollListener: OnCarouselScrollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets, per scroll, only products that row has not reported before; position is the index of
     * the last one found and visibleItems holds the product objects.
     */
    interface OnCarouselScrollListener {
        fun onCarouselScrolled(dx: Int, dy: Int, position: Int, visibleItems: List<Any>)
    }

    /**
     * Every holder this adapter creates extends this, which is what lets onBindViewHolder cast
     * without checking the type.
     */
    abstract class VHBase(rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(carousel: Carousel)
    }

    /**
     * Codes returned by getItemViewType and matched in onCreateViewHolder; any other value makes
     * onCreateViewHolder throw.
     */
    companion object {
        const val TYPE_CAROUSEL = 0
        const val TYPE_LOADING = 1
        const val TYPE_CUSTOM = 2
    }

    /**
     * Any assignment, even of an equal list, rebinds all rows, as there is no per-item diffing.
     */
    var carousels: List<Carousel> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    fun setList(list: List<Carousel>) {
        // Takes a shallow copy, so later edits to the caller's list do not change what the adapter
        // holds without a notify.
        this.carousels = ArrayList(list)
    }

    override fun getItemCount() = carousels.size

    /**
     * customViewSettings wins over status, so a LOADING carousel with custom settings still gets
     * TYPE_CUSTOM. As an expression, the inner when must cover every Status value.
     */
    override fun getItemViewType(position: Int) =
        when {
            carousels[position].customViewSettings != null -> TYPE_CUSTOM
            else -> when (carousels[position].status) {
                Carousel.Status.LOADING -> TYPE_LOADING
                Carousel.Status.DONE -> TYPE_CAROUSEL
            }
        }

    /**
     * Each branch inflates its data-binding layout without attaching it to parent, since
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CAROUSEL -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselLayoutBinding>(
                    LayoutInflater.from(parent.context), R.layout.core_ui_carousel_layout, parent, false
                )
                VHCarousel(binding, titleColor , viewAllColor, scrollListener)
            }
            TYPE_LOADING -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselPlaceholderLayoutBinding>(
                    LayoutInflater.from(parent.context), R.layout.core_ui_carousel_placeholder_layout, parent, false
                )
                VHLoading(binding, placeholderListSize)
            }
            TYPE_CUSTOM -> {
                val binding = DataBindingUtil.inflate<CoreUiCarouselCustomLayoutBinding>(
                    LayoutInflater.from(parent.context), R.layout.core_ui_carousel_custom_layout, parent, false
                )
                VHCustom(binding)
            }
            else -> throw IllegalArgumentException("CarouselAdapter - viewType $viewType is not handled!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as VHBase).bind(carousels[position])

    class VHCarousel(
        private val binding: CoreUiCarouselLayoutBinding,
        @param:ColorInt private val titleColor: Int,
        @param:ColorInt private val viewAllColor: Int,
        private val scrollListener: OnCarouselScrollListener
    ) : VHBase(binding.root) {

        // Order matters: reset logged items on a new id, set the binding variable, rewire the
        // header constraint, restyle text and links, swap the scroll listener, then configure the
        // list and flush bindings.
        override fun bind(carousel: Carousel) {
            // A holder recycled onto another carousel forgets what it reported; rebinding the same
            // id keeps the set, so a refresh does not report items again.
            if (binding.carousel?.id != carousel.id) loggedItems.clear()
            binding.carousel = carousel
            // Puts the list under the compose header when the flag is on and under
            // sectionHeaderPart otherwise.
            setConditionalConstraint(carousel.isDsSectionHeadersPart1Enabled)
            if (carousel.isDsSectionHeadersPart1Enabled) {
                // The compose header shows the view-all action only when viewPDPAllVisible is set;
                // with no viewAllAction its click does nothing. The content description joins the
                // view-all string, the title and the button string with spaces.
                binding.pdpSectionHeaderComposeView.setContent {
                    MaterialTheme {
                        val resources = LocalContext.current.resources
                        SectionHeader(
                            title = buildAnnotatedString {
                                append(carousel.title)
                            },
                            actionText = if (carousel.viewPDPAllVisible) resources.getString(R.string.view_all) else null,
                            actionOnClick = carousel.viewAllAction ?: {},
                            testTag = carousel.title,
                            actionContentDescription = resources.getString(R.string.view_all) + " " + carousel.title + " " +
                                resources.getString(R.string.button_text)
                        )
                    }
                }
            }
            binding.viewMore.paintFlags = binding.viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.viewMore.setTextColor(viewAllColor)
            binding.pdpViewMore.setTextColor(binding.root.resources.getColor(R.color.uma_primary_500))
            // Clears the previous bind's handlers first, so a carousel without viewAllAction does
            // not keep another carousel's click action.
            binding.viewMore.setOnClickListener(null)
            binding.pdpViewMore.setOnClickListener(null)
            carousel.viewAllAction?.let { action ->
                binding.viewMore.setOnClickListener { action() }
                binding.pdpViewMore.setOnClickListener { action() }
            }
            // A blank title, empty or whitespace only, hides the title view.
            binding.carouselTitle.visibility = if (carousel.title.isNotBlank()) View.VISIBLE else View.GONE
            // With no size given, the text keeps the size it already had, which may come from an
            // earlier bind.
            carousel.carouselTitleTextSize?.let { binding.carouselTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())}
            if (carousel.viewPDPAllVisible) {
                binding.carouselTitle.setTextColor(binding.root.resources.getColor(R.color.pdp_redesign_carousel_title))
            }else {
                binding.carouselTitle.setTextColor(titleColor)
            }
            binding.carouselTitle.typeface = ResourcesCompat.getFont(binding.root.context, R.font.nunito_sans_semi_bold)

            // Without this removal, a reused row would stack listeners and report each scroll more
            // than once.
            carouselScrollListener?.let { binding.carouselList.removeOnScrollListener(it) }
            carouselScrollListener = null
            // Only whether enableOnCarouselScrollListener is non-null matters; its value is not
            // read.
            carousel.enableOnCarouselScrollListener?.let {
              addScrollerForCarouselView()
            }

            initList(carousel)
            binding.executePendingBindings()
        }

        // Items already reported to the scroll listener
        private val loggedItems = HashSet<Any>()
        // Scroll listener added by the current bind, removed on the next one
        private var carouselScrollListener: RecyclerView.OnScrollListener? = null
        private fun addScrollerForCarouselView() {
            val listener = object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // cast gives null for a null layout manager and throws for a layout manager of
                    // another type. With null, both positions become -1 and nothing is reported.
                    val layoutManager = LinearLayoutManager::class.java.cast(binding.carouselList.layoutManager)
                    var firstVisiblePos = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    val lastVisiblePos = layoutManager?.findLastVisibleItemPosition() ?: -1
                    val currentVisibleItems = mutableListOf<Any>()
                    var maxProductListPosition = 0

                    binding.carousel?.let {
                        val products = it.list
                        // Reporting runs only when the carousel has a product list and a visible
                        // range that fits inside it.
                        if ((products != null) && firstVisiblePos!=-1  && lastVisiblePos!=-1 &&
                            lastVisiblePos < products.size) {
                            // On the first report, the first two items count as seen
                            if (!(loggedItems.isNotEmpty() || products.size < 2)) {
                                for (i in 0 until 2) {
                                    currentVisibleItems.add(products[i])
                                    loggedItems.add(products[i])
                                    maxProductListPosition = i
                                }
                            }
                            // Walks firstVisiblePos..lastVisiblePos inclusive. loggedItems lives
                            // until the holder shows another carousel, so each product is
                            // reported once; with 2..4 visible and 3 already logged, items 2 and
                            // 4 are reported and the position is 4.
                            while (firstVisiblePos <= lastVisiblePos) {
                                // An item counts as seen only when isProductVisible passes. Items
                                // that are only partly on screen are not logged, so a later scroll
                                // can still report them.
                                if (isProductVisible(layoutManager?.findViewByPosition(firstVisiblePos)) &&
                                    firstVisiblePos < products.size &&
                                    !loggedItems.contains(products[firstVisiblePos])) {
                                    currentVisibleItems.add(products[firstVisiblePos])
                                    loggedItems.add(products[firstVisiblePos])
                                    maxProductListPosition = firstVisiblePos
                                }
                                if (firstVisiblePos != lastVisiblePos) {
                                    firstVisiblePos += 1
                                    continue
                                }
                                break

                            }
                        }

                    }
                    // Calls back only when something new was found, so scrolling over already
                    // logged items stays silent.
                    if (currentVisibleItems.isNotEmpty()){
                        scrollListener.onCarouselScrolled(dx, dy, maxProductListPosition, currentVisibleItems)
                        currentVisibleItems.clear()
                    }
                }
            }
            carouselScrollListener = listener
            binding.carouselList.addOnScrollListener(listener)
        }

        // Compares the on-screen part from getGlobalVisibleRect with the measured size, and both
        // width and height must pass. Example: for a 200px-wide item, 160px visible is 80% and
        // passes the default 75. With 150px visible it is exactly 75% and fails, because the test
        // is strict.
        fun isProductVisible(view: View?, minPercentageViewed: Int = 75): Boolean {
            if (view == null || view.visibility != View.VISIBLE || view.parent == null) return false
            val rect = Rect()
            if (!view.getGlobalVisibleRect(rect)) return false
            val heightPercentage = (rect.height() / view.measuredHeight.toDouble()) * 100
            val widthPercentage = (rect.width() / view.measuredWidth.toDouble()) * 100
            return (heightPercentage > 0 && heightPercentage > minPercentageViewed) &&
                (widthPercentage > 0 && widthPercentage > minPercentageViewed)
        }

        private fun initList(carousel: Carousel) {
            carousel.let { carousel ->
                binding.carouselList.let { list ->
                    list.setupCarouselList(carousel.listPadding)
                    list.itemAnimator = null
                    // Clears all decorations before adding the spacing one, so rebinding does not
                    // stack spacing. When listItemSpacing is null, existing decorations stay.
                    carousel.listItemSpacing?.let { spacing ->
                        while (list.itemDecorationCount > 0) {
                            list.removeItemDecorationAt(0)
                        }
                        list.addItemDecoration(ListSpacingDecoration(spacing, 0))
                    }

                    // Each side uses the carousel's dimension resource when set, and otherwise
                    // keeps the list's current padding on that side.
                    val listPaddingStart = carousel.listLeftPadding?.let { padding ->
                        list.resources.getDimension(padding).toInt()
                    } ?: list.paddingLeft
                    val listPaddingTop = carousel.listTopPadding?.let { padding ->
                        list.resources.getDimension(padding).toInt()
                    } ?: list.paddingTop
                    val listPaddingEnd = carousel.listRightPadding?.let { padding ->
                        list.resources.getDimension(padding).toInt()
                    } ?: list.paddingRight
                    val listPaddingBottom = carousel.listBottomPadding?.let { padding ->
                        list.resources.getDimension(padding).toInt()
                    } ?: list.paddingBottom
                    list.setPadding(listPaddingStart, listPaddingTop, listPaddingEnd, listPaddingBottom)
                    // Lets items scroll through the padding area instead of being clipped at its
                    // edge.
                    list.clipToPadding = false

                    // Without a backgroundColor, the root keeps the color it already had, which
                    // may come from an earlier carousel.
                    carousel.backgroundColor?.let { color ->
                        binding.root.setBackgroundColor(ContextCompat.getColor(list.context, color))
                    }

                    // The inner adapter comes from the carousel's settings. listSetter then passes
                    // it carousel.list, a step skipped when that list is null.
                    carousel.adapterSettings?.let { settings ->
                        list.adapter = settings.adapter

                        carousel.list?.let { list ->
                            settings.listSetter.invoke(settings.adapter, list)
                        }
                    }
                }
            }
        }

        // Clones the parent's current constraints, reconnects only the list's top edge and applies
        // them back. The list's parent must be a ConstraintLayout or the cast throws.
        private fun setConditionalConstraint(enabled: Boolean) {
            val constraintSet = ConstraintSet()
            val constraintLayout = binding.carouselList.parent as ConstraintLayout
            constraintSet.clone(constraintLayout)
            if (enabled) {
                constraintSet.connect(binding.carouselList.id, ConstraintSet.TOP, binding.pdpSectionHeaderComposeView.id, ConstraintSet.BOTTOM)
            } else {
                constraintSet.connect(binding.carouselList.id, ConstraintSet.TOP, binding.sectionHeaderPart.id, ConstraintSet.BOTTOM)
            }

            constraintSet.applyTo(binding.carouselList.parent as ConstraintLayout)
        }
    }

    /**
     * Shows a layout supplied by the carousel inside binding.parent, inflated fresh on each bind.
     */
    class VHCustom(private val binding: CoreUiCarouselCustomLayoutBinding) : VHBase(binding.root) {

        // View added by the current bind, removed on the next one
        private var customView: View? = null

        override fun bind(carousel: Carousel) {
            // Drops the view from the previous bind, so a reused holder does not keep showing
            // another carousel's view.
            customView?.let { binding.parent.removeView(it) }
            customView = null
            carousel.customViewSettings?.let { customViewSettings ->
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(customViewSettings.viewLayout, binding.parent as ViewGroup, false)
                binding.parent.addView(view)
                customView = view
                carousel.customViewSettings.binder.invoke(view)
            }
        }
    }

    /**
     * Placeholder row shown while a carousel is LOADING.
     */
    class VHLoading(
        val binding: CoreUiCarouselPlaceholderLayoutBinding,
        private val placeholderListSize: Int
    ) : VHBase(binding.root) {

        override fun bind(carousel: Carousel) {
            // The title and the view-all link follow viewAllVisible together: both shown or both
            // hidden.
            binding.carouselTitle.visibility = if (carousel.viewAllVisible) View.VISIBLE else View.GONE
            binding.viewMore.visibility = if (!carousel.viewAllVisible) View.GONE else View.VISIBLE
            initList(carousel)
            binding.executePendingBindings()
        }

        private fun initList(carousel: Carousel) {
            carousel.let { carousel ->
                binding.carouselList.let { list ->
                    list.layoutManager =
                        object : LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) {
                            override fun onLayoutCompleted(state: RecyclerView.State?) {
                                super.onLayoutCompleted(state)
                                binding.root.animateLoading(carousel.loadingSettings?.placeHolderAnimationRes
                                    ?: R.animator.core_ui_placeholder_animation)
                            }

                            override fun canScrollHorizontally(): Boolean = false
                            override fun canScrollVertically(): Boolean = false
                        }
                    list.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    // Removes all decorations on every bind, then adds a ListDecoration only when
                    // listPadding is set.
                    while (list.itemDecorationCount > 0) {
                        list.removeItemDecorationAt(0)
                    }
                    carousel.listPadding?.let { padding ->
                        list.addItemDecoration(ListDecoration(padding, 0))
                    }
                    list.isFocusable = false
                    // Without loadingSettings, the list keeps its previous background and adapter.
                    // Otherwise the placeholder adapter is built from placeholderListSize and the
                    // settings' list resource.
                    carousel.loadingSettings?.let { settings ->
                        settings.placeHolderBackgroundRes?.let { list.setBackgroundResource(it) }
                        settings.placeHolderListRes?.let { list.adapter = CarouselPlaceHolderAdapter(placeholderListSize, it) }
                    }
                }
            }
        }
    }
}
