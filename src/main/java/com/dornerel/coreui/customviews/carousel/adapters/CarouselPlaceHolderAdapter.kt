package com.dornerel.coreui.customviews.carousel.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * List of a loading carousel row: [size] copies of the placeholder layout [placeHolderLayoutRes],
 * shown (and animated by the row) until the carousel's items arrive. The items hold no data.
 */
class CarouselPlaceHolderAdapter(
    private val size: Int,
    @LayoutRes private val placeHolderLayoutRes: Int
) : RecyclerView.Adapter<CarouselPlaceHolderAdapter.PlaceHolderViewHolder>() {

    class PlaceHolderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceHolderViewHolder =
        PlaceHolderViewHolder(
            LayoutInflater.from(parent.context).inflate(placeHolderLayoutRes, parent, false)
        )

    override fun onBindViewHolder(holder: PlaceHolderViewHolder, position: Int) {
        // Placeholders are the same at every position; there is nothing to bind.
    }

    override fun getItemCount(): Int = size
}
