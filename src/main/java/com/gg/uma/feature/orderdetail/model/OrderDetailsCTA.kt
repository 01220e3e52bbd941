/*
 * Defines the order-details action buttons as an enum whose constants carry string and drawable
 * resource ids. The bottom-sheet icon and title default to the normal icon and title unless a
 * constant supplies its own. It is Parcelable by writing only the constant's name and rebuilding
 * it with valueOf, so the resource ids never travel in the parcel.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.mcommerce.android.R

/**
 * ENUM class for the action items of the order details screen.
 */
enum class OrderDetailsCTA(
    val title: Int,
    val normalIcon: Int,
    val highlightedIcon: Int? = null,
    val bottomSheetIcon: Int? = normalIcon,
    val bottomSheetTitle: Int = title,
) : Parcelable {
    REORDER(
        R.string.reorder,
        R.drawable.ic_reorder_normal,
        R.drawable.ic_reorder_highlight
    ),
    RECEIPT(
        R.string.receipt,
        R.drawable.ic_receipt_normal,
        R.drawable.ic_receipt_highlight
    ),
    /**
     * REFUND supplies its own bottom-sheet icon but keeps its bottom-sheet title equal to its
     * title.
     */
    REFUND(
        R.string.refund_text,
        R.drawable.ic_refund_normal,
        R.drawable.ic_refund_highlight,
        R.drawable.ic_more_refund
    ),
    CHAT(
        R.string.chat,
        R.drawable.ic_chat_normal,
        R.drawable.ic_chat_highlight,
        R.drawable.ic_more_chat,
        R.string.chat_with_us
    ),
    /**
     * MORE gives no highlighted icon, so highlightedIcon stays null for it.
     */
    MORE(
        R.string.more,
        R.drawable.ic_more_normal
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsCTA> = object : Parcelable.Creator<OrderDetailsCTA> {
            override fun createFromParcel(parcel: Parcel): OrderDetailsCTA {
                // A null string fails at the non-null assertion, and a name that matches no
                // constant makes valueOf throw IllegalArgumentException.
                return OrderDetailsCTA.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OrderDetailsCTA?> {
                return arrayOfNulls(size)
            }
        }
    }
}
