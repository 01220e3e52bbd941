// Stands in for the Firework SDK's list-item click callback.
package com.velsalin.fireworklibrary.views

interface OnItemClickedListener {
    fun onItemClicked(index: Int)
}
