/*
 * Checks, under Robolectric with the app's own application class, that data binding inflates each
 * listed layout into exactly its generated Impl binding class. One test builds an activity, gives
 * it the no-action-bar app theme and walks an ordered map from layout id to expected class. Every
 * mismatch or runtime exception is collected rather than stopping at the first, so a single run
 * reports all the layouts that break.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dornerel.mcommerce.android.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's mapper inflates each of these layouts into its binding class (the home
 * screen's status and fulfilment bar among them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class BindingsInflateTest {

    @Test
    public void mapperInflatesJoinedLayouts() {
        // setup() takes the activity through create, start and resume, so it is a live context
        // that can inflate views.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the inflater is taken, so attributes the layouts refer to
        // resolve against AppTheme_NoActionBar.
        activity.setTheme(R.style.AppTheme_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // LinkedHashMap keeps insertion order, so failures are reported in the order the layouts
        // are listed here; a layout id put twice would keep only its last class.
        Map<Integer, Class<?>> inflates = new LinkedHashMap<>();
        inflates.put(R.layout.fragment_deals_for_you, FragmentDealsForYouBindingImpl.class);
        inflates.put(R.layout.fragment_member, FragmentMemberBindingImpl.class);
        inflates.put(R.layout.fragment_store_details, FragmentStoreDetailsBindingImpl.class);
        inflates.put(R.layout.item_inspire_build_list, ItemInspireBuildListBindingImpl.class);
        inflates.put(R.layout.item_my_account_legal_help, ItemMyAccountLegalHelpBindingImpl.class);
        inflates.put(R.layout.item_my_account_preferences, ItemMyAccountPreferencesBindingImpl.class);
        inflates.put(R.layout.layout_deals_tab_container, LayoutDealsTabContainerBindingImpl.class);
        inflates.put(R.layout.snp_time_slot, SnpTimeSlotBindingImpl.class);
        inflates.put(R.layout.viewholder_aem_dietary_medium_banner, ViewholderAemDietaryMediumBannerBindingImpl.class);
        inflates.put(R.layout.viewholder_aisle_info, ViewholderAisleInfoBindingImpl.class);
        inflates.put(R.layout.viewholder_birthday_card, ViewholderBirthdayCardBindingImpl.class);
        inflates.put(R.layout.viewholder_com_pref_item, ViewholderComPrefItemBindingImpl.class);
        inflates.put(R.layout.viewholder_episodicgames_card, ViewholderEpisodicgamesCardBindingImpl.class);
        inflates.put(R.layout.viewholder_scan_setting_item, ViewholderScanSettingItemBindingImpl.class);
        inflates.put(R.layout.viewholder_services_amneties, ViewholderServicesAmnetiesBindingImpl.class);
        inflates.put(R.layout.viewholder_store_contact, ViewholderStoreContactBindingImpl.class);
        inflates.put(R.layout.wug_instructions_layout, WugInstructionsLayoutBindingImpl.class);
        inflates.put(R.layout.home_screen_fufillment_bar, HomeScreenFufillmentBarBindingImpl.class);
        inflates.put(R.layout.home_status_layout, HomeStatusLayoutBindingImpl.class);
        inflates.put(R.layout.item_details_substitution_item, ItemDetailsSubstitutionItemBindingImpl.class);
        inflates.put(R.layout.viewholder_birthday_deal_card_new, ViewholderBirthdayDealCardNewBindingImpl.class);
        inflates.put(R.layout.viewholder_diet_you_shop_item, ViewholderDietYouShopItemBindingImpl.class);
        inflates.put(R.layout.fragment_cart_v2, FragmentCartV2BindingImpl.class);
        inflates.put(R.layout.fragment_snap_eligibility_sheet, FragmentSnapEligibilitySheetBindingImpl.class);
        inflates.put(R.layout.viewholder_shopping_mode_v2, ViewholderShoppingModeV2BindingImpl.class);
        inflates.put(R.layout.fragment_program_terms, FragmentProgramTermsBindingImpl.class);
        inflates.put(R.layout.fragment_diets_and_allergies_restrictions_layout, FragmentDietsAndAllergiesRestrictionsLayoutBindingImpl.class);
        List<String> failed = new ArrayList<>();
        for (Map.Entry<Integer, Class<?>> e : inflates.entrySet()) {
            try {
                // A null parent with attachToParent false inflates a detached view;
                // DataBindingUtil hands back whatever binding the generated mapper picks for this
                // layout id.
                Object b = DataBindingUtil.inflate(inflater, e.getKey(), null, false);
                // The class must be exactly the expected Impl, not merely assignable to it; a null
                // binding is recorded as the class name followed by "null".
                if (b == null || b.getClass() != e.getValue()) failed.add(e.getValue().getSimpleName() + ": " + b);
            } catch (RuntimeException x) {
                // Catching RuntimeException lets the loop go on past a layout whose inflation
                // throws, recording the exception text next to the expected class name.
                failed.add(e.getValue().getSimpleName() + ": " + x);
            }
        }
        // Comparing against an empty list, rather than asserting that it is empty, puts every
        // collected failure into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
