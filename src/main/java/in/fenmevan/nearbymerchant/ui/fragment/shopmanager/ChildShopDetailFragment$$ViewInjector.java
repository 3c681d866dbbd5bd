/*
 * Binds each view field of the shop-detail fragment to its view in the inflated layout and hooks
 * two clickable views to the fragment's handler methods. inject runs the parent binder first.
 * Then, for each id, it looks the view up with findRequiredView, casts it to the field's type and
 * stores it in the target. The quoted description passed with each id names the field or method it
 * serves and appears in the finder's error if the lookup fails. reset clears the same fields again
 * once the fragment's view is gone.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ChildShopDetailFragment$$ViewInjector<T extends ChildShopDetailFragment>
        extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so any fields declared on the base fragment are bound
        // before this class's own.
        super.inject(finder, target, source);

        // One local is reused for every lookup: each pair of lines finds a required view and then
        // casts it into the matching target field.
        View view;
        // findRequiredView fails when the id is absent from source, so the layout must contain
        // every id listed here.
        view = finder.findRequiredView(source, R.id.appbar, "field \'appBar\'");
        target.appBar = finder.castView(view, R.id.appbar, "field \'appBar\'");
        view = finder.findRequiredView(source, R.id.sdv_shop_logo, "field \'sdvShopLogo\'");
        target.sdvShopLogo = finder.castView(view, R.id.sdv_shop_logo, "field \'sdvShopLogo\'");
        view = finder.findRequiredView(source, R.id.tv_status, "field \'tvStatus\'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field \'tvStatus\'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field \'tvReason\'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field \'tvReason\'");
        view = finder.findRequiredView(source, R.id.view_shop_name, "field \'viewShopName\'");
        target.viewShopName = finder.castView(view, R.id.view_shop_name, "field \'viewShopName\'");
        view = finder.findRequiredView(source, R.id.view_login_account, "field \'viewLoginAccount\'");
        target.viewLoginAccount = finder.castView(view, R.id.view_login_account, "field \'viewLoginAccount\'");
        view = finder.findRequiredView(source, R.id.view_register_time, "field \'viewRegisterTime\'");
        target.viewRegisterTime = finder.castView(view, R.id.view_register_time, "field \'viewRegisterTime\'");
        view = finder.findRequiredView(source, R.id.view_shop_mobile, "field \'viewShopMobile\'");
        target.viewShopMobile = finder.castView(view, R.id.view_shop_mobile, "field \'viewShopMobile\'");
        view = finder.findRequiredView(source, R.id.view_shop_address, "field \'viewShopAddress\'");
        target.viewShopAddress = finder.castView(view, R.id.view_shop_address, "field \'viewShopAddress\'");
        view = finder.findRequiredView(source, R.id.view_payee, "field \'viewPayee\'");
        target.viewPayee = finder.castView(view, R.id.view_payee, "field \'viewPayee\'");
        view = finder.findRequiredView(source, R.id.view_bank_account, "field \'viewBankAccount\'");
        target.viewBankAccount = finder.castView(view, R.id.view_bank_account, "field \'viewBankAccount\'");
        view = finder.findRequiredView(source, R.id.view_bank_name, "field \'viewBankName\'");
        target.viewBankName = finder.castView(view, R.id.view_bank_name, "field \'viewBankName\'");
        // This view only gets a listener and no field, which is why reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.view_shop_sign_info, "method \'onClickShopSignInfo\'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap triggers
        // the handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        // target is declared final so the anonymous listener can capture it, and
                        // the listener keeps a reference to the fragment for as long as the view
                        // lives.
                        target.onClickShopSignInfo();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_download_qrcode, "method \'onClickDownloadQrcodeBtn\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClickDownloadQrcodeBtn();
                    }
                }
        );
    }

    /**
     * Nulls exactly the twelve fields set in inject; the click listeners stay on their views.
     */
    @Override
    public void reset(T target) {
        super.reset(target);

        target.appBar = null;
        target.sdvShopLogo = null;
        target.tvStatus = null;
        target.tvReason = null;
        target.viewShopName = null;
        target.viewLoginAccount = null;
        target.viewRegisterTime = null;
        target.viewShopMobile = null;
        target.viewShopAddress = null;
        target.viewPayee = null;
        target.viewBankAccount = null;
        target.viewBankName = null;
    }
}
