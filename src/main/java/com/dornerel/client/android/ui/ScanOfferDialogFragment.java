/*
 * Shows the result of a barcode scan as a dialog, built from the scan result that ScanUtils holds
 * when the ViewInfo constructor runs. onCreateView uses a single-offer layout when there are fewer
 * than two offers and a list layout otherwise. Either path returns the offer that the target scan
 * fragment receives when the user adds it. The auto-add preference decides how the dialog opens:
 * either in a success state that closes itself after a delay unless the dialog is touched, or in
 * an offer state whose add and details buttons are handled in onClick. The handler created in
 * onCreate carries the delayed close, and onStop clears it.
 */
package com.dornerel.client.android.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorScanOfferAdapter;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.settings.AutoAdd;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ScanOfferDialogFragment extends BaseScanDialogFragment implements View.OnClickListener, View.OnTouchListener {

    private Button addOffer;
    private Button details;

    private TextView title;
    private TextView offerTitle;
    private TextView offerPrice;
    private TextView subtitle;
    private ListView offerList;
    private ImageView ivSuccessIcon;
    private ImageView ivOfferImage;
    private ProgressBar bar;
    private View offerOptions;
    private Handler handler;
    /**
     * Delay in milliseconds, the unit postDelayed reads, before the success state dismisses the
     * dialog; 4000 gives four seconds.
     */
    final private int INACTIVITY_PERIOD = 4000;
    /**
     * Offer passed to the target fragment's add calls; onCreateView sets it once, through
     * initSingle or initMulti.
     */
    private Offer offerForAnimation;
    
    /**
     * Cursor over the scanned offers, shared with the list adapter in the multi layout; several
     * methods move it back to the first row before reading it.
     */
    private Cursor cursor;
    
    private UpcScanOffers product;
    private CursorScanOfferAdapter adapter;

    /**
     * Stays -1 until the ViewInfo constructor copies the count from ScanUtils. A dialog the system
     * recreates through the empty constructor gets no scan result and closes in onCreateView.
     */
    private int offerCount = -1;

    /**
     * Set on the first touch-down so later touches do not clear the handler again; nothing resets
     * it, so only the first touch does any work.
     */
    private boolean wasTouched = false;
    private View view;
    private ViewInfo viewInfo;
    private View closeDialog;
    private String offerId;
    private Offer.OfferType offerType;
    private int offerTypeInt;
    private String imageLink;

    LoginPreferences loginPrefs;
    ScanPreferences scanPrefs;

    public ScanOfferDialogFragment() {
        // empty constructor for fragment recreation
    }

    /**
     * Takes references to the scan result that ScanUtils holds at this moment; reassigning those
     * static fields later does not change this dialog.
     */
    public ScanOfferDialogFragment(ViewInfo viewInfo) {
        product = ScanUtils.scanOffers;
        cursor = ScanUtils.scanCursor;
        offerCount = ScanUtils.getOfferCount();
        this.viewInfo = viewInfo;
    }


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Preferences and the handler are created here, before onCreateView, because initSingle
        // and initMulti read scanPrefs and changeToSuccessVerbiage posts to the handler.
        loginPrefs = new LoginPreferences(getActivity());
        scanPrefs = new ScanPreferences(getActivity());
        handler = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the pending auto-dismiss so it cannot run after the dialog has stopped.
        handler.removeCallbacksAndMessages(null);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        if (product == null) {
            // Recreated by the system through the empty constructor, without the scan result: close it.
            dismissAllowingStateLoss();
            return null;
        }
        // Counts 0 and 1 share the single layout: 0 shows the scanned item itself and 1 shows the
        // one offer in the cursor; 2 or more get the list.
        if (offerCount < 2) {
            view = inflater.inflate(R.layout.scan_dialog_single, container, false);
            offerForAnimation = initSingle(view);
        } else {
            view = inflater.inflate(R.layout.scan_dialog_multi, container, false);
            offerForAnimation = initMulti(view);
        }

        closeDialog = view.findViewById(R.id.close_dialog);
        // Registers this fragment as the click listener through the instrumentation helper, so the
        // close view is handled in onClick.
        InstrumentationCallbacks.setOnClickListenerCalled(closeDialog, this);
        // The title feature is dropped here while the dialog window has no content yet, because
        // requestFeature must come before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return view;
    }

    /**
     * Binds the single layout, fills it with either the scanned item or the first cursor row,
     * disables the add button if that offer is already on the list, and then sets the opening
     * state.
     */
    public Offer initSingle(View view){
        ivOfferImage = (ImageView) view.findViewById(R.id.offer_image);
        bar = (ProgressBar) view.findViewById(R.id.offer_image_bar);
        subtitle = (TextView) view.findViewById(R.id.offers_subtitle);
        title = (TextView) view.findViewById(R.id.offers_title);
        offerTitle = (TextView) view.findViewById(R.id.offer_title);
        offerPrice = (TextView) view.findViewById(R.id.offer_price);
        ivSuccessIcon = (ImageView) view.findViewById(R.id.offer_success);
        offerOptions = view.findViewById(R.id.offer_options);
        addOffer = (Button) view.findViewById(R.id.button_add_offers);
        details = (Button) view.findViewById(R.id.button_add_details);

        Offer offer = null;
        boolean status = false;
        String formattedPrice = "";
        
        if (offerCount == 0){
            offerTitle.setText(product.getUpcDescription());
            offerPrice.setVisibility(View.GONE);
            // The placeholder shows first; Picasso then replaces it with the image at the URL
            // built from the UPC id, or sets the placeholder again if the load fails.
            ivOfferImage.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.noimage));

            picassoImageLoader(bar, Utils.getYCSImageURL(product.getUpcId()), ivOfferImage);

            // Create an empty offer so the animation still runs on success
            offer = new Offer();
        }else{
            // With an empty cursor, offer stays null and the text views keep their layout
            // defaults.
            if(cursor.moveToFirst()){
                imageLink=OfferUtil.getImageLink(cursor);
                offerId = OfferUtil.getOfferId(cursor);
                offerTypeInt = OfferUtil.getOfferType(cursor);
                offerType = OfferUtil.getOfferType(offerTypeInt);

                offer = new Offer();
                offer.setOfferId(offerId);
                offer.setOfferTypeInt(offerTypeInt);
                offer.setImageLink(imageLink);
                formattedPrice=OfferUtil.getOfferPrice(cursor);
                offerPrice.setText(formattedPrice);
                offerTitle.setText(OfferUtil.getOfferTitle(cursor));
                
                initializeImage();
            }
        }


        // The offer type is read again from the first row; with no cursor, or an empty one, -1 is
        // passed instead.
        Offer.OfferType offerTypeEnum = OfferUtil.getProperOfferType(cursor != null && cursor.moveToFirst() ? OfferUtil.getOfferType(cursor) : -1);
        status = CouponStateInfo.getOfferStatus(offerId, offerTypeEnum) == Offer.OfferStatus.AddedToList;
        // An offer already on the list gets the same disabled add button that initMulti uses when
        // every offer is added.
        if (status == true) {
            addOffer.setText(R.string.added);
            addOffer.setEnabled(false);
            addOffer.setBackgroundResource(R.drawable.bordered_button_disabled);
            addOffer.setTextColor(getResources().getColor(R.color.button_disabled));
        }

        // With auto-add on, the dialog opens directly in the success state and starts its
        // auto-close timer; otherwise it shows the add and details buttons.
        if (scanPrefs.getAutoAddSetting() == AutoAdd.YES) {
            changeToSuccessVerbiage();
        } else {
            changeToOfferVerbiage();
        }
        return offer;
    }

    /**
     * Binds the list to the shared cursor through the adapter, disables the add button when the
     * adapter reports every offer added, and returns the adapter's first offer as the target for
     * the add calls.
     */
    public Offer initMulti(View view){
        offerList = (ListView) view.findViewById(R.id.multi_offer_list);
        title = (TextView) view.findViewById(R.id.offers_title);
        ivSuccessIcon = (ImageView) view.findViewById(R.id.offer_success);
        offerOptions = view.findViewById(R.id.offer_options);
        addOffer = (Button) view.findViewById(R.id.button_add_offers);
        details = (Button) view.findViewById(R.id.button_add_details);

        adapter = new CursorScanOfferAdapter(mainActivity, cursor, this);
        offerList.setAdapter(adapter);

        adapter.setListView(offerList);
        if (adapter.isAllAdded()) {
            addOffer.setText(R.string.added);
            addOffer.setEnabled(false);
            addOffer.setBackgroundResource(R.drawable.bordered_button_disabled);
            addOffer.setTextColor(getResources().getColor(R.color.button_disabled));
        }
        
        if (scanPrefs.getAutoAddSetting() == AutoAdd.YES) {
            changeToSuccessVerbiage();
        } else {
            changeToOfferVerbiage();
        }

        return adapter.getOffer(0);
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order: no network first, then sign-in, then the add. A scanned
        // item with no offers (offerCount 0) skips the sign-in check and goes to addItem as a
        // product; otherwise addOffers gets the stored offer.
        if (v.getId() == R.id.button_add_offers) {
            // The dialog's target fragment must be a BaseScanFragment, or this cast throws.
            BaseScanFragment frag = ((BaseScanFragment)getTargetFragment());
            if (!Utils.isNetworkActive(null)) {
                frag.showNoNetworkMessage();
            } else if (!loginPrefs.getIsLoggedIn() && offerCount > 0) {
                frag.showSignInDialog(this);
            } else {
                if (offerCount == 0) {
                    frag.addItem(product, offerForAnimation);
                } else {
                    frag.addOffers(offerForAnimation);
                }
            }
        } else if (v.getId() == R.id.button_add_details) {
            isSecondDialogShown = false;

            // Picks the screen to open from the caller's ViewInfo. Parent 30000000 opens
            // 30000000/36310000. Child 80000000 under any other parent keeps that parent with
            // child 81000000. Anything else, including a null ViewInfo, opens 80000000/81000000.
            if (viewInfo!=null && viewInfo.parent_view == 30000000) {
                launchParentChildFragment(30000000, 36310000);
            } else if (viewInfo!=null && viewInfo.child_view == 80000000
                    && viewInfo.parent_view != 80000000) {
                launchParentChildFragment(viewInfo.parent_view, 81000000);
            } else {
                launchParentChildFragment(80000000, 81000000);
            }
            dismiss();

        } else if (v.getId() == R.id.offers_subtitle) {
            // The current barcode and barcode type from ScanUtils are written into the caller's
            // ViewInfo, and that ViewInfo goes to the login screen.
            viewInfo.scannedBarcode = ScanUtils.barcode;
            viewInfo.scannedBarcodeType = ScanUtils.barcodeType;
            showLoginScreen(viewInfo);
            dismiss();

        } else if (v.getId() == R.id.offer_success || v.getId() == R.id.close_dialog) {
            dismiss();
        }
    }

    /**
     * Builds a fresh ViewInfo with the up caret enabled and asks the main activity to add that
     * screen; the caller's ViewInfo is not touched.
     */
    private void launchParentChildFragment(int parentID, int childID) {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = parentID;
        viewInfo.child_view = childID;
        viewInfo.isUpCaretEnabled = true;
        
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }
    
    /**
     * Hides the image and shows the progress bar until Picasso's callback swaps them back; does
     * nothing if either view is missing from the layout.
     */
    private void initializeImage() {
        if(ivOfferImage!=null && bar !=null){
            ivOfferImage.setImageDrawable(null);
            ivOfferImage.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);

            picassoImageLoader(bar, imageLink, ivOfferImage);
        }
    }

    /**
     * The first touch-down on the dialog view or the list cancels the pending auto-close, so the
     * dialog then stays open until a click closes it. Returning false lets the touch still reach
     * the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (handler == null) {
            handler = new Handler();
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!wasTouched) {
                handler.removeCallbacksAndMessages(null);
                wasTouched = true;
            }
        }
        return false;
    }

    /**
     * Runs only while the fragment is attached, because getString needs a context. The title is
     * one of three: item found plus the no-offers subtitle when offerCount is 0, the plural title
     * for more than one cursor row, or the singular title when the cursor has a first row.
     */
    private void changeToOfferVerbiage() {

        if (isAdded()) {
            if (offerCount == 0) {
                title.setText(getString(R.string.scan_dialog_item_found));
                if (subtitle != null) {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(getString(R.string.scan_dialog_nooffers));
                }
            } else if(cursor.getCount() > 1){
                title.setText(getString(R.string.scan_dialog_offers));
                if (subtitle != null) {
                    subtitle.setVisibility(View.GONE);
                }
            }else if (cursor.moveToFirst()) {
                title.setText(getString(R.string.scan_dialog_offer));
                if (subtitle != null) {
                    subtitle.setVisibility(View.GONE);
                }
            }

            offerOptions.setVisibility(View.VISIBLE);
            ivSuccessIcon.setVisibility(View.GONE);
            // The add and details click listeners are attached only in this state.
            InstrumentationCallbacks.setOnClickListenerCalled(addOffer, this);
            InstrumentationCallbacks.setOnClickListenerCalled(details, this);
        }
    }

    /**
     * Switches to the success state: sets an added title, makes the success icon a close target,
     * hides the options, and posts the timed dismiss after clearing any earlier one.
     */
    public void changeToSuccessVerbiage() {
        boolean autoAdd = scanPrefs.getAutoAddSetting() == AutoAdd.YES;
        if (offerCount == 0) {
            title.setText(getString(R.string.scan_dialog_item_added_nooffers));
            if (subtitle != null){
                subtitle.setVisibility(View.GONE);
            }
        } else {
            if(cursor.getCount() > 1){
                // The plural title reads the count from ScanUtils at this moment rather than the
                // copied offerCount; touches on the list also cancel the auto-close.
                title.setText(getString(R.string.scan_dialog_offers_added,ScanUtils.getOfferCount()));
                offerList.setOnTouchListener(this);
            }else if(cursor.moveToFirst()){
                title.setText(getString(R.string.scan_dialog_offer_added));
                subtitle.setVisibility(View.GONE);
            }
        }

        //If autoadd is off, we read the offer added string
        if (!autoAdd) {
            Utils.sendAccessibilityMessage(title.getText().toString());
        }

        ivSuccessIcon.setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(ivSuccessIcon, this);
        offerOptions.setVisibility(View.GONE);

        // Touches anywhere on the dialog view go to onTouch, which cancels the auto-close.
        view.setOnTouchListener(this);

        isSecondDialogShown = false;
        // Clearing first keeps at most one pending close, even if this method runs twice.
        handler.removeCallbacksAndMessages(null);

        // Use a handler to delay the closing of the dialog
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, INACTIVITY_PERIOD);
    }

    /**
     * Loads the URL into the view. On either outcome it hides the progress bar and shows the
     * image; on failure it sets the placeholder first. The callback holds its own references to
     * both views and null-checks each one before using it.
     */
    public void picassoImageLoader(final ProgressBar bar, final String imageUrl, final ImageView imageView) {
        Picasso.with(mainActivity.getApplicationContext()).load(imageUrl).into(imageView, new Callback() {
            ProgressBar progressBar = bar;
            ImageView image = imageView;

            @Override
            public void onSuccess() {

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (image != null) {
                    image.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError() {
                if (image != null) {
                    image.setImageResource(R.drawable.noimage);
                    image.setVisibility(View.VISIBLE);
                }

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Lets callers set the inherited flag that onClick and changeToSuccessVerbiage clear.
     */
    public void setIsSecondDialogShown(boolean isShown){
        isSecondDialogShown = isShown;
    }
}
