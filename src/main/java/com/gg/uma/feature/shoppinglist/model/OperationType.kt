package com.gg.uma.feature.shoppinglist.model

/** What the create-or-edit list sheet does with the name typed in. */
enum class OperationType {
    CREATE,
    RENAME,
}
