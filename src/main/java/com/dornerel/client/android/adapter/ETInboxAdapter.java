/*
 * Defines a RecyclerView adapter for inbox rows that keeps a list of positions pending deletion
 * and also serves as the click listener for its rows. addToPendingList, removeItemFromPendingList
 * and deleteItemFromAdapter all edit that one list, and they rely on isItemInPendingList as their
 * shared check. Adding to the list and undoing refresh the affected row with notifyItemChanged,
 * but deleting does not. onClick sends the undo button to removeItemFromPendingList and opens a
 * screen through SafewayMainActivity for the notification-off button. Each method catches and
 * prints its own exceptions instead of passing them on.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ETInboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Public flag that is set from the constructor. No method in this class reads it.
     */
    public boolean bDrawFooter = false;
    /**
     * Positions queued for deletion, kept in the order they were queued. addToPendingList keeps
     * entries unique, so indexOf always finds the only copy.
     */
    private List<Integer> mPendingDeleteList = new ArrayList<Integer>();
    private Context mContext = null;
    private Fragment mFragment = null;

    public ETInboxAdapter(boolean isFooter, Fragment fragment) {

        bDrawFooter = isFooter;
        // The context comes from the GlobalSettings singleton rather than from the fragment.
        mContext = GlobalSettings.getSingleton().getAppContext();
        mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof Button) {
            try {
                if (view.getId() == R.id.inbox_undo_button) {
                    //user tapped on the undo button
                    removeItemFromPendingList((int) view.getTag());
                    return;
                } else if (view.getId() == R.id.notification_off_btn) {
                    // Builds a navigation request for the notification screen and hands it to
                    // SafewayMainActivity as an ADD action. The parent and child ids are passed as
                    // given.
                    ViewInfo view_info = new ViewInfo();
                    view_info.isUpCaretEnabled = true;
                    view_info.parent_view = 12;
                    view_info.child_view = 53000000;
                    view_info.show_notification_screen = true;
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, view_info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view instanceof TextView || view instanceof ImageView) {

                try {
                    int  type = (int) view.getTag();

                } catch (Exception e) {

                }
        }

        // This runs after every click except undo. Passing -1 drops the oldest remaining
        // pending entry. For example, with [5, 2], a click other than undo leaves [2].
        try {
            deleteItemFromAdapter(-1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mInboxTitle;
        ImageView mInboxImageView;
        ProgressBar progressBar;
        RelativeLayout mImgHolder;
        TextView mDeletedTxtView;
        Button mUndoBtn;
        RelativeLayout mItemLayout;
        LinearLayout mNotificationOffLayout;
        Button mNotificationOffBtn;

        public ViewHolder(View inboxView) {
            super(inboxView);
            mInboxTitle = (TextView) inboxView.findViewById(R.id.inbox_item_subject);
            mInboxImageView = (ImageView) inboxView.findViewById(R.id.inbox_item_img);
            progressBar = (ProgressBar) inboxView.findViewById(R.id.inbox_item_bar);
            mImgHolder = (RelativeLayout) inboxView.findViewById(R.id.imageViewLayout);
            mDeletedTxtView = (TextView) inboxView.findViewById(R.id.deletedText);
            mUndoBtn = (Button) inboxView.findViewById(R.id.inbox_undo_button);
            mItemLayout = (RelativeLayout) inboxView.findViewById(R.id.itemLayout);
            mNotificationOffLayout = (LinearLayout)inboxView.findViewById(R.id.notification_off_layout);
            mNotificationOffBtn = (Button)inboxView.findViewById(R.id.notification_off_btn);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the main activity from GlobalSettings and no parent, so the row root's
        // layout params are not resolved against the RecyclerView.
        View view = LayoutInflater.from(GlobalSettings.getSingleton().getMainActivity()).inflate(R.layout.etinbox_list_item, null);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {


    }

    @Override
    public int getItemCount() {
      return 0;
    }


    /**
     * Adds the position only if it is not already queued. A second call with the same position
     * does nothing and does not refresh the row.
     */
    public void addToPendingList(int position) {

        try {
            if (mPendingDeleteList != null && mPendingDeleteList.indexOf(position) < 0) {
                mPendingDeleteList.add(position);
                this.notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeItemFromPendingList(int position) {

        try {
            // A negative position passes this check whenever the list is non-empty. indexOf then
            // returns -1 and remove throws, which the catch prints, and the list is left
            // unchanged.
            if (isItemInPendingList(position)) {
                // Removes by index, not by value, because List.remove(int) treats a raw int as an
                // index. For example, undo on 2 with [5, 2] finds index 1 and leaves [5].
                mPendingDeleteList.remove(mPendingDeleteList.indexOf(position));
                this.notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a non-negative position that is not queued, the check fails and nothing happens. This
     * method never calls notifyItemChanged, so the removed row is not refreshed here.
     */
    public void deleteItemFromAdapter(int position) {
        try {
            if (isItemInPendingList(position)) {

                // if position is -1 remove the top entry from pending list.
                position = (position > -1) ? position : mPendingDeleteList.get(0);
                // With -1 the position becomes the first entry, so the index is 0. A queued
                // position such as 2 in [5, 2] gives index 1 and leaves [5].
                int deleteItemPos = mPendingDeleteList.indexOf(position);
                mPendingDeleteList.remove(deleteItemPos);

            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public boolean isItemInPendingList(int position) {
        boolean result = false;
        try {
            // a negative position matches any entry of a non-empty pending list
            if ((mPendingDeleteList != null && mPendingDeleteList.size() > 0) && (position < 0 || mPendingDeleteList.contains(position))) {
                result = true;
            }

        } catch (Exception expError) {
            expError.printStackTrace();
        }

        return result;
    }

    private void picassoImageLoader(final ProgressBar loader, final String imageURL, final ImageView imageView) {
        Picasso.with(GlobalSettings.getSingleton().getMainActivity().getApplicationContext())
                .load(imageURL)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                        try {
                            loader.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError() {

                        try {

                            loader.setVisibility(View.GONE);
                            imageView.setImageDrawable(null);
                            imageView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }
}
