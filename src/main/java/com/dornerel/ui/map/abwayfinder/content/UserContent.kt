package com.dornerel.ui.map.abwayfinder.content

/** The user's marker on the indoor map. */
class UserContent
