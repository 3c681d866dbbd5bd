package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 推送服务器：推送 clientId 的绑定、推送开关和消息中心
 */
public interface MessageNetService {

    /**
     * pushType 为 PushSdkType 中的推送渠道
     */
    @FormUrlEncoded
    @POST("/push/v1/bind")
    ResponseDataWrapper bindPushClientId(@Field("appver") String appVersion,
                                         @Field("apptype") String appType,
                                         @Field("deviceid") String deviceId,
                                         @Field("clientid") String clientId,
                                         @Field("push_type") String pushType);

    /**
     * enabled 1 时该设备不再接收推送（退出登录、切换账号前调用）
     */
    @FormUrlEncoded
    @POST("/push/v1/token_set")
    ResponseDataWrapper pushTokenSet(@Field("deviceid") String deviceId,
                                     @Field("apptype") String appType,
                                     @Field("enabled") int enabled,
                                     @Field("push_type") String pushType);

    /**
     * 两个时间戳（秒）之后的新消息数
     */
    @GET("/push/v1/msg/new_count")
    ResponseDataWrapper<NewMsgCount> getNewMsgCount(@Query("data_timestamp") long dataMsgTimestamp,
                                                    @Query("msg_timestamp") long systemMsgTimestamp);

    /**
     * 系统消息，新的在前；page 从 0 开始
     */
    @GET("/push/v1/msg/list")
    ResponseDataWrapper<MessageListEntity> getSystemMessages(@Query("pagesize") int pageSize,
                                                             @Query("page") int pageNum);
}
