/*
 * Retrofit 1 endpoints for app-level setup: a form-posted init carrying device and user details,
 * the server clock, a config lookup by version and platform, and a token request. Each call blocks
 * on the calling thread and returns a ResponseDataWrapper.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * app 启动时的初始化、配置和服务器时间
 */
public interface EnvironmentService {

    /**
     * All six values are form strings; the userid field is filled from the merchantId argument.
     */
    @FormUrlEncoded
    @POST("/app/v1/init")
    ResponseDataWrapper<AppInitEntity> appInit(@Field("appid") String initAppid,
                                               @Field("version") String version,
                                               @Field("model") String model,
                                               @Field("os") String os,
                                               @Field("app") String app,
                                               @Field("userid") String merchantId);

    @GET("/app/v1/time")
    ResponseDataWrapper<TimeEntity> getServerTime();

    /**
     * version and platform both go in the query string, so the server can choose the config by the
     * pair.
     */
    @GET("/app/v1/config")
    ResponseDataWrapper<AppConfigEntity> appConfig(@Query("version") String version,
                                                   @Query("platform") String platform);

    /**
     * Declared with the raw ResponseDataWrapper, so its data comes back untyped; secret and appid
     * are posted as form fields.
     */
    @FormUrlEncoded
    @POST("/app/v1/zhubajie/token")
    ResponseDataWrapper getZhubajieToken(@Field("secret") String secret,
                                         @Field("appid") String appId);
}
