/*
 * Single place that hands out the IstposApi implementation through RxHttpUtils.
 */
package com.lp.base.http.netapi;

import com.allen.library.RxHttpUtils;

public class ApiHelper {

    /**
     * The backend API on the base URL that BaseApplication configured.
     */
    public static IstposApi getIstposApi() {
        return RxHttpUtils.createApi(IstposApi.class);
    }
}
