/*
 * Feeds an expandable list of list and offer rows from database cursors: each group cursor row
 * becomes a header, and getChildrenCursor runs a DBQueries query for that group's items, picked by
 * mode and listIndex. bindChildView fills each item row according to its ITEM_TYPE and puts one
 * Utils.TagObject on the clickable views. onClick later reads that tag to flip IS_CHECKED, copy
 * the offer into the shopping list, toggle a multi-select, or open details. A map from group key
 * to position is rebuilt on every cursor change and also decides which header layout newGroupView
 * inflates. Selection lives in mSelectedOfferIds and reaches the rows through
 * notifyDataSetChanged, while expand and collapse states are stored through CategoryDbManager.
 */
package com.dornerel.client.android.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorTreeAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.customviews.MyListMultiMode;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.MyListFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt.ListAction;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Expandable adapter for the my list screen. Group rows come from the given
 * {@link Cursor} (column 1 holds the group key) and a child {@link Cursor} is
 * queried for each group depending on the view mode and list index.
 */
public class MyListCursorExpandableAdapter extends CursorTreeAdapter implements View.OnClickListener, MyListMultiMode {

    private static final String TAG = MyListCursorExpandableAdapter.class.getSimpleName();
    private MyListFragment mParent;
    /**
     * View mode number. It picks the child layout in newChildView, the query in getChildrenCursor,
     * the group binder in bindGroupView and the key column for stored expand state. It also
     * decides which modes open details on a tap, and mode 1 dims item images.
     */
    private int mode;
    private ListView mListView;
    /**
     * Shared two-int buffer for screen coordinates; onClick fills it for the checked header or
     * passes it to mParent.getCheckedPosition, then hands the result on as the animation end
     * point.
     */
    int[] points = new int[2];
    private boolean mMostRecentCall = true;

    private HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
    private NWTaskObj imageNWTaskObj;
    /**
     * Content descriptions swapped onto the checkbox when it is bound or tapped, so screen readers
     * hear its state.
     */
    private final String checkBoxCheck = "Checked check box";
    private final String checkBoxUnCheck = "Not checked Check Box ";
    private View checkGroupView = null;
    /**
     * Passed unchanged to the child queries in every mode except 7, which passes listIndex
     * instead.
     */
    private int filterType;
    /**
     * Holds the UPC description built during the current bindChildView call; it is written and
     * read within the same bind, and non-UPC rows never read it.
     */
    private String mDesc;
    private DBQueries db;
    /**
     * Holds row _id values, not OFFER_ID strings, of the items picked in multi mode; bindChildView
     * compares each row's _id against it.
     */
    private List<Integer> mSelectedOfferIds;
    /**
     * Cached screen position of the add button, read lazily from mParent.getAddPosition on the
     * first check and cleared by resetAddButtonPotion on every category re-sync.
     */
    private int[] addButtonPos = null;
    /**
     * Arrow drawables are loaded on the first group bind and reused for every header after that.
     */
    private Drawable uparrow = null;
    private Drawable downarrow = null;

    private AdapterListener mListener;

    /**
     * Static, so a value set through setMultiList on one adapter is seen by every instance;
     * together with listIndex 0 it swaps the checkbox for the add-to-list button.
     */
    private static boolean isMultiList = false;

    /**
     * Which list the adapter shows: 0 and 1 pick their own child queries and category-state
     * constants, and any other value, including the default -1, takes the fallback branches.
     */
    private int listIndex = -1;

    /**
     * Group key (column 1 of the group cursor) mapped to its group position; rebuilt by
     * syncCategoryPositions and read by getCategoryListPosition and newGroupView.
     */
    private Map<String, Integer> mCategories = new ConcurrentHashMap<>();

    StoreInfoPreferences storeInfoPref;

    private CategoryDbManager categoryDB = null;

    /**
     * Called at the end of each category re-sync, so a listener can act on the new positions.
     */
    public interface AdapterListener {
        void onSyncCategoryFinished();
    }

    private SparseArray<Utils.TagObject> selectedItems = new SparseArray<>();

    public MyListCursorExpandableAdapter(Cursor cursor, MyListFragment parent, int viewmode, ListView lv, int ft) {
        // CursorTreeAdapter is given the application context, not the fragment's activity.
        super(cursor, parent.getActivity().getApplicationContext());
        this.mParent = parent;
        this.mode = viewmode;
        this.mListView = lv;
        filterType = ft;
        db = new DBQueries();
        mSelectedOfferIds = new ArrayList<Integer>();
        storeInfoPref = new StoreInfoPreferences(
                GlobalSettings.getSingleton().getAppContext());
        // mListener is still null here, so the first sync fires no callback; it only fills
        // mCategories and clears the cached add button position.
        syncCategoryPositions();
    }

    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        syncCategoryPositions();// Re-sync category's positions every time we reload content.
    }


    /**
     * Walks the group cursor from its first row and maps each key to its position; if a key
     * repeats, the later position overwrites the earlier one. A null or empty cursor leaves the
     * map empty but still notifies the listener and resets the add button cache. The loop leaves
     * the cursor after its last row, so later readers must position it themselves.
     */
    private void syncCategoryPositions() {
        mCategories.clear();
        final Cursor cursor = getCursor();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                mCategories.put(cursor.getString(1), cursor.getPosition());
                if (LogAdapter.DEVELOPING)
                    LogAdapter.debug(TAG, "initCategoryPositions :: key=" + cursor.getString(1) + "; value=" + cursor.getPosition());
            } while (cursor.moveToNext());
        }
        if (mListener != null) {
            mListener.onSyncCategoryFinished();
        }
        resetAddButtonPotion();
    }

    /**
     * Unknown keys give 0, the first group, so a missing key cannot be told apart from one at
     * position 0. With A at 0 and B at 1, "B" gives 1 and "C" gives 0.
     */
    public int getCategoryListPosition(String key) {
        return mCategories.containsKey(key) ? mCategories.get(key) : 0;
    }

    public void setAdapterListener(AdapterListener listener) {
        mListener = listener;
    }

    /**
     * This method will create the UI ie., the entire view for list items.
     */
    @Override
    protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
        // Any exception while binding is swallowed, so the row keeps whatever was set before the
        // failure instead of crashing the list.
        try {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "----------:: ---@@ item Type");
            }
            if (view == null) {
                return;
            }
            view.findViewById(R.id.row_container).setVisibility(View.VISIBLE);
            if (cursor == null) {
                return;
            }
            // The background is set again on each bind, so a reused row picks up the current
            // multi-mode drawable before its checked state is applied.
            int bgSelector = mParent.isInMultiMode() ? R.drawable.mylist_bg_selector_multimode :  R.drawable.mylist_bg_selector;
            view.setBackgroundResource(bgSelector);
            int dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            // A selected row gets the checked drawable state and a checkbox faded to alpha 0.15.
            // When exactly one row is selected, its background is replaced by the solid
            // R.color.holo_light_selected. Unselected rows get the unchecked state and full alpha,
            // which undoes an earlier selection on a reused view.
            if (mSelectedOfferIds.contains(dbId)) {
                view.getBackground().setState(new int[]{android.R.attr.state_checked});
                if (mSelectedOfferIds.size() == 1) {
                    view.setBackgroundResource(R.color.holo_light_selected);
                }
                UiUtils.setAlpha(view.findViewById(R.id.mylist_checkBox), 0.15f);
            } else {
                view.getBackground().setState(new int[]{-android.R.attr.state_checked});
                UiUtils.setAlpha(view.findViewById(R.id.mylist_checkBox), 1.0f);
            }
            // The OrThrow lookups throw IllegalArgumentException for a missing column, which ends
            // the bind through the outer catch.
            String offerId = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_ID"));
            // The numeric ITEM_TYPE, mapped through OfferUtil.getProperOfferType, decides which
            // columns feed price, title and description below.
            OfferType offertype = OfferUtil.getProperOfferType(cursor.getInt(cursor.getColumnIndexOrThrow("ITEM_TYPE")));
            String isLimit = cursor.getString(cursor.getColumnIndex("SL_LIMITS"));
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            // INVISIBLE keeps the margin's space for listIndex 0, while GONE removes it for the
            // other lists.
            if (listIndex == 0) {
                view.findViewById(R.id.leftmargin).setVisibility(View.INVISIBLE);
            } else {
                view.findViewById(R.id.leftmargin).setVisibility(View.GONE);
            }
            String category = cursor.getString(cursor.getColumnIndexOrThrow("CATEGORY"));
            String upcId = cursor.getString(cursor.getColumnIndex("UPC_ID"));
            String price = "";
            String title = "";
            String desc = "";
            String upc = null;
            String quantity = "";
            // Coupon-like types read price, title and description straight from their own columns.
            if (offertype == OfferType.CouponCenter || offertype == OfferType.ManufactureCoupon
                    || offertype == OfferType.StoreCoupon
                    || offertype == OfferType.PersonalizedDeals
                    || offertype == OfferType.WeeklySpecials) {
                price = cursor.getString(cursor.getColumnIndex("OFFER_PRICE"));
                title = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
                desc = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));

            } else if (offertype == OfferType.TextItem) {
                price = "";
                // Free text items have no price; the quantity serves as the description, and a
                // null quantity becomes an empty string.
                title = cursor.getString(cursor.getColumnIndexOrThrow("FREE_FORM_TEXT"));
                desc = cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY")) == null ? "" : cursor
                        .getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"));
                quantity = desc;

            } else if (offertype == OfferType.UPC) {
                // UPC rows put the quantity in front of the description: quantity "2" and
                // description "Gala" give "2, Gala", and an empty quantity leaves "Gala". The
                // combined text goes to mDesc and is shown later only when the plain description
                // is non-empty.
                upc = cursor.getString(cursor.getColumnIndexOrThrow("UPC_ID"));
                price = "";
                title = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
                quantity = cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY")) == null ? "" : cursor
                        .getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"));

                desc = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));
                mDesc = TextUtils.isEmpty(quantity) ? desc : quantity + ", " + desc;

                category = cursor.getString(cursor.getColumnIndexOrThrow("CATEGORY"));
            } else if (offertype == OfferType.GroceryRewards
                    || offertype == OfferType.TriggerRewards) {
                // Reward types take their price from SL_PRICE_VALUE; only TriggerRewards also
                // reads a quantity, used below as the count of uses.
                price = cursor.getString(cursor.getColumnIndex("SL_PRICE_VALUE"));
                title = cursor.getString(cursor.getColumnIndex("SL_TITLE"));
                desc = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));
                category = cursor.getString(cursor.getColumnIndexOrThrow("CATEGORY"));
                if (offertype == OfferType.TriggerRewards) {
                    quantity = cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"));
                }
            } else {
                // Every other type shows title and description only, so the price stays empty and
                // its view is hidden.
                title = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
                desc = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));
            }
            // For SIMPLE_NUTRITION, an empty description falls back first to SL_TAGS and then to
            // SUBSTITUTE.
            if (offertype == OfferType.SIMPLE_NUTRITION) {
                if (TextUtils.isEmpty(desc)) {
                    desc = cursor.getString(cursor.getColumnIndexOrThrow("SL_TAGS"));
                }
                if (TextUtils.isEmpty(desc)) {
                    desc = cursor.getString(cursor.getColumnIndexOrThrow("SUBSTITUTE"));
                }
            }
            TextView itemPrice = (TextView) view.findViewById(R.id.mylist_itemPrice);
            itemPrice.setText(price);
            // An empty or null price hides the price view, so no blank gap remains.
            if (TextUtils.isEmpty(price)) {
                itemPrice.setVisibility(View.GONE);
            } else {
                itemPrice.setVisibility(View.VISIBLE);
            }
            TextView itemText = (TextView) view.findViewById(R.id.mylist_itemText);
            itemText.setText(Utils.filterMetadata(title));
            TextView mylist_description = (TextView) view.findViewById(R.id.mylist_description);
            if (TextUtils.isEmpty(desc)) {
                mylist_description.setVisibility(View.GONE);
            } else {
                mylist_description.setVisibility(View.VISIBLE);
                if (offertype != OfferType.UPC) {
                    mylist_description.setText(desc);
                } else {
                    mylist_description.setText(mDesc);
                }
            }
            TextView offerTypeTextView = (TextView) view.findViewById(R.id.mylist_offerType);
            // For TriggerRewards with limit "U" in any case, the quantity is raised to at least 1
            // and fed to a plural: "3" gives the three-use form, while "0" or an unparseable value
            // gives one. Any other limit gives the one-time label. Other types, except
            // WeeklySpecials, TextItem and UPC, show unlimited only for an exact "U", so "u" there
            // reads one-time. Those three types hide the label.
            if (offertype == OfferType.TriggerRewards) {
                int offerQuantity = 0;
                try {
                    // An unparseable quantity is logged and left at 0.
                    offerQuantity = Integer.parseInt(quantity);
                } catch (NumberFormatException nfe) {
                    LogAdapter.error(TAG, "quantity error for OfferType TR, with offerId");
                }
                String useLabel = "";
                if ("U".equalsIgnoreCase(isLimit)) {
                    offerQuantity = offerQuantity <= 1 ? 1 : offerQuantity;
                    useLabel = context.getResources()
                            .getQuantityString(R.plurals.numberOfUseAvailable, offerQuantity, offerQuantity);
                } else {
                    useLabel = context.getString(R.string.mylist_offerType_use,
                            context.getString(R.string.offer_type_one_time_label));
                }
                offerTypeTextView.setVisibility(View.VISIBLE);
                offerTypeTextView.setText(useLabel);
            } else if (offertype != OfferType.WeeklySpecials
                    && offertype != OfferType.TextItem && offertype != OfferType.UPC) {
                int limitLabelRid = R.string.offer_type_one_time_label;
                if (!TextUtils.isEmpty(isLimit) && isLimit.equals("U")) {
                    limitLabelRid = R.string.offer_type_unlimited_label;
                }
                offerTypeTextView.setVisibility(View.VISIBLE);
                offerTypeTextView
                        .setText(context.getString(R.string.mylist_offerType_use, context.getString(limitLabelRid)));
            } else {
                offerTypeTextView.setVisibility(View.GONE);
            }
            ImageButton checkBox = (ImageButton) view.findViewById(R.id.mylist_checkBox);
            Utils.TagObject tg;
            // Text and UPC titles use normal weight and every other type is bold. The tag built
            // here carries the row _id plus what onClick and the detail screen need for that type;
            // a UPC tag holds the most fields.
            if (offertype == OfferType.TextItem) {
                itemText.setTypeface(null, Typeface.NORMAL);
                tg = new Utils.TagObject(dbId, title, offertype);
            } else if (offertype == OfferType.UPC) {
                itemText.setTypeface(null, Typeface.NORMAL);
                tg = new Utils.TagObject(dbId, upc, offertype, title, desc, category, quantity, upcId);
            } else {
                itemText.setTypeface(null, Typeface.BOLD);
                tg = new Utils.TagObject(dbId, offerId, offertype);
            }
            boolean isCheckedFlag = false;
            if (null != checkBox) {
                // IS_CHECKED is 0 for unchecked, and any non-zero value counts as checked.
                isCheckedFlag = cursor.getInt(cursor.getColumnIndexOrThrow("IS_CHECKED")) == 0 ? false : true;
                checkBox.setSelected(isCheckedFlag);

                if (checkBox.isSelected()) {
                    checkBox.setContentDescription(checkBoxCheck);
                } else {
                    checkBox.setContentDescription(checkBoxUnCheck);
                }

                // The checkbox carries the row's tag, so onClick can read the _id from the view
                // itself.
                checkBox.setTag(tg);
                InstrumentationCallbacks.setOnClickListenerCalled(checkBox, this);
            }

            TextView addToListTextView = (TextView) view.findViewById(R.id.add_to_list);
            View transparentView = view.findViewById(R.id.transparent_view);
            // On the first list in multi-list mode, the add-to-list button replaces the checkbox.
            // The tag gets the raw ITEM_TYPE, which copyOfferToShoppingList stores as COUPON_TYPE
            // and onClick uses for tracking. The button and its overlay are reset from
            // CouponStateInfo on each bind, so a reused row shows the right state.
            if (isMultiList && listIndex == 0) {
                checkBox.setVisibility(View.GONE);
                addToListTextView.setVisibility(View.VISIBLE);
                tg.setOfferTypeInt(cursor.getInt(cursor.getColumnIndexOrThrow("ITEM_TYPE")));
                addToListTextView.setTag(tg);
                InstrumentationCallbacks.setOnClickListenerCalled(addToListTextView, this);
                updateAddToListButtonUIState(addToListTextView, transparentView, offerId);
            } else {
                addToListTextView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }

            View imageContainer = view.findViewById(R.id.mylist_imageContainer);
            ImageView iv = (ImageView) imageContainer.findViewById(R.id.mylist_imageView);
            InstrumentationCallbacks.setOnClickListenerCalled(iv, this);
            // Mode 1 dims item images to alpha 0.7.
            if (mode == 1) {
                iv.setAlpha(0.7f);
            }

            ProgressBar pb = (ProgressBar) imageContainer.findViewById(R.id.mylist_imageViewProgressBar);
            // The row view is stored in the tag so the add-to-list path in onClick can reach this
            // row's image and overlay.
            tg.v = view;
            iv.setTag(tg);

            String imageUrl;
            // Text items have no image container. For other types, the image is hidden and the
            // progress bar shown before both views are handed to mParent.picassoImageLoader.
            if (offertype == OfferType.TextItem) {
                imageContainer.setVisibility(View.GONE);
            } else {
                imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("IMAGE_LINK"));
                iv.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                imageContainer.setVisibility(View.VISIBLE);
                // A UPC row whose IMAGE_LINK passes Utils.checkForNull gets a link built from its
                // offer id by Utils.getYCSImageURL instead. The final link is kept in the tag for
                // the add animation.
                if (offertype == OfferType.UPC && Utils.checkForNull(imageUrl)) {
                    imageUrl = Utils.getYCSImageURL(offerId);
                }
                tg.imageUrl = imageUrl;
                mParent.picassoImageLoader(pb, imageUrl, iv, offertype);
            }
            // The same tag goes on every text view, so a tap on any of them reaches onClick with
            // this row's data.
            view.findViewById(R.id.layoutText).setTag(tg);
            view.findViewById(R.id.mylist_itemPrice).setTag(tg);
            view.findViewById(R.id.mylist_itemText).setTag(tg);
            view.findViewById(R.id.mylist_description).setTag(tg);
            InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.layoutText), this);
            // A new accessibility delegate on each bind gives the text block a click action
            // labelled with R.string.dsc_activate and, when that string is non-empty, the node
            // text R.string.dsc_button.
            ViewCompat.setAccessibilityDelegate(view
                    .findViewById(R.id.layoutText), new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(),
                            GlobalSettings.getSingleton()
                                    .getAppContext().getResources()
                                    .getString(R.string.dsc_activate)));

                    String buttonText = GlobalSettings.getSingleton()
                            .getAppContext().getResources()
                            .getString(R.string.dsc_button);

                    if (!TextUtils.isEmpty(buttonText)) {
                        info.setText(buttonText);
                    }
                }
            });
            String contentDescription = context.getString(R.string.txt_image_of);
            iv.setContentDescription(contentDescription + title);
            // The row itself is tagged with the offer id string, not a tag object, so a tap on the
            // row makes onClick read the tag of R.id.mylist_itemText instead.
            view.setTag(offerId);

            InstrumentationCallbacks.setOnClickListenerCalled(view, this);
            final Utils.TagObject capturedTag = tg;
            // A long press starts multi-select: it enters action mode, switches to multi mode with
            // a list refresh, toggles this row's _id into the selection and then updates the
            // title.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mParent.enterActionMode();
                    enterMultiMode();
                    toggleChecked(capturedTag.dbId);
                    mParent.updateActionModeTitle();
                    return true;
                }
            });
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Fills the header text, the child count in parentheses (for example "(4)"), and the expand
     * arrow with its spoken state. If an uncheck-all button is passed, it gets a listener that
     * opens mParent's uncheck dialog.
     */
    private void setUIelementsForGroupView(View view,
                                           Context context, boolean isExpanded, String key,
                                           final int count, Button uncheckallBtn) {
        TextView headerView = (TextView) view.findViewById(R.id.header_name);
        headerView.setTypeface(null, Typeface.BOLD);
        headerView.setVisibility(View.VISIBLE);
        TextView countView = (TextView) view.findViewById(R.id.element_count);
        countView.setTypeface(null, Typeface.BOLD);
        countView.setVisibility(View.VISIBLE);
        ImageView generic_exp = (ImageView) view.findViewById(R.id.indicator);
        if (uparrow == null) {
            uparrow = ContextCompat.getDrawable(context, R.drawable.uparrow);
        }
        if (downarrow == null) {
            downarrow = ContextCompat.getDrawable(context, R.drawable.downarrow);
        }
        generic_exp.setImageDrawable(isExpanded ? uparrow : downarrow);
        generic_exp.setContentDescription(isExpanded ? context
                .getString(R.string.Expanded) : context.getString(R.string.Collapsed));

        headerView.setText(key);
        countView.setText("(" + count + ")");
        if (null != uncheckallBtn) {
            InstrumentationCallbacks.setOnClickListenerCalled(uncheckallBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mParent.showUncheckDialog();
                }
            });
        }
    }


    /**
     * Binds a group header. The "Checked - In Store Basket" group gets the
     * button bar background, no divider and is tagged so it can be found later;
     * other groups get a white background and a divider.
     */
    @Override
    protected void bindGroupView(View view, Context context, Cursor cursor,
                                 boolean isExpanded) {
        // Modes 5 and 6 use the custom header binder; every other mode takes the branch below.
        if (mode == 5 || mode == 6) {
            bindCustomGroupView(view, context, cursor, isExpanded);
        } else {
            // The count comes from the group's children at the group cursor's current position.
            int count = getChildrenCount(cursor.getPosition());
            String key;
            Button uncheckallBtn;

            uncheckallBtn = (Button) view.findViewById(R.id.btn_uncheck_all);
            if (null != uncheckallBtn) {
                uncheckallBtn.setVisibility(View.GONE);
            }
            LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
            // A key with a backtick after its first character is cut there: "Produce`3" shows
            // "Produce", while "`x" keeps the whole string because index 0 is not above 0.
            if (cursor != null && cursor.getString(1).indexOf("`") > 0) {
                key = cursor.getString(1).substring(0, cursor.getString(1).indexOf("`"));
            } else {
                key = cursor.getString(1);
            }

            setUIelementsForGroupView(view, context, isExpanded, key, count, uncheckallBtn);

            View divider = view.findViewById(R.id.divider);
            // The checked group is matched ignoring case. Its tag, set only when the layout holds
            // an uncheck-all button, lets onClick find this header with findViewWithTag as the
            // target of the check animation. Other headers are tagged with an empty string, so a
            // reused view loses the earlier tag.
            if (key.equalsIgnoreCase("Checked - In Store Basket")) {
                headerLayout.setBackgroundResource(R.color.button_bar);
                if (uncheckallBtn != null) {
                    checkGroupView = view;
                    uncheckallBtn.setVisibility(View.GONE);
                    view.setTag("Checked - In Store Basket");
                }
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            } else {
                view.setTag("");
                if (uncheckallBtn != null) {
                    uncheckallBtn.setVisibility(View.GONE);
                }
                headerLayout.setBackgroundResource(android.R.color.white);
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Binds a group header for the custom views. The "checkedColumn" group is
     * hidden; every other group is tagged "Checked - In Store Basket" and gets
     * the R.color.button_bar background.
     */
    private void bindCustomGroupView(View view, Context context, Cursor cursor,
                                     boolean isExpanded) {
        // Unlike bindGroupView, this uses the key whole, with no backtick trimming.
        final String key = cursor.getString(1);
        int count = getChildrenCount(cursor.getPosition());
        LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
        // The minimum height is reset to 0 first, so a hidden checkedColumn header takes no space;
        // visible headers get R.dimen.category_height_size back.
        headerLayout.setMinimumHeight(0);
        if (key.equalsIgnoreCase("checkedColumn")) {
            UiUtils.setViewGroupVisibility(view, View.GONE);
            view.setVisibility(View.GONE);
            view.setTag("");
        } else {
            UiUtils.setViewGroupVisibility(view, View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            headerLayout.invalidate();
            headerLayout.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.category_height_size));
            Button uncheckallBtn;
            uncheckallBtn = (Button) view.findViewById(R.id.btn_uncheck_all);
            if (null != uncheckallBtn) {
                uncheckallBtn.setVisibility(View.GONE);
            }
            checkGroupView = view;
            view.setTag("Checked - In Store Basket");
            headerLayout.setBackgroundResource(R.color.button_bar);
            setUIelementsForGroupView(view, context, isExpanded, key, count, uncheckallBtn);
        }
    }

    /**
     * Queries the children of the given group. The aisle mode queries by aisle;
     * the other modes query by list index, ordered by display order in mode 5
     * and by added date otherwise.
     */
    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        if (groupCursor == null) {
            return null;
        }
        Cursor cursor = null;
        // Children default to newest first by ADDED_DATE; mode 5 sorts by DISPLAY_ORDER and mode 7
        // by SL_SORT_ORDER.
        String childOrderBy = "ADDED_DATE  DESC  ";
        switch (mode) {
            case 7:
                // Every query receives the group key from column 1 and the external store id from
                // storeInfoPref.
                cursor = db.getDataForMyListAisle(
                        new String[]{groupCursor.getString(1)},
                        listIndex, "SL_SORT_ORDER", storeInfoPref.getExternalStoreID());
                break;
            case 5:
                String orderBy = "DISPLAY_ORDER   ";
                // listIndex 1, listIndex 0 and any other value each run their own query, both here
                // and in the default branch.
                if (listIndex == 1) {
                    cursor = db.getDataForMutiList(
                            new String[]{groupCursor.getString(1)},
                            filterType, orderBy, storeInfoPref.getExternalStoreID());
                } else if (listIndex == 0) {
                    cursor = db.getDataForMyOffersOnly(
                            new String[]{groupCursor.getString(1)},
                            filterType, orderBy, storeInfoPref.getExternalStoreID());
                } else {
                    cursor = db.getDataForMyListOnly(
                            new String[]{groupCursor.getString(1)},
                            filterType, orderBy, storeInfoPref.getExternalStoreID());
                }
                break;
            default:
                if (listIndex == 1) {
                    cursor = db.getDataForMutiList(
                            new String[]{groupCursor.getString(1)},
                            filterType, childOrderBy, storeInfoPref.getExternalStoreID());
                } else if (listIndex == 0) {
                    cursor = db.getDataForMyOffersOnly(
                            new String[]{groupCursor.getString(1)},
                            filterType, childOrderBy, storeInfoPref.getExternalStoreID());
                } else {
                    cursor = db.getDataForMyListOnly(
                            new String[]{groupCursor.getString(1)},
                            filterType, childOrderBy, storeInfoPref.getExternalStoreID());
                }
                break;
        }
        return cursor;
    }

    @Override
    protected View newChildView(Context context, Cursor cursor, boolean isLastChild,
                                ViewGroup parent) {
        if (cursor == null) {
            return null;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View retView = null;
        // Modes 0, 4, 5, 6 and 7 share the normal item layout and mode 1 uses the edit layout. Any
        // other mode returns null, and bindChildView then stops at its null check.
        switch (mode) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
                retView = inflater.inflate(R.layout.mylist_item, null, false);
                break;
            case 1:
                retView = inflater.inflate(R.layout.mylist_item_editmode, null, false);
                break;
            default:
                break;
        }
        return retView;

    }

    @Override
    protected View newGroupView(Context context, Cursor cursor, boolean isExpanded,
                                ViewGroup parent) {
        View retView = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The header layout depends on whether the current group cursor holds a checkedColumn key.
        // This relies on mCategories having been re-synced in changeCursor before the header views
        // are built.
        if (mCategories.containsKey("checkedColumn")) {
            retView = inflater.inflate(R.layout.my_list_group_header_ungroup_view, null,
                    false);
        } else {
            retView = inflater.inflate(R.layout.my_list_group_header, null, false);
        }
        return retView;

    }

    /**
     * Sums the children of every group. When the total is above 0, it announces the current tab,
     * the total and R.string.txt_items for accessibility. Any exception returns 0.
     */
    public int getItemCount() {
        try {
            int count = 0;
            int itemCount = this.getGroupCount();
            for (int i = 0; i < itemCount; i++) {
                count += this.getChildrenCount(i);
            }
            if (count > 0) {
                Utils.sendAccessibilityMessage(mParent.getCurrentTabSelected() + GlobalSettings.getSingleton()
                        .getAppContext().getString(R.string.txt_contains) + String.valueOf(count) + GlobalSettings.getSingleton()
                        .getAppContext().getString(R.string.txt_items));
            }
            return count;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            Utils.TagObject tagObj;
            // Checkbox, add button, image and text views carry the tag object directly. The row
            // view carries only the offer id, so its tag object is read from the title view.
            if (v.getTag() instanceof Utils.TagObject) {
                tagObj = (Utils.TagObject) v.getTag();
            } else {
                tagObj = (Utils.TagObject) v.findViewById(R.id.mylist_itemText)
                        .getTag();
            }
            final int rowId = tagObj.dbId;
            // In multi mode a checkbox tap skips this branch and reaches the last one, which
            // toggles selection instead of writing to the database.
            if (v.getId() == R.id.mylist_checkBox && !mParent.isInMultiMode()) {
                if (v != null && rowId > 0) {
                    try {
                        ContentValues cv = new ContentValues();
                        cv.put("ITEM_STATUS", 0);
                        // IS_CHECKED is written as the opposite of the checkbox's current selected
                        // state, and that same state picks Uncheck or Check below. ITEM_STATUS is
                        // reset to 0 on every toggle.
                        cv.put("IS_CHECKED", v.isSelected() ? 0 : 1);
                        cv.put("UPDATE_DATE", db.getMaxLastUpdateDateFromMyList());
                        db.updateMyListItem(cv, rowId);
                        ListAction listAction = v.isSelected() ? ListAction.Uncheck : ListAction.Check;
                        setOmniture(listAction, tagObj);
                        int[] startPoints = new int[2];
                        int[] endPoints;
                        // For a check, the animation aims at the checked header's top when it is
                        // on screen, and otherwise at the position from
                        // mParent.getCheckedPosition. If that target lies below a known add
                        // button, say 1500 against 1200, the add button position is used instead.
                        // An add button y of 0 or less is ignored.
                        if (listAction == ListAction.Check) {
                            v.setContentDescription(checkBoxCheck);
                            View tv = mListView
                                    .findViewWithTag("Checked - In Store Basket");
                            if (tv != null && tv.isShown()) {
                                // endPoints can be the shared points field, so its values must
                                // not be relied on after this click.
                                points[0] = 0;
                                points[1] = tv.getTop();
                                endPoints = points;
                            } else {
                                endPoints = mParent.getCheckedPosition(points);
                            }
                            if (addButtonPos == null) {
                                addButtonPos = mParent.getAddPosition();
                            }
                            if (endPoints[1] > addButtonPos[1]
                                    && addButtonPos[1] > 0) {
                                endPoints = addButtonPos;
                            }

                            AnalyticsModuleHelper.fireTag("check_mylist");

                        } else {
                            v.setContentDescription(checkBoxUnCheck);
                            // An uncheck animates toward mParent.getListPosition.
                            endPoints = mParent.getListPosition();
                            AnalyticsModuleHelper.fireTag("uncheck_mylist");
                        }
                        // playAnimation only posts a task, so the positions and texts are read
                        // after this handler returns and the loaders have been restarted.
                        mParent.restartDataLoaders(false);
                        playAnimation(startPoints, endPoints, v, tagObj, listAction == ListAction.Check);
                    } catch (Exception e) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "on Click errors out" + e.getMessage());
                        }
                    }
                }
            } else if (v.getId() == R.id.add_to_list) {
                // An offer already in the shopping list is ignored, so repeated taps do nothing.
                if (CouponStateInfo.isOfferInMyShoppingList(tagObj.offerId)) {
                    return;
                }

                // This local array shadows the points field, so the shared buffer is left
                // untouched.
                final int points[] = new int[2];
                View view = tagObj.v.findViewById(R.id.mylist_imageView);
                view.getLocationOnScreen(points);
                // The add animation starts from the row image before the insert, whether or not
                // the insert then succeeds.
                mParent.playMyOfferAddAnimation(tagObj.imageUrl, points);

                if (copyOfferToShoppingList(tagObj)) {
                    tagObj.v.findViewById(R.id.transparent_view).setVisibility(View.VISIBLE);
                    TextView addButton = (TextView) v;
                    // The button text is compared before it switches to the added state, so only a
                    // tap that turned Add into Added fires the add analytics tag.
                    boolean wasAddState = addButton.getText().equals(GlobalSettings.getSingleton().getAppContext().getString(R.string.addtolist));
                    setAddtoListToAddedState(addButton);

                    String offerTypeStr = OfferUtil.getOfferTypeForOmniture(OfferUtil.getOfferType(tagObj.getOfferTypeInt()));
                    OmnitureTag.getInstance().trackAddToListButtonClip(
                            "multilist_addedOffers", offerTypeStr,
                            tagObj.getUpcId(), tagObj.offerId,
                            tagObj.getTitle(), "1");

                    if (wasAddState) {
                        AnalyticsModuleHelper.fireTag("multilist_addToShoppingList");
                    }
                }
            } else {
                // Any other tap toggles selection in multi mode. Otherwise, for a positive row id
                // in modes 0, 4, 5, 6 or 7, it opens the detail screen with the tag.
                if (mParent.isInMultiMode()) {
                    toggleChecked(rowId);
                    mParent.updateActionModeTitle();
                } else {
                    if (rowId > 0 && (mode == 0 || mode == 4
                            || mode == 5 || mode == 6 || mode == 7)) {
                        tagObj.dbId = rowId;
                        mParent.onDetailButtonClick(tagObj.getOfferType(), tagObj);
                    }

                }
            }
        } catch (Exception e) {
            // Failures, including a view with no tag object, are swallowed and printed only in
            // developer builds.
            if (LogAdapter.DEVELOPING) {
                e.printStackTrace();
            }
        }
    }

    public int getViewMode() {
        return mode;
    }

    public void setViewMode(int mode) {
        this.mode = mode;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        try {
            // The base class is notified first; a null group then skips the stored state.
            super.onGroupExpanded(groupPosition);
            Cursor cursor = getGroup(groupPosition);
            if (cursor == null) {
                return;
            }
            cursor.moveToPosition(groupPosition);
            String key;
            // The state is stored under the group's key: AISLE_NAME in mode 7, CATEGORY otherwise.
            // The checked group gets the mode appended, so in mode 5 it becomes "Checked - In
            // Store Basket5" and each mode keeps its own state.
            if (mode == 7) {
                key = cursor.getString(cursor.getColumnIndex("AISLE_NAME"));
            } else {
                key = cursor.getString(cursor.getColumnIndex("CATEGORY"));
            }
            if (key.equalsIgnoreCase("Checked - In Store Basket")) {
                key = key + mode;
            }
            if (null == categoryDB) {
                categoryDB = new CategoryDbManager();
            }
            // The first argument is chosen by listIndex: 0, 1 and anything else each use their own
            // constant. The second argument is 1, marking expanded; onGroupCollapsed writes 0 for
            // the same key.
            if (listIndex == 0) {
                categoryDB.updateCategoryState(37100000, 1, key, false); //update expand state
            } else if (listIndex == 1) {
                categoryDB.updateCategoryState(37110000, 1, key, false);
            } else {
                categoryDB.updateCategoryState(30000000, 1, key, false);
            }
            Utils.sendAccessibilityMessage(key + GlobalSettings.getSingleton()
                    .getAppContext().getString(R.string.Expanded));
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "onExpand : ExpAdapter" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        try {
            super.onGroupCollapsed(groupPosition);
            Cursor cursor = getGroup(groupPosition);
            if (cursor == null) {
                return;
            }
            cursor.moveToPosition(groupPosition);
            String key;
            if (mode == 7) {
                key = cursor.getString(cursor.getColumnIndex("AISLE_NAME"));
            } else {
                key = cursor.getString(cursor.getColumnIndex("CATEGORY"));
            }
            if (key.equalsIgnoreCase("Checked - In Store Basket")) {
                key = key + mode;
            }

            // The category manager is created on first use by either expand or collapse, and then
            // kept.
            if (null == categoryDB) {
                categoryDB = new CategoryDbManager();
            }

            if (listIndex == 0) {
                categoryDB.updateCategoryState(37100000, 0, key, false);
            } else if (listIndex == 1) {
                categoryDB.updateCategoryState(37110000, 0, key, false);
            } else {
                categoryDB.updateCategoryState(30000000, 0, key, false);
            }
            Utils.sendAccessibilityMessage(key
                    + GlobalSettings.getSingleton().getAppContext()
                    .getString(R.string.Collapsed));
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "onCollapse : ExpAdapter" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    @Override
    public List<Integer> getSelectedOfferIds() {
        // Returns the live list, so changes a caller makes show up in the adapter.
        return mSelectedOfferIds;
    }


    @Override
    public void enterMultiMode() {
        mParent.setMultiMode(true);
        // The refresh makes every row re-bind with the multi-mode background.
        this.notifyDataSetChanged();

    }


    @Override
    public void exitMultiMode() {
        // Selection is cleared before leaving multi mode, so the refresh draws every row
        // unselected.
        mSelectedOfferIds.clear();
        mParent.setMultiMode(false);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelected(int rowId) {
        return mSelectedOfferIds.contains(rowId);
    }

    @Override
    public void toggleChecked(int rowId) {
        // Boxing to Integer makes remove pick List.remove(Object), which removes the value;
        // passing an int would remove by index.
        Integer offerInteger = Integer.valueOf(rowId);
        if (mSelectedOfferIds.contains(offerInteger)) {
            mSelectedOfferIds.remove(offerInteger);
        } else {
            mSelectedOfferIds.add(offerInteger);
        }
        // Each toggle refreshes the list so the selected backgrounds update.
        notifyDataSetChanged();
    }

    @Override
    public void clearSelectedOfferIds() {
        // Clears without notifying, so rows on screen keep their look until the next refresh.
        mSelectedOfferIds.clear();
    }


    public ListView getListView() {
        return mListView;
    }

    public void setListView(ListView mListView) {
        this.mListView = mListView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    public boolean getMostRecentCall() {
        return mMostRecentCall;
    }

    public void setMostRecentCall(boolean isRecentCall) {
        this.mMostRecentCall = isRecentCall;
    }

    private void playAnimation(final int[] points1, final int[] points2,
                               final View view, final Utils.TagObject tagObject, final boolean isCheckCoupon) {
        // Posted to the list view, so the positions and texts are read on a later pass of the UI
        // thread.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] startPoints = points1;
                    // The end point is cloned, so the changes below cannot touch the shared points
                    // buffer or the cached add button position.
                    int[] destPoints = points2.clone();
                    // startPoints still holds the zeros from onClick here, so only a negative end
                    // y is replaced by 2000.
                    if (destPoints[1] < startPoints[1]) {
                        destPoints[1] = 2000;
                    }
                    View parentView = (View) view.getParent();
                    // After this, the start holds the screen position of the tapped view's parent.
                    // For a check, an end above it is raised to it: a start y of 800 and an end y
                    // of 300 both become 800.
                    parentView.getLocationOnScreen(startPoints);

                    if (isCheckCoupon && destPoints[1] < startPoints[1]) {
                        destPoints[1] = startPoints[1];
                    }
                    // The texts shown in the row are copied for mParent's animation.
                    String itemPrice = ((TextView) parentView
                            .findViewById(R.id.mylist_itemPrice)).getText()
                            .toString();
                    String itemDesc = ((TextView) parentView
                            .findViewById(R.id.mylist_itemText)).getText()
                            .toString();
                    String discription = ((TextView) parentView
                            .findViewById(R.id.mylist_description)).getText()
                            .toString();

                    mParent.playAnimation(startPoints[1], destPoints[1],
                            true, itemPrice, itemDesc, discription, tagObject);
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING) LogAdapter.warn(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Sets omniture for corresponding views
     * Check/Uncheck coupons will fall into consumed category
     */
    private void setOmniture(final ListAction action, final Utils.TagObject tagObject) {
        // Each tracking call runs on its own new thread, off the click handling path.
        new Thread(new Runnable() {

            @Override
            public void run() {

                OmnitureTag.getInstance()
                        .trackListAction(action, OfferUtil.getViewByOffer(tagObject.getOfferType()), tagObject.offerId);

            }
        }).start();
    }

    /**
     * Called on every category re-sync, so the next check reads a fresh add button position.
     */
    public void resetAddButtonPotion() {
        addButtonPos = null;
    }

    public void setMultiList(boolean multiList) {
        isMultiList = multiList;
    }

    public void setListIndex(int index) {
        listIndex = index;
    }

    /**
     * Add offer to the my shopping list by inserting a row through
     * insertOfferItemToMultiListMappingDb().
     *
     * @param tagObject
     * @return true if the row was inserted
     * @throws Exception
     */
    private boolean copyOfferToShoppingList(Utils.TagObject tagObject) throws Exception {

        // The row links the offer id and raw type to "Shopping List" for the current external
        // store, marked as not deleted.
        ContentValues values = new ContentValues();
        values.put("OFFER_ID", tagObject.offerId);
        values.put("COUPON_TYPE", tagObject.getOfferTypeInt());
        values.put("LIST_NAME", "Shopping List");
        values.put("STORE_ID", storeInfoPref.getExternalStoreID());
        values.put("IS_DELETED", 0);

        ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
        // Only a positive insert result updates the in-memory CouponStateInfo list and the badge,
        // so later binds show Added and later taps return early.
        if (shoppingListDbManager.insertOfferItemToMultiListMappingDb(values) > 0) {
            CouponStateInfo.updateMyShoppingListOfferIds(tagObject.offerId);
            mParent.incrementListBadgeCount();
            return true;
        }
        return false;
    }

    /**
     * Update the UI of Add to List Button i.e show add to list or added
     *
     * @param addToListTextView
     * @param transparentView
     * @param offerId
     */
    private void updateAddToListButtonUIState(TextView addToListTextView, View transparentView, String offerId) {
        // Both states are set on every bind because row views are reused.
        boolean isOfferInList = CouponStateInfo.isOfferInMyShoppingList(offerId);
        if (isOfferInList) {
            setAddtoListToAddedState(addToListTextView);
            transparentView.setVisibility(View.VISIBLE);
        } else {
            setAddtoListToAddState(addToListTextView);
            transparentView.setVisibility(View.GONE);
        }
    }

    /**
     * convert clickableText to added state
     *
     * @param clickableText
     */
    private void setAddtoListToAddedState(TextView clickableText) {
        // The added state drops the red background and uses near-black text with the added string.
        // The changed text also makes the wasAddState check in onClick false on later taps.
        clickableText.setBackgroundColor(Color.TRANSPARENT);
        String addToListText = GlobalSettings.getSingleton().getAppContext().getString(R.string.added);
        clickableText.setText(addToListText);
        clickableText.setTextColor(Color.rgb(20, 20, 20));
        clickableText.setElevation(0);
    }

    private void setAddtoListToAddState(TextView clickableText) {
        clickableText.setBackgroundResource(R.drawable.addtocard_redbg);
        clickableText.setTextColor(Color.WHITE);
        String addToListText = GlobalSettings.getSingleton().getAppContext().getString(R.string.addtolist);
        clickableText.setText(addToListText);
        clickableText.setElevation(0);
    }

}
