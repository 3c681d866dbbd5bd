/*
 * Binds the member-right detail screen's views by id into a MemberRightDetailFragment's fields,
 * and sends taps on the status, download, modify and back views to its click methods. inject first
 * lets the base injector bind the inherited views, then looks up each id in source, casts it to
 * the field's type and stores it. ButterKnife.inject in the fragment's onCreateView reaches
 * inject, and ButterKnife.reset in onDestroyView reaches reset, so the fields are non-null only
 * between those two calls.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberRightDetailFragment$$ViewInjector<T extends MemberRightDetailFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        // One View local is reused for every lookup, so each listener is set on the view that was
        // just cast into its field.
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout has no view
        // with this id, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.detail_sdv_logo, "field 'sdvLogo'");
        target.sdvLogo = finder.castView(view, R.id.detail_sdv_logo, "field 'sdvLogo'");
        view = finder.findRequiredView(source, R.id.detail_tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.detail_tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.detail_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.detail_tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.detail_btn_status, "field 'btnStatus' and method 'clickStatus'");
        target.btnStatus = finder.castView(view, R.id.detail_btn_status, "field 'btnStatus'");
        // ButterKnife's debouncing listener filters rapid repeat taps before calling the
        // fragment's package-private clickStatus; the other three listeners work the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStatus();
            }
        });
        view = finder.findRequiredView(source, R.id.detail_btn_download, "field 'btnDownload' and method 'clickDownload'");
        target.btnDownload = finder.castView(view, R.id.detail_btn_download, "field 'btnDownload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDownload();
            }
        });
        view = finder.findRequiredView(source, R.id.detail_btn_modify, "field 'btnModify' and method 'clickModify'");
        target.btnModify = finder.castView(view, R.id.detail_btn_modify, "field 'btnModify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickModify();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void reset(T target) {
        // The base fields are cleared first, then every field bound above is set to null so the
        // fragment keeps no views after its view is destroyed.
        super.reset(target);

        target.sdvLogo = null;
        target.tvName = null;
        target.tvContent = null;
        target.btnStatus = null;
        target.btnDownload = null;
        target.btnModify = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
