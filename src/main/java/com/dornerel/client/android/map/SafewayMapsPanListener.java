/*
 * Callback receiving the latitude and longitude a map was panned to.
 */
package com.dornerel.client.android.map;

public interface SafewayMapsPanListener {

	void onPanned(double lat, double lon);
}
