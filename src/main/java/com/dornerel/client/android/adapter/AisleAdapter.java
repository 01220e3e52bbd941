/*
 * Binds a list of strings to rows and reacts to taps on a row's text. The position decides how a
 * row is decorated: the divider is hidden at index 1, and index 2 adds a bold wrong-aisle heading
 * and a section line, so indices 2 and up form a second section. A tap sends the text to the
 * owning AisleFeedbackFragment through processFeedBack. It then records a tracking event, flagged
 * as aisle or not by that same index split.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.ui.AisleFeedbackFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.ArrayList;

public class AisleAdapter extends ArrayAdapter<String> implements View.OnClickListener {

    private static final String TAG = "AisleAdapter";
    /**
     * Fragment that receives each tapped string; inside getView, the method's own parent parameter
     * hides this field.
     */
    private AisleFeedbackFragment parent;

    private int layout = R.layout.aisle_list_item;
    private ArrayList<String> mList;
    private LayoutInflater mLayoutInflater;

    /**
     * Keeps a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {

        TextView wrongAisle;
        TextView aisleFeedBack;
        View seperator;
        View sectionSeperator;
    }

    public AisleAdapter(Context context, int textViewResourceId,
                        ArrayList<String> objects, AisleFeedbackFragment parent) {
        super(context, textViewResourceId, objects);
        mList = objects;
        layout = textViewResourceId;
        mLayoutInflater = LayoutInflater.from(context);
        this.parent = parent;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, String.valueOf(position));
        }

        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.aisle_list_item, null);
            holder = new ViewHolder();

            holder.aisleFeedBack = (TextView) view.findViewById(R.id.aisle_item);
            holder.wrongAisle = (TextView) view.findViewById(R.id.wrong_aisle);
            holder.seperator = view.findViewById(R.id.dividerlineid1);
            holder.sectionSeperator = view.findViewById(R.id.dividerlineSection);

            holder.wrongAisle.setTypeface(null, Typeface.BOLD);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Visibility is set in both branches because a recycled row may still carry the state of
        // the position it showed before.
        if (position == 1) {

            holder.seperator.setVisibility(View.INVISIBLE);
        } else {
            holder.seperator.setVisibility(View.VISIBLE);
        }

        if (position == 2) {
            holder.wrongAisle.setVisibility(View.VISIBLE);
            holder.sectionSeperator.setVisibility(View.VISIBLE);
        } else {
            holder.wrongAisle.setVisibility(View.GONE);
            holder.sectionSeperator.setVisibility(View.GONE);
        }

        holder.aisleFeedBack.setText(mList.get(position));

        holder.aisleFeedBack.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {

        // Only the row's text view gets this listener, so the cast holds, and the text itself
        // identifies the choice.
        TextView view = (TextView)v;
        CharSequence data = view.getText();

        if(!TextUtils.isEmpty(data)){
            parent.processFeedBack(data.toString());
            // indexOf finds the first equal string, so duplicate entries map to the earliest
            // index, and a missing string gives -1, which counts as not an aisle. Example: the
            // entry at index 3 gives 3 > 1, so it is tracked as an aisle.
            int position  = mList.indexOf(data.toString());
            boolean isAisle = false;
            if(position > 1){
                isAisle = true;
            }
            OmnitureTag.getInstance().trackAisleFeedback(data.toString(),isAisle);
        }

    }

}
