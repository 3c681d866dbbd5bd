/*
 * Declares the synchronous Retrofit endpoints for listing the merchant's printers, binding a
 * printer either by printer number or by device serial, name and type, and asking the server to
 * handle an order's receipt. Every result comes wrapped in ResponseDataWrapper.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * 打印机绑定和订单小票
 */
public interface PrinterService {

    /**
     * Despite its name, this returns a List of PrinterEntity rather than a single id, and it sends
     * no parameters.
     */
    @GET("/mchnt/printer/list")
    ResponseDataWrapper<List<PrinterEntity>> getPrinterId();

    /**
     * Binds by printer number alone and yields the same BindPrinterResponse as the device-based
     * bind.
     */
    @FormUrlEncoded
    @POST("/mchnt/printer/bind")
    ResponseDataWrapper<BindPrinterResponse> bindPrinter(@Field("printer_no") String printerNo);

    /**
     * Posts to bind_device with the device serial, a display name and a device type string. Any of
     * these that is null is left out of the form.
     */
    @FormUrlEncoded
    @POST("/mchnt/printer/bind_device")
    ResponseDataWrapper<BindPrinterResponse> bindSunmiAndBtPrinter(@Field("sn") String sn,
                                                                   @Field("name") String name,
                                                                   @Field("device_type") String deviceType);

    /**
     * action 为 "save_order_id" 时让服务器为该订单打印小票
     */
    @FormUrlEncoded
    @POST("/mchnt/printer/auto_order")
    ResponseDataWrapper autoOrder(@Field("action") String action,
                                  @Field("order_id") String orderId);
}
