/*
 * Binds the seven widget fields of a CommonUploadImageView to views found under a source object,
 * and clears them again. inject looks up each view by resource id, casts it to the field's
 * declared type and assigns it. reset sets the same seven fields back to null. The quoted "field
 * '…'" text passed with each lookup names the field that failed when a view is missing or has the
 * wrong type.
 */
package in.fenmevan.nearbymerchant.ui.custom.upload;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class CommonUploadImageView$$ViewInjector<T extends CommonUploadImageView> implements ButterKnife.Injector<T> {
  /**
   * Runs after the layout has been inflated into source. Every lookup is a required one, so a
   * layout without one of these ids makes ButterKnife throw here instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.sdvRegisterUpload = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.sdv_register_upload, "field 'sdvRegisterUpload'"), R.id.sdv_register_upload, "field 'sdvRegisterUpload'");
    target.ivUploadSubscript = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_upload_subscript, "field 'ivUploadSubscript'"), R.id.iv_upload_subscript, "field 'ivUploadSubscript'");
    target.rlUploadFail = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_upload_fail, "field 'rlUploadFail'"), R.id.rl_upload_fail, "field 'rlUploadFail'");
    // The id progress_register_upload_status is bound to the field named ivRegisterUploadStatus,
    // and it is cast to ProgressBar, not ImageView.
    target.ivRegisterUploadStatus = (android.widget.ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progress_register_upload_status, "field 'ivRegisterUploadStatus'"), R.id.progress_register_upload_status, "field 'ivRegisterUploadStatus'");
    target.tvRegisterUploadAlert = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_register_upload_alert, "field 'tvRegisterUploadAlert'"), R.id.tv_register_upload_alert, "field 'tvRegisterUploadAlert'");
    target.rlRegisterUploadProgress = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_register_upload_progress, "field 'rlRegisterUploadProgress'"), R.id.rl_register_upload_progress, "field 'rlRegisterUploadProgress'");
    target.tvRegisterUpload = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_register_upload, "field 'tvRegisterUpload'"), R.id.tv_register_upload, "field 'tvRegisterUpload'");
  }

  /**
   * Drops all seven references. Any of the target's methods that use these fields would hit a
   * NullPointerException after this until inject runs again.
   */
  @Override public void reset(T target) {
    target.sdvRegisterUpload = null;
    target.ivUploadSubscript = null;
    target.rlUploadFail = null;
    target.ivRegisterUploadStatus = null;
    target.tvRegisterUploadAlert = null;
    target.rlRegisterUploadProgress = null;
    target.tvRegisterUpload = null;
  }
}
