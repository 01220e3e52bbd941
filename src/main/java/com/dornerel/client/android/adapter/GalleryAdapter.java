/*
 * Feeds a horizontal list of related offers, binding each offer's price, title, description, image
 * and add button into a recycled card view. Each bind builds one tag object holding the card view,
 * offer id, type, status and type number. That object is attached to the card, image, fade view,
 * progress bar and button, so a click handler reads the offer back from whichever view was tapped.
 * Tapping the card opens a details screen one related-offer level deeper. Tapping the add button
 * hands the tag to the shared add-button settings and redraws the list. Both click paths read the
 * list view's fling flag, so setListView must be called before any click is handled.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.HorizontalListView;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter 
								implements View.OnClickListener{

	/**
	 * Size of the offer list, taken once in the constructor; getCount returns it, so later changes
	 * to the list's length are not seen.
	 */
	private int count;

	private LayoutInflater inflater;
	private ViewInfo viewInfo;
	private ArrayList<Offer> mRelatedOffers;
	private OfferBaseFragment offerBaseFragment;
	private HorizontalListView listView;
	/**
	 * Static, so each new adapter overwrites the value shared by all instances; screen density is
	 * passed on to the add-button settings.
	 */
	private static float densityMultiplier;
	/**
	 * Padding read from an integer resource; it stays -1 only until the first adapter is built.
	 */
	private static int rlpadding = -1;
	protected boolean flinging;
	public boolean isShowOneTapPopUp = false;

	private NWTaskObj imageNWTaskObj;

	public GalleryAdapter(OfferBaseFragment offerBaseFragment, ArrayList<Offer> offers, ViewInfo viewInfo)
	{
		// The inflater and both display values come from the activity held in viewInfo, so that
		// activity must be non-null here.
		inflater = (LayoutInflater) viewInfo.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		count = offers.size();
		this.viewInfo = viewInfo;
		this.mRelatedOffers = offers;
		this.offerBaseFragment = offerBaseFragment;
		densityMultiplier =  viewInfo.activity.getResources().getDisplayMetrics().density;

		rlpadding = viewInfo.activity.getResources().getInteger(R.integer.button_rlpadding);
	}

	@Override
	public int getCount() {

		return count;
	}

	@Override
	public Object getItem(int position) {
		return mRelatedOffers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from an equality search, so two equal offers in the list both get the index
		// of the first one.
		return mRelatedOffers.indexOf(getItem(position));
	}

	/**
	 * Cached child views of one card, stored as the card's tag so a recycled view skips the
	 * findViewById lookups.
	 */
	private class ViewHolder
	{
		TextView tvOfferPrice;
		TextView tvOfferTitle;
		TextView tvDescription;
		ImageView imgOffer;
		ProgressBar progressBar;
		Button btnAdd;
		ImageView imgFadeView;
		LinearLayout pod;
		View divider;
	}

	public interface OfferImageListener
	{
		void offerImageLoaded(GalleryAdapter adapter, Offer offer, Integer position);
	}

	public HorizontalListView getListView() {
		return listView;
	}

	public void setListView(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.related_offer_gallery_item, null);

			// Store UI element references in the holder so we can populate
			holder = new ViewHolder();

			holder.pod = (LinearLayout)convertView.findViewById(R.id.linRelOfferPod);
			holder.tvOfferPrice = (TextView)convertView.findViewById(R.id.offer_price);
			holder.tvOfferTitle = (TextView)convertView.findViewById(R.id.offer_title);
			holder.imgOffer = (ImageView)convertView.findViewById(R.id.related_offer_image);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.related_offer_image_bar);
			holder.btnAdd = (Button)convertView.findViewById(R.id.add_offer_button);
			holder.imgFadeView = (ImageView)convertView.findViewById(R.id.transparent_view);
			holder.tvDescription = (TextView)convertView.findViewById(R.id.offer_description);
			holder.divider = convertView.findViewById(R.id.view1);
			// Hidden when the card is first inflated; the bind below shows it once there are two
			// or more offers, and no later rebind hides it again.
			holder.divider.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Offer relOffer = (Offer) getItem(position);
		holder.tvOfferPrice.setText(relOffer.getOfferPrice());
		holder.tvOfferTitle.setText(relOffer.getTitle());
		holder.tvDescription.setText(relOffer.getDescription());
		holder.tvOfferPrice.setTypeface(null, Typeface.BOLD);

		String offerId = relOffer.getOfferId();
		Offer.OfferType type = relOffer.getType();
		// The status comes from the coupon state looked up by id and type rather than from the
		// offer object, so the button shows the latest known add state.
		Offer.OfferStatus offerStatus = CouponStateInfo.getOfferStatus(offerId, type);
		
		// Update the add offer button
		GlobalSettings.addButton.setAddButtonSettings(holder.btnAdd,
				null,
				holder.imgFadeView, 
				offerStatus,
				type,
				null,
				rlpadding, 
				densityMultiplier);

		// Set the offer id, type and status on the views for use in the click handlers
		Utils.TagObject tagObject = new Utils.TagObject(
				convertView,// view
				offerId, //id
				type, //offerType
				offerStatus, //status 
				relOffer.getOfferTypeInt()//offerTypeInt
		);
		// Marks analytics from these taps as coming from related offers.
		tagObject.category = OmnitureTag.RELATED_OFFERS;
		holder.progressBar.setTag(tagObject);

		holder.imgOffer.setTag(tagObject);
		holder.imgFadeView.setTag(tagObject);
		holder.btnAdd.setTag(tagObject);
		
		// The adapter itself handles the add button; the listener is registered through an
		// instrumentation wrapper.
		InstrumentationCallbacks.setOnClickListenerCalled(holder.btnAdd, this);
		//Populate the details when clicking on offer card
		holder.pod.setTag(tagObject);
		InstrumentationCallbacks.setOnClickListenerCalled(holder.pod, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap that ends a fling is consumed: the flag is cleared and no details screen
				// opens.
				if(listView.isOnFling)
				{
					listView.isOnFling = false;
					return;
				}

				Utils.TagObject tagObject = (Utils.TagObject)v.getTag();
				// While an add to card is in progress, tapping the card does nothing.
				if (tagObject.offerStatus != Offer.OfferStatus.AddedToCardInProgress) {

					ViewInfo viewInfo2 = new ViewInfo();
					// The base level -1 is first raised to 0 on the current view info, so the new
					// screen gets level 1; a screen at level 1 would open one at level 2.
					if(viewInfo.relatedOfferLevel == -1)//base level
					{
						viewInfo.relatedOfferLevel = 0;
					}
					viewInfo2.relatedOfferLevel = viewInfo.relatedOfferLevel + 1;

					viewInfo2.parent_view = viewInfo.parent_view;
					viewInfo2.offerId = tagObject.getOfferId();
					viewInfo2.mode = tagObject.getStatus();
					viewInfo2.type = tagObject.getOfferType();
					viewInfo2.offerTypeInt = tagObject.offerTypeInt;
					viewInfo2.activity = viewInfo.activity;
					viewInfo2.isUpCaretEnabled = true;
					viewInfo.activity.setTitle(R.string.ab_offer_details);
					SafewayMainActivity.showUpCaretIcon();
					// Pick the child view to open from the current parent/child view ids
					if(viewInfo.parent_view == 80000000)
					{
						// This parent id always opens the same detail child id, whatever the
						// current child id is.
						viewInfo2.child_view = 81100000;

					}
					else if (viewInfo.child_view == 81000000 &&
							(viewInfo.parent_view == 11000000 ||
							viewInfo.parent_view == 15000000 		||
							viewInfo.parent_view == 70000000				||
							viewInfo.parent_view == 10000000			||
							viewInfo.parent_view == 20000000)  		)
					{
						viewInfo2.child_view = 81100000;

					}
					else if(viewInfo.parent_view == 30000000)
					{
						// Under this parent, one child id moves to its paired id and flags the new
						// screen as showing similar offers; any other child id carries over
						// unchanged.
						if (viewInfo.child_view == 36310000)
						{
							viewInfo2.child_view = 36320000;
							viewInfo2.similarOffer = true;
						}
						else
						{	
							viewInfo2.child_view =  viewInfo.child_view;
						}
					}
					else
					{
						viewInfo2.child_view = viewInfo.child_view; 
					}
					
					//Navigate to Details Page...
					SafewayMainActivity.mViewInfo = viewInfo2;
					// The new view info becomes the activity's current one before the fragment for
					// it is added.
					SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo2);

					//Track Omniture Details info
					OmnitureTag.getInstance().trackOfferDetailPageViewOnly(viewInfo.parent_view, OmnitureTag.RELATED_OFFERS, 
                                    OfferUtil.getOfferTypeForOmniture(relOffer.getType()), tagObject.getOfferId(), 
                                    relOffer.getTitle(), false);
				}
			}
		});

		if(getCount() > 1)//show the divider when there is more than one offer
        holder.divider.setVisibility(View.VISIBLE);
		
		// Image loading is delegated to the fragment, which also receives the progress bar and the
		// offer type along with the link.
		offerBaseFragment.picassoImageLoader(holder.progressBar, relOffer.getImageLink(), holder.imgOffer, tagObject.offerType);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Utils.TagObject tagObject = (Utils.TagObject) v.getTag();

		// Same fling rule as for card taps: the tap is consumed and the flag cleared.
		if(listView.isOnFling)
		{
			listView.isOnFling = false;
			return;
		}

		// Override for Weekly Specials Offer
		// Instead of adding this to list, we add the offer to cart
		if (tagObject.getOfferType() == Offer.OfferType.WeeklySpecials && tagObject.offerStatus == Offer.OfferStatus.NotAdded) {
			// This changes the shared tag object, so the add-button handler and any later tap on
			// this card's views see the offer as added to card.
			tagObject.offerStatus = Offer.OfferStatus.AddedToCard;
		}

		// Only the add button is registered with this listener, so this branch is the only one
		// that acts.
		if (id == R.id.add_offer_button)
		{
			//Mark the add as coming from a related offer
			offerBaseFragment.isRelatedOffer = true;
			// The related-offer flag is set on the fragment before the shared handler runs, so the
			// handler can see where the add came from.
			GlobalSettings.addButton.onClick(offerBaseFragment, tagObject, rlpadding, densityMultiplier,true);

			//notify the Offers List that the status of the button has changed
			this.notifyDataSetChanged();
		}
	}

	/** An offer image fetched by HandleOfferImage: kept, then the gallery is redrawn. */
	public void onFetchImage(NWTaskObj imageHolder)
	{
		imageNWTaskObj = imageHolder;
		notifyDataSetChanged();
	}
}
