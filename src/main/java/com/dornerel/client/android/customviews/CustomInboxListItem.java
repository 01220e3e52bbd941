/*
 * Inbox list row that shows the title in bold while a message is unread and in the default
 * typeface once it is read.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.localytics.android.InboxListItem;

public class CustomInboxListItem extends InboxListItem {
    public CustomInboxListItem(@NonNull Context context) {
        super(context);
    }

    public CustomInboxListItem(Context context, AttributeSet inboxListItemAttrs) {
        super(context, inboxListItemAttrs);
    }

    @Override
    public void setUnreadState(boolean isRead) {
        // The base handling runs first, so the typeface chosen below is the one that stays.
        super.setUnreadState(isRead);
        if (isRead) {
            getTitleTextView().setTypeface(Typeface.DEFAULT);
        } else {
            getTitleTextView().setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
