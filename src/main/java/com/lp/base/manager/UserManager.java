/*
 * Stores and loads the logged-in User as Gson JSON through SharedPrefsUtil, using the application
 * context from BaseApplication, which must exist before any call.
 */
package com.lp.base.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.lp.base.application.BaseApplication;
import com.lp.base.bean.User;
import com.lp.base.utils.SharedPrefsUtil;

/**
 * The logged-in user, kept as JSON in the SharedPreferences file "user". Whether someone is logged
 * in is the flag "LT"/"isLogin" that login writes and logout clears.
 */
public class UserManager {
    private static final String FILE = "user";
    private static final String KEY = "user";
    private static final UserManager INSTANCE = new UserManager();
    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return BaseApplication.getConText();
    }

    /**
     * The stored user, or an empty User (id 0, no token) when none is stored.
     */
    public User getUser() {
        String json = SharedPrefsUtil.getValue(context(), FILE, KEY, "");
        // An empty string means nothing is stored; fromJson can still give null, for example for
        // the text null, hence the fallback to a fresh User.
        User user = json.isEmpty() ? null : gson.fromJson(json, User.class);
        return user == null ? new User() : user;
    }

    public void setUser(User user) {
        SharedPrefsUtil.putValue(context(), FILE, KEY, gson.toJson(user));
    }

    /**
     * Reads a different preferences file from the user data, so clearUser() leaves this flag as it
     * was.
     */
    public boolean isLogin() {
        return SharedPrefsUtil.getValue(context(), "LT", "isLogin", false);
    }

    public void clearUser() {
        SharedPrefsUtil.clear(context(), FILE);
    }
}
