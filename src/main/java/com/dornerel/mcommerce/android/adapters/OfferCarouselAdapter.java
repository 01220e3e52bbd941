/*
 * Inflates the platform two-line list item for each offer, putting the title in text1 and the
 * description in text2. Of the constructor arguments, only the context and the offer list are
 * kept.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.model.OfferObject;
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel;

import java.util.List;

/**
 * The offers of one product (OffersFragment): a row per offer with its title and description. No list
 * (null) shows no rows.
 */
public class OfferCarouselAdapter extends RecyclerView.Adapter<OfferCarouselAdapter.OfferHolder> {

    private final Context context;
    private final List<OfferObject> offers;

    public OfferCarouselAdapter(Context context, List<OfferObject> offers, int flipAnimator, Fragment parent,
                                String productId, DashboardViewModel dashboardViewModel) {
        this.context = context;
        this.offers = offers;
    }

    static class OfferHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        OfferHolder(View row) {
            super(row);
            // Both TextViews are looked up once, when the holder is created, so binding a row does
            // not search its view tree again.
            title = row.findViewById(android.R.id.text1);
            description = row.findViewById(android.R.id.text2);
        }
    }

    @Override
    public OfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(OfferHolder holder, int position) {
        // This is reached only for positions below getItemCount, so offers is never null here.
        OfferObject offer = offers.get(position);
        holder.title.setText(offer.getTitle());
        holder.description.setText(offer.getDesc());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from calling offers.get on
        // null.
        return offers == null ? 0 : offers.size();
    }
}
