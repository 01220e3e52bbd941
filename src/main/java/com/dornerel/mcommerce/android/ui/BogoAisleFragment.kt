/*
 * Builds its view in code: an empty vertical list is returned at once and filled from a coroutine
 * tied to the view's lifecycle, one text row per stored department, so the rows appear only after
 * the database read. Each row's tap passes the department's id and name to the product list screen
 * as arguments.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dornerel.mcommerce.android.db.BogoDeptDBManager
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import kotlinx.coroutines.launch

/**
 * The departments with "buy one, get one" deals, as stored on the device; tapping one opens its
 * products ([BogoProductListFragment]).
 */
class BogoAisleFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply {
            id = ID_DEPARTMENT_LIST
            orientation = LinearLayout.VERTICAL
        }
        // The rows are added after onCreateView has returned, and the launch is cancelled with the
        // view, so no rows are added to a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both query arguments are passed as null. Entries that are not AisleObject are
            // dropped, so an empty or mixed result just gives fewer rows.
            BogoDeptDBManager().getAllCatalogDepartments(null, null).filterIsInstance<AisleObject>().forEach { department ->
                list.addView(TextView(context).apply {
                    text = department.name
                    setOnClickListener { openDepartment(department) }
                })
            }
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        AnalyticsReporter.trackState(AnalyticsScreen.BOGO_DEPARTMENT)
    }

    private fun openDepartment(department: AisleObject) {
        val fragment = BogoProductListFragment().apply {
            arguments = Bundle().apply {
                putString(BogoProductListFragment.ARG_DEPARTMENT_ID, department.id)
                putString(BogoProductListFragment.ARG_DEPARTMENT_NAME, department.name)
            }
        }
        addFragment(fragment, "bogodetails", "savings")
    }

    companion object {
        /**
         * Generated at runtime when the companion is first used, so every instance shares it
         * within one process run.
         */
        val ID_DEPARTMENT_LIST = View.generateViewId()
    }
}
