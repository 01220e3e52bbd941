/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.gg.uma.feature.wineshop.uimodel

class WineShopUIModel
