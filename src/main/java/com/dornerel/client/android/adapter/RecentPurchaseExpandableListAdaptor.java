/*
 * Drives a two-level expandable list of recently purchased items, with one group row per category
 * from the supplied cursor and child rows from a per-group database query. For each group,
 * getChildrenCursor queries DBQueries using the group cursor's column 1, the current search tokens
 * and the store id read from store preferences. getChildView stores the group and child positions
 * in fields just before the base class binds, so bindChildView can copy them into the ViewInfo and
 * TagObject it attaches to each row. Each child's add button sends clicks back to this adapter's
 * onClick, which recomputes the offer status and hands the add to GlobalSettings.addButton.
 * Expanding or collapsing a group saves that category's state through CategoryDbManager unless
 * search mode is on.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.MyListFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is the click listener for every child's add button; the tag on each button
 * tells onClick which item was tapped.
 */
public class RecentPurchaseExpandableListAdaptor extends CursorTreeAdapter implements View.OnClickListener {
	private static final String TAG = "RecentPurchaseExpandableListAdaptor";
	private Context context;
	private String[] tokens;
	private int viewType;
	private boolean searchMode = false;
	/**
	 * Compared with CATEGORY and MOSTRECENT_DATE in bindGroupView; for any other value, such as
	 * PURCHASED, the header title text is not set there.
	 */
	private int filterType = 0;
	public static final int CATEGORY = 0;
	public static final int PURCHASED = 1;
	public static final int MOSTRECENT_DATE = 2;
	/**
	 * Names the group-cursor column that onGroupExpanded and onGroupCollapsed read the category id
	 * from.
	 */
	private String categoryColName = "CATEGORIES";
	/**
	 * Looked up by containsEvent; its size is reported to the unit-test helper at construction,
	 * when it is still empty.
	 */
	private TreeMap<String, Integer> eventsMap = new TreeMap<String, Integer>();

	private OfferImageListener offerImageListener;
	DBQueries db;
	private ListView listView;
	public boolean isShowOneTapPopUp = false;
	private String category;
	/**
	 * groupposition and position are shared by every row and are rewritten by getChildView before
	 * each bind, so they are only meaningful while that row is being bound.
	 */
	private int groupposition;
	private int position;
	private View couponPod;
	private OfferBaseFragment parent;
    /**
     * Passed to every child query; assigned only by setStoreId.
     */
    private String storeId;

	public OfferImageListener getOfferImageListener() {
		return offerImageListener;
	}

	public void setOfferImageListener(OfferImageListener offerImageListener) {
		this.offerImageListener = offerImageListener;
	}

	public ListView getListView() {
		return listView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public String[] getTokens() {
		return tokens;
	}

	public void setTokens(String[] tokens) {
		this.tokens = tokens;
	}

	public RecentPurchaseExpandableListAdaptor(Cursor c, Context context, int filterType, boolean searchMode,
			OfferBaseFragment parent, int viewType) {
		super(c, context);
		this.context = context;
		this.searchMode = searchMode;		
		this.filterType = filterType;
		this.parent = parent;
		this.viewType = viewType;
		// densityMultiplier and rlpadding are static, so each new adapter overwrites the values
		// used by every instance.
		densityMultiplier = context.getResources().getDisplayMetrics().density;
		rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
		db = new DBQueries();
		// In this constructor the store id is loaded only under unit testing; the other
		// constructor always loads it.
		if (GlobalSettings.is_unit_testing_enabled) {
			UnitTestHelperSuite.getInstance().setEventCategoryCount(eventsMap.size());
            setStoreId();
		}

	}

	public RecentPurchaseExpandableListAdaptor(Cursor c, Context context, boolean autoRequery, int filterType, boolean searchMode,
                                               String[] searchToken, OfferBaseFragment parent, int viewType, String searchField) {
		// autoRequery is ignored; the cursor is never requeried automatically
		super(c, context, false);

		this.context = context;
		this.searchMode = searchMode;
		this.filterType = filterType;
		this.parent = parent;
		this.viewType = viewType;
		this.tokens = searchToken;
		densityMultiplier = context.getResources().getDisplayMetrics().density;
		rlpadding = context.getResources().getInteger(R.integer.button_rlpadding);
		db = new DBQueries();
        setStoreId();

	}

	/**
	 * Static; nothing in this class changes it from -1.
	 */
	static float buttontextFont = -1;
	private static int rlpadding = -1;

	/* This method is responsible for returning the child cursor */

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Column 1 of the group row serves as the category key here and as the header title in
		// bindGroupView.
		String[] category_Id = { groupCursor.getString(1) };

		// The null second argument and the tokens field, which may still be null if setTokens was
		// never called, are passed through unchanged.
		return db.getDataForRecentPurchaseCategory(category_Id, null, tokens, storeId);

	}

	/* This method is responsible for binding the value for child item */
	@Override
	protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {

		if (cursor == null  || context == null) {
			return;
		}

		String title = "";
		String description = "";
		TextView offerTitle = (TextView) view.findViewById(R.id.offer_title);
		offerTitle.setMaxLines(1);
		TextView offerCount = (TextView) view.findViewById(R.id.offers_count);

		TextView offerDesc = (TextView) view.findViewById(R.id.offer_description);
		offerCount.setText("");
		Button addButton = (Button) view.findViewById(R.id.add_offer_button);
		ImageView transparentView = (ImageView) view.findViewById(R.id.transparent_view);
		int padTop = 0;
		int padBot = Math.round(UiUtils.dipsToPixels(context, 0));
		int padLeft = 0;
		int padRight = 0;
		view.setPadding(padLeft, padTop, padRight, padBot);
		// Hides the divider under the last child of a group so the group does not end with a
		// separator line.
		if (isLastChild) {
			view.findViewById(R.id.pod_divider_view).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.pod_divider_view).setVisibility(View.VISIBLE);
		}
		// Reassigned on every bind, so it always refers to the pod of the row currently being
		// bound.
		couponPod = view.findViewById(R.id.parentLayer);
		ImageView offerImage = (ImageView) view.findViewById(R.id.offer_image);
		ProgressBar offerImageDownloadProgress = ((ProgressBar) view.findViewById(R.id.offer_image_bar));
        if (cursor != null) {
            int titleColIndex = cursor.getColumnIndex("TITLE");
            title = cursor.getString(titleColIndex);
            int descriptionColIndex = cursor.getColumnIndexOrThrow("DESCRIPTION");
            description = cursor.getString(descriptionColIndex);
            ViewInfo v = new ViewInfo();

            if (couponPod != null) {

                v.title = title;
                v.desc = description;
                v.upcId = cursor.getString(cursor.getColumnIndex("UPC_ID"));
                v.upcoffers = cursor.getString(cursor.getColumnIndex("OFFER_ARRAY"));
                // getColumnIndexOrThrow throws if CATEGORY_ID is absent, unlike the getColumnIndex
                // lookups around it.
                int categoryid=cursor.getInt(cursor.getColumnIndexOrThrow("CATEGORY_ID"));

                v.categoryID = categoryid;
                // If the CATEGORIES column is missing, the category field keeps the value from the
                // previous bind.
                int colIndex = cursor.getColumnIndex("CATEGORIES");
                if (colIndex > -1) {
                    category = cursor.getString(colIndex);
                }
                v.category=category;
                v.categoryPosition = groupposition;
                v.item_position = position;
                couponPod.setTag(v);
                // The listener reads the ViewInfo tag when the tap happens, so a recycled pod
                // reports the item it was last bound to.
                InstrumentationCallbacks.setOnClickListenerCalled(couponPod, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewInfo viewInfo = (ViewInfo) view.getTag();
                        parent.onDetailButtonClick(viewInfo);
                    }
                });
                // Shows the progress bar in place of the image and lets the parent's loader fetch
                // the image URL built from the UPC id.
                offerImage.setVisibility(View.GONE);
                offerImageDownloadProgress.setVisibility(View.VISIBLE);
                parent.picassoImageLoader(offerImageDownloadProgress,
                        Utils.getYCSImageURL(v.upcId),offerImage, Offer.OfferType.UPC);
            }
            if (!TextUtils.isEmpty(title)) {
                offerTitle.setText(title);
                offerTitle.setVisibility(View.VISIBLE);

            } else {
                offerTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(description)) {
                offerDesc.setText(description);
            } else {
                offerDesc.setText("");
            }

            // offerCount was cleared earlier in this bind, so the appends below do not pile up on
            // a recycled view; for example, 1 gives "+ 1 offer" and 3 gives "+ 3 offers".
            int offersCount = cursor.getInt(cursor.getColumnIndex("OFFER_COUNT"));

            v.offersCount = offersCount;

            if (offersCount > 0) {
                offerCount.setContentDescription("");
                offerCount.append("+ " + offersCount);
                offerCount.append(" offer");
                if (offersCount > 1) {
                    offerCount.append("s");
                }
            } else {
                offerCount.setContentDescription("zero offers");
                v.offersCount = 0;
            }

            // Applies the default add-button look first; setAddButtonUPCSettings then adjusts it
            // for the item's actual offer status.
            addButton.setVisibility(View.VISIBLE);
            // A negative rlpadding falls back to 15 dp; for example, 15 at density 2.0 gives 30 px
            // of horizontal padding.
            int paddingInDp = rlpadding >= 0 ? rlpadding : 15;
            final int scale = (int) (densityMultiplier * paddingInDp);
            transparentView.setVisibility(View.GONE);
            addButton.setBackgroundResource(R.drawable.addtocard_redbg);
            addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.addbuttonicon, 0, 0, 0);
            addButton.setText(context.getString(R.string.add));
            addButton.setCompoundDrawablePadding((int)(densityMultiplier * 6));
            addButton.setPadding(scale, 0, scale, 0);

            String upcId = v.upcId;
            String upcOffers = v.upcoffers;
            // Status comes from the UPC itself and, when that is AddedToList, also from each offer
            // in the OFFER_ARRAY JSON.
            Offer.OfferStatus offerState = getOfferStatus(upcId, upcOffers);
            GlobalSettings.addButton.setAddButtonUPCSettings(addButton, transparentView, offerState, rlpadding,
                    densityMultiplier);
            Utils.TagObject tag = new Utils.TagObject(null, null, null, null, null, 1);
            tag.title = v.title;
            tag.desc = v.desc;
            tag.upcId = v.upcId;
            // The offer id is set to the UPC id because the tag describes a UPC item rather than a
            // single offer.
            tag.offerId= v.upcId;
            tag.offerType = Offer.OfferType.UPC;
            tag.upcOffers = v.upcoffers;
            tag.groupPosition = groupposition;
            tag.position = position;
            tag.categoryId = v.categoryID;
            cursor.getInt(cursor.getColumnIndexOrThrow("CATEGORY_ID"));
            tag.offerStatus = offerState;
            tag.category = v.category;
            tag.v = view;
            // onClick relies on the tag set on the next line to identify the row.
            InstrumentationCallbacks.setOnClickListenerCalled(addButton, this);
            addButton.setTag(tag);


        }
    }

	/**
	 * Returns the UPC's status unless it is AddedToList. In that case it walks the JSON array and
	 * returns the first offer whose status differs; if every offer is AddedToList or the array is
	 * empty, the result stays AddedToList. On a JSONException the error is reported, and the value
	 * returned is the last status read, which is always AddedToList.
	 */
	private static Offer.OfferStatus getOfferStatus(String upcId, String upcOffers) {
		Offer.OfferStatus addStatus = CouponStateInfo.getOfferStatus(upcId, Offer.OfferType.UPC);

		if (addStatus == Offer.OfferStatus.AddedToList) {
			try {
				JSONArray array = new JSONArray(upcOffers);
				int size = array.length();

				for (int i = 0; i < size; ++i) {
					JSONObject obj = (JSONObject) array.get(i);
					String offerId = obj.getString("offerId");
					addStatus = CouponStateInfo.getOfferStatus(offerId, null);
					if (addStatus != Offer.OfferStatus.AddedToList) {
						return addStatus;
					}
				}
			} catch (JSONException e) {
				AnalyticsModuleHelper.appReportError(e);
			}
		}
		return addStatus;
	}

	/* This method is responsible for the group view for the list */
	@SuppressLint("NewApi")
    @Override
	protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
		try {
			// Counting the children of the group at the cursor's position runs the child query for
			// that group.
			int elementCount = getChildrenCount(cursor.getPosition());
			ImageView myImageView = (ImageView) view.findViewById(R.id.indicator);
			TextView categoryName = (TextView) view.findViewById(R.id.header_name);
			categoryName.setTypeface(null, Typeface.BOLD);
			TextView elementCountView = (TextView) view.findViewById(R.id.element_count);

			elementCountView.setTypeface(null, Typeface.BOLD);
			Drawable upImg, downImg;
			upImg = context.getResources().getDrawable(R.drawable.uparrow);
			downImg = context.getResources().getDrawable(R.drawable.downarrow);
			// The arrow and its accessibility description follow the expanded state: up with
			// "Expanded", down with "Collapsed".
			myImageView.setBackground(isExpanded ? upImg : downImg);
			myImageView.setContentDescription(isExpanded ? context.getString(R.string.Expanded) :
					context.getString(R.string.Collapsed));

			LinearLayout headerLayout, headerLinearLayout;
			headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
			headerLinearLayout = (LinearLayout) headerLayout.findViewById(R.id.linearSubHeader);
            // Clears any listener on the sub-header and hides it, so a recycled header never shows
            // or reacts through it.
            InstrumentationCallbacks.setOnClickListenerCalled(headerLinearLayout, null);
			headerLinearLayout.setVisibility(View.GONE);

			String title = cursor.getString(1);
			// Cuts the title at the first backtick only when it is past index 0; for example,
			// "Dairy`12" becomes "Dairy", while "`Dairy" or "Dairy" stay whole.
			int pos = title.indexOf("`");
			if (pos > 0)
				title = cursor.getString(1).substring(0, cursor.getString(1).indexOf("`"));
			else
				title = cursor.getString(1);
			headerLayout.setBackground(context.getResources().getDrawable(R.drawable.category_header));
			// After trimming, doubled single quotes are collapsed, so "Ben''s" is shown as
			// "Ben's".
			title = title.trim().replaceAll("''", "'");
			if (filterType == CATEGORY) {
				categoryName.setText(title);
				headerLinearLayout.setVisibility(View.GONE);
			} else if (filterType == MOSTRECENT_DATE) {
				headerLinearLayout.setVisibility(View.GONE);
				categoryName.setText(title);
			}

			// Shows the child count in parentheses, such as "(4)".
			elementCountView.setText("(" + elementCount + ")");
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
		}
	}

	@Override
	protected View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent) {

		// attachToRoot is false because the list view attaches the returned row itself.
		return (LayoutInflater.from(context)).inflate(R.layout.recent_purchase_listitem, parent,
				false);

	}

	/* This method is responsible for inflating the group view in to a UI */
	@Override
	protected View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent) {
		// Group rows use the header layout, which supplies the ids that bindGroupView looks up.
		return (LayoutInflater.from(context)).inflate(R.layout.my_card_list_header, parent, false);
	}

	@Override
	public void onClick(View view) {
		Utils.disableView(view, 500);
		if (view == null) {
			return;
		}
		try {
			int id = view.getId();
			Utils.TagObject tagObject = (Utils.TagObject) view.getTag();
			if (tagObject == null) {
				return;
			}
			// Status is recomputed at tap time because it may have changed since the row was
			// bound.
			tagObject.offerStatus = getOfferStatus(tagObject.getUpcId(), tagObject.upcOffers);
			if (tagObject.getOfferType() == Offer.OfferType.WeeklySpecials
					&& tagObject.offerStatus == Offer.OfferStatus.NotAdded) {
				tagObject.offerStatus = Offer.OfferStatus.AddedToCard;
			}
			// Taps are ignored while the item is already on the list or an add to card is in
			// progress.
			if (tagObject.offerStatus == Offer.OfferStatus.AddedToList
					|| tagObject.offerStatus == Offer.OfferStatus.AddedToCardInProgress) {
				return;
			}

			if ((id == R.id.add_offer_button)) {
				// Without an active network, the parent shows its no-network message and nothing
				// is added.
				if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
					parent.showNoNetworkMessage();
					return;
				}

				new UserProfilePreferences(GlobalSettings.getSingleton().getMainActivity());

				// When the main activity's view info has parent_view 30000000 and currentScreen 0,
				// the tapped item's category is flagged for expansion and its state is set to 1 in
				// the category table.
				if (SafewayMainActivity.mViewInfo.parent_view == 30000000
						&& SafewayMainActivity.mViewInfo.currentScreen == 0) {
					MyListFragment.IS_EXPAND_COLLAPSE_NEED_TO_CALL = true;
					MyListFragment.ADD_OVERLAY_CATEGORY = tagObject.category;
					CategoryDbManager categorydbmanger = new CategoryDbManager();
					categorydbmanger.updateCategoryState(30000000,
							1, tagObject.category, false);
				}
				// After handing off the add, the button is switched straight to the AddedToList
				// look; the transparent view is found through the row view stored in the tag.
				GlobalSettings.addButton.onRecentPurchaseAddClicked(parent, tagObject, rlpadding, densityMultiplier);
				GlobalSettings.addButton.setAddButtonUPCSettings((Button) view,
						tagObject.v.findViewById(R.id.transparent_view), Offer.OfferStatus.AddedToList, rlpadding, densityMultiplier);
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "OnClick : ExpAdapter" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	/**
	 * Shared by all instances and set by each constructor from the display density.
	 */
	static float densityMultiplier;

	/**
	 * Callback signature whose first argument is a CursorExpandableOfferAdapter.
	 */
	public interface OfferImageListener {
		void offerImageLoaded(CursorExpandableOfferAdapter adapter, Offer offer, Integer position);
	}

	public void setSearchMode(boolean searchMode) {
		this.searchMode = searchMode;
	}

	public boolean isSearchMode() {
		return searchMode;
	}

	/**
	 * Sums getChildrenCount over group indexes; any exception makes the result 0.
	 */
	public int getItemCount() {
		try {

			int max = this.getGroupCount();
			int count = 0;
			for (int i = 0; i <= max; i++) {
				int childCount = this.getChildrenCount(i);
				count += childCount;
			}
			return count;
		} catch (Exception e) {
			return 0;
		}
	}

	public void setCategoryColName(String categoryColName) {
		this.categoryColName = categoryColName;
	}

	public String getCategoryColName() {
		return categoryColName;
	}

	/**
	 * A null observer is ignored instead of being passed to the base class.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * Checks whether the given category is present in the events map.
	 * 
	 * @param categoryId
	 * @return Returns true if the events map contains the category.
	 */
	public boolean containsEvent(String categoryId) {
		return eventsMap.containsKey(categoryId);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {

		super.onGroupExpanded(groupPosition);
		try {
			if (!searchMode) {
				// Outside search mode, the category id is read from the categoryColName column of
				// the group row.
				Cursor cursor = getGroup(groupPosition);
				if (cursor == null) {
					return;
				}
				cursor.moveToPosition(groupPosition);
				String categoryId = cursor.getString(cursor.getColumnIndex(getCategoryColName()));
				CategoryDbManager categorydbmanger = new CategoryDbManager();
				// State 1 marks the category expanded for this viewType; onGroupCollapsed writes 0
				// for the same key.
				categorydbmanger.updateCategoryState(viewType, 1, categoryId, false);
				// Announces the category id followed by the localized "Expanded" string for
				// accessibility services.
				Utils.sendAccessibilityMessage(categoryId + GlobalSettings.getSingleton().getAppContext().getString(R.string.Expanded));
			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onExpand : ExpAdapter" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

	}

	@Override
	public void onGroupCollapsed(int groupPosition) {

		super.onGroupCollapsed(groupPosition);
		try {
			if (!searchMode) {
				Cursor cursor = getGroup(groupPosition);
				if (cursor == null) {
					return;
				}
				cursor.moveToPosition(groupPosition);
				// Reads the same column as onGroupExpanded, so both handlers save their state
				// under the same category key.
				String categoryId = cursor.getString(cursor.getColumnIndex(getCategoryColName()));
				CategoryDbManager categorydbmanger = new CategoryDbManager();
				categorydbmanger.updateCategoryState(viewType, 0, categoryId, false);
				// Announces the category id followed by the localized "Collapsed" string.
				Utils.sendAccessibilityMessage(categoryId + GlobalSettings.getSingleton().getAppContext().getString(R.string.Collapsed));

			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "onCollapse : ExpAdapter" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// Stores the positions before the base class calls bindChildView, which copies them into
		// the row's tags.
		groupposition = groupPosition;
		position = childPosition;
		return super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);

	}

    /**
     * Reads the external store id through store preferences built on the adapter's context.
     */
    private void setStoreId() {
        StoreInfoPreferences storePrefs = new StoreInfoPreferences(context);
        storeId = storePrefs.getExternalStoreID();
    }
}
