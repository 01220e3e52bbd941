package com.dornerel.client.android.util

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Tracking helpers that send link calls for registration, sign-in trouble, service errors, filters and
// receipt sorting/filtering, each run on an IO coroutine.
class OmnitureTagKt {
	private var adobeTagAdaptor: AdobeTagAdaptorKt? = null
	private var pagePrefix = "mobileand:"
	private val channelPrefix: String

	fun trackLinkCallForRegistration(
		pageName: String?,
		isErrorState: Boolean,
		errorMessage: String?,
		storeId: String?,
		ynCardless: String?,
		emailOptIn: Boolean
	) = CoroutineScope(Dispatchers.IO).launch {
		try {
			// A null pageName is concatenated as "null"; "signup" gives
			// "mobileand:account:signup".
			adobeTagAdaptor?.eVar5 = "$pagePrefix" + "account:" + pageName
			adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
			adobeTagAdaptor?.channel = "${channelPrefix}account"

			if (isErrorState) {
				adobeTagAdaptor?.events = "event33"
				// Null or empty error text becomes "", so prop17 and eVar33 are set to a string,
				// not null.
				adobeTagAdaptor?.prop17 = if (!TextUtils.isEmpty(errorMessage)) errorMessage else ""
				adobeTagAdaptor?.eVar33 = adobeTagAdaptor?.prop17
				adobeTagAdaptor?.trackLink(
					null,
					"o",
					"Unsuccessful registration submissions"
				);
			} else {
				adobeTagAdaptor?.events = "event34"
				// A null or empty storeId becomes "" before it is sent.
				adobeTagAdaptor?.eVar13 = if (TextUtils.isEmpty(storeId)) "" else storeId
				adobeTagAdaptor?.eVar19 = if (!TextUtils.isEmpty(ynCardless)) ynCardless else ""
				adobeTagAdaptor?.prop37 =
					if (emailOptIn) "Email opt-in selected" else "Email opt-in not selected"
				adobeTagAdaptor?.trackLink(null, "o", "Successful registration");
			}
			resetVars()
		} catch (ex: Exception) {
		}
	}

	fun trackLinkCallForTroubleSignIn(
		pageName: String?,
		isErrorState: Boolean,
		errorMessage: String?
	) = CoroutineScope(Dispatchers.IO).launch {
		try {
			adobeTagAdaptor?.eVar5 = "$pagePrefix" + "account:" + pageName
			adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
			adobeTagAdaptor?.channel = "${channelPrefix}account"

			if (isErrorState) {
				adobeTagAdaptor?.events = "event33"
				adobeTagAdaptor?.prop17 = if (TextUtils.isEmpty(errorMessage)) "" else errorMessage
				adobeTagAdaptor?.eVar33 = adobeTagAdaptor?.prop17
				adobeTagAdaptor?.trackLink(null, "o", "Password change failure");
			} else {
				adobeTagAdaptor?.trackLink(null, "o", "Password changed after trouble signing in");
			}
			resetVars()
		} catch (ex: Exception) {
		}
	}

	/**
	 * Null whenever adobeTagAdaptor is null.
	 */
	val currentContextData: MutableMap<String, Any>?
		get() = adobeTagAdaptor?.contextData

	fun trackLinkCallForServiceCallError(
		pageName: String?,
		errorCode: String?, errorMessage: String?
	) = CoroutineScope(Dispatchers.IO).launch {
		// Any Exception inside is dropped, so a failed tracking call never reaches the caller.
		try {
			// With a code the text becomes "code:message", e.g. "500" and "Timeout" give
			// "500:Timeout"; a code without a message gives "".
			val errorMessage = if (TextUtils.isEmpty(errorCode)) {
				if (!TextUtils.isEmpty(errorMessage)) errorMessage else ""
			} else {
				if (!TextUtils.isEmpty(errorMessage)) "${errorCode}:${errorMessage}" else ""
			}


			// Cancels this coroutine when there is no error text; the calls below still run in this pass
			if (TextUtils.isEmpty(errorMessage)) {
				cancel()
			}
			// pageName appears twice, so "cart" gives "mobileand:cart:cart"; a null pageName
			// becomes the text "null".
			adobeTagAdaptor?.eVar5 = pagePrefix + pageName + ":" + pageName
			adobeTagAdaptor?.pageName = adobeTagAdaptor?.eVar5
			adobeTagAdaptor?.channel = "${channelPrefix}account"
			adobeTagAdaptor?.events = "event33"
			adobeTagAdaptor?.prop17 = if (TextUtils.isEmpty(errorMessage)) "" else errorMessage
			adobeTagAdaptor?.eVar33 = adobeTagAdaptor?.prop17
			adobeTagAdaptor?.trackLink(null, "o", "Mobile Error");
			resetVars()

		} catch (ex: Exception) {
		}
	}


	fun trackLinks(action: String?, prop35: String?) = CoroutineScope(Dispatchers.IO).launch {
		// The prefix is always prepended, e.g. "deals" gives "mobileand:deals".
		adobeTagAdaptor?.prop35 = "${pagePrefix + prop35}"
		adobeTagAdaptor?.trackLink(null, "o", action);
		resetVars()
	}

	fun trackLinkFiltersType(evar56: String?) = CoroutineScope(Dispatchers.IO).launch {
		adobeTagAdaptor?.eVar56 = evar56
		adobeTagAdaptor?.trackLink(null, "o", "JFU Selection:Filter Type");
		resetVars()
	}

	fun trackLinkForReceiptsSort(action: String?, filter: String?) = CoroutineScope(Dispatchers.IO).launch {
		adobeTagAdaptor?.eVar45=filter
		adobeTagAdaptor?.trackLink(null,"o",action)
		resetVars()
	}
	fun trackLinkForReceiptsFilter(action: String?, sort: String?) = CoroutineScope(Dispatchers.IO).launch {
		adobeTagAdaptor?.eVar45=sort
		adobeTagAdaptor?.trackLink(null,"o",action)
		resetVars()
	}
}
