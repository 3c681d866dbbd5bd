package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.FileDownLoader_Factory;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.sms.SmsCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.sms.SmsCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.sms.SmsPopularListPresenter;
import in.fenmevan.nearbymerchant.presenter.sms.SmsPopularListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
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
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsPopularListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment_MembersInjector;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 MemberComponent 实现
 */
public final class DaggerMemberComponent implements MemberComponent {
  private MembersInjector<OldMemberPayDetailPresenter> oldMemberPayDetailPresenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<OldMemberPayDetailModelMapper> oldMemberPayDetailModelMapperProvider;

  private Provider<MemberPayTakeOrderMapper> memberPayTakeOrderMapperProvider;

  private Provider<MemberPayOrderStatusMapper> memberPayOrderStatusMapperProvider;

  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private Provider<ExecutorTransformer> executorTransformerProvider;

  private Provider<OldMemberPayDetailPresenter> oldMemberPayDetailPresenterProvider;

  private MembersInjector<NearFragment<OldMemberPayDetailPresenter>> nearFragmentMembersInjector;

  private MembersInjector<BaseFragment<OldMemberPayDetailPresenter>> baseFragmentMembersInjector;

  private MembersInjector<OldMemberPayDetailFragment> oldMemberPayDetailFragmentMembersInjector;

  private MembersInjector<OldMemberPayPresenter> oldMemberPayPresenterMembersInjector;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<OldMemberPayPriceModelMapper> oldMemberPayPriceModelMapperProvider;

  private Provider<OldMemberPayPresenter> oldMemberPayPresenterProvider;

  private MembersInjector<NearFragment<OldMemberPayPresenter>> nearFragmentMembersInjector1;

  private MembersInjector<BaseFragment<OldMemberPayPresenter>> baseFragmentMembersInjector1;

  private MembersInjector<OldMemberPayFragment> oldMemberPayFragmentMembersInjector;

  private MembersInjector<OldMemberPayResultPresenter> oldMemberPayResultPresenterMembersInjector;

  private Provider<OldMemberPayResultPresenter> oldMemberPayResultPresenterProvider;

  private MembersInjector<NearFragment<OldMemberPayResultPresenter>> nearFragmentMembersInjector2;

  private MembersInjector<BaseFragment<OldMemberPayResultPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<OldMemberPayResultFragment> oldMemberPayResultFragmentMembersInjector;

  private MembersInjector<CouponOpenServiceGuidePresenter> couponOpenServiceGuidePresenterMembersInjector;

  private Provider<CouponOpenServiceGuidePresenter> couponOpenServiceGuidePresenterProvider;

  private MembersInjector<NearFragment<CouponOpenServiceGuidePresenter>> nearFragmentMembersInjector3;

  private MembersInjector<BaseFragment<CouponOpenServiceGuidePresenter>> baseFragmentMembersInjector3;

  private MembersInjector<CouponOpenServiceGuideFragment> couponOpenServiceGuideFragmentMembersInjector;

  private MembersInjector<MemberCardCreatePresenter> memberCardCreatePresenterMembersInjector;

  private Provider<MemberCardCreatePresenter> memberCardCreatePresenterProvider;

  private MembersInjector<NearFragment<MemberCardCreatePresenter>> nearFragmentMembersInjector4;

  private MembersInjector<BaseFragment<MemberCardCreatePresenter>> baseFragmentMembersInjector4;

  private MembersInjector<MemberCardCreateFragment> memberCardCreateFragmentMembersInjector;

  private MembersInjector<MemberCardCreateGuidePresenter> memberCardCreateGuidePresenterMembersInjector;

  private Provider<MemberCardCreateGuidePresenter> memberCardCreateGuidePresenterProvider;

  private MembersInjector<NearFragment<MemberCardCreateGuidePresenter>> nearFragmentMembersInjector5;

  private MembersInjector<BaseFragment<MemberCardCreateGuidePresenter>> baseFragmentMembersInjector5;

  private MembersInjector<MemberCardCreateGuideFragment> memberCardCreateGuideFragmentMembersInjector;

  private MembersInjector<MemberCardPresenter> memberCardPresenterMembersInjector;

  private Provider<MemberCardModelMapper> memberCardModelMapperProvider;

  private Provider<SpManager> spManagerProvider;

  private Provider<FileDownLoader> fileDownLoaderProvider;

  private Provider<MemberCardPresenter> memberCardPresenterProvider;

  private MembersInjector<NearFragment<MemberCardPresenter>> nearFragmentMembersInjector6;

  private MembersInjector<BaseFragment<MemberCardPresenter>> baseFragmentMembersInjector6;

  private MembersInjector<MemberCardFragment> memberCardFragmentMembersInjector;

  private MembersInjector<MemberCardPreviewPresenter> memberCardPreviewPresenterMembersInjector;

  private Provider<MemberCardPreviewModeMapper> memberCardPreviewModeMapperProvider;

  private Provider<MemberCardPreviewPresenter> memberCardPreviewPresenterProvider;

  private MembersInjector<NearFragment<MemberCardPreviewPresenter>> nearFragmentMembersInjector7;

  private MembersInjector<BaseFragment<MemberCardPreviewPresenter>> baseFragmentMembersInjector7;

  private MembersInjector<MemberCardPreviewFragment> memberCardPreviewFragmentMembersInjector;

  private MembersInjector<MemberCardStopPresenter> memberCardStopPresenterMembersInjector;

  private Provider<MemberCardStopModelMapper> memberCardStopModelMapperProvider;

  private Provider<MemberCardStopPresenter> memberCardStopPresenterProvider;

  private MembersInjector<NearFragment<MemberCardStopPresenter>> nearFragmentMembersInjector8;

  private MembersInjector<BaseFragment<MemberCardStopPresenter>> baseFragmentMembersInjector8;

  private MembersInjector<MemberCardStopFragment> memberCardStopFragmentMembersInjector;

  private MembersInjector<MemberCheapCodePresenter> memberCheapCodePresenterMembersInjector;

  private Provider<MemberCheapCodePresenter> memberCheapCodePresenterProvider;

  private MembersInjector<NearFragment<MemberCheapCodePresenter>> nearFragmentMembersInjector9;

  private MembersInjector<BaseFragment<MemberCheapCodePresenter>> baseFragmentMembersInjector9;

  private MembersInjector<MemberCheapCodeFragment> memberCheapCodeFragmentMembersInjector;

  private MembersInjector<MemberActHistoryPresenter> memberActHistoryPresenterMembersInjector;

  private Provider<MemberActListHistoryModelMapper> memberActListHistoryModelMapperProvider;

  private Provider<MemberActHistoryPresenter> memberActHistoryPresenterProvider;

  private MembersInjector<NearFragment<MemberActHistoryPresenter>> nearFragmentMembersInjector10;

  private MembersInjector<BaseFragment<MemberActHistoryPresenter>> baseFragmentMembersInjector10;

  private MembersInjector<BaseListFragment<MemberActHistoryPresenter>> baseListFragmentMembersInjector;

  private MembersInjector<MemberHistoryActFragment> memberHistoryActFragmentMembersInjector;

  private MembersInjector<MemberPayDetailPresenter> memberPayDetailPresenterMembersInjector;

  private Provider<MemberPayDetailModelMapper> memberPayDetailModelMapperProvider;

  private Provider<MemberPayDetailPresenter> memberPayDetailPresenterProvider;

  private MembersInjector<NearFragment<MemberPayDetailPresenter>> nearFragmentMembersInjector11;

  private MembersInjector<BaseFragment<MemberPayDetailPresenter>> baseFragmentMembersInjector11;

  private MembersInjector<MemberPayDetailFragment> memberPayDetailFragmentMembersInjector;

  private MembersInjector<MemberPayPresenter> memberPayPresenterMembersInjector;

  private Provider<MemberServiceMapper> memberServiceMapperProvider;

  private Provider<MemberPayPresenter> memberPayPresenterProvider;

  private MembersInjector<NearFragment<MemberPayPresenter>> nearFragmentMembersInjector12;

  private MembersInjector<BaseFragment<MemberPayPresenter>> baseFragmentMembersInjector12;

  private MembersInjector<MemberPayFragment> memberPayFragmentMembersInjector;

  private MembersInjector<MemberPayResultPresenter> memberPayResultPresenterMembersInjector;

  private Provider<MemberPayResultPresenter> memberPayResultPresenterProvider;

  private MembersInjector<NearFragment<MemberPayResultPresenter>> nearFragmentMembersInjector13;

  private MembersInjector<BaseFragment<MemberPayResultPresenter>> baseFragmentMembersInjector13;

  private MembersInjector<MemberPayResultFragment> memberPayResultFragmentMembersInjector;

  private MembersInjector<MemberRightCreatePresenter> memberRightCreatePresenterMembersInjector;

  private Provider<MemberRightCreatePresenter> memberRightCreatePresenterProvider;

  private MembersInjector<NearFragment<MemberRightCreatePresenter>> nearFragmentMembersInjector14;

  private MembersInjector<BaseFragment<MemberRightCreatePresenter>> baseFragmentMembersInjector14;

  private MembersInjector<MemberRightCreateFragment> memberRightCreateFragmentMembersInjector;

  private MembersInjector<MemberRightDetailPresenter> memberRightDetailPresenterMembersInjector;

  private Provider<MemberRightDetailPresenter> memberRightDetailPresenterProvider;

  private MembersInjector<NearFragment<MemberRightDetailPresenter>> nearFragmentMembersInjector15;

  private MembersInjector<BaseFragment<MemberRightDetailPresenter>> baseFragmentMembersInjector15;

  private MembersInjector<MemberRightDetailFragment> memberRightDetailFragmentMembersInjector;

  private MembersInjector<MemberRightGuidePresenter> memberRightGuidePresenterMembersInjector;

  private Provider<MemberModelMapper> memberModelMapperProvider;

  private Provider<MemberRightGuidePresenter> memberRightGuidePresenterProvider;

  private MembersInjector<NearFragment<MemberRightGuidePresenter>> nearFragmentMembersInjector16;

  private MembersInjector<BaseFragment<MemberRightGuidePresenter>> baseFragmentMembersInjector16;

  private MembersInjector<MemberRightGuideFragment> memberRightGuideFragmentMembersInjector;

  private MembersInjector<MemberTimeExtendPresenter> memberTimeExtendPresenterMembersInjector;

  private Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider;

  private Provider<MemberTimeExtendPresenter> memberTimeExtendPresenterProvider;

  private MembersInjector<NearFragment<MemberTimeExtendPresenter>> nearFragmentMembersInjector17;

  private MembersInjector<BaseFragment<MemberTimeExtendPresenter>> baseFragmentMembersInjector17;

  private MembersInjector<MemberTimeExtendFragment> memberTimeExtendFragmentMembersInjector;

  private MembersInjector<PurchaseHistoryPresenter> purchaseHistoryPresenterMembersInjector;

  private Provider<PurchaseHistoryPresenter> purchaseHistoryPresenterProvider;

  private MembersInjector<NearFragment<PurchaseHistoryPresenter>> nearFragmentMembersInjector18;

  private MembersInjector<BaseFragment<PurchaseHistoryPresenter>> baseFragmentMembersInjector18;

  private MembersInjector<BaseListFragment<PurchaseHistoryPresenter>> baseListFragmentMembersInjector1;

  private MembersInjector<PurchaseHistoryFragment> purchaseHistoryFragmentMembersInjector;

  private MembersInjector<NotifyCouponDetailPresenter> notifyCouponDetailPresenterMembersInjector;

  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<NotifyCouponDetailPresenter> notifyCouponDetailPresenterProvider;

  private MembersInjector<NearFragment<NotifyCouponDetailPresenter>> nearFragmentMembersInjector19;

  private MembersInjector<BaseFragment<NotifyCouponDetailPresenter>> baseFragmentMembersInjector19;

  private MembersInjector<NotifyCouponDetailFragment> notifyCouponDetailFragmentMembersInjector;

  private MembersInjector<NotifyCouponListPresenter> notifyCouponListPresenterMembersInjector;

  private MembersInjector<ServiceExpireTipPresenter> serviceExpireTipPresenterMembersInjector;

  private Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  private Provider<NotifyCouponListPresenter> notifyCouponListPresenterProvider;

  private MembersInjector<NearFragment<NotifyCouponListPresenter>> nearFragmentMembersInjector20;

  private MembersInjector<BaseFragment<NotifyCouponListPresenter>> baseFragmentMembersInjector20;

  private MembersInjector<BaseListFragment<NotifyCouponListPresenter>> baseListFragmentMembersInjector2;

  private MembersInjector<NotifyCouponListFragment> notifyCouponListFragmentMembersInjector;

  private MembersInjector<NotifyCouponPrePresenter> notifyCouponPrePresenterMembersInjector;

  private Provider<NotifyCouponPrePresenter> notifyCouponPrePresenterProvider;

  private MembersInjector<NearFragment<NotifyCouponPrePresenter>> nearFragmentMembersInjector21;

  private MembersInjector<BaseFragment<NotifyCouponPrePresenter>> baseFragmentMembersInjector21;

  private MembersInjector<NotifyCouponPreviewFragment> notifyCouponPreviewFragmentMembersInjector;

  private MembersInjector<NotifyCreateGuidePresenter> notifyCreateGuidePresenterMembersInjector;

  private Provider<NotifyCreateGuidePresenter> notifyCreateGuidePresenterProvider;

  private MembersInjector<NearFragment<NotifyCreateGuidePresenter>> nearFragmentMembersInjector22;

  private MembersInjector<BaseFragment<NotifyCreateGuidePresenter>> baseFragmentMembersInjector22;

  private MembersInjector<NotifyCreateGuideFragment> notifyCreateGuideFragmentMembersInjector;

  private MembersInjector<SmsCreatePresenter> smsCreatePresenterMembersInjector;

  private Provider<SmsCreatePresenter> smsCreatePresenterProvider;

  private MembersInjector<NearFragment<SmsCreatePresenter>> nearFragmentMembersInjector23;

  private MembersInjector<BaseFragment<SmsCreatePresenter>> baseFragmentMembersInjector23;

  private MembersInjector<SmsCreateFragment> smsCreateFragmentMembersInjector;

  private MembersInjector<SmsPopularListPresenter> smsPopularListPresenterMembersInjector;

  private Provider<SmsPopularListPresenter> smsPopularListPresenterProvider;

  private MembersInjector<NearFragment<SmsPopularListPresenter>> nearFragmentMembersInjector24;

  private MembersInjector<BaseFragment<SmsPopularListPresenter>> baseFragmentMembersInjector24;

  private MembersInjector<BaseListFragment<SmsPopularListPresenter>> baseListFragmentMembersInjector3;

  private MembersInjector<SmsPopularListFragment> smsPopularListFragmentMembersInjector;

  private MembersInjector<SpecialSaleCreatePresenter> specialSaleCreatePresenterMembersInjector;

  private Provider<SpecialSaleCreatePresenter> specialSaleCreatePresenterProvider;

  private MembersInjector<NearFragment<SpecialSaleCreatePresenter>> nearFragmentMembersInjector25;

  private MembersInjector<BaseFragment<SpecialSaleCreatePresenter>> baseFragmentMembersInjector25;

  private MembersInjector<SpecialSaleCreateFragment> specialSaleCreateFragmentMembersInjector;

  private MembersInjector<SpecialSaleEditPresenter> specialSaleEditPresenterMembersInjector;

  private Provider<SpecialSaleModelMapper> specialSaleModelMapperProvider;

  private Provider<SpecialSaleEditPresenter> specialSaleEditPresenterProvider;

  private MembersInjector<SpecialSaleEditFragment> specialSaleEditFragmentMembersInjector;

  private DaggerMemberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.oldMemberPayDetailPresenterMembersInjector = MembersInjectors.<OldMemberPayDetailPresenter>noOp();

    this.contextProvider = new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.oldMemberPayDetailModelMapperProvider = OldMemberPayDetailModelMapper_Factory.create(contextProvider);

    this.memberPayTakeOrderMapperProvider = MemberPayTakeOrderMapper_Factory.create();

    this.memberPayOrderStatusMapperProvider = MemberPayOrderStatusMapper_Factory.create();

    this.memberManagerDataRepoProvider = new Factory<MemberManagerDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MemberManagerDataRepo get() {
            MemberManagerDataRepo provided = applicationComponent.memberManagerDataRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.executorTransformerProvider = new Factory<ExecutorTransformer>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ExecutorTransformer get() {
            ExecutorTransformer provided = applicationComponent.executorTransformer();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.oldMemberPayDetailPresenterProvider = OldMemberPayDetailPresenter_Factory.create(oldMemberPayDetailPresenterMembersInjector, contextProvider, oldMemberPayDetailModelMapperProvider, memberPayTakeOrderMapperProvider, memberPayOrderStatusMapperProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(oldMemberPayDetailPresenterProvider);

    this.baseFragmentMembersInjector = MembersInjectors.<BaseFragment<OldMemberPayDetailPresenter>>delegatingTo(nearFragmentMembersInjector);

    this.oldMemberPayDetailFragmentMembersInjector = MembersInjectors.<OldMemberPayDetailFragment>delegatingTo(baseFragmentMembersInjector);

    this.oldMemberPayPresenterMembersInjector = MembersInjectors.<OldMemberPayPresenter>noOp();

    this.userDataRepositoryProvider = new Factory<UserDataRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataRepository get() {
            UserDataRepository provided = applicationComponent.userDataRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.oldMemberPayPriceModelMapperProvider = OldMemberPayPriceModelMapper_Factory.create(contextProvider);

    this.oldMemberPayPresenterProvider = OldMemberPayPresenter_Factory.create(oldMemberPayPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, userDataRepositoryProvider, oldMemberPayPriceModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector1 = NearFragment_MembersInjector.create(oldMemberPayPresenterProvider);

    this.baseFragmentMembersInjector1 = MembersInjectors.<BaseFragment<OldMemberPayPresenter>>delegatingTo(nearFragmentMembersInjector1);

    this.oldMemberPayFragmentMembersInjector = MembersInjectors.<OldMemberPayFragment>delegatingTo(baseFragmentMembersInjector1);

    this.oldMemberPayResultPresenterMembersInjector = MembersInjectors.<OldMemberPayResultPresenter>noOp();

    this.oldMemberPayResultPresenterProvider = OldMemberPayResultPresenter_Factory.create(oldMemberPayResultPresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector2 = NearFragment_MembersInjector.create(oldMemberPayResultPresenterProvider);

    this.baseFragmentMembersInjector2 = MembersInjectors.<BaseFragment<OldMemberPayResultPresenter>>delegatingTo(nearFragmentMembersInjector2);

    this.oldMemberPayResultFragmentMembersInjector = MembersInjectors.<OldMemberPayResultFragment>delegatingTo(baseFragmentMembersInjector2);

    this.couponOpenServiceGuidePresenterMembersInjector = MembersInjectors.<CouponOpenServiceGuidePresenter>noOp();

    this.couponOpenServiceGuidePresenterProvider = CouponOpenServiceGuidePresenter_Factory.create(couponOpenServiceGuidePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector3 = NearFragment_MembersInjector.create(couponOpenServiceGuidePresenterProvider);

    this.baseFragmentMembersInjector3 = MembersInjectors.<BaseFragment<CouponOpenServiceGuidePresenter>>delegatingTo(nearFragmentMembersInjector3);

    this.couponOpenServiceGuideFragmentMembersInjector = MembersInjectors.<CouponOpenServiceGuideFragment>delegatingTo(baseFragmentMembersInjector3);

    this.memberCardCreatePresenterMembersInjector = MembersInjectors.<MemberCardCreatePresenter>noOp();

    this.memberCardCreatePresenterProvider = MemberCardCreatePresenter_Factory.create(memberCardCreatePresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector4 = NearFragment_MembersInjector.create(memberCardCreatePresenterProvider);

    this.baseFragmentMembersInjector4 = MembersInjectors.<BaseFragment<MemberCardCreatePresenter>>delegatingTo(nearFragmentMembersInjector4);

    this.memberCardCreateFragmentMembersInjector = MembersInjectors.<MemberCardCreateFragment>delegatingTo(baseFragmentMembersInjector4);

    this.memberCardCreateGuidePresenterMembersInjector = MembersInjectors.<MemberCardCreateGuidePresenter>noOp();

    this.memberCardCreateGuidePresenterProvider = MemberCardCreateGuidePresenter_Factory.create(memberCardCreateGuidePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector5 = NearFragment_MembersInjector.create(memberCardCreateGuidePresenterProvider);

    this.baseFragmentMembersInjector5 = MembersInjectors.<BaseFragment<MemberCardCreateGuidePresenter>>delegatingTo(nearFragmentMembersInjector5);

    this.memberCardCreateGuideFragmentMembersInjector = MembersInjectors.<MemberCardCreateGuideFragment>delegatingTo(baseFragmentMembersInjector5);

    this.memberCardPresenterMembersInjector = MembersInjectors.<MemberCardPresenter>noOp();

    this.memberCardModelMapperProvider = MemberCardModelMapper_Factory.create(contextProvider);

    this.spManagerProvider = new Factory<SpManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SpManager get() {
            SpManager provided = applicationComponent.spManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.fileDownLoaderProvider = FileDownLoader_Factory.create(contextProvider);

    this.memberCardPresenterProvider = MemberCardPresenter_Factory.create(memberCardPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberCardModelMapperProvider, executorTransformerProvider, spManagerProvider, fileDownLoaderProvider);

    this.nearFragmentMembersInjector6 = NearFragment_MembersInjector.create(memberCardPresenterProvider);

    this.baseFragmentMembersInjector6 = MembersInjectors.<BaseFragment<MemberCardPresenter>>delegatingTo(nearFragmentMembersInjector6);

    this.memberCardFragmentMembersInjector = MembersInjectors.<MemberCardFragment>delegatingTo(baseFragmentMembersInjector6);

    this.memberCardPreviewPresenterMembersInjector = MembersInjectors.<MemberCardPreviewPresenter>noOp();

    this.memberCardPreviewModeMapperProvider = MemberCardPreviewModeMapper_Factory.create(contextProvider);

    this.memberCardPreviewPresenterProvider = MemberCardPreviewPresenter_Factory.create(memberCardPreviewPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberCardPreviewModeMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector7 = NearFragment_MembersInjector.create(memberCardPreviewPresenterProvider);

    this.baseFragmentMembersInjector7 = MembersInjectors.<BaseFragment<MemberCardPreviewPresenter>>delegatingTo(nearFragmentMembersInjector7);

    this.memberCardPreviewFragmentMembersInjector = MembersInjectors.<MemberCardPreviewFragment>delegatingTo(baseFragmentMembersInjector7);

    this.memberCardStopPresenterMembersInjector = MembersInjectors.<MemberCardStopPresenter>noOp();

    this.memberCardStopModelMapperProvider = MemberCardStopModelMapper_Factory.create();

    this.memberCardStopPresenterProvider = MemberCardStopPresenter_Factory.create(memberCardStopPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider, memberCardStopModelMapperProvider);

    this.nearFragmentMembersInjector8 = NearFragment_MembersInjector.create(memberCardStopPresenterProvider);

    this.baseFragmentMembersInjector8 = MembersInjectors.<BaseFragment<MemberCardStopPresenter>>delegatingTo(nearFragmentMembersInjector8);

    this.memberCardStopFragmentMembersInjector = MembersInjectors.<MemberCardStopFragment>delegatingTo(baseFragmentMembersInjector8);

    this.memberCheapCodePresenterMembersInjector = MembersInjectors.<MemberCheapCodePresenter>noOp();

    this.memberCheapCodePresenterProvider = MemberCheapCodePresenter_Factory.create(memberCheapCodePresenterMembersInjector, contextProvider, executorTransformerProvider, memberManagerDataRepoProvider);

    this.nearFragmentMembersInjector9 = NearFragment_MembersInjector.create(memberCheapCodePresenterProvider);

    this.baseFragmentMembersInjector9 = MembersInjectors.<BaseFragment<MemberCheapCodePresenter>>delegatingTo(nearFragmentMembersInjector9);

    this.memberCheapCodeFragmentMembersInjector = MembersInjectors.<MemberCheapCodeFragment>delegatingTo(baseFragmentMembersInjector9);

    this.memberActHistoryPresenterMembersInjector = MembersInjectors.<MemberActHistoryPresenter>noOp();

    this.memberActListHistoryModelMapperProvider = MemberActListHistoryModelMapper_Factory.create(contextProvider);

    this.memberActHistoryPresenterProvider = MemberActHistoryPresenter_Factory.create(memberActHistoryPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberActListHistoryModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector10 = NearFragment_MembersInjector.create(memberActHistoryPresenterProvider);

    this.baseFragmentMembersInjector10 = MembersInjectors.<BaseFragment<MemberActHistoryPresenter>>delegatingTo(nearFragmentMembersInjector10);

    this.baseListFragmentMembersInjector = MembersInjectors.<BaseListFragment<MemberActHistoryPresenter>>delegatingTo(baseFragmentMembersInjector10);

    this.memberHistoryActFragmentMembersInjector = MembersInjectors.<MemberHistoryActFragment>delegatingTo(baseListFragmentMembersInjector);

    this.memberPayDetailPresenterMembersInjector = MembersInjectors.<MemberPayDetailPresenter>noOp();

    this.memberPayDetailModelMapperProvider = MemberPayDetailModelMapper_Factory.create(contextProvider);

    this.memberPayDetailPresenterProvider = MemberPayDetailPresenter_Factory.create(memberPayDetailPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberPayDetailModelMapperProvider, memberPayTakeOrderMapperProvider, memberPayOrderStatusMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector11 = NearFragment_MembersInjector.create(memberPayDetailPresenterProvider);

    this.baseFragmentMembersInjector11 = MembersInjectors.<BaseFragment<MemberPayDetailPresenter>>delegatingTo(nearFragmentMembersInjector11);

    this.memberPayDetailFragmentMembersInjector = MembersInjectors.<MemberPayDetailFragment>delegatingTo(baseFragmentMembersInjector11);

    this.memberPayPresenterMembersInjector = MembersInjectors.<MemberPayPresenter>noOp();

    this.memberServiceMapperProvider = MemberServiceMapper_Factory.create(contextProvider);

    this.memberPayPresenterProvider = MemberPayPresenter_Factory.create(memberPayPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberServiceMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector12 = NearFragment_MembersInjector.create(memberPayPresenterProvider);

    this.baseFragmentMembersInjector12 = MembersInjectors.<BaseFragment<MemberPayPresenter>>delegatingTo(nearFragmentMembersInjector12);

    this.memberPayFragmentMembersInjector = MembersInjectors.<MemberPayFragment>delegatingTo(baseFragmentMembersInjector12);

    this.memberPayResultPresenterMembersInjector = MembersInjectors.<MemberPayResultPresenter>noOp();

    this.memberPayResultPresenterProvider = MemberPayResultPresenter_Factory.create(memberPayResultPresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector13 = NearFragment_MembersInjector.create(memberPayResultPresenterProvider);

    this.baseFragmentMembersInjector13 = MembersInjectors.<BaseFragment<MemberPayResultPresenter>>delegatingTo(nearFragmentMembersInjector13);

    this.memberPayResultFragmentMembersInjector = MembersInjectors.<MemberPayResultFragment>delegatingTo(baseFragmentMembersInjector13);

    this.memberRightCreatePresenterMembersInjector = MembersInjectors.<MemberRightCreatePresenter>noOp();

    this.memberRightCreatePresenterProvider = MemberRightCreatePresenter_Factory.create(memberRightCreatePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector14 = NearFragment_MembersInjector.create(memberRightCreatePresenterProvider);

    this.baseFragmentMembersInjector14 = MembersInjectors.<BaseFragment<MemberRightCreatePresenter>>delegatingTo(nearFragmentMembersInjector14);

    this.memberRightCreateFragmentMembersInjector = MembersInjectors.<MemberRightCreateFragment>delegatingTo(baseFragmentMembersInjector14);

    this.memberRightDetailPresenterMembersInjector = MembersInjectors.<MemberRightDetailPresenter>noOp();

    this.memberRightDetailPresenterProvider = MemberRightDetailPresenter_Factory.create(memberRightDetailPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider, fileDownLoaderProvider);

    this.nearFragmentMembersInjector15 = NearFragment_MembersInjector.create(memberRightDetailPresenterProvider);

    this.baseFragmentMembersInjector15 = MembersInjectors.<BaseFragment<MemberRightDetailPresenter>>delegatingTo(nearFragmentMembersInjector15);

    this.memberRightDetailFragmentMembersInjector = MembersInjectors.<MemberRightDetailFragment>delegatingTo(baseFragmentMembersInjector15);

    this.memberRightGuidePresenterMembersInjector = MembersInjectors.<MemberRightGuidePresenter>noOp();

    this.memberModelMapperProvider = MemberModelMapper_Factory.create(contextProvider);

    this.memberRightGuidePresenterProvider = MemberRightGuidePresenter_Factory.create(memberRightGuidePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector16 = NearFragment_MembersInjector.create(memberRightGuidePresenterProvider);

    this.baseFragmentMembersInjector16 = MembersInjectors.<BaseFragment<MemberRightGuidePresenter>>delegatingTo(nearFragmentMembersInjector16);

    this.memberRightGuideFragmentMembersInjector = MembersInjectors.<MemberRightGuideFragment>delegatingTo(baseFragmentMembersInjector16);

    this.memberTimeExtendPresenterMembersInjector = MembersInjectors.<MemberTimeExtendPresenter>noOp();

    this.memberTimeExtendModelMapperProvider = MemberTimeExtendModelMapper_Factory.create(contextProvider);

    this.memberTimeExtendPresenterProvider = MemberTimeExtendPresenter_Factory.create(memberTimeExtendPresenterMembersInjector, contextProvider, userDataRepositoryProvider, memberTimeExtendModelMapperProvider, executorTransformerProvider, memberManagerDataRepoProvider);

    this.nearFragmentMembersInjector17 = NearFragment_MembersInjector.create(memberTimeExtendPresenterProvider);

    this.baseFragmentMembersInjector17 = MembersInjectors.<BaseFragment<MemberTimeExtendPresenter>>delegatingTo(nearFragmentMembersInjector17);

    this.memberTimeExtendFragmentMembersInjector = MembersInjectors.<MemberTimeExtendFragment>delegatingTo(baseFragmentMembersInjector17);

    this.purchaseHistoryPresenterMembersInjector = MembersInjectors.<PurchaseHistoryPresenter>noOp();

    this.purchaseHistoryPresenterProvider = PurchaseHistoryPresenter_Factory.create(purchaseHistoryPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector18 = NearFragment_MembersInjector.create(purchaseHistoryPresenterProvider);

    this.baseFragmentMembersInjector18 = MembersInjectors.<BaseFragment<PurchaseHistoryPresenter>>delegatingTo(nearFragmentMembersInjector18);

    this.baseListFragmentMembersInjector1 = MembersInjectors.<BaseListFragment<PurchaseHistoryPresenter>>delegatingTo(baseFragmentMembersInjector18);

    this.purchaseHistoryFragmentMembersInjector = MembersInjectors.<PurchaseHistoryFragment>delegatingTo(baseListFragmentMembersInjector1);

    this.notifyCouponDetailPresenterMembersInjector = MembersInjectors.<NotifyCouponDetailPresenter>noOp();

    this.memberNotifyRepoProvider = new Factory<MemberNotifyRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MemberNotifyRepo get() {
            MemberNotifyRepo provided = applicationComponent.memberNotifyRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.notifyCouponDetailPresenterProvider = NotifyCouponDetailPresenter_Factory.create(notifyCouponDetailPresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector19 = NearFragment_MembersInjector.create(notifyCouponDetailPresenterProvider);

    this.baseFragmentMembersInjector19 = MembersInjectors.<BaseFragment<NotifyCouponDetailPresenter>>delegatingTo(nearFragmentMembersInjector19);

    this.notifyCouponDetailFragmentMembersInjector = MembersInjectors.<NotifyCouponDetailFragment>delegatingTo(baseFragmentMembersInjector19);

    this.notifyCouponListPresenterMembersInjector = MembersInjectors.<NotifyCouponListPresenter>noOp();

    this.serviceExpireTipPresenterMembersInjector = MembersInjectors.<ServiceExpireTipPresenter>noOp();

    this.serviceExpireTipPresenterProvider = ServiceExpireTipPresenter_Factory.create(serviceExpireTipPresenterMembersInjector, contextProvider, userDataRepositoryProvider);

    this.notifyCouponListPresenterProvider = NotifyCouponListPresenter_Factory.create(notifyCouponListPresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, serviceExpireTipPresenterProvider);

    this.nearFragmentMembersInjector20 = NearFragment_MembersInjector.create(notifyCouponListPresenterProvider);

    this.baseFragmentMembersInjector20 = MembersInjectors.<BaseFragment<NotifyCouponListPresenter>>delegatingTo(nearFragmentMembersInjector20);

    this.baseListFragmentMembersInjector2 = MembersInjectors.<BaseListFragment<NotifyCouponListPresenter>>delegatingTo(baseFragmentMembersInjector20);

    this.notifyCouponListFragmentMembersInjector = MembersInjectors.<NotifyCouponListFragment>delegatingTo(baseListFragmentMembersInjector2);

    this.notifyCouponPrePresenterMembersInjector = MembersInjectors.<NotifyCouponPrePresenter>noOp();

    this.notifyCouponPrePresenterProvider = NotifyCouponPrePresenter_Factory.create(notifyCouponPrePresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector21 = NearFragment_MembersInjector.create(notifyCouponPrePresenterProvider);

    this.baseFragmentMembersInjector21 = MembersInjectors.<BaseFragment<NotifyCouponPrePresenter>>delegatingTo(nearFragmentMembersInjector21);

    this.notifyCouponPreviewFragmentMembersInjector = MembersInjectors.<NotifyCouponPreviewFragment>delegatingTo(baseFragmentMembersInjector21);

    this.notifyCreateGuidePresenterMembersInjector = MembersInjectors.<NotifyCreateGuidePresenter>noOp();

    this.notifyCreateGuidePresenterProvider = NotifyCreateGuidePresenter_Factory.create(notifyCreateGuidePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector22 = NearFragment_MembersInjector.create(notifyCreateGuidePresenterProvider);

    this.baseFragmentMembersInjector22 = MembersInjectors.<BaseFragment<NotifyCreateGuidePresenter>>delegatingTo(nearFragmentMembersInjector22);

    this.notifyCreateGuideFragmentMembersInjector = MembersInjectors.<NotifyCreateGuideFragment>delegatingTo(baseFragmentMembersInjector22);

    this.smsCreatePresenterMembersInjector = MembersInjectors.<SmsCreatePresenter>noOp();

    this.smsCreatePresenterProvider = SmsCreatePresenter_Factory.create(smsCreatePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector23 = NearFragment_MembersInjector.create(smsCreatePresenterProvider);

    this.baseFragmentMembersInjector23 = MembersInjectors.<BaseFragment<SmsCreatePresenter>>delegatingTo(nearFragmentMembersInjector23);

    this.smsCreateFragmentMembersInjector = MembersInjectors.<SmsCreateFragment>delegatingTo(baseFragmentMembersInjector23);

    this.smsPopularListPresenterMembersInjector = MembersInjectors.<SmsPopularListPresenter>noOp();

    this.smsPopularListPresenterProvider = SmsPopularListPresenter_Factory.create(smsPopularListPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector24 = NearFragment_MembersInjector.create(smsPopularListPresenterProvider);

    this.baseFragmentMembersInjector24 = MembersInjectors.<BaseFragment<SmsPopularListPresenter>>delegatingTo(nearFragmentMembersInjector24);

    this.baseListFragmentMembersInjector3 = MembersInjectors.<BaseListFragment<SmsPopularListPresenter>>delegatingTo(baseFragmentMembersInjector24);

    this.smsPopularListFragmentMembersInjector = MembersInjectors.<SmsPopularListFragment>delegatingTo(baseListFragmentMembersInjector3);

    this.specialSaleCreatePresenterMembersInjector = MembersInjectors.<SpecialSaleCreatePresenter>noOp();

    this.specialSaleCreatePresenterProvider = SpecialSaleCreatePresenter_Factory.create(specialSaleCreatePresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector25 = NearFragment_MembersInjector.create(specialSaleCreatePresenterProvider);

    this.baseFragmentMembersInjector25 = MembersInjectors.<BaseFragment<SpecialSaleCreatePresenter>>delegatingTo(nearFragmentMembersInjector25);

    this.specialSaleCreateFragmentMembersInjector = MembersInjectors.<SpecialSaleCreateFragment>delegatingTo(baseFragmentMembersInjector25);

    this.specialSaleEditPresenterMembersInjector = MembersInjectors.<SpecialSaleEditPresenter>noOp();

    this.specialSaleModelMapperProvider = SpecialSaleModelMapper_Factory.create(contextProvider);

    this.specialSaleEditPresenterProvider = SpecialSaleEditPresenter_Factory.create(specialSaleEditPresenterMembersInjector, contextProvider, memberNotifyRepoProvider, specialSaleModelMapperProvider, executorTransformerProvider);

    this.specialSaleEditFragmentMembersInjector = SpecialSaleEditFragment_MembersInjector.create(specialSaleCreateFragmentMembersInjector, specialSaleEditPresenterProvider);
  }

  @Override
  public void inject(OldMemberPayDetailFragment oldMemberPayDetailFragment) {
    oldMemberPayDetailFragmentMembersInjector.injectMembers(oldMemberPayDetailFragment);
  }

  @Override
  public void inject(OldMemberPayFragment oldMemberPayFragment) {
    oldMemberPayFragmentMembersInjector.injectMembers(oldMemberPayFragment);
  }

  @Override
  public void inject(OldMemberPayResultFragment oldMemberPayResultFragment) {
    oldMemberPayResultFragmentMembersInjector.injectMembers(oldMemberPayResultFragment);
  }

  @Override
  public void inject(CouponOpenServiceGuideFragment couponOpenServiceGuideFragment) {
    couponOpenServiceGuideFragmentMembersInjector.injectMembers(couponOpenServiceGuideFragment);
  }

  @Override
  public void inject(MemberCardCreateFragment memberCardCreateFragment) {
    memberCardCreateFragmentMembersInjector.injectMembers(memberCardCreateFragment);
  }

  @Override
  public void inject(MemberCardCreateGuideFragment memberCardCreateGuideFragment) {
    memberCardCreateGuideFragmentMembersInjector.injectMembers(memberCardCreateGuideFragment);
  }

  @Override
  public void inject(MemberCardFragment memberCardFragment) {
    memberCardFragmentMembersInjector.injectMembers(memberCardFragment);
  }

  @Override
  public void inject(MemberCardPreviewFragment memberCardPreviewFragment) {
    memberCardPreviewFragmentMembersInjector.injectMembers(memberCardPreviewFragment);
  }

  @Override
  public void inject(MemberCardStopFragment memberCardStopFragment) {
    memberCardStopFragmentMembersInjector.injectMembers(memberCardStopFragment);
  }

  @Override
  public void inject(MemberCheapCodeFragment memberCheapCodeFragment) {
    memberCheapCodeFragmentMembersInjector.injectMembers(memberCheapCodeFragment);
  }

  @Override
  public void inject(MemberHistoryActFragment memberHistoryActFragment) {
    memberHistoryActFragmentMembersInjector.injectMembers(memberHistoryActFragment);
  }

  @Override
  public void inject(MemberPayDetailFragment memberPayDetailFragment) {
    memberPayDetailFragmentMembersInjector.injectMembers(memberPayDetailFragment);
  }

  @Override
  public void inject(MemberPayFragment memberPayFragment) {
    memberPayFragmentMembersInjector.injectMembers(memberPayFragment);
  }

  @Override
  public void inject(MemberPayResultFragment memberPayResultFragment) {
    memberPayResultFragmentMembersInjector.injectMembers(memberPayResultFragment);
  }

  @Override
  public void inject(MemberRightCreateFragment memberRightCreateFragment) {
    memberRightCreateFragmentMembersInjector.injectMembers(memberRightCreateFragment);
  }

  @Override
  public void inject(MemberRightDetailFragment memberRightDetailFragment) {
    memberRightDetailFragmentMembersInjector.injectMembers(memberRightDetailFragment);
  }

  @Override
  public void inject(MemberRightGuideFragment memberRightGuideFragment) {
    memberRightGuideFragmentMembersInjector.injectMembers(memberRightGuideFragment);
  }

  @Override
  public void inject(MemberTimeExtendFragment memberTimeExtendFragment) {
    memberTimeExtendFragmentMembersInjector.injectMembers(memberTimeExtendFragment);
  }

  @Override
  public void inject(PurchaseHistoryFragment purchaseHistoryFragment) {
    purchaseHistoryFragmentMembersInjector.injectMembers(purchaseHistoryFragment);
  }

  @Override
  public void inject(NotifyCouponDetailFragment notifyCouponDetailFragment) {
    notifyCouponDetailFragmentMembersInjector.injectMembers(notifyCouponDetailFragment);
  }

  @Override
  public void inject(NotifyCouponListFragment notifyCouponListFragment) {
    notifyCouponListFragmentMembersInjector.injectMembers(notifyCouponListFragment);
  }

  @Override
  public void inject(NotifyCouponPreviewFragment notifyCouponPreviewFragment) {
    notifyCouponPreviewFragmentMembersInjector.injectMembers(notifyCouponPreviewFragment);
  }

  @Override
  public void inject(NotifyCreateGuideFragment notifyCreateGuideFragment) {
    notifyCreateGuideFragmentMembersInjector.injectMembers(notifyCreateGuideFragment);
  }

  @Override
  public void inject(SmsCreateFragment smsCreateFragment) {
    smsCreateFragmentMembersInjector.injectMembers(smsCreateFragment);
  }

  @Override
  public void inject(SmsPopularListFragment smsPopularListFragment) {
    smsPopularListFragmentMembersInjector.injectMembers(smsPopularListFragment);
  }

  @Override
  public void inject(SpecialSaleCreateFragment specialSaleCreateFragment) {
    specialSaleCreateFragmentMembersInjector.injectMembers(specialSaleCreateFragment);
  }

  @Override
  public void inject(SpecialSaleEditFragment specialSaleEditFragment) {
    specialSaleEditFragmentMembersInjector.injectMembers(specialSaleEditFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private MemberModule memberModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public MemberComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (memberModule == null) {
        this.memberModule = new MemberModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder memberModule(MemberModule memberModule) {
      this.memberModule = Preconditions.checkNotNull(memberModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
