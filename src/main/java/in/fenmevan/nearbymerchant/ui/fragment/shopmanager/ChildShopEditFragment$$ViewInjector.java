/*
 * Binds the shop-edit fragment's shop-name row, login-password row and app bar. It also routes
 * clicks on the password row and the delete button to the fragment's handlers. reset nulls the
 * three bound fields and leaves the listeners on their views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class ChildShopEditFragment$$ViewInjector<T extends ChildShopEditFragment>
        extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.item_view_shop_name, "field \'itemViewShopName\'");
        target.itemViewShopName = finder.castView(view, R.id.item_view_shop_name, "field \'itemViewShopName\'");
        // The password row is both a field and a click target, so one lookup serves both. Its
        // description therefore names the field and the method together.
        view = finder.findRequiredView(source, R.id.item_view_login_pw, "field \'itemViewLoginPw\' and method \'onClickLoginPwView\'");
        target.itemViewLoginPw = finder.castView(view, R.id.item_view_login_pw, "field \'itemViewLoginPw\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClickLoginPwView();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.appbar, "field \'appBar\'");
        target.appBar = finder.castView(view, R.id.appbar, "field \'appBar\'");
        // The delete button only needs a click handler, so it is not stored in any field.
        view = finder.findRequiredView(source, R.id.btn_del_shop, "method \'onClickDelShopBtn\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClickDelShopBtn();
                    }
                }
        );
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.itemViewShopName = null;
        target.itemViewLoginPw = null;
        target.appBar = null;
    }
}
