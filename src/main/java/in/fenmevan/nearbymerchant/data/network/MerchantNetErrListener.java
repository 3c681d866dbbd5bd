/*
 * Extends the library's NetErrorListener. HTTP and data-conversion errors are reported through
 * NearFabric.logException before the parent handles them, while network and unknown errors go
 * straight to the parent. Each override returns the parent's result unchanged.
 */
package in.fenmevan.nearbymerchant.data.network;

import com.cyrabex.essential.network.NetErrorListener;

import in.fenmevan.nearbymerchant.data.exception.NearFabric;

/**
 * 商户端网络错误监听
 */

public class MerchantNetErrListener extends NetErrorListener {

    @Override
    public boolean onHttpError(Throwable throwable) {
        // Logging before the super call means the error is recorded even if the parent call
        // throws.
        NearFabric.logException(throwable);
        return super.onHttpError(throwable);
    }

    @Override
    public boolean onNetworkError(Throwable throwable) {
        return super.onNetworkError(throwable);
    }

    @Override
    public boolean onDataConversionError(Throwable throwable) {
        NearFabric.logException(throwable);
        return super.onDataConversionError(throwable);
    }

    @Override
    public boolean onUnknowError(Throwable throwable) {
        return super.onUnknowError(throwable);
    }
}
