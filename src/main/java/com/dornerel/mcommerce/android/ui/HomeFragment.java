/*
 * Builds and refreshes the home screen: onCreate creates a fragment-scoped HomeViewModel, and
 * initViews binds the carousel view, the order status bar and the fulfillment bar, registers
 * LiveData observers, then either opens a setup fragment or starts the network calls. Product,
 * deals and promo-banner carousels are first shown as placeholders by fetchHomeData and are later
 * replaced or removed by id when the observers receive results. Order data flows through a chain:
 * pending orders lead to the reserved slot, which leads to the selected or next available slot,
 * and each step ends in updateHomeDeliveryInfoBar. The latest order status result is stored in
 * nextOrderStatusDetails, which the info bar, the status click handler and the DUG arrival flow
 * all read. onResume and onHiddenChanged re-register the EventBus and re-fetch, while onPause and
 * hiding unregister it, and onDestroyView drops every view reference.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gg.uma.common.container.CheckoutContainerFragment;
import com.dornerel.core.component.notifications.NotificationScheduler;
import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.coreui.customviews.carousel.model.Carousel;
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar;
import com.dornerel.coreui.util.Banners;
import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.fulfillment.base.ui.FulfillmentDialogProvider;
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.DealCarouselAdapter;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.databinding.HomeScreenFufillmentBarBinding;
import com.dornerel.mcommerce.android.databinding.HomeStatusLayoutBinding;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.listener.UserTypeChangedEvent;
import com.dornerel.mcommerce.android.model.OrderObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject;
import com.dornerel.mcommerce.android.model.carousel.Mbox;
import com.dornerel.mcommerce.android.model.order.OrderDetails;
import com.dornerel.mcommerce.android.model.order.status.BaseOrderStatus;
import com.dornerel.mcommerce.android.model.order.status.OrderDeliveryOnTheWayStatus;
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails;
import com.dornerel.mcommerce.android.model.order.status.OrderStatusFactory;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.DealsRepository;
import com.dornerel.mcommerce.android.repository.DugArrivalRepository;
import com.dornerel.mcommerce.android.repository.OrderRepository;
import com.dornerel.mcommerce.android.repository.PreBookRepository;
import com.dornerel.mcommerce.android.repository.ProductListRepository;
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.DialogButton;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.viewholders.StatusViewHelper;
import com.dornerel.mcommerce.android.viewmodel.HomeViewModel;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The HomeFragment is how our application's Home Screen is implemented.
 */

public class HomeFragment extends BaseGalleryFragment implements DrawerLayout.DrawerListener {
    private static final String TAG = "HomeFragment";

    /**
     * Assigned only inside initViews' first-build block and later passed to showCustomActionBar in
     * onPrepareOptionsMenu, so it stays null if that block was skipped.
     */
    private HomeFragment thisFragment;
    private ImageView logoBannerSearchBar;
    private MessageExperience messageExperience;
    /**
     * Recomputed from nextOrderStatusDetails on every updateHomeDeliveryInfoBar call;
     * handleDugArrival and onOrderStatusClicked read it, so they see the status from the most
     * recent info bar refresh.
     */
    private BaseOrderStatus nextOrderStatus;
    /**
     * Set only by the latest-order-status observer, and only on a successful result with non-null
     * data; startDugArrivalFlow and isDUG read it without a null check.
     */
    private OrderStatusDetails nextOrderStatusDetails;
    /**
     * Latest entry that getLatestPendingOrder picks from the past orders of the pending-orders
     * response; when it is a DUG order, it switches both the info bar and the bar's click to the
     * DUG arrival variant.
     */
    private OrderDetails pastOrder;
    private OrderDetails pendingOrder;

    /**
     * Should the menu be opened once the home page is loaded
     */
    private boolean openMenu = false;
    /**
     * Created in onCreate, before any view exists, so initViews and every observer can rely on it
     * being non-null.
     */
    private HomeViewModel viewModel;
    private FrameLayout statusContainer;
    /**
     * Inflated into statusContainer by initViews and nulled in onDestroyView;
     * updateHomeDeliveryInfoBar checks it for null before binding.
     */
    private HomeStatusLayoutBinding statusBinding;
    private CarouselView carouselView;
    private HomeScreenFufillmentBarBinding homeScreenFufillmentBarBinding;
    public boolean refreshUI = true;
    /**
     * Built from the application context when the field is initialized; makeRequiredNWcalls and
     * fetchOrderStatus use it to decide whether the login-only calls run.
     */
    private LoginPreferences lp = new LoginPreferences(Settings.GetSingltone().getAppContext());
    private CartPreferences cartPreferences = new CartPreferences(Settings.GetSingltone().getAppContext());
    private LoginPreferences loginPrefs;
    /**
     * Taken from the ARG_COME_FROM argument and forwarded to the DUG setup fragments; it stays ""
     * when the argument is missing or empty.
     */
    private String mComeFrom = "";
    /**
     * Keeps the automatic DUG arrival flow to one start per order status fetch; handleDugArrival
     * sets it before starting the flow and fetchOrderStatus clears it.
     */
    public boolean dugArrivalTriggeredAutomatically = false;
    /**
     * Cleared when a latest-order-status fetch begins and set once a successful result has been
     * applied to the info bar.
     */
    public boolean ossApiExecuted = false;
    /**
     * One-shot deeplink flag from the arguments; the first successful order status result passes
     * it to handleDugArrival and then clears it, so later results are not treated as deeplink
     * launches.
     */
    public boolean dugArrivalDeeplink = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments can be absent, in which case openMenu, dugArrivalDeeplink and mComeFrom keep
        // their field defaults.
        Bundle b = getArguments();
        if (b != null) {
            openMenu = b.getBoolean("openMenu");
            dugArrivalDeeplink = b.getBoolean("ARG_DUG_ARRIVAL_DEEPLINK", false);
            // Overwrites mComeFrom only for a non-empty value, so an empty or missing argument
            // leaves it at "".
            if (!TextUtils.isEmpty(b.getString("ARG_COME_FROM")))
                mComeFrom = b.getString("ARG_COME_FROM", "");
        }

        // The geofence repository is initialized with the context first because the view model
        // factory below takes it as one of its seven repositories.
        GeoFenceRepository mGeoFenceRepository = GeoFenceRepository.INSTANCE.init(getContext());
        // Scoping to this fragment keeps the same HomeViewModel across view recreation; the
        // factory only constructs a new instance when none exists yet for this fragment.
        viewModel = ViewModelProviders.of(this,new HomeViewModel.Factory(new PurchaseHistoryRepository(), new ProductListRepository(),
                new DealsRepository(), new OrderRepository(), new PreBookRepository(), new DugArrivalRepository(),mGeoFenceRepository)).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the view;
        // initViews wires everything up before the view is returned.
        View view = inflater.inflate(R.layout.pl_content_scrolling_personal_header, container, false);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.home_screen_background));
        initViews(view);
        return view;
    }

    /**
     * A root view tagged with the Integer 1 skips the whole setup block, and only the drawer
     * listener, nav drawer refresh and menu handling below still run.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Stores the activity's location permission check on the view model before any fetch that
        // may depend on it.
        viewModel.setLocationEnabled(activity.checkLocationPermissions());
        if (view.getTag() == null || (int) view.getTag() != 1) {
            activity = (MainActivity) getActivity();
            if (activity != null) {
                // Only runs when the fragment is attached, because showAnimation looks up the
                // search bar in the activity's views.
                showAnimation();
            }

            carouselView = view.findViewById(com.dornerel.client.android.safeway.R.id.carouselView);


            messageExperience = view.findViewById(R.id.homeMessageExperience);

            // The listener comes from getMessageExperienceHandler, and fetchAEMContent later feeds
            // the "home" experience into this view.
            messageExperience.setListener(getMessageExperienceHandler());

            new AdobeTargetPreferences(Settings.GetSingltone().getAppContext());
            // Observers are bound to getViewLifecycleOwner, so those from an earlier view are
            // gone; resetting the guard lets initProductObservers register them again for this
            // view.
            areObserversAlreadyCreated = false;
            initObservers();
            initProductObservers();

            // Recolors the activity's bottom bar and toolbar, which other screens may have
            // changed, every time the home view is built.
            int colorCodeDark = ContextCompat.getColor(activity,
                    R.color.app_bar_color);
            ((MainActivity) getActivity()).mBottomBar.mItemContainer.setBackground(
                    new ColorDrawable(colorCodeDark));

            int colorCode = ContextCompat.getColor(activity,
                    R.color.uma_action_bar_color); // Home screen toolbar color

            ((MainActivity) getActivity()).toolbar.setBackground(new ColorDrawable(colorCode));

            // Selects the home tab in the bottom navigation so it matches this screen.
            activity.launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION);
            // Inflated with attachToRoot true into fufillment_bar_container; giving the binding
            // both the fragment and the view model lets its layout expressions reach both.
            homeScreenFufillmentBarBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.home_screen_fufillment_bar, (ViewGroup) view.findViewById(R.id.fufillment_bar_container), true);
            homeScreenFufillmentBarBinding.setFragment(this);
            homeScreenFufillmentBarBinding.setViewModel(viewModel);
            statusContainer = view.findViewById(R.id.statusContainer);
            // Attaches the status bar layout directly into statusContainer;
            // updateHomeDeliveryInfoBar later toggles the container's visibility and pushes the
            // built status into this binding.
            statusBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_status_layout, statusContainer, true);

            // Kotlin's Function0 needs a return value, so the lambda returns null after delegating
            // to onOrderStatusClicked.
            kotlin.jvm.functions.Function0 callback = () -> {
                onOrderStatusClicked();
                return null;
            };

            // The same callback is registered with a 1000 ms debounce argument on both the whole
            // status bar and its button, so both paths go through onOrderStatusClicked.
            ExtensionsKt.setOnClickWithDebounce(statusBinding.statusRootLayout, 1000L, callback);
            ExtensionsKt.setOnClickWithDebounce(statusBinding.btnSelect, 1000L, callback);
            thisFragment = this;

            // ADJUST_PAN makes the window pan rather than resize when the keyboard opens.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            loginPrefs = new LoginPreferences(Settings.GetSingltone().getAppContext());

            DeliveryTypePreferences dp = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());

            // Routing order: a filtered delivery zip is handled first, then the show flag opens
            // the setup fragment; only the final else starts the network calls directly from here.
            if (viewModel.isDeliveryZipFiltered()) {
                handleLakePowellZipCode(false);
            } else if (dp.getDriveUpAndGoShowFlag()) {
                //First Time Logi Screen
                NewToSafeway nts = new NewToSafeway();
                Bundle args = new Bundle();
                // The setup screen is prefilled with the view model's current zip code and added
                // to the back stack under "fulfilment".
                args.putString("ZIP_CODE", viewModel.getCurrentZipCode());
                args.putBoolean("SHOW_SIGN_TEXT", false);
                args.putBoolean("IS_FROM_FULFILLMENT", true);
                args.putBoolean("SHOW_INLINE_ERROR", true);
                nts.setArguments(args);

                activity.fm.beginTransaction().replace(R.id.fragment_container, nts, NewToSafeway.class.getName()).addToBackStack("fulfilment").commit();

            } else if (dp.getIsOnlyDUG() && dp.getDriveUpAndGoShowFlag()) {
                EditDriveUpAndGoFragment ddf = new EditDriveUpAndGoFragment();
                final Bundle arguments = new Bundle();
                arguments.putString("ARG_COME_FROM", mComeFrom);
                ddf.setArguments(arguments);
                activity.fm.beginTransaction().replace(R.id.fragment_container, ddf, "driveUpAndGo").addToBackStack("driveUpAndGo").commit();
                ddf.setCurrentFragmentTAG("driveUpAndGo");
                ddf.setCallingFragmentTAG("home");

            } else if (!dp.getIsOnlyDUG() && dp.getDriveUpAndGoShowFlag()) {

                Fragment secondFragment = activity.fm.findFragmentByTag("driveUpAndGo");
                if (secondFragment == null || !secondFragment.isVisible()) {

                    SelectOrderTypeFragment ddf = new SelectOrderTypeFragment();
                    final Bundle arguments = new Bundle();
                    arguments.putString("ARG_COME_FROM", mComeFrom);
                    ddf.setArguments(arguments);
                    activity.fm.beginTransaction().replace(R.id.fragment_container, ddf, "driveUpAndGo").addToBackStack("driveUpAndGo").commit();
                    ddf.setCurrentFragmentTAG("driveUpAndGo");
                    ddf.setCallingFragmentTAG("home");
                }

            } else {
                // Passes false, so this path skips the order status and home data reload;
                // onResume, which follows initViews, performs both fetches.
                makeRequiredNWcalls(false);
            }
        }

        // Added on every initViews call and removed in onDestroyView; onDrawerOpened and
        // onDrawerClosed feed isDrawerMenuOpen.
        activity.drawer.addDrawerListener(this);

        activity.refreshNavDrawer();
        // openMenu is one-shot: it is cleared after the drawer opens so a later initViews call
        // does not reopen it, and menuItemClicked is reset along with it.
        if (openMenu) {
            ((MainActivity) getActivity()).drawer.openDrawer(GravityCompat.START);
            openMenu = false;
            ((MainActivity) getActivity()).menuItemClicked = false;
        }

        Configuration config = activity.getResources().getConfiguration();
        Log.v(TAG, "Screen width dp " + config.screenWidthDp + " smallestScreenWidthDp " + config.smallestScreenWidthDp);

    }

    // Animation to hide Logo Banner
    private void showAnimation() {
        // Re-run from onHiddenChanged too, so each return to the home screen makes the logo search
        // box visible and fades it out again.
        if (getActivity() != null) {
            activity = (MainActivity) getActivity();
            logoBannerSearchBar = activity.findViewById(R.id.logo_search_box);
            activity.mSearchContainer.setVisibility(View.VISIBLE);
            logoBannerSearchBar.setVisibility(View.VISIBLE);

            Animation animation;
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                // Fade-out alone does not remove the view from layout, so it is set to GONE once
                // the animation finishes.
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hide the logo bar once the animation ends
                    logoBannerSearchBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            logoBannerSearchBar.startAnimation(animation);
        }
    }

    /**
     * Chooses one of three bar states in priority order: a DUG past order with arrival enabled,
     * then an order status whose banner matches the app banner, otherwise the bar is hidden. In
     * every case it pushes texts and content description into statusBinding.
     */
    private void updateHomeDeliveryInfoBar() {
        Context context = Settings.GetSingltone().getAppContext();
        StatusViewHelper.Builder statusBuilder = new StatusViewHelper.Builder();

        String headerText = "";
        String messageText = "";
        boolean isArrowVisible = false;

        // Derived again on each call, so the bar and later clicks follow the most recent
        // nextOrderStatusDetails.
        nextOrderStatus = OrderStatusFactory.getOrderStatus(nextOrderStatusDetails);
        // When the view model reports the status's fulfillment order number as invalid, the
        // activity's location service is stopped.
        if (nextOrderStatus != null && nextOrderStatus.getDetails() != null
                && viewModel.isInvalidOrder(nextOrderStatus.getDetails().getFulfillmentOrderNumber())) {
            activity.stopLocationService();
        }
        // The DUG arrival variant takes precedence over any order status: fixed strings, green
        // check icon, no button, two lines and an arrow.
        if (isDugArrivalEnabled() && pastOrder != null && pastOrder.getServiceType() != null && pastOrder.getServiceType().equalsIgnoreCase("DUG")) {
            headerText = context.getString(R.string.dug_arrival_notification_header);
            messageText = context.getString(R.string.dug_arrival_notification_message);
            statusBuilder.setButtonVisible(false);
            statusBuilder.setStatusBarVisible(true);

            statusBuilder.setStatusColor(R.color.checkout_saving_color);
            statusBuilder.setIcon(R.drawable.ic_home_green_check);
            statusBuilder.setIconVisible(true);
            statusBuilder.setMaxLine(2);
            isArrowVisible = true;
            statusBuilder.setArrowVisible(isArrowVisible);
            statusContainer.setVisibility(View.VISIBLE);
        } else if (nextOrderStatus != null && nextOrderStatusDetails.getBanner() != null && nextOrderStatusDetails.getBanner().toLowerCase().replace("-", "").equals(Settings.GetSingltone().getAppBanner().getHostName().toLowerCase())) {
            // With two or more messages the first two fill header and body, with exactly one only
            // the header is set, and with a null list both stay "".
            if (nextOrderStatusDetails.getMessage() != null)
                if (nextOrderStatusDetails.getMessage().size() >= 2) {
                    headerText = nextOrderStatusDetails.getMessage().get(0);
                    messageText = nextOrderStatusDetails.getMessage().get(1);
                } else if (nextOrderStatusDetails.getMessage().size() == 1) {
                    headerText = nextOrderStatusDetails.getMessage().get(0);
                }
            statusBuilder.setButtonVisible(false);
            statusBuilder.setStatusBarVisible(true);

            // The arrow, and later the button wording in the content description, follow
            // isActionable; the color switches to error_color when the details report an error.
            statusBuilder.setArrowVisible(nextOrderStatus.isActionable());
            isArrowVisible = nextOrderStatus.isActionable();
            statusBuilder.setStatusColor(nextOrderStatus.getDetails().getError() ? R.color.error_color : R.color.checkout_saving_color);
            statusBuilder.setIconVisible(true);

            // The icon comes from the status if it has one; with no icon, a PICKED_UP event hides
            // the icon slot, and any other event keeps it visible.
            if (nextOrderStatus.getIcon() != null) {
                statusBuilder.setIcon(nextOrderStatus.getIcon());
            } else if (nextOrderStatusDetails.getEvent() == OrderStatusDetails.Event.PICKED_UP) {
                statusBuilder.setIconVisible(false);
            }
            statusBuilder.setMaxLine(2);
            statusContainer.setVisibility(View.VISIBLE);

        } else {
            // Checked for null because this can run after onDestroyView, from the network
            // callbacks or observers.
            if (statusContainer != null) {
                statusContainer.setVisibility(View.GONE);
                headerText = "";
                messageText = "";
                isArrowVisible = false;
            }
        }

        // The builder is filled even when the bar is hidden, so the binding always receives the
        // current texts, which are empty in the hidden case.
        statusBuilder.setFirstLine(headerText);
        statusBuilder.setSecondLine(messageText);
        statusBuilder.setButtonText("");
        if (statusBinding != null) {
            statusBinding.setStatus(statusBuilder.build());
            statusBinding.statusRootLayout.setContentDescription(headerText + " " + messageText + " " + context.getString(R.string.button_description));
            statusBinding.setStatus(statusBuilder.build());
            // The content description only ends with the button wording while the arrow is
            // visible, so the bar is announced as tappable just when a tap has an effect.
            if (isArrowVisible) {
                statusBinding.statusRootLayout.setContentDescription(headerText + " " + messageText + " " +
                        context.getString(R.string.button_description));
            } else {
                statusBinding.statusRootLayout.setContentDescription(headerText + " " + messageText);
            }
        }
    }

    /**
     * Guard read and set by initProductObservers; initViews resets it for every new view.
     */
    private boolean areObserversAlreadyCreated = false;

    /**
     * Synchronized with a guard so the four product observers are registered once per view even if
     * this is called again.
     */
    public synchronized void initProductObservers() {
        if (!areObserversAlreadyCreated) {
            areObserversAlreadyCreated = true;
            //Last Ordered items
            viewModel.getLastOrderListLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
                if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    if (dataWrapper.getData() != null && !dataWrapper.getData().isEmpty() && viewModel.filterOOSItems(dataWrapper.getData()).size() > 0) {
                        // Stops the home screen load timer once the carousel has been laid out,
                        // but only while the fragment is shown.
                        ExtensionsKt.onGlobalLayout(carouselView, () -> {
                            if (!isHidden()) {
                                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                            }
                            return null;
                        });
                        // The view-all action for this carousel passes true, which opens the last
                        // order landing screen.
                        carouselView.replaceCarousel(viewModel.getCarousel("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS",
                                getString(R.string.label_my_last_order), viewModel.filterOOSItems(dataWrapper.getData()), true, false,
                                getProductAdapterSettings(getString(R.string.label_my_last_order)), () -> {
                                    viewMyLastAllOrders(true);
                                    return null;
                                }));
                    } else {
                        //There are no last orders
                        viewModel.fetchPopularItems();
                    }
                } else {
                    //There are no last orders
                    viewModel.fetchPopularItems();
                }
            });

            // Popular items fill the same carousel slot using ProductObject-based settings; an
            // empty or failed result removes the slot entirely.
            viewModel.getPopularItemsListLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
                if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {

                    if (dataWrapper.getData() != null && !dataWrapper.getData().isEmpty()) {
                        carouselView.replaceCarousel(viewModel.getCarousel("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS",
                                getString(R.string.label_popular_items), dataWrapper.getData(), true, false,
                                getProductAdapterSettingsOld(getString(R.string.label_popular_items)), () -> {
                                    viewMyLastAllOrders(false);
                                    return null;
                                }));

                        ExtensionsKt.onGlobalLayout(carouselView, () -> {
                            if (!isHidden()) {
                                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                            }
                            return null;
                        });
                    } else {
                        //Hide the carousel
                        removeCarouselsByIds("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS");
                    }

                } else {
                    //Hide the carousel
                    removeCarouselsByIds("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS");
                }
            });

            // A successful deals result shows or removes the deals carousel, and then
            // handlePromoAdBanners decides both ad slots; a failure removes the deals carousel and
            // both ad slots together.
            viewModel.getDealsLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
                if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                    if (dataWrapper.getData() != null && !dataWrapper.getData().isEmpty()) {
                        carouselView.replaceCarousel(viewModel.getCarousel("CAROUSEL_DEALS",
                                getString(R.string.deals_text_home_screen), dataWrapper.getData(), true, false,
                                getDealsAdapterSettings(), () -> {
                                    viewAllDeals();
                                    return null;
                                }));

                        ExtensionsKt.onGlobalLayout(carouselView, () -> {
                            if (!isHidden()) {
                                AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                            }
                            return null;
                        });
                    } else {
                        //Hide the carousel
                        removeCarouselsByIds("CAROUSEL_DEALS");
                    }

                    handlePromoAdBanners();
                } else {
                    //Hide the carousel
                    removeCarouselsByIds("CAROUSEL_DEALS", "FIRST_AD_DEAL", "SECOND_AD_DEAL");
                }
            });


            // Opens the cart when the view model emits true; false is ignored.
            viewModel.getShowCartViewLiveData().observe(getViewLifecycleOwner(), show -> {
                if (show)
                    launchCartFragment();
            });
        }
    }

    @Override
    void initializePresenter() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void sortByOption(int sortedOption) {

    }

    /**
     * Registers the order-related observers; together they form the chain pending orders, reserved
     * slot, selected or next slot, and finally the info bar refresh.
     */
    public void initObservers() {
        viewModel.getAemSupportModelLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS)
                viewModel.isDugStoreExist();
        });
        // Success reads the freshly stored slot from preferences; failure cancels any scheduled
        // reservation reminder.
        viewModel.getReservedSlotLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                onNetworkResultGetSelectedSlot(new DeliveryTypePreferences(Settings.GetSingltone().getAppContext()));
            } else {
                //Cancel the notification..
                NotificationScheduler.cancel("RESERVATION_REMINDER_TAG");
            }
        });
        // Both outcomes refresh the info bar so it reflects whatever slot data is now stored.
        viewModel.getNextAvailableSlotLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                updateHomeDeliveryInfoBar();
            } else {
                updateHomeDeliveryInfoBar();
            }
        });

        // On success with current orders present, it records the latest past and current orders
        // and the past order count.
        viewModel.getPendingOrdersLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                if (dataWrapper.getData() != null && dataWrapper.getData().getCurrentOrders() != null) {
                    pastOrder = viewModel.getLatestPendingOrder(dataWrapper.getData().getPastOrders());
                    if (dataWrapper.getData() != null && dataWrapper.getData().getPastOrders() != null) {
                        viewModel.setPastOrderCount(dataWrapper.getData().getPastOrders().size());
                    }
                    pendingOrder = viewModel.getLatestPendingOrder(dataWrapper.getData().getCurrentOrders());
                    // When the latest past order is DUG, arrival is enabled and a DUG store
                    // exists, the reserved-slot fetch is not started; every other outcome,
                    // including failures, falls back to fetchGetReservedSlot.
                    if (isDugArrivalEnabled() && pastOrder != null && pastOrder.getServiceType() != null
                            && TextUtils.equals(pastOrder.getServiceType(), "DUG") && viewModel.isDugStoreExist()) {

                    } else {
                        fetchGetReservedSlot();
                    }
                } else {
                    fetchGetReservedSlot();
                }

            } else
                fetchGetReservedSlot();
        });

        // Only a successful result with data is applied: the details are stored, the bar is
        // rebuilt, and the DUG arrival check runs unless the view model is already tracking
        // location.
        viewModel.getLatestOrderStatusDetailsLiveData().observe(getViewLifecycleOwner(), dataWrapper -> {
            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS && dataWrapper.getData() != null) {
                nextOrderStatusDetails = dataWrapper.getData();
                updateHomeDeliveryInfoBar();
                ossApiExecuted = true;
                if (!viewModel.isTrackingLocation())
                    handleDugArrival(dugArrivalDeeplink);
                // Cleared after the first applied result, whether or not the arrival check ran, so
                // the deeplink is consumed only once.
                dugArrivalDeeplink = false;
            }
        });
    }

    /**
     * Holds the most recent CBA snackbar so onPause can dismiss it; each displayCbaMessage call
     * replaces it.
     */
    private CustomSnackbar snackbar = null;
    /**
     * True between onDrawerOpened and onDrawerClosed; while true, displayCbaMessage does nothing.
     */
    private boolean isDrawerMenuOpen = false;

    @Override
    public void onDrawerClosed(View drawerView) {
        isDrawerMenuOpen = false;
        displayCbaMessage();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        isDrawerMenuOpen = true;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Starts the automatic flow only for an actionable, DUG, same-banner OnTheWay status, and only
     * once per fetch; a deeplink with no OnTheWay status starts the flow with isDeliveryOnTheWay
     * false instead. An OnTheWay status that fails one of the other checks starts nothing, even
     * from a deeplink.
     */
    public void handleDugArrival(boolean isDeeplinkLaunch) {
        if (dugArrivalTriggeredAutomatically) {
            return;
        }

        // Skipped while a fulfillment dialog is showing, so a second dialog is not stacked on top
        // of it.
        if (FulfillmentDialogProvider.INSTANCE.isCurrentDialogVisible()) {
            return;
        }

        if (nextOrderStatus != null && nextOrderStatus.isActionable() && isDUG() && isCorrectOrderBanner()
                && nextOrderStatus instanceof OrderDeliveryOnTheWayStatus) {
            // Set before starting, so a later status result in the same fetch cycle returns early.
            dugArrivalTriggeredAutomatically = true;
            startDugArrivalFlow(isDeeplinkLaunch, true, true);
        } else if (!(nextOrderStatus instanceof OrderDeliveryOnTheWayStatus) && isDeeplinkLaunch) {
            // No order on the way: start the flow so the error state is shown
            startDugArrivalFlow(isDeeplinkLaunch, false, true);
        }
    }

    /**
     * Compares the lowercased display name of the current banner with the lowercased status
     * banner; unlike the info bar check, hyphens are kept and the host name is not used.
     */
    private boolean isCorrectOrderBanner() {
        if (getContext() != null && nextOrderStatusDetails != null && nextOrderStatusDetails.getBanner() != null) {
            String currentBannerName = getContext().getString(Banners.getCurrentBanner().getBannerName()).toLowerCase();
            String bannerNameFromOSS = nextOrderStatusDetails.getBanner().toLowerCase();
            if (bannerNameFromOSS != null) {
                return bannerNameFromOSS.equals(currentBannerName);
            }
        }

        return false;
    }

    /**
     * Matches exactly "DUG" with case sensitivity, whereas the pastOrder checks elsewhere use
     * equalsIgnoreCase or TextUtils.equals.
     */
    private Boolean isDUG() {
        return nextOrderStatusDetails.getServiceType() != null && nextOrderStatusDetails.getServiceType().equals("DUG");
    }

    /**
     * Builds an observer for one mbox: the carousel id is the mbox key, the title comes from
     * getTitleFromId, the view-all visibility follows a feature flag, and view-all opens the list
     * with the mbox value. An empty or failed result removes that carousel.
     */
    private Observer<DataWrapper<List<ProductModel>>> getAdobeRecsObserver(Mbox mBox) {
        return dataWrapper -> {
            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                if (dataWrapper.getData() != null && !dataWrapper.getData().isEmpty()) {
                    carouselView.replaceCarousel(viewModel.getCarousel(mBox.getKey(),
                            viewModel.getTitleFromId(mBox.getKey()), dataWrapper.getData(),
                            Features.ADOBE_RECS_SHOW_VIEWALL, false,
                            getProductAdapterSettings(viewModel.getTitleFromId(mBox.getKey())), () -> {
                                viewAllAdobeRecs(viewModel.getTitleFromId(mBox.getKey()), mBox.getValue());
                                return null;
                            }));
                    ExtensionsKt.onGlobalLayout(carouselView, () -> {
                        if (!isHidden()) {
                            AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
                        }
                        return null;
                    });
                } else {
                    removeCarouselsByIds(mBox.getKey());
                }
            } else {
                removeCarouselsByIds(mBox.getKey());
            }
        };
    }

    @Override
    public void onResume() {
        // On each resume: register events, check AEM support, show the CBA message, possibly
        // redirect, then fetch the order status and home data and refresh the bar.
        super.onResume();
        LogAdapter.verbose(TAG, "ON RESUME() OF HOME FRAGMENT");
        AnalyticsReporter.reportAction(AnalyticsAction.HOME_VISIT);
        registerEventBus();

        viewModel.checkAEMSupportApi();

        displayCbaMessage();

        // A redirect dialog is shown only when this is the activity's current fragment, the
        // delivery zip is filtered, and that zip has an entry in the redirect list.
        if (activity.getCurrentFragment() instanceof HomeFragment && viewModel.isDeliveryZipFiltered()) {
            StoreRedirectFilterObject redirectFilterObject =
                    StoreRedirectFilterObject.getLIST().get(viewModel.getFilteredZipCode());
            if (redirectFilterObject != null){
                fetchHomeData();
                redirectUser(redirectFilterObject);
            }
        }

        // These run on every resume, so returning to the screen always reloads the carousels and
        // the latest order status.
        fetchOrderStatus();
        fetchHomeData();
        // The immediate refresh uses the status cached from the previous fetch; the observers
        // refresh the bar again when the new data arrives.
        updateHomeDeliveryInfoBar();
    }

    private void displayCbaMessage() {
        if (isDrawerMenuOpen)
            return;

        SpannableStringBuilder dynMsg = viewModel.getCbaMessage();
        // An empty message from the view model shows no snackbar.
        if (!dynMsg.toString().isEmpty()) {
            snackbar = CustomSnackbar.make(activity.findViewById(android.R.id.content), dynMsg);
            snackbar.show();
        }
    }

    private void registerEventBus() {
        // The guard keeps repeated resume and show calls from registering twice; registerSticky
        // also delivers any sticky events already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Public refresh entry: a filtered zip goes through the zip handler in returning mode, and
     * anything else runs the network calls without reload.
     */
    public void handleSilentRefresh() {

        if (viewModel.isDeliveryZipFiltered()) {
            handleLakePowellZipCode(true);
            return;
        }
        makeRequiredNWcalls(false);
    }

    /**
     * Redirects only when returning from another fragment and the filtered zip has a redirect
     * entry; otherwise it falls back to makeRequiredNWcalls(false).
     */
    public void handleLakePowellZipCode(boolean isReturningFromAnotherFragment) {
        StoreRedirectFilterObject redirectFilterObject =
                StoreRedirectFilterObject.getLIST().get(viewModel.getFilteredZipCode());

        if (isReturningFromAnotherFragment && redirectFilterObject != null){
            fetchHomeData();
            redirectUser(redirectFilterObject);
        }else {
            makeRequiredNWcalls(false);
        }
    }

    /**
     * Logged in with a store id: pending orders are fetched for a DUG store or an SMS-opened app,
     * otherwise the reserved slot; a guest with a store id gets the guest next-slot fetch, and
     * with no store id only AEM content loads. For example, logged in with store "123", not a DUG
     * store, and false gives fetchGetReservedSlot, notifyFulfilmentBar, then fetchAEMContent.
     */
    public void makeRequiredNWcalls(Boolean isReloadRequired) {
        UserPreferences userPrefs = new UserPreferences(Settings.GetSingltone().getAppContext());
        if (lp.getIsLoggedIn() && !TextUtils.isEmpty(userPrefs.getStoreId())) {
            AEMSupportPreferences sPrefs = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext());

            if (viewModel.isDugStoreExist() || sPrefs.isDugArrivalSMSOpenedApp()) {
                //Call Pending order call only in case of dugOnly enabled store
                viewModel.fetchPendingOrders();
            } else {
                fetchGetReservedSlot();
            }
            // The order status and home data reloads only happen when the caller asks for them,
            // since onResume already performs both.
            if (isReloadRequired)
                fetchOrderStatus();
        } else if (!TextUtils.isEmpty(userPrefs.getStoreId())) {
            // Not logged in: fetch the next available slot
            fetchNextAvailableTimeSlot(true);
        }
        if (!TextUtils.isEmpty(userPrefs.getStoreId())) {
            viewModel.notifyFulfilmentBar();
            if (isReloadRequired)
                fetchHomeData();
        }

        fetchAEMContent();
    }

    /**
     * Settings for carousels fed with ProductObject lists (popular items): the bind lambda records
     * analytics and converts the list with ProductModel.parse before handing it to the adapter.
     */
    private Carousel.AdapterSettings getProductAdapterSettingsOld(String title) {
        return new Carousel.AdapterSettings(new ProductAdapter(activity.getViewModel(), activity.getProductListener(), false),
                (iAdapter, obj) -> {
                    List<ProductObject> m = (List<ProductObject>) obj;
                    viewModel.setAnalyticsDataToListOld(m, title);
                    ((ProductAdapter) iAdapter).setData(ProductModel.parse(m));
                    return null;
                },
                (iAdapter) -> {
                    com.dornerel.mcommerce.android.util.ExtensionsKt.refreshList(((ProductAdapter) iAdapter), true);
                    return null;
                });
    }

    /**
     * Settings for carousels that already carry ProductModel lists (last order and mbox
     * recommendations); the list is cast and passed to the adapter unchanged.
     */
    private Carousel.AdapterSettings getProductAdapterSettings(String title) {
        return new Carousel.AdapterSettings(new ProductAdapter(activity.getViewModel(), activity.getProductListener(), false),
                (iAdapter, obj) -> {
                    List<ProductModel> m = (List<ProductModel>) obj;
                    viewModel.setAnalyticsDataToList(m, title);
                    ((ProductAdapter) iAdapter).setData((List<ProductModel>) obj);
                    return null;
                },
                (iAdapter) -> {
                    com.dornerel.mcommerce.android.util.ExtensionsKt.refreshList(((ProductAdapter) iAdapter), true);
                    return null;
                });
    }

    private Carousel.AdapterSettings getDealsAdapterSettings() {
        // Passes null as the refresh callback, unlike the product settings, and the bind lambda
        // replaces the deal data and then notifies the adapter.
        return new Carousel.AdapterSettings(new DealCarouselAdapter(activity, new ArrayList<>(), this),
                (iAdapter, obj) -> {
                    ((DealCarouselAdapter) iAdapter).refreshData((List<PromoCode>) obj);
                    iAdapter.notifyDataSetChanged();
                    return null;
                }, null);

    }

    /**
     * Empty method. Not required for HomeFragment
     */
    private void viewAllDeals() {

    }


    /**
     * Clears the carousel view and adds placeholders in a fixed order (last order or popular,
     * first ad, deals, second ad); the observers later replace or remove carousels by these same
     * ids. The load timer starts only while the fragment is shown.
     */
    private void fetchHomeData() {
        if (!isHidden()) {
            AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
        }
        carouselView.clear();

        carouselView.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_LAST_ORDER_OR_POPULAR_ITEMS",
                R.layout.carousel_item_placeholder_layout));
        carouselView.addCarousel(viewModel.getCarouselPlaceholder("FIRST_AD_DEAL",
                R.layout.promo_banner_placeholder_layout, false));
        carouselView.addCarousel(viewModel.getCarouselPlaceholder("CAROUSEL_DEALS",
                R.layout.carousel_deal_placeholder_layout));
        carouselView.addCarousel(viewModel.getCarouselPlaceholder("SECOND_AD_DEAL",
                R.layout.promo_banner_placeholder_layout, false));

        viewModel.fetchCarousels();
    }

    /**
     * Guests skip the fetch; for logged-in users both DUG flags are cleared first so the new
     * result can trigger the arrival flow again.
     */
    private void fetchOrderStatus() {
        if (lp.getIsLoggedIn()) {
            ossApiExecuted = false;
            dugArrivalTriggeredAutomatically = false;
            viewModel.fetchLatestOrderStatus();
        }
    }

    private void fetchAEMContent() {
        com.dornerel.mcommerce.android.util.ExtensionsKt.getExperiences(this, experiences -> {
            // Only the "home" experience is applied; a result without that key leaves the message
            // view as it was.
            if (experiences.containsKey("home")) {
                messageExperience.with(experiences.get("home"));
            }
            return null;
        }, "home");
    }

    /**
     * Removes each given id; when no carousels remain, the load timer is stopped here because no
     * carousel layout will stop it.
     */
    private void removeCarouselsByIds(String... ids) {
        for (String id : ids) {
            carouselView.removeCarouselById(id);
        }

        if (carouselView.getList().size() == 0 && !isHidden()) {
            AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.HOME_PAGE);
        }
    }

    private void setupPromoBannerDataToUi(View view, PromoCode promoCode) {
        TextView promoTV = view.findViewById(R.id.banner_promo);
        TextView bannerHeader = view.findViewById(R.id.banner_header);
        TextView bannerSubtitle = view.findViewById(R.id.banner_subtitle);
        ImageView imageView = view.findViewById(R.id.deal_image_view);
        // The call to action is prefixed with a newline so it starts on its own line after the
        // subtitle; the spans cover length + 1 to include that newline, so for "Shop" the text
        // "\nShop" gets spans 0 to 5.
        Spannable cta = new SpannableString("\n" + promoCode.getCtaText());

        promoTV.setText(R.string.promo_deal_header);
        bannerHeader.setText(Utils.removeHTMLTag(promoCode.getTitle()));
        bannerHeader.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        bannerHeader.setGravity(Gravity.START);
        bannerSubtitle.setText(Utils.removeHTMLTag(promoCode.getSubTitle()));
        bannerSubtitle.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        bannerSubtitle.setGravity(Gravity.START);
        // Link color, underline and bold are applied to the same range so the call to action reads
        // as a link.
        cta.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.standard_link_color)), 0, promoCode.getCtaText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cta.setSpan(new UnderlineSpan(), 0, promoCode.getCtaText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cta.setSpan(new StyleSpan(Typeface.BOLD), 0, promoCode.getCtaText().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bannerSubtitle.append(" ");
        bannerSubtitle.append(cta);
        view.setBackgroundColor(0xFFFFFFFF);
        // Picasso shows the placeholder drawable while loading and also when the load fails.
        Picasso.with(activity)
                .load(promoCode.getImageLink())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
        // Both the image and the whole banner open the promo details.
        imageView.setOnClickListener(v -> loadPromotionalBannerDetail(promoCode));
        view.setOnClickListener(v -> loadPromotionalBannerDetail(promoCode));
    }

    private void loadPromotionalBannerDetail(PromoCode promoCode) {
        if (promoCode != null) {
            showPromoCodeDetails(promoCode);
        }
    }

    /**
     * The first ad fills FIRST_AD_DEAL and the second fills SECOND_AD_DEAL; with zero ads both are
     * removed, with one the second is removed, and any ads past the second are ignored.
     */
    private void handlePromoAdBanners() {
        List<PromoCode> bannerAdDeals = viewModel.fetchBannerDealAds();
        if (bannerAdDeals.size() > 0) {
            carouselView.replaceCarousel(getPromoBannerAdCarousel("FIRST_AD_DEAL", bannerAdDeals.get(0)));
        } else {
            removeCarouselsByIds("FIRST_AD_DEAL");
        }

        if (bannerAdDeals.size() > 1) {
            carouselView.replaceCarousel(getPromoBannerAdCarousel("SECOND_AD_DEAL", bannerAdDeals.get(1)));
        } else {
            removeCarouselsByIds("SECOND_AD_DEAL");
        }
    }

    /**
     * The promo layout is bound by setupPromoBannerDataToUi when the carousel creates its view.
     */
    private Carousel getPromoBannerAdCarousel(String id, PromoCode promoCode) {
        return viewModel.getCustomItemCarousel(id, new Carousel.CustomViewSettings(R.layout.promo_banner_layout,
                (view) -> {
                    setupPromoBannerDataToUi(view, promoCode);
                    return null;
                }));
    }

    /**
     * true opens the last order landing screen with tab 1 preselected through preferences; false
     * opens popular items, and both are added with "home" as the caller tag.
     */
    private void viewMyLastAllOrders(boolean isMyLastOrder) {
        if (isMyLastOrder) {
            LastOrderLandingFragmentMVVM lastOrderLandingFragmentMVVM = new LastOrderLandingFragmentMVVM();
            MYPurchasesPreferences prefs = new MYPurchasesPreferences(getContext());
            prefs.setLastSelectedTab(1);
            addFragment(lastOrderLandingFragmentMVVM, "shopbyhistory", "home");
        } else {
            PopularItemsFragment popularItemsFragment = new PopularItemsFragment();
            addFragment(popularItemsFragment, "popularitems", "home");
        }
    }

    /**
     * Opens the full recommendations list for the given title and mbox value, recorded as called
     * from "home".
     */
    private void viewAllAdobeRecs(String headerTitle, String mBox) {
        AdobeRecsFragment adobeRecsFragment = AdobeRecsFragment.newInstance(headerTitle, mBox, "home");
        addFragment(adobeRecsFragment, "listOfAllAdobeRecommandations", "home");
    }

    @Override
    public void onEvent(CartItemUpdateEvent event) {
        // Runs only while attached and visible; the refresh is posted to the UI thread because
        // EventBus calls onEvent on the thread that posted the event.
        if (getActivity() != null && isAdded() && isVisible()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshAdapter();
                }
            });
        }
    }

    @Override
    public void refreshAdapter() {
        // carouselView is null after onDestroyView, so late events and cart callbacks are ignored.
        if (carouselView != null)
            carouselView.refreshCarousels();
    }

    @Override
    public void onNetworkResultModifyCart() {
        refreshAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerEventBus in onResume; the snackbar is dismissed so it does not stay
        // over the next screen.
        unregisterEventBus();

        if (snackbar != null) {
            snackbar.dismiss();
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // Home shows the cart item but hides search and scan, then updates the cart badge.
            menu.findItem(R.id.menu_cart).setVisible(true);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
            showOrHideBadge();
        }
        ActionBarProperties properties = new ActionBarProperties(0, View.GONE, View.GONE, "");
        showCustomActionBar(true, thisFragment, null, properties);
    }

    /**
     * Passed to nextOrderStatus.onHomeNotificationClicked; the status object decides which of
     * these four callbacks to invoke.
     */
    private HomeNotificationBarActions notificationBarActions = new HomeNotificationBarActions() {
        @Override
        public void onStartDugArrivalFlow() {
            // Marks the status message as clicked before starting the flow with errors shown.
            viewModel.setOssMessageClicked(true);
            startDugArrivalFlow(true, true, true);
        }

        @Override
        public void onEditOrder(String storeId, String orderId) {
            editOrderFlow(storeId, orderId);
        }

        @Override
        public void onOpenPhone(String phnNo) {
            // ACTION_DIAL opens the dialer with the number prefilled rather than placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phnNo));
            startActivity(intent);
        }

        @Override
        public void onOpenUrl(String url) {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
        }
    };

    /**
     * Uses the same DUG past order test as the info bar, except that an app opened from the DUG
     * arrival SMS falls through to the status's own click handling; non-actionable statuses ignore
     * the tap.
     */
    public void onOrderStatusClicked() {
        // If the app wasn't opened from the DUG arrival SMS, open the DUG pickup screen
        if (isDugArrivalEnabled() && pastOrder != null && pastOrder.getServiceType() != null
                && pastOrder.getServiceType().equalsIgnoreCase("DUG") &&
                !AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext()).isDugArrivalSMSOpenedApp()) {
            dugArrivalNotificationFlow();
        } else if (nextOrderStatus != null && nextOrderStatus.isActionable()) {
            nextOrderStatus.onHomeNotificationClicked(notificationBarActions);
        }
    }

    /**
     * Reads store, order and fulfillment numbers from nextOrderStatusDetails, so it must be set
     * when this is called.
     */
    private void startDugArrivalFlow(boolean showError, boolean isDeliveryOnTheWay, boolean isFromHome) {
        // All three identifiers come from nextOrderStatusDetails, and isFromHome is boxed for the
        // activity's signature.
        activity.startDugArrivalFlow(showError, isDeliveryOnTheWay, nextOrderStatusDetails.getStoreNumber(), nextOrderStatusDetails.getOrderNumber(), nextOrderStatusDetails.getFulfillmentOrderNumber(), Boolean.valueOf(isFromHome));
    }

    /**
     * Public entry point so callers outside this fragment's observers can restart the slot chain;
     * the result arrives through the reserved slot observer.
     */
    public void fetchGetReservedSlot() {
        viewModel.fetchGetReservedSlot();
    }

    private void showPopUpErrorGetReservedSlot(String errorHeader, String errorMessage) {
        // Retry re-issues the reserved slot fetch, and the other button only dismisses the dialog.
        displayError(errorHeader, errorMessage, (dialog, which) -> fetchGetReservedSlot(),
                (dialog, which) -> dialog.dismiss(), Gravity.CENTER);
    }

    public void onNetworkResultGetSelectedSlot(DeliveryTypePreferences dp) {
        // UI updates only happen while the fragment is added and visible, but the reminder
        // scheduling below runs either way.
        if (isVisible() && isAdded()) {
            viewModel.updateReservedSlotText();

            // With a selected slot the bar refreshes directly; otherwise the next available slot
            // is fetched first.
            if (dp.getIsDeliverySlotSelected()) {
                updateHomeDeliveryInfoBar();
            } else
                fetchNextAvailableTimeSlot(false);
        }
        // Schedules the reminder 30 minutes before the reservation expires; with expiry at 14:00
        // and now 13:00 the delay is 1,800,000 ms, while at 13:45 the delay is negative and the
        // reminder is cancelled instead.
        if (dp.getIsDeliverySlotSelected() && dp.getExpireDate() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dp.getExpireDate());
            calendar.add(Calendar.MINUTE, -30);

            long time = calendar.getTime().getTime() - Calendar.getInstance().getTime().getTime();
            //Setup a notification trigger here..only if expire date has not been crossed yet
            if (time >= 0) {
                activity.scheduleReservationReminder(time);
            } else {
                //Cancel the notification..
                NotificationScheduler.cancel("RESERVATION_REMINDER_TAG");
            }
        } else {
            //Cancel the notification..
            NotificationScheduler.cancel("RESERVATION_REMINDER_TAG");
        }
    }

    /**
     * Uses the view model when a store id exists and callERumsNextAvailableSlots allows it;
     * otherwise it makes a direct request, passing a null store id for guests. Both network
     * outcomes refresh the bar if the view still exists.
     */
    private void fetchNextAvailableTimeSlot(boolean isGuestUser) {
        String storeId = new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId();
        if (storeId != null && viewModel.callERumsNextAvailableSlots()) {
            viewModel.fetchNextAvailableSlots();
        } else {
            NetworkFactory.<String>getGenericFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<String>() {
                @Override
                public void onSuccess(String response) {
                    if (statusContainer != null)
                        updateHomeDeliveryInfoBar();
                }

                @Override
                public void onError(NetworkError error) {
                    if (statusContainer != null)
                        updateHomeDeliveryInfoBar();
                }
            }).fetchNextAvailableDeliverySlots(isGuestUser ? null : String.valueOf(storeId)).startNwConnection();
        }
    }

    public void editPreferenceClicked() {
        // Opens the setup screen with a toolbar, inline errors and the current zip, added under
        // "fulfilment" so back returns here.
        NewToSafeway nts = new NewToSafeway();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_INLINE_ERROR", true);
        args.putBoolean("SHOW_TOOLBAR", true);
        args.putBoolean("IS_FROM_FULFILLMENT", true);
        args.putBoolean("SHOW_SIGN_TEXT", false);
        args.putString("ARG_COME_FROM", "fulfilment");
        args.putString("ZIP_CODE", viewModel.getCurrentZipCode());
        nts.setArguments(args);
        activity.fm.beginTransaction().replace(R.id.fragment_container, nts, NewToSafeway.class.getName()).addToBackStack("fulfilment").commit();
    }

    public void editSlotClicked() {
        // Opens the order info page with false and null, as the fulfillment bar's slot editing
        // path.
        openOrderInfoPage(false, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (getActivity() != null && isAdded()) {
                ((MainActivity) getActivity()).showHideSearchLayoutOnHome(true);
                ((MainActivity) getActivity()).launchTab(BottomNavigationBar.BNB_HOME_ITEM_POSITION);
                showAnimation();
                updateHomeDeliveryInfoBar();
                fetchAEMContent();

                if (activity.getCurrentFragment() instanceof HomeFragment && viewModel.isDeliveryZipFiltered()){
                    StoreRedirectFilterObject redirectFilterObject = StoreRedirectFilterObject.getLIST().get(viewModel.getFilteredZipCode());

                    if (redirectFilterObject != null){
                        fetchHomeData();
                        redirectUser(redirectFilterObject);
                    }
                }
            }
            // Registered whenever shown, even when the attached check above failed; the matching
            // unregister runs when hidden.
            registerEventBus();
            if (activity != null && isAdded())
                activity.getSupportActionBar().show();
            refreshAdapter();
        } else {
            unregisterEventBus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // View references are dropped so observers and network callbacks that arrive later hit
        // their null checks; the drawer listener added in initViews is removed here as well.
        carouselView = null;
        statusContainer = null;
        homeScreenFufillmentBarBinding = null;
        statusBinding = null;
        messageExperience = null;
        activity.drawer.removeDrawerListener(this);
        super.onDestroyView();
    }

    /**
     * Method triggered by EventBus when user type changes.
     *
     * @param utce instance of UserTypeChangedEvent which triggered the event.
     */
    public void onEvent(UserTypeChangedEvent utce) {
        // Resets the stored promo timestamp to 0 and then reloads the carousels for the new user
        // type.
        TimeStampPreferences.getTimeStampPreferences().setPromoSpecialts(0L);
        fetchHomeData();
    }

    /**
     * Builds two dialog buttons and lets StoreRedirectFilterObject show the dialog: the first
     * reopens the setup screen if the zip is still filtered, and the second opens the redirect
     * link and recreates the activity.
     */
    public void redirectUser(StoreRedirectFilterObject redirectFilterObject) {
        DialogButton firstButton =
                new DialogButton(Settings.GetSingltone().getAppContext().getString(R.string.store_redirect_update_address), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        DeliveryTypePreferences dp = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
                        if (dp.isDeliveryZipFiltered()) {
                            // Delivery zip is filtered, show the first time login screen
                            NewToSafeway nts = new NewToSafeway();
                            Bundle args = new Bundle();
                            args.putBoolean("SHOW_INLINE_ERROR", true);
                            args.putBoolean("IS_FROM_FULFILLMENT", true);
                            args.putBoolean("SHOW_SIGN_TEXT", false);
                            args.putString("ARG_COME_FROM", "fulfilment");
                            nts.setArguments(args);

                            activity.fm.beginTransaction().replace(R.id.fragment_container, nts, NewToSafeway.class.getName()).addToBackStack("fulfilment").commit();
                        }
                    }
                });
        DialogButton secondButton =
                new DialogButton(Settings.GetSingltone().getAppContext().getString(R.string.store_redirect_shop_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(redirectFilterObject.getRedirectLink()));
                        startActivity(i);
                        // Recreating the activity rebuilds this screen after the external link has
                        // been opened.
                        getActivity().recreate();
                    }
                });
        StoreRedirectFilterObject.redirectUser(getActivity(), redirectFilterObject, firstButton, secondButton);
    }

    // Opens the checkout summary screen to edit the order, from the info bar
    private void editOrderFlow(String storeId, String orderNumber) {
        OrderObject order = new OrderObject();
        // orderNumber must be a decimal integer string; otherwise parseInt throws before edit mode
        // is entered.
        order.setOrderNumber(Integer.parseInt(orderNumber));
        order.setStoreId(storeId);
        // Edit mode is entered before the modify bar is shown, so isInModifyOrderMode reflects the
        // new state.
        viewModel.enterEditOrderMode(order, true);

        activity.showModiyOrderView(isInModifyOrderMode());

        Bundle args = new Bundle();
        // The checkout container receives the store and order ids and replaces this screen under
        // the "checkout" tag.
        args.putString("CHECKOUT_DETAILS_STORE_ID", storeId);
        args.putString("CHECKOUT_DETAILS_ORDER_ID", orderNumber);

        CheckoutContainerFragment checkoutFragment = CheckoutContainerFragment.newInstance();
        checkoutFragment.setArguments(args);
        replaceFragment(checkoutFragment, "checkout", "home");
    }

    private void dugArrivalNotificationFlow() {
        // pastOrder is passed as a Serializable argument, and the screen slides in from the
        // bottom.
        if (isDugArrivalEnabled()) {
            DugPickupLandingFragment pickupLandingFragment = new DugPickupLandingFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_object", pastOrder);
            pickupLandingFragment.setArguments(bundle);
            addFragmentWithAnimation(pickupLandingFragment, "DugPickupLanding", "home", FragmentAnimation.BOTTOM);
        }
    }

    /**
     * Inner, non-static callback set with a single implementation in notificationBarActions; order
     * status objects call it back to start the DUG flow, edit an order, dial a number or open a
     * URL.
     */
    public abstract class HomeNotificationBarActions {
        public abstract void onStartDugArrivalFlow();

        public abstract void onEditOrder(String storeId, String orderId);

        public abstract void onOpenPhone(String phnNo);

        public abstract void onOpenUrl(String url);
    }
}
