/*
 * Holds the title, link and image text for a history view's normal, error and empty states, and
 * passes them between Android components as a Parcel: writeToParcel writes the eleven strings in a
 * fixed order, and CREATOR rebuilds the model by reading them back in that same order.
 */
package com.gg.uma.feature.reward.uimodel

import android.os.Parcel
import android.os.Parcelable

data class RsHistoryUiModel(
	val title: String? = null,
	val ctaLink: String? = null,
	val headerTitle: String? = null,
	val footerTitle: String? = null,
	val errorSubTitle: String? = null,
	val errorTitle: String? = null,
	var errorImageUrl: String? = null,
	val emptyCtaLink: String? = null,
	val emptySubTitle: String? = null,
	val emptyTitle: String? = null,
	var emptyImageUrl: String? = null
) : Parcelable {

	/**
	 * This order must match the constructor argument order in createFromParcel, because Parcel
	 * reads are positional; swapping two lines would silently put values into the wrong fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(ctaLink)
		parcel.writeString(headerTitle)
		parcel.writeString(footerTitle)
		parcel.writeString(errorSubTitle)
		parcel.writeString(errorTitle)
		parcel.writeString(errorImageUrl)
		parcel.writeString(emptyCtaLink)
		parcel.writeString(emptySubTitle)
		parcel.writeString(emptyTitle)
		parcel.writeString(emptyImageUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives Parcelable the static CREATOR field it looks up.
	 */
	companion object CREATOR : Parcelable.Creator<RsHistoryUiModel> {
		override fun createFromParcel(parcel: Parcel): RsHistoryUiModel {
			return RsHistoryUiModel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<RsHistoryUiModel?> {
			return arrayOfNulls(size)
		}
	}
}
