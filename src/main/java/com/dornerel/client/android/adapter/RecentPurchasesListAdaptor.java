/*
 * Binds each row of a recent-purchases cursor to a list item for one UPC. `newView` inflates the
 * row, and `bindView` fills in the title, description, offer count, image and add button.
 * `bindView` also tags the pod with a `ViewInfo`, used to open details, and tags the add button
 * with a `Utils.TagObject`. `onClick` reads that button tag back and recomputes the status through
 * `getOfferStatus`; unless the item is already on the list or an add is in progress, it checks the
 * network, hands the add to `GlobalSettings.addButton` and repaints the button as added. `getView`
 * stores the requested position in a field that `bindView` copies into each `ViewInfo`. The
 * constructor writes the static density and padding values that every instance shares.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferStatus;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cursor adapter for the recent purchases list.
 */
public class RecentPurchasesListAdaptor  extends CursorAdapter implements
        Filterable, View.OnClickListener {
    private String[] tokens;
    private boolean searchMode = false;  
    private ListView listView;
    private OfferBaseFragment parent = null;
    private int viewType;
    /**
     * Static, so every adapter instance shares it; it stays -1 until a constructor reads the
     * integer resource, and `bindView` falls back to 15 while it is negative.
     */
    private static int rlpadding = -1;
    /**
     * Static and overwritten by each constructor; it turns dp-style sizes into pixels for the add
     * button's padding.
     */
    private static float densityMultiplier;
    /**
     * Holds the position of the row currently being built; `bindView` copies it into
     * `viewInfo.item_position`, and `getSelectedPosition` returns it.
     */
    private int position;
    private static final String TAG = "RecentPurchasesListAdaptor";
    public boolean isShowOneTapPopUp = false;
    private OfferImageListener offerImageListener;
    /**
     * Refers to the pod of whichever row was bound most recently; it is only read within the same
     * `bindView` call.
     */
    private View couponPod ;
    private Context context;
    public RecentPurchasesListAdaptor(Context context, Cursor c,
                                      boolean searchMode, String[] tokens, OfferBaseFragment parent,
                                      int type) {
        super(context, c);
        this.context = context;
        this.searchMode = searchMode;
        this.tokens = tokens;
        this.parent = parent;
        this.viewType = type;
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        densityMultiplier = metrics.density;
        rlpadding = resources.getInteger(R.integer.button_rlpadding);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Must be stored before `super.getView`, because `CursorAdapter.getView` moves the cursor
        // and calls `bindView` synchronously, and `bindView` reads this field.
        this.position = position;
        return super.getView(position, convertView, parent);
    }

    @Override
    public void bindView(final View view, final Context context,
                         final Cursor cursor) {
        if (cursor == null || context == null) {
            return;
        }
        // get title
        final TextView title = (TextView) view.findViewById(R.id.offer_title);
        title.setMaxLines(1);
        final TextView desc=(TextView)view.findViewById(R.id.offer_description);
        desc.setMaxLines(1);
        final TextView offerCount = (TextView) view.findViewById(R.id.offers_count);
        // Rows are recycled and the count text is built with `append` below, so it is cleared
        // first; otherwise a reused view would show the old count followed by the new one.
        offerCount.setText("");
        final Button addButton = (Button) view.findViewById(R.id.add_offer_button);

        final ImageView fadeView=(ImageView)view.findViewById(R.id.transparent_view);

        final ImageView offerImage = (ImageView) view
                .findViewById(R.id.offer_image);

        final ProgressBar progressBar = (ProgressBar) view
                .findViewById(R.id.offer_image_bar);
        int padding  = UiUtils.dipsToPixels(context,0);
        view.setPadding(0, 0, 0, padding);
        final View divider = view.findViewById(R.id.pod_divider_view);
        divider.setVisibility(View.VISIBLE);

        couponPod=view.findViewById(R.id.parentLayer);
        if (cursor != null) {
            final String _title = cursor.getString(cursor
                    .getColumnIndex("TITLE"));
            
            // Unlike the title lookup, this uses the throwing lookup, so a cursor without
            // `DESCRIPTION` raises `IllegalArgumentException`.
            final String _description = cursor.getString(cursor
            		.getColumnIndexOrThrow("DESCRIPTION"));
            ViewInfo viewInfo=new ViewInfo();
            // When the layout has no pod, `viewInfo` keeps its defaults and no image is loaded,
            // but the button tag below is still filled from those defaults.
            if(couponPod!=null){

                viewInfo.title = _title;
                viewInfo.desc = _description;
                viewInfo.upcId= cursor.getString(cursor
                        .getColumnIndex("UPC_ID"));
                viewInfo.upcoffers = cursor.getString(cursor
                        .getColumnIndex("OFFER_ARRAY"));
                viewInfo.categoryID= cursor.getInt(cursor.getColumnIndexOrThrow("CATEGORY_ID"));
                viewInfo.item_position = position;
                // the categories column may be missing from the cursor
                int colIndex = cursor.getColumnIndex("CATEGORIES");
                viewInfo.category = colIndex > -1 ? cursor.getString(colIndex) : "";
                
                // The click listener reads this `ViewInfo` back from the clicked view, so the
                // handler needs no reference to the cursor row.
                couponPod.setTag(viewInfo);
                InstrumentationCallbacks.setOnClickListenerCalled(couponPod, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parent.onDetailButtonClick((ViewInfo) v.getTag());
                    }
                });
                
                // The image stays hidden behind a spinner until the loader, which receives both
                // views, finishes; the URL is derived from the UPC id alone.
                offerImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                parent.picassoImageLoader(progressBar, Utils.getYCSImageURL(viewInfo.upcId), offerImage, Offer.OfferType.UPC);
            }
            
            if (!TextUtils.isEmpty(_title)) {
                title.setText(_title);
                title.setVisibility(View.VISIBLE);
            } else {
            	title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(_description)) {
            	desc.setText(_description);
            } else {
            	desc.setText("");
            }

            // Builds text such as "+ 1 offer" for a count of 1 and "+ 3 offers" for 3; for zero or
            // less, only the accessibility description changes and the text stays empty.
            int offerCnt = cursor.getInt(cursor
                    .getColumnIndex("OFFER_COUNT"));
            viewInfo.offersCount = offerCnt;
            if (offerCnt > 0)
            {
                offerCount.setContentDescription("");
                offerCount.setFocusable(true);
                offerCount.setVisibility(View.VISIBLE);
                offerCount.append("+ " + offerCnt);
                offerCount.append(" offer");
                if (offerCnt > 1) {
                    offerCount.append("s");
                }
            }else{
                offerCount.setContentDescription("zero offers");
                viewInfo.offersCount = 0;
            }

            addButton.setVisibility(View.VISIBLE);
            // Example: with `rlpadding` 15 and a density of 1.5, the compound assignment stores
            // `(int)22.5`, which is 22 pixels on each side.
            int padding1 = 15;
            if (rlpadding >= 0){
                padding1 = rlpadding;
            }
            padding1 *= densityMultiplier;
            {
                // Paints the default "add" look; the settings call after `getOfferStatus` then
                // adjusts the button and fade overlay to the row's real status.
                fadeView.setVisibility(View.GONE);
                addButton.setBackgroundResource( R.drawable.addtocard_redbg);
                addButton.setCompoundDrawablesWithIntrinsicBounds( R.drawable.addbuttonicon, 0, 0, 0);
                addButton.setText(context.getString(R.string.add));
                addButton.setCompoundDrawablePadding((int)(6 * densityMultiplier));
                addButton.setPadding(padding1, 0, padding1, 0);
                
            }

            final OfferStatus newOfferStatus = getOfferStatus(viewInfo.upcId, viewInfo.upcoffers);
            GlobalSettings.addButton.setAddButtonUPCSettings(addButton, fadeView,newOfferStatus, rlpadding, densityMultiplier);
            
            // The constructor arguments are mostly overwritten below; `offerId` is set to the UPC
            // id, so the add handler receives the UPC as the offer identifier.
            Utils.TagObject tagObject = new Utils.TagObject(null, null, null, null, null, 1);

            tagObject.title = viewInfo.title;
            tagObject.desc = viewInfo.desc;
            tagObject.upcId = viewInfo.upcId;
            tagObject.offerId = viewInfo.upcId;
            tagObject.offerType = Offer.OfferType.UPC;
            tagObject.upcOffers = viewInfo.upcoffers;
            tagObject.categoryId = viewInfo.categoryID;
            tagObject.offerStatus = newOfferStatus;
            tagObject.category = viewInfo.category;
            // The row view is kept so that `onClick` can find this row's fade overlay when it
            // repaints the button.
            tagObject.v = view;

            // The adapter itself handles add clicks; the tag set next is what `onClick` reads to
            // learn which UPC was tapped.
            InstrumentationCallbacks.setOnClickListenerCalled(addButton, this);
            addButton.setTag(tagObject);
        }
    }
    
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.recent_purchase_listitem, null, false);
        return v;
    }
    

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // Filtering is delegated to the installed `FilterQueryProvider`; without one, the query
        // yields null.
        if (getFilterQueryProvider() != null) {
            return getFilterQueryProvider().runQuery(constraint);
        }

        return null;
    }

    public OfferImageListener getOfferImageListener() {
        return offerImageListener;
    }

    public void setOfferImageListener(OfferImageListener offerImageListener) {
        this.offerImageListener = offerImageListener;
    }

    public interface OfferImageListener {
        public void offerImageLoaded(
                CursorOfferAdapter cursorOfferAdapter,
                Offer offer, Integer viewId);

    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        // This runs before the null check, so every tap, including one that is later ignored, goes
        // through `disableView` with 500.
        Utils.disableView(view, 500);
        try{
        	if(view == null){
        		return;
        	}
        	final int id=view.getId();
            Utils.TagObject tag = (Utils.TagObject)view.getTag();
            if(tag == null){
            	return;
            }
            // The status is recomputed at tap time rather than trusted from the tag, because it
            // may have changed since the row was bound.
            tag.offerStatus = getOfferStatus(tag.getUpcId(), tag.upcOffers);
            if(tag.getOfferType() == Offer.OfferType.WeeklySpecials && tag.offerStatus==OfferStatus.NotAdded){
           		tag.offerStatus=OfferStatus.AddedToCard;
           	}
           // Taps are ignored while the item is already on the list or an add to the card is in
           // progress.
           if(tag.offerStatus != OfferStatus.AddedToList && tag.offerStatus!=OfferStatus.AddedToCardInProgress){
        	if (id== R.id.add_offer_button) {
           		// Without a network, the user gets a message and the button is left as it was.
           		if(!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())){
                    parent.showNoNetworkMessage();
            		return;
            	}
           		GlobalSettings.addButton.onRecentPurchaseAddClicked( parent, tag, rlpadding, densityMultiplier);
           		 // After the add is handed off, the button is repainted as `AddedToList` straight
           		 // away, using the stored row view to reach its fade overlay.
           		 GlobalSettings.addButton.setAddButtonUPCSettings(
           		
                     (Button) view, 
                     tag.v.findViewById(R.id.transparent_view),
                     OfferStatus.AddedToList,
                     rlpadding, 
                    densityMultiplier);
             
           	}
           } 	
        }catch(Exception e){
        } 	
    }
    
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer returns here instead of being passed to `super`.
        if (observer != null){
            super.unregisterDataSetObserver(observer);
        }
    }
    
    /**
     * Returns the position most recently requested from `getView`, which is not necessarily a row
     * the user chose.
     */
    public int getSelectedPosition(){
    	return position;
    }
    /**
     * Returns the UPC's own status unless it is `AddedToList`; in that case it scans the `offerId`
     * of every object in `upcOffers` and returns the first linked status that is not
     * `AddedToList`. For example, linked offers A (added) and B (not added) yield B's status,
     * while an empty array leaves `AddedToList`. On a `JSONException`, the status reached so far
     * is returned.
     */
    private static OfferStatus getOfferStatus(String upcId, String upcOffers){
    	OfferStatus offerStatus = CouponStateInfo.getOfferStatus(upcId, OfferType.UPC);
    	if(offerStatus != OfferStatus.AddedToList){
    		return offerStatus;
    	}
    		
    	try {
    		// the UPC counts as added only while every linked offer is added to the list
			JSONArray jsonArray = new JSONArray(upcOffers);
			int jsonArrayLength = jsonArray.length();
			for(int i = 0; i < jsonArrayLength; i++){
				JSONObject jsonObject = (JSONObject)jsonArray.get(i);
				String offerId = jsonObject.getString("offerId");
				offerStatus = CouponStateInfo.getOfferStatus(offerId, null);
				if(offerStatus != OfferStatus.AddedToList){
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	return offerStatus;
    }
    
}
