/*
 * Per-activity Dagger component for the payment, refund and trade-list screens, drawing on
 * ApplicationComponent's exposed bindings, ActivityModule's activity and PayModule, which as shown
 * adds no bindings.
 */
package in.fenmevan.nearbymerchant.di.components;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.PerActivity;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayMemoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundConfirmFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayRefundResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;
import in.fenmevan.nearbymerchant.widget.ScanPayView;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PayModule.class})
public interface PayComponent {
    void inject(PayMemoFragment payMemoFragment);
    void inject(PayRefundConfirmFragment payRefundConfirmFragment);
    void inject(PayRefundDetailFragment payRefundDetailFragment);
    void inject(PayRefundResultFragment payRefundResultFragment);
    void inject(PayResultFragment payResultFragment);
    void inject(TradeListFragment tradeListFragment);
    // Injection is not limited to fragments: ScanPayView's fields are filled the same way once the
    // view is handed to this method.
    void inject(ScanPayView scanPayView);
}
