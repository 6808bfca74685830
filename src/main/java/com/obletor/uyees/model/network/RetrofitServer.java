package com.obletor.uyees.model.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/*
 * 类作用：通过 Retrofit 实现网络接口请求，用 Rxjava 进行请求接口或线程转换
 */
public interface RetrofitServer {

    /**
     * get 请求方式，返回 Observable 对象（脱离 Call 对象）
     * value：域名路径
     * map：请求参数
     */
    @GET
    Observable<String> get(@Url String value);

    @GET
    Observable<String> get(@Url String value, @QueryMap Map<String, String> map);

    /**
     * post 请求方式
     */
    @POST
    Observable<String> post(@Url String value);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String value, @FieldMap Map<String, String> map);
}
