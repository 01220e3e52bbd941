package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.tab;
import static start.Ui.texts;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.dornerel.mcommerce.android.model.ReasonItem;
import com.gg.uma.feature.fp.ui.FPBenefitsOverviewFragment;
import com.gg.uma.feature.fp.ui.FPCancelSubscriptionPlanFragment;
import com.gg.uma.feature.fp.ui.FPChangePlanCompleteFragment;
import com.gg.uma.feature.fp.ui.FPChangePlanFragment;
import com.gg.uma.feature.fp.ui.FPPrebookPlansFragment;
import com.gg.uma.feature.fp.ui.FPReviewSelectedPlanFragment;
import com.gg.uma.feature.fp.ui.FPReviewUnSubscribedPlanFragment;
import com.gg.uma.feature.fp.ui.FPSnapBenefitsLandingFragment;
import com.gg.uma.feature.fp.ui.FPSubscriptionCompletedFragment;
import com.gg.uma.feature.fp.ui.FPUnSubscriberChoosePlanFragment;
import com.gg.uma.feature.member.ui.FPFragment;
import com.gg.uma.feature.member.ui.MemberFragment;
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment;
import com.google.android.material.tabs.TabLayout;
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.MfaRoutes;
import standin.PlansRoutes;
import standin.StandInServer;
import standin.WalletRoutes;
import start.OnADevice;
import start.ShoppingConsole;

/** The FreshPass plans: the plans offered before a booking (from PlansRoutes) and their benefits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class PlansTest extends OnADevice {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void thePrebookPlansShowTheServersPlansAndOpenTheBenefits() throws Exception {
        View screen = openPlans();
        waitFor(() -> screen.findViewById(R.id.lyt_prebook_plans).getVisibility() == View.VISIBLE
                && texts(screen.findViewById(R.id.plan_annual)).contains("$99.00")
                && texts(screen.findViewById(R.id.plan_monthly)).contains("$12.99"), "the annual and monthly plans");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no service problem", shown == null || !shown.isShowing()
                || !texts(shown.getWindow().getDecorView()).contains(main.get().getString(R.string.service_problem_title)));
        screen.findViewById(R.id.tv_see_all).performClick();
        View benefits = waitForScreen(FPBenefitsOverviewFragment.class).requireView();
        waitFor(() -> texts(benefits).contains("|Free delivery|On orders over $30|"), "the benefits the stand-in serves");
    }

    /** A plan row whose position was never set reports a tap on its change button at position 0. */
    @Test
    public void aPlanRowWithoutAPositionReportsItsChangeTapAtZero() {
        com.dornerel.mcommerce.android.databinding.ViewholderFpPlanDataBinding row =
                com.dornerel.mcommerce.android.databinding.ViewholderFpPlanDataBinding.inflate(main.get().getLayoutInflater());
        int[] tapped = {-1};
        row.setModel(new com.gg.uma.feature.fp.uimodel.FPPlanDataUiModel("Annual", "$99.00", null, null, true, null, R.layout.viewholder_fp_plan_data));
        row.setListener(new com.gg.uma.base.listener.OnClick<Object>() {
            @Override
            public void onClick(Object model, int pos, String tag, View view) {
                tapped[0] = pos;
            }
        });
        row.executePendingBindings();
        row.tvChangePlan.performClick();
        assertEquals(0, tapped[0]);
    }

    @Test
    public void plansThatFailToLoadAreFetchedAgainOnTryAgain() throws Exception {
        server.fail("/xapi/subscriptions/plans", 500);
        View screen = openPlans();
        String failed = main.get().getString(R.string.failed_to_load);
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && texts(dialog[0].getWindow().getDecorView()).contains(failed), "the failure dialog");
        assertTrue(screen.findViewById(R.id.lyt_prebook_plans).getVisibility() != View.VISIBLE);
        server.clearFailures();
        dialog[0].findViewById(android.R.id.button1).performClick();
        waitFor(() -> screen.findViewById(R.id.lyt_prebook_plans).getVisibility() == View.VISIBLE
                && texts(screen.findViewById(R.id.plan_annual)).contains("$99.00"), "the plans after trying again");
    }

    /** The FreshPass page's benefits carousel shows the member's plan (PlansRoutes' /benefits/v2 carousel). */
    @Test
    public void theFreshPassCarouselShowsTheMembersPlan() throws Exception {
        View page = openFreshPass("FP_ANNUAL", "Your Annual savings");
        View carousel = page.findViewById(R.id.recycler_view_fp_benefits_carousel);
        waitFor(() -> texts(carousel).contains("Annual|$99.00/year|"), "the plan in the carousel");
        String renewal = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US));
        assertTrue(texts(page), texts(page).contains("|Renews " + renewal + "|"));
    }

    /** A customer without a plan taps "Get started" on the member tab's FreshPass page: the page scrolls to the plans and the button goes. */
    @Test
    public void getStartedScrollsToThePlans() throws Exception {
        View page = openFreshPass(null, "2 plans to choose from");
        View getStarted = page.findViewById(R.id.btn_get_started);
        assertTrue(getStarted.isShown());
        getStarted.performClick();
        waitFor(() -> getStarted.getVisibility() == View.GONE, "the button gone after the scroll to the plans");
    }

    /** A member on trial taps "manage my plan" on the member tab's FreshPass page: the plans to choose from. */
    @Test
    public void theManagePlanLinkListsThePlansToChooseFrom() throws Exception {
        View screen = openChoosePlan();
        waitFor(() -> texts(screen).contains("$99.00") && texts(screen).contains("$12.99"), "the annual and monthly plans");
    }

    /** The annual plan's button on the plans to choose from opens its review: that plan alone. */
    @Test
    public void choosingAPlanOpensItsReview() throws Exception {
        View plans = openChoosePlan();
        ViewGroup rows = plans.findViewById(R.id.rv_member_for_you);
        View[] button = new View[1];
        waitFor(() -> (button[0] = planButton(rows, "$99.00")) != null && button[0].isShown(), "the annual plan's button");
        button[0].performClick();
        View review = waitForScreen(FPReviewUnSubscribedPlanFragment.class).requireView();
        waitFor(() -> texts(review).contains("$99.00"), "the annual plan under review");
        assertTrue(texts(review), !texts(review).contains("$12.99"));
    }

    /** The review of a chosen plan lists the wallet's card that the plan will be charged to. */
    @Test
    public void theReviewShowsTheCardThePlanIsChargedTo() throws Exception {
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        WalletRoutes.of(server).addCard(customer, "Test Member", "VISA", "4111111111111111");
        ViewGroup rows = openChoosePlan().findViewById(R.id.rv_member_for_you);
        View[] button = new View[1];
        waitFor(() -> (button[0] = planButton(rows, "$12.99")) != null && button[0].isShown(), "the monthly plan's button");
        button[0].performClick();
        View review = waitForScreen(FPReviewUnSubscribedPlanFragment.class).requireView();
        waitFor(() -> {
            TextView card = review.findViewById(R.id.iv_card_digits);
            return card != null && card.isShown() && card.getText().toString().contains("1111");
        }, "the card ending in 1111");
    }

    /** Without a card in the wallet, the review's add-card row opens the wallet, where the plan's card is added. */
    @Test
    public void theReviewsAddCardRowOpensTheWallet() throws Exception {
        ViewGroup rows = openChoosePlan().findViewById(R.id.rv_member_for_you);
        View[] button = new View[1];
        waitFor(() -> (button[0] = planButton(rows, "$12.99")) != null && button[0].isShown(), "the monthly plan's button");
        button[0].performClick();
        View review = waitForScreen(FPReviewUnSubscribedPlanFragment.class).requireView();
        View[] add = new View[1];
        waitFor(() -> (add[0] = review.findViewById(R.id.payment_layout)) != null && add[0].isShown(), "the add-card row");
        add[0].performClick();
        android.content.Intent[] wallet = new android.content.Intent[1];
        waitFor(() -> (wallet[0] = shadowOf(main.get()).getNextStartedActivity()) != null, "the wallet started");
        assertEquals(com.android.safeway.andwallet.ui.WalletActivity.class.getName(), wallet[0].getComponent().getClassName());
    }

    /**
     * A member on trial with a card in the wallet chooses the monthly plan, agrees to the terms and subscribes: the
     * sign-up confirmation, and the stand-in holds the plan (from the next renewal).
     */
    @Test
    public void agreeingToTheTermsAndSubscribingShowsTheConfirmation() throws Exception {
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        WalletRoutes.of(server).addCard(customer, "Test Member", "VISA", "4111111111111111");
        ViewGroup rows = openChoosePlan().findViewById(R.id.rv_member_for_you);
        View[] button = new View[1];
        waitFor(() -> (button[0] = planButton(rows, "$12.99")) != null && button[0].isShown(), "the monthly plan's button");
        button[0].performClick();
        View review = waitForScreen(FPReviewUnSubscribedPlanFragment.class).requireView();
        View subscribe = review.findViewById(R.id.btn_continue);
        View[] agree = new View[1];
        RecyclerView list = review.findViewById(R.id.rv_member_for_you);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return (agree[0] = review.findViewById(R.id.cb_fp_i_agree)) != null && agree[0].isShown();
        }, "the terms to agree to");
        assertTrue(!subscribe.isEnabled());
        agree[0].performClick();
        waitFor(subscribe::isEnabled, "the subscribe button enabled");
        subscribe.performClick();
        waitForScreen(FPSubscriptionCompletedFragment.class);
        assertEquals("FP_MONTHLY", PlansRoutes.of(server).subscriptionOf(customer).get("pendingSubsCode").getAsString());
        // back on the FreshPass page, the plan to come
        String monthly = main.get().getString(R.string.fp_monthly_subscription_txt);
        waitFor(() -> {
            Fragment page = find(main.get().getSupportFragmentManager(), FPFragment.class);
            return page != null && page.isResumed() && texts(page.requireView()).contains("|" + monthly + "|");
        }, "the monthly plan on the page");
    }

    /**
     * A monthly member changes to the annual plan: the plans (current first), then the annual plan's review. No
     * screen of the build opens the change-plan list (the change-plan confirmation names it for plan rows it
     * does not show): the test navigates the member tab's graph to it.
     */
    @Test
    public void changingPlanListsThePlansAndReviewsTheNewOne() throws Exception {
        View page = openFreshPass("FP_MONTHLY", "Your Monthly savings");
        Navigation.findNavController(page).navigate(R.id.fPChangePlanFragment);
        View plans = waitForScreen(FPChangePlanFragment.class).requireView();
        ViewGroup rows = plans.findViewById(R.id.rv_member_for_you);
        waitFor(() -> texts(rows).indexOf("$12.99") >= 0 && texts(rows).indexOf("$12.99") < texts(rows).indexOf("$99.00"), "the monthly plan, then the annual one");
        planButton(rows, "$99.00").performClick();
        View review = waitForScreen(FPReviewSelectedPlanFragment.class).requireView();
        String annual = main.get().getString(R.string.fp_annual_plan);
        waitFor(() -> texts(review).contains("|" + annual + "|"), "the annual plan under review");
        assertTrue(texts(review), !texts(review).contains(main.get().getString(R.string.fp_monthly_plan)));
    }

    /**
     * A monthly member on trial with a card reviews the annual plan, agrees and changes to it: the change-plan
     * confirmation shows the current plan ending and the new one starting at the renewal, with its done button.
     */
    @Test
    public void changingPlanShowsTheChangePlanConfirmation() throws Exception {
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        WalletRoutes.of(server).addCard(customer, "Test Member", "VISA", "4111111111111111");
        View page = openFreshPass("FP_MONTHLY", "Your Monthly savings");
        Navigation.findNavController(page).navigate(R.id.fPChangePlanFragment);
        ViewGroup rows = waitForScreen(FPChangePlanFragment.class).requireView().findViewById(R.id.rv_member_for_you);
        waitFor(() -> planButton(rows, "$99.00") != null, "the annual plan's button");
        planButton(rows, "$99.00").performClick();
        View review = waitForScreen(FPReviewSelectedPlanFragment.class).requireView();
        RecyclerView list = review.findViewById(R.id.rv_member_for_you);
        View[] agree = new View[1];
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return (agree[0] = review.findViewById(R.id.cb_fp_i_agree)) != null && agree[0].isShown();
        }, "the terms to agree to");
        agree[0].performClick();
        waitFor(review.findViewById(R.id.btn_continue)::isEnabled, "the change button enabled");
        review.findViewById(R.id.btn_continue).performClick();
        View done = waitForScreen(FPChangePlanCompleteFragment.class).requireView();
        String renewal = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.US));
        waitFor(() -> texts(done).contains("|Current plan|Monthly|") && texts(done).contains("|New plan|Annual|")
                && texts(done).contains("|Fp discounts plan price text $12.99 $12.99/month|Fp current plan end date msg Free trial " + renewal + "|")
                && texts(done).contains("|Fp discounts plan price text $99.00 $99.00/year|Fp new plan start date msg annual text " + renewal + "|")
                && "Done".contentEquals(((TextView) done.findViewById(R.id.btn_continue)).getText()), "the confirmation");
        assertEquals("FP_ANNUAL", PlansRoutes.of(server).subscriptionOf(customer).get("pendingSubsCode").getAsString());
    }

    /**
     * The service's member on the annual plan whose change to the monthly plan is pending opens manage plan: the
     * confirmation's current plan is the annual one ending at the renewal, the new one the monthly plan.
     */
    @Test
    public void managingAPlanWhoseChangeIsPendingShowsTheCurrentAnnualPlan() throws Exception {
        waitForScreen(HomeFragment.class);
        ShoppingConsole.tapPush(main, "profilepref", "Account", "Profile");
        waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.sign_out_button).performClick();
        waitFor(() -> start.Ui.openDialog() != null, "the sign-out question");
        ((AlertDialog) start.Ui.openDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShoppingConsole.enter(ShoppingConsole.screen(main.get(), "OktaMfaSignUpFragment"), R.id.mfa_email_or_phone, PlansRoutes.CHANGING_MEMBER, R.id.mfa_continue);
        ShoppingConsole.enter(ShoppingConsole.screen(main.get(), "OktaMfaOTPValidationFragment"), R.id.mfa_code,
                MfaRoutes.of(server).code(PlansRoutes.CHANGING_MEMBER), R.id.mfa_verify);
        openFreshPass(null, "Your Annual savings").findViewById(R.id.manage_my_plan).performClick();
        View done = waitForScreen(FPChangePlanCompleteFragment.class).requireView();
        String renewal = LocalDate.now().plusDays(120).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.US));
        waitFor(() -> texts(done).contains("|Current plan|Annual|") && texts(done).contains("|New plan|Monthly|")
                && texts(done).contains("|Fp discounts plan price text $99.00 $99.00/year|Fp current plan end date msg annual " + renewal + "|"), "the confirmation");
    }

    /* Nothing in the build opens the SNAP benefits page (no link or graph names it): it is put over the home in the main
       container, as the activity puts its screens; its back arrow leaves it. */
    @Test
    public void theSnapBenefitsPageOpensAndItsBackArrowLeavesIt() throws Exception {
        waitForScreen(HomeFragment.class);
        main.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new FPSnapBenefitsLandingFragment()).addToBackStack(null).commit();
        waitForScreen(FPSnapBenefitsLandingFragment.class).requireView().findViewById(R.id.dug_back).performClick();
        waitFor(() -> find(main.get().getSupportFragmentManager(), FPSnapBenefitsLandingFragment.class) == null, "the page left");
    }

    /** The member tab's FreshPass page shows its toolbar's back arrow, which no screen asks to hide. */
    @Test
    public void theFreshPassPageShowsItsBackArrow() throws Exception {
        View page = openFreshPass(null, "2 plans to choose from");
        assertTrue(page.findViewById(R.id.dug_back).isShown());
    }

    /* The cancel reasons step that would open the cancel page is in no file (no graph names the page): the page is put
       in the main container with the reason that step hands on. A member with no plan to cancel is told it failed. */
    @Test
    public void aCancelWithoutAPlanIsRefusedWithTheCancelError() throws Exception {
        waitForScreen(HomeFragment.class);
        Bundle args = new Bundle();
        args.putSerializable("fpCancelPlanReasonItem", new ReasonItem(2, "Too expensive"));
        FPCancelSubscriptionPlanFragment page = FPCancelSubscriptionPlanFragment.newInstance();
        page.setArguments(args);
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, page).addToBackStack(null).commit();
        View view = waitForScreen(FPCancelSubscriptionPlanFragment.class).requireView();
        ((EditText) view.findViewById(R.id.tv_comments_edit_text)).setText("moving away");
        view.findViewById(R.id.btn_continue).performClick();
        String title = main.get().getString(R.string.fp_cancel_error_title);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title), "the cancel error");
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /xapi/subscriptions/subscriptions/cancel")));
    }

    /** The button of the plan row of the list rows showing price. */
    private static View planButton(ViewGroup rows, String price) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            View button = row.findViewById(R.id.btn_fp_change_plan);
            if (button != null && texts(row).contains(price)) {
                return button;
            }
        }
        return null;
    }

    private View openChoosePlan() throws InterruptedException {
        View page = openFreshPass("FP_ANNUAL", "Your Annual savings");
        page.findViewById(R.id.manage_my_plan).performClick();
        return waitForScreen(FPUnSubscriberChoosePlanFragment.class).requireView();
    }

    /** The member tab's FreshPass page of a member on trial of the plan code, or of a customer without one (null) (its header as given). */
    private View openFreshPass(String code, String header) throws InterruptedException {
        if (code != null) {
            PlansRoutes.of(server).subscribe(AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId, code);
        }
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.walletContainerFragment).performClick();
        TabLayout tabs = waitForScreen(MemberFragment.class).requireView().findViewById(R.id.tab_layout);
        String freshPass = main.get().getString(R.string.fresh_pass);
        waitFor(() -> tab(tabs, freshPass) != null, "the FreshPass tab");
        tab(tabs, freshPass).view.performClick();
        View page = waitForScreen(FPFragment.class).requireView();
        waitFor(() -> texts(page).contains(header), "the member's plan");
        return page;
    }

    /**
     * The prebook slot sheet (the flow sheet in mode 2), shown over the home as the reschedule sheet is shown: its
     * caller, the home's reserve-time row (HomeFragment.navigateToReserveTime), names an action no graph holds and
     * no mode. The FreshPass banner's button closes the sheet for the plans.
     */
    private View openPlans() throws InterruptedException {
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        ProgressiveFlowContainerFragment.newInstance(SlotSelectorFragment.Companion.prepareBundle(
                main.get().getString(R.string.reserve_time), null, 2, false, false, null, ShoppingConsole.STORE_ID,
                null, "DELIVERY", ShoppingConsole.ZIP)).show(home.getChildFragmentManager(), "prebook");
        View slots = waitForScreen(SlotSelectorFragment.class).requireView();
        slots.findViewById(R.id.fp_prebook_banner).findViewById(R.id.btn_free_trial).performClick();
        View screen = waitForScreen(FPPrebookPlansFragment.class).requireView();
        waitFor(() -> find(main.get().getSupportFragmentManager(), ProgressiveFlowContainerFragment.class) == null, "the slot sheet closed");
        return screen;
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
