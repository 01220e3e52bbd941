package com.gg.uma.feature.newmember.ui

/**
 * The fragment-result keys of the profile and preferences screen: it listens on [REQUEST_KEY] on
 * the activity's fragment manager, and the screens it opens (e.g. the communication preference
 * choices) post [COMM_PREF_INFO_KEY] or [FOR_COMM_PREF_INFO_KEY] there. Kept apart from
 * ProfileAndPreferencesFragment so those screens do not need the whole profile screen.
 */
object ProfileAndPreferencesResultKeys {
    const val REQUEST_KEY = "requestKey"
    const val COMM_PREF_INFO_KEY = "commPrefInfoKey"
    const val FOR_COMM_PREF_INFO_KEY = "forCommPrefInfoKey"
}
