/*
 * Model for the search results header, made Parcelable by hand: its fields are written and read
 * back in the same order, the total, then the term, then the filter.
 */
package com.gg.uma.feature.dashboard.search.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel

/** The header of the search results: how many products matched the term, and the chosen suggestion filter. */
data class SearchUiModel(
    val searchTotal: Int = 0,
    val searchTerm: String? = null,
    val selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(searchTotal)
        // The order matters: createFromParcel reads the int, the string and the parcelable in
        // exactly this sequence, so a new field must take the same place in both.
        parcel.writeString(searchTerm)
        parcel.writeParcelable(selectedSuggestionFilterUiModel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchUiModel> {
        /**
         * The class-loader overload of readParcelable is deprecated on newer APIs, which is why
         * the warning is suppressed.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): SearchUiModel = SearchUiModel(
            searchTotal = parcel.readInt(),
            searchTerm = parcel.readString(),
            selectedSuggestionFilterUiModel = parcel.readParcelable(SearchSuggestionFilterUiModel::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<SearchUiModel?> = arrayOfNulls(size)
    }
}
