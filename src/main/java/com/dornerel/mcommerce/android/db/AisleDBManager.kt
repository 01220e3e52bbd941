package com.dornerel.mcommerce.android.db

import com.dornerel.mcommerce.android.model.AisleObject

/**
 * The catalog's aisles kept on the device (table [EcommDBConstants.TABLE_NAME_AISLE]): each row
 * an aisle with its id, name, image and parent aisle. Departments look up their aisle id by name
 * here, and the aisle view reads a department's child aisles.
 */
class AisleDBManager : BaseDBManager() {

    /** Id of the first aisle named [name] (any case); null when none is stored. */
    fun getAilseIdFromName(name: String): String? {
        if (name.isEmpty()) return null
        fetchData(
            false,
            EcommDBConstants.TABLE_NAME_AISLE,
            arrayOf(EcommDBConstants.COLUMN_NAME_AISLE_ID),
            "${EcommDBConstants.COLUMN_NAME_NAME} = ? COLLATE NOCASE",
            arrayOf(name),
            null,
            null,
            null,
            "1"
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)?.takeIf { it.isNotEmpty() }
        }
        return null
    }

    /** The aisles matching [selection] (e.g. those of one parent aisle), in [orderBy] order. */
    fun getAllDepartmentsForChildAisles(
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?
    ): ArrayList<AisleObject> {
        val aisles = ArrayList<AisleObject>()
        fetchData(false, EcommDBConstants.TABLE_NAME_AISLE, null, selection, selectionArgs, null, null, orderBy, null)?.use { cursor ->
            val idIndex = cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_AISLE_ID)
            val nameIndex = cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_NAME)
            val imageIndex = cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_IMAGE_LINK)
            val parentIndex = cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_PARENT_AISLE_ID)
            val urlNameIndex = cursor.getColumnIndex(EcommDBConstants.COLUMN_NAME_CATALOG_URL_NAME)
            while (cursor.moveToNext()) {
                val aisle = AisleObject(
                    if (idIndex >= 0) cursor.getString(idIndex) ?: "" else "",
                    if (nameIndex >= 0) cursor.getString(nameIndex) else null
                )
                if (imageIndex >= 0) aisle.image = cursor.getString(imageIndex)
                if (parentIndex >= 0) aisle.parentAisleId = cursor.getString(parentIndex)
                if (urlNameIndex >= 0) aisle.catalogUrlName = cursor.getString(urlNameIndex)
                aisles.add(aisle)
            }
        }
        return aisles
    }
}
