/*
 * Builds the object graph that hands presenters to the management screens' fragments.
 * Builder.build checks its inputs and calls the private constructor, which runs initialize once to
 * store every Provider and MembersInjector in a field; each inject overload then only forwards its
 * fragment to the matching injector. Shared inputs such as the Context, the repositories and the
 * ExecutorTransformer come from the ApplicationComponent through null-checked providers that many
 * presenter factories reuse. Fragment injectors are chained from subclass to supertype, so
 * injecting a fragment ends in NearFragment's injector, which pulls a presenter from that screen's
 * provider.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.FileDownLoader_Factory;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;
import com.cyrabex.essential.ui.NearWebFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModel;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedListPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopEditPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.UpdatePwPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.UpdatePwPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.QrcodeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponActivityListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFormFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponDetailInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.NewCustomersFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.NewGoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRedeemFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightPreFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.AddOpFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ChangeAccountFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopUpdatePwFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment_MembersInjector;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 ManageComponent 实现
 */
public final class DaggerManageComponent implements ManageComponent {
  /**
   * Fields come in one group per screen: a members injector for the presenter, a provider that
   * builds the presenter, and a chain of fragment injectors from NearFragment down to the concrete
   * fragment. Providers for shared inputs sit in the group where they are first needed and are
   * reused by later groups. Every field is assigned once in initialize and not reassigned
   * afterwards.
   */
  private MembersInjector<ActivityEditPresenter> activityEditPresenterMembersInjector;

  /**
   * Shared by almost every presenter factory and by the mapper and FileDownLoader factories below.
   * It reads the ApplicationComponent on each get, so the Context is not fetched when the
   * component is built but only when a presenter or mapper is first requested.
   */
  private Provider<Context> contextProvider;

  private Provider<ActivityEditPresenter> activityEditPresenterProvider;

  /**
   * Base of the ActivityEditFragment chain. It is built only from the presenter provider, so the
   * presenter is the only value this component supplies when a fragment of this screen is
   * injected.
   */
  private MembersInjector<NearFragment<ActivityEditPresenter>> nearFragmentMembersInjector;

  /**
   * BaseFragment adds no injected members of its own here, so this injector reuses the
   * NearFragment injector and injecting a BaseFragment runs exactly NearFragment's injection.
   */
  private MembersInjector<BaseFragment<ActivityEditPresenter>> baseFragmentMembersInjector;

  /**
   * The injector that inject(ActivityEditFragment) calls; through the two delegations above it
   * ends in nearFragmentMembersInjector and one call to activityEditPresenterProvider.get().
   */
  private MembersInjector<ActivityEditFragment> activityEditFragmentMembersInjector;

  private MembersInjector<ActivityManagePresenter> activityManagePresenterMembersInjector;

  private Provider<ActivityManagePresenter> activityManagePresenterProvider;

  private MembersInjector<NearFragment<ActivityManagePresenter>> nearFragmentMembersInjector1;

  private MembersInjector<BaseFragment<ActivityManagePresenter>> baseFragmentMembersInjector1;

  private MembersInjector<ActivityManageFragment> activityManageFragmentMembersInjector;

  private MembersInjector<GoodsChoosePresenter> goodsChoosePresenterMembersInjector;

  /**
   * Reused by the activity, goods-choose, goods-edit, goods-manage, goods, goods-type-choose,
   * goods-type and new-goods-edit presenter factories, all of which receive the same provider
   * instance.
   */
  private Provider<GoodsManageDataRepo> goodsManageDataRepoProvider;

  /**
   * Reused by most presenter factories in this component; only the WebLogic, CouponCreateForm,
   * CouponCreate and ServiceExpireTip presenters are wired without it.
   */
  private Provider<ExecutorTransformer> executorTransformerProvider;

  private Provider<GoodsChoosePresenter> goodsChoosePresenterProvider;

  private MembersInjector<NearFragment<GoodsChoosePresenter>> nearFragmentMembersInjector2;

  private MembersInjector<BaseFragment<GoodsChoosePresenter>> baseFragmentMembersInjector2;

  private MembersInjector<GoodsChooseFragment> goodsChooseFragmentMembersInjector;

  private MembersInjector<GoodsEditPresenter> goodsEditPresenterMembersInjector;

  private Provider<GoodsEditPresenter> goodsEditPresenterProvider;

  private MembersInjector<NearFragment<GoodsEditPresenter>> nearFragmentMembersInjector3;

  private MembersInjector<BaseFragment<GoodsEditPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<GoodsEditFragment> goodsEditFragmentMembersInjector;

  private MembersInjector<GoodsManagePresenter> goodsManagePresenterMembersInjector;

  private Provider<GoodsManagePresenter> goodsManagePresenterProvider;

  private MembersInjector<NearFragment<GoodsManagePresenter>> nearFragmentMembersInjector4;

  private MembersInjector<BaseFragment<GoodsManagePresenter>> baseFragmentMembersInjector4;

  private MembersInjector<GoodsManageFragment> goodsManageFragmentMembersInjector;

  private MembersInjector<SpecialSaleRedeemPresenter> specialSaleRedeemPresenterMembersInjector;

  /**
   * Assigned in the special-sale-redeem group and used only by SpecialSaleRedeemPresenter_Factory
   * in this component.
   */
  private Provider<ManageRepository> manageRepositoryProvider;

  /**
   * Built from contextProvider alone, so a mapper obtained from it can only depend on the Context
   * supplied by the ApplicationComponent.
   */
  private Provider<SsRedeemOrdersMapper> ssRedeemOrdersMapperProvider;

  /**
   * Reused by the special-sale-redeem, coupon-activity-list and coupon-create-form presenter
   * factories.
   */
  private Provider<SpManager> spManagerProvider;

  private Provider<SpecialSaleRedeemPresenter> specialSaleRedeemPresenterProvider;

  private MembersInjector<NearFragment<SpecialSaleRedeemPresenter>> nearFragmentMembersInjector5;

  private MembersInjector<BaseFragment<SpecialSaleRedeemPresenter>> baseFragmentMembersInjector5;

  /**
   * List screens insert a BaseListFragment step between BaseFragment and the concrete fragment; it
   * too only delegates, so list fragments end in the same NearFragment injection as plain ones.
   */
  private MembersInjector<BaseListFragment<SpecialSaleRedeemPresenter>> baseListFragmentMembersInjector;

  private MembersInjector<SpecialSaleRedeemFragment> specialSaleRedeemFragmentMembersInjector;

  /**
   * The scan fragment's chain branches off BaseFragment rather than BaseListFragment, but it
   * shares baseFragmentMembersInjector5 and therefore the same SpecialSaleRedeemPresenter provider
   * as the list fragment.
   */
  private MembersInjector<QrcodeScanFragment<SpecialSaleRedeemPresenter>> qrcodeScanFragmentMembersInjector;

  private MembersInjector<SpecialSaleRedeemScanFragment> specialSaleRedeemScanFragmentMembersInjector;

  private MembersInjector<WebLogicPresenter> webLogicPresenterMembersInjector;

  private Provider<HybridUpdateDataRepo> hybridUpdateDataRepoProvider;

  /**
   * Built from contextProvider and reused by the WebLogic, CouponActivityList and
   * DownloadPromotion presenter factories; no caching provider wraps it, so each get goes back to
   * the factory.
   */
  private Provider<FileDownLoader> fileDownLoaderProvider;

  private Provider<WebLogicPresenter> webLogicPresenterProvider;

  private MembersInjector<NearFragment<WebLogicPresenter>> nearFragmentMembersInjector6;

  /**
   * The web screen's chain skips BaseFragment: WebLogicFragment delegates to NearWebFragment,
   * which delegates straight to NearFragment's injector.
   */
  private MembersInjector<NearWebFragment<WebLogicPresenter>> nearWebFragmentMembersInjector;

  private MembersInjector<WebLogicFragment> webLogicFragmentMembersInjector;

  private MembersInjector<CouponActivityListPresenter> couponActivityListPresenterMembersInjector;

  private Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  private Provider<CouponsModelMapper> couponsModelMapperProvider;

  private MembersInjector<ServiceExpireTipPresenter> serviceExpireTipPresenterMembersInjector;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * This presenter is not injected into any fragment; its provider is handed to
   * CouponActivityListPresenter_Factory, so a coupon activity list presenter obtains it from this
   * provider.
   */
  private Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  private Provider<CouponActivityListPresenter> couponActivityListPresenterProvider;

  private MembersInjector<NearFragment<CouponActivityListPresenter>> nearFragmentMembersInjector7;

  private MembersInjector<BaseFragment<CouponActivityListPresenter>> baseFragmentMembersInjector6;

  private MembersInjector<BaseListFragment<CouponActivityListPresenter>> baseListFragmentMembersInjector1;

  private MembersInjector<CouponActivityListFragment> couponActivityListFragmentMembersInjector;

  private MembersInjector<CouponCreateFormPresenter> couponCreateFormPresenterMembersInjector;

  private Provider<CouponCreateFormPresenter> couponCreateFormPresenterProvider;

  private MembersInjector<NearFragment<CouponCreateFormPresenter>> nearFragmentMembersInjector8;

  private MembersInjector<BaseFragment<CouponCreateFormPresenter>> baseFragmentMembersInjector7;

  private MembersInjector<CouponCreateFormFragment> couponCreateFormFragmentMembersInjector;

  private MembersInjector<CouponCreatePresenter> couponCreatePresenterMembersInjector;

  private Provider<CouponCreatePresenter> couponCreatePresenterProvider;

  private MembersInjector<NearFragment<CouponCreatePresenter>> nearFragmentMembersInjector9;

  private MembersInjector<BaseFragment<CouponCreatePresenter>> baseFragmentMembersInjector8;

  private MembersInjector<CouponCreateFragment> couponCreateFragmentMembersInjector;

  private MembersInjector<CouponDetailInfoPresenter> couponDetailInfoPresenterMembersInjector;

  /**
   * Like the service-expire-tip presenter, this presenter has no fragment of its own here; its
   * provider is an input to CouponDetailInfoPresenter_Factory.
   */
  private MembersInjector<DownloadPromotionPresenter> downloadPromotionPresenterMembersInjector;

  private Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider;

  private Provider<CouponDetailInfoPresenter> couponDetailInfoPresenterProvider;

  private MembersInjector<NearFragment<CouponDetailInfoPresenter>> nearFragmentMembersInjector10;

  private MembersInjector<BaseFragment<CouponDetailInfoPresenter>> baseFragmentMembersInjector9;

  private MembersInjector<CouponDetailInfoFragment> couponDetailInfoFragmentMembersInjector;

  private MembersInjector<CouponPreviewPresenter> couponPreviewPresenterMembersInjector;

  private Provider<CouponPreviewPresenter> couponPreviewPresenterProvider;

  private MembersInjector<NearFragment<CouponPreviewPresenter>> nearFragmentMembersInjector11;

  private MembersInjector<BaseFragment<CouponPreviewPresenter>> baseFragmentMembersInjector10;

  private MembersInjector<CouponPreviewFragment> couponPreviewFragmentMembersInjector;

  private MembersInjector<NewCustomersPresenter> newCustomersPresenterMembersInjector;

  private Provider<NewCustomersPresenter> newCustomersPresenterProvider;

  private MembersInjector<NearFragment<NewCustomersPresenter>> nearFragmentMembersInjector12;

  private MembersInjector<BaseFragment<NewCustomersPresenter>> baseFragmentMembersInjector11;

  private MembersInjector<BaseListFragment<NewCustomersPresenter>> baseListFragmentMembersInjector2;

  private MembersInjector<NewCustomersFragment> newCustomersFragmentMembersInjector;

  private MembersInjector<GoodsPresenter> goodsPresenterMembersInjector;

  private Provider<GoodsPresenter> goodsPresenterProvider;

  private MembersInjector<NearFragment<GoodsPresenter>> nearFragmentMembersInjector13;

  private MembersInjector<BaseFragment<GoodsPresenter>> baseFragmentMembersInjector12;

  private MembersInjector<GoodsFragment> goodsFragmentMembersInjector;

  private MembersInjector<GoodsTypeChoosePresenter> goodsTypeChoosePresenterMembersInjector;

  private Provider<GoodsTypeChoosePresenter> goodsTypeChoosePresenterProvider;

  private MembersInjector<NearFragment<GoodsTypeChoosePresenter>> nearFragmentMembersInjector14;

  private MembersInjector<BaseFragment<GoodsTypeChoosePresenter>> baseFragmentMembersInjector13;

  private MembersInjector<BaseListFragment<GoodsTypeChoosePresenter>> baseListFragmentMembersInjector3;

  private MembersInjector<GoodsTypeChooseFragment> goodsTypeChooseFragmentMembersInjector;

  private MembersInjector<GoodsTypePresenter> goodsTypePresenterMembersInjector;

  private Provider<GoodsTypePresenter> goodsTypePresenterProvider;

  private MembersInjector<NearFragment<GoodsTypePresenter>> nearFragmentMembersInjector15;

  private MembersInjector<BaseFragment<GoodsTypePresenter>> baseFragmentMembersInjector14;

  private MembersInjector<GoodsTypeFragment> goodsTypeFragmentMembersInjector;

  private MembersInjector<NewGoodsEditPresenter> newGoodsEditPresenterMembersInjector;

  private Provider<NewGoodsEditPresenter> newGoodsEditPresenterProvider;

  private MembersInjector<NearFragment<NewGoodsEditPresenter>> nearFragmentMembersInjector16;

  private MembersInjector<BaseFragment<NewGoodsEditPresenter>> baseFragmentMembersInjector15;

  private MembersInjector<NewGoodsEditFragment> newGoodsEditFragmentMembersInjector;

  /**
   * Used by the member exchange, member redeem and member right presenter factories, and also by
   * the exchange presenter's members injector.
   */
  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private Provider<MemberExchangeListModelMapper> memberExchangeListModelMapperProvider;

  /**
   * The only presenter here whose members injector is more than a no-op: it fills fields of
   * MemberExchangePresenter from the repository and mapper providers after the constructor has
   * run.
   */
  private MembersInjector<MemberExchangePresenter> memberExchangePresenterMembersInjector;

  private Provider<MemberExchangePresenter> memberExchangePresenterProvider;

  private MembersInjector<NearFragment<MemberExchangePresenter>> nearFragmentMembersInjector17;

  private MembersInjector<BaseFragment<MemberExchangePresenter>> baseFragmentMembersInjector16;

  private MembersInjector<BaseListFragment<MemberExchangePresenter>> baseListFragmentMembersInjector4;

  private MembersInjector<MemberExchangeFragment> memberExchangeFragmentMembersInjector;

  /**
   * The exchange scan fragment skips BaseListFragment and delegates straight to
   * baseFragmentMembersInjector16, so it shares the exchange list fragment's presenter provider.
   */
  private MembersInjector<MemberExchangeScanFragment> memberExchangeScanFragmentMembersInjector;

  private MembersInjector<MemberRedeemPresenter> memberRedeemPresenterMembersInjector;

  private Provider<MemberRedeemPresenter> memberRedeemPresenterProvider;

  private MembersInjector<NearFragment<MemberRedeemPresenter>> nearFragmentMembersInjector18;

  private MembersInjector<BaseFragment<MemberRedeemPresenter>> baseFragmentMembersInjector17;

  private MembersInjector<BaseListFragment<MemberRedeemPresenter>> baseListFragmentMembersInjector5;

  private MembersInjector<MemberRedeemFragment> memberRedeemFragmentMembersInjector;

  private MembersInjector<MemberRightPrePresenter> memberRightPrePresenterMembersInjector;

  private Provider<MemberModelMapper> memberModelMapperProvider;

  private Provider<MemberRightPrePresenter> memberRightPrePresenterProvider;

  private MembersInjector<NearFragment<MemberRightPrePresenter>> nearFragmentMembersInjector19;

  private MembersInjector<BaseFragment<MemberRightPrePresenter>> baseFragmentMembersInjector18;

  private MembersInjector<MemberRightPreFragment> memberRightPreFragmentMembersInjector;

  private MembersInjector<AddOpPresenter> addOpPresenterMembersInjector;

  private Provider<OperatorDataRepo> operatorDataRepoProvider;

  private Provider<AddOpPresenter> addOpPresenterProvider;

  private MembersInjector<NearFragment<AddOpPresenter>> nearFragmentMembersInjector20;

  private MembersInjector<BaseFragment<AddOpPresenter>> baseFragmentMembersInjector19;

  private MembersInjector<AddOpFragment> addOpFragmentMembersInjector;

  private MembersInjector<ChangeAccountPresenter> changeAccountPresenterMembersInjector;

  private MembersInjector<LoginLogicPresenter> loginLogicPresenterMembersInjector;

  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  /**
   * Not tied to any fragment in this component; it is consumed only by
   * ChangeAccountPresenter_Factory.
   */
  private Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  /**
   * Takes only contextProvider and feeds the change-account, operator-list and permission-refused
   * presenter factories.
   */
  private Provider<OperatorModelMapper> operatorModelMapperProvider;

  private Provider<ChangeAccountPresenter> changeAccountPresenterProvider;

  private MembersInjector<NearFragment<ChangeAccountPresenter>> nearFragmentMembersInjector21;

  private MembersInjector<BaseFragment<ChangeAccountPresenter>> baseFragmentMembersInjector20;

  private MembersInjector<BaseListFragment<ChangeAccountPresenter>> baseListFragmentMembersInjector6;

  private MembersInjector<ChangeAccountFragment> changeAccountFragmentMembersInjector;

  private MembersInjector<OpDetailPresenter> opDetailPresenterMembersInjector;

  private Provider<OpDetailPresenter> opDetailPresenterProvider;

  private MembersInjector<NearFragment<OpDetailPresenter>> nearFragmentMembersInjector22;

  private MembersInjector<BaseFragment<OpDetailPresenter>> baseFragmentMembersInjector21;

  private MembersInjector<OpDetailFragment> opDetailFragmentMembersInjector;

  private MembersInjector<OpEditPresenter> opEditPresenterMembersInjector;

  private Provider<OpEditPresenter> opEditPresenterProvider;

  private MembersInjector<NearFragment<OpEditPresenter>> nearFragmentMembersInjector23;

  private MembersInjector<BaseFragment<OpEditPresenter>> baseFragmentMembersInjector22;

  private MembersInjector<OpEditFragment> opEditFragmentMembersInjector;

  private MembersInjector<OpListPresenter> opListPresenterMembersInjector;

  private Provider<OpListPresenter> opListPresenterProvider;

  private MembersInjector<NearFragment<OpListPresenter>> nearFragmentMembersInjector24;

  private MembersInjector<BaseFragment<OpListPresenter>> baseFragmentMembersInjector23;

  private MembersInjector<BaseListFragment<OpListPresenter>> baseListFragmentMembersInjector7;

  private MembersInjector<OpListFragment> opListFragmentMembersInjector;

  private MembersInjector<OpPermissionRefusedPresenter> opPermissionRefusedPresenterMembersInjector;

  private Provider<OpPermissionRefusedPresenter> opPermissionRefusedPresenterProvider;

  private MembersInjector<NearFragment<OpPermissionRefusedPresenter>> nearFragmentMembersInjector25;

  private MembersInjector<BaseFragment<OpPermissionRefusedPresenter>> baseFragmentMembersInjector24;

  private MembersInjector<OpPermissionRefusedFragment> opPermissionRefusedFragmentMembersInjector;

  private MembersInjector<OpPermissionRefusedListPresenter> opPermissionRefusedListPresenterMembersInjector;

  private Provider<OpPermissionRefusedListPresenter> opPermissionRefusedListPresenterProvider;

  private MembersInjector<NearFragment<OpPermissionRefusedListPresenter>> nearFragmentMembersInjector26;

  private MembersInjector<BaseFragment<OpPermissionRefusedListPresenter>> baseFragmentMembersInjector25;

  private MembersInjector<OpPermissionRefusedListFragment> opPermissionRefusedListFragmentMembersInjector;

  private MembersInjector<ShiftClassPresenter> shiftClassPresenterMembersInjector;

  private Provider<PayDataRepository> payDataRepositoryProvider;

  /**
   * Created with no inputs, unlike the Context-based mappers; only ShiftClassPresenter_Factory
   * consumes it.
   */
  private Provider<TradeFilterResultModelMapper> tradeFilterResultModelMapperProvider;

  private Provider<ShiftClassPresenter> shiftClassPresenterProvider;

  private MembersInjector<NearFragment<ShiftClassPresenter>> nearFragmentMembersInjector27;

  private MembersInjector<BaseFragment<ShiftClassPresenter>> baseFragmentMembersInjector26;

  private MembersInjector<ShiftClassFragment> shiftClassFragmentMembersInjector;

  private MembersInjector<ShopDetailPresenter> shopDetailPresenterMembersInjector;

  /**
   * Created with no inputs and shared by the shop detail and shop list presenter factories.
   */
  private Provider<ShopModelMapper> shopModelMapperProvider;

  private Provider<ShopDetailPresenter> shopDetailPresenterProvider;

  private MembersInjector<NearFragment<ShopDetailPresenter>> nearFragmentMembersInjector28;

  private MembersInjector<BaseFragment<ShopDetailPresenter>> baseFragmentMembersInjector27;

  private MembersInjector<ChildShopDetailFragment> childShopDetailFragmentMembersInjector;

  private MembersInjector<ShopEditPresenter> shopEditPresenterMembersInjector;

  private Provider<ShopEditPresenter> shopEditPresenterProvider;

  private MembersInjector<NearFragment<ShopEditPresenter>> nearFragmentMembersInjector29;

  private MembersInjector<BaseFragment<ShopEditPresenter>> baseFragmentMembersInjector28;

  private MembersInjector<ChildShopEditFragment> childShopEditFragmentMembersInjector;

  private MembersInjector<ShopListPresenter> shopListPresenterMembersInjector;

  private Provider<ShopListPresenter> shopListPresenterProvider;

  private MembersInjector<NearFragment<ShopListPresenter>> nearFragmentMembersInjector30;

  private MembersInjector<BaseFragment<ShopListPresenter>> baseFragmentMembersInjector29;

  private MembersInjector<BaseListFragment<ShopListPresenter>> baseListFragmentMembersInjector8;

  private MembersInjector<ChildShopListFragment> childShopListFragmentMembersInjector;

  private MembersInjector<UpdatePwPresenter> updatePwPresenterMembersInjector;

  private Provider<UpdatePwPresenter> updatePwPresenterProvider;

  private MembersInjector<NearFragment<UpdatePwPresenter>> nearFragmentMembersInjector31;

  private MembersInjector<BaseFragment<UpdatePwPresenter>> baseFragmentMembersInjector30;

  private MembersInjector<ChildShopUpdatePwFragment> childShopUpdatePwFragmentMembersInjector;

  private MembersInjector<ShopNoticePrePresenter> shopNoticePrePresenterMembersInjector;

  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<ShopNoticePrePresenter> shopNoticePrePresenterProvider;

  private MembersInjector<NearFragment<ShopNoticePrePresenter>> nearFragmentMembersInjector32;

  private MembersInjector<BaseFragment<ShopNoticePrePresenter>> baseFragmentMembersInjector31;

  private MembersInjector<ShopNoticePreFragment> shopNoticePreFragmentMembersInjector;

  private MembersInjector<SpecialSaleListPresenter> specialSaleListPresenterMembersInjector;

  private Provider<SpecialSaleModelMapper> specialSaleModelMapperProvider;

  private Provider<SpecialSaleListPresenter> specialSaleListPresenterProvider;

  private MembersInjector<NearFragment<SpecialSaleListPresenter>> nearFragmentMembersInjector33;

  private MembersInjector<BaseFragment<SpecialSaleListPresenter>> baseFragmentMembersInjector32;

  private MembersInjector<BaseListFragment<SpecialSaleListPresenter>> baseListFragmentMembersInjector9;

  /**
   * Assigned late in initialize because only the special-sale list fragment injector and the
   * special-sale preview-or-detail presenter and fragment injector use it.
   */
  private Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  /**
   * Unlike the other fragment injectors this one is a real injector: it runs the BaseListFragment
   * chain first and then fills SpecialSaleListFragment's own member from
   * stateChangeListenerManagerProvider.
   */
  private MembersInjector<SpecialSaleListFragment> specialSaleListFragmentMembersInjector;

  private MembersInjector<SpecialSalePreOrDetailPresenter> specialSalePreOrDetailPresenterMembersInjector;

  private Provider<SpecialSalePreOrDetailPresenter> specialSalePreOrDetailPresenterProvider;

  private MembersInjector<NearFragment<SpecialSalePreOrDetailPresenter>> nearFragmentMembersInjector34;

  private MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> baseFragmentMembersInjector33;

  /**
   * Runs the BaseFragment chain for the presenter and then sets the fragment's own member from
   * stateChangeListenerManagerProvider, so this fragment and its presenter draw from the same
   * provider.
   */
  private MembersInjector<SpecialSalePreOrDetailFragment> specialSalePreOrDetailFragmentMembersInjector;

  /**
   * Reached only from Builder.build, which has already rejected a missing ApplicationComponent;
   * the assert is checked only when assertions are enabled, so a null builder would otherwise fail
   * inside initialize.
   */
  private DaggerManageComponent(Builder builder) {
    assert builder != null;
    // All wiring happens here once per component; after construction the fields are only read by
    // the inject overloads.
    initialize(builder);
  }

  /**
   * Entry point for creating a component; the returned Builder must receive at least an
   * ActivityModule and an ApplicationComponent before build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the typed noOp and delegatingTo calls, which reuse one
   * injector for another generic type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter has no injected fields of its own, so its factory is given an injector that
    // injects nothing after construction.
    this.activityEditPresenterMembersInjector = MembersInjectors.<ActivityEditPresenter>noOp();

    // Adapter from the ApplicationComponent to a Provider; the same pattern is used for every
    // dependency taken from that component.
    this.contextProvider = new Factory<Context>() {
          // The component reference is copied when this anonymous factory is created, so calling
          // builder.applicationComponent(...) after build does not change what this provider
          // reads.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // Called on every get with no caching here, so whether the same Context comes back
            // each time depends only on the ApplicationComponent.
            Context provided = applicationComponent.context();
            // A null from the application component is reported at get time, which is when a
            // presenter or mapper is built during fragment injection, not when the component is
            // built.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same adapter pattern as contextProvider, reading goodsManageDataRepo from the application
    // component and throwing NullPointerException if it returns null.
    this.goodsManageDataRepoProvider = new Factory<GoodsManageDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GoodsManageDataRepo get() {
            GoodsManageDataRepo provided = applicationComponent.goodsManageDataRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same adapter pattern; every presenter factory that takes this provider receives this single
    // instance.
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

    // The factory builds the presenter from the Context, goods repository and ExecutorTransformer
    // providers and applies the no-op injector; nothing caches the result, so each get returns the
    // outcome of a fresh factory call.
    this.activityEditPresenterProvider = ActivityEditPresenter_Factory.create(activityEditPresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    // Created after the presenter provider because it captures that provider; this is the only
    // link from the fragment chain to the presenter.
    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(activityEditPresenterProvider);

    // Delegation runs upward: the BaseFragment injector is the NearFragment injector reused under
    // a narrower type.
    this.baseFragmentMembersInjector = MembersInjectors.<BaseFragment<ActivityEditPresenter>>delegatingTo(nearFragmentMembersInjector);

    // Worked trace: inject(ActivityEditFragment) calls this injector, which is the BaseFragment
    // injector, which is the NearFragment injector, which calls
    // activityEditPresenterProvider.get() once.
    this.activityEditFragmentMembersInjector = MembersInjectors.<ActivityEditFragment>delegatingTo(baseFragmentMembersInjector);

    this.activityManagePresenterMembersInjector = MembersInjectors.<ActivityManagePresenter>noOp();

    // Same four inputs as the edit screen, so both activity screens share the Context, goods
    // repository and transformer providers but get their presenters from separate factories.
    this.activityManagePresenterProvider = ActivityManagePresenter_Factory.create(activityManagePresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector1 = NearFragment_MembersInjector.create(activityManagePresenterProvider);

    this.baseFragmentMembersInjector1 = MembersInjectors.<BaseFragment<ActivityManagePresenter>>delegatingTo(nearFragmentMembersInjector1);

    this.activityManageFragmentMembersInjector = MembersInjectors.<ActivityManageFragment>delegatingTo(baseFragmentMembersInjector1);

    this.goodsChoosePresenterMembersInjector = MembersInjectors.<GoodsChoosePresenter>noOp();

    // Goods-choose presenter wiring repeats the activity pattern with the same three shared
    // providers.
    this.goodsChoosePresenterProvider = GoodsChoosePresenter_Factory.create(goodsChoosePresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector2 = NearFragment_MembersInjector.create(goodsChoosePresenterProvider);

    this.baseFragmentMembersInjector2 = MembersInjectors.<BaseFragment<GoodsChoosePresenter>>delegatingTo(nearFragmentMembersInjector2);

    this.goodsChooseFragmentMembersInjector = MembersInjectors.<GoodsChooseFragment>delegatingTo(baseFragmentMembersInjector2);

    this.goodsEditPresenterMembersInjector = MembersInjectors.<GoodsEditPresenter>noOp();

    // Same inputs again; changing goodsManageDataRepoProvider affects every goods and activity
    // screen wired from it.
    this.goodsEditPresenterProvider = GoodsEditPresenter_Factory.create(goodsEditPresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector3 = NearFragment_MembersInjector.create(goodsEditPresenterProvider);

    this.baseFragmentMembersInjector3 = MembersInjectors.<BaseFragment<GoodsEditPresenter>>delegatingTo(nearFragmentMembersInjector3);

    this.goodsEditFragmentMembersInjector = MembersInjectors.<GoodsEditFragment>delegatingTo(baseFragmentMembersInjector3);

    this.goodsManagePresenterMembersInjector = MembersInjectors.<GoodsManagePresenter>noOp();

    // The goods-manage presenter uses the same providers; its fragment chain below has no list
    // step.
    this.goodsManagePresenterProvider = GoodsManagePresenter_Factory.create(goodsManagePresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector4 = NearFragment_MembersInjector.create(goodsManagePresenterProvider);

    this.baseFragmentMembersInjector4 = MembersInjectors.<BaseFragment<GoodsManagePresenter>>delegatingTo(nearFragmentMembersInjector4);

    this.goodsManageFragmentMembersInjector = MembersInjectors.<GoodsManageFragment>delegatingTo(baseFragmentMembersInjector4);

    this.specialSaleRedeemPresenterMembersInjector = MembersInjectors.<SpecialSaleRedeemPresenter>noOp();

    // Same null-checked adapter, reading manageRepository from the application component.
    this.manageRepositoryProvider = new Factory<ManageRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ManageRepository get() {
            ManageRepository provided = applicationComponent.manageRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Built from contextProvider only; the special-sale-redeem factory receives a provider, so the
    // mapper is requested when the presenter is built.
    this.ssRedeemOrdersMapperProvider = SsRedeemOrdersMapper_Factory.create(contextProvider);

    // Same adapter pattern, reading spManager from the application component.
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

    // Six inputs are passed in this order: members injector, Context, repository, transformer,
    // mapper and SpManager; the factory's parameter order must match.
    this.specialSaleRedeemPresenterProvider = SpecialSaleRedeemPresenter_Factory.create(specialSaleRedeemPresenterMembersInjector, contextProvider, manageRepositoryProvider, executorTransformerProvider, ssRedeemOrdersMapperProvider, spManagerProvider);

    this.nearFragmentMembersInjector5 = NearFragment_MembersInjector.create(specialSaleRedeemPresenterProvider);

    this.baseFragmentMembersInjector5 = MembersInjectors.<BaseFragment<SpecialSaleRedeemPresenter>>delegatingTo(nearFragmentMembersInjector5);

    // The list step for the redeem list screen; it delegates to baseFragmentMembersInjector5 and
    // adds nothing.
    this.baseListFragmentMembersInjector = MembersInjectors.<BaseListFragment<SpecialSaleRedeemPresenter>>delegatingTo(baseFragmentMembersInjector5);

    this.specialSaleRedeemFragmentMembersInjector = MembersInjectors.<SpecialSaleRedeemFragment>delegatingTo(baseListFragmentMembersInjector);

    // Two fragment types share one presenter provider: the scan chain hangs off the same
    // BaseFragment injector as the list chain.
    this.qrcodeScanFragmentMembersInjector = MembersInjectors.<QrcodeScanFragment<SpecialSaleRedeemPresenter>>delegatingTo(baseFragmentMembersInjector5);

    // Worked trace: inject(SpecialSaleRedeemScanFragment) goes to this injector, then
    // qrcodeScanFragmentMembersInjector, then baseFragmentMembersInjector5, then
    // nearFragmentMembersInjector5, which calls specialSaleRedeemPresenterProvider.get() once.
    this.specialSaleRedeemScanFragmentMembersInjector = MembersInjectors.<SpecialSaleRedeemScanFragment>delegatingTo(qrcodeScanFragmentMembersInjector);

    this.webLogicPresenterMembersInjector = MembersInjectors.<WebLogicPresenter>noOp();

    // Same adapter pattern, reading hybridUpdateDataRepo; only WebLogicPresenter_Factory consumes
    // it here.
    this.hybridUpdateDataRepoProvider = new Factory<HybridUpdateDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public HybridUpdateDataRepo get() {
            HybridUpdateDataRepo provided = applicationComponent.hybridUpdateDataRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Built from contextProvider; assigned before webLogicPresenterProvider,
    // couponActivityListPresenterProvider and downloadPromotionPresenterProvider because each of
    // them captures it.
    this.fileDownLoaderProvider = FileDownLoader_Factory.create(contextProvider);

    // The web presenter takes no ExecutorTransformer, only the Context, hybrid update repository
    // and file downloader providers.
    this.webLogicPresenterProvider = WebLogicPresenter_Factory.create(webLogicPresenterMembersInjector, contextProvider, hybridUpdateDataRepoProvider, fileDownLoaderProvider);

    // Base of the web chain, fed by the WebLogic presenter provider.
    this.nearFragmentMembersInjector6 = NearFragment_MembersInjector.create(webLogicPresenterProvider);

    // NearWebFragment adds no injected members here, so it reuses the NearFragment injector
    // directly.
    this.nearWebFragmentMembersInjector = MembersInjectors.<NearWebFragment<WebLogicPresenter>>delegatingTo(nearFragmentMembersInjector6);

    this.webLogicFragmentMembersInjector = MembersInjectors.<WebLogicFragment>delegatingTo(nearWebFragmentMembersInjector);

    this.couponActivityListPresenterMembersInjector = MembersInjectors.<CouponActivityListPresenter>noOp();

    // Same adapter pattern, reading couponActivityDataRepo; it feeds the coupon list, detail,
    // preview and new-customers presenter factories.
    this.couponActivityDataRepoProvider = new Factory<CouponActivityDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CouponActivityDataRepo get() {
            CouponActivityDataRepo provided = applicationComponent.couponActivityDataRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Built from contextProvider and used only by the coupon activity list presenter factory.
    this.couponsModelMapperProvider = CouponsModelMapper_Factory.create(contextProvider);

    this.serviceExpireTipPresenterMembersInjector = MembersInjectors.<ServiceExpireTipPresenter>noOp();

    // Same adapter pattern; assigned here because ServiceExpireTipPresenter_Factory, the next
    // consumer, needs it, and later groups for login, operators and shops reuse it.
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

    // Must precede couponActivityListPresenterProvider, which captures this field as an input.
    this.serviceExpireTipPresenterProvider = ServiceExpireTipPresenter_Factory.create(serviceExpireTipPresenterMembersInjector, contextProvider, userDataRepositoryProvider);

    // Eight inputs, the most of any presenter here; one of them is another presenter's provider,
    // so building a coupon list presenter can trigger a ServiceExpireTip presenter build through
    // its own factory.
    this.couponActivityListPresenterProvider = CouponActivityListPresenter_Factory.create(couponActivityListPresenterMembersInjector, contextProvider, couponActivityDataRepoProvider, couponsModelMapperProvider, fileDownLoaderProvider, executorTransformerProvider, spManagerProvider, serviceExpireTipPresenterProvider);

    // Base of the coupon list chain, fed by couponActivityListPresenterProvider.
    this.nearFragmentMembersInjector7 = NearFragment_MembersInjector.create(couponActivityListPresenterProvider);

    this.baseFragmentMembersInjector6 = MembersInjectors.<BaseFragment<CouponActivityListPresenter>>delegatingTo(nearFragmentMembersInjector7);

    // List step for the coupon list screen; it delegates without adding members.
    this.baseListFragmentMembersInjector1 = MembersInjectors.<BaseListFragment<CouponActivityListPresenter>>delegatingTo(baseFragmentMembersInjector6);

    this.couponActivityListFragmentMembersInjector = MembersInjectors.<CouponActivityListFragment>delegatingTo(baseListFragmentMembersInjector1);

    this.couponCreateFormPresenterMembersInjector = MembersInjectors.<CouponCreateFormPresenter>noOp();

    // The form presenter needs only the Context and SpManager providers.
    this.couponCreateFormPresenterProvider = CouponCreateFormPresenter_Factory.create(couponCreateFormPresenterMembersInjector, contextProvider, spManagerProvider);

    this.nearFragmentMembersInjector8 = NearFragment_MembersInjector.create(couponCreateFormPresenterProvider);

    this.baseFragmentMembersInjector7 = MembersInjectors.<BaseFragment<CouponCreateFormPresenter>>delegatingTo(nearFragmentMembersInjector8);

    this.couponCreateFormFragmentMembersInjector = MembersInjectors.<CouponCreateFormFragment>delegatingTo(baseFragmentMembersInjector7);

    this.couponCreatePresenterMembersInjector = MembersInjectors.<CouponCreatePresenter>noOp();

    // The coupon-create presenter takes only the Context provider.
    this.couponCreatePresenterProvider = CouponCreatePresenter_Factory.create(couponCreatePresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector9 = NearFragment_MembersInjector.create(couponCreatePresenterProvider);

    this.baseFragmentMembersInjector8 = MembersInjectors.<BaseFragment<CouponCreatePresenter>>delegatingTo(nearFragmentMembersInjector9);

    this.couponCreateFragmentMembersInjector = MembersInjectors.<CouponCreateFragment>delegatingTo(baseFragmentMembersInjector8);

    this.couponDetailInfoPresenterMembersInjector = MembersInjectors.<CouponDetailInfoPresenter>noOp();

    this.downloadPromotionPresenterMembersInjector = MembersInjectors.<DownloadPromotionPresenter>noOp();

    // Must be assigned before couponDetailInfoPresenterProvider, which receives this provider as
    // its last input.
    this.downloadPromotionPresenterProvider = DownloadPromotionPresenter_Factory.create(downloadPromotionPresenterMembersInjector, contextProvider, executorTransformerProvider, fileDownLoaderProvider);

    // The detail presenter's factory takes the download-promotion presenter provider, so a second
    // presenter is obtained through that provider when this one is built.
    this.couponDetailInfoPresenterProvider = CouponDetailInfoPresenter_Factory.create(couponDetailInfoPresenterMembersInjector, contextProvider, couponActivityDataRepoProvider, executorTransformerProvider, downloadPromotionPresenterProvider);

    this.nearFragmentMembersInjector10 = NearFragment_MembersInjector.create(couponDetailInfoPresenterProvider);

    this.baseFragmentMembersInjector9 = MembersInjectors.<BaseFragment<CouponDetailInfoPresenter>>delegatingTo(nearFragmentMembersInjector10);

    this.couponDetailInfoFragmentMembersInjector = MembersInjectors.<CouponDetailInfoFragment>delegatingTo(baseFragmentMembersInjector9);

    this.couponPreviewPresenterMembersInjector = MembersInjectors.<CouponPreviewPresenter>noOp();

    // Preview presenter wiring uses the coupon repository and the shared transformer.
    this.couponPreviewPresenterProvider = CouponPreviewPresenter_Factory.create(couponPreviewPresenterMembersInjector, contextProvider, couponActivityDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector11 = NearFragment_MembersInjector.create(couponPreviewPresenterProvider);

    this.baseFragmentMembersInjector10 = MembersInjectors.<BaseFragment<CouponPreviewPresenter>>delegatingTo(nearFragmentMembersInjector11);

    this.couponPreviewFragmentMembersInjector = MembersInjectors.<CouponPreviewFragment>delegatingTo(baseFragmentMembersInjector10);

    this.newCustomersPresenterMembersInjector = MembersInjectors.<NewCustomersPresenter>noOp();

    // New-customers presenter wiring uses the same coupon repository and transformer providers as
    // the preview presenter.
    this.newCustomersPresenterProvider = NewCustomersPresenter_Factory.create(newCustomersPresenterMembersInjector, contextProvider, couponActivityDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector12 = NearFragment_MembersInjector.create(newCustomersPresenterProvider);

    this.baseFragmentMembersInjector11 = MembersInjectors.<BaseFragment<NewCustomersPresenter>>delegatingTo(nearFragmentMembersInjector12);

    // List step for the new-customers screen, delegating to baseFragmentMembersInjector11.
    this.baseListFragmentMembersInjector2 = MembersInjectors.<BaseListFragment<NewCustomersPresenter>>delegatingTo(baseFragmentMembersInjector11);

    this.newCustomersFragmentMembersInjector = MembersInjectors.<NewCustomersFragment>delegatingTo(baseListFragmentMembersInjector2);

    this.goodsPresenterMembersInjector = MembersInjectors.<GoodsPresenter>noOp();

    // Goods presenter wiring reuses the shared goods repository provider.
    this.goodsPresenterProvider = GoodsPresenter_Factory.create(goodsPresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector13 = NearFragment_MembersInjector.create(goodsPresenterProvider);

    this.baseFragmentMembersInjector12 = MembersInjectors.<BaseFragment<GoodsPresenter>>delegatingTo(nearFragmentMembersInjector13);

    this.goodsFragmentMembersInjector = MembersInjectors.<GoodsFragment>delegatingTo(baseFragmentMembersInjector12);

    this.goodsTypeChoosePresenterMembersInjector = MembersInjectors.<GoodsTypeChoosePresenter>noOp();

    // Goods-type-choose presenter wiring; its fragment is a list screen, so a list step follows
    // below.
    this.goodsTypeChoosePresenterProvider = GoodsTypeChoosePresenter_Factory.create(goodsTypeChoosePresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector14 = NearFragment_MembersInjector.create(goodsTypeChoosePresenterProvider);

    this.baseFragmentMembersInjector13 = MembersInjectors.<BaseFragment<GoodsTypeChoosePresenter>>delegatingTo(nearFragmentMembersInjector14);

    // List step delegating to baseFragmentMembersInjector13.
    this.baseListFragmentMembersInjector3 = MembersInjectors.<BaseListFragment<GoodsTypeChoosePresenter>>delegatingTo(baseFragmentMembersInjector13);

    this.goodsTypeChooseFragmentMembersInjector = MembersInjectors.<GoodsTypeChooseFragment>delegatingTo(baseListFragmentMembersInjector3);

    this.goodsTypePresenterMembersInjector = MembersInjectors.<GoodsTypePresenter>noOp();

    // Goods-type presenter wiring with the same three shared providers.
    this.goodsTypePresenterProvider = GoodsTypePresenter_Factory.create(goodsTypePresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector15 = NearFragment_MembersInjector.create(goodsTypePresenterProvider);

    this.baseFragmentMembersInjector14 = MembersInjectors.<BaseFragment<GoodsTypePresenter>>delegatingTo(nearFragmentMembersInjector15);

    this.goodsTypeFragmentMembersInjector = MembersInjectors.<GoodsTypeFragment>delegatingTo(baseFragmentMembersInjector14);

    this.newGoodsEditPresenterMembersInjector = MembersInjectors.<NewGoodsEditPresenter>noOp();

    // New-goods-edit presenter wiring with the same three shared providers.
    this.newGoodsEditPresenterProvider = NewGoodsEditPresenter_Factory.create(newGoodsEditPresenterMembersInjector, contextProvider, goodsManageDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector16 = NearFragment_MembersInjector.create(newGoodsEditPresenterProvider);

    this.baseFragmentMembersInjector15 = MembersInjectors.<BaseFragment<NewGoodsEditPresenter>>delegatingTo(nearFragmentMembersInjector16);

    this.newGoodsEditFragmentMembersInjector = MembersInjectors.<NewGoodsEditFragment>delegatingTo(baseFragmentMembersInjector15);

    // Same adapter pattern, reading memberManagerDataRepo; assigned before the exchange
    // presenter's members injector, which captures it.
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

    // Built from contextProvider and consumed only by the exchange presenter's members injector.
    this.memberExchangeListModelMapperProvider = MemberExchangeListModelMapper_Factory.create(contextProvider);

    // The supertype injector for BaseListPresenter is a no-op, so after the BaseListPresenter step
    // only MemberExchangePresenter's own fields are injected, from the repository and mapper
    // providers.
    this.memberExchangePresenterMembersInjector = MemberExchangePresenter_MembersInjector.create(MembersInjectors.<BaseListPresenter<MemberExchangeView, MemberExchangeListModel>>noOp(), memberManagerDataRepoProvider, memberExchangeListModelMapperProvider);

    // The members injector assigned just above is passed here, so each presenter this factory
    // builds has its fields filled before it is returned.
    this.memberExchangePresenterProvider = MemberExchangePresenter_Factory.create(memberExchangePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector17 = NearFragment_MembersInjector.create(memberExchangePresenterProvider);

    this.baseFragmentMembersInjector16 = MembersInjectors.<BaseFragment<MemberExchangePresenter>>delegatingTo(nearFragmentMembersInjector17);

    this.baseListFragmentMembersInjector4 = MembersInjectors.<BaseListFragment<MemberExchangePresenter>>delegatingTo(baseFragmentMembersInjector16);

    this.memberExchangeFragmentMembersInjector = MembersInjectors.<MemberExchangeFragment>delegatingTo(baseListFragmentMembersInjector4);

    // The scan fragment and the list fragment both end in nearFragmentMembersInjector17 and so
    // draw presenters from the same provider.
    this.memberExchangeScanFragmentMembersInjector = MembersInjectors.<MemberExchangeScanFragment>delegatingTo(baseFragmentMembersInjector16);

    this.memberRedeemPresenterMembersInjector = MembersInjectors.<MemberRedeemPresenter>noOp();

    // Member-redeem presenter wiring reuses the member repository provider.
    this.memberRedeemPresenterProvider = MemberRedeemPresenter_Factory.create(memberRedeemPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector18 = NearFragment_MembersInjector.create(memberRedeemPresenterProvider);

    this.baseFragmentMembersInjector17 = MembersInjectors.<BaseFragment<MemberRedeemPresenter>>delegatingTo(nearFragmentMembersInjector18);

    // List step for the member-redeem screen.
    this.baseListFragmentMembersInjector5 = MembersInjectors.<BaseListFragment<MemberRedeemPresenter>>delegatingTo(baseFragmentMembersInjector17);

    this.memberRedeemFragmentMembersInjector = MembersInjectors.<MemberRedeemFragment>delegatingTo(baseListFragmentMembersInjector5);

    this.memberRightPrePresenterMembersInjector = MembersInjectors.<MemberRightPrePresenter>noOp();

    // Built from contextProvider; only MemberRightPrePresenter_Factory uses it.
    this.memberModelMapperProvider = MemberModelMapper_Factory.create(contextProvider);

    // The member-right presenter takes the member repository, member mapper and transformer
    // providers.
    this.memberRightPrePresenterProvider = MemberRightPrePresenter_Factory.create(memberRightPrePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector19 = NearFragment_MembersInjector.create(memberRightPrePresenterProvider);

    this.baseFragmentMembersInjector18 = MembersInjectors.<BaseFragment<MemberRightPrePresenter>>delegatingTo(nearFragmentMembersInjector19);

    this.memberRightPreFragmentMembersInjector = MembersInjectors.<MemberRightPreFragment>delegatingTo(baseFragmentMembersInjector18);

    this.addOpPresenterMembersInjector = MembersInjectors.<AddOpPresenter>noOp();

    // Same adapter pattern, reading operatorDataRepo; reused by the add, change-account, detail,
    // edit, list and both permission-refused presenter factories.
    this.operatorDataRepoProvider = new Factory<OperatorDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public OperatorDataRepo get() {
            OperatorDataRepo provided = applicationComponent.operatorDataRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Argument order here is transformer before repository, unlike most factories in this method;
    // it must match AddOpPresenter_Factory's parameters.
    this.addOpPresenterProvider = AddOpPresenter_Factory.create(addOpPresenterMembersInjector, contextProvider, executorTransformerProvider, operatorDataRepoProvider);

    this.nearFragmentMembersInjector20 = NearFragment_MembersInjector.create(addOpPresenterProvider);

    this.baseFragmentMembersInjector19 = MembersInjectors.<BaseFragment<AddOpPresenter>>delegatingTo(nearFragmentMembersInjector20);

    this.addOpFragmentMembersInjector = MembersInjectors.<AddOpFragment>delegatingTo(baseFragmentMembersInjector19);

    this.changeAccountPresenterMembersInjector = MembersInjectors.<ChangeAccountPresenter>noOp();

    // The login presenter has no fragment here; it exists only as an input to the change-account
    // presenter.
    this.loginLogicPresenterMembersInjector = MembersInjectors.<LoginLogicPresenter>noOp();

    // Same adapter pattern, reading printerDataRepository; only LoginLogicPresenter_Factory
    // consumes it.
    this.printerDataRepositoryProvider = new Factory<PrinterDataRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PrinterDataRepository get() {
            PrinterDataRepository provided = applicationComponent.printerDataRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Assigned before changeAccountPresenterProvider because that factory captures this field.
    this.loginLogicPresenterProvider = LoginLogicPresenter_Factory.create(loginLogicPresenterMembersInjector, contextProvider, userDataRepositoryProvider, printerDataRepositoryProvider, executorTransformerProvider);

    this.operatorModelMapperProvider = OperatorModelMapper_Factory.create(contextProvider);

    // Seven inputs, including another presenter's provider; building a change-account presenter
    // may build a login presenter through loginLogicPresenterProvider.
    this.changeAccountPresenterProvider = ChangeAccountPresenter_Factory.create(changeAccountPresenterMembersInjector, contextProvider, userDataRepositoryProvider, loginLogicPresenterProvider, operatorDataRepoProvider, operatorModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector21 = NearFragment_MembersInjector.create(changeAccountPresenterProvider);

    this.baseFragmentMembersInjector20 = MembersInjectors.<BaseFragment<ChangeAccountPresenter>>delegatingTo(nearFragmentMembersInjector21);

    // List step for the change-account screen.
    this.baseListFragmentMembersInjector6 = MembersInjectors.<BaseListFragment<ChangeAccountPresenter>>delegatingTo(baseFragmentMembersInjector20);

    this.changeAccountFragmentMembersInjector = MembersInjectors.<ChangeAccountFragment>delegatingTo(baseListFragmentMembersInjector6);

    this.opDetailPresenterMembersInjector = MembersInjectors.<OpDetailPresenter>noOp();

    // Operator detail presenter wiring; its factory takes the user repository in addition to the
    // operator repository.
    this.opDetailPresenterProvider = OpDetailPresenter_Factory.create(opDetailPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider, operatorDataRepoProvider);

    this.nearFragmentMembersInjector22 = NearFragment_MembersInjector.create(opDetailPresenterProvider);

    this.baseFragmentMembersInjector21 = MembersInjectors.<BaseFragment<OpDetailPresenter>>delegatingTo(nearFragmentMembersInjector22);

    this.opDetailFragmentMembersInjector = MembersInjectors.<OpDetailFragment>delegatingTo(baseFragmentMembersInjector21);

    this.opEditPresenterMembersInjector = MembersInjectors.<OpEditPresenter>noOp();

    // Operator edit presenter wiring with the operator repository and transformer.
    this.opEditPresenterProvider = OpEditPresenter_Factory.create(opEditPresenterMembersInjector, contextProvider, operatorDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector23 = NearFragment_MembersInjector.create(opEditPresenterProvider);

    this.baseFragmentMembersInjector22 = MembersInjectors.<BaseFragment<OpEditPresenter>>delegatingTo(nearFragmentMembersInjector23);

    this.opEditFragmentMembersInjector = MembersInjectors.<OpEditFragment>delegatingTo(baseFragmentMembersInjector22);

    this.opListPresenterMembersInjector = MembersInjectors.<OpListPresenter>noOp();

    // Operator list presenter wiring; it shares operatorModelMapperProvider with the
    // change-account and permission-refused presenters.
    this.opListPresenterProvider = OpListPresenter_Factory.create(opListPresenterMembersInjector, contextProvider, operatorDataRepoProvider, operatorModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector24 = NearFragment_MembersInjector.create(opListPresenterProvider);

    this.baseFragmentMembersInjector23 = MembersInjectors.<BaseFragment<OpListPresenter>>delegatingTo(nearFragmentMembersInjector24);

    // List step for the operator list screen.
    this.baseListFragmentMembersInjector7 = MembersInjectors.<BaseListFragment<OpListPresenter>>delegatingTo(baseFragmentMembersInjector23);

    this.opListFragmentMembersInjector = MembersInjectors.<OpListFragment>delegatingTo(baseListFragmentMembersInjector7);

    this.opPermissionRefusedPresenterMembersInjector = MembersInjectors.<OpPermissionRefusedPresenter>noOp();

    // Permission-refused presenter wiring with the same four shared inputs as the list presenter.
    this.opPermissionRefusedPresenterProvider = OpPermissionRefusedPresenter_Factory.create(opPermissionRefusedPresenterMembersInjector, contextProvider, operatorDataRepoProvider, operatorModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector25 = NearFragment_MembersInjector.create(opPermissionRefusedPresenterProvider);

    this.baseFragmentMembersInjector24 = MembersInjectors.<BaseFragment<OpPermissionRefusedPresenter>>delegatingTo(nearFragmentMembersInjector25);

    this.opPermissionRefusedFragmentMembersInjector = MembersInjectors.<OpPermissionRefusedFragment>delegatingTo(baseFragmentMembersInjector24);

    this.opPermissionRefusedListPresenterMembersInjector = MembersInjectors.<OpPermissionRefusedListPresenter>noOp();

    // The permission-refused list presenter takes no mapper, unlike the single permission-refused
    // presenter.
    this.opPermissionRefusedListPresenterProvider = OpPermissionRefusedListPresenter_Factory.create(opPermissionRefusedListPresenterMembersInjector, contextProvider, operatorDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector26 = NearFragment_MembersInjector.create(opPermissionRefusedListPresenterProvider);

    this.baseFragmentMembersInjector25 = MembersInjectors.<BaseFragment<OpPermissionRefusedListPresenter>>delegatingTo(nearFragmentMembersInjector26);

    this.opPermissionRefusedListFragmentMembersInjector = MembersInjectors.<OpPermissionRefusedListFragment>delegatingTo(baseFragmentMembersInjector25);

    this.shiftClassPresenterMembersInjector = MembersInjectors.<ShiftClassPresenter>noOp();

    // Same adapter pattern, reading payDataRepository; only the shift-class presenter factory uses
    // it.
    this.payDataRepositoryProvider = new Factory<PayDataRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PayDataRepository get() {
            PayDataRepository provided = applicationComponent.payDataRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Created with no inputs; each get goes back to the factory since nothing wraps it.
    this.tradeFilterResultModelMapperProvider = TradeFilterResultModelMapper_Factory.create();

    // Shift-class presenter wiring from the pay repository, trade mapper and transformer.
    this.shiftClassPresenterProvider = ShiftClassPresenter_Factory.create(shiftClassPresenterMembersInjector, contextProvider, payDataRepositoryProvider, tradeFilterResultModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector27 = NearFragment_MembersInjector.create(shiftClassPresenterProvider);

    this.baseFragmentMembersInjector26 = MembersInjectors.<BaseFragment<ShiftClassPresenter>>delegatingTo(nearFragmentMembersInjector27);

    this.shiftClassFragmentMembersInjector = MembersInjectors.<ShiftClassFragment>delegatingTo(baseFragmentMembersInjector26);

    this.shopDetailPresenterMembersInjector = MembersInjectors.<ShopDetailPresenter>noOp();

    // Assigned before both shop presenters that capture it.
    this.shopModelMapperProvider = ShopModelMapper_Factory.create();

    // Shop detail presenter wiring from the user repository and shop mapper.
    this.shopDetailPresenterProvider = ShopDetailPresenter_Factory.create(shopDetailPresenterMembersInjector, contextProvider, userDataRepositoryProvider, shopModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector28 = NearFragment_MembersInjector.create(shopDetailPresenterProvider);

    this.baseFragmentMembersInjector27 = MembersInjectors.<BaseFragment<ShopDetailPresenter>>delegatingTo(nearFragmentMembersInjector28);

    this.childShopDetailFragmentMembersInjector = MembersInjectors.<ChildShopDetailFragment>delegatingTo(baseFragmentMembersInjector27);

    this.shopEditPresenterMembersInjector = MembersInjectors.<ShopEditPresenter>noOp();

    // Shop edit presenter wiring; it takes no mapper.
    this.shopEditPresenterProvider = ShopEditPresenter_Factory.create(shopEditPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector29 = NearFragment_MembersInjector.create(shopEditPresenterProvider);

    this.baseFragmentMembersInjector28 = MembersInjectors.<BaseFragment<ShopEditPresenter>>delegatingTo(nearFragmentMembersInjector29);

    this.childShopEditFragmentMembersInjector = MembersInjectors.<ChildShopEditFragment>delegatingTo(baseFragmentMembersInjector28);

    this.shopListPresenterMembersInjector = MembersInjectors.<ShopListPresenter>noOp();

    // Shop list presenter wiring; it shares shopModelMapperProvider with the detail presenter.
    this.shopListPresenterProvider = ShopListPresenter_Factory.create(shopListPresenterMembersInjector, contextProvider, userDataRepositoryProvider, shopModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector30 = NearFragment_MembersInjector.create(shopListPresenterProvider);

    this.baseFragmentMembersInjector29 = MembersInjectors.<BaseFragment<ShopListPresenter>>delegatingTo(nearFragmentMembersInjector30);

    // List step for the child-shop list screen.
    this.baseListFragmentMembersInjector8 = MembersInjectors.<BaseListFragment<ShopListPresenter>>delegatingTo(baseFragmentMembersInjector29);

    this.childShopListFragmentMembersInjector = MembersInjectors.<ChildShopListFragment>delegatingTo(baseListFragmentMembersInjector8);

    this.updatePwPresenterMembersInjector = MembersInjectors.<UpdatePwPresenter>noOp();

    // Password-update presenter wiring from the user repository and transformer.
    this.updatePwPresenterProvider = UpdatePwPresenter_Factory.create(updatePwPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector31 = NearFragment_MembersInjector.create(updatePwPresenterProvider);

    this.baseFragmentMembersInjector30 = MembersInjectors.<BaseFragment<UpdatePwPresenter>>delegatingTo(nearFragmentMembersInjector31);

    this.childShopUpdatePwFragmentMembersInjector = MembersInjectors.<ChildShopUpdatePwFragment>delegatingTo(baseFragmentMembersInjector30);

    this.shopNoticePrePresenterMembersInjector = MembersInjectors.<ShopNoticePrePresenter>noOp();

    // Same adapter pattern, reading memberNotifyRepo; the shop notice and both special-sale
    // presenter factories use it.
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

    // Shop notice presenter wiring from the notify repository and transformer.
    this.shopNoticePrePresenterProvider = ShopNoticePrePresenter_Factory.create(shopNoticePrePresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector32 = NearFragment_MembersInjector.create(shopNoticePrePresenterProvider);

    this.baseFragmentMembersInjector31 = MembersInjectors.<BaseFragment<ShopNoticePrePresenter>>delegatingTo(nearFragmentMembersInjector32);

    this.shopNoticePreFragmentMembersInjector = MembersInjectors.<ShopNoticePreFragment>delegatingTo(baseFragmentMembersInjector31);

    this.specialSaleListPresenterMembersInjector = MembersInjectors.<SpecialSaleListPresenter>noOp();

    // Built from contextProvider and shared by the special-sale list and preview-or-detail
    // presenter factories.
    this.specialSaleModelMapperProvider = SpecialSaleModelMapper_Factory.create(contextProvider);

    // Special-sale list presenter wiring; note the list presenter takes the mapper before the
    // transformer.
    this.specialSaleListPresenterProvider = SpecialSaleListPresenter_Factory.create(specialSaleListPresenterMembersInjector, contextProvider, memberNotifyRepoProvider, specialSaleModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector33 = NearFragment_MembersInjector.create(specialSaleListPresenterProvider);

    this.baseFragmentMembersInjector32 = MembersInjectors.<BaseFragment<SpecialSaleListPresenter>>delegatingTo(nearFragmentMembersInjector33);

    // List step that the special-sale list fragment's own injector wraps below.
    this.baseListFragmentMembersInjector9 = MembersInjectors.<BaseListFragment<SpecialSaleListPresenter>>delegatingTo(baseFragmentMembersInjector32);

    // Same adapter pattern, reading stateChangeListenerManager; it must be assigned before the
    // special-sale fragment injector and presenter factory that capture it.
    this.stateChangeListenerManagerProvider = new Factory<StateChangeListenerManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public StateChangeListenerManager get() {
            StateChangeListenerManager provided = applicationComponent.stateChangeListenerManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The fragment injector is created only after stateChangeListenerManagerProvider exists, since
    // it captures that field.
    this.specialSaleListFragmentMembersInjector = SpecialSaleListFragment_MembersInjector.create(baseListFragmentMembersInjector9, stateChangeListenerManagerProvider);

    this.specialSalePreOrDetailPresenterMembersInjector = MembersInjectors.<SpecialSalePreOrDetailPresenter>noOp();

    // Six inputs, with the mapper and state-change manager last; the preview-or-detail presenter
    // and its fragment both receive stateChangeListenerManagerProvider.
    this.specialSalePreOrDetailPresenterProvider = SpecialSalePreOrDetailPresenter_Factory.create(specialSalePreOrDetailPresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, specialSaleModelMapperProvider, stateChangeListenerManagerProvider);

    this.nearFragmentMembersInjector34 = NearFragment_MembersInjector.create(specialSalePreOrDetailPresenterProvider);

    this.baseFragmentMembersInjector33 = MembersInjectors.<BaseFragment<SpecialSalePreOrDetailPresenter>>delegatingTo(nearFragmentMembersInjector34);

    this.specialSalePreOrDetailFragmentMembersInjector = SpecialSalePreOrDetailFragment_MembersInjector.create(baseFragmentMembersInjector33, stateChangeListenerManagerProvider);
  }

  /**
   * Each inject overload forwards to the injector for its exact fragment type; passing a fragment
   * here runs its whole delegation chain, ending in one presenter get from the screen's provider.
   */
  @Override
  public void inject(ActivityEditFragment activityEditFragment) {
    activityEditFragmentMembersInjector.injectMembers(activityEditFragment);
  }

  @Override
  public void inject(ActivityManageFragment activityManageFragment) {
    activityManageFragmentMembersInjector.injectMembers(activityManageFragment);
  }

  @Override
  public void inject(GoodsChooseFragment goodsChooseFragment) {
    goodsChooseFragmentMembersInjector.injectMembers(goodsChooseFragment);
  }

  @Override
  public void inject(GoodsEditFragment goodsEditFragment) {
    goodsEditFragmentMembersInjector.injectMembers(goodsEditFragment);
  }

  @Override
  public void inject(GoodsManageFragment goodsManageFragment) {
    goodsManageFragmentMembersInjector.injectMembers(goodsManageFragment);
  }

  /**
   * Redeem list injection ends in specialSaleRedeemPresenterProvider, the same provider used by
   * the scan fragment below.
   */
  @Override
  public void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment) {
    specialSaleRedeemFragmentMembersInjector.injectMembers(specialSaleRedeemFragment);
  }

  /**
   * Goes through the QrcodeScanFragment step, not the BaseListFragment step.
   */
  @Override
  public void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment) {
    specialSaleRedeemScanFragmentMembersInjector.injectMembers(specialSaleRedeemScanFragment);
  }

  /**
   * Goes through NearWebFragment and then NearFragment, skipping BaseFragment.
   */
  @Override
  public void inject(WebLogicFragment webLogicFragment) {
    webLogicFragmentMembersInjector.injectMembers(webLogicFragment);
  }

  @Override
  public void inject(CouponActivityListFragment couponActivityListFragment) {
    couponActivityListFragmentMembersInjector.injectMembers(couponActivityListFragment);
  }

  @Override
  public void inject(CouponCreateFormFragment couponCreateFormFragment) {
    couponCreateFormFragmentMembersInjector.injectMembers(couponCreateFormFragment);
  }

  @Override
  public void inject(CouponCreateFragment couponCreateFragment) {
    couponCreateFragmentMembersInjector.injectMembers(couponCreateFragment);
  }

  @Override
  public void inject(CouponDetailInfoFragment couponDetailInfoFragment) {
    couponDetailInfoFragmentMembersInjector.injectMembers(couponDetailInfoFragment);
  }

  @Override
  public void inject(CouponPreviewFragment couponPreviewFragment) {
    couponPreviewFragmentMembersInjector.injectMembers(couponPreviewFragment);
  }

  @Override
  public void inject(NewCustomersFragment newCustomersFragment) {
    newCustomersFragmentMembersInjector.injectMembers(newCustomersFragment);
  }

  @Override
  public void inject(GoodsFragment goodsFragment) {
    goodsFragmentMembersInjector.injectMembers(goodsFragment);
  }

  @Override
  public void inject(GoodsTypeChooseFragment goodsTypeChooseFragment) {
    goodsTypeChooseFragmentMembersInjector.injectMembers(goodsTypeChooseFragment);
  }

  @Override
  public void inject(GoodsTypeFragment goodsTypeFragment) {
    goodsTypeFragmentMembersInjector.injectMembers(goodsTypeFragment);
  }

  @Override
  public void inject(NewGoodsEditFragment newGoodsEditFragment) {
    newGoodsEditFragmentMembersInjector.injectMembers(newGoodsEditFragment);
  }

  /**
   * Ends in nearFragmentMembersInjector17; the presenter it receives has its own fields filled by
   * memberExchangePresenterMembersInjector.
   */
  @Override
  public void inject(MemberExchangeFragment memberExchangeFragment) {
    memberExchangeFragmentMembersInjector.injectMembers(memberExchangeFragment);
  }

  /**
   * Shares the exchange list fragment's presenter provider through baseFragmentMembersInjector16.
   */
  @Override
  public void inject(MemberExchangeScanFragment memberExchangeScanFragment) {
    memberExchangeScanFragmentMembersInjector.injectMembers(memberExchangeScanFragment);
  }

  @Override
  public void inject(MemberRedeemFragment memberRedeemFragment) {
    memberRedeemFragmentMembersInjector.injectMembers(memberRedeemFragment);
  }

  @Override
  public void inject(MemberRightPreFragment memberRightPreFragment) {
    memberRightPreFragmentMembersInjector.injectMembers(memberRightPreFragment);
  }

  @Override
  public void inject(AddOpFragment addOpFragment) {
    addOpFragmentMembersInjector.injectMembers(addOpFragment);
  }

  @Override
  public void inject(ChangeAccountFragment changeAccountFragment) {
    changeAccountFragmentMembersInjector.injectMembers(changeAccountFragment);
  }

  @Override
  public void inject(OpDetailFragment opDetailFragment) {
    opDetailFragmentMembersInjector.injectMembers(opDetailFragment);
  }

  @Override
  public void inject(OpEditFragment opEditFragment) {
    opEditFragmentMembersInjector.injectMembers(opEditFragment);
  }

  @Override
  public void inject(OpListFragment opListFragment) {
    opListFragmentMembersInjector.injectMembers(opListFragment);
  }

  @Override
  public void inject(OpPermissionRefusedFragment opPermissionRefusedFragment) {
    opPermissionRefusedFragmentMembersInjector.injectMembers(opPermissionRefusedFragment);
  }

  @Override
  public void inject(OpPermissionRefusedListFragment opPermissionRefusedListFragment) {
    opPermissionRefusedListFragmentMembersInjector.injectMembers(opPermissionRefusedListFragment);
  }

  @Override
  public void inject(ShiftClassFragment shiftClassFragment) {
    shiftClassFragmentMembersInjector.injectMembers(shiftClassFragment);
  }

  @Override
  public void inject(ChildShopDetailFragment childShopDetailFragment) {
    childShopDetailFragmentMembersInjector.injectMembers(childShopDetailFragment);
  }

  @Override
  public void inject(ChildShopEditFragment childShopEditFragment) {
    childShopEditFragmentMembersInjector.injectMembers(childShopEditFragment);
  }

  @Override
  public void inject(ChildShopListFragment childShopListFragment) {
    childShopListFragmentMembersInjector.injectMembers(childShopListFragment);
  }

  @Override
  public void inject(ChildShopUpdatePwFragment childShopUpdatePwFragment) {
    childShopUpdatePwFragmentMembersInjector.injectMembers(childShopUpdatePwFragment);
  }

  @Override
  public void inject(ShopNoticePreFragment shopNoticePreFragment) {
    shopNoticePreFragmentMembersInjector.injectMembers(shopNoticePreFragment);
  }

  /**
   * Runs the list chain and then sets the fragment's own member from the state-change manager
   * provider.
   */
  @Override
  public void inject(SpecialSaleListFragment specialSaleListFragment) {
    specialSaleListFragmentMembersInjector.injectMembers(specialSaleListFragment);
  }

  /**
   * Runs the BaseFragment chain and then sets the fragment's own member from the state-change
   * manager provider.
   */
  @Override
  public void inject(SpecialSalePreOrDetailFragment specialSalePreOrDetailFragment) {
    specialSalePreOrDetailFragmentMembersInjector.injectMembers(specialSalePreOrDetailFragment);
  }

  /**
   * Collects the inputs for one component; setters return the builder so calls can be chained, and
   * a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Required by build even though initialize reads only applicationComponent from the builder.
     */
    private ActivityModule activityModule;
    /**
     * Optional: build supplies a new ManageModule when none was set.
     */
    private ManageModule manageModule;
    /**
     * Source of every provider backed by an external object, including the Context and all
     * repositories.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that builders come only from DaggerManageComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks run in a fixed order: ActivityModule, then ManageModule, then ApplicationComponent.
     * With nothing set, the error names ActivityModule; with only ActivityModule set, it names
     * ApplicationComponent.
     */
    public ManageComponent build() {
      // A missing ActivityModule fails here with IllegalStateException rather than later during
      // injection.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Default instead of an error, so callers may omit manageModule.
      if (manageModule == null) {
        this.manageModule = new ManageModule();
      }
      // Without this check, every adapter provider in initialize would read a null component and
      // fail on its first get.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call creates a new component with its own providers; two components built from
      // one builder share the same ApplicationComponent.
      return new DaggerManageComponent(this);
    }

    /**
     * A null argument is rejected immediately by Preconditions.checkNotNull, which throws
     * NullPointerException, so build's null check only catches a setter that was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null is rejected here as well; passing a module replaces the default that build would
     * otherwise create.
     */
    public Builder manageModule(ManageModule manageModule) {
      this.manageModule = Preconditions.checkNotNull(manageModule);
      return this;
    }

    /**
     * Null is rejected immediately; the value set at build time is the one the component's
     * adapters copy.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
