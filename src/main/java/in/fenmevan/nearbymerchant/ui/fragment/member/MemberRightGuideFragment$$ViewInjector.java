/*
 * Binds the guide screen's back icon, title, content container and other-case text into a
 * MemberRightGuideFragment, and sends taps on back, other-case and the create view to its click
 * methods. inject runs the base binding first, and reset clears the four fields again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberRightGuideFragment$$ViewInjector<T extends MemberRightGuideFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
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
        // The content container is stored as a plain View with no cast, because the fragment only
        // changes its visibility.
        view = finder.findRequiredView(source, R.id.guide_sv_content, "field 'vContent'");
        target.vContent = view;
        view = finder.findRequiredView(source, R.id.guide_tv_othercase, "field 'tvOtherCase' and method 'clickOtherCase'");
        target.tvOtherCase = finder.castView(view, R.id.guide_tv_othercase, "field 'tvOtherCase'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOtherCase();
            }
        });
        // The create view is looked up only to attach a listener. It has no field, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.guide_tv_create, "method 'clickCreateNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCreateNow();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.ivBack = null;
        target.tvTitle = null;
        target.vContent = null;
        target.tvOtherCase = null;
    }
}
