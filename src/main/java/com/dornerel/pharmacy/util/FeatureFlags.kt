/*
 * Enum pairing each feature flag constant with the string key that identifies it.
 */
package com.dornerel.pharmacy.util

enum class FeatureFlags(val value : String) {
        divestStore("DivestStore"),
        divestCoV2("DivestCo-V2")
}
