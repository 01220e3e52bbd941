/*
 * Holds chat setup: banner, store and user identifiers, colours and a logging flag. The primary
 * constructor leaves context and server null; the secondary constructor sets both.
 */
package com.dornerel.chat

import android.app.Application

import com.dornerel.chat.nw.ServerEnv

data class ChatSettings(
	var bannerName: String,
	var storeId: String,
	var guid: String?,
	var primaryColor: Int = 0,
	var buttonColor: Int = 0,
	var loggingEnabled: Boolean = false
) {

	/**
	 * Declared in the body, so excluded from equals, hashCode, copy and toString.
	 */
	var context: Application? = null

	var server: ServerEnv? = null

	constructor(
		context: Application,
		server: ServerEnv,
		bannerName: String,
		storeId: String,
		guid: String,
		primaryColor: Int = 0,
		buttonColor: Int = 0,
		loggingEnabled: Boolean = false
	) : this(bannerName, storeId, guid, primaryColor, buttonColor, loggingEnabled) {
		this.context = context
		this.server = server
	}
}
