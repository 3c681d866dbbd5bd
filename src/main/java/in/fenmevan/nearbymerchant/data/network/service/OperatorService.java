/*
 * Retrofit 1 endpoints for managing cashier (operator) accounts: fetch an opuid, add, list by
 * status, change details and set individual permission switches. Every call is synchronous; add,
 * permission and change return the raw wrapper, so only getOpUid and getOpList have typed data.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.operatror.OpListEntity;
import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 收银员（操作员）管理
 */
public interface OperatorService {

    /**
     * Reads an Operator.OpUid from the next_opuid path; addOperator takes an opuid as its first
     * form field.
     */
    @GET("/mchnt/opuser/next_opuid")
    ResponseDataWrapper<Operator.OpUid> getOpUid();

    /**
     * Posts opuid, name, mobile and password as form fields; unlike updateOperator, no status is
     * sent.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/add")
    ResponseDataWrapper addOperator(@Field("opuid") String opUid,
                                    @Field("opname") String opName,
                                    @Field("mobile") String mobile,
                                    @Field("password") String password);

    /**
     * permission 为 ConstValue.OperatorPermission 中的权限名
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/permission")
    ResponseDataWrapper changeOperatorPermission(@Field("opuid") String opUid,
                                                 @Field("perm") String permission,
                                                 @Field("status") int status);

    /**
     * Paged by pagesize and page and filtered by an int status.
     */
    @GET("/mchnt/opuser/list")
    ResponseDataWrapper<OpListEntity> getOpList(@Query("pagesize") int pageSize,
                                                @Query("page") int pageNo,
                                                @Query("status") int status);

    /**
     * Sends the same fields as addOperator plus an int status, so one call can rename, change the
     * mobile and password, and set the status together.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/change")
    ResponseDataWrapper updateOperator(@Field("opuid") String opUid,
                                       @Field("opname") String opName,
                                       @Field("mobile") String mobile,
                                       @Field("password") String password,
                                       @Field("status") int status);
}
