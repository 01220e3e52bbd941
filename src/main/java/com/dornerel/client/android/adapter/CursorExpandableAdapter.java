package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ListView;

/**
 * An expandable list adapter over cursors: one group cursor with a row per group, and for each
 * group a children cursor that the subclass supplies from getChildrenCursor on first use. Row ids
 * come from the "_id" column. Children cursors are kept until their group collapses or the group
 * cursor changes. Subclasses make and bind the views, and add the offer-list features the screens
 * use through this type (search tokens, category column, event positions, counts).
 */
public abstract class CursorExpandableAdapter extends BaseExpandableListAdapter {

    protected Context mContext;
    protected MyCursorHelper mGroupCursorHelper;
    private final SparseArray<MyCursorHelper> mChildrenCursorHelpers = new SparseArray<MyCursorHelper>();
    private final Handler mHandler;
    private final boolean mAutoRequery;

    public CursorExpandableAdapter(Cursor cursor, Context context) {
        this(cursor, context, true);
    }

    /**
     * With autoRequery the adapter follows content changes of its cursors.
     */
    public CursorExpandableAdapter(Cursor cursor, Context context, boolean autoRequery) {
        mContext = context;
        mHandler = new Handler();
        mAutoRequery = autoRequery;
        mGroupCursorHelper = new MyCursorHelper(cursor);
    }

    /**
     * The cursor with the children of the group the group cursor is positioned on.
     */
    protected abstract Cursor getChildrenCursor(Cursor groupCursor);

    protected abstract View newGroupView(Context context, Cursor cursor, boolean isExpanded, ViewGroup parent);

    protected abstract void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded);

    protected abstract View newChildView(Context context, Cursor cursor, boolean isLastChild, ViewGroup parent);

    protected abstract void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild);

    // Offer list features the screens use on every adapter of this type.

    public abstract String[] getTokens();

    public abstract void setTokens(String[] tokens);

    public abstract ListView getListView();

    public abstract void setListView(ListView listView);

    public abstract void setSearchMode(boolean searchMode);

    public abstract boolean isSearchMode();

    /** Number of offers over all groups. */
    public abstract int getItemCount();

    /** Number of offers in one group, whatever the rows show. */
    public abstract int getTrueChildrenCount(int groupPosition);

    public abstract void setCategoryColName(String categoryColName);

    public abstract String getCategoryColName();

    public abstract void updateEventsMap();

    public abstract boolean containsEvent(String eventName);

    public abstract int getChildPosition(String eventName);

    public abstract String getStoreId();

    /**
     * The helper of the group's children cursor. With requestCursor a missing one is made from
     * getChildrenCursor; without it, null is returned when there is none yet.
     */
    protected synchronized MyCursorHelper getChildrenCursorHelper(int groupPosition, boolean requestCursor) {
        MyCursorHelper helper = mChildrenCursorHelpers.get(groupPosition);
        if (helper == null) {
            if (!requestCursor) {
                return null;
            }
            Cursor groupCursor = mGroupCursorHelper.moveTo(groupPosition);
            if (groupCursor == null) {
                return null;
            }
            Cursor childrenCursor = getChildrenCursor(groupCursor);
            helper = new MyCursorHelper(childrenCursor);
            mChildrenCursorHelpers.put(groupPosition, helper);
        }
        return helper;
    }

    public Cursor getCursor() {
        return mGroupCursorHelper.getCursor();
    }

    /**
     * Replaces the group cursor. The old one and every children cursor are closed.
     */
    public void changeCursor(Cursor cursor) {
        releaseCursorHelpers();
        mGroupCursorHelper.changeCursor(cursor, true);
    }

    @Override
    public int getGroupCount() {
        return mGroupCursorHelper.getCount();
    }

    @Override
    public Cursor getGroup(int groupPosition) {
        return mGroupCursorHelper.moveTo(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mGroupCursorHelper.getId(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MyCursorHelper helper = getChildrenCursorHelper(groupPosition, true);
        return (mGroupCursorHelper.isValid() && helper != null) ? helper.getCount() : 0;
    }

    @Override
    public Cursor getChild(int groupPosition, int childPosition) {
        MyCursorHelper helper = getChildrenCursorHelper(groupPosition, true);
        return helper == null ? null : helper.moveTo(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        MyCursorHelper helper = getChildrenCursorHelper(groupPosition, true);
        return helper == null ? 0 : helper.getId(childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Cursor cursor = mGroupCursorHelper.moveTo(groupPosition);
        if (cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        View view = convertView != null ? convertView : newGroupView(mContext, cursor, isExpanded, parent);
        bindGroupView(view, mContext, cursor, isExpanded);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        MyCursorHelper helper = getChildrenCursorHelper(groupPosition, true);
        Cursor cursor = helper == null ? null : helper.moveTo(childPosition);
        if (cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        View view = convertView != null ? convertView : newChildView(mContext, cursor, isLastChild, parent);
        bindChildView(view, mContext, cursor, isLastChild);
        return view;
    }

    /**
     * A collapsed group's children cursor is closed; it is made again on the next expand.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        deactivateChildrenCursorHelper(groupPosition);
    }

    /**
     * Children cursors are made again for the new data.
     */
    @Override
    public void notifyDataSetChanged() {
        releaseCursorHelpers();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        releaseCursorHelpers();
        super.notifyDataSetInvalidated();
    }

    private synchronized void deactivateChildrenCursorHelper(int groupPosition) {
        MyCursorHelper helper = mChildrenCursorHelpers.get(groupPosition);
        if (helper != null) {
            mChildrenCursorHelpers.remove(groupPosition);
            helper.deactivate();
        }
    }

    private synchronized void releaseCursorHelpers() {
        for (int i = mChildrenCursorHelpers.size() - 1; i >= 0; i--) {
            mChildrenCursorHelpers.valueAt(i).deactivate();
        }
        mChildrenCursorHelpers.clear();
    }

    /**
     * Holds one cursor with its "_id" column, tracks whether its data is valid, and follows its
     * content and data set changes.
     */
    protected class MyCursorHelper {
        private Cursor mCursor;
        private boolean mDataValid;
        private int mRowIdColumn;
        private final ContentObserver mContentObserver;
        private final DataSetObserver mDataSetObserver;

        MyCursorHelper(Cursor cursor) {
            mContentObserver = new ContentObserver(mHandler) {
                @Override
                public boolean deliverSelfNotifications() {
                    return true;
                }

                @Override
                public void onChange(boolean selfChange) {
                    if (mAutoRequery && mCursor != null && !mCursor.isClosed()) {
                        mDataValid = mCursor.requery();
                    }
                }
            };
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    mDataValid = true;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    mDataValid = false;
                    notifyDataSetInvalidated();
                }
            };
            attach(cursor);
        }

        private void attach(Cursor cursor) {
            mCursor = cursor;
            mDataValid = cursor != null;
            mRowIdColumn = cursor != null ? cursor.getColumnIndex("_id") : -1;
            if (cursor != null) {
                cursor.registerContentObserver(mContentObserver);
                cursor.registerDataSetObserver(mDataSetObserver);
            }
        }

        private void detach() {
            if (mCursor != null) {
                mCursor.unregisterContentObserver(mContentObserver);
                mCursor.unregisterDataSetObserver(mDataSetObserver);
            }
        }

        public Cursor getCursor() {
            return mCursor;
        }

        public int getCount() {
            if (mDataValid && mCursor != null && !mCursor.isClosed()) {
                return mCursor.getCount();
            }
            return 0;
        }

        public long getId(int position) {
            if (mDataValid && mCursor != null && !mCursor.isClosed() && mRowIdColumn >= 0
                    && mCursor.moveToPosition(position)) {
                return mCursor.getLong(mRowIdColumn);
            }
            return 0;
        }

        /**
         * The cursor moved to the position, or null when the data is not valid or the position is
         * out of range.
         */
        public Cursor moveTo(int position) {
            if (mDataValid && mCursor != null && !mCursor.isClosed() && mCursor.moveToPosition(position)) {
                return mCursor;
            }
            return null;
        }

        public void changeCursor(Cursor cursor, boolean releaseCursors) {
            if (cursor == mCursor) {
                return;
            }
            Cursor old = mCursor;
            detach();
            attach(cursor);
            if (releaseCursors && old != null && !old.isClosed()) {
                old.close();
            }
            if (cursor != null) {
                CursorExpandableAdapter.super.notifyDataSetChanged();
            } else {
                CursorExpandableAdapter.super.notifyDataSetInvalidated();
            }
        }

        public void deactivate() {
            detach();
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            mCursor = null;
            mDataValid = false;
        }

        public boolean isValid() {
            return mDataValid && mCursor != null && !mCursor.isClosed();
        }
    }
}
