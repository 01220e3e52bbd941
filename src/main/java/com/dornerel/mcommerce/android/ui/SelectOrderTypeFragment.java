/*
 * Lets the user pick an order type from three cards (home delivery, the rlInstaCart card and a
 * drive-up card) and then acts on that choice when the select button is pressed. Tapping a card
 * raises its elevation, shows its check icon, hides the other icons and enables the button. The
 * visible check icon is the only record of the selection, and onClick reads it to choose a path.
 * Home delivery saves preferences, sends a network update and then navigates. The rlInstaCart card
 * opens an external web page, and drive-up pushes EditDriveUpAndGoFragment onto the back stack.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.DriveUpAndGoDBManager;
import com.dornerel.mcommerce.android.listener.NextAvailableTimeSlotUpdateEvent;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceResponse;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.AdobeAnalytics;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;

/**
 * Must be hosted by MainActivity, because initViews casts getActivity() to it and relies on its
 * bottom bar, dialogs, fragment manager and navigation methods.
 */
@SuppressWarnings("ALL")
public class SelectOrderTypeFragment extends BaseFragment
        implements View.OnClickListener {

    private RelativeLayout llHomeDelivery;
    private RelativeLayout rlInstaCart;
    private Button selectbtn;
    private Bundle bundle;
    private ProgressBar progressBar;
    /**
     * Replaced by the database list in queryDatabaseForData. Its size decides whether the drive-up
     * card is made visible.
     */
    private ArrayList<DugObject> arrayDugObject = new ArrayList<>();
    private ImageView iv_delivery_selected;
    private ImageView iv_instacart_selected;
    private ImageView iv_dug_selected;

    private SelectOrderTypeFragment thisFragment;
    private RelativeLayout dug_card_view_new;
    private TextView desDug_new;

    private String currentFragTAG = "";
    /**
     * Set when the arguments carry any non-null MY_PURCHASE value. It routes both network outcomes
     * to launchPurchaseFragment instead of a back press.
     */
    private boolean isFormMyPurchae=false;
    /**
     * Reset to false on each onCreateView, and set to true just before the home-delivery callbacks
     * call activity.onBackPressed, so it is already true while that call runs.
     */
    public boolean isProgramaticallyBackPress = false;
    public boolean isFromDrawer = false;
    /**
     * Kept non-null (empty by default) so the equalsIgnoreCase checks in the network callbacks
     * cannot fail on a missing argument.
     */
    private String mComeFrom = "";
    private boolean mIsCameFromInside;

    /**
     * Optional callback. It is invoked after both success and failure of the home-delivery update,
     * once navigation has been started.
     */
    private OnDeliveryTypeSelected mOnDeliveryTypeSelectedListener;

    public interface OnDeliveryTypeSelected{
        void onSelected();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ARG_COME_FROM is read only when non-empty, so a missing key leaves mComeFrom as the
        // empty string.
        bundle = getArguments();
        if(bundle != null) {
            if(!TextUtils.isEmpty(bundle.getString("ARG_COME_FROM"))) {
                mComeFrom = bundle.getString("ARG_COME_FROM", "");
            }

            if(!TextUtils.isEmpty(bundle.getString("KEY_INSIDE_APP"))) {
                // Exact, case-sensitive match: only the string "true" sets the flag; "TRUE" or
                // "yes" leave it false.
                mIsCameFromInside = bundle.getString("KEY_INSIDE_APP").equals("true");
            }
        }

        View view = inflater.inflate(R.layout.pl_drive_up_and_go_layout, container, false);
        initViews(view);
        isProgramaticallyBackPress = false;
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setOnDeliveryTypeSelectedListener(OnDeliveryTypeSelected listener){
        mOnDeliveryTypeSelectedListener = listener;
    }

    @Override
    protected void initViews(final View mRootView) {
        super.initViews(mRootView);
        // The activity, title and listeners must be set up here before any click can arrive, since
        // onClick dereferences every view field assigned below.
        activity = (MainActivity) getActivity();
        thisFragment = this;
        //Hide the bottom menu bar
        activity.showHideBottomBar(false);
        final Bundle bundle = getArguments();
        if(bundle!=null){
            if(bundle.getString("MY_PURCHASE")!=null) {
                isFormMyPurchae = true;
            }
        }


        actionBar.setTitle(getString(R.string.delivery_type_title));

        llHomeDelivery = (RelativeLayout) mRootView.findViewById(R.id.llHomeDelivery);
        llHomeDelivery.setOnClickListener(this);

        rlInstaCart = (RelativeLayout) mRootView.findViewById(R.id.rlInstaCart);
        rlInstaCart.setOnClickListener(this);


        dug_card_view_new = (RelativeLayout) mRootView.findViewById(R.id.dug_card_view_new);
        dug_card_view_new.setOnClickListener(this);

        progressBar = (ProgressBar) mRootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        selectbtn= (Button) mRootView.findViewById(R.id.selectbtn);
        selectbtn.setOnClickListener(this);
        // The button starts with the faded background and disabled; it only becomes enabled and
        // red once one of the three cards is tapped.
        selectbtn.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.small_button_fade_out_red));
        selectbtn.setContentDescription(getString(R.string.start_shopping));

        enableOrDisableButton(false);

        iv_delivery_selected= (ImageView) mRootView.findViewById(R.id.iv_delivery_selected);
        iv_delivery_selected.setVisibility(View.GONE);
        iv_instacart_selected= (ImageView) mRootView.findViewById(R.id.iv_instacart_selected);
        iv_instacart_selected.setVisibility(View.GONE);

        iv_dug_selected= (ImageView) mRootView.findViewById(R.id.iv_dug_selected);
        iv_dug_selected.setVisibility(View.GONE);

        registerBaseEventBus();

        desDug_new=mRootView.findViewById(R.id.desDug_new);
        desDug_new.setVisibility(View.GONE);

        // Copies the home-delivery store address from the database into the delivery preferences
        // on every view initialisation.
        DriveUpAndGoDBManager dbManager = new DriveUpAndGoDBManager();
        DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        deliveryTypePreferences.setDeliveryHomeAddress(dbManager.getHomeDeliveryStoreAddress());


        // Any exception from the lookup, including a null service type name, is caught and printed
        // so initialisation continues. DEFAULT_DELIVERY is set to "dug" only when the name
        // contains "DriveUp"; otherwise it keeps its previous value.
        try {
            DugObject userAddress = dbManager.getSelectedAddress();
            if(userAddress != null)
                if(userAddress.getServiceTypeName().contains("DriveUp")) {
                    //selected address is a Drive Up store
                    AdobeAnalytics.DEFAULT_DELIVERY ="dug";
                }

        } catch (Exception e) {
            e.printStackTrace();
        }

        queryDatabaseForData();


    }

    /**
     * Picks the flagged Html.fromHtml overload on API 24 (N) and above, and the single-argument
     * form on older devices.
     */
    public static Spanned fromHtml(String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }



    /**
     * The drive-up card is only made visible here, when the database returns at least one store.
     * endProgressDialog runs whether or not any stores were found.
     */
    private void queryDatabaseForData() {
        DriveUpAndGoDBManager dugManager = new DriveUpAndGoDBManager();
        arrayDugObject = dugManager.getAllDriveUpAndGoStores();

        if (arrayDugObject.size() != 0) {
            dug_card_view_new.setVisibility(View.VISIBLE);

        }
        endProgressDialog();

    }


    @Override
    public void onClick(View v) {

        // The three select-button branches are tested in order against the check icons. The card
        // handlers leave at most one icon visible, and the button stays disabled until one is
        // shown, so one branch matches.
        if (v.getId() == selectbtn.getId() && iv_delivery_selected.getVisibility() == View.VISIBLE) {
            startProgressDialog("Please wait...", activity);
            progressBar.setVisibility(View.VISIBLE);
            // Type 2 and the hidden drive-up flag are saved before the request is sent, so they
            // stay in place even if the call fails.
            DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
            deliveryTypePreferences.setSelectedDeliveryPreferenceType(2);
            deliveryTypePreferences.setDriveUpAndGoShowFlag(false);
             UserPreferences userPreferences= new UserPreferences(Settings.GetSingltone().getAppContext());

            // The callback is registered on the shared factory instance first, and then the same
            // chain builds the "Delivery" update with the saved delivery store id and starts the
            // connection.
            NetworkFactory.getErumsFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<DeliveryPreferenceResponse>() {
                @Override
                public void onSuccess(DeliveryPreferenceResponse response) {
                    activity.stopProgressDialog();
                    endProgressDialog();

                    DeliveryTypePreferences deliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
                    // Saves type 2 again after a successful response.
                    deliveryTypePreferences.setSelectedDeliveryPreferenceType(2);


                    if(isFormMyPurchae) {
                        activity.launchPurchaseFragment(true, false);
                    } else {
                    isProgramaticallyBackPress = true;
                    activity.onBackPressed();
                }
                    if (mOnDeliveryTypeSelectedListener != null){
                        mOnDeliveryTypeSelectedListener.onSelected();

                    }
                    if (mComeFrom.equalsIgnoreCase("shoppingcart")) {
                        activity.showMyCartDialog(null);
                    }


                    // Offers are fetched only on success and only when a store id is already
                    // saved; an empty id skips the fetch.
                    if(!TextUtils.isEmpty(new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId())) {
                        activity.fetchJ4UOffers();
                    }
                }

                // Navigation, listener and cart dialog follow the same rules as success, but the
                // type is not re-saved and no offers are fetched.
                @Override
                public void onError(NetworkError error) {
                    activity.stopProgressDialog();
                    endProgressDialog();
                    if(isFormMyPurchae) {
                        activity.launchPurchaseFragment(true, false);
                    } else {
                        isProgramaticallyBackPress = true;
                        activity.onBackPressed();
                    }
                    if (mOnDeliveryTypeSelectedListener != null) {
                        mOnDeliveryTypeSelectedListener.onSelected();

                    }
                    if (mComeFrom.equalsIgnoreCase("shoppingcart")) {
                        activity.showMyCartDialog(null);
                    }
                }
            }).updateDeliveryPreference("Delivery",userPreferences.getDeliveryStoreId()).startNwConnection();


            // Reported as soon as the request is started, without waiting for its result.
            AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_DELIVERY);
        } else if (v.getId() == selectbtn.getId() && iv_instacart_selected.getVisibility() == View.VISIBLE) {
            AnalyticsReporter.reportAction(AnalyticsAction.DELIVERYPREF_RUSH_DELIVERY);
            Uri uri = Uri.parse("https://delivery." + getString(R.string.safeway) + ".com");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // If no installed app can handle the URL, nothing happens. This avoids the
            // ActivityNotFoundException that startActivity would throw.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                startActivity(intent);
            }

        }else if (v.getId() == selectbtn.getId() && iv_dug_selected.getVisibility() == View.VISIBLE) {


            EditDriveUpAndGoFragment editDriveUpAndGoFragment = new EditDriveUpAndGoFragment();
            Bundle bundle = new Bundle();
            // mComeFrom is passed on so the drive-up screen can act on where the flow began.
            bundle.putSerializable("ARG_COME_FROM", mComeFrom);
            editDriveUpAndGoFragment.setArguments(bundle);

            // The drive-up screen replaces this one under the tag "driveUpAndGo" and is added to
            // the back stack, so Back returns here.
            activity.fm.beginTransaction()
                    .replace(R.id.fragment_container, editDriveUpAndGoFragment, "driveUpAndGo")
                    .addToBackStack("driveUpAndGo")
                    .commit();
            editDriveUpAndGoFragment.setCurrentFragmentTAG("driveUpAndGo");
            editDriveUpAndGoFragment.setCallingFragmentTAG("home");

        } else if (v.getId() == llHomeDelivery.getId()) {
            // The tapped card gets margin_5 elevation and the others zero_width; each card branch
            // repeats this pattern so only one card stands out.
            llHomeDelivery.setElevation(getResources().getDimensionPixelOffset(R.dimen.margin_5));
            rlInstaCart.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            if (dug_card_view_new != null)
                dug_card_view_new.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));

            selectbtn.setText(getString(R.string.start_shopping));

            iv_delivery_selected.setVisibility(View.VISIBLE);
            iv_instacart_selected.setVisibility(View.GONE);
            iv_dug_selected.setVisibility(View.GONE);
            updateSelectedContentDescription(llHomeDelivery.getId());
            // Home delivery needs no extra text, so the description line is hidden; the other two
            // cards show it with their own text.
            desDug_new.setVisibility(View.GONE);
            selectbtn.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.small_button_red));
            selectbtn.setContentDescription(getString(R.string.start_shopping));
            enableOrDisableButton(true);
        } else if (v.getId() == rlInstaCart.getId()) {
            rlInstaCart.setElevation(getResources().getDimensionPixelOffset(R.dimen.margin_5));
            llHomeDelivery.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            if (dug_card_view_new != null)
                dug_card_view_new.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));

            selectbtn.setText(getString(R.string.start_shopping));

            iv_delivery_selected.setVisibility(View.GONE);
            iv_instacart_selected.setVisibility(View.VISIBLE);
            iv_dug_selected.setVisibility(View.GONE);
            updateSelectedContentDescription(rlInstaCart.getId());
            // For this card the description tells the user they will leave for a partner site,
            // matching the external link opened by the select button.
            desDug_new.setVisibility(View.VISIBLE);
            desDug_new.setText(getString(R.string.to_partner_site));
            selectbtn.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.small_button_red));
            selectbtn.setContentDescription(getString(R.string.start_shopping));
            enableOrDisableButton(true);
        }else if (v.getId() == dug_card_view_new.getId()){


            if(dug_card_view_new!=null){
                dug_card_view_new.setElevation(getResources().getDimensionPixelOffset(R.dimen.margin_5));
            }
            rlInstaCart.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            llHomeDelivery.setElevation(getResources().getDimensionPixelOffset(R.dimen.zero_width));
            // The drive-up card labels the button continue_text rather than start_shopping,
            // because the next step is choosing a pickup store, not shopping.
            selectbtn.setText(getString(R.string.continue_text));
            iv_dug_selected.setVisibility(View.VISIBLE);
            iv_delivery_selected.setVisibility(View.GONE);
            iv_instacart_selected.setVisibility(View.GONE);
            updateSelectedContentDescription(dug_card_view_new.getId());
            desDug_new.setVisibility(View.VISIBLE);
            desDug_new.setText(getString(R.string.choose_your_pickup_store));
            selectbtn.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.small_button_red));
            selectbtn.setContentDescription(getString(R.string.continue_text));
            enableOrDisableButton(true);
        }
    }

    /**
     * Walks all three cards and marks only the one whose id equals selected. The other two get
     * their plain text back, so a previous selection is cleared.
     */
    private void updateSelectedContentDescription(int selected) {
        updateTextContentDescription(llHomeDelivery, R.id.tvHomeDelivery, llHomeDelivery.getId() == selected);
        updateTextContentDescription(rlInstaCart, R.id.tvRushDelivery, rlInstaCart.getId() == selected);
        updateTextContentDescription(dug_card_view_new, R.id.tvDug, dug_card_view_new.getId() == selected);
    }

    private void updateTextContentDescription(View parentView, int viewId, boolean isSelected) {
        TextView textViewOne = parentView.findViewById(viewId);
        if (isSelected) {
            // For a label "X" and a drive_up_and_go_selected string "Y", the description becomes
            // "X Y", and the same text is announced to accessibility services.
            textViewOne.setContentDescription(textViewOne.getText() + " " +getString(R.string.drive_up_and_go_selected));
            textViewOne.announceForAccessibility( textViewOne.getText() + " " +getString(R.string.drive_up_and_go_selected));
        }
        else {
            textViewOne.setContentDescription(textViewOne.getText());
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Rebuilds the custom action bar with the delivery-type title each time the menu is
        // prepared, then shows the bar if it was hidden.
        ActionBarProperties actionBarProperties = new ActionBarProperties(0, View.GONE, View.GONE, getString(R.string.delivery_type_title));
        showCustomActionBar(true, thisFragment,null, actionBarProperties);
        if(!actionBar.isShowing()) {
            actionBar.show();
        }

    }


    /**
     * The tag is held only as a string for callers; nothing in this class reads it.
     */
    public String getCurrentFragmentTAG() {
        return currentFragTAG;
    }

    public void setCurrentFragmentTAG(String sValue) {
        currentFragTAG = sValue;
    }

    @Override
    void initializePresenter() {

    }

    /**
     * Only shows the bar; hiding is left to initViews.
     */
    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }


   /**
    * Central switch for the select button's enabled state. It is called with false during setup
    * and with true from each card branch.
    */
   private void enableOrDisableButton(boolean status){
        if(status){
           selectbtn.setEnabled(true);
        }else {
            selectbtn.setEnabled(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration is repeated on each resume because onPause and the time-slot event both
        // unregister.
        registerBaseEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBaseEventBus();
    }

    /**
     * Receiving a NextAvailableTimeSlotUpdateEvent stops further events until the next onResume
     * registers again.
     */
    public void onEvent(NextAvailableTimeSlotUpdateEvent event)
    {
        unregisterBaseEventBus();
    }


}
