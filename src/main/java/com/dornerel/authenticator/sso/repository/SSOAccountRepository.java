package com.dornerel.authenticator.sso.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.sso.model.AppsAccount;
import com.dornerel.authenticator.sso.model.SSOAccount;
import com.dornerel.coreui.util.Banners;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the account this app is signed in with (the local SSO account) in private preferences,
 * and reads the accounts that the other banners' apps on the device offer.
 */
public class SSOAccountRepository {

    private static final String PREFERENCES_NAME = "com.dornerel.authenticator.sso.accounts";
    private static final String KEY_LOCAL_ACCOUNT = "local_sso_account";

    /**
     * Each banner's app answers at content://PACKAGE.sso/account with one row holding these
     * columns, or with no row when it is signed out.
     */
    static final String AUTHORITY_SUFFIX = ".sso";
    static final String ACCOUNT_PATH = "account";
    static final String COLUMN_BANNER = "banner";
    static final String COLUMN_EMAIL = "email";
    static final String COLUMN_REFRESH_TOKEN = "refresh_token";

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SSOAccountRepository(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored local account, or null when none is stored or the stored value cannot be read.
     */
    @Nullable
    public SSOAccount getLocalSSOAccount() {
        String json = preferences.getString(KEY_LOCAL_ACCOUNT, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, SSOAccount.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Stores account as the local account; null removes it.
     */
    public void setLocalSSOAccount(@Nullable SSOAccount account) {
        SharedPreferences.Editor editor = preferences.edit();
        if (account == null) {
            editor.remove(KEY_LOCAL_ACCOUNT);
        } else {
            editor.putString(KEY_LOCAL_ACCOUNT, gson.toJson(account));
        }
        editor.apply();
    }

    /**
     * Replaces the email of the stored local account, keeping its banner and refresh token.
     * Nothing is stored when there is no local account.
     */
    public void setLocalSSOAccountEmail(@NonNull String email) {
        SSOAccount account = getLocalSSOAccount();
        if (account != null) {
            setLocalSSOAccount(new SSOAccount(account.getBannerName(), email, account.getRefreshToken()));
        }
    }

    /**
     * Asks each of apps for the account it is signed in with. An app that answers nothing, or an
     * account without email or refresh token, is left out.
     */
    @NonNull
    public List<AppsAccount> getAppsAccounts(@NonNull List<Banners> apps) {
        List<AppsAccount> accounts = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        for (Banners app : apps) {
            String packageName = app.getUmaPackageId();
            Uri uri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(packageName + AUTHORITY_SUFFIX)
                    .appendPath(ACCOUNT_PATH)
                    .build();
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String banner = readColumn(cursor, COLUMN_BANNER);
                    String email = readColumn(cursor, COLUMN_EMAIL);
                    String refreshToken = readColumn(cursor, COLUMN_REFRESH_TOKEN);
                    if (email != null && !email.isEmpty() && refreshToken != null && !refreshToken.isEmpty()) {
                        accounts.add(new AppsAccount(packageName,
                                banner != null ? banner : context.getString(app.getBannerName()),
                                email, refreshToken));
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // the app does not share its account with this one
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return accounts;
    }

    @Nullable
    private static String readColumn(@NonNull Cursor cursor, @NonNull String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }
}
