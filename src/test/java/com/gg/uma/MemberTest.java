package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.tab;
import static start.Ui.texts;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.member.ui.FPFragment;
import com.gg.uma.feature.member.ui.MemberFragment;
import com.gg.uma.feature.member.ui.ProvideBirthdayDateFragment;
import com.gg.uma.feature.wallet.WalletFragment;
import com.gg.uma.feature.wallet.ui.MemberQrCodeBottomSheet;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.PlansRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The member screen (the dashboard's member tab): its wallet page with the member's card and the card's QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class MemberTest extends OnADevice {

    /**
     * Recreated in each setup and stopped after each test, so accounts, subscriptions and requests
     * never carry over between tests.
     */
    private StandInServer server;
    /**
     * Built only after the server host is set.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // The URL is read only after start, then handed to the app before any activity exists.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() takes the activity through create, start and resume before any test runs.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        // Only the server is stopped here; the activity controller is left as it is.
        server.stop();
    }

    /** The member tab's wallet page shows the member's card number; a tap on the card shows the card's QR code. */
    @Test
    public void theWalletShowsTheCardAndItsQrCode() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        // Read after the sign-in, from the account the server holds, and compared later with the
        // decoded QR text.
        String card = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).clubCard;
        MemberQrCodeBottomSheet sheet = openCode();
        View code = sheet.requireView();
        // The drawable can be set after the sheet resumes; waiting for it keeps the casts in the
        // card assertion from meeting a null.
        waitFor(() -> ((ImageView) code.findViewById(R.id.iv_member_qr_code)).getDrawable() != null, "the QR code");
        assertEquals(main.get().getString(R.string.member_code_subtitle),
                ((TextView) code.findViewById(R.id.tv_member_qr_code_header)).getText().toString());
        // The cast assumes the QR view holds a BitmapDrawable; any other drawable type would throw
        // here rather than fail the assertion.
        assertEquals(card, decode(((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_member_qr_code)).getDrawable()).getBitmap()));
        // the member has a phone number: it is shown under the code, and the checkout hint names it
        assertEquals(View.VISIBLE, code.findViewById(R.id.tv_phone_number).getVisibility());
        assertEquals(main.get().getString(R.string.show_qr_during_checkout_phone_number),
                ((TextView) code.findViewById(R.id.tv_member_qr_code_subtitle)).getText().toString());
    }

    /** A member without a phone number gets the plain checkout hint and no number under the code. */
    @Test
    public void withoutAPhoneNumberTheCodeShowsThePlainHint() throws Exception {
        // The account is built on the server before signing in; its zip code and store come from
        // the same constants the console uses.
        AccountRoutes.User member = AccountRoutes.of(server).addUser(ShoppingConsole.EMAIL, ShoppingConsole.PASSWORD, "Sam", "Shopper", null, null);
        member.zipCode = ShoppingConsole.ZIP;
        member.storeId = ShoppingConsole.STORE_ID;
        ShoppingConsole.signIn(server, main.get());
        View code = openCode().requireView();
        waitFor(() -> ((ImageView) code.findViewById(R.id.iv_member_qr_code)).getDrawable() != null, "the QR code");
        assertEquals(View.GONE, code.findViewById(R.id.tv_phone_number).getVisibility());
        assertEquals(main.get().getString(R.string.show_qr_during_checkout),
                ((TextView) code.findViewById(R.id.tv_member_qr_code_subtitle)).getText().toString());
    }

    /** The member tab's FreshPass page shows the subscribed customer's benefits (PlansRoutes' /benefits/v2 names the plan). */
    @Test
    public void theFreshPassTabShowsTheSubscribersBenefits() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        // The plan is keyed by the signed-in account's customer id; the FreshPass page is expected
        // to show "Your Annual savings" for it.
        PlansRoutes.of(server).subscribe(AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId, "FP_ANNUAL");
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        // Both checks are needed: the view can be shown before the login preference flips, and the
        // other way round.
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.walletContainerFragment).performClick();
        TabLayout tabs = waitForScreen(MemberFragment.class).requireView().findViewById(R.id.tab_layout);
        String freshPass = main.get().getString(R.string.fresh_pass);
        // The tabs can be added after MemberFragment resumes, so tab() is polled before its view
        // is clicked.
        waitFor(() -> tab(tabs, freshPass) != null, "the FreshPass tab");
        tab(tabs, freshPass).view.performClick();

        View page = waitForScreen(FPFragment.class).requireView();
        waitFor(() -> texts(page).contains("Your Annual savings"), "the annual plan's benefits");
    }

    /** The member tab's birthday sheet (its For U banner's call is in no file: shown as the tab's method does); its close closes it. */
    @Test
    public void theBirthdaySheetOpensOverTheMemberTabAndItsCloseClosesIt() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.walletContainerFragment).performClick();
        ((MemberFragment) waitForScreen(MemberFragment.class)).showMemberForYouBirthdayBottomSheet();
        ProvideBirthdayDateFragment sheet = (ProvideBirthdayDateFragment) waitForScreen(ProvideBirthdayDateFragment.class);
        // A showing dialog alone is not enough; the confirm button being shown means the sheet's
        // content is laid out, so the close button can take the tap.
        waitFor(() -> sheet.getDialog() != null && sheet.getDialog().isShowing() && sheet.getDialog().findViewById(R.id.btnConfirm).isShown(), "the sheet");
        sheet.getDialog().findViewById(R.id.btn_close).performClick();
        // The sheet counts as closed only once the fragment manager no longer finds it.
        waitFor(() -> find(main.get().getSupportFragmentManager(), ProvideBirthdayDateFragment.class) == null, "the sheet closed");
    }

    /** A household row whose position was never set reports a tap on it, or on its remove control, at position 0. */
    @Test
    public void aHouseholdRowWithoutAPositionReportsItsTapsAtZero() {
        // Inflated with no parent and no activity screen around it, so this test needs neither the
        // server nor the sign-in.
        com.dornerel.mcommerce.android.databinding.ItemHouseholdMemberViewBinding row =
                com.dornerel.mcommerce.android.databinding.ItemHouseholdMemberViewBinding.inflate(main.get().getLayoutInflater());
        java.util.List<Integer> taps = new java.util.ArrayList<>();
        row.setListener(new com.gg.uma.base.listener.OnClick<Object>() {
            @Override
            public void onClick(Object model, int pos, String tag, View view) {
                taps.add(pos);
            }
        });
        // Runs the pending binding so the listener is attached to the views before they are
        // clicked.
        row.executePendingBindings();
        row.clRootHouseholdMember.performClick();
        row.removeHouseholdMember.performClick();
        // The order is the root tap, then the remove tap; no position variable is ever set, so
        // each reports 0.
        assertEquals(java.util.List.of(0, 0), taps);
    }

    /** The member tab from the bottom navigation, its wallet tab, then a tap on the member's card. */
    private MemberQrCodeBottomSheet openCode() throws Exception {
        // Fetched up front so the wait below can tell when the wallet page has the account's data.
        String card = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).clubCard;
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.walletContainerFragment).performClick();

        // waitForScreen returns a plain Fragment; findViewById's generic return lets the result be
        // assigned to a TabLayout directly.
        TabLayout tabs = waitForScreen(MemberFragment.class).requireView().findViewById(R.id.tab_layout);
        String wallet = main.get().getString(R.string.wallet);
        waitFor(() -> tab(tabs, wallet) != null, "the wallet tab");
        tab(tabs, wallet).view.performClick();

        View page = waitForScreen(WalletFragment.class).requireView();
        // Tapping before the number matches could act on a card that is not yet filled in.
        waitFor(() -> card.equals(((TextView) page.findViewById(R.id.tv_member_card_number)).getText().toString()), "the card number " + card);
        page.findViewById(R.id.member_card_view).performClick();
        return (MemberQrCodeBottomSheet) waitForScreen(MemberQrCodeBottomSheet.class);
    }

    /**
     * Turns the bitmap into ARGB pixels row by row (stride equals width), then into luminance,
     * then into a black-and-white matrix for the QR reader; a 300 by 300 code gives a 90,000-int
     * array. The reader throws if it finds no code.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        // A one-element array lets the lambda store the fragment it found, since it cannot assign
        // a local variable.
        Fragment[] f = new Fragment[1];
        // A fragment found but not yet resumed keeps the wait going; the one returned is the one
        // seen in the last, successful check.
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // The deadline is wall-clock time, 45 seconds. Each round sleeps 20 ms so that server and
        // background threads can run, then advances the main looper by 50 ms of simulated time. A
        // condition is therefore checked only after the looper has moved, at most about 2,250
        // times.
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // The failure message carries the window's visible texts, showing what the screen held
        // instead.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
