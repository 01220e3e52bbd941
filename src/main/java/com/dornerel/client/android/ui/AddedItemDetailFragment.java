/*
 * Shows one shopping-list item, loaded by the database index in its ViewInfo, and lets the user
 * edit its text, quantity and category, see its aisle, open related screens or remove it. The
 * constructor loads the item. onCreateView builds the edit fields, the category spinner and the
 * aisle section, which reads the local aisle table first and falls back to a network call answered
 * in onNetworkResultAisleSync. Edits are written to the shopping-list table by the save methods,
 * which run from onClick, the quantity Done key and wrapUp. wrapUp runs on the Done button and on
 * back, and sends a list sync when the dirty flags are set. The fields mSelectedItem and
 * txtofferId, the two dirty flags, and the static GlobalSettings.isMylistItemUpdated and
 * MyListFragment.ADD_OVERLAY_CATEGORY carry state between these paths.
 */
package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.db.AisleDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CaseAgnosticHashSetWrapper;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.PanningEditText;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Shows and edits the details of an item the user added to the shopping list.
 */
@SuppressLint("DefaultLocale")
public class AddedItemDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {
    private static final String TAG = "AddedItemDetailFragment";

    private Button removeOfferButton;
    private Button relatedOffersButton;
    private InputMethodManager mImmManager;
    private PanningEditText offerTitleEditText;
    private PanningEditText offerQuantityEditText;
    private Spinner categorySpinner;

    /**
     * Navigation descriptor passed to the constructor; it supplies db_index, offerId, parent_view,
     * storeId and from_view, and its aisle field also serves as a cache that the fetch paths write
     * back into.
     */
    private ViewInfo mViewInfo;
    /**
     * Copied from the ViewInfo in the constructor.
     */
    private Offer.OfferType type;
    private View mRootView;
    /**
     * Row loaded by db_index; it can be null when no row matches, and most handlers then return
     * early or skip their work.
     */
    private MyListItem mSelectedItem;
    /**
     * Starts as the ViewInfo's offerId and becomes the saved text after each successful title
     * save, so it always holds the key currently used in the display-order map, and it is what the
     * aisle-not-found screen receives.
     */
    private String txtofferId;
    private DBQueries mDbQueries;
    private ProgressBar aisleProgress;
    private TextView txtview_offer_aisle;
    private TextView tvAisleName = null;
    /**
     * Set by any change in either edit field and by a saved category change; together with
     * hasCategoryUpdated it decides whether wrapUp sends a sync.
     */
    private boolean hasTextBeenUpdated = false;
    private boolean hasCategoryUpdated = false;
    private TextView btnAisleNotFound;
    /**
     * Created in onCreateView, so fetchAisleForItem and the network callback that read it must run
     * after the view exists.
     */
    private AisleDbManager adb = null;
    private View aisleLayout = null;
    /**
     * Leaves mViewInfo and mDbQueries unset, and onCreateView reads mViewInfo directly, so only
     * the ViewInfo constructor yields a working instance.
     */
    public AddedItemDetailFragment() {

    }

    /**
     * The item is read from the database here, before any view exists. The up-caret flag is
     * cleared on the caller's own ViewInfo object, not on a copy.
     */
    public AddedItemDetailFragment(ViewInfo vi) {
        this.mDbQueries = new DBQueries();
        this.mViewInfo = vi;
        this.mViewInfo.isUpCaretEnabled = false;
        this.type = this.mViewInfo.type;
        mSelectedItem = mDbQueries.getAddedMyListItemById(this.mViewInfo.db_index);
        txtofferId = mViewInfo.offerId;
    }

    /**
     * Replaces the action bar with a custom layout whose done button saves through wrapUp and then
     * asks the main activity to remove this view. It runs on view creation and again whenever the
     * fragment is unhidden, because other screens reconfigure the shared action bar.
     */
    private void initCustomActionBar() {
        setCustomActionbarTitle("", false, null);
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        final View v = inflater.inflate(R.layout.done_actionbar, null);
        InstrumentationCallbacks.setOnClickListenerCalled(v.findViewById(R.id.btn_done), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrapUp();
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, mViewInfo);
            }
        });
        mainActivity.getSupportActionBar().setCustomView(v);
        mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);
        mainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Publishes this fragment's ViewInfo as the activity's static current view.
        SafewayMainActivity.mViewInfo = mViewInfo;
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_LIST_ADDED_ITEM_DETAILS, null, 10000000, false);
        mRootView = inflater.inflate(R.layout.free_text_details, parent, false);
        mImmManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initCustomActionBar();
        adb = new AisleDbManager();
        // Resize mode keeps the fields visible above the soft keyboard; wrapUp switches back to
        // pan mode on the way out.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        categorySpinner = (Spinner) mRootView.findViewById(R.id.spinner_category);
        // The listener is attached before initCategorySpinner sets the initial selection, so that
        // selection reaches onItemSelected.
        categorySpinner.setOnItemSelectedListener(this);
        initCategorySpinner();
        relatedOffersButton = (Button) mRootView.findViewById(R.id.details_related_offers_button);
        InstrumentationCallbacks.setOnClickListenerCalled(relatedOffersButton, this);
        removeOfferButton = (Button) mRootView.findViewById(R.id.btn_remove_offer);
        InstrumentationCallbacks.setOnClickListenerCalled(removeOfferButton, this);
        offerTitleEditText = (PanningEditText) mRootView.findViewById(R.id.offer_title_edit);
        offerTitleEditText.addTextChangedListener(this);
        offerQuantityEditText = (PanningEditText) mRootView.findViewById(R.id.offer_qty_edit);
        offerQuantityEditText.addTextChangedListener(this);
        // Touching the spinner hides the keyboard and drops quantity focus; returning false lets
        // the spinner still handle the touch and open.
        categorySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mImmManager.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
                offerQuantityEditText.clearFocus();
                return false;
            }

        });
        btnAisleNotFound = (TextView) mRootView.findViewById(R.id.btnAisleNotFound);

        // The colour of the aisle-not-found button depends on the build flavor, with one default
        // for every other flavor.
        if (Utils.isShawsFlavor()) {
            btnAisleNotFound.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));

        } else if (Utils.isStarMarketFlavor()) {
            btnAisleNotFound.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
        } else {
            btnAisleNotFound.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_standard_red));

        }

        if (btnAisleNotFound != null) {
            // Clicks reach the btnAisleNotFound case in onClick.
            InstrumentationCallbacks.setOnClickListenerCalled(btnAisleNotFound, this);
            btnAisleNotFound.setTypeface(null, Typeface.BOLD);
        }

        aisleLayout = mRootView.findViewById(R.id.aisleinfo_layout);
        txtview_offer_aisle = (TextView) mRootView.findViewById(R.id.txtAisleLabel);
        tvAisleName = (TextView) mRootView.findViewById(R.id.txtAisleValue);
        // Hidden until hideAisleProgress shows it once an aisle value is available.
        tvAisleName.setVisibility(View.GONE);
        aisleProgress = (ProgressBar) mRootView.findViewById(R.id.aisle_progress);
        StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        // The aisle section appears only when the global flag is on, the parent view is 30000000
        // (the same value onClick sets for the screens it opens) and the store status string
        // equals "2"; in every other case the whole section is hidden.
        if (GlobalSettings.is_sa_enabled && mViewInfo.parent_view == 30000000 && storeInfo.getMyAisleStoreStatus().equals(Integer.toString(2))) {
            showAisleInfoUI();
            if (!TextUtils.isEmpty(mViewInfo.aisle)) {
                // A cached value containing "Aisle Not Found" is shortened, so "Aisle Not Found"
                // displays as "Not Found". replaceAll treats its first argument as a regex, but
                // this one has no special characters and matches literally.
                if (mViewInfo.aisle.contains("Aisle Not Found")) {
                    String shortenAisle = mViewInfo.aisle.replaceAll("Aisle Not Found", "Not Found");
                    tvAisleName.setText(shortenAisle);
                } else {
                    tvAisleName.setText(mViewInfo.aisle);
                }
                hideAisleProgress();
            } else {
                // With no cached aisle, the progress bar shows until fetchAisleForItem finds a
                // local row or the network callback answers.
                showAisleProgress();
                fetchAisleForItem();
            }
        } else {
            hideAisleInfoUI();
        }
        // Only text items get their fields filled. Other types return the same root view with
        // empty edit fields.
        if (mSelectedItem != null && mSelectedItem.getItemType() == Offer.OfferType.TextItem) {
            initRootViewForTextItem();
            return mRootView;
        } else if (mSelectedItem != null && mSelectedItem.getItemType() == Offer.OfferType.SIMPLE_NUTRITION) {
            return mRootView;
        } else {
            return mRootView;

        }
    }

    private void initCategorySpinner() {

        // Merges the resource category names with the category arrays of three offer types into
        // one set, so a name present in several sources shows once.
        CaseAgnosticHashSetWrapper list = new CaseAgnosticHashSetWrapper(mainActivity.getResources().getStringArray(R.array.category_names));
        list.addAll(Utils.getCategoryArray(null, Offer.OfferType.CouponCenter));
        list.addAll(Utils.getCategoryArray(null, Offer.OfferType.WeeklySpecials));
        list.addAll(Utils.getCategoryArray(null, Offer.OfferType.PersonalizedDeals));
        List<String> categoryList = new ArrayList<String>();
        // Read through the set's iterator: its names are not in the HashSet's own table, which toArray reads.
        for (String category : list) {
            categoryList.add(category);
        }
        // The added-items label is inserted at 0 but then sorted with the rest, so it ends at its
        // alphabetical position, not at the top.
        categoryList.add(0, mainActivity.getString(R.string.added_items));
        // String natural order is case-sensitive: every uppercase initial sorts before any
        // lowercase one, so "Zucchini" comes before "apples".
        Collections.sort(categoryList);
        ArrayAdapter<String> categoryListSpinnerAdapter = new ArrayAdapter<String>(mainActivity,
                android.R.layout.simple_spinner_item, categoryList);
        categoryListSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Without a loaded item the spinner gets no adapter and stays empty.
        if (categorySpinner != null && mSelectedItem != null) {
            categorySpinner.setAdapter(categoryListSpinnerAdapter);
            // getIndexByTitle matches ignoring case and falls back to the added-items label. If the
            // stored category is not in the list, that label is selected and onItemSelected saves
            // it as the item's category.
            categorySpinner.setSelection(getIndexByTitle(mSelectedItem.getCategoryName()));
        }
    }

    /**
     * Returns the position of the last case-insensitive match. If nothing matches, including when
     * the name is null, it returns the position of the exact added-items label, or 0 if that label
     * is absent. Example: with items [Added Items, Dairy, Produce], "dairy" gives 1 and "Bakery"
     * gives 0.
     */
    private int getIndexByTitle(String string) {
        int index = -1;
        int labelIndex = 0;
        String label = mainActivity.getString(R.string.added_items);

        // No early exit, so the last match wins.
        for (int i = 0; i < categorySpinner.getCount(); i++) {

            String item = categorySpinner.getItemAtPosition(i).toString();
            if (item.equalsIgnoreCase(string)) {
                index = i;
            }
            if (item.equals(label)) {
                labelIndex = i;
            }
        }
        return index >= 0 ? index : labelIndex;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restores the custom done bar that another screen may have replaced while this one
            // was hidden.
            initCustomActionBar();
        }
    }

    /**
     * Both setText calls run after onCreateView attached the text watchers, so filling the fields
     * also sets hasTextBeenUpdated.
     */
    private void initRootViewForTextItem() {
        initOfferTitleEditText();
        initOfferQuantityEditText();

    }

    private void initOfferTitleEditText() {
        String offerTitle = mSelectedItem.getMyText();
        // Metadata is filtered for display only; a later save writes back whatever text the field
        // then holds.
        offerTitleEditText.setText(Utils.filterMetadata(offerTitle));
        offerTitleEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done or Enter only hides the keyboard here. The title is saved later by onClick
                // or wrapUp, unlike the quantity field, which saves on Done.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "actionId:" + actionId + "::KeyEvent:" + event);

                    mImmManager.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(offerTitleEditText, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Configuration config = getResources().getConfiguration();
                    // With an open hardware QWERTY keyboard the orientation is handed back to the
                    // sensor; otherwise the soft keyboard is forced up.
                    if (config.keyboard == Configuration.KEYBOARD_QWERTY && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
                        BaseFragment.mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else if (hasFocus && mImmManager != null) {
                        mImmManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no item is loaded or the trimmed title is empty, so a blank title never
     * overwrites the stored text. The global updated flag is set only on a case-insensitive
     * difference, but the write happens on every call.
     */
    private void saveOfferTitleChanges() {
        if (mSelectedItem == null)
            return;
        if (!TextUtils.isEmpty(offerTitleEditText.getText().toString().trim())) {
            if (!mSelectedItem.getTitle().trim().equalsIgnoreCase(offerTitleEditText.getText().toString().trim())) {
                GlobalSettings.isMylistItemUpdated = true;
            }

            // The display-order entry is renamed from the current key before the fields change,
            // and txtofferId advances only after the database write succeeds, so the next rename
            // starts from the right key.
            updateDisplayOrderForTheItem(txtofferId, offerTitleEditText.getText().toString().trim());
            // The update date is the largest one already in the list, not the clock time the
            // remove path uses.
            mSelectedItem.setUpdateDate(mDbQueries.getMaxLastUpdateDateFromMyList());
            mSelectedItem.setMyText(offerTitleEditText.getText().toString().trim());
            // The title is replaced unless it contains "%3F"; on NAI banners the next check
            // replaces it in either case.
            if (!mSelectedItem.getTitle().contains("%3F")) {
                mSelectedItem.setTitle(offerTitleEditText.getText().toString().trim());
            }
            if (Utils.isNAIBanner()) {
                mSelectedItem.setTitle(offerTitleEditText.getText().toString().trim());
            }

            // Every save resets the item status to 0, the same value the remove path writes.
            mSelectedItem.setItemStatus(0);

            try {
                ShoppingListDbManager sldb = new ShoppingListDbManager();
                sldb.updateShoppingListItemToDb(mSelectedItem);
                // Skipped if the write throws, yet the display-order map has already been renamed
                // by then.
                txtofferId = mSelectedItem.getMyText();
            } catch (Exception e) {

            }

        }

    }

    private void updateAisleTable(String oldOfferId, String updatedOfferId) {
        if (Utils.checkForNull(updatedOfferId)) {
            return;
        }
        AisleDbManager adb = new AisleDbManager();

        ContentValues aisleCv = new ContentValues();
        aisleCv.put("OFFER_ID", updatedOfferId);
        adb.updateAisleInfoToDb(aisleCv, oldOfferId, OfferUtil.getOfferTypeInt(type));
    }

    private void initOfferQuantityEditText() {

        String offerQty = mSelectedItem.getQuantity();
        // Both a null quantity and the literal text "null" display as an empty field.
        offerQuantityEditText.setText((offerQty != null && !offerQty.equals("null")) ? offerQty : "");
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(offerQuantityEditText, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Configuration config = getResources().getConfiguration();
                    if (config.keyboard == Configuration.KEYBOARD_QWERTY && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
                        BaseFragment.mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else if (hasFocus && mImmManager != null) {
                        mImmManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }
            }
        });
        offerQuantityEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "actionId:" + actionId + "::KeyEvent:" + event);

                    // Unlike the title field, Done or Enter here writes the quantity at once and
                    // then hides the keyboard.
                    saveOfferQuantityChanges();
                    mImmManager.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);

                    handled = true;
                }
                return handled;

            }
        });

    }

    /**
     * Gated on the title field, not the quantity: with a blank title the quantity is never saved.
     * A null stored quantity compares as "", so a null stored value and an empty field leave the
     * flag unset, though the row is still written.
     */
    private void saveOfferQuantityChanges() {
        if (mSelectedItem == null)
            return;
        if (!TextUtils.isEmpty(offerTitleEditText.getText().toString().trim())) {
            String storedQuantity = mSelectedItem.getQuantity() == null ? "" : mSelectedItem.getQuantity().trim();
            if (!storedQuantity.equalsIgnoreCase(offerQuantityEditText.getText().toString().trim())) {
                GlobalSettings.isMylistItemUpdated = true;
            }
            // After a title save txtofferId already equals the title, so this call maps the key to
            // itself. Example: "milk" stays "milk" with its old position.
            updateDisplayOrderForTheItem(txtofferId, offerTitleEditText.getText().toString().trim());
            mSelectedItem.setUpdateDate(mDbQueries.getMaxLastUpdateDateFromMyList());
            mSelectedItem.setQuantity(offerQuantityEditText.getText().toString().trim());
            mSelectedItem.setMyText(offerTitleEditText.getText().toString().trim());
            mSelectedItem.setItemStatus(0);

            try {
                ShoppingListDbManager sldb = new ShoppingListDbManager();
                sldb.updateShoppingListItemToDb(mSelectedItem);
            } catch (Exception e) {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.warn(TAG, LogAdapter.stack2string(e));
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Disabling the view for 500 ms stops a double tap from running a branch twice.
        Utils.disableView(v, 500);
        if (mSelectedItem == null) {
            return;
        }
        // Both saves run before any branch, so the next screen, or a removal, acts on the latest
        // edits.
        saveOfferTitleChanges();
        saveOfferQuantityChanges();
        switch (v.getId()) {

            case R.id.btnAisleNotFound: {
                // Opens the aisle-not-found screen with the current text, category, store and
                // previous aisle, using the tracked key as both offer id and search term.
                ViewInfo vi = new ViewInfo();
                vi.activity = mainActivity;
                vi.parent_view = 30000000;
                vi.child_view = 34100000;
                vi.storeId = mViewInfo.storeId;
                vi.title = mSelectedItem.getMyText();
                vi.category = mSelectedItem.getCategoryName();
                vi.oldAisle = mViewInfo.aisle;
                vi.offerId = txtofferId;
                vi.searchTerm = txtofferId;
                vi.type = Offer.OfferType.TextItem;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vi);
            }
                break;
            case R.id.details_related_offers_button:

                ViewInfo mViewInfo2 = new ViewInfo();
                mViewInfo2.parent_view = 30000000;
                mViewInfo2.offerId = mSelectedItem.getMyText();
                mViewInfo2.searchTerm = mSelectedItem.getMyText();
                mViewInfo2.title = mSelectedItem.getMyText();
                mViewInfo2.isRelatedSearchEnabled = true;
                mViewInfo2.isUpCaretEnabled = true;
                // The current text is also written into this screen's own ViewInfo offerId.
                mViewInfo.offerId = mSelectedItem.getMyText();
                // Signed-in users go straight to the related-offers view. Otherwise a different
                // child view opens, and the inherited viewInfo is pushed onto the sub stack first.
                if (GlobalSettings.getSingleton().getIsLoggedIn()) {
                    mViewInfo2.child_view = 32100000;
                } else {
                    mViewInfo2.child_view = 32120000;
                    mViewInfo2.from_view = 32100000;
                    mViewInfo2.addToSubStack = true;
                    ViewStack.getInstance().addViewToSubStack(viewInfo);
                }
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, mViewInfo2);
                break;
            case R.id.btn_remove_offer:

                // Rows that already have a shopping-list item id are marked deleted and a delete
                // sync is sent; rows without one are removed outright by _id.
                GlobalSettings.isMylistItemUpdated = true;
                try {
                    ContentValues values = new ContentValues();
                    values.put("IS_DELETED", Integer.valueOf(1));
                    values.put("UPDATE_DATE", Long.valueOf(System.currentTimeMillis()));
                    values.put("ITEM_STATUS", Integer.valueOf(0));

                    if (mSelectedItem != null && !TextUtils.isEmpty(mSelectedItem.getShoppingListItemID())) {
                        mDbQueries.updateMyListItem(values, mViewInfo.db_index);
                        NetUtils.sendMyListDelete(false, null, null, mViewInfo.from_view);
                    } else {
                        ShoppingListDbManager sdb = new ShoppingListDbManager();
                        sdb.deleteShoppingListItemFromDb("_id=" + mViewInfo.db_index);
                    }
                } catch (Exception e) {
                    // A failure is only logged, and the list still refreshes and this view still
                    // closes.
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.warn(TAG, LogAdapter.stack2string(e));
                }

                MyListFragment.ADD_OVERLAY_CATEGORY = null;
                mainActivity.refreshParentUI();
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, mViewInfo);
                break;
            // This click listener is wired only in the retry branch of onNetworkResultAisleSync,
            // so a tap requests the aisle again.
            case R.id.txtAisleValue:
                fetchAisleForItem();
                break;
        }
    }


    @SuppressLint("UseSparseArrays")
    private void updateDisplayOrderForTheItem(String oldItem, String newItem) {
        MyListOrderPreferences mylistorderpref = new MyListOrderPreferences(mainActivity);
        HashMap<String, Integer> myViewHash = mylistorderpref.getMyViewState();
        if (myViewHash.containsKey(oldItem)) {
            int position = myViewHash.get(oldItem);
            myViewHash.remove(oldItem);
            myViewHash.put(newItem, position);
        }
        mylistorderpref.setMyViewState(myViewHash);
        if (LogAdapter.DEVELOPING)
            LogAdapter.debug(TAG, "My View Hash " + mylistorderpref.getMyViewState().toString());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A null view or an empty label is ignored. Labels are compared in lower case, so a change
        // of case alone saves nothing.
        if (view != null) {
            TextView selectedItemTextView = (TextView) view;
            if (!TextUtils.isEmpty(selectedItemTextView.getText().toString())) {
                if (mSelectedItem != null
                        && !TextUtils.equals(mSelectedItem.getCategoryName().toLowerCase(),
                                selectedItemTextView.getText().toString().toLowerCase())) {
                    String previousCategory = mSelectedItem.getCategoryName();
                    mSelectedItem.setCategoryName(selectedItemTextView.getText().toString());
                    mSelectedItem.setItemStatus(0);
                    try {
                        ShoppingListDbManager sldb = new ShoppingListDbManager();
                        sldb.updateShoppingListItemToDb(mSelectedItem);
                        GlobalSettings.isMylistItemUpdated = true;
                        hasTextBeenUpdated = true;
                        hasCategoryUpdated = true;
                    } catch (Exception e) {
                        // On a failed write the old category is restored, so the in-memory item
                        // keeps matching the database, and no flag is set.
                        mSelectedItem.setCategoryName(previousCategory);
                        if (LogAdapter.DEVELOPING)
                            LogAdapter.warn(TAG, LogAdapter.stack2string(e));
                    }

                }
            }
        }
    }

    @Override
    protected void onActionBarToggle(boolean rootVisibleState) {
        super.onActionBarToggle(rootVisibleState);
        // When the root screen shows, the standard titled bar returns; otherwise the custom done
        // bar is shown again.
        if (rootVisibleState) {
            mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(false);
            mainActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
            mainActivity.getSupportActionBar().setTitle(R.string.app_name);
            mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);
            mainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for user typing and for programmatic setText alike; wrapUp detaches the watchers
        // so later changes no longer count.
        hasTextBeenUpdated = true;
    }

    private void fetchAisleForItem() {
        // Checks the local aisle table by the item's offer id first. When that is empty, a network
        // call is made with this fragment as the listener, and its answer arrives in
        // onNetworkResultAisleSync. An exception is printed only in developer builds, and the
        // progress bar stays as it was.
        try {
            Offer offer = mSelectedItem.getOfferItemForAisleInfo();
            mViewInfo.aisle = adb.getAisleInfoForAnOffer(offer.getOfferId());
            if (TextUtils.isEmpty(mViewInfo.aisle)) {
                NetUtils.makeAisleCallForDelta(this, new Handler(), true, 2, null, offer);
            } else {
                hideAisleProgress();
                tvAisleName.setText(mViewInfo.aisle);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                e.printStackTrace();
        }

    }

    @Override
    public void onNetworkResultAisleSync(int result, int type, String networkerror, String cmd, String responseString) {

        // Results that arrive after the fragment was detached are dropped, because the resource
        // lookups below need an attached fragment.
        if (!isAdded()) {
            return;
        }
        StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        // The store status is checked again here, so a status change while the call was running
        // hides the section instead of filling it.
        if (storeInfo.getMyAisleStoreStatus().equals(Integer.toString(2))) {
        	hideAisleProgress();
            showAisleInfoUI();
            // Clickability and colour are reset on every result so an earlier retry state does not
            // linger.
            tvAisleName.setClickable(false);
            tvAisleName.setTextColor(getResources().getColor(android.R.color.black));
            // A result of 1 rereads the local table and shows "Not Found" when it is still empty.
            // Any other result with no error text shows a clickable retry message in the flavor
            // colour, and one with error text shows the assistance message.
            if (result == 1) {
            	Offer offer = mSelectedItem.getOfferItemForAisleInfo();
                mViewInfo.aisle = adb.getAisleInfoForAnOffer(offer.getOfferId());
                if (TextUtils.isEmpty(mViewInfo.aisle)) {
                    tvAisleName.setText("Not Found");
                } else {
                    tvAisleName.setText(mViewInfo.aisle);
                }
            } else if (TextUtils.isEmpty(networkerror)) {
            	tvAisleName.setText(getResources().getString(R.string.aisle_load_tryagain));
            	if(Utils.isShawsFlavor()){
                    tvAisleName.setTextColor(getResources().getColor(R.color.shaws_darkgreen));
                } else if (Utils.isStarMarketFlavor()) {
                    tvAisleName.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
                } else {
                    tvAisleName.setTextColor(getResources().getColor(R.color.safeway_standard_red));
                }
                tvAisleName.setClickable(true);
                InstrumentationCallbacks.setOnClickListenerCalled(tvAisleName, this);
            } else {
                tvAisleName.setText(getString(R.string.aisle_assistance));
            }
          }else {
           hideAisleInfoUI();
        }
    }
    
    /**
     * Hides every aisle view, including the surrounding layout.
     */
    private void hideAisleInfoUI(){
    	aisleProgress.setVisibility(View.GONE);
    	tvAisleName.setVisibility(View.GONE);
    	txtview_offer_aisle.setVisibility(View.GONE);
    	btnAisleNotFound.setVisibility(View.GONE);
    	aisleLayout.setVisibility(View.GONE);
    }
    
    /**
     * Leaves the name and progress bar alone; showAisleProgress and hideAisleProgress swap those
     * two.
     */
    private void showAisleInfoUI(){
    	txtview_offer_aisle.setVisibility(View.VISIBLE);
    	btnAisleNotFound.setVisibility(View.VISIBLE);
    	aisleLayout.setVisibility(View.VISIBLE);
            
    }
    
    private void showAisleProgress(){
    	tvAisleName.setVisibility(View.GONE);
    	aisleProgress.setVisibility(View.VISIBLE);
    }
    
    private void hideAisleProgress(){
    	tvAisleName.setVisibility(View.VISIBLE);
    	aisleProgress.setVisibility(View.GONE);
    }
    private void wrapUp() {
            // Saves title then quantity, detaches the watchers, restores the action bar and
            // soft-input mode, and hides the keyboard. A sync is sent only when text or category
            // changed; it clears the overlay category, asks for aisle data to be refreshed with
            // sync type 0, and refreshes the parent list. The Done button and back both reach this
            // method.
            saveOfferTitleChanges();
            saveOfferQuantityChanges();
            if (offerQuantityEditText != null) {
                offerQuantityEditText.removeTextChangedListener(this);
            }
            if (offerTitleEditText != null) {
                offerTitleEditText.removeTextChangedListener(this);
            }
            mainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            mainActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            mainActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    offerTitleEditText.getWindowToken(), 0);
            mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            if (hasTextBeenUpdated || hasCategoryUpdated) {
                NetUtils.sendMyListUpdate(null, null);
                MyListFragment.ADD_OVERLAY_CATEGORY = null;
                StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                storeInfo.setRefreshAisleData(true);
                storeInfo.setAisleSyncType(0);
                mainActivity.refreshParentUI();
            }
    }

    @Override
    public boolean onBackPressed() {
    	wrapUp();
        // Saving runs first, and the base class then decides whether back is consumed.
        return super.onBackPressed();
    }
}
