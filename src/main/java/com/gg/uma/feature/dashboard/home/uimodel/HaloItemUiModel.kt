/*
 * Models one item of the Halo navigation, with its name, image, push section data and flags. It
 * builds image URLs and accessibility descriptions from string resources taken from the app
 * context of the Settings singleton. The standard description is fixed once in init from newLabel
 * and name, so later changes to either do not update it. The bottom sheet description defaults to
 * empty and is returned unchanged, so something else must set it. For the Parcel, position and
 * isISM are each written with a presence flag. parentDataModel and the description fields are not
 * carried, but init rebuilds the standard description when the object is restored.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.room.Ignore
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

data class HaloItemUiModel(
    val name: String? = null,
    val imageUrl: String? = null,
    var position: Int? = 0,
    var pushSection: String? = null,
    var isISM: Boolean? = false,
    val altText: String? = null,
    var pushSectionType: String? = null,
    var pushSectionTitle: String? = null,
    var newLabel: Boolean = false,
    var programType: String? = null,
    override var uiType: Int = R.layout.halo_nav_v2_standard_item,
) : BaseUiModel, Parcelable {

    @Ignore
    var parentDataModel: HaloNavUiModel? = null

    /**
     * Example: newLabel true and name "Deals" give the new_title text, a space, and "Deals". With
     * newLabel false the result starts with a space, and a null name appears as the text "null".
     */
    @Ignore
    private var contentDescriptionStandard: String

    init {
        contentDescriptionStandard =
            (if (newLabel) Settings.GetSingltone().appContext.getString(R.string.new_title) else "") + " " + name
    }

    @Ignore
    var contentDescriptionBottomSheet: String = ""

    /**
     * The check is case-sensitive. A null name returns false.
     */
    fun isMoreUiModel(): Boolean {
        val moreString = Settings.GetSingltone().appContext.getString(R.string.more)
        return name.equals(moreString)
    }

    /**
     * A valid URL gets a size query: 64x64 for the bottom sheet and 32x32 otherwise. Anything else
     * is treated as a path and prefixed with the banner host URL.
     */
    fun getHaloImage(isBottomSheet: Boolean) = when (URLUtil.isValidUrl(imageUrl)) {
        true -> if (isBottomSheet) "$imageUrl?wid=64&hei=64" else "$imageUrl?wid=32&hei=32"
        false -> Settings.getBannerHostURL() + imageUrl
    }

    fun contentDescriptionWithListSizeForHaloNav(
        position: Int,
        listSize: Int,
        isBottomSheetMode: Boolean,
    ): String {
        val contentDescription: String
        if (isBottomSheetMode) {
            contentDescription = contentDescriptionBottomSheet
        } else {
            val template =
                Settings.GetSingltone().appContext.getString(R.string.halo_bottom_sheet_item_position_content_descriptions)
            // Example: position 4 with listSize 6 gives 2 of 3. Any listSize above 7 reports a
            // size of 5.
            val adjustedPosition = position - 2
            val adjustedListSize = if (listSize > 7) 5 else listSize - 3
            val positionInfo = String.format(template, adjustedPosition, adjustedListSize)
            val buttonDescription =
                Settings.GetSingltone().appContext.getString(R.string.button_description)
            contentDescription = "$contentDescriptionStandard $positionInfo $buttonDescription"
        }
        return contentDescription
    }

    fun contentDescriptionWithListSizeForDiscoverMore(
        position: Int,
        listSize: Int,
    ): String {
        val template =
            Settings.GetSingltone().appContext.getString(R.string.halo_bottom_sheet_item_position_content_descriptions)
        // Turns the zero-based position into a one-based one. Example: position 0 in a list of 8
        // gives 1 and 8.
        val positionInfo = String.format(template, position + 1, listSize)
        val buttonDescription =
            Settings.GetSingltone().appContext.getString(R.string.button_description)
        return "$contentDescriptionStandard $positionInfo $buttonDescription"
    }

    /**
     * The comparison ignores case. A null programType returns false.
     */
    fun isFlashProgramType(): Boolean {
        return programType.equals(
            Settings.GetSingltone().appContext.getString(R.string.flash),
            true,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HaloItemUiModel> =
            object : Parcelable.Creator<HaloItemUiModel> {
                // The argument order mirrors writeToParcel. For position and isISM, the presence
                // flag is read first, and the value only when the flag is not 0.
                override fun createFromParcel(source: Parcel) = HaloItemUiModel(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt(),
                )

                override fun newArray(size: Int) = arrayOfNulls<HaloItemUiModel>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(imageUrl)
        // A null value writes only 0. Otherwise 1 is written, then the value.
        if (position == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(position!!)
        }
        writeString(pushSection)
        if (isISM == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // isISM is stored as 1 for true and 0 for false.
            writeInt(if (isISM!!) 1 else 0)
        }
        writeString(altText)
        writeString(pushSectionType)
        writeString(pushSectionTitle)
        writeInt(if (newLabel) 1 else 0)
        writeString(programType)
        writeInt(uiType)
    }
}
