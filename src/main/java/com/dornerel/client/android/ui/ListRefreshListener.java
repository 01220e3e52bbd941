/*
 * Callback contract with two hooks, refreshUi and resetView, neither taking arguments nor
 * returning a value.
 */
package com.dornerel.client.android.ui;

public abstract interface ListRefreshListener {

   public abstract void refreshUi();

   public abstract void resetView();
}
