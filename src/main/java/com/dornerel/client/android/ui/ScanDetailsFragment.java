/*
 * Shows the result of a barcode scan: the scanned product, the offers stored for it, and a gallery
 * of similar offers fetched on request. A header view inflated from a layout holds all sections
 * and is placed as the only child of a ViewFlipper. Scan state is shared through static fields on
 * ScanUtils (scanOffers, scanCursor, barcode, ScanResultDone) and the activity's static mViewInfo.
 * Lifecycle callbacks start network fetches, and the network callbacks fill in the results. Local
 * offer rows come from a database cursor. Many steps are posted to a Handler so that they run
 * after the current callback returns, and isFetchingScanOfferIds keeps onResume from loading the
 * cursor while a scan fetch is still pending.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.GalleryAdapter;
import com.dornerel.client.android.customviews.HorizontalListView;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferStatus;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.ViewEvent.ViewAction;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.util.Utils.TagObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A fragment that shows the scanned product AND the related Offers
 */
public class ScanDetailsFragment extends OfferBaseFragment implements View.OnClickListener, GalleryAdapter.OfferImageListener {

    /**
     * Log tag; every verbose or debug call below is guarded by LogAdapter.DEVELOPING.
     */
    private static final String TAG = "ScanDetailsFragment";
    protected ListView offerList;
    private View headerView;
    private View productView;
    private View matchingOffersView;
    private View dividerView;
    /**
     * Scrolls the header down after layout; added in createHeaderView and removed in
     * onDestroyView, so the two calls must stay paired.
     */
    private ScrollLayoutListener scrollLayoutListener;
    private TextView textError;
    private TextView textError1;
    private TextView textErrorNoSimilarOffers;
    private View signinDividerView;
    private TextView textOffer;
    private TextView textOfferCategory;
    private ImageView offerImage;
    private LinearLayout progressBarSimilarOffers;
    private Button offerAddButton;
    private Button doneButton;
    private TextView textShowSimilarOffers;
    private TextView textSimilarOffersTitle;
    private TextView productViewTitle;
    private TextView offersTitle;
    private ViewFlipper listFlipper;
    private GalleryAdapter galleryAdapter;
    private CursorOfferAdapter offerAdapter;
    /**
     * Self reference handed to adapters as their callback owner.
     */
    private ScanDetailsFragment thisFragment;
    /**
     * Set to true when a scan-offer fetch starts and cleared only on a failed response. While it
     * is true, onResume shows progress instead of loading the cursor.
     */
    private boolean isFetchingScanOfferIds = false;
    int kountIlike = 0;
    int kountIBuy = 0;
    private TextView currentState;
    public static final int IS_ONLINE = 1;
    public static final int IS_OFFLINE = 0;
    String[] searchTerms;
    /**
     * Static flag that is true from onStart until onDestroyView, so other code can test whether
     * this screen is up without holding a reference to it.
     */
    public static boolean isScreenShown;
    /**
     * Context taken from the global main activity in the viewInfo constructor, and used for
     * inflating the header, building the cursor adapter and reading login preferences.
     */
    private Context _context;


    /**
     * Instantiates a new scan details fragment.
     */
    public ScanDetailsFragment() {

    }


    /**
     * Instantiates a new scan details fragment.
     *
     * @param viewInfo the view info
     */
    public ScanDetailsFragment(ViewInfo viewInfo) {
        // Keeps the caller's ViewInfo as this screen's state and enables the up caret;
        // onHiddenChanged sets the caret again each time the screen is shown.
        this.viewInfo = viewInfo;
        this.viewInfo.isUpCaretEnabled = true;
        _context = GlobalSettings.getSingleton().getMainActivity();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When the fragment is not visible, only the superclass work runs, and the verbose log is
        // skipped.
        if (!isVisible()) {
            super.onActivityCreated(savedInstanceState);
            return;
        }

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---------Activity Created");
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        // Restores the action bar title and home display that the scan screen changed.
        super.onDestroyView();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Detaches the layout listener from the header so it cannot fire scroll requests on a
        // destroyed view.
        headerView.getViewTreeObserver().removeOnGlobalLayoutListener(scrollLayoutListener);
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---::onDestroyView ScanDetailsFragment");
        // Clears the static visibility flag set in onStart.
        isScreenShown = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the action bar title and back button as soon as the fragment is created, before
        // its view exists.
        setActionBarTitle();
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "----::onCreate");
    }


    @Override
    public void onStart() {
        super.onStart();
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "----::onStart");
        // Marks the screen as shown; cleared again in onDestroyView.
        isScreenShown = true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The self reference must be set before createView, because resetCursors and
        // refreshRelatedOffers pass it to adapters.
        thisFragment = this;
        // Carries the scanned barcode over from the shared activity ViewInfo, then makes this
        // fragment's ViewInfo the shared one, so later reads of mViewInfo see this screen.
        viewInfo.scannedBarcode = SafewayMainActivity.mViewInfo.scannedBarcode;
        SafewayMainActivity.mViewInfo = viewInfo;
        // The search term becomes the scanned product's UPC id, but only when scan results exist.
        if (ScanUtils.scanOffers != null)
            searchTerm = ScanUtils.scanOffers.getUpcId();

        mainActivity = (SafewayMainActivity) getActivity();
        // Resets the done flag so that onResume will load the results; exitResults sets it again.
        ScanUtils.ScanResultDone = false;
        mainActivity.setTitle(getString(R.string.scan_results));

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "----::onCreateView");

        // With no container there is nothing to attach to, so no view is built. The shared state
        // above has already been updated.
        if (container == null) {
            return null;
        }

        LinearLayout mainView = (LinearLayout) inflater.inflate(R.layout.scan_offer_list_screen, container, false);
        listFlipper = (ViewFlipper) mainView.findViewById(R.id.list_flipper);
        doneButton = (Button) mainView.findViewById(R.id.doneButton);
        doneButton.setOnClickListener(this);
        doneButton.setTypeface(null, Typeface.BOLD);

        // Options menu flags are set here and again in createView; both run before the view is
        // returned.
        setHasOptionsMenu(true);
        setMenuVisibility(true);
        // Builds headerView first; addHeaderViewToFlipper needs it to be non-null.
        createView();
        addHeaderViewToFlipper(headerView);
        return mainView;
    }


    /**
     * Creates the view.
     */
    private void createView() {
        try {
            setHasOptionsMenu(true);
            setMenuVisibility(true);

            // The header must be inflated first, because every field used below (progress bar,
            // offerAddButton, offerList) is found inside it.
            createHeaderView();

            progressBarSimilarOffers = (LinearLayout) headerView.findViewById(R.id.progress);

            // Starts the add button in the AddedToCard style with an empty label.
            setAddOfferButtonSettings(offerAddButton, OfferStatus.AddedToCard, "");

            offerList = (ListView) headerView.findViewById(R.id.scanOfferListView);

            // Show the product added to my list Icon
            if (viewInfo.productAddedToMyListInScan) {
                viewInfo.productAddedToMyListInScan = false;
                offerAddButton.setEnabled(false);
                offerAddButton.setClickable(false);
                setAddOfferButtonSettings(offerAddButton, OfferStatus.AddedToList, null);
            }
            // A non-empty scanned barcode starts a fresh network fetch of its offers. The fetch
            // flag is raised first, so onResume waits instead of loading stale rows.
            if (viewInfo.scannedBarcode != null && !TextUtils.isEmpty(viewInfo.scannedBarcode)) {
                isFetchingScanOfferIds = true;

                // The progress dialog starts only when the fetch call returns true.
                if (NetUtils.fetchOfferForScannedProduct(this, ScanUtils.barcode, ScanUtils.barcodeType)) {
                    startProgressDialog();

                }

            }
        } catch (Exception e) {
        }

    }


    /**
     * Sets the list view height based on children.
     * 
     * @param listView the new list view height based on children
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Works out a ListView height that fits every row, so the list can sit inside the
        // scrolling header without scrolling on its own. Any exception is printed and the height
        // is left as it was.
        try {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }

            int totalHeight = 0;
            View view = null;

            // Width spec is the list's current width in UNSPECIFIED mode.
            int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // The previous row view is passed back as the convert view, so the adapter may
                // reuse one view to measure every row.
                view = listAdapter.getView(i, view, listView);
                // Layout params are set only on the first row, so each row is measured with
                // wrap-content height.
                if (i == 0)
                    view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                // Each row is measured with an unconstrained height, and its natural height is
                // added to the total.
                view.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
                totalHeight += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Rows plus one divider between each pair: for example, three rows of 100 px with a 2
            // px divider give 300 + 2 × 2 = 304 px.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
            // Requests a new layout so the new height takes effect.
            listView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the header view.
     */
    void createHeaderView() {

        // The header is inflated with no parent; addHeaderViewToFlipper attaches it later. The
        // scroll code below casts this root to ScrollView, so the layout root must stay a
        // ScrollView.
        headerView = View.inflate(_context, R.layout.scan_product_layout, null);


        scrollLayoutListener = new ScrollLayoutListener();
        // The listener is called on every global layout of the header, not only the first.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(scrollLayoutListener);


        // Find product View on the screen
        productView = headerView.findViewById(R.id.linLayoutProductView);
        productViewTitle = (TextView) headerView.findViewById(R.id.textViewProductTitle);

        // When ScanUtils reports any offers for the scan, the product title and product block are
        // hidden.
        if (ScanUtils.getOfferCount() > 0) {
            productViewTitle.setVisibility(View.GONE);
            productView.setVisibility(View.GONE);
        }

        // Matching offers layout
        matchingOffersView = headerView.findViewById(R.id.RelLayoutSimilarOffers);

        // This looks up the same id as productViewTitle and only makes its text bold.
        TextView textViewProductTitle = (TextView) headerView.findViewById(R.id.textViewProductTitle);
        textViewProductTitle.setTypeface(null, Typeface.BOLD);

        // TextView for Matching Offers Title
        offersTitle = (TextView) headerView.findViewById(R.id.textViewOffersTitle);
        offersTitle.setTypeface(null, Typeface.BOLD);

        TextView textViewSimilarOffersTitle = (TextView) headerView.findViewById(R.id.textViewSimilarOffersTitle);
        textViewSimilarOffersTitle.setTypeface(null, Typeface.BOLD);
        View viewSpacerSimilarOffers = headerView.findViewById(R.id.viewSpacerSimilarOffers);
        // The spacer above the similar-offers section is always shown.
        viewSpacerSimilarOffers.setVisibility(View.VISIBLE);


        //Product Image View
        Drawable noImage = getResources().getDrawable(R.drawable.noimage);
        offerImage = (ImageView) productView.findViewById(R.id.offer_image);
        offerImage.setImageDrawable(noImage);
        offerImage.setVisibility(View.VISIBLE);
        // This reads ScanUtils.scanOffers without a null check, so the header can only be built
        // after scan offers are set. An exception here reaches the try in createView.
        picassoImageLoader(null, Utils.getYCSImageURL(ScanUtils.scanOffers.getUpcId()), offerImage, OfferType.UPC);

        // TextView shown when there are no similar offers
        textErrorNoSimilarOffers = (TextView) headerView.findViewById(R.id.textViewErrorNoSimilarOffers);

        // TextViews for the sign-in and no offer messages
        textError = (TextView) headerView.findViewById(R.id.textViewError);
        textError1 = (TextView) headerView.findViewById(R.id.textViewError1);
        // TextView for Similar Offers
        textSimilarOffersTitle = (TextView) headerView.findViewById(R.id.textViewSimilarOffersTitle);
        // Tapping this text asks the network for similar offers; see onClick.
        textShowSimilarOffers = (TextView) headerView.findViewById(R.id.textViewShowSimilarOffers);
        textShowSimilarOffers.setOnClickListener(this);
        // The link colour depends on the build flavor; the default flavor keeps the colour from
        // the layout.
        if (Utils.isShawsFlavor())
            textShowSimilarOffers.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
        else if (Utils.isStarMarketFlavor())
            textShowSimilarOffers.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));

        dividerView = headerView.findViewById(R.id.scanViewSimilarOffersPodDividerView);
        signinDividerView = headerView.findViewById(R.id.scanViewSigninErrorDividerView);
        textOffer = (TextView) productView.findViewById(R.id.textOffer);
        // Product name and category text come straight from the scan result; showNoOffersMessage
        // sets them again.
        textOffer.setText(ScanUtils.scanOffers.getUpcDescription());

        textOfferCategory = (TextView) productView.findViewById(R.id.textOfferCategory);
        textOfferCategory.setText("Category:" + ScanUtils.scanOffers.getCategory());
        offerAddButton = (Button) productView.findViewById(R.id.offerAddButtonFooter);
        // The add button is wired only when the layout contains it.
        if (offerAddButton != null)
            offerAddButton.setOnClickListener(this);

    }


    /**
     * Adds the header view to flipper.
     *
     * @param view the view
     */
    private void addHeaderViewToFlipper(View view) {
        // Removes any earlier header, so the flipper holds exactly one child: the header at index
        // 0.
        listFlipper.removeAllViews();
        listFlipper.addView(view);
        listFlipper.setDisplayedChild(0);
    }


    @Override
    public void onResume() {
        try {
            super.onResume();
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "---::onResume ScanDetailsFragment");

            // Loads the stored offers only when a valid UPC was scanned, results are not marked
            // done, scan offers exist and no scan fetch is pending. Related offers already held in
            // viewInfo are then redrawn, or the empty gallery state is shown if the user had asked
            // for them.
            if (ScanUtils.scanValidUpcCodeFound && !ScanUtils.ScanResultDone && ScanUtils.scanOffers != null && !isFetchingScanOfferIds) {
                processResponse();
                if (viewInfo.relOffers != null && viewInfo.relOffers.size() > 0)
                    refreshRelatedOffers();
                else if (viewInfo.isSimilarOfferClicked)
                    showNoRelatedOffersSection();
            }
            // While a fetch is pending, the progress dialog is shown again after the screen
            // returns.
            if (isFetchingScanOfferIds) {
                startProgressDialog();

            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---::onDestroy ScanDetailsFragment");
        // Clears the barcode in both this ViewInfo and the shared one, so the next screen does not
        // fetch for it again. A runtime exception here is only logged.
        try {
            viewInfo.scannedBarcode = "";
            SafewayMainActivity.mViewInfo.scannedBarcode = "";
        } catch (RuntimeException runtimeEx) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "---::onDestroy runtime exception" + runtimeEx.toString());
        }

        super.onDestroy();
    }


    @Override
    public void onClick(View v) {

        try {
            // Both counters are reset to zero on every click, before the click is dispatched by
            // view id.
            kountIBuy = 0;
            kountIlike = 0;
            int id = v.getId();
            // The two sign-in message texts both open the login screen; showNoOffersMessage makes
            // them clickable.
            if (id == R.id.textViewError || id == R.id.textViewError1) {
                showLoginScreen();
            } else if (id == R.id.offerAddButtonFooter) {
                // A signed-out user is asked to sign in when the scan has offers. Otherwise the
                // product is added to the shopping list.
                if (!GlobalSettings.getSingleton().getIsLoggedIn() && ScanUtils.getOfferCount() > 0) {
                    showSignInDialog();
                } else {

                    // The button is disabled and restyled before the add, so a second tap cannot
                    // add the item twice.
                    offerAddButton.setEnabled(false);
                    offerAddButton.setClickable(false);
                    setAddOfferButtonSettings(offerAddButton, OfferStatus.AddedToList, null);
                    View offerImageView = productView.findViewById(R.id.offer_image);
                    // An empty tag is set on the image view before it is used as the animation
                    // source.
                    offerImageView.setTag("");
                    addOfferToShoppingList(offerImageView);
                    // Records the add, so createView can show the added state again if the view is
                    // rebuilt.
                    viewInfo.productAddedToMyListInScan = true;

                    // A text-item offer is built from the scanned product's description and
                    // category. It is used only for the account sync and the analytics call below.
                    Offer offer = new Offer();
                    offer.setType(OfferType.TextItem);
                    offer.setCategory(ScanUtils.scanOffers.getCategory());
                    offer.setTitle(ScanUtils.scanOffers.getUpcDescription());

                    LoginPreferences loginPreferences = new LoginPreferences(mainActivity);
                    // The item is synced to the server only when login preferences report a
                    // signed-in user. This fragment is the callback.
                    if (loginPreferences.getIsLoggedIn()) {
                        NetUtils.syncItemToEMJOC(offer.getTagObject(), this);
                    }

                    String type = OfferUtil.getOfferTypeForOmniture(OfferUtil.getOfferType(offer.getOfferTypeInt()));

                    // Reports the add to analytics with the scanned UPC and the offer's id and
                    // title.
                    OmnitureTag.getInstance().trackActionffersClip("barcodescan", type, ScanUtils.scanOffers.getUpcId(),
                            offer.getOfferId(), offer.getTitle(), "0");
                }

            } else if (id == R.id.doneButton) {
                // Done is a user exit; exitResults marks the results done and pops this view.
                exitResults(true);
            } else if (id == R.id.textViewShowSimilarOffers) {
                // Without a network, a dialog with a single OK button is shown and no request is
                // made.
                if (!Utils.isNetworkActive(null)) {
                    String title = GlobalSettings.getSingleton().getUiContext().getString(R.string.network_not_reachable);
                    String message = GlobalSettings.getSingleton().getUiContext().getString(R.string.network_unreachable_desc);

                    DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };

                    DialogButton dissmissButton = new DialogButton(getString(android.R.string.ok), dismissListener);
                    Utils.showMessageDialog(title, message, dissmissButton, null, null, 3);
                } else {
                    // Records the request so onResume can show the empty gallery state. The link
                    // is hidden, and the fetch uses the scanned UPC id and category id, with this
                    // fragment as the callback.
                    viewInfo.isSimilarOfferClicked = true;
                    startProgressDialog();
                    textShowSimilarOffers.setVisibility(View.GONE);
                    NetUtils.fetchSimilarOfferForScannedProduct(this, ScanUtils.scanOffers.getUpcId(), ScanUtils.scanOffers.getCategoryId());
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * Adds the offer to shopping list.
     *
     * @param myImageView
     *            the my image view
     */
    private void addOfferToShoppingList(View myImageView) {
        // Builds a text-item offer from the scanned product, plays the add animation, and inserts
        // the item into the TB_SHOPPING_LIST table. Any failure is swallowed.
        try {
            DBQueries dbQueries = new DBQueries();
            Offer offer = new Offer();
            offer.setType(OfferType.TextItem);
            offer.setCategory(ScanUtils.scanOffers.getCategory());
            offer.setTitle(ScanUtils.scanOffers.getUpcDescription());
            // The animation has its own try, so an animation failure does not stop the database
            // insert below.
            try {
                ((SafewayMainActivity) getActivity()).playOfferAnimation(this, offer, myImageView, false);
            } catch (Exception e) {
            }

            dbQueries.addEachItemToMyList(offer, "TB_SHOPPING_LIST", "", ScanUtils.scanOffers.getUpcDescription());

        } catch (Exception e) {
        }

    }


    @Override
    public void offerAnimationFinished(SafewayMainActivity mainActivity, Offer offer, boolean fromGoogle) {
        // After the superclass handling, the offer rows are reloaded so the list shows the new
        // state.
        super.offerAnimationFinished(mainActivity,offer,fromGoogle);

        refreshCursors();

    }


    @Override
    public void onClipCall(int statusCode, String clipID, String clipName, TagObject tagObject) {
        // A clip result also reloads the rows, so the clipped state shows in the list.
        super.onClipCall(statusCode, clipID, clipName, tagObject);
        refreshCursors();
    }

    // Shows when the data was last synchronized.

    public void setCurrentStateWithDate(Date date, int refreshStatus) {

        // An epoch-zero date clears the status text. Otherwise the date is shown as "today",
        // "yesterday" (using CouponCenterFragment.isDaysAgo with 0 and 1) or a default-locale
        // date. Status -2 shows the error text and status 1 shows the date and short time, for
        // example "Last synchronized today at 3:45 PM". Any other status leaves the text
        // unchanged. Exceptions, including a null date, are swallowed.
        try {
            Date currentDate = new Date();
            if (date.getTime() == 0) {
                currentState.setText("");
                return;
            }
            String dateString = "";
            if (CouponCenterFragment.isDaysAgo(date, 0))
                dateString = "today";
            else if (CouponCenterFragment.isDaysAgo(date, 1))
                dateString = "yesterday";
            else
                dateString = DateFormat.getDateInstance().format(date);
            if (refreshStatus == -2)
                currentState.setText("Last synchronized with errors");
            else if (refreshStatus == 1)
                currentState.setText("Last synchronized " + dateString + " at " + SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(date));

        } catch (Exception e) {
        }

    }

    @Override
    public void onStop() {

        super.onStop();

        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "---::onStop ScanDetailsFragment");
        // Clears the search state and the selected item position when the screen stops.
        viewInfo.isSearchEnabled = false;
        viewInfo.searchTerm = "";
        viewInfo.item_position = -1;
    }


    @Override
    protected boolean onBackPressed() {
        // Empties the flipper, then leaves through exitResults(false). Returning true tells the
        // caller the back press was handled.
        listFlipper.removeAllViews();
        exitResults(false);
        return true;
    }


    /**
     * Exit results.
     *
     * @param userInitiated the user initiated
     */
    private void exitResults(boolean userInitiated) {
        // The done flag is set only for a user exit. After back, it stays false, so the onResume
        // check can load the results again.
        ScanUtils.ScanResultDone = userInitiated;
        if (userInitiated) {
            // Only a user exit removes this view from the ViewStack; the stack's answer replaces
            // viewInfo.
            viewInfo = ViewStack.getInstance().removeView(viewInfo.parent_view, viewInfo);
        }

        // When there is no view to return to, a new ViewInfo with fixed parent and child ids is
        // launched. Otherwise the current ViewInfo is sent with REMOVE.
        if (viewInfo == null) {
            viewInfo = new ViewInfo();
            viewInfo.parent_view = 10000000;
            viewInfo.child_view = 10000000;
            SafewayMainActivity.processFragmentStatus(ViewAction.LAUNCH, viewInfo);
        } else
            SafewayMainActivity.processFragmentStatus(ViewAction.REMOVE, viewInfo);

    }


    /**
     * Refresh cursors.
     */
    public void refreshCursors() {
        // Posts the reload to a Handler, so it runs after the current callback finishes.
        Handler refreshCursorHandler = new Handler();
        refreshCursorHandler.post(new Runnable() {
            public void run() {
                try {
                    // The posted task may run after the fragment is detached; in that case it does
                    // nothing.
                    if (!isAdded())
                        return;
                    DBQueries db = new DBQueries();

                    // resetCursors requeries and, when there are rows, builds a new adapter. The
                    // changeCursor call below then hands the same cursor to the adapter again.
                    resetCursors(db);
                    if (offerAdapter != null && ScanUtils.scanCursor.moveToFirst()) {
                        offerAdapter.changeCursor(ScanUtils.scanCursor);
                        offerAdapter.notifyDataSetChanged();
                    }
                    // Redraws the visible rows even when no adapter was rebuilt. A
                    // NullPointerException is only logged in developer builds.
                    offerList.invalidateViews();
                } catch (NullPointerException e) {

                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.debug(TAG, "refreshCursors " + e);
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    @Override
    public void onDetailButtonClick(OfferType type, TagObject tag) {
        // Opens offer details through the base class, with both flags false.
        detailButtonClick(type,tag, false, false);
    }


    /**
     * Adds the to my list.
     *
     * @param offerType the offer type
     * @param tagObject the tag object
     */
    public void addToMyList(OfferType offerType, TagObject tagObject) {
        // Only reloads the offer rows; the type and tag are not used.
        refreshCursors();

    }


    /**
     * Reset cursors.
     *
     * @param db the db
     */
    private void resetCursors(DBQueries db) {

        try {
            // Requeries the offers for the scan, newest START_DATE first and then by PURCHASE_IND,
            // and stores the cursor in the shared ScanUtils field.
            ScanUtils.scanCursor = db.getScannedOfferDetails(ScanUtils.scanOffers, "START_DATE  DESC, PURCHASE_IND");
            // showNoOffersMessage returns true when a message state was shown. In that case no
            // list is built, and the dialog is ended.
            if (showNoOffersMessage()) {
                endProgressDialog();
                return;
            }
            // With rows, a new adapter is built on the cursor, and the list is resized to its full
            // height so every row shows inside the scrolling header.
            if (ScanUtils.scanCursor.moveToFirst()) {
                offerAdapter = null;
                offerAdapter = new CursorOfferAdapter(_context, ScanUtils.scanCursor, false,
                        null, thisFragment, 70000000, false);
                offerAdapter.setListView(offerList);
                offerList.setAdapter(offerAdapter);
                setListViewHeightBasedOnChildren(offerList);
                offersTitle.setVisibility(View.VISIBLE);
                offerList.setVisibility(View.VISIBLE);
            } else {

                // Reached when showNoOffersMessage returned false but the cursor is empty. For
                // example, a signed-in user whose scan lists two offers while the query returns no
                // rows: the first call returns false, and this second call redraws the message
                // views and returns false again.
                showNoOffersMessage();
            }


        } catch (Exception e) {

            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG, "processResponse " + e);
                e.printStackTrace();
                endProgressDialog();
            }

        }
        // The dialog is ended on every path, including after a caught exception.
        endProgressDialog();
    }


    /**
     * Process response.
     */
    private void processResponse() {
        // Posts the cursor load to a Handler, so it runs after the current lifecycle or network
        // callback has finished. The dialog is shown while the rows load.
        Handler refreshCursorHandler = new Handler();
        refreshCursorHandler.post(new Runnable() {
            public void run() {
                try {
                    startProgressDialog();

                    DBQueries db = new DBQueries();
                    resetCursors(db);
                    endProgressDialog();
                } catch (NullPointerException e) {

                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.debug(TAG, "processResponse " + e);
                        e.printStackTrace();
                        endProgressDialog();
                    }

                }
            }
        });
    }


    /**
     * Updates the sign-in, error and similar offer views for the scanned product.
     *
     * @return false if the scanned product has offers
     */
    private boolean showNoOffersMessage() {
        // Reads the login state from preferences. It decides between the sign-in prompt and the
        // similar-offers link.
        LoginPreferences loginPreferences = new LoginPreferences(_context.getApplicationContext());
        boolean isLoggedIn = loginPreferences.getIsLoggedIn();
        boolean messageShown = true;
        try {
            if (isLoggedIn) {
                // For a signed-in user, the similar-offers link shows only when the no-similar
                // message is not on screen and no related offers are held.
                if (!textErrorNoSimilarOffers.isShown() && viewInfo.relOffers == null) {
                    dividerView.setVisibility(View.VISIBLE);
                    textShowSimilarOffers.setVisibility(View.VISIBLE);
                    matchingOffersView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                    textShowSimilarOffers.setVisibility(View.GONE);
                }

            }
            // Both the scan's offer list and the cursor have at least one row, so no message is
            // needed.
            if (ScanUtils.scanOffers.getOffer() != null && ScanUtils.scanOffers.getOffer().size() >= 1 && ScanUtils.scanCursor != null && ScanUtils.scanCursor.getCount() >= 1) {
                return false;
            }
            // Signed-out users get two centred, clickable sign-in texts; onClick sends either one
            // to the login screen. The second text's colour depends on the build flavor.
            if (!isLoggedIn) {
                signinDividerView.setVisibility(View.VISIBLE);
                offersTitle.setVisibility(View.GONE);
                textError.setText(R.string.scan_signin_text);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textError.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                textError.setLayoutParams(layoutParams);
                textError1.setVisibility(View.VISIBLE);
                textError1.setText(R.string.scan_signin_text_1);
                layoutParams = (RelativeLayout.LayoutParams) textError1.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textError1.setLayoutParams(layoutParams);
                if (isAdded() || !isRemoving()) {
                    textError.setTextColor(getResources().getColor(android.R.color.black));


                    if (Utils.isShawsFlavor())
                        textError1.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
                    else if (Utils.isStarMarketFlavor())
                        textError1.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
                    else
                        textError1.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_standard_red));
                }
                textError.setOnClickListener(ScanDetailsFragment.this);
                textError.setClickable(true);
                textError1.setVisibility(View.VISIBLE);
                textError1.setOnClickListener(ScanDetailsFragment.this);
                textError1.setClickable(true);
            } else if (ScanUtils.scanOffers.getOffer() != null && ScanUtils.scanOffers.getOffer().size() >= 1) {
                messageShown = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Second pass: shows or hides the error texts by login state, always shows the
        // matching-offers block, and writes the product text again. It then ends the dialog.
        try {
            if (!isLoggedIn) {
                textError.setVisibility(View.VISIBLE);
            } else {
                offersTitle.setVisibility(View.GONE);
                textError.setVisibility(View.GONE);
                textError1.setVisibility(View.GONE);
            }

            matchingOffersView.setVisibility(View.VISIBLE);
            textOffer.setText(ScanUtils.scanOffers.getUpcDescription());
            textOfferCategory.setText("Category:" + ScanUtils.scanOffers.getCategory());
            endProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return messageShown;
    }


    @Override
    public void onNetworkResultScan(final int requestCode, final int responseCode, final String result, final String s, final UpcScanOffers offersResponse, boolean success,
            final String url) {
        try {
            if (success) {
                // On success, the returned related offers are kept in viewInfo, so later onResume
                // and unhide calls can redraw them, and the gallery is rebuilt.
                ArrayList<Offer> related = offersResponse.getUpcJ4uOffers();
                viewInfo.relOffers = related;
                refreshRelatedOffers();


            } else {
                // On failure, the pending flag is cleared and the locally stored offers are loaded
                // instead.
                isFetchingScanOfferIds = false;
                endProgressDialog();
                processResponse();
            }

        } catch (Exception e) {
            // Any exception while handling the result ends the dialog.
            endProgressDialog();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, "---::onHiddenChanged ScanDetailsFragment" + hidden);
        // The second sign-in text is hidden on every hide or show change. showNoOffersMessage
        // shows it again the next time it runs for a signed-out user.
        if (textError1 != null && textError1.getVisibility() == View.VISIBLE) {
            LoginPreferences loginPreferences = new LoginPreferences(_context.getApplicationContext());
            boolean isSignedIn = loginPreferences.getIsLoggedIn();
            textError1.setVisibility(View.GONE);
        }

        if (!hidden) {

            viewInfo.isUpCaretEnabled = true;


            // On showing again, a barcode still set starts a new scan fetch with the error text
            // hidden. With no barcode, only the local rows are reloaded.
            if (viewInfo.scannedBarcode != null && !TextUtils.isEmpty(viewInfo.scannedBarcode)) {
                textError.setVisibility(View.GONE);
                isFetchingScanOfferIds = true;
                if (NetUtils.fetchOfferForScannedProduct(this, ScanUtils.barcode, ScanUtils.barcodeType))
                    startProgressDialog();
            } else
                refreshCursors();
            // Related offers already held are redrawn, and the title and back button are set
            // again.
            if (viewInfo.relOffers != null && viewInfo.relOffers.size() > 0)
                refreshRelatedOffers();

            setActionBarTitle();
        }
    }


    /**
     * Refresh related offers.
     */
    private void refreshRelatedOffers() {
        // With related offers, the gallery section is shown and the offers are bound to the
        // horizontal list. With none, the no-similar-offers message is shown. The dialog is ended
        // in both cases.
        if (viewInfo.relOffers != null && viewInfo.relOffers.size() > 0) {
            showRelatedOfferSection();
            HorizontalListView gallery = (HorizontalListView) headerView.findViewById(R.id.gallery);
            // The activity in viewInfo is filled in only when it is missing, before the adapter
            // reads it.
            viewInfo.activity = viewInfo.activity != null ? viewInfo.activity : mainActivity;
            galleryAdapter = new GalleryAdapter(thisFragment, viewInfo.relOffers, viewInfo);
            galleryAdapter.setListView(gallery);
            gallery.setAdapter(galleryAdapter);
            // When viewInfo.similarOffer is set, the gallery gets focus and the header scrolls to
            // the bottom so the gallery is in view.
            if (viewInfo.similarOffer) {
                gallery.requestFocus();
                ((ScrollView) headerView).fullScroll(ScrollView.FOCUS_DOWN);
            }
        } else
            showNoRelatedOffersSection();
        endProgressDialog();
    }


    /**
     * Show no related offers section.
     */
    private void showNoRelatedOffersSection() {
        // Shows the no-similar-offers message: hides the gallery and link, keeps the divider and
        // section, and centres the black message text.
        headerView.findViewById(R.id.noOfferScanSimilarOfferGallery).setVisibility(View.GONE);
        dividerView.setVisibility(View.VISIBLE);
        textShowSimilarOffers.setVisibility(View.GONE);
        matchingOffersView.setVisibility(View.VISIBLE);
        textErrorNoSimilarOffers.setVisibility(View.VISIBLE);
        textErrorNoSimilarOffers.setGravity(Gravity.CENTER);
        textErrorNoSimilarOffers.setTextColor(getResources().getColor(android.R.color.black));
        RelativeLayout.LayoutParams layoutNoOfferParams = (RelativeLayout.LayoutParams) textErrorNoSimilarOffers.getLayoutParams();
        layoutNoOfferParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textErrorNoSimilarOffers.setLayoutParams(layoutNoOfferParams);
        textSimilarOffersTitle.setVisibility(View.GONE);
    }


    /**
     * Show related offer section.
     */
    private void showRelatedOfferSection() {
        // Shows the gallery section and its title, and hides the message, the link and the
        // divider.
        headerView.findViewById(R.id.noOfferScanSimilarOfferGallery).setVisibility(View.VISIBLE);
        matchingOffersView.setVisibility(View.VISIBLE);
        textSimilarOffersTitle.setVisibility(View.VISIBLE);
        textErrorNoSimilarOffers.setVisibility(View.GONE);
        textShowSimilarOffers.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
    }


    /**
     * Hide offers.
     */
    public void hideOffers() {
        // Hides every message, the similar-offers parts, the gallery and the offer list. The
        // product block stays as it is.
        textError.setVisibility(View.GONE);
        textError1.setVisibility(View.GONE);
        textSimilarOffersTitle.setVisibility(View.GONE);
        textShowSimilarOffers.setVisibility(View.GONE);
        textErrorNoSimilarOffers.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        headerView.findViewById(R.id.noOfferScanSimilarOfferGallery).setVisibility(View.GONE);
        offerList.setVisibility(View.GONE);
    }

    /**
     * Scrolls the header to the bottom after each layout pass while viewInfo.similarOffer is set.
     * The scroll is posted so it runs after layout has finished measuring the content.
     */
    private class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            ((ScrollView) headerView).post(new Runnable() {
                @Override
                public void run() {
                    if (viewInfo.similarOffer) {
                        ((ScrollView) headerView).fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            });
        }
    }


    /**
     * Sets the action bar title.
     */
    private void setActionBarTitle() {
        // Sets the scan-results title, hides the home button and shows the back button. The back
        // button's click is routed through the instrumentation helper to the activity's back
        // handling.
        mainActivity.setTitle(getString(R.string.scan_results));
        SafewayMainActivity.hideHomeButton();
        setCustomActionbarTitle();
        setCustomTitleViewText(getString(R.string.scan_results));
        backButton.setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mainActivity.onBackPressed();

            }
        });
    }

    @Override
    public void offerImageLoaded(GalleryAdapter adapter, Offer offer, Integer position) {
    }
}
