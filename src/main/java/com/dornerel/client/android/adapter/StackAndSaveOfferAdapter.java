/*
 * Shows the companion offers of a Stack&Save offer in a `RecyclerView`, one row per offer id in
 * the list it is given. `onBindViewHolder` looks each id up through
 * `StackAndSaveOfferFragment.getDbDataFromOfferID` and fills the title, price, type label, expiry
 * and image; when the lookup returns null, it shows a placeholder instead. The image and the add
 * button both use this adapter as their click listener and carry a `Utils.TagObject`. `onClick`
 * opens details for the image; for the add button, it hands the add to `GlobalSettings.addButton`
 * unless every companion offer is already on the list, then rebinds all rows. The constructor
 * writes static density and padding values, and binding rewrites the `type` of the shared
 * `ViewInfo` it was given.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferStatus;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.StackAndSaveOfferFragment;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * <p>
 * Adapter that shows the companion offers of a Stack&Save offer.
 * </p>
 */
public class StackAndSaveOfferAdapter extends RecyclerView.Adapter<StackAndSaveOfferAdapter.ViewHolder>implements View.OnClickListener {
	private static final String TAG = "StackAndSaveOfferAdapter";
    /**
     * Static, so the constructor of the latest instance decides the value for every instance; it
     * is passed to the add-button settings calls.
     */
    private static int rlpadding = -1;
    static float densityMultiplier;
    private Context mContext;
    private OfferBaseFragment parent;
    /**
     * This list is both the source of the rows, whose size is the item count, and the list
     * attached to each add-button tag for the "all added" check.
     */
    private List<String> companionOfferIds ;
    private Offer offerItem =null;
    /**
     * Shared by every row: `onBindViewHolder` overwrites its `type` with the offer being bound, so
     * the label logic reads the current row's type.
     */
    protected ViewInfo viewInfo=null;
    
    public StackAndSaveOfferAdapter(Context context, Offer item, ViewInfo info,
    		                        OfferBaseFragment fragmentParent, List<String> companionOfferIds) {
        mContext = context;
        offerItem = item;
        viewInfo=info;
        parent = fragmentParent;
        this.companionOfferIds = companionOfferIds;
        final Resources resources = mContext.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        densityMultiplier = metrics.density;
        rlpadding = resources.getInteger(R.integer.button_rlpadding);
    }
    
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    	// Inflating against the parent without attaching gives the row the `RecyclerView`'s layout
    	// params and leaves attaching to the `RecyclerView`.
    	View Layout = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.offer_item_layout, parent, false);
        return new ViewHolder(Layout);
    }

    /**
     * Caches the row's views once per created view; some may be missing from the layout, which is
     * why binding null-checks those.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

    	View offerLayout;
        View detailHotSpot;
        View fadeView;
        TextView offerTitle;
        TextView offer_redeemed_store;
        TextView offer_redeemed_qty;
        TextView offerDescription;
        TextView offerRedeemedDate;
        ProgressBar offerImageBar;
        ImageView offerImage;
        ImageView purchaseIndex;
        TextView offerPrice;
        TextView regularPrice;
        TextView offerPriceTitle;
        Button offerAddButton;
        TextView rewardsRequiredBtn;
        Button offerAddedButton;
        TextView offerType;
        TextView offerValidDate;
        TextView txtOfferUnlessOtherwise;
        TextView offerDetailedDescription;
        TextView competitorPrice;
        View podDividerView;
        
        public ViewHolder(View view) {
			super(view);
			detailHotSpot = view.findViewById(R.id.details_hotspot);
			offerLayout = view.findViewById(R.id.offer_layout);
			fadeView = view.findViewById(R.id.transparent_view);
			offerTitle = (TextView) view.findViewById(R.id.offer_title);
			offerDescription = (TextView) view.findViewById(R.id.offer_description);
			offerRedeemedDate = (TextView) view.findViewById(R.id.offer_redeemed_date);
			offer_redeemed_qty = (TextView) view.findViewById(R.id.offer_redeemed_qty);
			offer_redeemed_store = (TextView) view.findViewById(R.id.offer_redeemed_store);
			offerImageBar = (ProgressBar) view.findViewById(R.id.offer_image_bar);
			offerImage = (ImageView) view.findViewById(R.id.offer_image);
			purchaseIndex = (ImageView) view.findViewById(R.id.imagePurchasedBefore);
			offerPrice = (TextView) view.findViewById(R.id.offer_price);
			// The next line looks up the same `competitor_price` id, so `regularPrice` and
			// `competitorPrice` refer to one view.
			regularPrice = (TextView) view.findViewById(R.id.competitor_price);
			offerPriceTitle = (TextView) view.findViewById(R.id.offer_price_title);
			offerAddButton = (Button) view.findViewById(R.id.add_offer_button);
        	rewardsRequiredBtn = (TextView) view.findViewById(R.id.rewards_required_btn);
        	offerAddedButton = (Button) view.findViewById(R.id.added_offer_button);
			offerType = (TextView) view.findViewById(R.id.offer_type);
			offerValidDate = (TextView) view.findViewById(R.id.offer_valid_date); 
			txtOfferUnlessOtherwise = (TextView) view.findViewById(R.id.txt_offer_unless_otherwise);
			offerDetailedDescription=(TextView)view.findViewById(R.id.offer_details);
			competitorPrice = (TextView) view.findViewById(R.id.competitor_price);
			podDividerView = view.findViewById(R.id.pod_divider_view);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    	View offerDetailType;
    	if(holder.offerLayout != null){
    		holder.detailHotSpot.setContentDescription("");
            offerDetailType = holder.offerLayout.findViewById(R.id.imageDetailsInfo);
    		
            final View offerTypeDiv = holder.offerLayout.findViewById(R.id.offerType_divider);
            offerTypeDiv.setVisibility(View.VISIBLE);
           
            holder.podDividerView.setVisibility(View.VISIBLE);
            
            final ViewGroup.LayoutParams params = holder.podDividerView.getLayoutParams();
            // Sets the divider height to 3 pixels on its existing params object.
            params.height = 3;
            holder.offerLayout.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            
            
            if (offerDetailType != null) {
                offerDetailType.setVisibility(View.GONE);
            }
            final View dummySpot = holder.offerLayout.findViewById(R.id.dummy_spot);
            if (dummySpot != null) {
                dummySpot.setVisibility(View.GONE);
            }
    		
    	}
    	
    	// The position indexes `companionOfferIds` directly; `getItemCount` returns that list's
    	// size, so positions stay in range while the list is unchanged.
    	String offerId = companionOfferIds.get(position);
    	
    	// A new fragment instance is created only for its `getDbDataFromOfferID` lookup; a null
    	// result sends the row to the placeholder branch.
    	StackAndSaveOfferFragment fragModelCls=new StackAndSaveOfferFragment();
    	   final Offer offer = fragModelCls.getDbDataFromOfferID(offerId);
        if (offer != null) {
        	// The type of the shared `viewInfo` becomes this offer's type, and the type-label
        	// checks further down read it from there.
        	viewInfo.type=offer.getType();

        	holder.offerImage.setContentDescription(mContext.getString(R.string.txt_image_of) + offer.getTitle());
            //tag onto imageview
            Utils.TagObject tagobj = new Utils.TagObject(holder.offerLayout, offer.getOfferId(), OfferUtil.getProperOfferType(offer.getOfferTypeInt()),offer.getStatus(), offer.getCategory(), offer.getOfferTypeInt());
            tagobj.parent = parent;
            holder.offerImage.setTag(tagobj);
            if(holder.purchaseIndex != null){
            	holder.purchaseIndex.setVisibility(View.GONE);
            }
            
            holder.offerPrice.setTypeface(null, Typeface.BOLD);
            
            if (holder.offerAddButton != null) {
                // The companion list rides on the add button's tag, so `onClick` can refuse an add
                // once every companion offer is on the list.
                tagobj.companionOffers=companionOfferIds;
                holder.offerAddButton.setTag(tagobj);
                       
                            // These defaults show the add button and hide the "added" one; the
                            // settings call at the end of the bind then adjusts the add button for
                            // this offer's status.
                            holder.offerAddedButton.setVisibility(View.GONE);
                            holder.offerAddButton.setVisibility(View.VISIBLE);                            
                        
                InstrumentationCallbacks.setOnClickListenerCalled(holder.offerAddButton, this);
                holder.offerAddButton.invalidate();
                	// This padding comes from a dimension resource, which is already in pixels,
                	// rather than from the static `rlpadding` that is scaled by density.
                	holder.offerAddButton.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.button_rlpadding),0,mContext.getResources().getDimensionPixelSize(R.dimen.button_rlpadding),0);
                	holder.offerAddButton
                    .setBackgroundResource(R.drawable.addtocard_redbg);
                	holder.offerAddButton.setTextColor(Color.WHITE);
            }
            // The spinner is hidden before the loader is called; the loader still receives both
            // views.
            holder.offerImageBar.setVisibility(View.GONE);
            holder.offerImage.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(holder.offerImage, this);
            parent.picassoImageLoader(holder.offerImageBar, offer.getImageLink(), holder.offerImage, offer.getType());
            if (offer.getOfferPrice() != null) {
                holder.offerPrice.setText(offer.getOfferPrice());
            } else {
                holder.offerPrice.setText("");
            }
            if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
           	 holder.offerType.setCompoundDrawables(GlobalSettings.getSingleton().getAppContext().getResources().getDrawable(R.drawable.letter_u_icon_jo), null, null, null);
            }
            // Picks the type icon and label: weekly specials get the weekly-ad icon; grocery
            // rewards get one of three icon/label pairs depending on the branding flags; trigger
            // rewards get a U icon and the monopoly label; any other type gets only a U icon, with
            // its label set further down.
            if (holder.offerType != null) {
            	if (offer.getType() == OfferType.WeeklySpecials) {
            		holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weeklyad_item, 0, 0, 0);
            	} else if (offer.getType() == OfferType.GroceryRewards) {
            		if(Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()){
            			holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
            			holder.offerType.setText(mContext.getString(R.string.rewards)); 
            		} else if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            			holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
            			holder.offerType.setText(mContext.getString(R.string.rewards)); 
            		} else {
            			holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.giftbox_sm, 0, 0, 0);
            			holder.offerType.setText(mContext.getString(R.string.grocery_rewards_no_line));
            		}
            	}else if (offer.getType() == OfferType.TriggerRewards) {
            		if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            			holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
            		} else {
            			holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
            		}
            		holder.offerType.setText(mContext.getString(R.string.offer_type_monopoly));
            	}else if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            		holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon_jo, 0, 0, 0);
            	}else {
            		holder.offerType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.letter_u_icon, 0, 0, 0);
            	}
            	holder.offerType.setVisibility(View.VISIBLE);
            }
            if (offer.getTitle() != null) {
                holder.offerTitle.setText(offer.getTitle());
            } else {
                holder.offerTitle.setText("");
            }
            
            holder.offerDescription.setText(offer.getDescription());
            // This pattern uses the device's default locale and prints the end date as two-digit
            // month, two-digit day and four-digit year, joined by slashes.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            holder.offerValidDate.setVisibility(View.VISIBLE);
            holder.offerValidDate.setText(mContext.getString(R.string.offer_detail_type_2_messages, mContext.getString(R.string.expires_text),sdf.format(offer.getEndDate())));
            
            // These branches override the label: the weekly label, the coupon label for
            // `CouponCenter`, `ManufactureCoupon` and `StoreCoupon`, and the exclusive-offer label
            // for `PersonalizedDeals` as the type or as `myCardSubOfferType`. For any other type,
            // the label chosen above is kept.
            if( viewInfo.type == OfferType.WeeklySpecials){
                holder.offerType.setText(mContext.getString(R.string.offer_type_weekly));
            } else if(offer.getType() == OfferType.CouponCenter || 
            		  viewInfo.type == OfferType.ManufactureCoupon ||
            		  viewInfo.type == OfferType.StoreCoupon){
                holder.offerType.setText(mContext.getString(R.string.offer_type_coupon));
            } else if(viewInfo.type == OfferType.PersonalizedDeals || 
            		  (viewInfo.myCardSubOfferType != null && viewInfo.myCardSubOfferType == OfferType.PersonalizedDeals)){
                holder.offerType.setText(mContext.getString(R.string.offer_type_exclusive_offer));
            }
            
            // Runs last so that its per-offer button state wins over the defaults set earlier in
            // the bind.
            GlobalSettings.addButton.setAddButtonSettingsForStackAndSave(holder.offerAddButton, offer.getOfferId(), offer.getOfferTypeInt(), rlpadding, densityMultiplier);
        	
         } else {
        	 holder.offerDescription.setText("OFFER DATA IS NOT AVAILABLE");
        	 holder.offerTitle.setText("");
        	 holder.offerPrice.setText("");
        	 holder.offerValidDate.setText("");
        	 if (holder.offerType != null) {
        		 holder.offerType.setText("");
        	 }
        	 holder.offerImage.setTag(null);
        	 holder.offerImage.setOnClickListener(null);
        	 holder.offerAddButton.setVisibility(View.GONE);
        	 holder.offerImageBar.setVisibility(View.GONE);
        	 holder.offerImage.setVisibility(View.VISIBLE);
        	 holder.offerImage.setImageResource(R.drawable.noimage);
        }
    }
    
    @Override
    public int getItemCount() {
    	return companionOfferIds.size();
    }
    
    @Override
    public void onClick(View v) {

        // This runs before the null check, so every tap goes through `disableView` with 500.
        Utils.disableView(v, 500);
        try{
            if(v == null){
                return;
            }
            final int id=v.getId();
            final Utils.TagObject tag = (Utils.TagObject)v.getTag();

            if(id == R.id.offer_image){
                // Detail taps are ignored while an add to the card is in progress for that offer.
                if(tag.getStatus() != OfferStatus.AddedToCardInProgress)
                {
                    parent.onDetailButtonClick(tag.getOfferType(),tag);
                }
            }else if(id == R.id.add_offer_button){
                // The add is abandoned whenever `Utils.checkForTagObjectNullAndAddedText` returns
                // true for this tag.
                if(Utils.checkForTagObjectNullAndAddedText(tag)){
                    return;
                }
                else{
                    final List<String> companionOffers = tag.companionOffers;
                    if(companionOffers!=null) {//check if companionOffers array is not null
                        //if companion offers are available check if all are added to the list if not proceed otherwise return from here
                        if (OfferUtil.checkIfAllCompanionOffersAddedToList(companionOffers)) {
                            return;
                        }
                    }
                    //proceed with normal functionality
                    GlobalSettings.addButton.onClick(parent, tag, rlpadding, densityMultiplier, false);
                    // Rebinds every row, not just the tapped one, so the buttons of all companion
                    // offers reflect the new state.
                    notifyDataSetChanged();
                }
            }
        } catch (Exception expEx){
            expEx.printStackTrace();
            if (LogAdapter.DEVELOPING){
                LogAdapter.verbose(TAG, "OnClick : " + "ExpAdapter" + expEx + ":" + expEx.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(expEx));
            }
        }

    }
}
