/*
 * Per-activity Dagger component shared by the member-card, member-pay, old-member-pay,
 * notify-coupon, SMS and special-sale fragments. Their @Inject fields are resolved from what
 * ApplicationComponent exposes, the Activity given through ActivityModule, and types with @Inject
 * constructors; MemberModule as shown adds no bindings of its own. A binding scoped @PerActivity
 * is created once per component instance, so fragments injected by the same instance share it.
 */
package in.fenmevan.nearbymerchant.di.components;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.PerActivity;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponOpenServiceGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardStopFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCheapCodeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberTimeExtendFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.PurchaseHistoryFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsPopularListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MemberModule.class})
public interface MemberComponent {
    // Dagger needs one method per concrete class: a method taking a supertype fills only the
    // supertype's @Inject fields, so each fragment is listed under its own type.
    void inject(OldMemberPayDetailFragment oldMemberPayDetailFragment);
    void inject(OldMemberPayFragment oldMemberPayFragment);
    void inject(OldMemberPayResultFragment oldMemberPayResultFragment);
    void inject(CouponOpenServiceGuideFragment couponOpenServiceGuideFragment);
    // A new fragment in these flows needs its own method here before it can call inject; otherwise
    // the call fails to compile or, through a supertype overload, leaves the fragment's own fields
    // null.
    void inject(MemberCardCreateFragment memberCardCreateFragment);
    void inject(MemberCardCreateGuideFragment memberCardCreateGuideFragment);
    void inject(MemberCardFragment memberCardFragment);
    void inject(MemberCardPreviewFragment memberCardPreviewFragment);
    void inject(MemberCardStopFragment memberCardStopFragment);
    void inject(MemberCheapCodeFragment memberCheapCodeFragment);
    void inject(MemberHistoryActFragment memberHistoryActFragment);
    void inject(MemberPayDetailFragment memberPayDetailFragment);
    void inject(MemberPayFragment memberPayFragment);
    void inject(MemberPayResultFragment memberPayResultFragment);
    void inject(MemberRightCreateFragment memberRightCreateFragment);
    void inject(MemberRightDetailFragment memberRightDetailFragment);
    void inject(MemberRightGuideFragment memberRightGuideFragment);
    void inject(MemberTimeExtendFragment memberTimeExtendFragment);
    void inject(PurchaseHistoryFragment purchaseHistoryFragment);
    // Order of these methods does not matter, because Java picks the overload from the static type
    // of the argument, not from its position here.
    void inject(NotifyCouponDetailFragment notifyCouponDetailFragment);
    void inject(NotifyCouponListFragment notifyCouponListFragment);
    void inject(NotifyCouponPreviewFragment notifyCouponPreviewFragment);

    void inject(NotifyCouponCreateFragment notifyCouponCreateFragment);
    void inject(NotifyCreateGuideFragment notifyCreateGuideFragment);
    // A caller holding one of these fragments in a plain Fragment variable matches no method here,
    // so it must pass the concrete type.
    void inject(SmsCreateFragment smsCreateFragment);
    void inject(SmsPopularListFragment smsPopularListFragment);
    void inject(SpecialSaleCreateFragment specialSaleCreateFragment);
    void inject(SpecialSaleEditFragment specialSaleEditFragment);
}
