/*
 * Shows the rows of a list cursor as list items and handles taps, long presses and drag-and-drop
 * reordering on them. bindView reads each row's columns by offer type to fill the title,
 * description, price and use-limit label, loads the image through the parent fragment, and puts
 * one Utils.TagObject on the child views so that onClick and onDrop can find the row later.
 * Tapping the check box writes the checked state to the database and starts the parent's move
 * animation. A row tap opens the detail screen, or toggles selection while the parent is in multi
 * mode. The selected ids, mMode and the parent's multi-mode flag together decide both the drawing
 * and the click behaviour.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.DropListener;
import com.dornerel.client.android.customviews.MyListMultiMode;
import com.dornerel.client.android.db.AisleDbManager;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.MyListFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyListUngroupedCursorAdapter extends CursorAdapter implements Filterable, View.OnClickListener,DropListener, MyListMultiMode{

	private static final String TAG = MyListUngroupedCursorAdapter.class.getSimpleName();
    /**
     * Accessibility descriptions given to the check box, chosen from its selected state in
     * bindView and in onClick.
     */
    private final String checkBoxCheck = "Checked check box";
    private final String checkBoxUnCheck = "Not checked Check Box ";
	private ListView mListView;
	private String mDesc;
	private final MyListFragment mParent;
	/**
	 * Holds database row ids (the "_id" column), not OFFER_ID values, for the rows picked in multi
	 * mode or ticked by check box.
	 */
	private List<Integer> mSelectedOfferIds;
	/**
	 * Mode 1 is edit mode, with its own layout and no click handling. Modes 0, 4, 5 and 6 allow
	 * tap-to-detail and long-press selection. Mode 7 uses the normal layout, but taps there do
	 * nothing.
	 */
	private int mMode;
	private final Context mContext;
	/**
	 * Passed to mParent.getCheckedPosition when the check animation works out its end point.
	 */
	private int[] points = new int[2];
	private boolean mMostRecentCall = true;
	private NWTaskObj imageNWTaskObj;
	
	/**
	 * The fragment is cast to MyListFragment, so any other BaseFragment fails here with
	 * ClassCastException. The false flag turns off the cursor auto-requery.
	 */
	public MyListUngroupedCursorAdapter(Context context,Cursor c, BaseFragment fragment,
                                        int mode, ListView listView) {
		super(context, c, false);
		mContext = context;
		mParent = (MyListFragment)fragment;
		mMode = mode;
		mListView = listView;
		mSelectedOfferIds = new ArrayList<Integer>();
	}

	@Override
	public List<Integer> getSelectedOfferIds() {
		return mSelectedOfferIds;
	}
	
	/**
	 * Does not clear the selection; callers such as the long-press handler then add the pressed
	 * row through toggleChecked.
	 */
	@Override
	public void enterMultiMode() {
		mParent.setMultiMode(true);
		notifyDataSetChanged();
	}
	
	@Override
	public void exitMultiMode() {
		// The selection is cleared before the parent leaves multi mode, so the refresh redraws
		// every row as unselected.
		mSelectedOfferIds.clear();
		mParent.setMultiMode(false);
		notifyDataSetChanged();
	}

	@Override
	public boolean isSelected(int dbId) {
		return mSelectedOfferIds.contains(Integer.valueOf(dbId));
	}

	@Override
	public void toggleChecked(int dbId) {
		// Boxing first makes remove(Object) remove the id itself; remove(int) would treat dbId as
		// a list index.
		Integer tempId = dbId;
		if(mSelectedOfferIds.contains(tempId)){
			mSelectedOfferIds.remove(tempId);
		}else{
			mSelectedOfferIds.add(tempId);
		}
		notifyDataSetChanged();
	}

    @Override
    public void clearSelectedOfferIds() {
		// Does not call notifyDataSetChanged; rows keep their selected look until the next bind.
		this.mSelectedOfferIds.clear();
    }

    @SuppressLint("NewApi")
    @Override
	public void bindView(View view, Context context, Cursor cursor) {

		if (cursor == null)
			return;
		if (view == null)
			return;

		// mode 1 shows the list in edit mode
		if (mMode != 1) {
			// Makes the row visible again after the check animation in onClick has set it to
			// INVISIBLE on a recycled view.
			View _rowContainer = view.findViewById(R.id.row_container);
			if (_rowContainer != null){
				_rowContainer.setVisibility(View.VISIBLE);
			}
		}

		String price = null;
		String mainText = null;
		String description = null;
		String offerId = null;
		String quantity = null;
		String upcId = null;
		String linkLimits;
		String upc = null;
		if (cursor != null) {
			// The multi-mode and normal backgrounds are separate selectors, so the background is
			// reset on every bind.
			view.setBackgroundResource(mParent.isInMultiMode() ? R.drawable.mylist_bg_selector_multimode : R.drawable.mylist_bg_selector);
			int dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

			if (mSelectedOfferIds.contains(Integer.valueOf(dbId))) {

				int[] state = new int[] { android.R.attr.state_checked };
				view.getBackground().setState(state);
				// With exactly one selected row, the selector is swapped for a flat highlight
				// colour; with two or more, the checked drawable state alone shows the selection.
				if (mSelectedOfferIds.size() == 1)
					view.setBackgroundResource(R.color.holo_light_selected);
				View v=view.findViewById(R.id.mylist_checkBox);
				// A selected row fades its check box to 15% opacity; the else branch restores full
				// opacity for recycled views.
				UiUtils.setAlpha(v, 0.15f);
			}else {
				int[] state = new int[] { -android.R.attr.state_checked };
				view.getBackground().setState(state);

				View v=view.findViewById(R.id.mylist_checkBox);
				UiUtils.setAlpha(v, 1.0f);
			}

			// Outside edit mode each row draws its own divider and the list divider is hidden;
			// edit mode uses a 1 dp list divider instead.
			if (mMode != 1) {
				view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
				mListView.setDividerHeight(0);
			} else
				mListView.setDividerHeight(UiUtils.dipsToPixels(mContext, 1));

			offerId = cursor.getString(cursor.getColumnIndexOrThrow("OFFER_ID"));
			Offer.OfferType offerType = OfferUtil.getProperOfferType(cursor.getInt(cursor.getColumnIndexOrThrow("ITEM_TYPE")));
			String category = cursor.getString(cursor.getColumnIndexOrThrow("CATEGORY"));
			upcId  = cursor.getString(cursor.getColumnIndex("UPC_ID"));
			linkLimits = cursor.getString(cursor.getColumnIndex("SL_LIMITS"));

			// Each offer type reads its text from different columns. Types not listed here,
			// SIMPLE_NUTRITION among them, fall into the last branch.
			if (offerType == Offer.OfferType.CouponCenter || offerType == Offer.OfferType.ManufactureCoupon
					|| offerType == Offer.OfferType.StoreCoupon || offerType == Offer.OfferType.PersonalizedDeals
					 ||offerType == Offer.OfferType.WeeklySpecials) {
				price = cursor.getString(cursor.getColumnIndex("OFFER_PRICE"));
				mainText = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
				description = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));
			} else if (offerType == Offer.OfferType.TextItem) {
				// Text items show only their free text, with the quantity (or "") used as the
				// description.
				mainText = cursor.getString(cursor.getColumnIndexOrThrow("FREE_FORM_TEXT"));
				quantity = "";
				if(cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"))!=null)
				    quantity = cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"));
				description = quantity;
			}else if (offerType == Offer.OfferType.UPC){
				upc = cursor.getString(cursor.getColumnIndexOrThrow("UPC_ID"));
				mainText = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
				quantity = "";
				if(cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"))!=null)
					quantity = cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"));
				description = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));
				// For UPC rows the shown description joins quantity and description: quantity "2"
				// with description "12 oz" gives "2, 12 oz"; an empty quantity leaves just "12
				// oz".
				if (!TextUtils.isEmpty(quantity)){
					mDesc = quantity + ", " + description;
				}else{
					mDesc = description;
				}
				category = cursor.getString(cursor.getColumnIndexOrThrow("CATEGORY"));
			}else if (offerType == Offer.OfferType.TriggerRewards) {
				price = cursor.getString(cursor.getColumnIndex("SL_PRICE_VALUE"));
				mainText = cursor.getString(cursor.getColumnIndex("SL_TITLE"));
				description = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));
				category = cursor.getString(cursor.getColumnIndexOrThrow("CATEGORY"));
				quantity = cursor.getString(cursor.getColumnIndexOrThrow("SL_QUANTITY"));
			}  else {
				mainText = cursor.getString(cursor.getColumnIndexOrThrow("SL_TITLE"));
				description = cursor.getString(cursor.getColumnIndexOrThrow("SL_DESCRIPTION"));
			}

			// Falls back from SL_DESCRIPTION to SL_TAGS, then to SUBSTITUTE, and stops at the
			// first non-empty one.
			if (offerType == Offer.OfferType.SIMPLE_NUTRITION) {
				if (TextUtils.isEmpty(description))
					description = cursor.getString(cursor.getColumnIndexOrThrow("SL_TAGS"));
				if (TextUtils.isEmpty(description))
					description = cursor.getString(cursor.getColumnIndexOrThrow("SUBSTITUTE"));
			}

			TextView priceTextView = (TextView) view.findViewById(R.id.mylist_itemPrice);
			priceTextView.setText(price);
			// An empty price, which covers text items and the last branch, hides the price view so
			// it takes no space.
			if (TextUtils.isEmpty(price))
				priceTextView.setVisibility(View.GONE);
			else
				priceTextView.setVisibility(View.VISIBLE);

			TextView itemTextView = (TextView) view.findViewById(R.id.mylist_itemText);
			itemTextView.setText(Utils.filterMetadata(mainText));
			TextView descTxt = (TextView) view.findViewById(R.id.mylist_description);
			if (TextUtils.isEmpty(description))
				descTxt.setVisibility(View.GONE);
			else {
				descTxt.setVisibility(View.VISIBLE);
				// UPC rows show the joined mDesc built above rather than the raw description.
				if (offerType != Offer.OfferType.UPC) {
					descTxt.setText(description);
				} else {
					descTxt.setText(mDesc);
				}
			}

			TextView offerLimitView = (TextView) view.findViewById(R.id.mylist_offerType);
			if (offerType == Offer.OfferType.TriggerRewards) {
				String limitText;

				// Quantity stays 0 when SL_QUANTITY is null or not a number; parseInt throws in
				// both cases and the catch only logs.
				int qty = 0;
				try {
					qty = Integer.parseInt(quantity);
				} catch (NumberFormatException e) {
					LogAdapter.error(TAG,"quantity error for OfferType TR, with offerId");
				}
				// Here "U" matches in any letter case. A quantity of 0 or 1 is shown as 1 use, and
				// 3 picks the plural string for 3. Any other SL_LIMITS value shows the one-time
				// label.
				if ("U".equalsIgnoreCase(linkLimits)) {
					if (qty <= 1)
						qty = 1;
					limitText = context.getResources().getQuantityString(R.plurals.numberOfUseAvailable, qty, qty);

				} else
					limitText = context.getString(R.string.mylist_offerType_use, context.getString(R.string.offer_type_one_time_label));

				offerLimitView.setVisibility(View.VISIBLE);
				offerLimitView.setText(limitText);
			} else if (offerType != Offer.OfferType.WeeklySpecials
					&& offerType != Offer.OfferType.TextItem   && offerType != Offer.OfferType.UPC ) {
				int limitStringId;
				// In this branch only an exact upper-case "U" picks the unlimited label; null,
				// empty or anything else gives one-time.
				if (!TextUtils.isEmpty(linkLimits) && linkLimits.equals("U"))
					limitStringId = R.string.offer_type_unlimited_label;
				else
					limitStringId = R.string.offer_type_one_time_label;
				offerLimitView.setVisibility(View.VISIBLE);
				offerLimitView.setText(context.getString(R.string.mylist_offerType_use, context.getString(limitStringId)));
			} else {
				offerLimitView.setVisibility(View.GONE);
			}

			Utils.TagObject tag = null;

			ImageButton checkButton = (ImageButton)view.findViewById(R.id.mylist_checkBox);
			// Text items keep only id, text and type in the tag. UPC tags also carry UPC, title,
			// description, category, quantity and UPC_ID. All other types carry the offer id.
			if (offerType == Offer.OfferType.TextItem){
				itemTextView.setTypeface(null, Typeface.NORMAL);

				tag = new Utils.TagObject(dbId, mainText, offerType);
			} else if(offerType == Offer.OfferType.UPC) {
				itemTextView.setTypeface(null, Typeface.NORMAL);
				tag = new Utils.TagObject(dbId, upc, offerType,mainText, description,category,quantity,upcId);
			}  else {
				tag = new Utils.TagObject(dbId, offerId, offerType);

			}

			// DISPLAY_ORDER goes on the tag so that onDrop can hand both rows' positions to
			// updateMyListItemPosition.
			int displayOrder=cursor.getInt(cursor.getColumnIndex("DISPLAY_ORDER"));
			tag.setDisplayIndex(displayOrder);
			if (checkButton != null) {
				// Any non-zero IS_CHECKED shows the box as ticked.
				checkButton.setSelected(cursor.getInt(cursor.getColumnIndexOrThrow("IS_CHECKED")) == 0 ? false : true);
				if (checkButton.isSelected())
					checkButton.setContentDescription(checkBoxCheck);
				else
					checkButton.setContentDescription(checkBoxUnCheck);
				// Outside edit mode, this adapter is passed through InstrumentationCallbacks as
				// the check box's click listener and the active checkbox image is shown; edit mode
				// shows the disabled image instead.
				if (mMode != 1) {
					View.OnClickListener checkboxClickListener = this;
					InstrumentationCallbacks.setOnClickListenerCalled(checkButton, checkboxClickListener);
					checkButton.setImageResource(R.drawable.checkbox);
				} else
					checkButton.setImageResource(R.drawable.checkbox_disabled);
				checkButton.setTag(tag);
			}
			View iconContainer = view.findViewById(R.id.mylist_imageContainer);
			ImageView iconView = (ImageView)iconContainer.findViewById(R.id.mylist_imageView);
			View.OnClickListener imageClickListener = this;
			InstrumentationCallbacks.setOnClickListenerCalled(iconView, imageClickListener);
			if (mMode == 1)
				iconView.setAlpha(0.7f);
			ProgressBar progressBar = (ProgressBar)iconContainer.findViewById(R.id.mylist_imageViewProgressBar);
			iconView.setTag(tag);
			// Text items have no image, so the whole container is hidden. UPC rows with no
			// IMAGE_LINK build an image URL from OFFER_ID.
			if (offerType == Offer.OfferType.TextItem) {
				iconContainer.setVisibility(View.GONE);
			} else {
				iconContainer.setVisibility(View.VISIBLE);
				String iconUrl = cursor.getString(cursor.getColumnIndexOrThrow("IMAGE_LINK"));
				if (offerType == Offer.OfferType.UPC){
					if (TextUtils.isEmpty(iconUrl)){
                        iconUrl= Utils.getYCSImageURL(offerId);
                    }
				}
        		mParent.picassoImageLoader(progressBar,iconUrl,iconView,offerType);
			}
			// Every text child gets the same tag, so a tap on any of them reaches onClick with the
			// row's data.
			view.findViewById(R.id.layoutText).setTag(tag);
			view.findViewById(R.id.mylist_itemPrice).setTag(tag);
			View itemText = view.findViewById(R.id.mylist_itemText);
			itemText.setTag(tag);
			view.findViewById(R.id.mylist_description).setTag(tag);
			// The row root is tagged with the offer id String rather than the TagObject, which is
			// why onClick and onDrop fall back to the item-text child's tag for the root view.
			view.setTag(offerId);
			if (mMode != 1) {

				View.OnClickListener tackleClick = this;
				InstrumentationCallbacks.setOnClickListenerCalled(view, tackleClick);

				final Utils.TagObject tagForClick = tag;
				// In modes 0, 4, 5 and 6 a long press starts the action mode, enters multi mode,
				// selects this row and updates the title, and returns true to consume the event.
				// Other modes return false.
				view.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View arg0) {
						if (mMode == 0 || mMode == 4 || mMode == 5 || mMode == 6) {
							mParent.enterActionMode();
							enterMultiMode();
							toggleChecked(tagForClick.dbId);
							mParent.updateActionModeTitle();
							return true;
						}
						return false;
					}
				});
			}
		}
	}

	@Override
	public void changeCursor(Cursor newC) {
		// Selected ids belong to the rows of the old cursor, so the selection is dropped whenever
		// the data is swapped.
		clearSelectedOfferIds();
		super.changeCursor(newC);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		// Mode 1 inflates the edit layout. Modes 0 and 4 to 7 inflate the normal one. Any other
		// mode returns null, and bindView then returns at once.
		if (mMode == 0 || mMode == 4 || mMode == 5 || mMode == 6 || mMode == 7) {
			view = inflater.inflate(R.layout.mylist_item, null, false);
		} else if (mMode == 1) {
			view = inflater.inflate(R.layout.mylist_item_editmode, null, false);
		}
		return view;
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		// With no FilterQueryProvider this returns null, unlike CursorAdapter's default of
		// returning the current cursor.
		if (getFilterQueryProvider() != null) {
			return getFilterQueryProvider().runQuery(constraint);
		}
		return null;
	}

	public ListView getListView() {
		return mListView;
	}

	public void setListView(ListView listView) {
		this.mListView = listView;
	}

    @Override
	public void onClick(final View view) {

			Utils.TagObject tag;
			// Child views carry the TagObject directly. The row root carries a String, so its tag
			// is taken from the item-text child.
			if (view.getTag() instanceof Utils.TagObject) {
				tag = (Utils.TagObject)view.getTag();
			}
			else
				tag = (Utils.TagObject)view.findViewById(R.id.mylist_itemText).getTag();

			int dbId = tag.dbId;
			Offer.OfferType offerType = tag.offerType;

			// The check-box path runs only outside multi mode. In multi mode a check-box tap falls
			// through to the else branch and toggles selection like any other tap.
			if (view.getId() == R.id.mylist_checkBox && !mParent.isInMultiMode()) {
				view.setSelected(!view.isSelected());
				// Blocks further taps on the list for 1000 ms while the database write and the
				// animation run.
				Utils.disableView(mListView, 1000);

				/* Store the item's new checked state in the list */
				if (view != null && dbId > 0) {
					try {
						DBQueries dbQueries = new DBQueries();
						ContentValues values = new ContentValues();
						// Writes the new tick state, sets ITEM_STATUS to 0, and stamps UPDATE_DATE
						// with the current maximum from the list table for this row.
						values.put("ITEM_STATUS", 0);
						values.put("IS_CHECKED", view.isSelected() ? 1 : 0);
						values.put("UPDATE_DATE", dbQueries.getMaxLastUpdateDateFromMyList());
						dbQueries.updateMyListItem(values, dbId);
						if(view.isSelected()) {
                            view.setContentDescription(checkBoxCheck);
                            mSelectedOfferIds.add(Integer.valueOf(dbId));
                        }
                        else {
                            view.setContentDescription(checkBoxUnCheck);
                            // Removes by Integer value, not by index, as toggleChecked does.
                            if(mSelectedOfferIds.contains(dbId)){
                                mSelectedOfferIds.remove(Integer.valueOf(dbId));
                            }
                        }

                        OmnitureTagKt.ListAction listAction = view.isSelected() ? OmnitureTagKt.ListAction.Check : OmnitureTagKt.ListAction.Uncheck;
                        OmnitureTag.getInstance().trackListAction(listAction, OfferUtil.getViewByOffer(tag.getOfferType()), tag.offerId);

						final Utils.TagObject tagForPlayback = tag;
						mListView.post(new Runnable() {
							@Override
							public void run() {

								try{
									int startPosition[] = new int[2];
									// Measured after a post, so the tapped row's screen position
									// is read once the current layout pass is done.
									int[] endPosition = mParent.getCheckedPosition(points);
									View child = (View) view.getParent();
									child.getLocationOnScreen(startPosition);

									// When the target lies above the row, the end y is set to 2000
									// and the row is animated downward instead.
									if (endPosition[1] < startPosition[1])
										endPosition[1] = 2000;

									View _rowcontainer = child.findViewById(R.id.row_container);
									// Hides the row's content during the animation; bindView makes
									// it visible again on the next bind outside edit mode.
									_rowcontainer.setVisibility(View.INVISIBLE);

									TextView itemTextView = (TextView) child.findViewById(R.id.mylist_itemPrice);
									// Passes the price, title and description texts shown on
									// screen to the parent's animation, not values from the
									// cursor.
									String price = itemTextView.getText().toString();

									itemTextView = (TextView) child.findViewById(R.id.mylist_itemText);
									String itemText = itemTextView.getText().toString();

									itemTextView = (TextView) child.findViewById(R.id.mylist_description);
									String description = itemTextView.getText().toString();

									mParent.playAnimation(startPosition[1], endPosition[1], true, price, itemText, description, tagForPlayback);
								}
								catch (Exception e) {
									if (LogAdapter.DEVELOPING)
										LogAdapter.error(TAG, e.getMessage());
								}

							}
						});
					} catch(Exception e) {
						if (LogAdapter.DEVELOPING)
							LogAdapter.warn(TAG, e.getMessage());
					}
				}
			} else {
				// Only rows with a positive database id react. Mode 1 and mode 7 do nothing here.
				if (dbId > 0) {
					if (mMode == 0 || mMode == 4 || mMode == 5 || mMode == 6) {
						if (mParent.isInMultiMode()) {
							toggleChecked(dbId);
							mParent.updateActionModeTitle();
						} else {
							AisleDbManager aisleDbMngr = new AisleDbManager();
							// Aisle info is looked up from the database on the click thread right
							// before the detail screen opens.
							tag.aisle = aisleDbMngr.getAisleInfoForAnOffer(tag.offerId);
							tag.dbId = dbId;
							mParent.onDetailButtonClick(tag.getOfferType(), tag);
						}
					}
				}
			}
	}

	@Override
	public void onDrop(int from, int to) {

		try {
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "onDrop :: from: "+from+" to: "+to);

			// Dropping an item on its own position changes nothing.
			if (from == to)
				return;

			Utils.TagObject fromTag;
			// getView with no convert view inflates and binds a new view for that position, so the
			// tags are read from current cursor data, not from a visible row.
			View fromView = getView(from, null, null);
			if (fromView == null) {
				return;
			}
			if (fromView.getTag() instanceof Utils.TagObject) {
				fromTag = (Utils.TagObject)fromView.getTag();
			}
			else
				fromTag = (Utils.TagObject)fromView.findViewById(R.id.mylist_itemText).getTag();

			if (fromTag == null)
				return;

			Utils.TagObject toTag;
			View toView = getView(to, null, null);
			if (toView == null)
				return;
			if (toView.getTag() instanceof Utils.TagObject) {
				toTag = (Utils.TagObject)toView.getTag();
			}
			else
				toTag = (Utils.TagObject)toView.findViewById(R.id.mylist_itemText).getTag();
			if (toTag == null)
				return;

			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "onDrop :: from: "+from+" to: "+to);
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "onDrop :: from: "+fromTag.getOfferId()+" to: "+toTag.getOfferId());

			DBQueries dbQueries = new DBQueries();
			// Hands both tags, with their display indexes, to the database to reorder the items.
			// The list is not refreshed here.
			dbQueries.updateMyListItemPosition(fromTag, toTag);

		} catch (Exception e) { }
	}

	/**
	 * The flag is only stored and returned by this pair of methods; it starts as true.
	 */
	public Boolean getMostRecentCall() {
		return mMostRecentCall;
	}

	public void setMostRecentCall(Boolean mostRecentCall) {
		mMostRecentCall = mostRecentCall;
	}

	public int getViewMode() {
		return mMode;
	}

	/**
	 * Changing the mode affects only rows inflated or bound afterwards, since newView and bindView
	 * read mMode each time.
	 */
	public void setViewMode(int mode) {
		mMode = mode;
	}

    @Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the superclass.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
