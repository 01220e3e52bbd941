package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.press;
import static start.Ui.tapCompose;
import static start.Ui.texts;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.AccountFragment;
import com.dornerel.mcommerce.android.ui.ChatWebViewFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.common.UMAWebviewFragment;
import com.gg.uma.feature.accountdeletion.AccountDeletionFragment;
import com.gg.uma.feature.addresspreference.AddressPreferenceFragment;
import com.gg.uma.feature.communicationpref.ui.CommunicationPrefFragment;
import com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment;
import com.gg.uma.feature.myaccount.MyAccountFragment;
import com.gg.uma.feature.newmember.model.ProfileItemUiModel;
import com.gg.uma.feature.newmember.ui.DietaryBottomSheetDialog;
import com.gg.uma.feature.newmember.utils.ProfileConstants;
import com.gg.uma.feature.newmember.ui.FullNameFragment;
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment;
import com.gg.uma.feature.newmember.ui.ReferAndEarnFragment;
import com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment;
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment;
import com.gg.uma.feature.orderhistory.ui.NewOrderHistoryFragment;
import com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment;
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment;
import com.gg.uma.feature.scan.settings.InAppSettingsFragment;
import com.gg.uma.feature.scan.settings.ScanSettingFragment;
import com.gg.uma.util.Util;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.configuration.PartnerConfig;
import com.dornerel.core.component.ui.PartnerWebviewFragment;
import com.dornerel.coreui.customviews.UMASectionExpandableView;
import com.dornerel.mcommerce.android.util.AppUpdateAdvisor;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.DietaryRoutes;
import standin.HomeRoutes;
import standin.ProfileRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The UMA account screens: the account tab's rows, the request to delete the account, refer and earn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class ProfileTest extends OnADevice {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        // the account tab's flag is on from the start: set later, it could be overwritten by the start's own flag fetch
        // answering after the test's
        HomeRoutes.of(server).setFeatureFlag("myAccount", true);
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        Features.NEW_COMM_PREF = false;
        Constants.Companion.setElevatedUserMboxExperience(false);
        server.stop();
    }

    @Test
    public void theAccountTabListsTheCommunicationPreferences() throws Exception {
        // the account entry opens the member screen's account tab; its communication row opens the new
        // preferences screen (the NEW_COMM_PREF feature)
        Features.NEW_COMM_PREF = true;
        tapAccountRow(R.id.rv_my_account_preferences, R.string.my_account_communication_title);
        View screen = waitForScreen(CommunicationPrefFragment.class).requireView();
        // the customer's subscriptions as the server holds them, by name
        waitFor(() -> texts(screen.findViewById(R.id.rv_preferences)).equals("Feedback surveys|Marketing communications|Offers and promotions|Order updates|"),
                "the subscriptions");
    }

    @Test
    public void thePersonalInfoRowShowsTheMembersNameEmailAndPhone() throws Exception {
        // the account tab's "Personal info" row opens the account screen with the signed-in member's profile
        tapAccountRow(R.id.rv_my_account_preferences, R.string.my_account_personal_info_title);
        View screen = waitForScreen(AccountFragment.class).requireView();
        waitFor(() -> texts(screen).startsWith("Sam|") && texts(screen).contains("|" + ShoppingConsole.EMAIL + "|")
                && texts(screen).contains("|5551234567|"), "the member's name, email and phone");
    }

    @Test
    public void theScheduleAndSaveRowOpensThePartnerPage() throws Exception {
        // with Schedule & Save on, the account tab's row opens the partner's web page in the tab
        HomeRoutes.of(server).setFeatureFlag("scheduleAndSave", true);
        main.get().fetchFeatureFlags();
        waitFor(com.gg.uma.api.util.Utils::saveAndScheduleVisibility, "the Schedule & Save flag");
        tapAccountRow(R.id.rv_my_account_orders, R.string.my_account_schedule_and_save_title);
        waitForScreen(PartnerWebviewFragment.class);
    }

    @Test
    @Config(shadows = start.Ui.DeviceWebView.class)
    public void aPartnerPagesTokenGoesOnlyToThePartnersOwnSite() throws Exception {
        // the partner page gets the customer's token from its token function and the bridge; a site it links to
        // gets neither
        PartnerConfig partner = new PartnerConfig("https://partner.example/plans", true, null, "setToken", Color.WHITE, "Partner", "token-1", null);
        PartnerWebviewFragment page = PartnerWebviewFragment.Companion.newInstance(new ModuleConfig<>(List.of(), partner, null, false));
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) ((ViewGroup) page.requireView()).getChildAt(1);
        Object bridge = shadowOf(web).getJavascriptInterface(PartnerWebviewFragment.BRIDGE_NAME);
        Method getToken = bridge.getClass().getDeclaredMethod("getToken");
        getToken.setAccessible(true);
        assertEquals("setToken(\"token-1\")", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("token-1", getToken.invoke(bridge));

        web.evaluateJavascript("history.length", null);
        web.loadUrl("https://elsewhere.example/");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("history.length", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("", getToken.invoke(bridge));
    }

    @Test
    public void theAppSettingsRowOpensTheScanSettings() throws Exception {
        // the account tab's "App settings" row opens the scan settings: a header and a switch each for vibration
        // and for adding offers when scanning
        tapAccountRow(R.id.rv_my_account_legal_help, R.string.my_account_app_settings_header);
        RecyclerView settings = waitForScreen(ScanSettingFragment.class).requireView().findViewById(R.id.rv_scan_settings);
        String[] names = main.get().getResources().getStringArray(R.array.setting_name);
        waitFor(() -> texts(settings).startsWith(main.get().getString(R.string.general) + "|" + names[0] + "|")
                && texts(settings).contains(main.get().getString(R.string.scanner_ism) + "|" + names[1] + "|"), "the headers and the two settings");
    }

    @Test
    public void theScanSettingsListEachRowOnceWhenTheirViewIsBuiltAgain() throws Exception {
        // the scan settings' view is built again (as on coming back to them) while their view model is kept
        tapAccountRow(R.id.rv_my_account_legal_help, R.string.my_account_app_settings_header);
        Fragment settings = waitForScreen(ScanSettingFragment.class);
        settings.getParentFragmentManager().beginTransaction().detach(settings).commitNow();
        settings.getParentFragmentManager().beginTransaction().attach(settings).commitNow();
        RecyclerView rows = waitForScreen(ScanSettingFragment.class).requireView().findViewById(R.id.rv_scan_settings);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, "the settings rows");
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void aProfileRowsAddLabelIsReadAsItsText() throws Exception {
        // a full name row still showing its prompt, with the completion bar and the elevated experience on
        HomeRoutes.of(server).setFeatureFlag("profileCompletionBar", true);
        main.get().fetchFeatureFlags();
        waitFor(UtilFeatureFlagRetriever::isProfileCompletionBar, "the completion bar flag");
        Constants.Companion.setElevatedUserMboxExperience(true);
        ProfileItemUiModel name = new ProfileItemUiModel("Full name", "Add name", ProfileConstants.FULL_NAME, false, true, "",
                false, false, false, null, "", R.layout.item_profile_itemview);
        assertEquals("Full name Add Add name ", name.getContentDescription());
    }

    @Test
    public void theNeedHelpRowShowsTheChat() throws Exception {
        // the account tab's "Need help?" row shows the chat over the tab
        tapAccountRow(R.id.rv_my_account_legal_help, R.string.my_account_need_help_header);
        Fragment chat = waitForScreen(ChatWebViewFragment.class);
        waitFor(() -> chat.requireView().isShown(), "the chat shown");
    }

    @Test
    public void theOrderHistoryRowOpensTheHistory() throws Exception {
        // the account tab's "Order history" row opens the customer's order history, and an order's row its details
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        HomeRoutes.of(server).addOrder(customer, "70002", "1001", false, 18.25, LocalDateTime.now().minusDays(7), 1, "PICKED_UP");
        tapAccountRow(R.id.rv_my_account_orders, R.string.my_account_order_history_title);
        View history = waitForScreen(NewOrderHistoryFragment.class).requireView();
        String number = main.get().getString(R.string.order_history_order_number, "70002");
        waitFor(() -> texts(history.findViewById(R.id.order_history_items)).contains(number + "|"), "the past order");
        press(history.findViewById(R.id.order_history_items), number);
        waitForScreen(OrderDetailsFragment.class);
    }

    @Test
    public void theAddressesRowShowsTheDeliveryAddress() throws Exception {
        // the account tab's "Addresses" row opens the address screen: the delivery address the profile holds (the
        // signed-in customer has only a delivery zip code) and the pickup store
        tapAccountRow(R.id.rv_my_account_preferences, R.string.my_account_address_title);
        View screen = waitForScreen(AddressPreferenceFragment.class).requireView();
        String delivery = main.get().getString(R.string.checkout_delivery, ShoppingConsole.ZIP);
        waitFor(() -> texts(screen).contains("|" + delivery + "|"), "the delivery address");
    }

    @Test
    public void aChannelSwitchedOnTheChoiceScreenIsSaved() throws Exception {
        // profile & preferences' communication card lists the customer's offer subscriptions; a row opens its choice
        // screen (OptChoiceFragmentV2): a switch per channel; turning e-mail on saves it
        tapPush("profilepref");
        RecyclerView cards = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.expandable_recycler_view);
        String communication = main.get().getString(R.string.my_account_communication_title);
        waitFor(() -> row(cards, communication) != null, "the communication card");
        UMASectionExpandableView card = (UMASectionExpandableView) ((ViewGroup) row(cards, communication)).getChildAt(0);
        card.getClickableView().performClick();
        waitFor(() -> card.isExpanded() && row(card.getRecyclerView(), "Offers and promotions") != null, "the offers row");
        row(card.getRecyclerView(), "Offers and promotions").performClick();
        RecyclerView rows = waitForScreen(OptChoiceFragmentV2.class).requireView().findViewById(R.id.rv_preferences);
        waitFor(() -> texts(rows).equals("Email|SMS|"), "the channels");
        ((SwitchCompat) rows.getChildAt(0)).setChecked(true);
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        waitFor(() -> ProfileRoutes.of(server).choiceOf(customer, "102", "EMAIL").equals("OPT_IN"), "the e-mail choice saved");
        // back on the page, the card's row names the channel chosen
        main.get().getOnBackPressedDispatcher().onBackPressed();
        RecyclerView again = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.expandable_recycler_view);
        waitFor(() -> texts(again).contains("|Offers and promotions|Email|"), "the offers row naming e-mail");
    }

    @Test
    public void theDietaryCardsAddSavesADietPickedFromTheDietsTheServiceOffers() throws Exception {
        // Target answers the dietary experiment (ACIP270852) with variant b: profile & preferences shows the dietary
        // card; its diets row's Add opens the sheet of the diets the service offers
        tapPush("profilepref");
        RecyclerView cards = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.expandable_recycler_view);
        String dietary = main.get().getString(R.string.profile_and_preferences_dietary_prefs_title);
        waitFor(() -> row(cards, dietary) != null, "the dietary card");
        UMASectionExpandableView card = (UMASectionExpandableView) ((ViewGroup) row(cards, dietary)).getChildAt(0);
        card.getClickableView().performClick();
        waitFor(() -> card.isExpanded() && card.getRecyclerView().getChildCount() == 2, "the diets row");
        card.getRecyclerView().getChildAt(0).findViewById(R.id.tv_add).performClick();
        View sheet = waitForScreen(DietaryBottomSheetDialog.class).requireView();
        waitFor(() -> texts(sheet).contains("|Vegan|Vegan|Add|Keto|Keto|Add|"), "the offered diets");
        // the first diet picked and saved: the service holds it and the card's diets row shows it
        sheet.findViewById(R.id.selectionBtn).performClick();
        assertEquals("Added", ((TextView) sheet.findViewById(R.id.selectionBtn)).getText().toString());
        sheet.findViewById(R.id.dietary_sheet_save).performClick();
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        waitFor(() -> "OPT_IN".equals(DietaryRoutes.of(server).choiceOf(customer, "VEGAN")), "the saved diet");
        // the card read again each time: the list may bind it anew once the profile is fetched again
        waitFor(() -> row(cards, dietary) != null && texts(row(cards, dietary)).contains("|Diets you shop for|Add|Vegan|"), "the diet on the card");
    }

    @Test
    public void profileAndPreferencesListsTheCardsAndEditsTheName() throws Exception {
        // A tapped push to "profilepref" opens profile & preferences in the member tab: its cards; the personal info card
        // opens on the profile's rows and its full name row opens the name editor
        tapPush("profilepref");
        RecyclerView cards = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.expandable_recycler_view);
        String personal = main.get().getString(R.string.my_account_personal_info_title);
        String addresses = main.get().getString(R.string.profile_and_preferences_addresses_title);
        waitFor(() -> row(cards, personal) != null && row(cards, addresses) != null, "the cards");
        UMASectionExpandableView card = (UMASectionExpandableView) ((ViewGroup) row(cards, personal)).getChildAt(0);
        card.getClickableView().performClick();
        String fullName = main.get().getString(R.string.full_name);
        waitFor(() -> card.isExpanded() && row(card.getRecyclerView(), fullName) != null, "the full name row");
        row(card.getRecyclerView(), fullName).performClick();
        View editor = waitForScreen(FullNameFragment.class).requireView();
        // the fields open on the customer's name; saving a new name goes back to the page, whose personal info card shows it
        assertEquals("Sam", ((FormEditText) editor.findViewById(R.id.first_name)).getEditTextView().getText().toString());
        ((FormEditText) editor.findViewById(R.id.first_name)).getEditTextView().setText("Samuel");
        ((FormEditText) editor.findViewById(R.id.last_name)).getEditTextView().setText("Shopper");
        assertTrue(editor.findViewById(R.id.btn_save_contact_info).isEnabled());
        editor.findViewById(R.id.btn_save_contact_info).performClick();
        RecyclerView again = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.expandable_recycler_view);
        waitFor(() -> row(again, personal) != null, "the personal info card");
        UMASectionExpandableView saved = (UMASectionExpandableView) ((ViewGroup) row(again, personal)).getChildAt(0);
        if (!saved.isExpanded()) saved.getClickableView().performClick();
        // the card read again each time: the list may bind it anew once the profile is fetched again
        waitFor(() -> row(again, personal) != null && texts(row(again, personal)).contains("|Full name|Samuel Shopper|"), "the saved name");
    }

    @Test
    public void profileAndPreferencesOpensTheBirthdaySheetAndTheAppSettings() throws Exception {
        // on profile & preferences, the personal info card's birthday row (no birthday stored) opens the sheet that
        // asks for it; the "App settings" row opens the in-app settings
        tapPush("profilepref");
        View screen = waitForScreen(ProfileAndPreferencesFragment.class).requireView();
        RecyclerView cards = screen.findViewById(R.id.expandable_recycler_view);
        String personal = main.get().getString(R.string.my_account_personal_info_title);
        waitFor(() -> row(cards, personal) != null, "the personal info card");
        UMASectionExpandableView card = (UMASectionExpandableView) ((ViewGroup) row(cards, personal)).getChildAt(0);
        card.getClickableView().performClick();
        String birthday = main.get().getString(R.string.add_birthday_treat);
        // the card read again each time: the list may bind it anew once the profile is fetched again
        View[] row = new View[1];
        waitFor(() -> row(cards, personal) != null && (row[0] = row(((UMASectionExpandableView) ((ViewGroup) row(cards, personal)).getChildAt(0))
                .getRecyclerView(), birthday)) != null, "the birthday row");
        row[0].performClick();
        ((DialogFragment) waitForScreen(AddBirthdayBottomSheetDialogFragment.class)).dismiss();
        // the addresses card opens on its rows (the address book answers: no service problem)
        UMASectionExpandableView places = (UMASectionExpandableView) ((ViewGroup) row(cards, main.get().getString(R.string.profile_and_preferences_addresses_title))).getChildAt(0);
        places.getClickableView().performClick();
        waitFor(() -> texts(cards).contains("|" + main.get().getString(R.string.delivery_address) + "|"), "the address rows");
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertEquals(false, d.isShowing() && texts(d.getWindow().getDecorView()).contains(main.get().getString(R.string.service_problem)));
        }
        RecyclerView legal = screen.findViewById(R.id.legal_help_recycler_view);
        String settings = main.get().getString(R.string.profile_and_preferences_app_settings_title);
        waitFor(() -> row(legal, settings) != null, "the app settings row");
        row(legal, settings).performClick();
        // its rows: a header and a switch for vibration, a header and a switch for adding offers; a switch saves its setting
        RecyclerView rows = waitForScreen(InAppSettingsFragment.class).requireView().findViewById(R.id.rv_scan_settings);
        String[] names = main.get().getResources().getStringArray(R.array.setting_name);
        waitFor(() -> texts(rows).startsWith(main.get().getString(R.string.general) + "|" + names[0] + "|")
                && row(rows, names[1]) != null, "the settings rows");
        UMASystemPreference preference = UMASystemPreference.getInstance(main.get());
        boolean addOffers = preference.getBoolean("IsAddOfferSetting", false);
        row(rows, names[1]).findViewById(R.id.btn_setting_switch).performClick();
        waitFor(() -> preference.getBoolean("IsAddOfferSetting", false) != addOffers, "the add offers setting saved");
    }

    @Test
    public void profileAndPreferencesAddressesErrorDialogOffersDismiss() throws Exception {
        // the address book does not answer: a tap on the addresses card shows the service problem dialog, whose
        // "Dismiss" (the third button) closes it
        server.fail("/xapi/uca/customers/", 500);
        tapPush("profilepref");
        RecyclerView cards = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.expandable_recycler_view);
        String addresses = main.get().getString(R.string.profile_and_preferences_addresses_title);
        waitFor(() -> row(cards, addresses) != null, "the addresses card");
        ((UMASectionExpandableView) ((ViewGroup) row(cards, addresses)).getChildAt(0)).getClickableView().performClick();
        androidx.appcompat.app.AlertDialog[] shown = new androidx.appcompat.app.AlertDialog[1];
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && (shown[0] = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing()
                && texts(shown[0].getWindow().getDecorView()).contains(main.get().getString(R.string.service_problem)), "the service problem dialog");
        android.widget.Button dismiss = shown[0].getButton(android.content.DialogInterface.BUTTON_NEUTRAL);
        assertEquals(View.VISIBLE, dismiss.getVisibility());
        assertEquals(main.get().getString(R.string.dismiss), dismiss.getText().toString());
        dismiss.performClick();
        waitFor(() -> !shown[0].isShowing(), "the dialog closed");
    }

    @Test
    public void profileAndPreferencesPrivacyPolicyRowLoadsThePolicyPage() throws Exception {
        // profile & preferences' "Privacy policy" row opens the web page screen, which loads the policy's address
        tapPush("profilepref");
        RecyclerView legal = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.legal_help_recycler_view);
        String privacy = main.get().getString(R.string.profile_and_preference_privacy_policy_title);
        waitFor(() -> row(legal, privacy) != null, "the privacy policy row");
        row(legal, privacy).performClick();
        WebView page = waitForScreen(UMAWebviewFragment.class).requireView().findViewById(R.id.umaWebview);
        assertEquals(main.get().getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void signingOutOpensTheSignInScreenAndTheCustomerSignsInAgain() throws Exception {
        // profile & preferences' sign-out button asks first; its OK signs the customer out to the sign-in screen,
        // where the code the stand-in sends to their email signs them in again, back on the home with their store's zones
        // (the sign-out cleared the device's store: the profile's is kept)
        signOutAndSignInAs(ShoppingConsole.EMAIL);
        waitFor(() -> new LoginPreferences(main.get()).isLoggedIn(), "the customer signed in again");
        RecyclerView zones = waitForScreen(HomeFragment.class).requireView().findViewById(R.id.rv_home);
        waitFor(() -> zones.isShown() && zones.getAdapter().getItemCount() > 0, "the home's zones");
    }

    @Test
    public void aNewAccountMadeAfterASignOutChoosesItsStoreByZipCode() throws Exception {
        // after a sign-out, the code sent to an email no account has makes a new account, which holds no store: the
        // zip code screen opens, and the zip code typed there opens the home of the store near it
        signOutAndSignInAs("newbie@example.com");
        Fragment zipScreen = ShoppingConsole.screen(main.get(), com.dornerel.mcommerce.android.ui.NewToSafeway.class.getName());
        FormEditText zip = zipScreen.requireView().findViewById(R.id.et_zip_code);
        zip.editTextView.setText(ShoppingConsole.ZIP);
        zip.btnNextView.performClick();
        RecyclerView zones = waitForScreen(HomeFragment.class).requireView().findViewById(R.id.rv_home);
        waitFor(() -> zones.isShown() && zones.getAdapter().getItemCount() > 0, "the home's zones");
        assertEquals(ShoppingConsole.STORE_ID, new com.dornerel.mcommerce.android.preferences.UserPreferences(main.get()).getStoreId());
    }

    @Test
    public void aNewAccountsZipWhoseStoresAreOfAnotherBannerOpensTheServiceTypePageAndTheBrandMismatch() throws Exception {
        // the pickup stores of San Diego's zip are Vons stores: the service type page lists them, and shopping at one
        // opens the page that sends the customer to that banner's app
        signOutAndSignInAs("newbie@example.com");
        Fragment zipScreen = ShoppingConsole.screen(main.get(), com.dornerel.mcommerce.android.ui.NewToSafeway.class.getName());
        FormEditText zip = zipScreen.requireView().findViewById(R.id.et_zip_code);
        zip.editTextView.setText("92101");
        zip.btnNextView.performClick();
        View page = waitForScreen(com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2.class).requireView();
        RecyclerView stores = page.findViewById(R.id.rv_dug_stores);
        waitFor(() -> stores.isShown() && stores.getAdapter().getItemCount() == 1 && page.findViewById(R.id.start_shopping).isEnabled(), "the Vons store");
        page.findViewById(R.id.start_shopping).performClick();
        View mismatch = waitForScreen(com.dornerel.mcommerce.android.ui.BrandMismatchFragment.class).requireView();
        assertEquals("This store is a Vons store", ((TextView) mismatch.findViewById(R.id.title)).getText().toString());
    }

    /** Signs out from profile & preferences (its question answered OK) and enters email and the code sent to it. */
    private void signOutAndSignInAs(String email) throws Exception {
        tapPush("profilepref");
        waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.sign_out_button).performClick();
        waitFor(() -> start.Ui.openDialog() != null, "the sign-out question");
        ((androidx.appcompat.app.AlertDialog) start.Ui.openDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !new LoginPreferences(main.get()).isLoggedIn(), "the customer signed out");
        ShoppingConsole.enter(ShoppingConsole.screen(main.get(), "OktaMfaSignUpFragment"), R.id.mfa_email_or_phone, email, R.id.mfa_continue);
        ShoppingConsole.enter(ShoppingConsole.screen(main.get(), "OktaMfaOTPValidationFragment"), R.id.mfa_code,
                standin.MfaRoutes.of(server).code(email), R.id.mfa_verify);
    }

    /**
     * The progressive-profiling sheet's code step shows the number the code went to. The sheet adds no first step and
     * nothing opens this one: it is put into the sheet's step container as the steps add one another.
     */
    @Test
    public void theProfilingSheetsCodeStepShowsTheNumberTheCodeWentTo() throws Exception {
        waitForScreen(HomeFragment.class);
        ProgressiveProfilingBaseFragment sheet = ProgressiveProfilingBaseFragment.Companion.getInstance();
        sheet.show(main.get().getSupportFragmentManager(), "pp");
        waitFor(() -> sheet.isResumed(), "the sheet");
        Bundle args = new Bundle();
        args.putString(PPOtpVerificationFragment.ARG_LINKED_PHONE, "(925) 555-0100");
        PPOtpVerificationFragment step = PPOtpVerificationFragment.Companion.getInstance();
        step.setArguments(args);
        sheet.getChildFragmentManager().beginTransaction().add(R.id.pp_fragment_container, step, "PPOtpVerificationFragment").commit();
        waitFor(() -> step.isResumed() && texts(step.requireView()).contains("We sent a code to (925) 555-0100|"), "the code step");
    }

    /**
     * The complete-your-profile sheet at its add-phone step, shown by the home (nothing in the build opens it): it
     * shows its progress and its footer's button text; closed unfinished, it leaves the home its "profile not completed"
     * result.
     */
    @Test
    public void theCompleteYourProfileSheetClosedUnfinishedTellsTheHome() throws Exception {
        Fragment home = waitForScreen(HomeFragment.class);
        Bundle args = new Bundle();
        args.putString(UserProfileCompleteFragment.ARG_SCREEN_TYPE, "NAVIGATE_TO_ADD_PHONE");
        UserProfileCompleteFragment sheet = UserProfileCompleteFragment.Companion.newInstance();
        sheet.setArguments(args);
        sheet.show(home.getChildFragmentManager(), "profilecomplete");
        waitFor(() -> sheet.isResumed() && texts(sheet.requireView()).contains("%|"), "the sheet's progress");
        waitFor(() -> texts(sheet.requireView()).contains(main.get().getString(R.string.profile_completion_footer_button_text) + "|"), "the footer's button text");
        sheet.requireView().findViewById(R.id.btn_bottom_sheet_header_close).performClick();
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("profilecomplete") == null, "the sheet closed");
        Object result = NavHostFragment.findNavController(home).getCurrentBackStackEntry().getSavedStateHandle()
                .get(UserProfileCompleteFragment.USER_PROFILE_NOT_COMPLETED);
        assertEquals(true, ((kotlin.Pair<?, ?>) result).getFirst());
    }

    /** A push to [section] arrives while the program shows its home, and its notification is tapped. */
    private void tapPush(String section) throws Exception {
        waitForScreen(HomeFragment.class);
        ShoppingConsole.tapPush(main, section, "Your account", "See it");
    }

    /** Opens the member screen's account tab by the app's account entry and taps the row titled [title] of [list]. */
    private void tapAccountRow(int list, int title) throws Exception {
        RecyclerView rows = openAccount().requireView().findViewById(list);
        String text = main.get().getString(title);
        waitFor(() -> row(rows, text) != null, "the row " + text);
        // a finger on the row's title: the row's clickable part holds it
        press(rows, text);
    }

    private Fragment openAccount() throws Exception {
        waitFor(Utils::isMyAccountFeatureEnabled, "the account tab's flag");
        waitForScreen(HomeFragment.class);
        main.get().onClickOfMyAccount();
        return waitForScreen(MyAccountFragment.class);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text + "|")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theRequestToDeleteTheAccountLoadsItsPage() throws Exception {
        // with account deletion on, the account tab's "Request to delete account" row opens the request page
        HomeRoutes.of(server).setFeatureFlag("accountDeletion", true);
        main.get().fetchFeatureFlags();
        waitFor(Utils::isAccountDeletion, "the account deletion flag");
        tapAccountRow(R.id.rv_my_account_legal_help, R.string.my_account_account_deletion_header);
        WebView page = waitForScreen(AccountDeletionFragment.class).requireView().findViewById(R.id.umaWebview);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null, "the request page loaded");
        assertEquals("https://localhost/account/delete?client_id=examplemart_mobile-android-shop", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void referAndEarnShowsTheReferralLink() throws Exception {
        // with the referral program on, profile & preferences' refer and earn card opens the page with the link and
        // its share tap (the title and subtitle come from the referral program's settings)
        HomeRoutes.of(server).setFeatureFlag("enableReferralProgram", true);
        main.get().fetchFeatureFlags();
        waitFor(UtilFeatureFlagRetriever::isEnableReferralProgram, "the referral program's flag");
        // the referral program comes with the app configuration, asked for again (an earlier test's is kept in the process)
        AppUpdateAdvisor.Companion.invalidate();
        Util.checkAndAlertForAppUpdates(setting -> { });
        waitFor(() -> AEMSupportPreferences.getInstance(main.get()).getReferralProgram() != null, "the referral program");
        tapPush("profilepref");
        RecyclerView cards = waitForScreen(ProfileAndPreferencesFragment.class).requireView().findViewById(R.id.expandable_recycler_view);
        String share = main.get().getString(R.string.profile_and_preferences_refer_earn_text);
        waitFor(() -> row(cards, share) != null, "the refer and earn card");
        row(cards, share).performClick();
        View screen = waitForScreen(ReferAndEarnFragment.class).requireView();
        waitFor(() -> texts(screen).contains("|Your friend saves $10 on their first order, and you get $10 when they place it."
                + "|referral.example/T6P2SAF|" + share + "|"), "the referral program's subtitle and link");
        // Share invite hands the referral program's message, with the link, to the app the shopper picks
        assertTrue(tapCompose(screen, share));
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        String sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.startsWith("Here's $10 off your first ") && sent.endsWith(" order: referral.example/T6P2SAF"));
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
