package com.gg.uma.feature.productdetail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetail
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel

/**
 * The ingredients and details sections of the product page, one row per [itemList] entry: its
 * title and text. The first row of a wine shop product lists its marketing titles first; a row
 * titled "Nutrition" lists the nutrition facts. A warning row (Proposition 65, chemical disclosure)
 * holds its text in the warning containers (cl_warning, then cl_prop_65_warning or
 * cl_chemical_disclosure_warning) so the page can move the screen reader's focus to it.
 */
class PDPIngredientsDetailListAdapter(
    private val marketingTitles: List<com.dornerel.mcommerce.android.model.catalog.MarketingTitlesModel>,
    val itemList: List<ProductDetail>,
    private val nutritionFacts: List<String>,
    private val viewModel: ProductDetailsViewModel
) : RecyclerView.Adapter<PDPIngredientsDetailListAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return DetailViewHolder(row)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = itemList[position]
        val row = holder.row
        val context = row.context
        row.removeAllViews()
        if (position == 0 && viewModel.wineWalledGardenProgram && marketingTitles.isNotEmpty()) {
            row.addView(TextView(context).apply { text = marketingTitles.joinToString("\n") { it.displayText } })
        }
        row.addView(TextView(context).apply { text = item.title.orEmpty() })
        val text = if (NUTRITION.equals(item.title, ignoreCase = true) && nutritionFacts.isNotEmpty()) {
            nutritionFacts.joinToString("\n")
        } else {
            item.content.orEmpty()
        }
        val content = TextView(context).apply { this.text = text }
        val warningId = when (item.title) {
            context.getString(R.string.proposition_65_warning) -> R.id.cl_prop_65_warning
            context.getString(R.string.chemical_disclosure_cookware) -> R.id.cl_chemical_disclosure_warning
            else -> View.NO_ID
        }
        if (warningId == View.NO_ID) {
            row.addView(content)
        } else {
            val inner = ConstraintLayout(context).apply {
                id = warningId
                isFocusable = true
                addView(content)
            }
            row.addView(ConstraintLayout(context).apply {
                id = R.id.cl_warning
                addView(inner)
            })
        }
    }

    override fun getItemCount(): Int = itemList.size

    class DetailViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    private companion object {
        const val NUTRITION = "Nutrition"
    }
}
