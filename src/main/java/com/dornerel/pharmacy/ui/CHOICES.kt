package com.dornerel.pharmacy.ui

/** The answer chosen for a yes/no(/unsure) question; NONE until one is chosen. */
enum class CHOICES { YES, NO, UNSURE, NONE }
