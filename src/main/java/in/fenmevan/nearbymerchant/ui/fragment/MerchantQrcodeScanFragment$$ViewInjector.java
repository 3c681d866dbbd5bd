/*
 * Binds MerchantQrcodeScanFragment's QR image and its container to the fragment's fields after the
 * base bindings. It routes taps on the save button to onSave2GalleryBtnClick through a debouncing
 * listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MerchantQrcodeScanFragment$$ViewInjector<T extends MerchantQrcodeScanFragment> extends BaseFragment$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_merchant_code, "field 'ivMerchantCode'");
    target.ivMerchantCode = finder.castView(view, R.id.iv_merchant_code, "field 'ivMerchantCode'");
    view = finder.findRequiredView(source, R.id.ll_merchant_code, "field 'llMerchantCode'");
    target.llMerchantCode = finder.castView(view, R.id.ll_merchant_code, "field 'llMerchantCode'");
    // The save button is looked up only to attach the listener and is never stored on the
    // fragment, so reset only nulls the two fields.
    view = finder.findRequiredView(source, R.id.btn_merchant_qrcode_save_to_gallery, "method 'onSave2GalleryBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSave2GalleryBtnClick();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.ivMerchantCode = null;
    target.llMerchantCode = null;
  }
}
