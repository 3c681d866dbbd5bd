/*
 * Extends the second-page injector: after the parent binds its views, it binds the two extra text
 * views this edit fragment declares and clears them again on reset.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleEdit2Fragment$$ViewInjector<T extends SpecialSaleEdit2Fragment>
        extends SpecialSaleCreate2Fragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        target.tvRedeemDaysDes = finder.castView(finder.findRequiredView(source, R.id.tv_redeem_days_des, "field 'tvRedeemDaysDes'"), R.id.tv_redeem_days_des, "field 'tvRedeemDaysDes'");
        target.tvMinDays = finder.castView(finder.findRequiredView(source, R.id.tv_min_days, "field 'tvMinDays'"), R.id.tv_min_days, "field 'tvMinDays'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.tvRedeemDaysDes = null;
        target.tvMinDays = null;
    }
}
