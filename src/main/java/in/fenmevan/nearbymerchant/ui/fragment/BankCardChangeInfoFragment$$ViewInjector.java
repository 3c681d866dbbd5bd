/*
 * Binds BankCardChangeInfoFragment's view fields to views in its layout and wires three click
 * handlers, after the base injector has done its own binding. inject looks up each id and stores
 * the view in the matching field, casting it where the field is narrower than View. reset nulls
 * the same eight fields after the base reset, so the fragment holds no views once its view is
 * destroyed. The fragment calls inject through ButterKnife.inject in onCreateView and reset
 * through ButterKnife.reset in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class BankCardChangeInfoFragment$$ViewInjector<T extends in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment>
        extends in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds first, so fields declared in BaseFragment are set before these.
        super.inject(finder, target, source);

        // One local is reused for every lookup; each step overwrites it before use.
        View view;
        // findRequiredView throws if the id is absent, and the quoted description is what the
        // error message names.
        view = finder.findRequiredView(source, R.id.rl_bankcard_area, "field 'layoutBankCardArea' and method 'onLayoutAreaClick'");
        target.layoutBankCardArea = view;
        // A debouncing listener ignores a click that arrives while an earlier accepted click is
        // still being reset, so a quick double tap reaches onLayoutAreaClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onLayoutAreaClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_bank_open_choose, "field 'layoutBankCardChoose' and method 'onLayoutBankChooseClick'");
        target.layoutBankCardChoose = view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onLayoutBankChooseClick();
                    }
                });
        // layoutUploadImage is typed as View, so no cast step is needed here.
        view = finder.findRequiredView(source, R.id.layout_upload_image, "field 'layoutUploadImage'");
        target.layoutUploadImage = view;
        view = finder.findRequiredView(source, R.id.tv_bankcard_area, "field 'tvBankCardArea'");
        // castView converts the found view to the field's declared type, TextView here, and fails
        // with the description if the view is some other class.
        target.tvBankCardArea = finder.castView(view, R.id.tv_bankcard_area, "field 'tvBankCardArea'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.tv_upload_image_title, "field 'tvUplaodImageTitle'");
        target.tvUplaodImageTitle = finder.castView(view, R.id.tv_upload_image_title, "field 'tvUplaodImageTitle'");
        view = finder.findRequiredView(source, R.id.upload_image_bank_card, "field 'cuivUploadImageView'");
        target.cuivUploadImageView = finder.castView(view, R.id.upload_image_bank_card, "field 'cuivUploadImageView'");
        // The btn_next view serves both as the tvNext field and as the trigger for onNextClick, so
        // the listener is set on the same view that was just cast.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'tvNext' and method 'onNextClick'");
        target.tvNext = finder.castView(view, R.id.btn_next, "field 'tvNext'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onNextClick();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Base fields are cleared first, mirroring the order used in inject.
        super.reset(target);

        // After this the fragment's fields are null, which is why renderBankName and
        // renderCityName check for null before writing.
        target.layoutBankCardArea = null;
        target.layoutBankCardChoose = null;
        target.layoutUploadImage = null;
        target.tvBankCardArea = null;
        target.tvBankName = null;
        target.tvUplaodImageTitle = null;
        target.cuivUploadImageView = null;
        target.tvNext = null;
    }
}
