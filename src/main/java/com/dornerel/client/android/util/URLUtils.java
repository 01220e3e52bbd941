/*
 * Holds one string constant, the word Basic padded with spaces.
 */
package com.dornerel.client.android.util;

public class URLUtils {

		
	public static final String HEADER_BASIC = " Basic ";


}
