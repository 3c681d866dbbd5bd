/*
 * Connects the fields and click handlers of ShopEditFragment to views in its inflated layout, and
 * disconnects the fields again. inject first runs the base injector. It then looks up each
 * required id under source, casts the view to the field's declared type and stores it on the
 * target. Three container views get click listeners that call back into the fragment. reset runs
 * the base reset and then nulls every field this class filled, so the fragment keeps no references
 * to a destroyed view hierarchy.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ShopEditFragment$$ViewInjector<T extends ShopEditFragment>
        extends BaseFragment$$ViewInjector<T> {
    /**
     * source is the root view that the fragment passed to ButterKnife.inject. Each lookup fails if
     * the id is absent, and the quoted description names the field or method in that error.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base-class bindings run first, so views declared in BaseFragment are set before this
        // subclass binds its own views.
        super.inject(finder, target, source);

        // One local is reused for every lookup; the view is only needed until it is stored or
        // given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.shopedit_v_logo, "field 'vShopEditLogo'");
        // castView checks the found view against the field's declared type, so a layout that uses
        // a different widget type fails during injection rather than at first use.
        target.vShopEditLogo = finder.castView(view, R.id.shopedit_v_logo, "field 'vShopEditLogo'");
        view = finder.findRequiredView(source, R.id.shopedit_v_head, "field 'vShopEditHead'");
        target.vShopEditHead = finder.castView(view, R.id.shopedit_v_head, "field 'vShopEditHead'");
        view = finder.findRequiredView(source, R.id.et_shop_mobile, "field 'etShopMobile'");
        target.etShopMobile = finder.castView(view, R.id.et_shop_mobile, "field 'etShopMobile'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
        target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
        view = finder.findRequiredView(source, R.id.et_shop_add_detail, "field 'etShopAddDetail'");
        target.etShopAddDetail = finder.castView(view, R.id.et_shop_add_detail, "field 'etShopAddDetail'");
        view = finder.findRequiredView(source, R.id.rl_add_detail, "field 'rlAddDetail'");
        target.rlAddDetail = finder.castView(view, R.id.rl_add_detail, "field 'rlAddDetail'");
        view = finder.findRequiredView(source, R.id.iv_add_detail_line, "field 'ivAddDetailLine'");
        target.ivAddDetailLine = finder.castView(view, R.id.iv_add_detail_line, "field 'ivAddDetailLine'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.ll_merchant_info, "field 'llMerchantInfo'");
        target.llMerchantInfo = finder.castView(view, R.id.ll_merchant_info, "field 'llMerchantInfo'");
        view = finder.findRequiredView(source, R.id.ll_big_merchant_info, "field 'llBigMerchantInfo'");
        target.llBigMerchantInfo = finder.castView(view, R.id.ll_big_merchant_info, "field 'llBigMerchantInfo'");
        view = finder.findRequiredView(source, R.id.tv_audit_status_merchant, "field 'tvMerchantNameAuditStatus'");
        target.tvMerchantNameAuditStatus = finder.castView(view, R.id.tv_audit_status_merchant, "field 'tvMerchantNameAuditStatus'");
        view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tvMerchantName'");
        target.tvMerchantName = finder.castView(view, R.id.tv_merchant_name, "field 'tvMerchantName'");
        view = finder.findRequiredView(source, R.id.view_account_mobile, "field 'viewAccountMobile'");
        target.viewAccountMobile = finder.castView(view, R.id.view_account_mobile, "field 'viewAccountMobile'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        // rootView is declared as a plain View, so the view is assigned without a cast.
        target.rootView = view;
        view = finder.findRequiredView(source, R.id.tv_audit_status, "field 'tvShopNameAuditStatus'");
        target.tvShopNameAuditStatus = finder.castView(view, R.id.tv_audit_status, "field 'tvShopNameAuditStatus'");
        // For method bindings the view is not stored; it is looked up only to attach the listener,
        // and the description names the target method.
        view = finder.findRequiredView(source, R.id.rl_shop_address, "method 'onClickShopAddress'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                // target is final so the anonymous listener can capture it; the fragment's handler
                // forwards to the presenter.
                target.onClickShopAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_shop_name, "method 'clickShopName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.clickShopName();
            }
        });
        // Clicks on the merchant-name row call clickMerchantName, which in the fragment goes to
        // the same presenter method as the shop-name row.
        view = finder.findRequiredView(source, R.id.layout_merchant_name, "method 'clickMerchantName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.clickMerchantName();
            }
        });
    }

    /**
     * Called through ButterKnife.reset from the fragment's onDestroyView. It clears fields only;
     * listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.vShopEditLogo = null;
        target.vShopEditHead = null;
        target.etShopMobile = null;
        target.tvShopAddress = null;
        target.etShopAddDetail = null;
        target.rlAddDetail = null;
        target.ivAddDetailLine = null;
        target.tvShopName = null;
        target.llMerchantInfo = null;
        target.llBigMerchantInfo = null;
        target.tvMerchantNameAuditStatus = null;
        target.tvMerchantName = null;
        target.viewAccountMobile = null;
        target.rootView = null;
        target.tvShopNameAuditStatus = null;
    }
}
