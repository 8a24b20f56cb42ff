/*
 * Stand-in for the RxHttpUtils library (com.allen.library), which no registry serves: only the
 * members this app calls, handing the work to Retrofit 2, its RxJava 2 adapter, Gson and OkHttp.
 */
package com.allen.library;

import android.app.Application;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils {
    private static final RxHttpUtils INSTANCE = new RxHttpUtils();
    private static final Map<Object, List<Disposable>> TAGGED = new HashMap<>();
    private final Map<Class<?>, Object> apis = new HashMap<>();
    private String baseUrl;
    private OkHttpClient okClient = new OkHttpClient();
    private Retrofit retrofit;

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    public RxHttpUtils init(Application application) {
        return this;
    }

    public RxHttpUtils config() {
        return this;
    }

    public RxHttpUtils setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
        return this;
    }

    public RxHttpUtils setOkClient(OkHttpClient okClient) {
        this.okClient = okClient;
        reset();
        return this;
    }

    private synchronized void reset() {
        retrofit = null;
        apis.clear();
    }

    /**
     * The Retrofit implementation of the API interface, on the base URL and client last set.
     */
    public static synchronized <K> K createApi(Class<K> cls) {
        RxHttpUtils utils = INSTANCE;
        if (utils.retrofit == null) {
            utils.retrofit = new Retrofit.Builder()
                    .baseUrl(utils.baseUrl)
                    .client(utils.okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        Object api = utils.apis.get(cls);
        if (api == null) {
            api = utils.retrofit.create(cls);
            utils.apis.put(cls, api);
        }
        return cls.cast(api);
    }

    /**
     * Remembers a request under its tag, so cancel(tag) can stop it.
     */
    public static synchronized void addDisposable(Object tag, Disposable disposable) {
        List<Disposable> list = TAGGED.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            TAGGED.put(tag, list);
        }
        list.add(disposable);
    }

    /**
     * Disposes the requests made under these tags that are still running.
     */
    public static synchronized void cancel(Object... tags) {
        if (tags == null) {
            return;
        }
        for (Object tag : tags) {
            List<Disposable> list = TAGGED.remove(tag);
            if (list != null) {
                for (Disposable disposable : list) {
                    disposable.dispose();
                }
            }
        }
    }
}
