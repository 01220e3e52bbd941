/*
 * Supplies autocomplete suggestions from a cursor whose rows hold item_name and item_category
 * columns. Typed text reaches runQueryOnBackgroundThread, which asks a filter query provider if
 * one is set and otherwise the AutoCompleteDbManager. Each bound row wraps its name and category
 * in an AutoCompleteItem and passes click, long click and up-arrow taps to a single
 * OnActionListener. The up-arrow tap also remembers that item, so getActualAutoCompleteItem can
 * borrow its category until clearLastUp resets it.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.dornerel.client.android.R;
import com.dornerel.client.android.db.AutoCompleteDbManager;
import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.util.LogAdapter;

public class AutoCompleteAdapter extends CursorAdapter {

	private static final String TAG = AutoCompleteAdapter.class
			.getSimpleName();
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private OnActionListener mOnActionListener;
    private AutoCompleteDbManager mAutoCompleteDbManager;
    /**
     * Last item whose up arrow was tapped; getActualAutoCompleteItem reads it and clearLastUp sets
     * it to null.
     */
    private AutoCompleteItem mLastUpItem;
	
	public AutoCompleteAdapter(Context context) {
		// Starts with no cursor, so rows appear only once filtering supplies one.
		super(context, null, 0);
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
        mAutoCompleteDbManager = new AutoCompleteDbManager();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = mLayoutInflater.inflate(R.layout.auto_complete_item, null, false);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView tvAutoCompleteItem = (TextView) view.findViewById(R.id.tv_autocomplete_title);
        TextView tvAutoCompleteCat = (TextView) view.findViewById(R.id.tv_autocomplete_description);
        View upView = view.findViewById(R.id.autocomplete_up);
        // Values are read on every bind, and the listeners below capture this row's item, so a
        // recycled view reports the suggestion it currently shows.
        final String itemName = cursor.getString(cursor.getColumnIndex("item_name"));
        final String itemCategory = cursor.getString(cursor.getColumnIndex("item_category"));

        final AutoCompleteItem suggestedItem = new AutoCompleteItem(itemName, itemCategory);
        tvAutoCompleteItem.setText(itemName);
        tvAutoCompleteCat.setText(itemCategory);
        
        view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                notifyOnItemLongClickListener(suggestedItem);
                // Returning true consumes the long press, so no regular click follows.
                return true;
            }
        });
        
        view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				notifyOnItemClickListener(suggestedItem);
			}
		});

		upView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                mLastUpItem = suggestedItem;
                notifyOnItemUpClickListener(suggestedItem);
			}
		});
        
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		LogAdapter.debug(TAG, "runQueryOnBackgroundThread :: " + constraint);
        // Null or empty input returns a null cursor, which leaves the list with no suggestions.
        if(constraint != null && !TextUtils.isEmpty(constraint)) {
            if (getFilterQueryProvider() != null) {
                return getFilterQueryProvider().runQuery(constraint);
            }
            return mAutoCompleteDbManager.findAutoCompleteItemByName(constraint.toString());
        }
        return null;
    }

    @Override
    public String convertToString(Cursor cursor) {
		// Gives the text written into the input field when a suggestion is chosen: the row's name,
		// without its category.
		return cursor
				.getString(cursor.getColumnIndex("item_name"));
	}

    public void clearLastUp() {
        mLastUpItem = null;
    }

    public AutoCompleteItem getActualAutoCompleteItem(String actualName) {
        // Example: after an up tap on an item named Milk in category Dairy, passing Skim gives
        // Skim in Dairy; with no up tap, or a blank category, it gives Skim in Added Items.
        String category = "Added Items";
        if (mLastUpItem != null && !TextUtils.isEmpty(mLastUpItem.getCategory())) {
            category = mLastUpItem.getCategory();
        }
        return new AutoCompleteItem(actualName, category);
    }
	
	public synchronized void setOnActionListener(OnActionListener listener) {
		// A null listener is ignored, so once a listener is set it can be replaced but not
		// removed.
		if (listener == null) {
			return;
		}

		mOnActionListener = listener;
	}

	private void notifyOnItemClickListener(AutoCompleteItem autoCompleteItem) {
		if (mOnActionListener != null) {
            mOnActionListener.onItemClick(autoCompleteItem);
		}
	}

	private void notifyOnItemUpClickListener(AutoCompleteItem autoCompleteItem) {
		if (mOnActionListener != null) {
            mOnActionListener.onItemUpClick(autoCompleteItem);
		}
	}

    private void notifyOnItemLongClickListener(AutoCompleteItem autoCompleteItem) {
        if (mOnActionListener != null) {
            mOnActionListener.onItemLongClick(autoCompleteItem);
        }
    }

	/**
	 * Callbacks for a tapped row, its up arrow and a long press; each callback receives the row's
	 * item.
	 */
	public static interface OnActionListener {
		public void onItemUpClick(AutoCompleteItem autoCompleteItem);
		public void onItemClick(AutoCompleteItem autoCompleteItem);
		public void onItemLongClick(AutoCompleteItem autoCompleteItem);
	}

}
