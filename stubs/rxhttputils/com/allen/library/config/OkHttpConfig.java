/*
 * Stand-in for RxHttpUtils' OkHttpConfig (com.allen.library), which no registry serves: builds the
 * OkHttpClient from the settings this app gives.
 */
package com.allen.library.config;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class OkHttpConfig {

    public static class Builder {
        private static final long CACHE_SIZE = 10 * 1024 * 1024;
        private final Context context;
        private boolean cache;
        private int netCacheTime;
        private CookieJar cookieJar;
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Seconds that a reply from the network may be served again from the cache.
         */
        public Builder setHasNetCacheTime(int seconds) {
            this.netCacheTime = seconds;
            return this;
        }

        public Builder setCookieType(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public Builder setReadTimeout(long seconds) {
            this.readTimeout = seconds;
            return this;
        }

        public Builder setWriteTimeout(long seconds) {
            this.writeTimeout = seconds;
            return this;
        }

        public Builder setConnectTimeout(long seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS);
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            if (cache) {
                builder.cache(new Cache(new File(context.getCacheDir(), "rxhttp"), CACHE_SIZE));
                final int maxAge = netCacheTime;
                builder.addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build());
            }
            if (debug) {
                builder.addInterceptor(chain -> {
                    Log.d("RxHttpUtils", chain.request().method() + " " + chain.request().url());
                    return chain.proceed(chain.request());
                });
            }
            return builder.build();
        }
    }
}
