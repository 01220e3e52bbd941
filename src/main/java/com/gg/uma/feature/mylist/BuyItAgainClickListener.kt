/*
 * Receives a department pill's click with its position and selected state.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.Dept

interface BuyItAgainClickListener {
    fun onFacetsClicked(deptData: Dept, position: Int, isSelected: Boolean)
}
