/*
 * Wraps a private SharedPreferences file named user_info. It stores the token, alias, card-type
 * JSON, user JSON and account as strings, and the push setting as a boolean. Writes go through
 * apply, so they reach the disk asynchronously but are seen at once by later reads in the same
 * process.
 */
package com.galletor.dsqx.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.galletor.dsqx.bean.UserInfo;
import com.galletor.dsqx.http.JsonParseUtils;

/**
 * The logged-in user, its token and the push setting, kept in SharedPreferences. Logout clears
 * the user but keeps the push setting and the account name.
 */
public class UserInfoDao {
    /**
     * Key names inside the preferences file. Renaming one orphans whatever was already saved under
     * the old name.
     */
    private static final String TOKEN = "token", USER = "userInfo", ALIAS = "alias", CARD_TYPE = "cardType",
            ACCOUNT = "account", PUSH = "push";
    private final SharedPreferences sp;

    private UserInfoDao(Context context) {
        // Uses the application context so that the wrapper never holds on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new wrapper on every call. All wrappers read the same file, so the shared state
     * lives in the preferences, not in the object.
     */
    public static UserInfoDao instance(Context context) {
        return new UserInfoDao(context);
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void saveUserToken(String token) {
        put(TOKEN, token);
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void saveUserAlias(String alias) {
        put(ALIAS, alias);
    }

    public String getUserAlias() {
        return sp.getString(ALIAS, "");
    }

    public void saveUseCardTypeJson(String json) {
        put(CARD_TYPE, json);
    }

    public void saveUserInfoJson(String json) {
        put(USER, json);
    }

    public void saveUserAccount(String account) {
        put(ACCOUNT, account);
    }

    /** The saved user, or null when none is saved. */
    public UserInfo getUserInfoFromStr() {
        // Returns the stored user JSON parsed into a UserInfo.
        return JsonParseUtils.fromJson(sp.getString(USER, null), UserInfo.class);
    }

    public boolean isUserLoginIn() {
        // Login needs both a non-empty token and a saved user entry. A token alone, or a user
        // saved without a token, counts as logged out.
        return !getToken().isEmpty() && sp.contains(USER);
    }

    public void cleanUserInfo() {
        sp.edit().remove(TOKEN).remove(USER).remove(ALIAS).remove(CARD_TYPE).apply();
    }

    public boolean isPush() {
        // Push is on by default until setPush(false) is saved.
        return sp.getBoolean(PUSH, true);
    }

    public void setPush(boolean on) {
        sp.edit().putBoolean(PUSH, on).apply();
    }
}
