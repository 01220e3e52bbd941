/*
 * Fills compact offer rows for the scan offer dialog from a cursor and answers questions about
 * those offers. bindView reads the price, title, id and image link, makes cells taller when the
 * cursor has three rows or fewer, and passes the image to the dialog fragment's loader. getOffer
 * and isAllAdded move the adapter's shared cursor and look up each offer's status in
 * CouponStateInfo.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferStatus;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.ui.ScanOfferDialogFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.UiUtils;

/**
 * Cursor adapter for the scan offer dialog.
 */
public class CursorScanOfferAdapter extends BaseCursorOfferAdapter {
    /**
     * This height is in dips and is converted to pixels per context before use.
     */
    private static final int MAX_CELL_HEIGHT = 90;

    ScanOfferDialogFragment fragment;

    public CursorScanOfferAdapter(Context context, Cursor cursor, ScanOfferDialogFragment fragment) {
        super(context, cursor);
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ImageView icon = (ImageView) view.findViewById(R.id.offer_image);
        TextView discount = (TextView) view.findViewById(R.id.offer_price);
        TextView title = (TextView) view.findViewById(R.id.offer_title);
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.offer_image_bar);
        RelativeLayout cell = (RelativeLayout) view.findViewById(R.id.offer_cell);

        String price = OfferUtil.getOfferPrice(cursor);
        String offerTitle = OfferUtil.getOfferTitle(cursor);
        String offerId = OfferUtil.getOfferId(cursor);
        int offerTypeInt = OfferUtil.getOfferType(cursor);
        String url = OfferUtil.getImageLink(cursor);
        OfferUtil.getOfferType(offerTypeInt);

        // With three rows or fewer, each cell is set to 90 dips in pixels; larger cursors keep the
        // layout's own height.
        if (cursor.getCount() <= 3) {
            ViewGroup.LayoutParams params = cell.getLayoutParams();
            params.height = UiUtils.dipsToPixels(context, MAX_CELL_HEIGHT);
            cell.setLayoutParams(params);
        }

        // The offer id becomes the row's tag.
        view.setTag(offerId);

        initializeTextView(discount, price);
        initializeTextView(title, offerTitle);
        fragment.picassoImageLoader(progress, url, icon);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.scan_offer_item, null, false);
    }

    /**
     * Gets the Offer of the passed in position.
     * @param position the cursor row to read
     * @return Offer The Offer for that position.
     */
    public Offer getOffer(final int position) {
        // This repositions the adapter's own cursor, so anything reading the cursor afterwards
        // sees this row.
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);

        Offer offer = new Offer();
        offer.setOfferId(OfferUtil.getOfferId(cursor));
        offer.setOfferTypeInt(OfferUtil.getOfferType(cursor));
        offer.setImageLink(OfferUtil.getImageLink(cursor));
        OfferType offerType = OfferUtil.getProperOfferType(offer.getOfferTypeInt());
        // Status is looked up by offer id and resolved type, as bindView in the list adapter does.
        offer.setStatus(CouponStateInfo.getOfferStatus(offer.getOfferId(),
                offerType));

        return offer;
    }

    /**
     * Indicates if all the offers in the cursor have been added to the list.
     */
    public boolean isAllAdded() {
        Cursor cursor = getCursor();

        // An empty cursor gives true; the first row whose status is not AddedToList gives false.
        // Either way the cursor is left moved.
        if (cursor.moveToFirst()) {
            do {
                Offer offer = new Offer();
                offer.setOfferId(OfferUtil.getOfferId(cursor));
                offer.setOfferTypeInt(OfferUtil.getOfferType(cursor));
                OfferType offerType = OfferUtil.getProperOfferType(offer.getOfferTypeInt());
                OfferStatus status = CouponStateInfo.getOfferStatus(
                        offer.getOfferId(), offerType);

                if (status != OfferStatus.AddedToList) {
                    return false;
                }
            } while (cursor.moveToNext());
        }

        return true;
    }

    @Override
    public int getTrueCount() {
        // Always returns zero here, whatever the cursor holds.
        return 0;
    }
}
