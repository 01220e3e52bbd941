/*
 * Lets a user enter or look up a ZIP code, then routes them into registration, a service-type
 * picker or the home screen once the code is validated. onCreate reads argument flags that decide
 * the analytics screen, toolbar, sign-in link and navigation branch. The view model runs
 * validation and store lookups. Three LiveData observers registered in initViews react to its
 * results, feeding postZipValidation, the fulfillment screen or the delivery-preference update.
 * Device location can fill the ZIP field through permission checks, LocationManager and Geocoder.
 * For new or guest users with onboarding changes enabled, the field is then submitted
 * automatically.
 */
package com.dornerel.mcommerce.android.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.dornerel.authenticator.registration.config.RegistrationSettings;
import com.dornerel.authenticator.registration.ui.RegistrationActions;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.authenticator.util.RegistrationAnalyticsActions;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.PlNewToSafewayBinding;
import com.dornerel.mcommerce.android.model.erumsstore.ZipValidationResponse;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.repository.PreBookRepository;
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository;
import com.dornerel.mcommerce.android.repository.StoreRepository;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.DomainApi;
import com.dornerel.mcommerce.android.util.DomainApiKt;
import com.dornerel.mcommerce.android.util.ExtensionsKt;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.LocationUtils;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.RegistrationHeaders;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.dornerel.mcommerce.android.viewmodel.NewToSafewayViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements the registration callbacks so a RegistrationFragment added from onZipValidated can
 * report back. Only trackRegistrationAction does work; the other callbacks are empty.
 */
public class NewToSafeway extends BaseFragment
    implements View.OnClickListener, RegistrationActions, RegistrationAnalyticsActions {

  /**
   * Argument keys read in onCreate and initViews. SHOW_SIGNIN_TEXT maps to the string
   * "SHOW_SIGN_TEXT", so callers must use the constant rather than its name.
   */
  final static String SHOW_INLINE_ERROR = "SHOW_INLINE_ERROR";
  final static String ZIP_CODE = "ZIP_CODE";
  final static String SHOW_TOOLBAR = "SHOW_TOOLBAR";
  final static String IS_FROM_FULFILLMENT = "IS_FROM_FULFILLMENT";
  final static String IS_FROM_CART = "IS_FROM_CART";
  final static String IS_FROM_NEW_TO_SAFEWAY = "IS_FROM_NEW_TO_SAFEWAY";
  final static String SHOW_SIGNIN_TEXT = "SHOW_SIGN_TEXT";
  final static String IS_FROM_RESET_PASSWORD = "IS_FROM_RESET_PASSWORD";
  static final String IS_EMAIL_FLOW = "IS_EMAIL_FLOW";
  final static String IS_NEW_USER = "IS_NEW_USER";
  final static String IS_GUEST_FLOW = "IS_GUEST_FLOW";
  final static String IS_FROM_UMA_DASHBOARD = "IS_FROM_UMA_DASHBOARD";

  private boolean isFromCart = false;
  private boolean isFromNewToSafeway = false;
  private boolean isFromFulfillment = false;
  private boolean showInlineError = false;
  private boolean showToolbar = false;
  /**
   * Starts true, but whenever arguments exist onCreate overwrites it with Bundle.getBoolean. That
   * returns false for an absent key, so any argument bundle without this key hides the sign-in
   * link.
   */
  private boolean showSignInText = true;
  private boolean isFromResetPassword = false;
  private boolean isFromEmailFlow = false;
  private View root;
  private View rootView; // For Accessibility
  private Button linkTextSignIn;
  private Button btnUseLocation;

  private TextView zipCodeError;
  /**
   * Set in initViews and passed as the target fragment for the custom action bar.
   */
  private NewToSafeway thisFragment;
  /**
   * Cast from getActivity in initViews; every later navigation call assumes the host is a
   * MainActivity.
   */
  private MainActivity activity;

  /**
   * Recomputed on each getMyCurrentLocation call from LocationManager.isProviderEnabled; each
   * stays false if its check throws.
   */
  private boolean gps_enabled = false;
  private boolean network_enabled = false;
  /**
   * Boxed and null until a fix is found; getMyCurrentLocation unboxes them when it calls the
   * Geocoder.
   */
  private Double MyLat;
  private Double MyLong;
  /**
   * Kept as a field, so a fix from an earlier lookup survives into the next call. When GPS is off
   * it is not overwritten, and it skips both network lookups.
   */
  private Location location;
  /**
   * Created in initViews with the activity context and shown only while getMyCurrentLocation runs.
   */
  private ProgressDialog pDialog;

  /**
   * Passed to RegistrationFragment.newInstance; stays empty unless the ARG_COME_FROM argument is
   * non-empty.
   */
  private String mComeFrom = "";
  /**
   * Raw map carrying the "isEmail" flag set in onCreate; reused for the screen-state events and
   * the guest ZIP action.
   */
  HashMap analyticsParams = new HashMap();

  /**
   * Built during field initialization, so the Settings singleton must already hold an app context
   * when this fragment is instantiated.
   */
  LoginPreferences lp =
      new LoginPreferences(Settings.GetSingltone().getAppContext());

  private NewToSafewayViewModel vm;
  private PlNewToSafewayBinding binding;
  private boolean isFromUmaDashboard = false;
  private String currentFragTAG = "";
  private String callingFragTAG = "";

  /**
   * Builds the fulfillment entry: inline error, toolbar, fulfillment and dashboard flags on,
   * sign-in link off. IS_FROM_NEW_TO_SAFEWAY is never set here, so onZipValidated's registration
   * branch cannot run for this instance. The ZIP is stored, but initViews applies it only when the
   * new-or-guest onboarding check is false.
   */
  public static NewToSafeway getNewInstance(String zipCode, boolean isFromCart) {
    NewToSafeway newToSafewayFragment = new NewToSafeway();
    Bundle args = new Bundle();
    args.putBoolean(SHOW_INLINE_ERROR, true);
    args.putBoolean(SHOW_TOOLBAR, true);
    args.putBoolean(IS_FROM_FULFILLMENT, true);
    args.putBoolean(SHOW_SIGNIN_TEXT, false);
    args.putBoolean(IS_FROM_UMA_DASHBOARD, true);
    args.putBoolean(IS_FROM_CART, isFromCart);
    args.putString("ARG_COME_FROM", "fulfilment");
    args.putString(ZIP_CODE, zipCode);
    newToSafewayFragment.setArguments(args);
    return newToSafewayFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments every flag keeps its field default, including showSignInText staying true.
    Bundle bundle = getArguments();
    if (bundle != null) {
      isFromCart = bundle.getBoolean(IS_FROM_CART);
      isFromNewToSafeway = bundle.getBoolean(IS_FROM_NEW_TO_SAFEWAY);
      isFromFulfillment = bundle.getBoolean(IS_FROM_FULFILLMENT);
      showInlineError = bundle.getBoolean(SHOW_INLINE_ERROR);
      showToolbar = bundle.getBoolean(SHOW_TOOLBAR);
      showSignInText = bundle.getBoolean(SHOW_SIGNIN_TEXT);
      isFromResetPassword = bundle.getBoolean(IS_FROM_RESET_PASSWORD);
      isFromEmailFlow = bundle.getBoolean(IS_EMAIL_FLOW);
      // Only a non-empty value replaces the default empty string, so a blank argument cannot clear
      // it.
      if (!TextUtils.isEmpty(bundle.getString("ARG_COME_FROM")))
        mComeFrom = bundle.getString("ARG_COME_FROM", "");
      isFromUmaDashboard = bundle.getBoolean(IS_FROM_UMA_DASHBOARD);
    }
    // Put before tracking so whichever screen-state event fires below carries the email-flow flag.
    analyticsParams.put("isEmail", isFromEmailFlow);
    // Precedence matters when several flags are set: new-to-register wins over fulfillment, and
    // anything else is tracked as the plain entry screen.
    if (isFromNewToSafeway) {
      AnalyticsReporter.trackState(
          AnalyticsScreen.NEW_TO_SAFEWAY_REGISTER, analyticsParams);

    } else if (isFromFulfillment) {
      AnalyticsReporter.trackState(
          AnalyticsScreen.FULFILLMENT_ZIP_CODE, analyticsParams);
    } else {
      AnalyticsReporter.trackState(AnalyticsScreen.NEW_TO_SAFEWAY, analyticsParams);
    }
    // These repositories feed the factory, but ViewModelProvider returns the instance already
    // scoped to this fragment. The factory therefore builds a view model only when none exists
    // yet.
    StoreRepository storeRepo = new StoreRepository();
    PreBookRepository preBookRepository = new PreBookRepository();
    SelectServiceTypeRepository selectServiceTypeRepository =
        new SelectServiceTypeRepository();
    UserPreferences userPreferences = new UserPreferences(getContext());
    vm =
        new ViewModelProvider(
                this,
                new NewToSafewayViewModel.Factory(
                    storeRepo, preBookRepository, selectServiceTypeRepository, userPreferences))
            .get(NewToSafewayViewModel.class);
  }

  @Override
  public void onPause() {
    super.onPause();
    hideKeyboard();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.pl_new_to_safeway, container, false);
    rootView = binding.getRoot();
    // initViews runs first because fetchMessageContent writes into binding.messageExperience,
    // which needs the binding wired up.
    initViews(rootView);
    fetchMessageContent();
    return rootView;
  }

  @Override
  protected void initViews(View v) {
    super.initViews(v);
    thisFragment = this;
    activity = (MainActivity) getActivity();
    binding.setFragment(this);
    binding.setViewModel(vm);
    // Non-fulfillment entries reset guest preferences, keeping only the temporary ZIP and store
    // id; see clearUserPreference.
    if (!isFromFulfillment) {
      clearUserPreference();
    }
    pDialog = new ProgressDialog(activity);
    pDialog.setMessage("Please wait...");
    // Panning keeps the ZIP field visible above the keyboard without resizing the layout.
    activity
        .getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    // Initialize the controls.
    root = v.findViewById(R.id.root);
    linkTextSignIn = v.findViewById(R.id.link_text_signin);
    // ORs the underline flag in, so paint flags already set on the button are kept.
    linkTextSignIn.setPaintFlags(linkTextSignIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    linkTextSignIn.setOnClickListener(this);
    btnUseLocation = v.findViewById(R.id.btn_use_loc);
    btnUseLocation.setOnClickListener(this);
    zipCodeError = v.findViewById(R.id.zipCodeError);
    zipCodeError.setVisibility(View.GONE);
    // Clearing the state list animator drops the button's press and elevation animation so it
    // looks like a text link.
    linkTextSignIn.setStateListAnimator(null);
    View wrapperSignInLink = v.findViewById(R.id.wrapper_signinlink);
    // May be hidden again later in this method, when onboarding changes are on or when coming from
    // the new-to-register flow.
    wrapperSignInLink.setVisibility(showSignInText ? View.VISIBLE : View.GONE);
    // Calls setupActionBarIfFromNewToSafeway, which also hides the sign-in wrapper, then applies
    // the same title text, action bar and up arrow once more.
    if (isFromNewToSafeway) {
      setupActionBarIfFromNewToSafeway();
      TextView txtCreateAnAccount = v.findViewById(R.id.layout_textview);
      txtCreateAnAccount.setText(getString(R.string.create_an_account));
      ActionBarProperties signUpActionBarProperties =
          new ActionBarProperties(
              0,
              View.GONE,
              View.GONE,
              getResources()
                  .getString(
                      R.string.signup_button),
              true,
              true);
      showCustomActionBar(true, thisFragment, null, signUpActionBarProperties);
      ((MainActivity) getActivity()).showHideBottomBar(false);
      // A null indicator makes the action bar use the theme's default up arrow.
      actionBar.setHomeAsUpIndicator(null);
      actionBar.show();
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // containsKey guards keep the view model's own defaults when a flag was not passed, because
    // getBoolean would otherwise force false.
    if (getArguments() != null) {
      if (getArguments().containsKey(IS_GUEST_FLOW)) {
        vm.setGuestFlow(getArguments().getBoolean(IS_GUEST_FLOW));
      }
      if (getArguments().containsKey(IS_NEW_USER)) {
        vm.setNewUser(getArguments().getBoolean(IS_NEW_USER));
      }
      // The prefilled ZIP is skipped for new or guest users with onboarding changes; those users
      // get their ZIP from the location lookup posted in onViewCreated.
      if (getArguments().containsKey(ZIP_CODE)
          && !vm.isNewUserOrGuestUserAndOnBoardingChangesEnabled()) {
        vm.setZipCode(getArguments().getString(ZIP_CODE, ""));
      }
    }

    // Acts only while isPending is true, taking the wrapper through getIfPending. A success
    // carrying data goes to the view model and then postZipValidation; any other result shows the
    // wrapper's message through postZipValidationError.
    vm.getLiveData()
        .observe(
            getViewLifecycleOwner(),
            event -> {
              if (event.isPending()) {
                DataWrapper<ZipValidationResponse> wrapper =
                    event.getIfPending();
                if (wrapper != null
                    && wrapper.getStatus().equals(DataWrapper.STATUS.SUCCESS)
                    && wrapper.getData() != null) {
                  vm.handleZipCodeDataWrapper(wrapper, isFromFulfillment);
                  postZipValidation(wrapper.getData());
                } else {
                  postZipValidationError(wrapper.getMessage());
                }
              }
            });

    // Follows vm.getStoreData from postZipValidation. A current-banner store found in a non-empty
    // list triggers updatePreference and leaves the progress dialog up for the next observer. With
    // no store found, the dialog closes and the stored validation response opens the fulfillment
    // screen. An empty or failed list becomes an inline ZIP error.
    vm.getDugStores()
        .observe(
            getViewLifecycleOwner(),
            storeListDataWrapper -> {
              if (storeListDataWrapper != null
                  && storeListDataWrapper.getStatus().equals(DataWrapper.STATUS.SUCCESS)
                  && storeListDataWrapper.getData() != null
                  && !storeListDataWrapper.getData().isEmpty()) {
                vm.findCurrentBannerDugStore(storeListDataWrapper.getData());
                if (vm.getDugObject() != null) {
                  vm.updatePreference();
                } else {
                  endProgressDialog();
                  hideKeyboard();
                  launchFulfillmentScreen();
                }
              } else {
                endProgressDialog();
                hideKeyboard();
                vm.setZipCodeError(true);
              }
            });

    // The progress dialog is ended first, so every branch below starts without it.
    vm.getUcaDeliveryPrefsLiveData()
        .observe(
            getViewLifecycleOwner(),
            updatePreferenceResponseDataWrapper -> {
              endProgressDialog();
              // On success, active zones, offers and feature flags are refreshed, and the
              // show-page flag is cleared before the home fragment is launched.
              if (updatePreferenceResponseDataWrapper != null
                  && updatePreferenceResponseDataWrapper
                      .getStatus()
                      .equals(DataWrapper.STATUS.SUCCESS)
                  && updatePreferenceResponseDataWrapper.getStatus() != null) {
                activity.fetchAEMActiveZones();
                activity.fetchJ4UOffers();
                activity.fetchFeatureFlags();
                vm.disableShowPageFlag();
                activity.launchHomeFragment();
              } else if (updatePreferenceResponseDataWrapper
                  .getErrorCode().equals("IAUC0057")) {
                Utils.showMessageDialog(
                    getString(
                        R.string.no_store_title),
                    getString(
                        R.string.no_store_body_text),
                    getContactUsDialogButton(),
                    getDismissDialogButton((dialog, which) -> {}),
                    null,
                    Gravity.CENTER);
              } else {
                // The retry button reopens the progress dialog and calls updatePreference again,
                // so its result comes back through this same observer.
                displayError(
                    updatePreferenceResponseDataWrapper
                        .getErrorCode(),
                    updatePreferenceResponseDataWrapper
                        .getMessage(),
                    (dialog, which) -> {
                      startProgressDialog(
                          "Please wait...",
                          Settings.GetSingltone().getUiContext());
                      vm.updatePreference();
                    },
                    (dialog, which) -> dialog.dismiss(),
                    Gravity.CENTER);
              }
            });
    // Gives layout binding expressions access to the feature-flag object.
    UtilFeatureFlagRetriever utilFeatureFlagRetriever = UtilFeatureFlagRetriever.INSTANCE;
    binding.setFeatureFlag(utilFeatureFlagRetriever);
    // With onboarding changes on, the location button becomes text-only and the sign-in wrapper is
    // hidden. With them off, the banner image is sized to its content.
    if (utilFeatureFlagRetriever.isOnBoardingChangesEnabled()) {
      binding.btnUseLoc.setText(R.string.zip_code_use_current_location);
      // Passing null for all four positions removes every compound drawable from the button.
      binding.btnUseLoc.setCompoundDrawables(null, null, null, null);
      binding.wrapperSigninlink.setVisibility(View.GONE);
    } else {
      binding.imageViewBanner.getLayoutParams().width =
          ViewGroup.LayoutParams.WRAP_CONTENT;
      binding.imageViewBanner.getLayoutParams().height =
          ViewGroup.LayoutParams.WRAP_CONTENT;
      // Changing layout params in place has no effect until requestLayout runs.
      binding.imageViewBanner.requestLayout();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // New or guest users get their location looked up shortly after the view is shown
    new Handler().postDelayed(() -> {
      // Runs one second after view creation on the main thread's looper, since the no-arg Handler
      // binds to the calling thread.
      if (vm.isNewUserOrGuestUserAndOnBoardingChangesEnabled()) {
        locationPreference();
      }
    }, 1000);
  }

  /**
   * Called from initViews and from onHiddenChanged when the fragment is shown again.
   */
  private void setupActionBarIfFromNewToSafeway() {
    View viewSignInFrame = rootView.findViewById(R.id.wrapper_signinlink);
    viewSignInFrame.setVisibility(View.GONE);
    TextView txtCreateAnAccount = rootView.findViewById(R.id.layout_textview);
    txtCreateAnAccount.setText(getString(R.string.create_an_account));
    ActionBarProperties signUpActionBarProperties =
        new ActionBarProperties(
            0,
            View.GONE,
            View.GONE,
            getResources()
                .getString(R.string.signup_button),
            true,
            true);
    showCustomActionBar(true, thisFragment, null, signUpActionBarProperties);
    ((MainActivity) getActivity()).showHideBottomBar(false);
    actionBar.setHomeAsUpIndicator(null);
    actionBar.show();
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The announcement text depends on the entry flow: create-account wording for new-to-register,
    // welcome wording otherwise.
    if (isFromNewToSafeway) {
      rootView.announceForAccessibility(
          getResources()
              .getString(R.string.contentDescCreateAccount));
    } else {
      rootView.announceForAccessibility(
          getResources()
              .getString(
                  R.string.contentDescWelcomeMsg));
    }
  }

  @Override
  public void onClick(View v) {
    // The keyboard is hidden before the hidden check, so even ignored clicks dismiss it.
    hideKeyboard();
    if (isHidden()) {
      return;
    }

    // Only the location button has a branch; other views routed to this listener, such as the
    // sign-in link, do nothing here.
    if (v.getId() == btnUseLocation.getId()) {
      locationPreference();
    }
  }

  private void locationPreference() {
    // Any exception from the permission check or lookup is logged and swallowed, leaving the ZIP
    // field unchanged.
    try {
      if (checkLocationPermissions()) {
        getMyCurrentLocation();
      } else {
        launchLocation();
      }
    } catch (Exception e) {
      LogAdapter.error(TAG, "LocationPreference Error:" + e.getMessage());
    }
  }

  public void validateZipCode() {
    // With accessibility on and fewer than five characters, for example "9412", focus returns to
    // the field and the hint is announced instead of validating.
    if (isAccessibilityEnabled() && (vm.getZipCode().length() < 5)) {
      binding.etZipCode.editTextView.requestFocus();
      binding.etZipCode.editTextView.announceForAccessibility(getString(R.string.zip_code_desc));
    } else {
      // A failed local check returns early, which also skips the analytics action below.
      if (!vm.zipCodeValidatedLocally()) {
        return;
      }
      // A request is sent only when showNetworkNotAvailableError returns false. The dialog started
      // here is closed by one of the observers registered in initViews.
      if (!showNetworkNotAvailableError()) {
        startProgressDialog("Please wait...", Settings.GetSingltone().getUiContext());
        vm.validateZipCode();
      }
    }
    // Non-fulfillment entries report the action both after the accessibility announcement and
    // after a validation request.
    if (!isFromFulfillment) {
      AnalyticsReporter.reportAction(AnalyticsAction.NEW_TO_SAFEWAY);
    }
  }

  /**
   * Runs once store details arrive. Offers and feature flags are refreshed when the store changed
   * or the activity's view model asks for an offer sync. The new-to-register flow then opens
   * registration; other flows go to the service-type picker or home.
   */
  private void onZipValidated(boolean storeIdChanged) {
    if (storeIdChanged
        || ((MainActivity) getActivity())
            .getViewModel()
            .shouldSyncOffers()) {
      ((MainActivity) getActivity())
          .fetchJ4UOffers();
      activity.fetchFeatureFlags();
    }
    if (isFromNewToSafeway) {
      // Registration is configured with the banner host, the current ZIP, the validation and
      // registration endpoints and headers, and the domain-protection result for the banner.
      RegistrationSettings settings =
          new RegistrationSettings(
              Settings.GetSingltone().getAppBanner().getHostName(),
              vm.getZipCode(),
              RegistrationHeaders.getValidationApiUrl(),
              RegistrationHeaders.getRegistrationApiUrl(),
              R.color.colorPrimaryVariant,
              R.color.colorPrimary,
              RegistrationHeaders.getEmailValidationHeaders(),
              RegistrationHeaders.getPhoneValidationHeaders(),
              RegistrationHeaders.getRegistrationHeaders(),
              false,
              true,
              DomainApiKt.enableDomainProtection(
                  DomainApi.BANNER.name(), RegistrationHeaders.getRegistrationApiUrl()),
              DomainApi.BANNER.name(),
              NWHandlerBaseNetworkModule.getLOGGER());

      // Passes this fragment as the RegistrationActions callback target.
      RegistrationFragment registrationFragment =
          RegistrationFragment.newInstance(mComeFrom, settings, (MainActivity) getActivity(), this);
      ActionBarProperties regActionBarProperties =
          new ActionBarProperties(
              0,
              View.GONE,
              View.GONE,
              getString(
                  R.string.sign_up));
      showCustomActionBar(true, this, null, regActionBarProperties);
      // Registers this class as the caller tag so the registration screen can return here.
      addFragment(
          registrationFragment, RegistrationFragment.class.getName(), NewToSafeway.class.getName());
    } else {
      // For a logged-in user, the bottom bar and first tab are restored before the stacks are
      // cleared.
      if (lp.getIsLoggedIn()) {
        activity.showHideBottomBar(true);
        activity.launchTab(0);
      }
      activity.clearAllStacks();
      DeliveryTypePreferences deliveryTypePreferences =
          new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
      // For pickup-only customers the service-type screen opens with pickup on and delivery off;
      // everyone else goes to the home fragment.
      if (deliveryTypePreferences.getIsOnlyDUG()) {
        SelectServiceTypeFragment sstFrag = new SelectServiceTypeFragment();
        Bundle sstBundle = new Bundle();
        sstBundle.putString(ZIP_CODE, vm.getZipCode());
        sstBundle.putBoolean("DUG_ENABLED", true);
        sstBundle.putBoolean("DELIVERY_ENABLED", false);
        sstFrag.setArguments(sstBundle);
        addFragment(sstFrag, "driveUpAndGo", "fulfilment");
      } else {
        activity.clearAllStacks();
        ((MainActivity) getActivity()).launchUMAHomeFragment(null, null);
      }
    }
  }

  private void postZipValidation(ZipValidationResponse zipValidationResponse) {
    // Only an invalid response that still has delivery or pickup enabled counts as an area error.
    // An invalid response with both disabled takes the else branch like a valid one.
    if (!zipValidationResponse.isValid()
        && (zipValidationResponse.getDeliveryEnabled() || zipValidationResponse.getDugEnabled())) {
      if (showInlineError) {
        endProgressDialog();
        hideKeyboard();
        vm.setZipCodeError(true);

      } else {
        endProgressDialog();
        hideKeyboard();
        AreaNotFoundFragment areaNotFoundFragment = new AreaNotFoundFragment();
        // The field is cleared before the area-not-found screen opens; tryAgainFragmentTag lets
        // that screen return to this fragment.
        binding.etZipCode.editTextView.setText("");
        areaNotFoundFragment.tryAgainFragmentTag = NewToSafeway.class.getName();
        addFragment(
            areaNotFoundFragment,
            AreaNotFoundFragment.class.getName(),
            NewToSafeway.class.getName());
      }
    } else {
      if (isFromFulfillment) {
        // Fulfillment entries report the ZIP as a guest action before navigating.
        trackGuestZip();
        // New or guest onboarding users fetch stores, and the response is kept for
        // launchFulfillmentScreen, called from the store-list observer. Others navigate now with
        // onBoardingOffBanner false, choosing the V2 screen when the multi-banner flag is on.
        if (vm.isNewUserOrGuestUserAndOnBoardingChangesEnabled()) {
          vm.getStoreData();
          vm.setZipcodeValidationResponse(zipValidationResponse);
        } else {
          if (UtilFeatureFlagRetriever.INSTANCE.isMultiBannerMFCEnabled()) {
            endProgressDialog();
            navigateToFulfillmentScreenV2(zipValidationResponse, false);
          } else {
            endProgressDialog();
            navigateToFulfillmentScreen(zipValidationResponse, false);
          }
        }
      } else {
        // Existing observers are removed first, so repeated validations never stack observers that
        // would each call onZipValidated.
        vm.getStoreDetailsLiveData().removeObservers(getViewLifecycleOwner());
        vm.getStoreDetailsLiveData()
            .observe(
                getViewLifecycleOwner(),
                storeDetailsResponseDataWrapper -> {
                  endProgressDialog();
                  // onZipValidated runs whatever the store details status is; a failure is only
                  // logged.
                  onZipValidated(zipValidationResponse.getWasStoreChanged());
                  if (storeDetailsResponseDataWrapper.getStatus() == DataWrapper.STATUS.FAILED) {
                    LogAdapter.verbose(
                        TAG,
                        "HandleStoreERumsDetails - onZipValidation Error: "
                            + storeDetailsResponseDataWrapper.getMessage());
                  }
                });
      }
    }
    // Moves accessibility focus back to the screen root after any branch; skipped once
    // onDestroyView has nulled root.
    if (root != null) {
      root.requestFocus();
      root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
  }

  private void navigateToFulfillmentScreen(ZipValidationResponse result, Boolean onBoardingOffBanner) {
    SelectServiceTypeFragment sstFrag = new SelectServiceTypeFragment();
    Bundle sstBundle = new Bundle();
    sstBundle.putBoolean("isFromFulfillmentBar", true);
    sstBundle.putBoolean("CART", isFromCart);
    sstBundle.putString("DELIVERY_BANNER", result.getBanner());
    sstBundle.putBoolean("DUG_ENABLED", result.getDugEnabled());
    // For these two banners, delivery is allowed only when both the response and
    // Features.DELIVERY_AVAILABLE_HA allow it. A response of true with the flag false gives false.
    if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) {
      sstBundle.putBoolean("DELIVERY_ENABLED", result.getDeliveryEnabled()
                && Features.DELIVERY_AVAILABLE_HA);
    } else {
      sstBundle.putBoolean("DELIVERY_ENABLED", result.getDeliveryEnabled());
    }
    sstBundle.putBoolean("SHOW_CROSS_BUTTON", showToolbar);
    sstBundle.putString("DELIVERY_STORE_ID", result.getStoreId());
    // The ZIP is taken from the view model, not from the response.
    sstBundle.putString(ZIP_CODE, vm.getZipCode());
    sstBundle.putBoolean("ON_BOARDING_OFF_BANNER", onBoardingOffBanner); // for onboarding screens
    sstFrag.setArguments(sstBundle);
    addFragment(
        sstFrag, sstFrag.TAG, NewToSafeway.class.getName());
  }

  /**
   * Builds the same arguments as navigateToFulfillmentScreen, adding only the response's store
   * list under STORE_LIST.
   */
  private void navigateToFulfillmentScreenV2(ZipValidationResponse response, Boolean onBoardingOffBanner) {
    SelectServiceTypeFragmentV2 sstFrag = new SelectServiceTypeFragmentV2();
    Bundle sstBundle = new Bundle();
    sstBundle.putBoolean("isFromFulfillmentBar", true);
    sstBundle.putBoolean("CART", isFromCart);
    sstBundle.putString("DELIVERY_BANNER", response.getBanner());
    sstBundle.putBoolean("DUG_ENABLED", response.getDugEnabled());
    if (com.gg.uma.api.util.Utils.isHaggenBanner() || com.gg.uma.api.util.Utils.isAndronicosBanner()) {
      sstBundle.putBoolean(
          "DELIVERY_ENABLED",
          response.getDeliveryEnabled() && Features.DELIVERY_AVAILABLE_HA);
    } else {
      sstBundle.putBoolean("DELIVERY_ENABLED", response.getDeliveryEnabled());
    }
    sstBundle.putBoolean("SHOW_CROSS_BUTTON", showToolbar);
    sstBundle.putString("DELIVERY_STORE_ID", response.getStoreId());
    sstBundle.putString(ZIP_CODE, vm.getZipCode());
    sstBundle.putParcelableArrayList("STORE_LIST", (ArrayList<? extends Parcelable>) response.getStores());
    sstBundle.putBoolean("ON_BOARDING_OFF_BANNER", onBoardingOffBanner); // for onboarding screens
    sstFrag.setArguments(sstBundle);
    addFragment(
        sstFrag, sstFrag.TAG, NewToSafeway.class.getName());
  }

  /**
   * A null or empty message falls back to the session-timeout text; both dialogs offer contact-us
   * and dismiss buttons.
   */
  private void postZipValidationError(String message) {
    endProgressDialog();
    if (!TextUtils.isEmpty(message)) {
      Utils.showMessageDialog(
          activity.getString(
              R.string.service_problem_title),
          message,
          getContactUsDialogButton(),
          getDismissDialogButton((dialog, which) -> {}),
          null,
          Gravity.CENTER);
    } else {
      Utils.showMessageDialog(
          activity.getString(
              R.string.service_problem_title),
          getString(
              R.string.delivery_info_session_timeout),
          getContactUsDialogButton(),
          getDismissDialogButton((dialog, which) -> {}),
          null,
          Gravity.CENTER);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    if (isFromNewToSafeway) {
      ActionBarProperties signUpActionBarProperties =
          new ActionBarProperties(
              0,
              View.GONE,
              View.GONE,
              getResources()
                  .getString(
                      R.string.signup_button),
              true,
              true);
      showCustomActionBar(true, thisFragment, null, signUpActionBarProperties);
      ((MainActivity) getActivity()).showHideBottomBar(false);
      actionBar.setHomeAsUpIndicator(null);
      actionBar.setDisplayHomeAsUpEnabled(true);
      showActionActionBar();
    } else if (isFromFulfillment && showToolbar) {
      ActionBarProperties pickUpActionBarProperties =
          new ActionBarProperties(
              0,
              View.GONE,
              View.GONE,
              Settings.GetSingltone()
                  .getAppContext()
                  .getResources()
                  .getString(
                          R.string.enter_zipcode_action_bar_title));
      showCustomActionBar(true, thisFragment, null, pickUpActionBarProperties);
      actionBar.setDisplayHomeAsUpEnabled(true);
      showActionActionBar();
    } else if (!showToolbar) {
      hideActionActionBar();
    }
  }

  @Override
  public String getCurrentFragmentTAG() {
    return currentFragTAG;
  }

  @Override
  public void setCurrentFragmentTAG(String sTag) {
    currentFragTAG = sTag;
  }

  @Override
  public String getCallingFragmentTAG() {
    return callingFragTAG;
  }

  @Override
  public void setCallingFragmentTAG(String sTag) {
    callingFragTAG = sTag;
  }

  @Override
  public void onHiddenChanged(boolean isHidden) {
    super.onHiddenChanged(isHidden);
    if (!isHidden) {
      fetchMessageContent();
      if (!isFromFulfillment) {
        clearUserPreference();
      } else if (isFromNewToSafeway) {
        setupActionBarIfFromNewToSafeway();
      }
    }
  }

  /**
   * Uses the response saved in postZipValidation and marks onBoardingOffBanner true. If no
   * response was saved nothing opens, though the caller has already closed the dialog.
   */
  private void launchFulfillmentScreen() {
    if (vm.getZipcodeValidationResponse() != null) {
      if (UtilFeatureFlagRetriever.INSTANCE.isMultiBannerMFCEnabled()) {
        navigateToFulfillmentScreenV2(vm.getZipcodeValidationResponse(), true);
      } else {
        navigateToFulfillmentScreen(vm.getZipcodeValidationResponse(), true);
      }
    }
  }

  /**
   * Looks up a position and fills the ZIP field with its postal code. GPS is tried first, then the
   * network provider, then LocationUtils' last known location. If all fail and GPS is off, a
   * dialog offers the location settings.
   */
  private void getMyCurrentLocation() {
    if (pDialog != null && !pDialog.isShowing()) {
      pDialog.show();
    }
    LocationManager locationManager =
        (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    LocationListener locationListener = new LocationUtils();

    try {
      gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    } catch (Exception ex) {
      LogAdapter.verbose(TAG, "Gps Error" + ex.toString());
    }

    try {
      network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    } catch (Exception ex) {
      LogAdapter.verbose(TAG, "Network Error" + ex.toString());
    }

    // With neither fine nor coarse permission granted, the method returns before any update
    // request.
    if (gps_enabled) {
      if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
              != PackageManager.PERMISSION_GRANTED
          && ActivityCompat.checkSelfPermission(
                  activity, Manifest.permission.ACCESS_COARSE_LOCATION)
              != PackageManager.PERMISSION_GRANTED) {
        return;
      }
      // Zero interval and distance ask for updates as fast as possible. The listener is removed
      // later in this same call, so the readings used are last-known locations.
      locationManager.requestLocationUpdates(
          LocationManager.GPS_PROVIDER, 0, 0, locationListener);
    }

    if (gps_enabled) {
      location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
    // The network provider is used only when GPS gave no last-known fix.
    if (network_enabled && location == null) {
      locationManager.requestLocationUpdates(
          LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
    }
    if (network_enabled && location == null) {
      location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    if (location != null) {
      MyLat = location.getLatitude();
      MyLong = location.getLongitude();

    } else {
      Location mLastLocation = LocationUtils.getLastKnownLocation(activity);
      if (mLastLocation != null) {
        MyLat = mLastLocation.getLatitude();
        MyLong = mLastLocation.getLongitude();
      } else {
        if (pDialog != null && pDialog.isShowing()) {
          pDialog.dismiss();
        }
        // The settings prompt appears only when GPS is off; with GPS on but no fix, the dialog
        // simply closes.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
          AlertDialog.Builder builderAlert = new AlertDialog.Builder(activity);

          builderAlert.setTitle(getString(R.string.enable_gps_title));
          builderAlert
              .setMessage(
                  getString(R.string.enable_gps))
              .setCancelable(false)
              .setPositiveButton(
                  "OK",
                  (dialog, id) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(intent);
                  });
          builderAlert.setNegativeButton("DON'T ALLOW", (dialog, id) -> dialog.cancel());

          AlertDialog alert = builderAlert.create();
          alert.show();

          // AlertDialog buttons exist only after the dialog is shown, so colors are set after
          // alert.show().
          alert
              .getButton(DialogInterface.BUTTON_NEGATIVE)
              .setTextColor(
                  getResources()
                      .getColor(
                              R.color.button_red));
          alert
              .getButton(DialogInterface.BUTTON_POSITIVE)
              .setTextColor(
                  getResources()
                      .getColor(
                          R.color.button_red));
        }
      }
    }
    locationManager.removeUpdates(locationListener);

    // With no coordinates, unboxing the null latitude throws. An empty address list also throws.
    // Both are caught below, leaving only the progress dialog dismissed.
    try {
      Geocoder geoCodeLocation = new Geocoder(activity, Locale.getDefault());
      List<Address> addresses = geoCodeLocation.getFromLocation(MyLat, MyLong, 1);

      String ZIP_CODE = addresses.get(0).getPostalCode();
      if (pDialog != null && pDialog.isShowing()) {
        pDialog.dismiss();
      }
      binding.etZipCode.editTextView.requestFocus();
      binding.etZipCode.editTextView.setCursorVisible(true);
      binding.etZipCode.editTextView.setText(ZIP_CODE);
      // Places the cursor after the inserted ZIP, for example at position 5 for "94588".
      binding.etZipCode.editTextView.setSelection(
          binding.etZipCode.editTextView.getText().toString().length());
      // New or guest onboarding users get the field submitted automatically through its next
      // button.
      if (vm.isNewUserOrGuestUserAndOnBoardingChangesEnabled()) {
        binding.etZipCode.btnNextView.performClick();
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (pDialog != null && pDialog.isShowing()) {
        pDialog.dismiss();
      }
    }
  }

  private void launchLocation() {
    // Requests access only when fine location is not yet granted; the answer arrives in
    // onRequestPermissionsResult.
    if (!checkLocationPermissions()) {
      com.gg.uma.util.LocationUtils.INSTANCE.requestLocationAccess(thisFragment);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the first result is checked. For FINE denied and COARSE granted, the else branch runs
    // and judges permissions[0] again.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      getMyCurrentLocation();
    } else if (permissions.length > 0) {
      // If a rationale should be shown, or the permission is still denied, a snackbar points the
      // user to app settings.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
        showNoPermissionError();
      } else {
        if (ActivityCompat.checkSelfPermission(getActivity(), permissions[0])
            == PackageManager.PERMISSION_GRANTED) {
          getMyCurrentLocation();
        } else {
          showNoPermissionError();
        }
      }
    } else {
      // Only an empty permissions array reaches the base class handler.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  private void showNoPermissionError() {
    // The snackbar's action opens this app's details page in system settings, where location
    // access can be granted by hand.
    Snackbar snackbar =
        Snackbar.make(
                binding.etZipCode.editTextView,
                "Please allow in App Settings to access location data.",
            Snackbar.LENGTH_LONG)
            .setAction(
                "Setting",
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    Intent getpermission = new Intent();
                    getpermission.setAction(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    getpermission.addCategory(Intent.CATEGORY_DEFAULT);
                    getpermission.setData(
                        Uri.parse("package:" + activity.getPackageName()));
                    // The settings screen opens in a new task, with no history and out of recents,
                    // so it does not stay on the back stack.
                    getpermission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getpermission.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    getpermission.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(getpermission);
                  }
                });
    snackbar.setActionTextColor(Color.RED);
    snackbar.show();
  }

  /**
   * Only fine location counts. A user with coarse permission alone is sent through the permission
   * request path.
   */
  private boolean checkLocationPermissions() {
    return ActivityCompat.checkSelfPermission(
            getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Hides the keyboard and shows the bar only if it is not already visible.
   */
  private void showActionActionBar() {
    hideKeyboard();
    if (!actionBar.isShowing()) {
      actionBar.show();
    }
  }

  private void hideActionActionBar() {
    hideKeyboard();
    if (actionBar.isShowing()) {
      actionBar.hide();
    }
  }

  /**
   * Guest preferences are wiped except the temporary ZIP and store id, which are read before clear
   * and written back. A logged-in user's preferences are untouched.
   */
  private void clearUserPreference() {

    LoginPreferences loginPreferences =
        new LoginPreferences(Settings.GetSingltone().getAppContext());
    if (!loginPreferences.getIsLoggedIn()) {
      UserPreferences userPreferences =
          new UserPreferences(Settings.GetSingltone().getAppContext());
      String zipCode = userPreferences.getTemporaryZip();
      String storeIdPref = userPreferences.getStoreId();
      userPreferences.clear();
      userPreferences.setTemporaryZip(zipCode);
      userPreferences.setStoreId(storeIdPref);
    }
  }

  /**
   * These registration callbacks are required by the interface and intentionally do nothing here.
   */
  @Override
  public void onRegistrationSuccess(String email, String password) {}

  @Override
  public void onRegistrationErrorSignInClicked() {}

  @Override
  public void trackRegistrationState() {}

  @Override
  public void onPostRegistrationSignInSuccess(
      OktaAccessToken token, String username, String password) {}

  @Override
  public void onPostRegistrationSignInFail(String email, String errorMessage) {}

  @Override
  public void trackRegistrationAction(String screen, String error) {
    AnalyticsReporter.trackState(
        AnalyticsScreen.valueOf(screen),
        AnalyticsReporter.mapWith(DataKeys.ERROR_DESCRIPTION, error));

    // The "REGISTRATION4" screen also reports a failure action; the local map shadows the
    // analyticsParams field.
    if ("REGISTRATION4".equals(screen)) {
      HashMap<DataKeys, Object> analyticsParams = new HashMap<>();
      analyticsParams.put(DataKeys.REGISTRATION_ERROR_MESSAGE, error);
      AnalyticsReporter.reportAction(AnalyticsAction.REGISTRATION_FAIL, analyticsParams);
    }
  }

  /**
   * Only guests are tracked. ZIP 94588 produces the action "mfa|guest:zipcode:94588", sent with
   * the shared isEmail parameter.
   */
  public void trackGuestZip() {
    if (!lp.getIsLoggedIn()) {
      AdobeAnalytics.trackAction("mfa|guest:zipcode:" + vm.getZipCode(), analyticsParams);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (isFromUmaDashboard) {
      activity
          .getSupportFragmentManager()
          .popBackStack("SelectServiceType", 1);
    } else if (!isFromResetPassword) {
      if (!(isFromNewToSafeway || showToolbar)) {
        activity.finish();
      } else {
        activity.getSupportFragmentManager().popBackStackImmediate();
      }
    }
  }

  private void fetchMessageContent() {
    // Only fulfillment entries load the "zipcode" experience. The lambda returns null because Java
    // must return a value for the Kotlin callback type.
    if (isFromFulfillment) {
      ExtensionsKt.getExperiences(
          this,
          map -> {
            if (map.containsKey("zipcode")) {
              binding.messageExperience.with(map.get("zipcode"));
            }
            return null;
          },
          "zipcode");
    }
  }

  @Override
  public void onDestroyView() {
    // root is cleared so the null check in postZipValidation skips focus changes once the view is
    // gone.
    root = null;
    super.onDestroyView();
  }
}
