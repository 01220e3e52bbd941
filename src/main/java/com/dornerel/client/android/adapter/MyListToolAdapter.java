/*
 * Shows a list of tool labels in a RecyclerView and reports taps by position to a filter-item
 * listener. The isEnabled flag is fixed at construction. When it is false, every row except the
 * last is shown disabled and ignores taps; the last row stays enabled and clickable either way.
 * Labels are appended through addItem.
 */
package com.dornerel.client.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.OnFilterItemClickListener;
import com.dornerel.client.android.R;

import java.util.ArrayList;
import java.util.List;

public class MyListToolAdapter extends RecyclerView.Adapter<MyListToolAdapter.ViewHolder>{

    private OnFilterItemClickListener onItemClickListener;
    private Context mContext;
    private List<String> mMyListToolList;
    /**
     * When false, only the last row can be tapped; with three labels, only position 2 reaches the
     * listener.
     */
    private boolean isEnabled;

    public MyListToolAdapter(@NonNull Context context, OnFilterItemClickListener onItemClickListener, boolean isEnabled){

        this.mContext = context;
        this.isEnabled= isEnabled;
        this.onItemClickListener = onItemClickListener;
        this.mMyListToolList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tool_my_list, parent, false);
        return new ViewHolder(view) ;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.menuTitle.setText(mMyListToolList.get(position));

        // The last row is always enabled, whatever isEnabled says.
        if(position == mMyListToolList.size() - 1){

            holder.menuTitle.setEnabled(true);
        } else {

            holder.menuTitle.setEnabled(isEnabled);
        }

        // A new listener is set on each bind and captures that bind's position.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.convertView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The enabled rule is checked again here because the click is on the row view,
                // while only the text view was disabled.
                if (isEnabled || position == mMyListToolList.size() - 1) {
                    onItemClickListener.onFilterItemClick(position);
                }
            }
        });
    }

    public void addItem(List<String> itemToAdd){

        // Appends without calling any notify method, so new rows appear only after the caller
        // refreshes the adapter.
        mMyListToolList.addAll(itemToAdd);
    }

    @Override
    public int getItemCount() {

        // A null or empty list gives 0.
        if(mMyListToolList == null || mMyListToolList.size() <=0)
            return 0;

        return mMyListToolList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView menuTitle;
        View convertView;

        public ViewHolder(View itemView) {

            super(itemView);

            convertView = itemView;
            // convertView is the whole row, which receives clicks; menuTitle shows the label.
            menuTitle = itemView.findViewById(R.id.menuTitleTextView);
        }
    }
}
