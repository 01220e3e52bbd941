package com.gg.uma.feature.personalization.buyitagain.adapter

/**
 * The department pills of the buy-it-again tab ("View All" first, one selected): the same
 * adapter the other buy-it-again screen uses, under the name this screen gives it.
 */
typealias DynamicBuyItAgainCategoriesAdapter = com.gg.uma.feature.mylist.adapter.BuyItAgainAdapter
