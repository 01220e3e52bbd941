/*
 * Feeds an expandable list of grocery-reward offers from the local database. Group rows come from
 * the cursor handed to the constructor. Each group's child cursor is queried through DBQueries
 * with the group's column-1 value, the search tokens and the saved store id, and the static
 * sortType picks the query. Child rows show the offer and a reward-cost button that opens a
 * confirmation dialog, whose OK path runs handleClick so the owning fragment adds the offer to the
 * card and then to the list. Expanding or collapsing a group saves its open state per view type,
 * announces it for accessibility and notifies the registered listener.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorTreeAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.GroceryRewardsFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.DialogButton;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureContextData;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.TimeUtil;
import com.dornerel.client.android.util.Utils;

import java.util.TreeMap;

/**
 * Cursor-backed tree adapter whose group rows are section headers and whose child rows are reward
 * offers; it also implements a generic click handler that opens the same rewards dialog with fixed
 * text.
 */
public class GRExpandableListAdapter extends CursorTreeAdapter implements View.OnClickListener {

    private static final String TAG = RecentPurchaseExpandableListAdaptor.class
            .getSimpleName();

    private Context context;
    public boolean isShowOneTapPopUp = false;
    private boolean searchMode = false;
    /**
     * Static and assigned from viewType in every constructor, so the adapter built last decides
     * the grouping mode for all instances, including the static header logic in bindGroupView.
     */
    public static int sortType;
    /**
     * Values compared against sortType; only CATEGORY and OFFER_TYPE get a child query and header
     * text, while MOSTRECENT_DATE falls through to a null child cursor.
     */
    public static final int CATEGORY = 0;
    public static final int OFFER_TYPE = 1;
    public static final int MOSTRECENT_DATE = 2;
    public static final int PURCHASED = 1;
    private int filterType = 0;
    private String categoryColName = "CATEGORIES";
    private TreeMap<String, Integer> eventsMap = new TreeMap<String, Integer>();

    private int viewType;

    /**
     * Search tokens passed unchanged into both child queries so that children are filtered the
     * same way in either grouping mode.
     */
    private String[] tokens;
    DBQueries db;

    /**
     * groupposition and position are overwritten by getChildView each time a child row is
     * requested, so they hold the last row built, not a selected row.
     */
    private int groupposition;
    private int position;

    private String category;

    /**
     * Static display values refreshed by every constructor from the current context's resources.
     */
    static float densityMultiplier;
    static float buttontextFont = -1;
    private static int rlpadding = -1;
    private ListView listView;
    private RewardsInfoPreferences rewardsInfoPref;
    /**
     * Read once in the constructor from StoreInfoPreferences and then sent with every child query,
     * so a store change needs a new adapter.
     */
    private String storeId;

    // interface to receive click on group  for expanding or collapsing
    public interface GroupExpandListener {
        void onGroupExpanded(int groupPosition, int sortType);
    }

    public interface GroupCollapseListener {
        void onGroupCollapsed(int groupPosition, int sortType);
    }

    public interface OfferImageListener {
        void offerImageLoaded(CursorExpandableOfferAdapter adapter, Offer offer, Integer imageWidth);
    }

    private GroupCollapseListener groupCollapseListener;
    private GroupExpandListener groupExpandListener;

    private  OfferImageListener offerImageListener;

    private View couponPod;

    private OfferBaseFragment parent;

    public ListView getListView()
    {
        return listView;
    }

    public void setListView(ListView listView)
    {
        this.listView = listView;
    }

    public void setGroupExpandListener(GroupExpandListener groupExpandListener)
    {
        this.groupExpandListener=groupExpandListener;
    }

    public void setGroupCollapseListener(GroupCollapseListener groupCollapseListener)
    {
        this.groupCollapseListener=groupCollapseListener;
    }

    /**
     * Wires the group cursor, search settings and owning fragment, then caches display metrics,
     * the store id and the rewards preferences used by bindChildView and its click handlers.
     */
    public GRExpandableListAdapter(Cursor cursor, Context context,
                                   boolean autoRequery, int filterType, boolean searchMode,
                                   String[] searchTokens, OfferBaseFragment parent,
                                   int viewType, String category) {
        super(cursor, context, false);
        // A null context is swapped for the application context before anything reads resources or
        // preferences from it.
        if (context == null)
            context = GlobalSettings.getSingleton().getAppContext();
        this.context = context;
        this.searchMode = searchMode;
        this.filterType = filterType;
        this.parent = parent;
        this.viewType = viewType;
        // Writing the static sortType here makes viewType the grouping mode that getChildrenCursor
        // and bindGroupView read.
        this.sortType = viewType;
        this.tokens = searchTokens;
        db = new DBQueries();

        densityMultiplier = context.getResources().getDisplayMetrics().density;
        rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
        // Must run after this.context is assigned, because setStoreId builds StoreInfoPreferences
        // from that field.
        setStoreId();
        rewardsInfoPref = new RewardsInfoPreferences(context);
    }

    @Override
    protected void bindChildView(View view, Context context, Cursor cursor,
                                 boolean isLastChild) {
        // A missing cursor or context leaves the recycled view exactly as it was.
        if (cursor == null || context == null)
            return;

        TextView textTitle = (TextView) view.findViewById(R.id.offer_title);
        textTitle.setMaxLines(2);
        TextView textDesc = (TextView) view.findViewById(R.id.offer_description);
        TextView textOfferPrice = (TextView) view.findViewById(R.id.offer_price);
        TextView textValidDate = (TextView) view.findViewById(R.id.offer_valid_date);
        Button b = (Button) view.findViewById(R.id.add_offer_button);
        TextView rewardsRequired = (TextView) view.findViewById(R.id.rewards_required_btn);

        // Only the last child of a group shows the divider, which visually closes the group.
        if (!isLastChild)
            view.findViewById(R.id.pod_divider_view).setVisibility(View.GONE);
        else
            view.findViewById(R.id.pod_divider_view).setVisibility(View.VISIBLE);

        final ImageView imageViewInfo = (ImageView) view.findViewById(R.id.imageDetailsInfo);

        final ImageView imageLoader = (ImageView) view.findViewById(R.id.offer_image);
        final ProgressBar imageProgressBar = (ProgressBar) view.findViewById(R.id.offer_image_bar);
        imageViewInfo.setVisibility(View.VISIBLE);

        String title = "";
        String desc = "";
        String offerPrice = "";
        String image_location = "";

        Utils.TagObject parcelableIn = null;

        if (cursor != null) {
            title = cursor.getString(cursor.getColumnIndex("TITLE"));
            desc = cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"));
            offerPrice = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_PRICE"));
            Long displayEndDate = cursor.getLong(cursor.getColumnIndexOrThrow("DISPLAY_END_DATE"));
            int rewardsRequiredValue = cursor.getInt(cursor.getColumnIndexOrThrow("REWARDS_REQUIRED"));
            String offerId = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_ID"));
            final ViewInfo info = new ViewInfo();

            // IMAGE_LINK is looked up with getColumnIndex, unlike the other columns, and a null or
            // empty value is normalised to "" before it goes to the image loader.
            image_location = cursor.getString(cursor.getColumnIndex("IMAGE_LINK"));

            if (TextUtils.isEmpty(image_location))
                image_location = "";

            //set offer content description
            imageLoader.setContentDescription(context.getString(R.string.txt_image_of) + title);

            // Image loading and its progress spinner are handed to the owning fragment's Picasso
            // helper.
            parent.picassoImageLoader(imageProgressBar, image_location, imageLoader, Offer.OfferType.GroceryRewards);

            if (!TextUtils.isEmpty(title)) {
                textTitle.setText(title);
                textTitle.setVisibility(View.VISIBLE);
            } else
                textTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(desc))
                textDesc.setText(desc);
            if (!TextUtils.isEmpty(offerPrice))
                textOfferPrice.setText(offerPrice);
            // DISPLAY_END_DATE, read as a long, is turned into the clip-by text that fills the
            // gr_item_clip_by_label format.
            String clipByDate = TimeUtil.getGrClipByDate(displayEndDate);

            textValidDate.setText(String.format(context.getString(R.string.gr_item_clip_by_label), clipByDate));
            b.setVisibility(View.VISIBLE);

            //set reward and reward points
            b.setText(context.getResources().getQuantityString(R.plurals.number_of_rewards_plural_nai, rewardsRequiredValue, rewardsRequiredValue));
            final ImageView transparentView = (ImageView) view.findViewById(R.id.transparent_view);
            View detailsHotspot = view.findViewById(R.id.details_hotspot);
            //Show rewards Required text if user has less than required rewards.
            if (rewardsInfoPref.getMyRewardPoints().getEarnedReward() < rewardsRequiredValue) {
                if (transparentView != null) {
                    transparentView.setVisibility(View.GONE);
                }
                // Bold the rewards-required text from the ninth character on.
                String rewardsReq = context.getResources().getQuantityString(R.plurals.number_of_rewards_required_plural_nai, rewardsRequiredValue, rewardsRequiredValue);
                SpannableStringBuilder str = new SpannableStringBuilder(rewardsReq);
                // The span starts at index 9, so the plural string must be at least nine
                // characters long or setSpan throws.
                str.setSpan(new StyleSpan(Typeface.BOLD), 9, rewardsReq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                rewardsRequired.setText(str);
                rewardsRequired.setVisibility(View.VISIBLE);
                b.setVisibility(View.GONE);
                b.setEnabled(false);
            } else {
                rewardsRequired.setVisibility(View.GONE);
                b.setVisibility(View.VISIBLE);
                if (transparentView != null) {
                    transparentView.setVisibility(View.GONE);
                }
                b.setEnabled(true);
            }

            // A fresh tag is built on every bind with status NotAdded. handleClick therefore
            // always starts from the add-to-card path for an offer tapped in this list.
            parcelableIn = new Utils.TagObject(null,
                    offerId,
                    Offer.OfferType.GroceryRewards,
                    Offer.OfferStatus.NotAdded, OfferUtil.getOfferTypeInt(Offer.OfferType.GroceryRewards));

            // The row view travels inside the tag, so code that receives the tag can reach the
            // row.
            parcelableIn.v = view;

            b.setTag(parcelableIn);



            // Final copies let the anonymous click listeners below use this row's values after
            // bindChildView returns.
            final Utils.TagObject parcelable=parcelableIn;
            final int rewardsRequiredValueTemp = rewardsRequiredValue;
            final String offerName = title;

            InstrumentationCallbacks.setOnClickListenerCalled(b, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener reads the tag from the clicked view rather than a captured
                    // variable, and stores its offer id in the fragment's static currentItem
                    // before the dialog opens.
                    Utils.TagObject offerIdentifier = (Utils.TagObject) v.getTag();
                    GroceryRewardsFragment.currentItem = offerIdentifier.getOfferId();

                    int earnedRewards = rewardsInfoPref.getMyRewardPoints().getEarnedReward();
                    // A negative balance is shown as zero. For example, -3 earned rewards gives a
                    // balance line that shows 0.
                    if (earnedRewards < 0) {
                        earnedRewards = 0;
                    }

                    String rewardBalanceMessage = String.format(context.getString(R.string.reward_balance_alert), earnedRewards);
                    // The dialog message is three lines: the balance line, the rewards-cost line
                    // for rewardsRequiredValueTemp, and the offer title.
                    String rewards = rewardBalanceMessage + "\n" + context.getResources().getQuantityString(R.plurals.clip_offer_alert_number_of_rewards_plural, rewardsRequiredValueTemp, rewardsRequiredValueTemp) + "\n" + offerName;
                    offerIdentifier.setTitle(offerName);
                    String alertDescription = context.getResources().getString(R.string.clip_offer_alert_desc);

                    OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click",
                            "j4u:GR:button:Use " +
                                    context.getResources().getQuantityString(R.plurals.number_of_rewards_plural, rewardsRequiredValueTemp, rewardsRequiredValueTemp)
                    );
                    // The required reward count is passed as rewardsRedeemed, which the OK button
                    // later reports to analytics.
                    showRewardsMessage(context, offerIdentifier, rewards, alertDescription, rewardsRequiredValueTemp);
                }

            });
            if (detailsHotspot != null) {
                // The hotspot is hidden from accessibility services but keeps the same tag, so a
                // tap opens this offer's details through the fragment.
                detailsHotspot.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                detailsHotspot.setTag(parcelableIn);
                InstrumentationCallbacks.setOnClickListenerCalled(detailsHotspot, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parent.onDetailButtonClick(parcelable.getOfferType(), parcelable);
                        OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click",
                                "j4u:GR:info_icon:OfferDetails");
                    }
                });
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.CursorTreeAdapter#bindGroupView(android.view.View,
     * android.content.Context, android.database.Cursor, boolean)
     */
    @SuppressLint("NewApi")
    @Override
    protected void bindGroupView(View view, Context context, Cursor c,
                                 boolean isExpanded) {
        try {
            int numOfChilds = getChildrenCount(c.getPosition());
            ImageView indicatorImg = (ImageView) view.findViewById(R.id.indicator);
            TextView textView = (TextView) view.findViewById(R.id.header_name);

            textView.setTypeface(null, Typeface.BOLD);

            TextView elementCount = (TextView) view.findViewById(R.id.element_count);
            elementCount.setTypeface(null, Typeface.BOLD);
            Drawable img_uparrow = context.getResources().getDrawable(R.drawable.uparrow);
            Drawable img_downarrow = context.getResources().getDrawable(R.drawable.downarrow);
            // The arrow follows isExpanded: up when the group is open and down when it is closed.
            // The content description carries the matching Expanded or Collapsed text.
            indicatorImg.setBackground(isExpanded ? img_uparrow : img_downarrow);
            indicatorImg.setContentDescription(isExpanded? context.getString(R.string.Expanded) : context.getString(R.string.Collapsed));
            LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
            LinearLayout linearSubHeader = (LinearLayout) headerLayout.findViewById(R.id.linearSubHeader);
            // Clearing the sub-header's listener and hiding it means a recycled header never keeps
            // an older binding's click behaviour.
            InstrumentationCallbacks.setOnClickListenerCalled(linearSubHeader, null);

            linearSubHeader.setVisibility(View.GONE);
            String name = null;
            // Column 1 is cut at the first backtick only when the backtick is not the first
            // character. For example, "5`x" becomes "5", while "`x" stays whole.
            if (c.getString(1).indexOf("`") > 0) {
                name = c.getString(1).substring(0, c.getString(1).indexOf("`"));
            } else { // no backtick in the name
                name = c.getString(1);
            }

            headerLayout.setBackground(context.getResources().getDrawable(R.drawable.category_header));

            // Doubled single quotes, as stored for SQL, are collapsed for display, so "Kid''s"
            // shows as "Kid's".
            name = name.trim().replaceAll("''", "'");

            // In CATEGORY mode the group value is a reward count, giving "1 Reward" or, for
            // example, "3 Rewards". In OFFER_TYPE mode the name is shown as is, and other modes
            // set no header text.
            if (GRExpandableListAdapter.sortType == CATEGORY) {
                if (name.equals("1")) {
                    textView.setText(name + " " + "Reward");
                } else
                    textView.setText(name + " " + "Rewards");

                linearSubHeader.setVisibility(View.GONE);
            } else if (GRExpandableListAdapter.sortType == OFFER_TYPE) {
                linearSubHeader.setVisibility(View.GONE);
                textView.setText(name);
            }

        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.CursorTreeAdapter#getChildrenCursor(android.database
     * .Cursor)
     */
    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        // The raw column-1 value, backtick suffix included, is the query argument, together with
        // the search tokens and store id. For an unsupported sortType the null return gives the
        // group no children.
        if (sortType == CATEGORY) {
            return db.getDataForGRCategory
                    (new String[]{groupCursor.getString(1)},
                            null, tokens, storeId);
        } else if (sortType == OFFER_TYPE) {
            return db.getDataForOfferType
                    (new String[]{groupCursor.getString(1)},
                            null, tokens, storeId);
        }

        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.CursorTreeAdapter#newChildView(android.content.Context
     * , android.database.Cursor, boolean, android.view.ViewGroup)
     */
    @Override
    protected View newChildView(Context context, Cursor groupCursor,
                                boolean isLastChild, ViewGroup parent) {
        // Every child uses the same offer layout, so all of the row ids read in bindChildView must
        // exist in my_gr_item.
        return LayoutInflater.from(context).inflate(R.layout.my_gr_item, parent,
                false);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.CursorTreeAdapter#newGroupView(android.content.Context
     * , android.database.Cursor, boolean, android.view.ViewGroup)
     */
    @Override
    protected View newGroupView(Context context, Cursor cursor,
                                boolean isExpanded, ViewGroup parent) {
        // Inflate corresponding view
        return LayoutInflater.from(context).inflate(R.layout.my_card_list_header, parent,
                false);
    }

    /**
     * This generic handler disables the tapped view for 500 before it reads the tag and opens the
     * rewards dialog with fixed text and zero rewards redeemed. A tag that is not a TagObject is
     * caught and logged.
     */
    @Override
    public void onClick(View v) {
        Utils.disableView(v, 500);
        if (v != null) {
            try {

                Utils.TagObject tag = (Utils.TagObject) v.getTag();
                showRewardsMessage(context, tag, "rewardsRequired rewards will be deducted for:2131363049",
                        "Once reward are added to your account, they cannot be changed or transferred to a different item", 0);

            } catch (Exception e) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "OnClick : ExpAdapter" + e + ":" + e.getMessage());
                    LogAdapter.error(TAG, LogAdapter.stack2string(e));
                }
            }
        }
    }


    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /*
     * Not the same as cursor size , since cursor returns the groupcount as
     * well, and this is an expandable list
     */

    public int getItemCount() {
        // Adds up the child counts over the group indices, which makes each child count open that
        // group's child cursor. Any exception makes the result 0.
        try {
            int itemCount = 0;
            int groupCount = getGroupCount();
            for (int i = 0; i <= groupCount; i++) {
                int children = getChildrenCount(i);
                itemCount += children;
            }
            return itemCount;
        } catch (Exception e) {
            return 0;
        }

    }

    public String getCategoryColName() {
        return categoryColName;
    }

    /**
     * A null observer is ignored instead of reaching the base class, whose observable rejects
     * null.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        String categoryName = null;
        try {
            // Search mode skips saving state and the announcement, but the listener below is still
            // notified.
            if (!searchMode) {
                Cursor cursor = getGroup(groupPosition);
                // A null group cursor returns at once, so in that case the expand listener is
                // never called.
                if (cursor == null) return;
                // The cursor is moved to the group's row before column 1 is read for the stored
                // category name.
                cursor.moveToPosition(groupPosition);
                categoryName = getCategoryNameOnDb(cursor);
                String categoryNameForDisplay = getCategoryNameForDisplay(categoryName);

                Utils.sendAccessibilityMessage(categoryNameForDisplay + GlobalSettings.getSingleton().getAppContext().getString(R.string.Expanded));

                // State 1 marks the category as open for this adapter's viewType in
                // CategoryDbManager, keyed by the name cut at the backtick.
                updateCategoryState(1, categoryName);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "onExpand : ExpAdapter" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
        // This call is outside the try and has no null check, so setGroupExpandListener must have
        // been called before any group expands.
        groupExpandListener.onGroupExpanded(groupPosition,sortType);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        String categoryName = null;
        try {
            if (!searchMode) {
                Cursor cursor = getGroup(groupPosition);
                if (cursor == null) return;
                cursor.moveToPosition(groupPosition);
                categoryName = getCategoryNameOnDb(cursor);
                String categoryNameForDisplay = getCategoryNameForDisplay(categoryName);

                Utils.sendAccessibilityMessage(categoryNameForDisplay + GlobalSettings.getSingleton().getAppContext().getString(R.string.Collapsed));
                updateCategoryState(0, categoryName);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "onCollapse : ExpAdapter" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
        groupCollapseListener.onGroupCollapsed(groupPosition,sortType);
    }

    /**
     * Builds a new CategoryDbManager on each call and always passes false as the last argument.
     */
    private void updateCategoryState(int state, String categoryName) {
        CategoryDbManager catPref = new CategoryDbManager();
        catPref.updateCategoryState(viewType, state, categoryName, false);
    }

    /**
     * Same backtick rule as bindGroupView: it keeps the text before the first backtick only when
     * that backtick is past index 0.
     */
    private String getCategoryNameOnDb(Cursor cursor) {
        String categoryName;
        if (cursor.getString(1).indexOf("`") > 0)
            categoryName = cursor.getString(1).substring(0, cursor.getString(1).indexOf("`"));
        else
            categoryName = cursor.getString(1);
        return categoryName;
    }

    /**
     * Produces the same header wording as bindGroupView for the accessibility message, adding
     * "Reward" or "Rewards" only in CATEGORY mode.
     */
    private String getCategoryNameForDisplay(String categoryName) {
        categoryName = categoryName.trim().replaceAll("''", "'");
        if (sortType == CATEGORY) {
            if (categoryName.equals("1")) {
                categoryName += " Reward";
            } else
                categoryName += " Rewards";

        }
        return categoryName;
    }

    /**
     * The positions are recorded before the base class picks the child cursor and binds the row.
     */
    @Override
    public View getChildView(int groupposition, int position,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        this.groupposition = groupposition;
        this.position = position;
        return super.getChildView(groupposition, position, isLastChild,
                convertView, parent);
    }

    private void setStoreId() {
        StoreInfoPreferences storeInfoPref = new StoreInfoPreferences(context);
        storeId = storeInfoPref.getExternalStoreID();
    }


    /**
     * Logs that the popup was shown, then opens a two-button dialog. Only OK goes on to
     * handleClick, and the dialog is returned to the caller.
     */
    public AlertDialog showRewardsMessage(final Context context, final Utils.TagObject tagObj, String message,
                                          String alertDescription, final int rewardsRedeemed) {
        OmnitureTag.getInstance().trackRewardsActionForOfferDetailsPopupOnScreenNotification();
        AlertDialog alertDialog = Utils.showMessageDialog(message, alertDescription,
                new DialogButton(context.getString(R.string.ok_text),
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface paramDialogInterface,
                                                int paramInt) {
                                OmnitureContextData omnitureContextData = new OmnitureContextData();
                                omnitureContextData.setDefaultValues(null, null, OmnitureTagKt.Companion.getACTION_PAGE_NAME_REWARDS(),
                                        null, null, null, OmnitureTagKt.Companion.getACTION_REWARDS_REDEEMED());
                                // The reward id sent to analytics joins the offer id and the title
                                // set by the child click handler, separated by "|".
                                omnitureContextData.setRewardsId(tagObj.offerId + "|" + tagObj.title);
                                omnitureContextData.setRewardsRedeemed(rewardsRedeemed + "");
                                OmnitureTagKt.getInstance().trackActionOrStateCall(true, omnitureContextData);
                                // handleClick runs after the analytics call, using the same tag
                                // object whose status it will change.
                                handleClick(tagObj);
                            }
                        }),
                new DialogButton(context.getString(R.string.cancel_placeholder),
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface paramDialogInterface,
                                                int paramInt) {
                                // Cancel only records a tracking event and leaves the offer's
                                // status untouched.
                                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("click on cancel",
                                        "j4u:GR:notification:cancel_button");
                            }
                        }), null, 3, 3);
        return alertDialog;
    }

    /**
     * Moves the tagged offer through its add states and does nothing for a null tag.
     */
    public void handleClick(Utils.TagObject offer) {
        if (offer == null) {
            return;
        }
        try {
            // An in-progress or already-listed offer is ignored, which makes repeated OK taps
            // harmless while a request is pending.
            if (offer.offerStatus == Offer.OfferStatus.AddedToCardInProgress) {
                return;
            }
            //Do nothing if state is AddedToList.
            if (offer.offerStatus == Offer.OfferStatus.AddedToList) {
                return;
            } else if (offer.offerStatus == Offer.OfferStatus.NotAdded) {
                //Check network before adding offer to card.

                if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
                    parent.showNoNetworkMessage();
                    return;
                }
                // The status is set to in progress before addToMyCard runs, so a second call
                // during the request returns at the first check.
                offer.offerStatus = Offer.OfferStatus.AddedToCardInProgress;
                parent.addToMyCard(offer.getOfferType(), offer);

                // The list add happens here only if addToMyCard has already changed the status to
                // AddedToCard by the time it returns.
                if (offer.offerStatus == Offer.OfferStatus.AddedToCard) {
                    String json = Utils.generateJson("L", offer).toString();
                    parent.addToMyList(offer, json);
                }

            } else
                if (offer.offerStatus == Offer.OfferStatus.AddedToCard) {
                    String json = Utils.generateJson("L", offer).toString();
                    parent.addToMyList(offer, json);

                }
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING)
                LogAdapter.error("TAG", "onClick::" + LogAdapter.stack2string(e));
        }
    }

}
