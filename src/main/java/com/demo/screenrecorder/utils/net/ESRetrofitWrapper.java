/*
 * Lazily builds one Retrofit client with Gson bodies and RxJava2 call adapters, and offers a
 * single POST to conversion/upload that returns the reply as XiaoRespData.
 */
package com.demo.screenrecorder.utils.net;

import com.demo.screenrecorder.utils.entity.XiaoRespData;
import com.demo.screenrecorder.utils.net.req.VivoActiveDataRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Talks to the ad-conversion server, whose base address is the system property
 * {@value #SERVER_PROPERTY}.
 */
public class ESRetrofitWrapper {
    public static final String SERVER_PROPERTY = "conversion.server";
    private static ESRetrofitWrapper instance;
    private final ConversionApi api;

    interface ConversionApi {
        @POST("conversion/upload")
        Observable<XiaoRespData> upload(@Body VivoActiveDataRequest request);
    }

    private ESRetrofitWrapper() {
        // The server property is read only here, when the singleton is first built, so a later
        // change takes effect only after instance is cleared. Retrofit rejects a base URL without
        // a trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, "https://conversion.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(ConversionApi.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized ESRetrofitWrapper getInstance() {
        if (instance == null) {
            instance = new ESRetrofitWrapper();
        }
        return instance;
    }

    public Observable<XiaoRespData> uploadVivoActiveData(VivoActiveDataRequest request) {
        // Nothing is sent until the Observable is subscribed; the call runs on the io scheduler
        // and results arrive on the main thread.
        return api.upload(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
