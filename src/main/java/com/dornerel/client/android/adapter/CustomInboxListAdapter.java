/*
 * Supplies inbox message rows. With no recycled view it builds a custom inbox item styled with a
 * 16sp black title, gray summary and time and a red unread dot; otherwise it reuses the given
 * view, and either way the item is filled from getItem(position).
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.localytics.android.InboxListAdapter;
import com.localytics.android.InboxListItem;
import com.dornerel.client.android.R;
import com.dornerel.client.android.customviews.CustomInboxListItem;

public class CustomInboxListAdapter extends InboxListAdapter {

    public CustomInboxListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InboxListItem view;

        // Styling runs only when a new item is created; recycled items keep the styling they were
        // given then.
        if (convertView == null) {
            view = new CustomInboxListItem(getContext());
            view.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

            view.getSummaryTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.addtolist_gray));
            view.getTitleTextView().setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            view.getTimeTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.addtolist_gray));
            view.getUnreadIndicatorView().setColor(ContextCompat.getColor(getContext(), R.color.safeway_standard_red));
        } else {
            view = (InboxListItem) convertView;
        }

        view.populateViews(getItem(position), true);
        return view;
    }
}
