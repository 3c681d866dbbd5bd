/*
 * Binds the contact-us fragment's text views, logo image and WeChat info container to layout
 * views, and connects two tappable text views to clickCopyWxId and clickOpenWx. inject runs the
 * base binding first, then does a required lookup and cast for each field. reset nulls the eight
 * stored fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ContactUsFragment$$ViewInjector<T extends ContactUsFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings come first, as in every injector here.
        super.inject(finder, target, source);

        View view;
        // A missing id throws at bind time, and the quoted field name appears in the error.
        view = finder.findRequiredView(source, R.id.contact_us_tv_step, "field 'tvContactStep'");
        target.tvContactStep = finder.castView(view, R.id.contact_us_tv_step, "field 'tvContactStep'");
        view = finder.findRequiredView(source, R.id.tv_contact_demonstration, "field 'tvContactDemonstration'");
        target.tvContactDemonstration = finder.castView(view, R.id.tv_contact_demonstration, "field 'tvContactDemonstration'");
        view = finder.findRequiredView(source, R.id.iv_contacts_circle_logo, "field 'sdvCircleLogo'");
        target.sdvCircleLogo = finder.castView(view, R.id.iv_contacts_circle_logo, "field 'sdvCircleLogo'");
        view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_contact_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_contact_wxh, "field 'tvWxh'");
        target.tvWxh = finder.castView(view, R.id.tv_contact_wxh, "field 'tvWxh'");
        view = finder.findRequiredView(source, R.id.tv_contact_wxtime, "field 'tvWxTime'");
        target.tvWxTime = finder.castView(view, R.id.tv_contact_wxtime, "field 'tvWxTime'");
        view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvPhone'");
        // vWxInfo is declared as a plain View, so the lookup is stored without a cast.
        view = finder.findRequiredView(source, R.id.contact_v_wx, "field 'vWxInfo'");
        target.vWxInfo = view;
        // The two tap targets are not kept in fields; the only reference to them is through their
        // listeners, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_contact_copy_wx_id, "method 'clickCopyWxId'");
        // The debouncing listener collapses rapid repeated taps into one call to clickCopyWxId.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.clickCopyWxId();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_contact_open_wx, "method 'clickOpenWx'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.clickOpenWx();
                    }
                });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Clears every stored view reference so the fragment does not hold a destroyed hierarchy.
        target.tvContactStep = null;
        target.tvContactDemonstration = null;
        target.sdvCircleLogo = null;
        target.tvName = null;
        target.tvWxh = null;
        target.tvWxTime = null;
        target.tvPhone = null;
        target.vWxInfo = null;
    }
}
