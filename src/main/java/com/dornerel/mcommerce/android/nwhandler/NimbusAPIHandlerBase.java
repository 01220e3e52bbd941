/*
 * Base for API handlers; each instance turns off waiting for acknowledgements.
 */
package com.dornerel.mcommerce.android.nwhandler;

public abstract class NimbusAPIHandlerBase <T>extends NWHandlerBaseNetworkModule<T>{


	NimbusAPIHandlerBase(ExternalNWDelegate inDel) {
		super(inDel);
		setExpectingAck(false);
	}

}
