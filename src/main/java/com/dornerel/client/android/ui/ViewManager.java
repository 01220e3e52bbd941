/*
 * Routes screen navigation for the single main activity. ViewEvent actions update the ViewStack
 * records and then add, show, hide or remove fragments in the activity's FragmentManager.
 * getFragment maps the integer child_view of the current ViewInfo to a newly built fragment,
 * applying login and store-selection gates, and in some cases it rewrites the ViewInfo or pushes
 * ViewStack entries itself. Two tagging schemes coexist: showView and showParentView replace
 * fragments under fixed tags in a parent or a child container, while addView_ToBackStack adds
 * fragments under a tag built from the parent and child codes and records them on the back stack.
 * The shared viewInfo field drives all of this, so setMainActivity must run before any event is
 * handled.
 */
package com.dornerel.client.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig;
import com.dornerel.authenticator.resetpassword.ui.ForgotPasswordFragment;
import com.dornerel.authenticator.resetpassword.ui.PasswordResetSentFragment;
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordExpiredFragment;
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordListener;
import com.dornerel.authenticator.sso.config.SSOAccountListSettings;
import com.dornerel.authenticator.sso.model.AppsAccount;
import com.dornerel.authenticator.sso.ui.SSOActions;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.client.android.R;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.UcaHandlerBase;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.NavigationPreferences;
import com.dornerel.client.android.preferences.RewardsPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.store_locator.StoreLocatorRepositoryOld;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureContextData;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.coreui.customviews.StepProgressView;
import com.dornerel.coreui.util.Banners;
import com.dornerel.pharmacy.listener.ScreenType;
import com.dornerel.pharmacy.listener.VaccineListFragmentListener;
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment;
import com.dornerel.pharmacy.ui.CloseableFragment;
import com.dornerel.pharmacy.ui.ConfirmationFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ViewManager {

    /**
     * Lazily created shared instance handed out by getInstance.
     */
    private static ViewManager myInstance;
    /**
     * Lock object held while the shared instance is created.
     */
    private static Object safety = new Object();
    /**
     * Host activity. addView_ToBackStack, getFragment and the hide and show helpers call methods
     * on it without a null check, so it must be set before an event arrives; showView and
     * showParentView instead return early when it is null.
     */
    private SafewayMainActivity mainActivity;
    /**
     * The current view descriptor. handleViewAction replaces it from each event and drawHomeView
     * resets it. getFragment may change its codes or swap in a new ViewInfo. The computed fragment
     * tags are built from its parent_view and child_view, so every lookup follows whatever it
     * holds at call time.
     */
    private ViewInfo viewInfo;
    /**
     * Log tag for the verbose and error messages written by this class.
     */
    private String tag = "ViewManager";

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static synchronized ViewManager getInstance() {
        synchronized (safety) {
            if (myInstance == null) {
                myInstance = new ViewManager();
            }
        }
        return myInstance;
    }

    public void setMainActivity(SafewayMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Sets the current view directly; the next handleViewAction call overwrites it with the
     * event's ViewInfo.
     */
    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    /**
     * Clears the ViewStack queues through clearAllQueues; fragments already held by the
     * FragmentManager stay where they are.
     */
    public void reset() {
        ViewStack.getInstance().clearAllQueues();
    }

    public SafewayMainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * Applies one navigation event. ADD records the view in ViewStack and adds its fragment.
     * REMOVE pops a view and shows the one that becomes current, or the home view when nothing
     * remains. LAUNCH shows the event's view without touching ViewStack. SKIP_ADD adds the
     * fragment without recording it. A null event is ignored.
     */
    public void handleViewAction(ViewEvent viewEvent) {

        if (viewEvent == null) {
            return;
        }

        // The hide runs before viewInfo is replaced, so it hides the fragment tagged from the
        // previous view, not the incoming one. REMOVE skips this step.
        if (viewEvent.getAction() != ViewEvent.ViewAction.REMOVE) {
            hideCurrentFragment();
        }

        try {
            // The event's ViewInfo becomes current before the switch because getFragment,
            // getFragmentTAG and the show and hide helpers all read this field rather than taking
            // it as an argument.
            viewInfo = viewEvent.getViewInfo();
            // The event's parent view is the ViewStack key under which ADD records the new view.
            int tab = viewEvent.getParent_view();

            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(tag, viewEvent.getAction().name() + " parent: " + viewInfo.parent_view);
                LogAdapter.verbose(tag, viewEvent.getAction().name() + " child: " + viewInfo.child_view);
            }

            switch (viewEvent.getAction()) {

                case ADD:
                    ViewStack.getInstance().addView(tab, viewInfo);
                    addView_ToBackStack(ViewTransition.FORWARD);

                    break;

                case REMOVE:

                    // Views that were pushed onto the sub stack are popped from there first. When
                    // the sub stack returns null, the code falls back to the current main-stack
                    // view for the parent recorded in SafewayMainActivity.mViewInfo.
                    if (viewInfo.addToSubStack) {

                        // For child_view 310000000, the fallback view is shown as it is. For any
                        // other code, the fallback is popped from the main stack as well unless
                        // its child_view is in the listed set. Example: the sub stack is empty and
                        // the fallback has child 30000000, so it stays and is shown. With child
                        // 32000000, the result of removeView becomes current instead.
                        if (viewInfo.child_view == 310000000) {
                            viewInfo = ViewStack.getInstance().removeViewFromSubStack(viewInfo);
                            if (viewInfo == null) {
                                viewInfo = ViewStack.getInstance().getCurrentView(SafewayMainActivity.mViewInfo.parent_view);
                            }
                        } else {
                            viewInfo = ViewStack.getInstance().removeViewFromSubStack(viewInfo);
                            if (viewInfo == null) {
                                viewInfo = ViewStack.getInstance().getCurrentView(SafewayMainActivity.mViewInfo.parent_view);
                                if (viewInfo != null &&
                                        viewInfo.child_view != 36000000 &&
                                        viewInfo.child_view != 30000000 &&
                                        viewInfo.child_view != 50000000 &&
                                        viewInfo.child_view != 81100000 &&
                                        viewInfo.child_view != 81000000 &&
                                        viewInfo.child_view != 80000000 &&
                                        viewInfo.child_view != 2 &&
                                        viewInfo.child_view != 71000000 &&
                                        viewInfo.child_view != 75000000 &&
                                        viewInfo.child_view != 36300000 &&
                                        viewInfo.child_view != 36310000 &&
                                        viewInfo.child_view != 36320000
                                )
                                    viewInfo = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo);
                            }
                        }

                    } else {
                        // Views outside the sub stack are popped from the main stack under their
                        // own parent_view, and the returned ViewInfo becomes current.
                        viewInfo = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo);
                    }

                    // When popping leaves nothing to show, navigation restarts at the home view,
                    // which also clears every ViewStack queue through reset.
                    if (viewInfo == null) {
                        drawHomeView();
                    } else {
                        // Shows the retained fragment for the new current view, or rebuilds it
                        // when the FragmentManager no longer holds one under its tag.
                        getViewFromBackStack_Show();
                    }
                    break;

                case LAUNCH:
                    // LAUNCH uses the event's ViewInfo as it is, reusing a hidden fragment if one
                    // exists under its tag.
                    getViewFromBackStack_Show();
                    break;

                case SKIP_ADD:
                    // SKIP_ADD builds and adds the fragment, but ViewStack never learns about this
                    // view.
                    addView_ToBackStack(ViewTransition.FORWARD);
                    break;
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the caller gets no signal that the event
            // failed.
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so SafewayMainActivity.mViewInfo always matches the
            // field on exit, including any ViewInfo that getFragment substituted during the call.
            SafewayMainActivity.mViewInfo = viewInfo;
        }
    }

    /**
     * Replaces the visible screen with a freshly built fragment and puts nothing on the back
     * stack. The fragment comes from getFragment, which reads the viewInfo field. isChildFragment
     * decides whether the fragment goes into the child container over a hidden parent or into the
     * main container. Nothing happens when the activity is missing or finishing, or when
     * getFragment returns null.
     */
    public void showView(ViewTransition viewTransition, ViewInfo viewInfoT) {

        if (mainActivity == null || mainActivity.isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        Fragment fragment = getFragment();

        if (fragment != null) {

            try {

                //close the keyboard before transition
                View currentFocus;
                View view = fragment.getView();

                if (view != null) {
                    currentFocus = view.findFocus();
                    if (currentFocus != null) {
                        // Hides the soft keyboard from the focused view's window before the
                        // transaction, so the keyboard does not stay open over the next screen.
                        InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService("input_method");
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }

                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The animation is set before the operations are added, because
                // setCustomAnimations applies only to operations added after it.
                setTransition(viewTransition, ft);

                if (isChildFragment()) {

                    // Child screens replace whatever sits in the child container under the fixed
                    // child tag. The parent fragment is only hidden, not removed, so
                    // showParentView can bring it back without rebuilding it.
                    ft.replace(R.id.child_fragment_container, fragment, "current_child_fragment_tag");
                    ft.hide(fragmentManager.findFragmentByTag("current_fragment_tag"));
                    // This replacement creates no back stack entry, so the system back stack is
                    // not affected by showView.
                    ft.disallowAddToBackStack();
                    ft.show(fragment);
                    // commitAllowingStateLoss lets the transaction run even after the activity has
                    // saved its state; the change is then lost if that saved state is later
                    // restored.
                    ft.commitAllowingStateLoss();

                    // Container visibility is switched on the views themselves, so after either
                    // path exactly one of the two containers is visible.
                    mainActivity.findViewById(R.id.fragment_container).setVisibility(View.GONE);
                    mainActivity.findViewById(R.id.child_fragment_container).setVisibility(View.VISIBLE);

                } else {

                    // Any child fragment is removed in the same transaction as the parent replace,
                    // so a stale child screen does not linger in the now hidden child container.
                    Fragment child = fragmentManager.findFragmentByTag("current_child_fragment_tag");
                    if (child != null)
                        ft.remove(child);


                    ft.replace(R.id.fragment_container, fragment, "current_fragment_tag");
                    ft.disallowAddToBackStack();
                    ft.show(fragment);
                    ft.commitAllowingStateLoss();

                    mainActivity.findViewById(R.id.child_fragment_container).setVisibility(View.GONE);
                    mainActivity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Failures are printed only in developing builds; otherwise the transition
                // silently does nothing.
                if (LogAdapter.DEVELOPING) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * Returns from a child screen to its parent. When a child fragment exists, it is removed and
     * the fragment currently in the main container is shown again. Otherwise the view is rebuilt
     * through showView with the backward animation. SafewayMainActivity.mViewInfo takes the given
     * ViewInfo before any transaction runs, even if the activity work then fails.
     */
    public void showParentView(ViewTransition viewTransition, ViewInfo viewInfoT) {

        if (mainActivity == null || mainActivity.isFinishing()) {
            return;
        }

        SafewayMainActivity.mViewInfo = viewInfoT;
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        Fragment fragmentChild = fragmentManager.findFragmentByTag("current_child_fragment_tag");

        try {

            if (fragmentChild != null) {

                View view = fragmentChild.getView();
                if (view != null) {
                    View currentFocus = view.findFocus();
                    if (currentFocus != null) {
                        InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService("input_method");
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragmentChild);
                // findFragmentById returns the parent that showView hid when it placed the child,
                // so showing it restores the previous screen as it was.
                ft.show(fragmentManager.findFragmentById(R.id.fragment_container));
                ft.commitAllowingStateLoss();

            } else {
                // This rebuild goes through showView, which builds from the viewInfo field and not
                // from viewInfoT.
                showView(ViewTransition.BACKWARD, viewInfo);
            }
            // Both paths end with the main container visible and the child container gone.
            mainActivity.findViewById(R.id.child_fragment_container).setVisibility(View.GONE);
            mainActivity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);

        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the transition to enter and exit animations. FORWARD fades in, BACKWARD fades out and
     * UPWARD flips. DOWNWARD, NONE and any other value leave the transaction's default animation.
     */
    private void setTransition(ViewTransition viewTransition, FragmentTransaction ft) {

        switch (viewTransition) {

            case FORWARD:
                ft.setCustomAnimations(R.anim.fade_in_animation, R.anim.fade_none_animation);
                break;

            case BACKWARD:
                ft.setCustomAnimations(R.anim.fade_out_animation, R.anim.fade_none_animation);
                break;

            case UPWARD:
                ft.setCustomAnimations(R.anim.flipup_in_animation, R.anim.flipup_out_animation);
                break;

            case DOWNWARD:
                break;

            case NONE:
                break;

            default:
                break;
        }
    }

    /**
     * Builds the fragment for viewInfo.child_view, creating a new instance on each call. Many
     * cases have side effects. They gate on login or a selected store by returning a
     * SignInFragment or StoreLocatorFragment instead. They may also hide the bottom tab bar, set
     * the action bar title, push ViewStack entries, or rewrite or replace viewInfo. A null result,
     * from an unlisted code or a case that starts another flow, makes showView and
     * addView_ToBackStack do nothing.
     */
    private Fragment getFragment() {

        // Login state and the selected store id are read once up front. An empty or null store id
        // is the condition used below to route to the store locator first.
        boolean isLoggedIn = new LoginPreferences(mainActivity.getApplicationContext()).getIsLoggedIn();
        String storeId = new StoreInfoPreferences(mainActivity.getApplicationContext()).getSelectedStore().getExternalStoreId();

        Fragment fragment = null;

        switch (viewInfo.child_view) {

            case 1:
                fragment = new LoginFAQ(viewInfo);
                break;

            case 2:
            case 10:
            case 10900000:
                fragment = new WebViewFragment(viewInfo);
                break;

            case 3:
                // With no store selected, a store locator opens on a new ViewInfo that keeps the
                // parent and uses child 15 with locatorType 3; the caller's ViewInfo is left
                // unchanged.
                if (TextUtils.isEmpty(storeId)) {

                    ViewInfo viewInfoT = new ViewInfo();
                    viewInfoT.parent_view = viewInfo.parent_view;
                    viewInfoT.child_view = 15;
                    viewInfoT.locatorType = 3;
                    fragment = new StoreLocatorFragment(viewInfoT);

                } else {
                    fragment = new SyncAllFragment(viewInfo);
                }
                break;

            case 4:
                fragment = new CategorySettingsFragment(viewInfo);
                break;

            case 7:
            case 11:
            case 81800000:
                fragment = new RegisterPhoneFragment(viewInfo);
                break;

            case 9:
            case 81900000:
                fragment = new RegisterFormFragment(viewInfo);
                break;

            case 12:
                fragment = new LocalyticsInboxFragment(viewInfo);
                break;

            case 13:
                fragment = new SignInFragment(viewInfo, 12, 13);
                break;

            case 16:
                fragment = new DigitalReceiptsFragment(viewInfo);
                break;

            case 17:
                // The caller's ViewInfo gets the marketing URL before the fragment reads it, and
                // the bottom tab bar is hidden while this screen shows.
                viewInfo.webUrl = AllURLs.getMarketingUrl();
                mainActivity.hideBottomTabLayout();
                fragment = new GRIntroductionFragment(viewInfo);
                break;

            case 18:
                // The view is also recorded in ViewStack under key 22200000 before its fragment is
                // built.
                ViewStack.getInstance().addView(22200000, viewInfo);
                fragment = new GRIntroductionFragment(viewInfo);
                break;

            case 19:
                // The gas-enabled store flag picks RewardsFragment; otherwise
                // GroceryRewardsFragment is used.
                if (GlobalSettings.isStore_isGasEnabled)
                    fragment = new RewardsFragment(viewInfo);
                else
                    fragment = new GroceryRewardsFragment(viewInfo);
                break;

            case 20:
                fragment = new DigitalReceiptDetailsFragment(viewInfo);
                break;

            case 21:
                fragment = new SendEmailFragment(viewInfo);
                break;

            case 22:
                fragment = new DigitalReceiptsSettingsFragment(viewInfo);
                break;

            case 23:
                fragment = new LocalyticsInboxDetailFragment(viewInfo);
                break;

            case 25:
                fragment = new J4UProgramDetailFragment(viewInfo);
                break;

            case 26:
                fragment = new FilterSortFragment(viewInfo);
                break;

            case 27:
                fragment = new ShowBarcodeFragment(viewInfo);
                break;

            case 28:
                fragment = new HubFragment();
                break;

            case 29:
                // Rewrites the caller's ViewInfo into a web view for the rewards program page.
                // addToSubStack is forced off, so a later REMOVE pops this view from the main
                // stack.
                viewInfo.webUrl = AllURLs.getRewardsProgramUrl();
                viewInfo.viewId = R.id.btn_program_details;
                viewInfo.addToSubStack = false;
                viewInfo.isRewardProgramDetailsDeepLink = true;
                fragment = new WebViewFragment(viewInfo);
                break;

            case 33: {
                // The analytics tag handed to the pharmacy module is MOBILE_HUB when the parent is
                // 28, the code that builds HubFragment here, and MY_STORE for any other parent.
                ModuleConfig<Parcelable, Parcelable, Object> pharmacyModuleConfig = Utils.getPharmacyModuleConfig(
                        viewInfo.parent_view == 28 ? OmnitureTag.MOBILE_HUB : OmnitureTag.MY_STORE);
                // The listener gives the pharmacy screens access to the host's action bar, the
                // step progress view and the title setup, all resolved through the main activity
                // when each call is made.
                pharmacyModuleConfig.setCallbackListener(new VaccineListFragmentListener() {

                    @Override
                    @Nullable
                    public ActionBar getActionBar() {
                        return SafewayMainActivity.actionBar;
                    }

                    @Override
                    @Nullable
                    public StepProgressView getStepProgressView() {
                        // Looks up the fragment in the main container at call time. Only a
                        // PharmacyHomeFragment supplies the progress view; anything else yields
                        // null.
                        Fragment current = mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                        if (current instanceof PharmacyHomeFragment) {
                            return ((PharmacyHomeFragment) current).getStepProgressView();
                        }
                        return null;
                    }

                    @Override
                    public void setActionBarSettings(@NotNull Fragment shownFragment, @Nullable Menu menu) {
                        // The title depends on whether the shown screen is the pharmacy store
                        // locator. The navigation icon is a close icon for a ConfirmationFragment
                        // showing its thank-you view, a cancel icon for other CloseableFragment
                        // screens, and the default otherwise. Back press is the action in every
                        // case. ConfirmationFragment is tested first, so it takes precedence over
                        // the closeable check.
                        String title;
                        if (shownFragment instanceof com.dornerel.pharmacy.ui.StoreLocatorFragment) {
                            title = mainActivity.getString(R.string.vaccine_locations_title);
                        } else {
                            title = mainActivity.getString(R.string.vaccine_screen_title);
                        }
                        if (shownFragment instanceof ConfirmationFragment
                                && ((ConfirmationFragment) shownFragment).viewModel.getShowThankYouView()) {
                            getMainActivity().setCustomActionBarTitle(title, v -> mainActivity.onBackPressed(), R.drawable.ic_pharmacy_close);
                        } else if (shownFragment instanceof CloseableFragment) {
                            getMainActivity().setCustomActionBarTitle(title, v -> mainActivity.onBackPressed(), R.drawable.ic_cancel);
                        } else {
                            getMainActivity().setCustomActionBarTitle(title, v -> mainActivity.onBackPressed());
                        }
                    }

                    @Override
                    public void navigateToNextScreen(@NonNull ScreenType type) {

                    }
                });
                fragment = PharmacyHomeFragment.newInstance(pharmacyModuleConfig);
                mainActivity.hideBottomTabLayout();
            }
            break;

            case 10000000:
                // On the first visit with a store selected, the activity launches the notification
                // screen and the static flag is set, so fragment stays null and nothing is added.
                // Later visits, or visits with no store, build JustForUFragment.
                if (!SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE && !TextUtils.isEmpty(storeId)) {
                    mainActivity.launchETNotificationFragment();
                    SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE = true;
                } else {
                    fragment = new JustForUFragment(viewInfo);
                }
                break;

            case 10000001:
                fragment = new SignInFragment(viewInfo, 10000000, 10000001);
                break;

            //REMEMBER ME & HOME
            case 10180000:
                fragment = new WelcomeFragment(viewInfo);
                break;

            case 10190000:
                fragment = new StoreLocatorFragment(viewInfo);
                break;

            case 10200000:
                // Three outcomes. With no store, a store locator opens on a new ViewInfo under
                // parent 10000000 with child 10100000, carrying over the temp-password,
                // reset-email, home-search and registration-password fields. Logged out, a
                // SignInFragment gets a similar copy with child 10200000. Logged in, the
                // SignInFragment gets the caller's ViewInfo itself.
                if (TextUtils.isEmpty(storeId)) {
                    ViewInfo info1 = new ViewInfo();
                    info1.parent_view = 10000000;
                    info1.child_view = 10100000;
                    info1.locatorType = 3;
                    info1.isTempPasswordRoutine = viewInfo.isTempPasswordRoutine;
                    info1.isTempPasswordIntent = viewInfo.isTempPasswordIntent;
                    info1.emailPwdForReset = viewInfo.emailPwdForReset;
                    info1.tempPassword = viewInfo.tempPassword;
                    info1.isHomeSearch = viewInfo.isHomeSearch;
                    info1.regPwd = viewInfo.regPwd;

                    fragment = new StoreLocatorFragment(info1);
                } else if (!isLoggedIn) {
                    ViewInfo viewInfoT = new ViewInfo();
                    viewInfoT.parent_view = 10000000;
                    viewInfoT.child_view = 10200000;
                    viewInfoT.isTempPasswordRoutine = viewInfo.isTempPasswordRoutine;
                    viewInfoT.isTempPasswordIntent = viewInfo.isTempPasswordIntent;
                    viewInfoT.emailPwdForReset = viewInfo.emailPwdForReset;
                    viewInfoT.tempPassword = viewInfo.tempPassword;
                    viewInfoT.isHomeSearch = viewInfo.isHomeSearch;
                    viewInfoT.regPwd = viewInfo.regPwd;

                    fragment = new SignInFragment(viewInfoT, 10000000, 10200000);
                } else {
                    fragment = new SignInFragment(viewInfo, 10000000, 10200000);
                }
                break;

            case 10400000:
            case 10700000:
            case 11100000:
            case 15100000:
            case 23000000:
            case 32110000:
            case 34000000:
            case 36110000:
            case 36220000:
            case 36320000:
            case 71000000:
            case 81100000:
                fragment = new OfferItemDetailsFragment(viewInfo);
                break;

            case 10500000:
            case 10550000:
                fragment = new NoOfferFoundFragment(viewInfo);
                break;

            //ETNotification
            case 10600000:
                // Only notification deep links require sign-in here. For a logged-out user, the
                // inner break leaves the switch with a SignInFragment using child 13, so the
                // notification fragment is never built.
                if (viewInfo.bFromETNotification) {
                    if (!isLoggedIn) {
                        fragment = new SignInFragment(viewInfo, viewInfo.parent_view, 13);
                        break;
                    }

                }
                fragment = new ETNotificationFragment(viewInfo);
                break;

            case 10800000:
                fragment = new SignInFragment(viewInfo, 10800000, 10800000);
                break;

            case 11000000:
                // Until the static deep-link flag is set, this code launches the notification
                // screen and returns null. The store check and WeeklyAdFragmentOld are reached
                // only afterwards. Example: the first call returns null and sets the flag; a
                // second call with a store id returns WeeklyAdFragmentOld.
                if (!SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE) {
                    mainActivity.launchETNotificationFragment();
                    SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE = true;
                    return fragment;
                }
                if (TextUtils.isEmpty(storeId)) {
                    ViewInfo info1 = new ViewInfo();
                    // Parent 12 is preserved and any other parent becomes 11000000. The locator
                    // uses child 11200000, which this switch also maps to StoreLocatorFragment.
                    info1.parent_view = viewInfo.parent_view != 12 ? 11000000 : 12;
                    info1.child_view = 11200000;
                    info1.locatorType = 3;
                    return new StoreLocatorFragment(info1);
                }
                fragment = new WeeklyAdFragmentOld(viewInfo);
                break;

            case 11200000:
            case 15200000:
            case 27200000:
            case 28400000:
            case 35000000:
            case 36350000:
            case 40000000:
            case 72000000:
                fragment = new StoreLocatorFragment(viewInfo);
                break;

            case 11300000:
                fragment = new MyStoreFragment(11000000, 11300000, viewInfo);
                break;

            case 15000000:
                // Every branch returns directly. The sign-in child is 15400000 normally but 13
                // under parent 12. Example: parent 12 and logged out gives
                // SignInFragment(viewInfo, 12, 13); parent 11000000 gives (viewInfo, 15000000,
                // 15400000).
                if (TextUtils.isEmpty(storeId)) {
                    ViewInfo info1 = new ViewInfo();
                    info1.parent_view = viewInfo.parent_view == 12 ? 12 : 15000000;
                    info1.child_view = 15200000;
                    info1.locatorType = 3;
                    return new StoreLocatorFragment(info1);
                } else if (!isLoggedIn) {
                    return new SignInFragment(viewInfo, viewInfo.parent_view == 12 ? 12 : 15000000, viewInfo.parent_view != 12 ? 15400000 : 13);
                } else {
                    return new AllOffersFragment(viewInfo);
                }

            case 15300000:
                fragment = new MyStoreFragment(15000000, 15300000, viewInfo);
                break;

            case 15400000:
                fragment = new SignInFragment(viewInfo, 15000000, 15400000);
                break;

            case 15500000:
                fragment = new BoxtopEnrollmentFragment(viewInfo);
                break;

            case 20000000:
                // Forces locatorType 3 on the caller's ViewInfo before MyStoreFragment reads it.
                viewInfo.locatorType = 3;
                fragment = new MyStoreFragment(viewInfo);
                break;

            case 21000000:
                fragment = new SignInFragment(viewInfo, 20000000, 21000000);
                break;

            case 21100000:
                // Unlike most gates here, both branches push the substitute ViewInfo onto the sub
                // stack and make it the current viewInfo. The fragment tag, and the mViewInfo that
                // handleViewAction writes afterwards, therefore follow the substitute. Example:
                // parent 12 and logged out gives parent 12, child 13, addToSubStack true.
                if (TextUtils.isEmpty(storeId)) {
                    ViewInfo info1 = new ViewInfo();
                    info1.parent_view = viewInfo.parent_view == 12 ? 12 : 20000000;
                    info1.child_view = 11200000;
                    info1.locatorType = 3;
                    info1.isTempPasswordRoutine = viewInfo.isTempPasswordRoutine;
                    info1.isTempPasswordIntent = viewInfo.isTempPasswordIntent;
                    info1.emailPwdForReset = viewInfo.emailPwdForReset;
                    info1.tempPassword = viewInfo.tempPassword;
                    info1.regPwd = viewInfo.regPwd;
                    ViewStack.getInstance().addViewToSubStack(info1);
                    viewInfo = info1;
                    return new StoreLocatorFragment(info1);
                } else if (!isLoggedIn) {
                    ViewInfo info1 = new ViewInfo();
                    info1.parent_view = viewInfo.parent_view == 12 ? 12 : 20000000;
                    info1.child_view = viewInfo.parent_view != 12 ? 21000000 : 13;
                    info1.isTempPasswordRoutine = viewInfo.isTempPasswordRoutine;
                    info1.isTempPasswordIntent = viewInfo.isTempPasswordIntent;
                    info1.emailPwdForReset = viewInfo.emailPwdForReset;
                    info1.tempPassword = viewInfo.tempPassword;
                    info1.regPwd = viewInfo.regPwd;
                    info1.addToSubStack = true;
                    ViewStack.getInstance().addViewToSubStack(info1);
                    viewInfo = info1;
                    return new SignInFragment(info1, info1.parent_view, info1.child_view);
                } else {
                    return new MyCardLandingFragment(viewInfo);
                }

            case 21110000:
                fragment = new FeedbackFragment(viewInfo);
                break;

            case 26000000:
                fragment = new HowToUseMyCardFragment(viewInfo);
                break;

            case 27000000:
            case 36200000:
                // Logged out, the caller's own ViewInfo is rewritten to child 21000000 and pushed
                // onto the sub stack, so the object no longer carries its original child code.
                if (!isLoggedIn) {
                    viewInfo.addToSubStack = true;
                    viewInfo.child_view = 21000000;
                    ViewStack.getInstance().addViewToSubStack(viewInfo);
                    return new SignInFragment(viewInfo, viewInfo.parent_view, 21000000);
                }
                fragment = new RecentPurchasesFragment(viewInfo);
                break;

            case 27100000:
            case 36210000:
                fragment = new UpcOffersFragment(viewInfo);
                break;

            case 28100000:
                // These four account screens share one gate: without login they return sign-in
                // with child 21000000, built on the unchanged caller ViewInfo and not recorded in
                // ViewStack.
                if (!isLoggedIn)
                    return new SignInFragment(viewInfo, viewInfo.parent_view, 21000000);
                fragment = new PwdChangeFragment(viewInfo);
                break;

            case 28200000:
                if (!isLoggedIn)
                    return new SignInFragment(viewInfo, viewInfo.parent_view, 21000000);
                fragment = new UpdatePhoneNumberFragment(viewInfo);
                break;

            case 28300000:
                if (!isLoggedIn)
                    return new SignInFragment(viewInfo, viewInfo.parent_view, 21000000);

                fragment = new ChangeEmailFragment(viewInfo);
                break;

            case 28500000:
                if (!isLoggedIn)
                    return new SignInFragment(viewInfo, viewInfo.parent_view, 21000000);

                fragment = new EmailSubscriptionsFragment(viewInfo);
                break;

            case 30000000:
                fragment = new MyListFragment(viewInfo);
                break;

            case 31000000:
                fragment = new SignInFragment(viewInfo, 30000000, 31000000);
                break;

            case 32000000:
                fragment = new AddedItemDetailFragment(viewInfo);
                break;

            case 32100000:
                fragment = new AllOffersFragment(viewInfo);
                break;

            case 32120000:
                fragment = new SignInFragment(viewInfo, 30000000, 32120000);
                break;

            case 34100000:
                fragment = new AisleFeedbackFragment(viewInfo);
                break;

            case 35100000:
                fragment = new MyStoreFragment(30000000, 35100000, viewInfo);
                break;

            case 36000000:
                fragment = new AddOverlayFragment(viewInfo);
                break;

            case 36120000:
                fragment = new SignInFragment(viewInfo, 30000000, 36120000);
                break;

            case 36230000:
                fragment = new SignInFragment(viewInfo, 30000000, 36230000);
                break;

            case 36300000:
            case 80000000:
                // Probes once whether the barcode detector can run, releasing it right away.
                // ScanFragment is used when it is operational and ScanFragment2 otherwise.
                BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(mainActivity).build();
                boolean detectorOperational = barcodeDetector.isOperational();
                barcodeDetector.release();
                if (detectorOperational)
                    fragment = new ScanFragment(viewInfo);
                else
                    fragment = new ScanFragment2(viewInfo);
                break;

            case 36310000:
            case 81000000:
                fragment = new ScanDetailsFragment(viewInfo);
                break;

            case 36330000:
                fragment = new SignInFragment(viewInfo, 30000000, 36330000);
                break;

            case 41000000:
                fragment = new MyStoreFragment(40000000, 41000000, viewInfo);
                break;

            case 42000000:
            // These codes yield no fragment, so the callers skip their transaction and the screen
            // stays as it is.
            case 43000000:
            case 43100000:
            case 44000000:
            case 57000000:
                break;

            case 45000000:
                fragment = new SignInFragment(viewInfo, 40000000, 45000000);
                break;

            case 50000000:
                fragment = new MoreFragment(viewInfo);
                break;

            case 51000000:

                if (viewInfo == null) {
                    viewInfo = new ViewInfo();
                }

                fragment = new SignInFragment(viewInfo, 20000000, 51000000);

                break;

            case 52000000:
                fragment = new SignOutFragment();
                break;

            case 53000000:
                // Logged-out users get sign-in with child 51000000, the same code this switch maps
                // to the sign-in screen under parent 20000000.
                if (!isLoggedIn)
                    return new SignInFragment(viewInfo, viewInfo.parent_view, 51000000);
                fragment = new NotificationsSettingsFragment(viewInfo);
                break;

            case 56000000:
                fragment = new TermsAndPoliciesFragment();
                break;

            case 58000000:
                fragment = new ChangeEmailFragment(viewInfo);
                break;

            case 59000000:
                fragment = new ScanSettingsFragment(viewInfo);
                break;

            case 61000000:
                fragment = new SignInFragment(viewInfo, 60000000, 61000000);
                break;

            case 62000000:
                fragment = new NotificationFragment(viewInfo);
                break;

            case 70000000:
                // Same one-time notification redirect as code 11000000. After that, a logged-out
                // user whose expandedCategory equals J4UASSOCIATEOFFER, ignoring case, is pushed
                // to the sub stack and shown sign-in with the view's own codes. Then the store
                // gate sends the user to a locator with child 72000000. Only after these does
                // JustForUFragment appear. drawHomeView enters the app through this code.
                if (!SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE) {
                    mainActivity.launchETNotificationFragment();
                    SafewayMainActivity.IS_ET_NOTIFICATION_DEEP_LINKING_DONE = true;
                    return fragment;
                }
                if (!isLoggedIn && viewInfo.expandedCategory != null
                        && viewInfo.expandedCategory.equalsIgnoreCase("J4UASSOCIATEOFFER")) {
                    viewInfo.addToSubStack = true;
                    ViewStack.getInstance().addViewToSubStack(viewInfo);
                    return new SignInFragment(viewInfo, viewInfo.parent_view, viewInfo.child_view);
                }
                if (TextUtils.isEmpty(storeId)) {
                    ViewInfo info1 = new ViewInfo();
                    info1.parent_view = 70000000;
                    info1.child_view = 72000000;
                    info1.locatorType = 3;
                    info1.isTempPasswordRoutine = viewInfo.isTempPasswordRoutine;
                    info1.emailPwdForReset = viewInfo.emailPwdForReset;
                    info1.tempPassword = viewInfo.tempPassword;
                    info1.regPwd = viewInfo.regPwd;
                    return new StoreLocatorFragment(info1);
                }
                fragment = new JustForUFragment(viewInfo);
                break;

            case 73000000:
                fragment = new MyStoreFragment(70000000, 73000000, viewInfo);
                break;

            case 74000000:
                fragment = new SignInFragment(viewInfo, 70000000, 74000000);
                break;

            case 75000000:
                fragment = new StackAndSaveOfferFragment(viewInfo);
                break;

            case 81200000:
                fragment = new SignInFragment(viewInfo, viewInfo.parent_view, 81200000);
                break;

            case 81400000:
            case 92000000: {
                // The reset configuration uses the native reset environment URL, the DELETE
                // method, base headers from UcaHandlerBase and a banner found by a fixed name. The
                // last flag is false here.
                ResetPasswordConfig resetPasswordConfig = new ResetPasswordConfig(
                        AllURLs.getNativePasswordResetEnv(), NetworkModuleHttpMethods.DELETE, new UcaHandlerBase().getBaseHeaders(3, false),
                        Banners.findByBannerName(mainActivity, "safeway"), null, null, LogAdapter.DEVELOPING, false);

                fragment = ForgotPasswordFragment.newInstance(viewInfo.emailPwdForReset, resetPasswordConfig, new ResetPasswordListener() {
                    @Override
                    public void onForgotPasswordSuccessListener() {
                        // On success, this raises an ADD for child 300000000, which builds
                        // PasswordResetSentFragment, on the sub stack. ViewManager.this.viewInfo
                        // is read when the callback fires, not when the fragment was built.
                        final ViewInfo viewInfo = new ViewInfo();
                        viewInfo.parent_view = ViewManager.this.viewInfo.parent_view;
                        viewInfo.child_view = 300000000;
                        viewInfo.addToSubStack = true;
                        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                    }

                    @Override
                    public void onForgotPasswordUnRegisterUser() {
                        callUnregisteredUserFlow();
                    }

                    @Override
                    public void onForgotPasswordDeActivatedUser() {
                        callDeActivatedUserFlow();
                    }

                    @Override
                    public void updateTitle() {
                        mainActivity.setActionBarTitle(getMainActivity().getResources().getString(R.string.forgot_password_title));
                    }

                    @Override
                    public void callAnalytics(@NonNull String pageName, @NotNull String context) {
                        setPasswordAnalytics(pageName, context);
                    }


                });

                // The title is set as soon as the fragment is built, before any transaction shows
                // it.
                mainActivity.setCustomActionBarTitle(getMainActivity().getResources().getString(R.string.forgot_password_title), v -> mainActivity.onBackPressed());
            }
            break;

            case 81600000:
            case 94000000:
                fragment = new PwdResetFragment(viewInfo);
                break;

            case 81700000:
            case 95000000:
                fragment = new EmailPwdResetFragment(viewInfo);
                break;

            case 96000000:
                fragment = new OnboardingFragment(viewInfo);
                break;

            case 97000000:
                if (viewInfo == null) {
                    viewInfo = new ViewInfo();
                    viewInfo.parent_view = 98000000;
                    viewInfo.child_view = 97000000;
                }
                fragment = new SignInFragment(viewInfo, 98000000, 97000000);
                break;

            case 98000000:
                fragment = new ChooseWiselyFragment(viewInfo);
                break;

            case 98100000: {

                // The account list is themed by the banner matching the app's brand_name string.
                SSOAccountListSettings settings = new SSOAccountListSettings(Banners.findByBannerName(mainActivity, mainActivity.getString(R.string.brand_name)), false, null);

                // -- Omniture - Cross Banner App to App Account Selector
                OmnitureTag.getInstance().trackOmnitureCall(false, "app-to-app-landing", null, null, null,
                        96000000, "app-to-app-landing", null, null, null, null, null, null, null);

                final StoreLocatorRepositoryOld storeLocatorRepository = new StoreLocatorRepositoryOld();

                fragment = com.dornerel.authenticator.sso.ui.SSOAccountListFragment.newInstance(viewInfo.ssoAccounts, settings, new SSOActions() {

                    @Override
                    public void onAccountSelected(@NotNull AppsAccount account) {
                        LogAdapter.debug("VM", "SSO account selected: " + account.getEmail());
                        // Order: show progress, hand the account's email and refresh token to the
                        // authenticator, renew the access token for the viewInfo field as it
                        // stands at callback time, then fetch the banner subscription.
                        mainActivity.showLoadingProgressDialog();
                        SSOUtils.handshakeWithAuthenticator(account.getEmail(), account.getRefreshToken());
                        mainActivity.renewAccessTokenAndAuthenticate(viewInfo);
                        storeLocatorRepository.fetchBannerSubscription();
                    }

                    @Override
                    public void onContinueAsGuestSelected() {
                        LogAdapter.debug("VM", "Continue as guest selected");
                        // -- Omniture - Continue as Guest
                        OmnitureTag.getInstance().trackOmnitureCall(true, null, null, null, null, 7, "app-to-app-landing", "cross-banner-guest", null, null, null, null, null, null);

                        // Guest users get an ADD for parent 96000000, child 10180000, which this
                        // switch maps to WelcomeFragment, with the up caret on and the view on the
                        // sub stack.
                        final ViewInfo viewInfo = new ViewInfo();
                        viewInfo.parent_view = 96000000;
                        viewInfo.child_view = 10180000;
                        viewInfo.isUpCaretEnabled = true;
                        viewInfo.addToSubStack = true;
                        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);

                        storeLocatorRepository.fetchBannerSubscription();
                    }

                    @Override
                    public void onAccountSelectedAndLoggedIn(@NonNull OktaAccessToken token, @NonNull String tokenType) {

                    }

                    @Override
                    public void onLoginFailed() {

                    }

                });

            }
            break;

            case 99000000:
                fragment = new MyListSettingsFragment(viewInfo);
                break;

            case 300000000: {
                ResetPasswordConfig resetPasswordConfig = new ResetPasswordConfig(
                        AllURLs.getNativePasswordResetEnv(), NetworkModuleHttpMethods.DELETE, new UcaHandlerBase().getBaseHeaders(3, false),
                        Banners.findByBannerName(mainActivity, "safeway"), null, null, LogAdapter.DEVELOPING, viewInfo.from_view == 320000000);

                fragment = PasswordResetSentFragment.newInstance("safeway", resetPasswordConfig, new ResetPasswordListener() {
                    @Override
                    public void onBackToSignInClickListener() {
                        // Back to sign-in clears the sub stack and opens the sign-in screen
                        // through callSignIn.
                        callSignIn();
                    }

                    @Override
                    public void callAnalytics(@NonNull String pageName, @NotNull String context) {
                        setPasswordAnalytics(pageName, context);
                    }
                });

                mainActivity.setCustomActionBarTitle(getMainActivity().getResources().getString(R.string.reset_password_reset_email_sent_title), v -> mainActivity.onBackPressed());
            }
            break;

            case 310000000:
                // The bottom tab bar is hidden and back press is the up action while this helper
                // shows.
                fragment = ResetPasswordSignInHelperFragment.newInstance(viewInfo);

                mainActivity.setCustomActionBarTitle(getMainActivity().getResources().getString(R.string.reset_password_title), v -> mainActivity.onBackPressed());

                mainActivity.hideBottomTabLayout();
                break;

            case 320000000: {
                ResetPasswordConfig resetPasswordConfig = new ResetPasswordConfig(
                        AllURLs.getNativePasswordResetEnv(), NetworkModuleHttpMethods.DELETE, new UcaHandlerBase().getBaseHeaders(3, false),
                        Banners.findByBannerName(mainActivity, "safeway"), null, null, LogAdapter.DEVELOPING, false);

                fragment = ResetPasswordExpiredFragment.newInstance("safeway", resetPasswordConfig, new ResetPasswordListener() {
                    @Override
                    public void onResetPasswordExpiredSuccessListener() {
                        // A successful expired-link request moves on through the activity's
                        // reset-sent screen call.
                        mainActivity.callPasswordResetSentScreen();
                    }

                    @Override
                    public void onForgotPasswordUnRegisterUser() {
                        callUnregisteredUserFlow();
                    }

                    @Override
                    public void onForgotPasswordDeActivatedUser() {
                        callDeActivatedUserFlow();
                    }

                    @Override
                    public void updateTitle() {
                        mainActivity.setActionBarTitle(getMainActivity().getResources().getString(R.string.reset_password_expired_title));
                    }

                    @Override
                    public void callAnalytics(@NonNull String pageName, @NotNull String context) {
                        setPasswordAnalytics(pageName, context);
                    }
                });
                // Here the up action opens sign-in instead of going back, and the bottom tab bar
                // is hidden.
                mainActivity.setCustomActionBarTitle(getMainActivity().getResources().getString(R.string.reset_password_expired_title), v -> callSignIn());
                mainActivity.hideBottomTabLayout();
            }
            break;

            case 22200000: {
                RewardsPreferences rewardsPreferences = new RewardsPreferences(mainActivity.getApplicationContext());
                StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());

                // First visit after a store change shows the program introduction once per store type
                if (GlobalSettings.is_store_changed && storeInfoPreferences.isStoreGroceryAndGasEnabled()
                        && !rewardsPreferences.isProgramInfoShownFirstTime()) {
                    // Setting the preference first means this branch can run only once per store
                    // change. The ViewInfo becomes child and parent 18 and is pushed under key 18,
                    // and is_store_changed is cleared so the next check is skipped as well.
                    rewardsPreferences.setProgramInfoShownFirstTime(true);
                    viewInfo.webUrl = Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()
                            ? AllURLs.getProgramDetailURLforTakeOver()
                            : AllURLs.getRewardsProgramUrl();
                    mainActivity.hideBottomTabLayout();
                    viewInfo.child_view = 18;
                    viewInfo.parent_view = 18;
                    ViewStack.getInstance().addView(18, viewInfo);
                    fragment = new GRIntroductionFragment(viewInfo);
                    GlobalSettings.is_store_changed = false;
                    return fragment;
                }
                // Grocery-only stores keep their own shown-once preference. Example: after a
                // change to a grocery-only store with the flag unset, the intro shows and the flag
                // is set. The next visit falls through to the later checks.
                if (GlobalSettings.is_store_changed && storeInfoPreferences.isStoreGroceryEnabledOnly()
                        && !rewardsPreferences.isProgramInfoShownFirstTimeForGroceryOnly()) {
                    rewardsPreferences.setProgramInfoShownFirstTimeForGroceryOnly(true);
                    viewInfo.webUrl = Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()
                            ? AllURLs.getProgramDetailURLforTakeOver()
                            : AllURLs.getRewardsProgramUrl();
                    mainActivity.hideBottomTabLayout();
                    viewInfo.child_view = 18;
                    viewInfo.parent_view = 18;
                    ViewStack.getInstance().addView(18, viewInfo);
                    fragment = new GRIntroductionFragment(viewInfo);
                    GlobalSettings.is_store_changed = false;
                    return fragment;
                }
                // For a store with neither grocery type, logged-out users get the intro on the
                // reward web page, or the takeover URL when
                // Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI is true. Logged-in users get
                // RewardsFragment.
                if (!storeInfoPreferences.isStoreGroceryAndGasEnabled() && !storeInfoPreferences.isStoreGroceryEnabledOnly()) {
                    if (!isLoggedIn) {
                        viewInfo.child_view = 18;
                        viewInfo.viewId = R.id.rewards_header_layout;
                        if (!storeInfoPreferences.isStoreGroceryEnabledOnly() && !storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
                            viewInfo.webUrl = Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()
                                    ? AllURLs.getProgramDetailURLforTakeOver()
                                    : AllURLs.getRewardWebPageURL();
                        } else {
                            viewInfo.webUrl = Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()
                                    ? AllURLs.getProgramDetailURLforTakeOver()
                                    : AllURLs.getRewardsProgramUrl();
                        }
                        ViewStack.getInstance().addView(18, viewInfo);
                        return new GRIntroductionFragment(viewInfo);
                    }
                    return new RewardsFragment(viewInfo);
                }
                // All remaining stores select bottom tab 4. Logged-out users then get the intro on
                // the program URL, pushed under key 18; logged-in users get
                // GroceryRewardsFragment.
                mainActivity.setSelectBottomTab(4);
                if (!isLoggedIn) {
                    viewInfo.child_view = 18;
                    viewInfo.viewId = R.id.rewards_header_layout;
                    viewInfo.webUrl = Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()
                            ? AllURLs.getProgramDetailURLforTakeOver()
                            : AllURLs.getRewardsProgramUrl();
                    ViewStack.getInstance().addView(18, viewInfo);
                    return new GRIntroductionFragment(viewInfo);
                }
                fragment = new GroceryRewardsFragment(viewInfo);
            }
            break;

            case 22200001:
                fragment = new SignInFragment(viewInfo, 22200000, 22200001);
                break;

            case 22200002:
                fragment = new GasStationDetailsFragment(viewInfo.parent_view, viewInfo.child_view, viewInfo);
                break;

            case 22200003:
                fragment = new MyGroceryRewardsFragment(viewInfo);
                break;

            case 22200004:
                fragment = new RewardsFragment(viewInfo);
                break;

            case 44400000: {
                // The ViewInfo is rewritten to child 2, so its tag is built from child 2 and
                // addView_ToBackStack can match its parent 44400000 case.
                viewInfo.child_view = 2;
                viewInfo.viewId = R.id.store_weekly_ad;

                StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(mainActivity);

                String brandName = Utils.getBrandNameByBrandId(), brandNamequeryString;
                // One brand name is replaced by a longer query form before substitution; every
                // other brand is used as returned.
                if (Utils.getBrandNameByBrandId() != null && Utils.getBrandNameByBrandId().equalsIgnoreCase("acme"))
                    brandNamequeryString = brandName.replace("acme", "acmemarkets");
                else
                    brandNamequeryString = brandName;


                // replaceFirst fills the template in order: the first placeholder gets the brand
                // query and the second gets the selected store id. Example: ".../%@/x/%@" with
                // brand b and store 123 becomes ".../b/x/123". The pattern has no regex
                // metacharacters, so it matches literally.
                String WEEKLY_AD_URL = AllURLs.getWeeklyAdURL().replaceFirst("%@", brandNamequeryString);
                WEEKLY_AD_URL = WEEKLY_AD_URL.replaceFirst("%@", storeInfoPreferences.getSelectedStoreId());
                viewInfo.webUrl = WEEKLY_AD_URL;
                viewInfo.isUpCaretEnabled = true;
                // Cookies are populated before the web view is created, and an offer-click
                // analytics call is sent for this screen.
                Utils.populateCookies();
                OmnitureTag.getInstance().trackOfferClick(1, false, null, null, false, 44400000, null, null, null, null, null, null, null);

                fragment = new WebViewFragment(viewInfo);
            }
            break;

            case 44400001:
                fragment = new SignInFragment(viewInfo, 44400000, 44400001);
                break;

            default:
                break;
        }

        return fragment;
    }

    /**
     * Starts registration by raising an ADD for child 40000000, a store locator with the REGISTER
     * call type and locatorType 3. The sub stack flag and any scanned barcode are copied from the
     * current view.
     */
    private void callUnregisteredUserFlow() {
        // go register flow
        final ViewInfo viewInfo = new ViewInfo();
        // Parent 98000000 is mapped to 97000000; every other parent is kept.
        viewInfo.parent_view = this.viewInfo.parent_view == 98000000 ? 97000000 : this.viewInfo.parent_view;
        viewInfo.child_view = 40000000;
        viewInfo.locatorCallType = ViewInfo.LocatorCallType.REGISTER;
        viewInfo.locatorType = 3;
        viewInfo.isUpCaretEnabled = true;
        viewInfo.addToSubStack = this.viewInfo.addToSubStack;
        viewInfo.scannedBarcode = this.viewInfo.scannedBarcode;
        viewInfo.scannedBarcodeType = this.viewInfo.scannedBarcodeType;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    private void callDeActivatedUserFlow() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AllURLs.getContactUsURL()));
        // resolveActivity returns null when no app can open the contact URL, and startActivity is
        // then skipped instead of throwing.
        if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
            mainActivity.startActivity(intent);
        }
    }

    /**
     * Decides whether a code is shown in the child container over its parent. Some codes are child
     * screens only under particular parents. Example: child 40000000 under parent 30000000 is a
     * child screen, while under parent 70000000 it fills the main container. A null viewInfo gives
     * false.
     */
    private boolean isChildFragment() {
        if (viewInfo != null) {
            switch (viewInfo.child_view) {

                case 1:
                case 2:
                    return viewInfo.parent_view == 30000000;

                case 3:
                    return viewInfo.parent_view == 30000000 || viewInfo.parent_view == 80000000 || viewInfo.parent_view == 11000000;

                case 10:
                case 10400000:
                case 11100000:
                case 15100000:
                case 22200002:
                case 23000000:
                case 26000000:
                case 27100000:
                case 31000000:
                case 32000000:
                case 32100000:
                case 32110000:
                case 34000000:
                case 34100000:
                case 36000000:
                case 36110000:
                case 36120000:
                case 36200000:
                case 36210000:
                case 36220000:
                case 36230000:
                case 36300000:
                case 36310000:
                case 36320000:
                case 36330000:
                case 36350000:
                case 41000000:
                case 43100000:
                case 71000000:
                case 75000000:
                case 81100000:
                case 81200000:
                case 81300000:
                case 81400000:
                case 81600000:
                case 81700000:
                case 81800000:
                case 81900000:


                    return true;

                case 40000000:

                    return viewInfo.parent_view == 30000000 || viewInfo.parent_view == 80000000;

                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * Removes both fixed-tag fragments in one transaction and clears
     * SafewayMainActivity.mViewInfo. Any failure is ignored, so this cannot throw.
     */
    public void removeParent_ChildFragment() {

        try {

            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Fragment parentFragment = fragmentManager.findFragmentByTag("current_fragment_tag");
            if (parentFragment != null) {
                fragmentTransaction.remove(parentFragment);
            }

            Fragment childFragment = fragmentManager.findFragmentByTag("current_child_fragment_tag");
            if (childFragment != null) {
                fragmentTransaction.remove(childFragment);
            }

            fragmentTransaction.commitAllowingStateLoss();
            SafewayMainActivity.mViewInfo = null;

        } catch (Exception e) {
        }
    }

    /**
     * Hides, rather than removes, the fragment tagged from the current viewInfo, so
     * getViewFromBackStack_Show can show it again later without rebuilding it.
     */
    public void hideCurrentFragment() {

        Fragment fragment;

        try {

            if (mainActivity.isFinishing()) {
                return;
            }

            // The FragmentManager comes from the activity registered in GlobalSettings, not from
            // the mainActivity field.
            fragment = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager().findFragmentByTag(getFragmentTAG(viewInfo));
            if (fragment != null) {
                FragmentManager fm = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.hide(fragment);
                ft.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds only fragments added under computed tags; fragments that showView placed under the
     * fixed tags are not found here.
     */
    public Fragment getCurrentFragment() {
        return GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager().findFragmentByTag(getFragmentTAG(viewInfo));
    }

    /**
     * Shows the fragment already held under the current view's tag, or builds and adds a new one
     * when none exists. Errors are printed and swallowed.
     */
    public void getViewFromBackStack_Show() {

        Fragment fragment;

        try {

            if (mainActivity.isFinishing()) {
                return;
            }

            fragment = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager().findFragmentByTag(getFragmentTAG(viewInfo));

            if (fragment != null) {

                FragmentManager fm = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.show(fragment);
                ft.commitAllowingStateLoss();

            } else {
                addView_ToBackStack(ViewTransition.BACKWARD);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragment for the current viewInfo to the main container under its computed tag. It
     * returns early when the activity is finishing and does nothing when getFragment returns null.
     */
    public void addView_ToBackStack(ViewTransition viewTransition) {

        FragmentManager fm;
        FragmentTransaction ft;
        Fragment fragment;

        if (mainActivity.isFinishing()) {
            return;
        }

        fragment = getFragment();

        if (fragment != null) {

            try {

                // The tag doubles as the back stack entry name, which getPreviousPageName uses to
                // find the fragment again.
                String tag = getFragmentTAG(viewInfo);
                fm = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager();
                ft = fm.beginTransaction();
                // The fragment is always added to the main container, even for codes that
                // isChildFragment treats as child screens.
                ft.add(R.id.fragment_container, fragment, tag);
                // Two cases stay off the back stack: child 96000000, and the weekly ad view (child
                // 2 under parent 44400000) when Utils.isJewelOscoFlavor() is true.
                if (viewInfo.child_view == 96000000) {
                    ft.disallowAddToBackStack();
                } else if (viewInfo.child_view == 2 && viewInfo.parent_view == 44400000 && Utils.isJewelOscoFlavor()) {
                    ft.disallowAddToBackStack();
                } else {
                    ft.addToBackStack(tag);
                }

                ft.commitAllowingStateLoss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the fragment tagged from the given ViewInfo rather than from the field. Nothing
     * happens when no fragment has that tag.
     */
    public void removeFragment_FromBackStack(ViewInfo viewInfo) {

        try {

            FragmentManager fm;
            FragmentTransaction ft;
            Fragment fragment;

            fragment = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager().findFragmentByTag(getFragmentTAG(viewInfo));
            if (fragment != null) {
                fm = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager();
                ft = fm.beginTransaction();
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates the two codes as decimal text. Example: parent 30000000 and child 32000000 give
     * "3000000032000000".
     */
    public String getFragmentTAG(ViewInfo viewInfo) {

        if (viewInfo != null) {
            return "" + viewInfo.parent_view + viewInfo.child_view;
        } else {
            return "";
        }
    }

    /**
     * Resets navigation to the home tab. It clears ViewStack, selects bottom tab 1, records a
     * ViewInfo with parent and child 70000000, adds its fragment and sets the navigation mode to
     * 1.
     */
    public void drawHomeView() {

        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(mainActivity);

        reset();

        mainActivity.setSelectBottomTab(1);

        ViewInfo viewInfo = new ViewInfo();
        viewInfo.child_view = 70000000;
        viewInfo.parent_view = 70000000;

        // The field must be assigned before addView_ToBackStack runs, because that method and
        // getFragment read the field rather than a parameter.
        this.viewInfo = viewInfo;

        ViewStack.getInstance().addView(this.viewInfo.parent_view, this.viewInfo);
        addView_ToBackStack(ViewTransition.FORWARD);

        new NavigationPreferences(GlobalSettings.getSingleton().getAppContext()).setNavMode(1);
    }

    /**
     * Names the screen below the top of the back stack by resolving the second-to-last entry's
     * name as a fragment tag. Example: PwdChangeFragment gives "pwdchange".
     */
    public String getPreviousPageName(FragmentManager fragManager) {
        if (fragManager != null) {

            try {
                // With fewer than two entries, the index is out of range; the exception is caught
                // and an empty name is returned.
                FragmentManager.BackStackEntry frag = fragManager.getBackStackEntryAt(fragManager.getBackStackEntryCount() - 2);
                Fragment fragment = fragManager.findFragmentByTag(frag.getName());
                if (fragment != null) {
                    return fragment.getClass().getSimpleName().toLowerCase().replace("fragment", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (LogAdapter.DEVELOPING)
                    LogAdapter.error(tag, "getPreviousPageName()::" + LogAdapter.stack2string(e));
            }

        }
        return "";
    }

    /**
     * Clears the sub stack, then raises an ADD for child 51000000 under parent 10000000, the
     * sign-in screen, placed on the sub stack.
     */
    private void callSignIn() {
        ViewStack.getInstance().clearSubStack();

        final ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 10000000;
        viewInfo.child_view = 51000000;
        viewInfo.addToSubStack = true;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    private void callSignInFlow(String passwordResetToken, String newPassword) {
        ViewStack.getInstance().clearSubStack();

        final ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 10000000;
        viewInfo.child_view = 51000000;
        viewInfo.addToSubStack = true;
        viewInfo.emailForResetPw = passwordResetToken;
        viewInfo.newPassword = newPassword;
        viewInfo.isResetPassword = true;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    private MainActivityViewModel getMainActivityViewModel() {
        return ViewModelProviders.of(getMainActivity(), new MainActivityViewModel.Factory()).get(MainActivityViewModel.class);
    }

    /**
     * Sends a password-reset state analytics call carrying the page name and context supplied by
     * the reset module.
     */
    private void setPasswordAnalytics(final String pageName, final String context) {
        OmnitureContextData contextData = new OmnitureContextData();
        contextData.setDefaultValues(null, null, "password-reset", context, null, null, pageName);
        OmnitureTagKt.getInstance().trackActionOrStateCall(false, contextData);
    }

    /**
     * Transition passed to setTransition. DOWNWARD and NONE add no custom animation.
     */
    public enum ViewTransition {
        FORWARD,
        BACKWARD,
        UPWARD,
        DOWNWARD,
        NONE
    }

}
