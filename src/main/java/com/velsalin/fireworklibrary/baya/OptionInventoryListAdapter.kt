/*
 * Lists the values of one product option attribute, the one at viewModel.checkingInventoryIndex,
 * in a RecyclerView, and marks the value that belongs to the currently selected unit. Each
 * emission of viewModel.selectedProductUnit rebuilds optionUnits from the product's optionsMap,
 * then locates and scrolls to the unit's value. Clicking a row reports the attribute and value
 * back through productOptionVariantSelected. The init block reads fragment.viewLifecycleOwner, so
 * the adapter can only be built once the fragment's view exists.
 */
package com.velsalin.fireworklibrary.baya

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.data.ProductUnit

class OptionInventoryListAdapter(
    val fragment: Fragment,
    val viewModel: ProductListFragmentViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var optionUnits = arrayListOf<String>()

    init {
        viewModel.selectedProductUnit.observe(fragment.viewLifecycleOwner
        ) { selectedProductUnit ->
            val selectedProduct = viewModel.selectedProduct?.value
            // Both checks must pass before the list is rebuilt: the product must have options, and
            // the index must be in range. For example, with 2 options and checkingInventoryIndex 2
            // the block is skipped, and the previous attribute and list stay in place.
            if (selectedProduct?.options?.isEmpty() == false && selectedProduct.options?.size!! > viewModel.checkingInventoryIndex) {
                attribute = selectedProduct.options!![viewModel.checkingInventoryIndex]
                    // The list is cleared as soon as an attribute is resolved, so an attribute
                    // missing from optionsMap leaves the list empty.
                    optionUnits.clear()
                if (selectedProduct.optionsMap.containsKey(attribute)) {
                    if (selectedProduct.optionsMap[attribute]?.isNullOrEmpty() == false) {
                        // The cast expects a LinkedHashSet, whose insertion order keeps positions
                        // stable; any other Set type would throw ClassCastException.
                        val optionsSize =
                            (selectedProduct.optionsMap[attribute] as LinkedHashSet<String>?)?.size
                                ?: 0
                        if (optionsSize > 0) {
                            for (i in 0 until optionsSize) {
                                optionUnits.add(
                                    (selectedProduct.optionsMap[attribute] as LinkedHashSet<String>).elementAt(
                                        i
                                    )
                                )
                            }
                        }
                    }
                }
                notifyDataSetChanged()
            }

            this.selectedProductUnit = selectedProductUnit
            // Finds the position of the unit's value for this attribute. If nothing matches,
            // selectedItemPos keeps its old value and no scroll happens.
            val selectedvalue = attribute?.let { selectedProductUnit.optionMap?.get(it) }
            var optioncounter = 0
            for (option in optionUnits) {
                if (option == selectedvalue) {
                    selectedItemPos = optioncounter
                    // recyclerView is null until onAttachedToRecyclerView runs, so before that the
                    // selection is stored but no scroll occurs.
                    recyclerView?.scrollToPosition(selectedItemPos)
                    notifyDataSetChanged()
                    break
                }
                optioncounter++
            }
        }
    }

    private var selectedProductUnit: ProductUnit? = null
    private var attribute: String? = null
    private var selectedItemPos = 0
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.fw_product_option_with_inventory_list_item,
                parent,
                false
            )
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return optionUnits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                // The click listener acts only on views whose tag is a String, and this line
                // guarantees that for every bound row.
                holder.itemView.tag = position.toString()
                holder.itemView.isSelected = position == selectedItemPos
                val unitvalue = optionUnits[position]
                holder.unitValueView.text = unitvalue
                // INVISIBLE hides the inventory label but keeps its space. The label shows for
                // unavailable values and also for empty strings.
                holder.unitInvetoryView.visibility =
                    if (unitvalue.isNotEmpty() == true && viewModel.isAvailable(unitvalue)) View.INVISIBLE else View.VISIBLE

                holder.itemView.setOnClickListener { view ->
                    val tag = view.tag
                    if (tag != null && tag is String) {
                        try {
                            // The value is read from the row's text rather than from optionUnits.
                            // A null attribute is sent as an empty string, and any exception is
                            // logged at verbose level and swallowed.
                            viewModel.productOptionVariantSelected(
                                attribute ?: "",
                                holder.unitValueView.text.toString()
                            )
                        } catch (e: Exception) {
                            Log.v("ProductLog", e.toString())
                        }
                    }
                }
            }
        }
    }


    /**
     * Looks up both text views once per holder, so binding a row does not repeat findViewById.
     */
    class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val unitValueView: TextView = v.findViewById(R.id.unit_value)
        val unitInvetoryView: TextView = v.findViewById(R.id.unit_inventory)
    }

}
