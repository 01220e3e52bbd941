package com.gg.uma.feature.mylist.model

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One entry of the list tools menu (share, uncheck all, delete...).
 * @property title the tool's label; tools are told apart by it
 * @property confirmationHeader text of the confirmation asked before the tool runs (null: none)
 * @property enable whether the tool can be used on the current list
 */
@Parcelize
data class MyListToolUiModel(
    val title: String,
    val confirmationHeader: String? = null,
    @get:JvmName("getEnabled")
    val enable: Boolean = true,
    override var uiType: Int = R.layout.viewholder_list_tools,
) : BaseUiModel, Parcelable {
    @IgnoredOnParcel
    val desc: String? get() = confirmationHeader
}
