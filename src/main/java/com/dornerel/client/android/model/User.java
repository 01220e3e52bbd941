/*
 * Holds a user's uid, token id and password as strings; each starts empty and each setter stores
 * the given value unchanged, without checks.
 */
package com.dornerel.client.android.model;

public class User {

	private String mPassword = "";
	private String mUid = "";
	private String mTokenId = "";

	public String getTokenId() {
		return mTokenId;
	}

	public void setTokenId(String tokenId) {
		mTokenId = tokenId;
	}

	public String getUid() {
		return mUid;
	}

	public void setUid(final String uid) {
		mUid = uid;
	}

	public void setPassword(final String password) {
		mPassword = password;
	}


	public String getPassword() {
		return mPassword;
	}



}
