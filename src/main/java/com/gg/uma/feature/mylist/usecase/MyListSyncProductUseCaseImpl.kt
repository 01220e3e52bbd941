package com.gg.uma.feature.mylist.usecase

/** The list-sync entries' kinds, as the list service names them in an entry's itemType. */
class MyListSyncProductUseCaseImpl {

    enum class ItemType(val stringValue: String) {
        /** A catalogue product (by BPN). */
        ACTUAL_PRODUCT("PRD"),
        /** A free-form text entry typed by the user. */
        FREE_FORM_TEXT("FFT")
    }
}
