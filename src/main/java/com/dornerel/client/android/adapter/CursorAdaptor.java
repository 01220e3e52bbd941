/*
 * Abstract cursor adapter that registers a content observer on its cursor and requires subclasses
 * to report a count and to hold a ListView.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.ListView;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class CursorAdaptor extends CursorAdapter {

    public CursorAdaptor(Context context, Cursor c, boolean autoRequery) {
        super(context, c, FLAG_REGISTER_CONTENT_OBSERVER);
    }

    public abstract int getTrueCount();

    public abstract ListView getListView();

    public abstract void setListView(ListView listView);

}
