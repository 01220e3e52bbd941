package com.dornerel.ui.map.abwayfinder.content

/** A product placed on the indoor map, the one the user is guided to. */
class ProductContent
