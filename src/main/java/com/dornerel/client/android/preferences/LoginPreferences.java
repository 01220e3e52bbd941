/*
 * Keeps login state, feature flags, encrypted credentials and cookies in one private
 * SharedPreferences file, and every write commits synchronously through an Editor. Reads fall back
 * to false, "" or null when a key is absent. Credentials are encrypted with DataEncryptionUtil
 * using a per-field key seed and a salt stored in the same file as Base64 text. Decryption must
 * read the same seed and salt that encryption used, so the setXSeed methods belong before the
 * first credential save. getUserWithSecureSeed re-stores values when no salt exists yet.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;

import com.dornerel.client.android.model.User;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.DataEncryptionUtil;
import com.dornerel.client.android.util.LogAdapter;

/**
 * The Class LoginPreferences.
 */
public class LoginPreferences {

	private static final String TAG = "LoginPreferences";
	private static final String LOGGED_IN = "is_logged_in";
    public static final String IS_APP_UPGRADED = "is_app_upgraded";
    public static final String IS_SHOW_FULL_SCREEN_AD = "is_show_full_screen_ad";

    /**
     * Name of the single preferences file behind every method here; clear() empties all of it,
     * including salt and seeds.
     */
    private static final String PREFERENCE_ACC = "accountpref";
	public static final String LOGIN = "user_login";
	public static final String PASSWORD = "user_password";
    /**
     * Keys for the derived key seeds; each stored seed is the field's key name followed by the
     * absolute hashCode of the caller's value.
     */
    public static final String PRIVATE_USERKEYSEED = "private_userseed";
    public static final String PRIVATE_PASSWORDKEYSEED = "private_passwordseed";
    public static final String PRIVATE_ACCESSTOKENKEYSEED = "private_accesstokenseed";
    public static final String PRIVATE_REFRESHTOKENKEYSEED = "private_refreshtokenseed";
    public static final String PRIVATE_CLIENTIDKEYSEED = "private_clientidseed";
    public static final String PRIVATE_CLIENTSECRETKEYSEED = "private_clientsecretseed";
	private static final String TOKEN = "user_token";
	/**
	 * Key of the salt, held as Base64 text because SharedPreferences has no byte-array type.
	 */
	public static final String PRIVATE_SALT = "private_salt";
	private static final String LOGGED_IN_COOKIES = "login_cookies";
    private static final String LOGGED_IN_COOKIES_KEY = "login_cookies_key";

	private SharedPreferences settings;

	/**
	 * A null context falls back to the application context from GlobalSettings; mode 0 is
	 * Context.MODE_PRIVATE.
	 */
	public LoginPreferences(Context iContext) {
		if(iContext == null)
		{
			iContext = GlobalSettings.getSingleton().getAppContext();
		}

		settings = iContext.getSharedPreferences(PREFERENCE_ACC, 0);
	}
	
	public void setBoolValue(String iKey, boolean iValue) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "setBoolValue");
		}
		// Exceptions are swallowed, so the caller cannot tell that a save failed; the boolean
		// result of commit() is also ignored.
		try {
			Editor editor = settings.edit();
			editor.putBoolean(iKey, iValue);
			editor.commit();
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, "setBoolValue: *** Exception saving options: " + e.getMessage());
			}
		}
	}
	
	public boolean getBoolValue(String iKey) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "getBoolValue");
		}
		try {
			// Returns false both for a missing key and, through the catch, for a value stored
			// under another type.
			return settings.getBoolean(iKey, false);
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, "getBoolValue: *** Exception loading options: " + e.getMessage());
			}
		}
		return false;
	}

	public void setStringValue(String iKey, String iValue) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "setStringValue");
		}
		try {
			// Null or empty keys and values are dropped without writing, so an existing value
			// cannot be blanked through this method.
			if (TextUtils.isEmpty(iValue) || TextUtils.isEmpty(iKey)) {
				return;
			}
			Editor editor = settings.edit();
			editor.putString(iKey, iValue);
			editor.commit();
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, "setStringValue: *** Exception saving options: " + e.getMessage());
			}
		}
	}
	
	public String getStringValue(String iKey) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "getStringValue");
		}
		try {
			// A missing key yields "", the same value returned when reading fails.
			return settings.getString(iKey, "");
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, "getStringValue: *** Exception loading options: " + e.getMessage());
			}
		}
		return "";
	}

	public User getUser() {
		User retVal = new User();
		try {
			// Uses decryptOld with the key name alone and no salt or stored seed, so it reads only
			// values encrypted that way, not those written by setLoginCredentialsWithSecureSeed.
			String uid = DataEncryptionUtil.decryptOld(LOGIN, settings.getString(LOGIN, ""));
			retVal.setUid(uid);

			String pwd = DataEncryptionUtil.decryptOld(PASSWORD, settings.getString(PASSWORD, ""));
			retVal.setPassword(pwd);

		} catch (Exception e) {
		}
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "@@getUser uid: " + retVal.getUid());
		}
		return retVal;
	}

    public void setIsLoggedIn(Boolean isLoggedIn){
        Editor editor = settings.edit();
        // The Boolean is auto-unboxed, so a null argument throws NullPointerException; the same
        // holds for the other Boolean setters.
        editor.putBoolean(LOGGED_IN, isLoggedIn);
        editor.commit();
    }

    public Boolean getIsLoggedIn(){
        return settings.getBoolean(LOGGED_IN, false);
    }

    public void setIsAppUpgraded(Boolean isAppUpgraded){
        Editor editor = settings.edit();
        editor.putBoolean(IS_APP_UPGRADED, isAppUpgraded);
        editor.commit();
    }

    public Boolean getIsAppUpgraded(){
        return settings.getBoolean(IS_APP_UPGRADED, false);
    }

    public void setIsShowFullScreenAd(Boolean isShowFullScreenAd){
        Editor editor = settings.edit();
        editor.putBoolean(IS_SHOW_FULL_SCREEN_AD, isShowFullScreenAd);
        editor.commit();
    }

    public Boolean getIsShowFullScreenAd(){
        return settings.getBoolean(IS_SHOW_FULL_SCREEN_AD, false);
    }

    public void clear(){
        setIsLoggedIn(false);
        clearCookies();
		// Removes every key, including salt, seeds and the cookies key, so the next credential
		// save generates a fresh salt.
		settings.edit().clear().commit();
    }
    /**
     * Stores the key seed for the user name, derived from the given value
     * @param seed value the seed is derived from
     */
    public void setUserSeed(String seed) {
        Editor editor = settings.edit();
        // Example: a seed of "ab" has hashCode 97*31+98 = 3105, so "user_login3105" is stored.
        // Math.abs(Integer.MIN_VALUE) stays negative, so a minus sign can appear, and a null seed
        // throws.
        editor.putString(PRIVATE_USERKEYSEED, LOGIN + Math.abs(seed.hashCode()));
        editor.commit();
    }

    /**
     * Stores the key seed for the password, derived from the given value
     * @param seed value the seed is derived from
     */
    public void setPasswordSeed(String seed) {
        Editor editor = settings.edit();
        editor.putString(PRIVATE_PASSWORDKEYSEED, PASSWORD + Math.abs(seed.hashCode()));
        editor.commit();
    }

    /**
     * Stores the key seed for the access token, derived from the given value
     * @param seed value the seed is derived from
     */
    public void setAccessTokenSeed(String seed) {
        Editor editor = settings.edit();
        editor.putString(PRIVATE_ACCESSTOKENKEYSEED, "access_token" + Math.abs(seed.hashCode()));
        editor.commit();
    }

    /**
     * Stores the key seed for the refresh token, derived from the given value
     * @param seed value the seed is derived from
     */
    public void setRefreshTokenSeed(String seed) {
        Editor editor = settings.edit();
        editor.putString(PRIVATE_REFRESHTOKENKEYSEED, "refresh_token" + Math.abs(seed.hashCode()));
        editor.commit();
    }

    /**
     * Stores the key seed for the client id, derived from the given value
     * @param seed value the seed is derived from
     */
    public void setClientIdSeed(String seed) {
        Editor editor = settings.edit();
        editor.putString(PRIVATE_CLIENTIDKEYSEED, "clientId" + Math.abs(seed.hashCode()));
        editor.commit();
    }
    /**
     * Stores the key seed for the client secret, derived from the given value
     * @param seed value the seed is derived from
     */
    public void setClientSecretSeed(String seed) {
        Editor editor = settings.edit();
        editor.putString(PRIVATE_CLIENTSECRETKEYSEED, "clientSecret" + Math.abs(seed.hashCode()));
        editor.commit();
    }

    /**
     * Stores the salt used for encrypting the credentials
     * @param seed salt bytes
     */
    public void setSalt(byte[] seed) {
        Editor editor = settings.edit();
        // NO_WRAP keeps the text free of line breaks; getSalt decodes with the same flag so the
        // bytes round-trip.
        editor.putString(PRIVATE_SALT, Base64.encodeToString(seed, Base64.NO_WRAP)); //encode base 64 to store as string
        editor.commit();
    }

    //Set User name and password with secure seed
    public void setLoginCredentialsWithSecureSeed(String userName, String password){

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "@@setLoginCredentialsWithSecureSeed un: " + userName);
        }

        try {
            Editor editor = settings.edit();
            // The salt is created once and reused, so every field encrypted later shares it with
            // what is already stored.
            byte[] salt = getSalt();


            //first time lets generate a salt and store it
            if (salt == null) {
                salt = DataEncryptionUtil.generateSalt();
                // setSalt commits on its own editor, so the salt persists even if an encryption
                // step below throws before the main commit.
                setSalt(salt);

            }

            if(!TextUtils.isEmpty(userName)) {
                // The seed is read when encrypting; if setUserSeed was never called, the key name
                // itself serves as the seed. An empty user name leaves the stored value untouched.
                editor.putString(LOGIN, DataEncryptionUtil.encrypt(settings.getString(PRIVATE_USERKEYSEED, LOGIN), userName, salt));
            }

            if(!TextUtils.isEmpty(password)) {
                editor.putString(PASSWORD, DataEncryptionUtil.encrypt(settings.getString(PRIVATE_PASSWORDKEYSEED, PASSWORD), password, salt));
            }
            // One commit writes all the encrypted fields together.
            editor.commit();

        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "setLoginCredentials exception: " + e.toString());
            }
        }
    }

	/**
	 * this can be used to mass set secure data preference here
	 */
	public void setLoginCredentialsWithSecureSeed(String userName, String password, String accessToken, String refreshToken, String clientId, String clientSecret){

		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "@@setLoginCredentialsWithSecureSeed un: " + userName);
		}

		// Same salt and seed handling as the two-argument overload, extended to four more fields,
		// each skipped when empty.
		try {
			Editor editor = settings.edit();
			byte[] salt = getSalt();


			//first time lets generate a salt and store it
			if (salt == null) {
				salt = DataEncryptionUtil.generateSalt();
				setSalt(salt);

			}

			if(!TextUtils.isEmpty(userName)) {
				editor.putString(LOGIN, DataEncryptionUtil.encrypt(settings.getString(PRIVATE_USERKEYSEED, LOGIN), userName, salt));
			}

			if(!TextUtils.isEmpty(password)) {
				editor.putString(PASSWORD, DataEncryptionUtil.encrypt(settings.getString(PRIVATE_PASSWORDKEYSEED, PASSWORD), password, salt));
			}

			if(!TextUtils.isEmpty(accessToken)) {
				// The literal key names double as seed prefixes in the seed setters and as
				// fallback seeds here, so they must match the strings used when decrypting.
				editor.putString("access_token", DataEncryptionUtil.encrypt(settings.getString(PRIVATE_ACCESSTOKENKEYSEED, "access_token"), accessToken, salt));
			}
			if(!TextUtils.isEmpty(refreshToken)) {
				editor.putString("refresh_token", DataEncryptionUtil.encrypt(settings.getString(PRIVATE_REFRESHTOKENKEYSEED, "refresh_token"), refreshToken, salt));
			}
			if(!TextUtils.isEmpty(clientId)) {
				editor.putString("clientId", DataEncryptionUtil.encrypt(settings.getString(PRIVATE_CLIENTIDKEYSEED, "clientId"), clientId, salt));
			}
			if(!TextUtils.isEmpty(clientSecret)) {
				editor.putString("clientSecret", DataEncryptionUtil.encrypt(settings.getString(PRIVATE_CLIENTSECRETKEYSEED, "clientSecret"), clientSecret, salt));
			}
			editor.commit();

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "setLoginCredentials exception: " + e.toString());
			}
		}
	}

    //Fetch UserName and password
    public User getUserWithSecureSeed() {
        User user = new User();
        try {

            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "@@getUserWithSecureSeed");
            }

            // The salt is null if nothing was ever saved with a salt; it is still passed to
            // decrypt.
            byte[] salt = getSalt();


            String userName = DataEncryptionUtil.decrypt(settings.getString(PRIVATE_USERKEYSEED, LOGIN), settings.getString(LOGIN, ""), salt);
            user.setUid(userName);
            String password = DataEncryptionUtil.decrypt(settings.getString(PRIVATE_PASSWORDKEYSEED, PASSWORD), settings.getString(PASSWORD, ""), salt);
            user.setPassword(password);

			// The tokens and client values are decrypted only for the re-store check below and are
			// not set on the returned User.
			String accessToken = DataEncryptionUtil.decrypt(settings.getString(PRIVATE_ACCESSTOKENKEYSEED, "access_token"), settings.getString("access_token", ""), salt);

			String refreshToken = DataEncryptionUtil.decrypt(settings.getString(PRIVATE_REFRESHTOKENKEYSEED, "refresh_token"), settings.getString("refresh_token", ""), salt);

			String clientId = DataEncryptionUtil.decrypt(settings.getString(PRIVATE_CLIENTIDKEYSEED, "clientId"), settings.getString("clientId", ""), salt);

			String clientSecret = DataEncryptionUtil.decrypt(settings.getString(PRIVATE_CLIENTSECRETKEYSEED, "clientSecret"), settings.getString("clientSecret", ""), salt);

            //no salt stored yet: store the credentials again with a new salt
            if (salt == null && userName != null && !userName.isEmpty() && password != null && !password.isEmpty()) {
                setLoginCredentialsWithSecureSeed(userName, password);
            }

			// same for the tokens and client credentials
			if (salt == null && userName != null && !userName.isEmpty() && password != null && !password.isEmpty() &&
					!accessToken.isEmpty() && !refreshToken.isEmpty() &&
					!clientId.isEmpty() && !clientSecret.isEmpty()) {
				setLoginCredentialsWithSecureSeed(userName, password, accessToken, refreshToken, clientId, clientSecret);
			}

        } catch (Exception e) {
            // Logged even when not developing; an exception here leaves the User partly filled.
            LogAdapter.debug(TAG, "getUserWithSecureSeed exception: " + e.toString());
        }

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "@@getUserWithSecureSeed uid: " + user.getUid());
        }
        return user;
    }

    // decrypts only the stored user id
	public String getDecryptedUserID()
	{
		byte[] salt = getSalt();
		// Same seed and salt lookup as getUserWithSecureSeed, but with no catch, so a decryption
		// failure reaches the caller, and no re-store happens.
		return DataEncryptionUtil.decrypt(settings.getString(PRIVATE_USERKEYSEED, LOGIN), settings.getString(LOGIN, ""), salt);
	}

	/**
	 * Mirrors getDecryptedUserID for the password; exceptions propagate.
	 */
	public String getDecryptedPassword()
	{
		byte[] salt = getSalt();
		return DataEncryptionUtil.decrypt(settings.getString(PRIVATE_PASSWORDKEYSEED, PASSWORD), settings.getString(PASSWORD, ""), salt);
	}

    /**
     * Get the salt stored by setSalt
     * @return salt bytes, or null if none is stored
     */
    public byte[] getSalt() {
        // A null default separates "never salted" from a stored salt; callers rely on null to
        // trigger salt generation.
        String saltStr = settings.getString(PRIVATE_SALT, null);
        byte[] salt = null;
        //decode it back from base64
        if (saltStr != null) {
            salt = Base64.decode(saltStr, Base64.NO_WRAP);
        }
        return salt;
    }
    /**
     * setting login cookies
     */
    public void setLoginCookies(String cookies){
        Editor editor = settings.edit();
        // Passing null for cookies removes the key, as putString does with a null value.
        editor.putString(LOGGED_IN_COOKIES,cookies);
        editor.commit();
    }
    /**
     * To remove login cookies
     */
    public void clearCookies(){
            Editor editor = settings.edit();
            // Removes only the cookies; the cookies key stays until clearCookieskey or clear()
            // runs.
            editor.remove(LOGGED_IN_COOKIES);
            editor.commit();
    }
    /**
     * To get Login cookies
     */
    public String getLoginCookies(){
        // Null when no cookies are stored.
        return  settings.getString(LOGGED_IN_COOKIES,null);
    }
    /**
     * To store cookieskey as string
     */
    public void setLoginCookiesKey(String cookiesKey){
        Editor editor = settings.edit();
        editor.putString(LOGGED_IN_COOKIES_KEY,cookiesKey);
        editor.commit();
    }
    /**
     * To clear cookieskey
     */
    public void clearCookieskey(){
        Editor editor = settings.edit();
        editor.remove(LOGGED_IN_COOKIES_KEY);
        editor.commit();
    }
    /**
     * To get LoginCookieskey
     */
    public String getLoginCookiesKey(){
        // Null when no cookies key is stored.
        return  settings.getString(LOGGED_IN_COOKIES_KEY,null);
    }
}
