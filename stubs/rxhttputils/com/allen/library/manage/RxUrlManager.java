/*
 * Stand-in for RxHttpUtils' RxUrlManager (com.allen.library), which no registry serves: the named
 * base URLs an app may switch between.
 */
package com.allen.library.manage;

import java.util.HashMap;
import java.util.Map;

public class RxUrlManager {
    private static final RxUrlManager INSTANCE = new RxUrlManager();
    private final Map<String, String> urls = new HashMap<>();

    public static RxUrlManager getInstance() {
        return INSTANCE;
    }

    public RxUrlManager setMultipleUrl(Map<String, String> urlMap) {
        urls.putAll(urlMap);
        return this;
    }
}
