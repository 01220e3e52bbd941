package com.dornerel.pharmacy.model

/** A US state of the state picker: its code ("CA") and name. */
data class State(val code: String, val name: String)
