/*
 * Shared base for cursor-backed offer list adapters. It holds the list view, the adapter type tag
 * and an in-memory bitmap cache keyed by offer id. Fetched images arrive through onFetchImage,
 * which stores them and redraws the rows so subclasses can bind from the cache.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dornerel.client.android.net.NWTaskObj;

import java.util.HashMap;

public abstract class BaseCursorOfferAdapter extends CursorAdaptor {

        protected NWTaskObj.AdapterType adapterType = null;
        protected Context context = null;
        protected ListView listView = null;
        protected HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
        protected NWTaskObj imageNWTaskObj = null;

        BaseCursorOfferAdapter(Context context, Cursor c) {
            super(context, c, false);
            this.context = context;


            adapterType = NWTaskObj.AdapterType.BaseCursorOfferAdapter;
        }

    /**
     * An offer image fetched by HandleOfferImage: cached under the offer id, then the rows are redrawn.
     */
    public void onFetchImage(NWTaskObj imageHolder) {
        imageNWTaskObj = imageHolder;
        // A later image with the same id replaces the earlier bitmap, and the most recent holder
        // is also kept in imageNWTaskObj.
        imageCache.put(imageHolder.getId(), imageHolder.getBitmap());
        notifyDataSetChanged();
    }

    @Override
    public int getTrueCount() {
        return 0;
    }

    @Override
    public ListView getListView() {

        return listView;
    }

    @Override
    public void setListView(ListView view) {

        listView = view;
    }

    /**
     * Initializes TextView with content
     */
    protected void initializeTextView(TextView textView, String text) {
        if(textView != null) {
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
                // Empty or null text makes the view INVISIBLE rather than GONE, so the row's
                // layout keeps its space; a null view is skipped.
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText("");
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
