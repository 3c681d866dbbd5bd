/*
 * Contract that draws a QR code bitmap and sets its image view height.
 */
package in.fenmevan.nearbymerchant.view;

import android.graphics.Bitmap;

public interface MerchantQrcodeScanView extends BaseLogicView {
    void onDrawQrcodeView(Bitmap bitmap);
    void setQrcodeImageViewHeight(int mQrcodeHeight);
}
