/*
 * Supplies the map from API key to base URL, holding one entry under istpos_api.
 */
package com.lp.base.http.url;

import java.util.HashMap;
import java.util.Map;

public class AppUrlConfig {
    /**
     * The backend's base URL: the system property "etphospital.api.url", by default the API
     * stand-in on this machine.
     */
    public static final String ISTPOS_API_ONLINE_URL =
            System.getProperty("etphospital.api.url", "http://127.0.0.1:8089/");

    private static final String ISTPOS_API = "istpos_api";

    /**
     * The property is read once when the class loads, so setting it later does not change the map;
     * each call returns a new HashMap.
     */
    public static Map<String, String> getAllApiUrl() {
        Map<String, String> map = new HashMap<>();
        map.put(ISTPOS_API, ISTPOS_API_ONLINE_URL);
        return map;
    }
}
