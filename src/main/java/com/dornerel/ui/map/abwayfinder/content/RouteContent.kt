package com.dornerel.ui.map.abwayfinder.content

/** The route drawn on the indoor map from the user to a product. */
class RouteContent
