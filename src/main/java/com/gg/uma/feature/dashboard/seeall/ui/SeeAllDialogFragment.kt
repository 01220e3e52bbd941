package com.gg.uma.feature.dashboard.seeall.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "see all" sheet of a coupon event (the product page's or a deep link's "couponevent" CTA):
 * the arguments carry the event ("data_model": the CTA link's query, e.g. "event=Summer Savings",
 * or the event's name) and the deals tab it belongs to ("tab_name"). The sheet lists the stored
 * offers of that event; without an event it lists every stored offer.
 */
class SeeAllDialogFragment : BottomSheetDialogFragment() {

    /** The event names the "data_model" argument holds: the query's values, or the text itself. */
    val eventNames: List<String>
        get() {
            val dataModel = arguments?.getString(ARG_DATA_MODEL).orEmpty().trim()
            if (dataModel.isEmpty()) return emptyList()
            if (!dataModel.contains('=')) return listOf(Uri.decode(dataModel))
            return dataModel.split('&').mapNotNull { part ->
                part.substringAfter('=', "").takeIf { it.isNotBlank() }?.let { Uri.decode(it) }
            }
        }

    /** The deals tab the event stands in (e.g. "uma_add_all_coupons"). */
    val tabName: String? get() = arguments?.getString(ARG_TAB_NAME)

    private val offerAdapter = OfferAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = offerAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext().applicationContext
        val names = eventNames
        viewLifecycleOwner.lifecycleScope.launch {
            val offers = withContext(Dispatchers.IO) {
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    .provideCompanionOfferDao().getAll()
            }
            offerAdapter.submit(offersOfEvent(offers, names))
        }
    }

    /** One row per offer: its price text and description. */
    private class OfferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var offers: List<CompanionOffer> = emptyList()

        fun submit(list: List<CompanionOffer>) {
            offers = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val row = TextView(parent.context).apply { setPadding(padding, padding / 2, padding, padding / 2) }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val offer = offers[position]
            (holder.itemView as TextView).text =
                listOfNotNull(offer.offerPrice, offer.description ?: offer.offerDescription)
                    .filter { it.isNotBlank() }.joinToString(" - ")
        }

        override fun getItemCount(): Int = offers.size
    }

    companion object {
        const val TAG = "SeeAllDialogFragment"
        const val ARG_DATA_MODEL = "data_model"
        const val ARG_TAB_NAME = "tab_name"

        /** The offers whose events include one of [names] (any case); all of them without names. */
        fun offersOfEvent(offers: List<CompanionOffer>, names: List<String>): List<CompanionOffer> =
            if (names.isEmpty()) offers
            else offers.filter { offer -> offer.events.orEmpty().any { event -> names.any { it.equals(event, true) } } }
    }
}
