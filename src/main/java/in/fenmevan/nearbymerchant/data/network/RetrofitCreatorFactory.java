/*
 * Static factory methods, each returning a new HRetrofitCreator built on a base URL and the shared
 * HRetrofitCreator.getErrorHandler(). The two pay factories read their URL from ConstValue using
 * the application context, and the rest use ConstValue constants. Three of them choose the URL by
 * testing whether SERVER_BY_FENMEVAN_URL equals one fixed address. No creator is cached, so each
 * call makes a fresh one.
 */
package in.fenmevan.nearbymerchant.data.network;

import android.content.Context;

import com.cyrabex.essential.network.HRetrofitCreator;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

public class RetrofitCreatorFactory {


    /**
     * Qpos支付
     */
    public static HRetrofitCreator createQposPayInstance(Context ctx) {
        // The application context, not the caller's context, is what gets passed to ConstValue.
        return new HRetrofitCreator(ConstValue.getPayUrl(ctx.getApplicationContext()), HRetrofitCreator.getErrorHandler());

    }

    /**
     * Qpos支付查询
     */
    public static HRetrofitCreator createQposQueryInstance(Context ctx) {
        return new HRetrofitCreator(ConstValue.getPayTradeQueryUrl(ctx.getApplicationContext()), HRetrofitCreator.getErrorHandler());

    }

    public static HRetrofitCreator createFenmevanServerInstance(){
        return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL, HRetrofitCreator.getErrorHandler());

    }

    /**
     * 七牛
     */
    public static HRetrofitCreator createQiNiuInstance(){
        if(ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202")){
            // This branch uses the constructor that takes the error handler first and a separate
            // token URL second.
            return new HRetrofitCreator(HRetrofitCreator.getErrorHandler(), "https://token.example");
        }else {
            return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL, HRetrofitCreator.getErrorHandler());
        }
    }


    public static HRetrofitCreator createQtServerInstance(){
        return new HRetrofitCreator(ConstValue.SERVER_BY_QT_URL, HRetrofitCreator.getErrorHandler());

    }

    public static HRetrofitCreator createFenmevan2ServerInstance(){
        return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL_REAL, HRetrofitCreator.getErrorHandler());

    }

    public static HRetrofitCreator createGoodsManageInstance() {
        return new HRetrofitCreator(ConstValue.GOODS_MANAGE_URL, HRetrofitCreator.getErrorHandler());
    }

    /**
     * 获取app配置
     */
    public static HRetrofitCreator createAppConfigInstance(){
        // Both tests compare against the same address, so APP_CONFIG_URL is used exactly when
        // SERVER_BY_FENMEVAN_URL differs from it; otherwise a second fixed address is used.
        if(!ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202") && !ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202")) {
            return new HRetrofitCreator(ConstValue.APP_CONFIG_URL, HRetrofitCreator.getErrorHandler());
        } else {
            return new HRetrofitCreator("http://203.0.113.2:9100", HRetrofitCreator.getErrorHandler());
        }
    }

    /**
     * 获取push
     */
    public static HRetrofitCreator createPushServerInstance(){
        // In this branch the literal equals SERVER_BY_FENMEVAN_URL, so both branches give a
        // creator with the same base URL.
        if(ConstValue.SERVER_BY_FENMEVAN_URL.equals("http://203.0.113.1:6202")){
            return new HRetrofitCreator("http://203.0.113.1:6202", HRetrofitCreator.getErrorHandler());
        }else {
            return new HRetrofitCreator(ConstValue.SERVER_BY_FENMEVAN_URL, HRetrofitCreator.getErrorHandler());
        }
    }
}
