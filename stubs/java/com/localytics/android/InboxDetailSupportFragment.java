// Stands in for the Localytics SDK (not served by any registry): the detail screen of an inbox campaign, showing its title and summary.
package com.localytics.android;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Builds a vertical, 16dp-padded layout in code that shows the campaign's title at 18sp over its
 * summary, and marks the campaign read; a null campaign leaves both texts empty.
 */
public class InboxDetailSupportFragment extends Fragment {

    private InboxCampaign campaign;

    public static InboxDetailSupportFragment newInstance(InboxCampaign campaign) {
        InboxDetailSupportFragment fragment = new InboxDetailSupportFragment();
        fragment.campaign = campaign;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TextView summary = new TextView(inflater.getContext());
        if (campaign != null) {
            campaign.setRead(true);
            title.setText(campaign.getTitle());
            summary.setText(campaign.getSummary());
        }
        layout.addView(title);
        layout.addView(summary);
        return layout;
    }
}
