/*
 * Builds one Retrofit instance over OkHttp and offers GET and POST helpers. Each helper sends its
 * request on the io scheduler and delivers to an Observer on the Android main thread. Responses
 * stay raw Strings through the scalars converter, so parsing is left to the observer, for example
 * ResultObserver. Every request passes an interceptor that adds the access token, platform and
 * version headers.
 */
package com.obletor.uyees.model.network;

import com.obletor.uyees.MyApplication;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/*
 * 类作用：通过 Retrofit 实现网络数据的请求操作
 */
public class RetrofitManager {

    /**
     * Timeouts in seconds, applied in getOkHttpClient.
     */
    private static final int CONNECT_TIMEOUT = 5;
    private static final int READ_TIMEOUT = 10;
    private static final int WRITE_TIMEOUT = 10;

    /**
     * volatile, together with the double check in getInstance, keeps a second thread from seeing a
     * partly built instance.
     */
    private static volatile RetrofitManager mInstance;
    private Retrofit mRetrofit;
    private RetrofitServer mRetrofitServer;
    private OkHttpClient mOkHttpClient;
    private Interceptor mInterceptor;
    private HttpLoggingInterceptor mHttpLoggingInterceptor;

    public static RetrofitManager getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Converters are tried in order. With only ScalarsConverterFactory, each RetrofitServer method
     * must return a String body. Relative URLs passed to get and post resolve against
     * UrlConstants.ADDRESS.
     */
    private RetrofitManager() {
        mRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(UrlConstants.ADDRESS)
                .client(getOkHttpClient())
                .build();

        mRetrofitServer = mRetrofit.create(RetrofitServer.class);
    }

    private OkHttpClient getOkHttpClient() {
        //Log拦截器
        mHttpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

            }
        });
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //请求参数公共部分添加拦截器
        mInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The headers are read from MyApplication on every request. A token set after
                // login therefore applies to later calls without rebuilding the client.
                Request request = chain.request().newBuilder()
                        .addHeader("UyeesAccessToken", MyApplication.loginUserAccessToken)
                        .addHeader("app_platform", "android")
                        .addHeader("app_ver", MyApplication.versionCode).build();
                return chain.proceed(request);
            }
        };

        //OkHttpClient
        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(mHttpLoggingInterceptor)     //日志拦截器
                .addInterceptor(mInterceptor)                       //请求参数公共拦截器
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)  //连接服务器超时时间（秒）
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)        //读取服务器数据内容超时时间（秒）
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)      //写入服务器数据内容超时时间（秒）
                .retryOnConnectionFailure(false)
                .connectionPool(new ConnectionPool())
                .build();

        return mOkHttpClient;
    }

    //get请求方式（请求所有头部参数已保存在拦截器）
    public void get(String urlPath, Observer observer) {
        // The raw Observer type accepts any observer. It must handle String, as ResultObserver
        // does.
        getRetrofitServer().get(urlPath)
                .subscribeOn(Schedulers.io())                       //指定网络请求的执行所在线程
                .observeOn(AndroidSchedulers.mainThread())          //指定 Observer 回调所在线程
                .subscribe(observer);                               //在 Schedulers.io 发请求，在 MainThread 回调请求
    }

    /**
     * The map is sent as URL query parameters.
     */
    public void get(String urlPath, Map<String, String> map, Observer observer) {
        getRetrofitServer().get(urlPath, map)
                .subscribeOn(Schedulers.io())                       //指定网络请求的执行所在线程
                .observeOn(AndroidSchedulers.mainThread())          //指定 Observer 回调所在线程
                .subscribe(observer);                               //在 Schedulers.io 发请求，在 MainThread 回调请求
    }

    //post请求方式（请求所有头部参数已保存在拦截器）
    public void post(String urlPath, Observer observer) {
        getRetrofitServer().post(urlPath)
                .subscribeOn(Schedulers.io())                       //指定网络请求的执行所在线程
                .observeOn(AndroidSchedulers.mainThread())          //指定 Observer 回调所在线程
                .subscribe(observer);                               //在 Schedulers.io 发请求，在 MainThread 回调请求
    }

    /**
     * The map is sent as a form-encoded body.
     */
    public void post(String urlPath, Map<String, String> map, Observer observer) {
        getRetrofitServer().post(urlPath, map)
                .subscribeOn(Schedulers.io())                       //指定网络请求的执行所在线程
                .observeOn(AndroidSchedulers.mainThread())          //指定 Observer 回调所在线程
                .subscribe(observer);                               //在 Schedulers.io 发请求，在 MainThread 回调请求
    }

    /**
     * The proxy is created once in the constructor. Callers may use it directly to pick their own
     * schedulers.
     */
    public RetrofitServer getRetrofitServer() {
        return mRetrofitServer;
    }
}
