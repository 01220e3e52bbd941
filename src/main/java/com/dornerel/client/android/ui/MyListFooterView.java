/*
 * Shows the list's checked rows as a collapsible section below the main list. The section is a
 * header with a count, an uncheck-all button and an arrow, then a container with one inflated row
 * per cursor row, then a trailing spacer. The constructor queries the rows and builds the layout,
 * and reload() swaps or re-queries the cursor and rebuilds the header and rows. Taps and long
 * presses go back to the owning MyListFragment, which drives multi-select mode. Selected database
 * ids live in mSelectedOfferIds and survive every rebuild, and the expanded state is saved through
 * MyListOrderPreferences.
 */
package com.dornerel.client.android.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.MyListMultiMode;
import com.dornerel.client.android.db.AisleDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt.ListAction;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.util.Utils.TagObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One onClick serves the header, the uncheck-all button, the row checkboxes and the rows; it tells
 * them apart by identity or by the TagObject each row view carries.
 */
public class MyListFooterView extends LinearLayout implements OnClickListener, OnLongClickListener, MyListMultiMode
{
	private static final String TAG = MyListFooterView.class.getSimpleName();

	/**
	 * Holds whether the checked header is expanded; initGroupHeader reads it, and every expand,
	 * collapse, empty result and uncheck-all writes it.
	 */
	private MyListOrderPreferences mStatePreferences;

	private DBQueries mDbQueries;

	private MyListFragment mParentFragment;

	private RelativeLayout mGroupHeader;

	private LinearLayout mChildrenContainerView;

	private ImageView mExpandedIndicator;

	/**
	 * Mirrors the container's visibility for toggleGroup, while isExpanded reads the visibility
	 * itself.
	 */
	private boolean isGroupExpanded = true;

	private MyListFooterListener mMyListFooterListener;

	/**
	 * Rows sorted by update date, newest first; reload closes it when a different cursor replaces
	 * it, and close() releases it.
	 */
	private Cursor mChildrenCursor;

	private View mListSpacer;

	private Button mUncheckAllButton;

	/**
	 * Per-row scratch value rewritten inside populateChildren; for a UPC row with quantity "2" and
	 * description "Milk" it holds "2, Milk".
	 */
	private String mDesc;

	/**
	 * One tag per row in cursor order, rebuilt on every populate; uncheckChildren walks it to
	 * write each row back.
	 */
	private List<Utils.TagObject> mChildrenTags;

	private LayoutInflater mLayoutInflater;

	/**
	 * Row database ids picked in multi-select mode; they are kept across reloads and cleared only
	 * by exitMultiMode or clearSelectedOfferIds.
	 */
	private List<Integer> mSelectedOfferIds = new ArrayList<Integer>();

	private TextView mReminderView;

	public Cursor getmChildrenCursor()
	{
		return this.mChildrenCursor;
	}

	public interface MyListFooterListener
	{
		void onGroupExanded();

		void onGroupCollapsed();
	}

	/**
	 * Private so the view is only built through the fragment constructor; a null context throws
	 * IllegalArgumentException.
	 */
	private MyListFooterView(Context context)
	{
		super(context);
		if (context == null)
		{
			throw new IllegalArgumentException("Arguments passed are invalid.");
		}
	}

	/**
	 * The query must run before initLayout, because initGroupHeader reads the cursor's count and
	 * populateChildren iterates it.
	 */
	public MyListFooterView(MyListFragment parent)
	{
		this(parent.getActivity());
		this.mParentFragment = parent;
		mChildrenTags = new LinkedList<Utils.TagObject>();
		mStatePreferences = new MyListOrderPreferences(getContext());
		mDbQueries = new DBQueries();
		mLayoutInflater = LayoutInflater.from(parent.getActivity());
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
		queryMyListCheckedData();
		initLayout();
	}

	private Cursor queryMyListCheckedData()
	{
		// Replaces mChildrenCursor with the result, sorted by update date descending and filtered
		// by the current external store id, and returns that same cursor.
		mChildrenCursor = mDbQueries.getMyListData(Constants.COL_SL_UPDATE_DATE
				+ " DESC", 2, null, new com.dornerel.client.android.preferences.StoreInfoPreferences(getContext()).getExternalStoreID());

		return mChildrenCursor;
	}

	private void initLayout()
	{
		// The container must exist before initGroupHeader, because its expand or collapse call
		// sets the container's visibility.
		initChildrenContainer();
		initListSpacer();
		initGroupHeader();
		populateChildren();
	}

	private void initChildrenContainer()
	{
		// Guarded so that rebuilds reuse one container instead of creating a new one.
		if (mChildrenContainerView == null)
		{
			mChildrenContainerView = new LinearLayout(getContext());
			LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			mChildrenContainerView.setLayoutParams(layoutParams);
			mChildrenContainerView.setOrientation(LinearLayout.VERTICAL);
			mChildrenContainerView.setBackgroundColor(Color.WHITE);
		}
	}

	private void initListSpacer()
	{
		// Inflated without a parent, so the spacer takes its layout params only when addView
		// attaches it.
		mListSpacer = mLayoutInflater.inflate(R.layout.list_spacer, null);
		mListSpacer.setVisibility(View.VISIBLE);

		mReminderView = (TextView) mListSpacer.findViewById(R.id.tv_reminder_bags);
		mReminderView.setTypeface(null, Typeface.BOLD_ITALIC);
	}

	private void initGroupHeader()
	{
		// Inflated once; later reloads reuse it and only refresh the title, count, listeners and
		// expanded state.
		if (mGroupHeader == null)
		{
			mGroupHeader = (RelativeLayout) mLayoutInflater.inflate(R.layout.mylist_checked_header, null);
		}

		TextView headerTextView = (TextView) mGroupHeader.findViewById(R.id
				.tv_header_name);
		headerTextView.setText(getContext().getString(
				R.string.checked));
		headerTextView.setTypeface(null, Typeface.BOLD);

		TextView elementCountTextView = (TextView) mGroupHeader.findViewById(R.id.tv_element_count);

		elementCountTextView.setTypeface(null, Typeface.BOLD);
		// Three rows show as "(3)"; this reads mChildrenCursor, so the cursor must be set before
		// this runs.
		elementCountTextView.setText("(" + mChildrenCursor.getCount()
				+ ")");

		mExpandedIndicator = (ImageView) mGroupHeader
				.findViewById(R.id.iv_indicator);
		mUncheckAllButton = (Button) mGroupHeader
				.findViewById(R.id.btn_uncheck_all);
		mUncheckAllButton.setOnClickListener(this);

		// Restores the saved state with listeners enabled, so a registered listener hears the
		// state again on each reload.
		if (mStatePreferences.isCheckedHeaderExpanded())
		{
			expandChildren(true);
		}
		else
		{
			collapseChildren(true);
		}
		mGroupHeader.setOnClickListener(this);
	}

	private void populateChildren()
	{
		// A null cursor skips the row building but still attaches the header, container and spacer
		// below.
		if (mChildrenCursor != null)
		{
			// An empty result strips the view down to the spacer and saves the expanded state, so
			// the section opens when rows next appear.
			if (mChildrenCursor.getCount() == 0)
			{
				mStatePreferences.setCheckedHeaderExpanded(true);
				hide();
				return;
			}

			show();

			// Everything is detached first, because the header, container and spacer are re-added
			// at the end and a view can have only one parent.
			removeAllViews();
			mChildrenContainerView.removeAllViews();
			mChildrenTags.clear();
			// Rewinds first, since an earlier populate or getCount may have moved the cursor.
			mChildrenCursor.moveToPosition(-1);
			while (mChildrenCursor.moveToNext())
			{
				int dbId = mChildrenCursor.getInt(mChildrenCursor
						.getColumnIndex(BaseColumns._ID));
				String offerId = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_OFFER_ID));
				OfferType itemType = OfferUtil.getOfferType(mChildrenCursor.getInt(mChildrenCursor.getColumnIndex(Constants.COL_SL_ITEM_TYPE)));
				String title = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_TITLE));
				String desc = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_DESCRIPTION));
				String category = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_CATEGORY));

				// A null quantity becomes "" so that the later isEmpty checks and the ", " join
				// see no text.
				String qty = "";
				if (null == (mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_QUANTITY))))
				{
					qty = "";
				}
				else
				{
					qty = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_QUANTITY));
				}
				String upcId = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_UPC_ID));

				View childView = mLayoutInflater.inflate(R.layout.mylist_item, null);

				// The background is chosen per mode, and the checked state is set on it so that
				// selected rows stand out in multi-select mode.
				childView.setBackgroundResource(mParentFragment.isInMultiMode() ? R.drawable.mylist_bg_selector_multimode : R.drawable.mylist_bg_selector);
				if (mSelectedOfferIds.contains(dbId))
				{
					int[] states = { android.R.attr.state_checked };
					childView.getBackground().setState(states);
					childView.setSelected(true);
				}
				else
				{
					int[] states = { -android.R.attr.state_checked };
					childView.getBackground().setState(states);
					childView.setSelected(false);
				}

				ImageView checkBox = (ImageView) childView.findViewById(R.id.mylist_checkBox);
				// The checkbox is always drawn selected here; tapping it goes through onClick.
				checkBox.setSelected(true);
				checkBox.setOnClickListener(this);

				TextView itemTitleView = (TextView) childView.findViewById(R.id.mylist_itemText);
				TextView itemDescriptionView = (TextView) childView.findViewById(R.id.mylist_description);
				childView.setOnClickListener(this);
				childView.setOnLongClickListener(this);

				ImageView itemIcon = (ImageView) childView.findViewById(R.id.mylist_imageView);
				itemIcon.setVisibility(View.VISIBLE);
				// The icon depends on the offer type; the branches for UPC and text items set no
				// image and only adjust text.
				if (itemType == OfferType.WeeklySpecials)
				{
					itemIcon.setImageDrawable(getResources().getDrawable(R.drawable.weeklyad_item));
				}
				else if (itemType == OfferType.SIMPLE_NUTRITION)
				{
					itemIcon.setImageDrawable(getResources().getDrawable(R.drawable.simple_nutrition_icon));
				}
				else if (itemType == OfferType.PersonalizedDeals ||
						itemType == OfferType.CouponCenter ||
						itemType == OfferType.YourClubSpecials)
				{
					itemIcon.setImageDrawable(getResources().getDrawable(R.drawable.letter_u_icon));
				}
				else if (itemType == OfferType.UPC)
				{
					title = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_TITLE));
					desc = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_DESCRIPTION));
					// With an empty quantity the UPC description is just the description column.
					if (!TextUtils.isEmpty(qty))
					{
						mDesc = qty + ", " + desc;
					}
					else
					{
						mDesc = desc;
					}
					category = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_CATEGORY));
				}
				else if (itemType == OfferType.TextItem)
				{
					// For text items both desc and the scratch field take the quantity text.
					desc = qty;
					mDesc = qty;
				}
				else
				{
					itemIcon.setVisibility(View.GONE);
				}

				String itemTitle;
				String itemDescription;
				if (itemType == OfferType.CouponCenter
						|| itemType == OfferType.PersonalizedDeals
						|| itemType == OfferType.WeeklySpecials
						|| itemType == OfferType.YourClubSpecials)
				{
					itemTitle = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_TITLE));
					itemDescription = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_DESCRIPTION));
				}
				else if (itemType == OfferType.TextItem)
				{
					// Free-form items take the title from the free-text column and use the
					// quantity, or "" when null, as the description.
					itemTitle = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_FREE_FORM_TEXT));

					String quantity;
					if (null == (mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_QUANTITY))))
					{
						quantity = "";
					}
					else
					{
						quantity = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_QUANTITY));
					}
					itemDescription = quantity;
				}
				else
				{
					itemTitle = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_TITLE));
					itemDescription = mChildrenCursor.getString(mChildrenCursor.getColumnIndex(Constants.COL_SL_DESCRIPTION));
				}

				// Nutrition rows with an empty description fall back to the tags column, then to
				// the substitute column.
				if (itemType == OfferType.SIMPLE_NUTRITION)
				{
					if (TextUtils.isEmpty(itemDescription))
					{
						itemDescription = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SL_TAGS));
					}
					if (TextUtils.isEmpty(itemDescription))
					{
						itemDescription = mChildrenCursor.getString(mChildrenCursor.getColumnIndexOrThrow(Constants.COL_SUBSTITUTE));
					}
				}

				itemTitleView.setText(itemTitle);

				// An empty description hides its view, so the row shows only the title.
				if (TextUtils.isEmpty(itemDescription))
				{
					itemDescriptionView.setVisibility(View.GONE);
				}
				else
				{
					itemDescriptionView.setVisibility(View.VISIBLE);
					// Only UPC rows show the combined mDesc. Every other type shows itemDescription.
					if (itemType != OfferType.UPC)
					{
						itemDescriptionView.setText(itemDescription);
					}
					else
					{
						itemDescriptionView.setText(mDesc);
					}
				}

				Utils.TagObject tagObj;

				// Text and UPC rows hide the icon here whatever the branch above set; every other
				// type ends up with the icon visible. Text tags carry id, title and type; UPC tags
				// carry all row fields; the rest carry id, offer id and type.
				if (itemType == OfferType.TextItem)
				{
					itemIcon.setVisibility(View.GONE);
					tagObj = new Utils.TagObject(dbId,
							itemTitle, itemType);
				}
				else if (itemType == OfferType.UPC)
				{
					itemIcon.setVisibility(View.GONE);
					tagObj = new Utils.TagObject(dbId, offerId, itemType, title,
							desc, category, qty, upcId);
				}
				else
				{
					itemIcon.setVisibility(View.VISIBLE);
					tagObj = new Utils.TagObject(dbId, offerId, itemType);
				}

				// The same tag goes on each clickable part, so onClick and onLongClick can read it
				// from whichever view fired.
				itemTitleView.setTag(tagObj);
				itemDescriptionView.setTag(tagObj);
				childView.setTag(tagObj);
				checkBox.setTag(tagObj);
				mChildrenTags.add(tagObj);
				mChildrenContainerView.addView(childView);
				// Dividers go only between rows, so n rows get n-1 lines, each one dip high.
				if (!mChildrenCursor.isLast())
				{
					View mDividerLine = new View(getContext());
					mDividerLine.setBackgroundColor(getContext().getResources().getColor(R.color.list_divider_line));
					ViewGroup.LayoutParams rlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, UiUtils.dipsToPixels(getContext(), 1));
					mDividerLine.setLayoutParams(rlp);
					mChildrenContainerView.addView(mDividerLine);
				}
			}
		}
		// The child order is header, then the rows container, then the spacer.
		addView(mGroupHeader);
		addView(mChildrenContainerView);
		mListSpacer.setVisibility(View.VISIBLE);
		addView(mListSpacer);
		invalidate();
	}

	@Override
	public void onClick(View sourceView)
	{
		// The header toggles the section; the uncheck-all button asks for confirmation before it
		// writes anything.
		if (mGroupHeader == sourceView)
		{
			toggleGroup();
		}
		else if (mUncheckAllButton == sourceView)
		{
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
					getContext());
			alertBuilder.setTitle(R.string.mylist_clear_checks);
			alertBuilder
					.setMessage(R.string.mylist_do_you_really_want_to_remove_all_checkmarks);
			alertBuilder.setIcon(android.R.drawable.ic_dialog_alert);
			alertBuilder.setNegativeButton(R.string.cancel, null);
			alertBuilder.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							uncheckChildren();
						}
					});
			alertBuilder.show();
		}
		else
		{
			// Any other source is a row or its checkbox, and both carry a TagObject. The offer's
			// aisle is looked up into the tag before the tap is dispatched.
			final Utils.TagObject tg = (Utils.TagObject) sourceView.getTag();
			int id = tg.dbId;
			AisleDbManager dbA = new AisleDbManager();
			tg.aisle = dbA.getAisleInfoForAnOffer(tg.offerId);
			// Only an ImageButton source unchecks a row, and only outside multi-select mode.
			if (sourceView instanceof ImageButton)
			{
				if (!mParentFragment.isInMultiMode())
				{
					uncheckChild(sourceView);
					mParentFragment.hideKeyBoardAndReDrawList();
				}
			}
			else if (mParentFragment.isInMultiMode())
			{
				// In multi-select mode a row tap toggles its selection and updates the action mode
				// title; otherwise the tap opens the detail view.
				toggleChecked(id);
				mParentFragment.updateActionModeTitle();
			}
			else
			{
				tg.dbId = id;
				mParentFragment.onDetailButtonClick(tg.getOfferType(), tg);
			}
		}
	}

	@Override
	public boolean onLongClick(View sourceView)
	{
		// Starts action mode, switches to multi-select, then selects the pressed row; returning
		// true consumes the press, so no click follows.
		final Utils.TagObject tg = (Utils.TagObject) sourceView.getTag();
		mParentFragment.enterActionMode();
		enterMultiMode();
		toggleChecked(tg.dbId);
		mParentFragment.updateActionModeTitle();
		return true;
	}

	public void reload(Cursor cursor)
	{
		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, "reload");
		// Closes the old cursor only when a different one replaces it, so passing the current
		// cursor keeps it open; null triggers a fresh query.
		if (mChildrenCursor != null && mChildrenCursor != cursor)
			mChildrenCursor.close();
		mChildrenCursor = cursor;
		if (cursor == null)
			queryMyListCheckedData();
		// The header is rebuilt before the rows so its count matches the new cursor.
		initGroupHeader();
		populateChildren();
	}

	private void toggleGroup()
	{
		if (isGroupExpanded)
		{
			collapseChildren(true);
		}
		else
		{
			expandChildren(true);
		}
	}

	public void expandChildren(boolean triggerListeners)
	{
		// Sets the arrow, shows the rows and saves the state; the listener is called only when one
		// is set and triggerListeners is true.
		mExpandedIndicator.setBackgroundResource(R.drawable.uparrow);
		mChildrenContainerView.setVisibility(View.VISIBLE);
		mStatePreferences.setCheckedHeaderExpanded(true);

		if (mMyListFooterListener != null && triggerListeners)
		{
			mMyListFooterListener.onGroupExanded();
		}

		isGroupExpanded = true;
	}

	public void collapseChildren(boolean triggerListeners)
	{
		// Mirror of expandChildren: hides the rows, points the arrow down and saves the collapsed
		// state.
		mChildrenContainerView.setVisibility(View.GONE);
		mExpandedIndicator.setBackgroundResource(R.drawable.downarrow);
		mStatePreferences.setCheckedHeaderExpanded(false);

		if (mMyListFooterListener != null && triggerListeners)
		{
			mMyListFooterListener.onGroupCollapsed();
		}
		isGroupExpanded = false;
	}

	public boolean isExpanded()
	{
		return mChildrenContainerView.getVisibility() == View.VISIBLE;
	}

	private void uncheckChildren()
	{
		// Writes every listed row as unchecked, then re-queries and has the fragment restart its
		// loaders so both lists refresh.
		for (Utils.TagObject tagObject : mChildrenTags)
		{
			int offerDbId = tagObject.dbId;
			updateListItem(offerDbId, false);
		}

		Cursor cursor = null;
		try
		{
			cursor = queryMyListCheckedData();

			// Saves the expanded state so that the section opens when checked rows next appear.
			mStatePreferences.setCheckedHeaderExpanded(true);
			mParentFragment.restartDataLoaders(false);
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
	}

	private void uncheckChild(View view)
	{
		// Runs only while a parent fragment exists and is added or not detached.
		if (mParentFragment != null)
			if (mParentFragment.isAdded() || !mParentFragment.isDetached())
			{
				Utils.TagObject tagObj = (Utils.TagObject) view.getTag();
				final View rowView = (View) view.getParent();
				final int offerDbId = tagObj.dbId;
				try
				{
					// Flips the checkbox selection; a selected box becomes unselected, so the
					// action is Uncheck and the row is written with is-checked 0.
					view.setSelected(!view.isSelected() ? true : false);
					final OfferType offerType = tagObj.offerType;
					ListAction action = view.isSelected() ? ListAction.Check : ListAction.Uncheck;
					OmnitureTag.getInstance().trackListAction(action, OfferUtil.getViewByOffer(tagObj.getOfferType()), tagObj.offerId);
					updateListItem(offerDbId, view.isSelected());
					// Posted so that it runs after this click is handled; it hides the row and has
					// the fragment animate its title and description from the box's y position to
					// the list position.
					view.post(new Runnable()
					{
						public void run()
						{
							int[] startCoordinate = new int[2];
							view.getLocationOnScreen(startCoordinate);
							int[] endCoordinate = mParentFragment.getListPosition();
							rowView.setVisibility(View.INVISIBLE);
							String itemTitle = ((TextView) rowView.findViewById(R.id.mylist_itemText)).getText().toString();
							String itemDesc = ((TextView) rowView.findViewById(R.id.mylist_description)).getText().toString();
							mParentFragment.playAnimation(startCoordinate[1], endCoordinate[1], true, "", itemTitle, itemDesc, tagObj);
						}
					});
				}
				catch (Exception ex)
				{
					// Failures are logged only when LogAdapter.DEVELOPING is set, and otherwise
					// ignored.
					if (LogAdapter.DEVELOPING)
						LogAdapter.error(TAG, LogAdapter.stack2string(ex));
				}
			}
	}

	private void updateListItem(int offerDbId, boolean isChecked)
	{
		// Every write sets item status 0 and stamps the current time, which puts the row first in
		// the date-descending query.
		ContentValues cv = new ContentValues();
		cv.put(Constants.COL_SL_ITEM_STATUS, 0);
		cv.put(Constants.COL_SL_IS_CHECKED, isChecked ? 1 : 0);
		cv.put(Constants.COL_SL_UPDATE_DATE, System.currentTimeMillis());

		mDbQueries.updateMyListItem(cv, offerDbId);
	}

	public List<TagObject> getChildren()
	{
		return mChildrenTags;
	}

	public void show()
	{
		mListSpacer.setVisibility(View.VISIBLE);
		mReminderView.setVisibility(View.VISIBLE);
		mListSpacer.invalidate();
	}

	public void hide()
	{
		removeAllViews();
		addView(mListSpacer);
		mReminderView.setVisibility(View.INVISIBLE);
		invalidate();
	}

	@Override
	public boolean isShown()
	{
		// Reports not shown whenever there are no rows, even if the view itself is visible.
		return mChildrenCursor != null && mChildrenCursor.getCount() > 0
				&& super.isShown();
	}

	public void setMyListFooterListener(
			MyListFooterListener myListFooterListener)
	{
		// A null argument is ignored, so this method cannot clear a registered listener.
		if (myListFooterListener != null)
		{
			mMyListFooterListener = myListFooterListener;
		}
	}

	public List<Integer> getSelectedOfferIds()
	{
		// Returns the live list, so callers see later toggles and clears.
		return mSelectedOfferIds;
	}

	public void enterMultiMode()
	{
		// Reloads so that each row picks up the multi-mode background.
		mParentFragment.setMultiMode(true);
		reload(null);
	}

	public void exitMultiMode()
	{
		mSelectedOfferIds.clear();
		mParentFragment.setMultiMode(false);
		reload(null);
	}

	public boolean isSelected(int dbId)
	{
		return mSelectedOfferIds.contains(dbId);
	}

	public void toggleChecked(int dbId)
	{
		// Boxed to Integer so that remove drops the matching value and does not treat the id as an
		// index.
		Integer v = dbId;
		if (mSelectedOfferIds.contains(v))
			mSelectedOfferIds.remove(v);
		else
			mSelectedOfferIds.add(v);
		// Rebuilds the rows so the selected backgrounds match the new set.
		reload(null);
	}

	public void clearSelectedOfferIds()
	{
		mSelectedOfferIds.clear();
	}

	public void close()
	{
		// Nulls the field after closing, so isShown reports false and a later reload(null)
		// re-queries.
		if (mChildrenCursor != null)
			mChildrenCursor.close();
		mChildrenCursor = null;
	}

}
