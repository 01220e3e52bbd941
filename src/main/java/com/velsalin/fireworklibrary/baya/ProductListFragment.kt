/*
 * Shows a product drawer over a video as a full-screen translucent dialog, with a product list, a
 * product detail page and an option-inventory list. Product data comes from the parent fragment's
 * VideoViewModel and goes into ProductListFragmentViewModel, which tracks the selected product and
 * unit and emits nextScreen and popScreen. The ViewFlipper works as a stack: each nextScreen value
 * appends an inflated page and shows it, and each popScreen value removes the top page or
 * dismisses the dialog. CartViewModel drives the add-to-cart button, loader and toasts, and
 * visitor events go to VisitorEventListener along with the current selection and drawer state.
 */
package com.velsalin.fireworklibrary.baya

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.velsalin.fireworklibrary.BlurUtility
import com.velsalin.fireworklibrary.DialogDismissListener
import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.chat.VideoViewModelFactory
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.data.ProductUnit
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.views.FeedFactory
import com.velsalin.fireworklibrary.views.GridItemDecorator
import com.velsalin.fireworklibrary.views.HorizontalDivider
import com.velsalin.fireworklibrary.views.OnItemClickedListener
import com.velsalin.fireworklibrary.views.WebClientFragment

/**
 * Dialog hosting the product pages for one video; it also receives product-row clicks from
 * ProductListAdapter through onItemClicked. The constructor video feeds the VideoViewModel
 * factory, while mVideo is looked up from the arguments and only decides which visitor events a
 * product click reports.
 */
class ProductListFragment(val video: Video? = null) : DialogFragment(),OnItemClickedListener {
    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get; it
     * is passed to the VideoViewModel factory.
     */
    val playbackViewModel: PlaybackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }

    /**
     * Holds one child per open page; the last child is always the one displayed after a push.
     */
    var viewFlipper: ViewFlipper? = null
    /**
     * Notified once from onDismiss and then cleared.
     */
    var dialogDismissListener: DialogDismissListener? = null
    var visitorEventListener: VisitorEventListener? = null

    private var parentContainer:View? = null
    /**
     * Set in onCreate from the feed arguments and read in onViewCreated, so it must not be touched
     * earlier.
     */
    private lateinit var mVideo: Video

    /**
     * Scoped to this fragment; unlike cartViewModel it does not outlive the dialog.
     */
    private val viewModel: ProductListFragmentViewModel by lazy {
        ViewModelProvider(this).get(ProductListFragmentViewModel::class.java)
    }
    private val cartViewModel: CartViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CartViewModel::class.java)
    }
    /**
     * One adapter instance is reused whenever the product list page is rebuilt, so it keeps the
     * last submitted list.
     */
    private val adapter: ProductListAdapter by lazy {
        ProductListAdapter(this, this)
    }
    /**
     * Points at the add-to-cart button of the most recently bound detail page; cart observers
     * update only that button.
     */
    private var actionButton: Button? = null
    private var productDetailButton: Button? = null
    private var recyclerView: RecyclerView? = null
    private var cartView: View? = null
    private var addToCartLoader: View? = null
    /**
     * Kept so onDestroy can cancel a running height animation.
     */
    private var heightAnimator: ValueAnimator? = null
    private var rootView: View? = null
    /**
     * Key into the products map for the product to preselect; null selects nothing.
     */
    private var productCardId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        // Missing arguments fall back to 0, which getRelatedVideo handles with its default Video.
        val feedId = arguments?.getInt("feed_id") ?: 0
        val index = arguments?.getInt("index") ?: 0
        productCardId = arguments?.getString("product_id") ?: null
        mVideo = getRelatedVideo(feedId, index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (video == null) {
            // Recreated by the system without the video it was shown for: close it.
            dismissAllowingStateLoss()
            return null
        }
        rootView = inflater.inflate(R.layout.fw_fragment_product_list, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewFlipper = view.findViewById(R.id.view_flipper)
        parentContainer = view.findViewById(R.id.parent_layout)

        // Scoped to the parent fragment, so this returns the parent's existing instance if one
        // exists; the factory runs only when a new one must be created. The video!! is safe here
        // because onCreateView returned no view when it was null.
        val vvm = ViewModelProvider(
            requireParentFragment(),
            VideoViewModelFactory(
                requireActivity().application,
                this.video!!,
                playbackViewModel
            )
        ).get(VideoViewModel::class.java)
        // Products is a keyed map; an absent productCardId uses the key "", which matches a
        // product only if one has that key.
        viewModel.setProducts(
            vvm.products.value,
            vvm.products.value?.get(productCardId ?: "")
        )

        // Seeds the list right away, then the observer below refreshes it and re-resolves the
        // selected product whenever the map changes.
        adapter.submitList(vvm.products.value?.map { it.value }?.toMutableList())

        vvm.products.observe(viewLifecycleOwner) { products ->
            adapter.submitList(products?.map { it.value }?.toMutableList())
            viewModel.updateSelectedProduct(vvm.products.value)
        }

        // A tap on the root that no inner view consumes closes the dialog.
        view.setOnClickListener {
            dismiss()
        }

        val fV = this.viewFlipper
        if (fV != null) {
            val inflater = LayoutInflater.from(fV.context)
            // Each emitted Screen pushes a freshly inflated page; popScreen below undoes the push.
            viewModel.nextScreen.observe(viewLifecycleOwner, Observer {
                when (it) {
                    Screen.PRODUCT_LIST -> {
                        viewModel.products?.let {
                            viewFlipper?.addView(getProductListView(fV, inflater, it))
                        }
                    }
                    Screen.PRODUCT_OPTIONS -> {
                        viewModel.getProduct(viewModel.selectedProductIndex)?.let {

                            // For live streams the reported event depends on what was showing
                            // before this push: from the list page it is click_product, and with
                            // no page yet getChildAt returns null, the tag is null and getScreen
                            // gives NONE, so it is click_highlighted_product.
                            if (mVideo.videoType.equals("live_stream")) {
                                viewFlipper?.let { vf ->
                                    val view = vf.getChildAt(vf.displayedChild)
                                    when (getScreen(view?.tag)) {
                                        Screen.PRODUCT_LIST -> prepareVisitorEvents("livestream:click_product")
                                        Screen.NONE -> prepareVisitorEvents("livestream:click_highlighted_product")
                                        else -> Unit
                                    }
                                }
                            } else {
                                prepareVisitorEvents("commerce:click_product_card")
                            }

                            viewFlipper?.addView(getProductDetailsWithOptionsView(fV , inflater, it))
                        }
                    }
                    Screen.PRODUCT_OPTION_LIST -> {
                        viewModel.getProduct(viewModel.selectedProductIndex)?.let {
                            viewFlipper?.addView(
                                getProductOptionWithInventoryListView(
                                    fV,
                                    inflater,
                                    it
                                )
                            )
                        }
                    }
                    else -> {}
                }
                // Shows the page just added, e.g. with two children it displays index 1.
                viewFlipper?.displayedChild = viewFlipper!!.childCount -1

            })

            //back button from bottom action bar
            viewModel.popScreen.observe(this, Observer {
                val vF = viewFlipper
                if (vF != null) {
                    val count = vF.childCount
                    // With one page left a back action closes the dialog; with more, the
                    // summary-dismiss event is reported if the detail page is on top, then the
                    // display steps back one and the last child is removed, e.g. 3 pages go to 2
                    // showing index 1.
                    when (count) {
                        0 -> {

                        }
                        1 -> {
                            dismiss()
                            val currentView = vF.getChildAt(0)
                            viewFlipper?.removeView(currentView)
                        }
                        else -> {
                            val screen = getScreen(vF.getChildAt(vF.displayedChild).tag)
                            when (screen) {
                                Screen.PRODUCT_OPTIONS -> prepareVisitorEvents("commerce:dismiss_product_summary")
                                else -> Unit
                            }
                            vF.displayedChild--
                            vF.removeView(vF.getChildAt(vF.childCount - 1))
                        }
                    }
                }
            })

            // Reports a description expand only when it happens on the detail page.
            viewModel.expanded.observe(this, Observer {
                if (it == true) {
                    val tag = viewFlipper?.currentView?.tag
                    when (getScreen(tag)) {
                        Screen.PRODUCT_OPTIONS -> prepareVisitorEvents("commerce:click_more_description")
                        else -> Unit
                    }
                }
            })
        }

        cartViewModel.actionButtonEnabled.observe(this, Observer {
            actionButton?.isEnabled = it
        })
        cartViewModel.cartActionLabel.observe(this, Observer {
            actionButton?.text = it
        })
        cartViewModel.addingToCartStatus.observe(this, Observer {
            // Statuses that were already taken come back as null and are skipped, so each one
            // shows its loader or toast once.
            val status = it.contentIfNotHandled
            if (status != null) {
                if (status is UpdateCartStatus.Loading) {
                    prepareVisitorEvents("commerce:click_add_to_cart")
                    addToCartLoader?.visibility = View.VISIBLE
                } else if (status is UpdateCartStatus.Error) {
                    addToCartLoader?.visibility = View.GONE
                    Toast.makeText(
                        requireActivity(),
                        status.errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                } else if (status is UpdateCartStatus.Success) {
                    addToCartLoader?.visibility = View.GONE
                    Toast.makeText(
                        requireActivity(),
                        status.message ?: this.resources.getString(R.string.fw_added_to_cart),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        // CartViewModel uses these labels for the button text it publishes through
        // cartActionLabel.
        cartViewModel.label = this.resources.getString(R.string.fw_add_to_cart)
        cartViewModel.addingToCartLabel = this.resources.getString(R.string.fw_adding_to_cart)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Turns a page's view tag back into a Screen; a missing tag, a non-Int tag or a value
     * Screen.getScreen rejects all give NONE.
     */
    private fun getScreen(tag: Any?) = if (tag != null && tag is Int) {
        try {
            Screen.getScreen(tag)
        } catch (e: Exception) {
            Log.v("ProductLog", e.toString())
            Screen.NONE
        }
    } else {
        Screen.NONE
    }

    /**
     * Returns the feed item at index, or a Video built from fixed default values when the feed is
     * unknown or the index is out of range, e.g. 3 items with index 3 takes the default; the
     * result is therefore never null.
     */
    private fun getRelatedVideo(feedId: Int, index: Int): Video {
        val videoFeed = FeedFactory.getVideoFeed(feedId)
        return videoFeed?.let {

            val video =
                if (it.feedItems.isNotEmpty() && it.feedItems.size > index) {
                    it.feedItems[index]
                } else {
                    Video(
                        "0000", null, " ", null,
                        null, null, null, null, null, null, null, null,
                        0, 0, 0, 0, " ",
                        0, null, null, null, null, null,
                        null, false, emptyList(), null
                    )
                }
            video
        } ?: Video(
            "0000",
            null,
            " ",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            0,
            0,
            0,
            " ",
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            emptyList(),
            null
        )
    }

    /**
     * Back clicks go through the view model, which emits popScreen for the observer in
     * onViewCreated.
     */
    private fun onBackPressed(v: View) {
        viewModel.onBackClicked(v)
    }

    /**
     * Binds a cart icon: visible only when the host uses a custom cart, selected while the item
     * count is above zero, and a tap blurs the page, reports the event and hands off to
     * Baya.cartInterface.
     */
    private fun setCartView(view: View) {
        cartViewModel.useCustomCartLiveData.observe(this, Observer {
            view.visibility = if (it) View.VISIBLE else View.INVISIBLE
        })

        cartViewModel.itemsLiveData.observe(this, Observer {
            view.findViewById<View>(R.id.cart_icon).isSelected = it > 0
        })

        view.setOnClickListener {
            blurBackground()
            prepareVisitorEvents("commerce:click_shopping_cart")
            Baya.cartInterface?.cartClicked(this.requireActivity())
        }
    }

    /**
     * Snapshots the visible pages, blurs the bitmap and shows it behind a dark overlay at alpha
     * 120 out of 255; onResume and the web page's dismiss listener undo this.
     */
    private fun blurBackground() {
        val fV = viewFlipper
        if (fV != null) {
            var bitmap = BlurUtility.getBitmapFromView(fV)
            var blurredBitmap = BlurUtility.blur(bitmap, requireActivity().applicationContext)
            rootView?.setBackgroundColor(Color.argb(120, 0, 0, 0))
            val blurView = rootView?.findViewById<ImageView>(R.id.blurred_view)
            blurView?.apply {
                visibility = View.VISIBLE
                setImageBitmap(blurredBitmap)
            }
        }
    }

    /**
     * Opens the URL in a WebClientFragment child dialog tagged by the URL's hash; when it closes,
     * the blur and overlay on this dialog are removed. A null URL opens nothing.
     */
    private fun displayProductInfo(productUrl: String?) {
        if (productUrl != null) {
            val web = WebClientFragment()
            with(web) {
                this.dialogDismissListener = object : DialogDismissListener {
                    override fun onDismissed() {
                        rootView?.setBackgroundColor(Color.TRANSPARENT)
                        val blurView = rootView?.findViewById<ImageView>(R.id.blurred_view)
                        blurView?.apply {
                            visibility = View.GONE
                            setImageBitmap(null)
                        }
                    }
                }
                arguments = Bundle().apply {
                    putString("action_url", productUrl)
                }
                show(this@ProductListFragment.childFragmentManager, FwSDK.getHash(productUrl))
            }
        }
    }

    private fun prepareVisitorEvents(eventType: String) {
        // A summary dismissal is not reported while an add-to-cart attempt is flagged; the flag is
        // reset each time a product unit is bound on the detail page.
        if (eventType == "commerce:dismiss_product_summary" && cartViewModel.attemptAddToCart) {
            return
        }
        // Every event carries the current product, unit and drawer expansion state, so it reflects
        // the selection at the moment it is sent.
        visitorEventListener?.onReportVisitorEvent(eventType, viewModel.selectedProduct_2, viewModel.selectedProductUnit_2,viewModel.expanded.value)
    }

    private fun getProductListView(
        container: ViewFlipper,
        inflater: LayoutInflater,
        products: List<Product>
    ): View {
        // Tagged with its Screen type so getScreen can identify the page later.
        val v = inflater.inflate(R.layout.fw_product_list, container, false)
        v.tag = Screen.PRODUCT_LIST.type

        cartView = v?.findViewById(R.id.cart_icon)
        cartView?.let {
            setCartView(it)
        }
        recyclerView = v.findViewById(R.id.recycler_view)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context)

        v.findViewById<View>(R.id.product_list_back).setOnClickListener(this::onBackPressed)
        v.findViewById<View>(R.id.top_panel).setOnClickListener(viewModel.panelOnClickListener)
        v.findViewById<View>(R.id.top_panel).setOnTouchListener(viewModel.expandOnTouchListener)
        // Runs once after the first layout, when the view has real sizes, then removes itself so
        // the height logic is hooked up only once per page.
        v.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustViewFlipperHeight(viewFlipper)
            }
        })

        // Building this page counts as opening the shopping bag, so the event fires on each push
        // of the list.
        prepareVisitorEvents("commerce:click_shopping_bag")

        return v
    }

    /**
     * Sizes the flipper from the expanded state and the parent's height: with a parent of 1200 and
     * flipper of 600, expanding animates 600 to 1200; collapsing from 1200 animates to 600; any
     * other collapsed height is set straight to 600 without animation.
     */
    internal fun adjustViewFlipperHeight(viewFlipper: ViewFlipper?) {
        viewModel.expanded.observe(this, Observer {
            if (it == true) {
                viewFlipper?.let { vf ->
                    animateHeightOf(
                        vf,
                        vf.height,
                        parentContainer?.height ?: 0,
                        resources.getInteger(android.R.integer.config_mediumAnimTime)
                    )
                }
            } else {
                // The animated collapse only runs when the flipper is fully expanded; otherwise
                // the half height is applied directly.
                if (parentContainer?.height == viewFlipper?.height) {
                    viewFlipper?.let { vf ->
                        animateHeightOf(
                            vf,
                            viewFlipper.height,
                            viewFlipper.height / 2,
                            resources.getInteger(android.R.integer.config_shortAnimTime)
                        )
                    }
                } else {
                    val params = viewFlipper?.layoutParams
                    params?.height = (parentContainer?.height ?: 0) / 2
                    viewFlipper?.layoutParams = params
                }
            }
        })
    }

    /**
     * Drives the height through layout params on every frame, so the view relayouts as the value
     * changes from startHeight to endHeight.
     */
    private fun animateHeightOf(
        v: View,
        startHeight: Int,
        endHeight: Int,
        duration: Int = resources.getInteger(android.R.integer.config_mediumAnimTime)
    ) {
        // Replaces the stored animator reference; only the latest one is cancelled in onDestroy.
        heightAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            this.duration = duration.toLong()
            this.addUpdateListener {
                val params = v.layoutParams
                params.height = it.animatedValue as Int
                v.layoutParams = params
            }
            start()
        }

    }

    /**
     * Builds the detail page for one product: name, description, price, add-to-cart, product link,
     * image and option rows, with observers that rebind it as the selected product or unit
     * changes.
     */
    private fun getProductDetailsWithOptionsView(
        container: ViewFlipper,
        inflater: LayoutInflater,
        product: Product
    ): View {

        val productDetailView =
            inflater.inflate(R.layout.fw_product_details_with_options, container, false)

        productDetailView.tag = Screen.PRODUCT_OPTIONS.type
        val cartView = productDetailView.findViewById<View>(R.id.cart_icon)

        setCartView(cartView)

        productDetailView.findViewById<View>(R.id.product_list_back)
            .setOnClickListener(this::onBackPressed)
        //view to be expanded, description
        viewModel.selectedProduct.observe(this,
            Observer {
                val titleView = productDetailView.findViewById<TextView>(R.id.product_name)
                titleView.text = it.name

                val descriptionView = productDetailView.findViewById<TextView>(R.id.description)
                val description = it.description
                // The description and its label are hidden when the text is null, empty or the
                // literal string null.
                if (description == null || description.isNullOrEmpty() || description == "null") {
                    val label = productDetailView.findViewById<TextView>(R.id.description_label)
                    label.visibility = View.GONE
                    descriptionView.visibility = View.GONE
                } else {
                    initHtmlParser(descriptionView, description)
                    descriptionView.movementMethod = ScrollingMovementMethod()
                    descriptionView.setOnTouchListener(viewModel.expandTextOnTouchListener)
                }

                val rV = productDetailView.findViewById<RecyclerView>(R.id.recycler_view_options)
                val adapter = rV.adapter
                // Option rows show values from the selected product, so they are redrawn when it
                // changes.
                adapter?.notifyDataSetChanged()
            }
        )

        //Collapsed view, first component
        viewModel.selectedProductUnit.observe(this,
            Observer {
                productDetailView.findViewById<TextView>(R.id.price).text =
                    it.priceLiteral ?: it.price?.toString()

                val button = productDetailView.findViewById<Button>(R.id.add_to_cart)
                // The tag carries product id, unit id and a quantity of 1 for the cart listener;
                // missing ids become empty strings.
                button.tag = PurchasedProduct(
                    viewModel.selectedProduct_2?.extId ?: "", it.extId
                        ?: "", 1
                )
                // The new button starts from the cart's current enabled state, then later changes
                // arrive through actionButtonEnabled.
                button.isEnabled = cartViewModel.isActionButtonEnabled
                cartViewModel.attemptAddToCart = false
                button.setOnClickListener(cartViewModel.addToCartActionListener)
                actionButton = button

                val productWebButton =
                    productDetailView.findViewById<Button>(R.id.product_web_btn)
                productWebButton.tag = PurchasedProduct(
                    viewModel.selectedProduct_2?.extId ?: "", it.extId ?: "", 1, it.url)
                productWebButton.setOnClickListener { v ->
                    val i = (v.tag as? PurchasedProduct) ?: null
                    i?.let {pp ->
                        if(Baya.productInterface?.displayProductInfo(
                            pp.productId, pp.unitId, pp.unitUrl) == false) {
                            displayProductInfo(it.url)
                        }
                    }
                    prepareVisitorEvents("commerce:click_pdp_link")
                }
                productDetailButton = productWebButton

                val productImage = productDetailView.findViewById<ImageView>(R.id.product_image)
                // Uses the unit's image, else the first product image; with no product units no
                // image is loaded.
                if (product.productUnits.isNotEmpty()) {
                    var url: String? = null
                    url = it.image?.imageUrl
                    if(url == null && product.images?.isNotEmpty() == true) {
                        url = product.images[0].imageUrl
                    }
                    Glide.with(this).load(url).transform(CenterCrop())
                        .placeholder(R.drawable.fw_ic_dummy_product)
                        .into(productImage)
                }
            }
        )

        val rV = productDetailView.findViewById<RecyclerView>(R.id.recycler_view_options)
        val descriptionLabel =
            productDetailView.findViewById<TextView>(R.id.description_label)
        descriptionLabel.setOnTouchListener(viewModel.expandTextOnTouchListener)
        rV?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            val dividerDrawable =
                ContextCompat.getDrawable(it.context, R.drawable.fw_horizontal_divider)
            it.addItemDecoration(HorizontalDivider(dividerDrawable))
            // The adapter redraws itself on each unit change through the observer in its init
            // block.
            val adapter = OptionsAdapter(viewModel)
            it.adapter = adapter
        }


        productDetailView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                productDetailView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustViewFlipperHeight(viewFlipper)
            }
        })

        productDetailView.findViewById<View>(R.id.top_panel)
            .setOnClickListener(viewModel.panelOnClickListener)

        productDetailView.findViewById<View>(R.id.top_panel)
            .setOnTouchListener(viewModel.expandOnTouchListener)

        // Shown while an add-to-cart request is loading and hidden on success or error.
        addToCartLoader = productDetailView.findViewById<View>(R.id.loader)
        return productDetailView

    }

    /**
     * Renders the HTML at once with Html.fromHtml, then hands the same markup to HtmlParser on the
     * lifecycle scope, which works on it after that and stops when the fragment's lifecycle ends.
     */
    private fun initHtmlParser(textView: TextView, htmlTxt: String?) {
        var data =
            htmlTxt?.replace("#000000", "#ffffff")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(data)
        }
        val padding = resources.getDimensionPixelSize(R.dimen.fw_padding_30) * 2 // *2 for left and right margin
        // Images are capped to the screen width minus the padding, e.g. 1080 px wide with 30 px
        // padding gives 1080 - 60 = 1020.
        val imageWidth: Float = (Resources.getSystem().displayMetrics.widthPixels - padding).toFloat()
        data?.let {
            HtmlParser()
                .setCoroutineScope(lifecycleScope)
                .maxImageWidth(imageWidth)
                .setPlaceHolder(R.drawable.fw_ic_dummy_product)
                .with(it)
                .into(textView)
                .parse()
        }
    }

    /**
     * Builds the inventory page listing a product's option values; its title follows the option at
     * checkingInventoryIndex.
     */
    private fun getProductOptionWithInventoryListView(
        container: ViewFlipper,
        inflater: LayoutInflater,
        product: Product
    ): View {
        val view =
            inflater.inflate(R.layout.fw_product_option_with_inventory_list, container, false)
        view.tag = Screen.PRODUCT_OPTION_LIST.type
        view.findViewById<ConstraintLayout>(R.id.product_potion_with_inventory_list_back)
            .setOnClickListener(this::onBackPressed)

        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustViewFlipperHeight(viewFlipper)
            }
        })

        val rV = view.findViewById<RecyclerView>(R.id.product_option_with_inventory_recyclerview)
        rV.adapter = OptionInventoryListAdapter(this, viewModel)
        rV.layoutManager = LinearLayoutManager(context)
        // adding option and inventory item divider
        rV.addItemDecoration(GridItemDecorator(1, 20))

        view.findViewById<View>(R.id.top_panel).setOnTouchListener(viewModel.expandOnTouchListener)

        viewModel.selectedProductUnit.observe(this,
            Observer {
                // A product without options leaves the title null.
                val optionHeading = viewModel.selectedProduct.value?.options?.get(viewModel.checkingInventoryIndex)
                view.findViewById<TextView>(R.id.option_title).text = optionHeading
            }
        )

        return view
    }

    /**
     * Product rows forward their position to the view model, which chooses the next screen.
     */
    override fun onItemClicked(index: Int) {
        viewModel.onProductClicked(index)
    }

    /**
     * The window starts out not focusable. Once the dialog is shown, the immersive flags are set
     * and this flag is cleared again.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The flag and mask are the same, so only FLAG_NOT_FOCUSABLE is changed and the other
        // window flags stay as they were.
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.setOnShowListener {
            dialog.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        return dialog
    }

    /**
     * Reports a summary dismissal if the detail page was showing, then notifies the dismiss
     * listener once and drops both listeners so later events reach neither.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        when (getScreen(viewFlipper?.currentView?.tag)) {
            Screen.PRODUCT_OPTIONS -> prepareVisitorEvents("commerce:dismiss_product_summary")
            else -> Unit
        }
        dialogDismissListener?.onDismissed()
        dialogDismissListener = null
        visitorEventListener = null
    }

    /**
     * Lists the selected product's attribute names with the selected unit's value for each; a row
     * tap sends its position to the view model.
     */
    inner class OptionsAdapter(val viewModel: ProductListFragmentViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Refilled on every getItemCount call, and onBindViewHolder reads whatever list was stored
         * there last.
         */
        var productOptions: List<String>? = null

        init {
            viewModel.selectedProductUnit.observe(this@ProductListFragment,
                Observer {
                    notifyDataSetChanged()
                }
            )

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.fw_product_options_item, parent, false)
            return OptionsViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is OptionsViewHolder) {
                val key = productOptions?.get(position)
                // Rows past the end of the stored list, or with no list, are left unbound.
                key?.let {
                    holder.optionView.text = key
                    holder.valueView.text =
                        viewModel.selectedProductUnit_2?.optionMap?.get(key)
                }
            }
        }

        /**
         * Asks the view model for the attributes of the selected product each time, so a new
         * selection shows up after notifyDataSetChanged.
         */
        override fun getItemCount(): Int {
            productOptions = viewModel.getAttributes(viewModel.selectedProductIndex)
            return productOptions?.size ?: 0
        }

        inner class OptionsViewHolder(view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {
            val optionView: TextView
            val valueView: TextView

            init {
                optionView = view.findViewById(R.id.option_name)
                valueView = view.findViewById(R.id.option_value)
                itemView.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // adapterPosition can be NO_POSITION while the list is changing; the value is
                // forwarded as it is.
                viewModel.onProductAttributeClicked(adapterPosition)
            }
        }
    }

    /**
     * Clears the blur and overlay that blurBackground set before the cart opened, so the page is
     * shown normally again on return.
     */
    override fun onResume() {
        rootView?.setBackgroundColor(Color.TRANSPARENT)
        val blurView = rootView?.findViewById<ImageView>(R.id.blurred_view)
        blurView?.apply {
            visibility = View.GONE
            setImageBitmap(null)
        }
        super.onResume()
    }

    override fun onDestroy() {
        // Stops the height animator so its update listener no longer sets layout params on this
        // fragment's views.
        heightAnimator?.cancel()
        dialogDismissListener = null
        visitorEventListener = null
        super.onDestroy()
    }

    /**
     * Implemented by the host to receive visitor events; drawerState is the expanded value, null
     * before any value was set.
     */
    interface VisitorEventListener {
        fun onReportVisitorEvent(eventType: String, product: Product?, unit: ProductUnit?, drawerState: Boolean?)
    }
}
