/*
 * Builds, once per component, an injection chain for each fragment type this component accepts.
 * Every chain ends in an injector whose base step draws a presenter from that screen's presenter
 * provider. Context, repositories, preferences and the executor transformer come lazily from the
 * parent ApplicationComponent through adapters that reject null, and several mappers and presenter
 * providers are shared across screens. Builder is the only way in, and it requires an
 * ActivityModule and an ApplicationComponent. After initialize runs, each inject call simply
 * forwards its fragment to the matching prepared injector.
 */
package in.fenmevan.nearbymerchant.di.components;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache_Factory;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper_Factory;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ChangeAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.presenter.ChangeAdministrationPasswordPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ForgetAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.presenter.ForgetAdministrationPasswordPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.InitAdministrationPasswordPresenter;
import in.fenmevan.nearbymerchant.presenter.InitAdministrationPasswordPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.RegionChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.RegionChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.VoiceBroadcastPresentation;
import in.fenmevan.nearbymerchant.presenter.VoiceBroadcastPresentation_Factory;
import in.fenmevan.nearbymerchant.presenter.me.ShopNameChangeApplyPresenter;
import in.fenmevan.nearbymerchant.presenter.me.ShopNameChangeApplyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRealNamePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRealNamePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.ShopChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.pay.ShopChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.pay.TradeStatisticsPresenter;
import in.fenmevan.nearbymerchant.presenter.pay.TradeStatisticsPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.CascadeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ChangeAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ForgetAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.InitAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MerchantQrcodeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.NearProtocolFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.VoiceBroadcastFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRealNameFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberSearchFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.pay.FilterShopAndOperatorFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.ShopChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeFilterFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.AMapFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.BaseSoftKeyBoardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.BranchBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.HeadBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.IdCardImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PoiSearchFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegionChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment_MembersInjector;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 UserComponent 实现
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Member injector handed to the presenter factory as its first argument. Because it is a no-op,
   * member injection on this presenter does nothing, and the presenter's state comes only from the
   * providers passed beside it. Every other presenter-level injector field in this class is set up
   * the same way.
   */
  private MembersInjector<BankCardChangeInfoPresenter> bankCardChangeInfoPresenterMembersInjector;

  /**
   * Adapter over the parent's context() accessor. Every presenter factory call in initialize takes
   * this provider, and so do several mappers, so initialize assigns it before any of them.
   */
  private Provider<Context> contextProvider;

  /**
   * Adapter over the parent's user repository accessor. Many of the account, shop, bank and region
   * presenters share it, and each get goes back to the parent instead of keeping a copy here.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Adapter over the parent's executor transformer accessor. It is shared by most presenter
   * factories. It is not passed to the cascade, language, service-expire-tip, map, branch bank, ID
   * card, register result, shop image or shop info presenters.
   */
  private Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * Source of the presenter for the bank card change info screen. No scoping wrapper is applied in
   * this class, so whether repeated get calls share one instance is up to the factory.
   */
  private Provider<BankCardChangeInfoPresenter> bankCardChangeInfoPresenterProvider;

  /**
   * The only step of the bank card change info chain that is built from a presenter provider. The
   * numbered siblings below repeat this shape for the other presenter types, and their suffixes
   * follow the order of the blocks in initialize.
   */
  private MembersInjector<NearFragment<BankCardChangeInfoPresenter>> nearFragmentMembersInjector;

  /**
   * BaseFragment step of the chain. It delegates to the NearFragment injector without adding any
   * injection of its own. Each numbered copy carries the same suffix as its NearFragment partner.
   */
  private MembersInjector<BaseFragment<BankCardChangeInfoPresenter>> baseFragmentMembersInjector;

  /**
   * Injector actually used by inject(BankCardChangeInfoFragment). It ends a delegation chain whose
   * only real work is the NearFragment step.
   */
  private MembersInjector<BankCardChangeInfoFragment> bankCardChangeInfoFragmentMembersInjector;

  private MembersInjector<BankCardChangeValidateUserPresenter> bankCardChangeValidateUserPresenterMembersInjector;

  private Provider<BankCardChangeValidateUserPresenter> bankCardChangeValidateUserPresenterProvider;

  private MembersInjector<NearFragment<BankCardChangeValidateUserPresenter>> nearFragmentMembersInjector1;

  private MembersInjector<BaseFragment<BankCardChangeValidateUserPresenter>> baseFragmentMembersInjector1;

  private MembersInjector<BankCardChangeValidateUserFragment> bankCardChangeValidateUserFragmentMembersInjector;

  private MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector;

  /**
   * Mapper provider built from the context alone. Only the bank card presenter consumes it.
   */
  private Provider<BankCardModelMapper> bankCardModelMapperProvider;

  private Provider<BankCardPresenter> bankCardPresenterProvider;

  private MembersInjector<NearFragment<BankCardPresenter>> nearFragmentMembersInjector2;

  private MembersInjector<BaseFragment<BankCardPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<BankCardFragment> bankCardFragmentMembersInjector;

  private MembersInjector<CascadeChoosePresenter> cascadeChoosePresenterMembersInjector;

  private Provider<CascadeChoosePresenter> cascadeChoosePresenterProvider;

  private MembersInjector<NearFragment<CascadeChoosePresenter>> nearFragmentMembersInjector3;

  private MembersInjector<BaseFragment<CascadeChoosePresenter>> baseFragmentMembersInjector3;

  private MembersInjector<CascadeChooseFragment> cascadeChooseFragmentMembersInjector;

  private MembersInjector<ChangeAdministrationPasswordPresenter> changeAdministrationPasswordPresenterMembersInjector;

  private Provider<ChangeAdministrationPasswordPresenter> changeAdministrationPasswordPresenterProvider;

  private MembersInjector<NearFragment<ChangeAdministrationPasswordPresenter>> nearFragmentMembersInjector4;

  private MembersInjector<BaseFragment<ChangeAdministrationPasswordPresenter>> baseFragmentMembersInjector4;

  private MembersInjector<ChangeAdministrationPasswordFragment> changeAdministrationPasswordFragmentMembersInjector;

  private MembersInjector<ForgetAdministrationPasswordPresenter> forgetAdministrationPasswordPresenterMembersInjector;

  private Provider<ForgetAdministrationPasswordPresenter> forgetAdministrationPasswordPresenterProvider;

  private MembersInjector<NearFragment<ForgetAdministrationPasswordPresenter>> nearFragmentMembersInjector5;

  private MembersInjector<BaseFragment<ForgetAdministrationPasswordPresenter>> baseFragmentMembersInjector5;

  private MembersInjector<ForgetAdministrationPasswordFragment> forgetAdministrationPasswordFragmentMembersInjector;

  private MembersInjector<InitAdministrationPasswordPresenter> initAdministrationPasswordPresenterMembersInjector;

  private Provider<InitAdministrationPasswordPresenter> initAdministrationPasswordPresenterProvider;

  private MembersInjector<NearFragment<InitAdministrationPasswordPresenter>> nearFragmentMembersInjector6;

  private MembersInjector<BaseFragment<InitAdministrationPasswordPresenter>> baseFragmentMembersInjector6;

  private MembersInjector<InitAdministrationPasswordFragment> initAdministrationPasswordFragmentMembersInjector;

  private MembersInjector<LanguageSetPresenter> languageSetPresenterMembersInjector;

  /**
   * Adapter over the parent's preference manager accessor. It is first assigned in the language
   * block, but the login, me-tab mapper, sign info, voice broadcast, notify and shop-notice-create
   * wiring read it later, so it has to stay ahead of all of them.
   */
  private Provider<SpManager> spManagerProvider;

  private Provider<LanguageSetPresenter> languageSetPresenterProvider;

  private MembersInjector<NearFragment<LanguageSetPresenter>> nearFragmentMembersInjector7;

  private MembersInjector<BaseFragment<LanguageSetPresenter>> baseFragmentMembersInjector7;

  private MembersInjector<LanguageSetFragment> languageSetFragmentMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * Separate no-op injector for the login logic presenter. That presenter is built only as an
   * input to the login presenter and has no fragment chain of its own.
   */
  private MembersInjector<LoginLogicPresenter> loginLogicPresenterMembersInjector;

  /**
   * Adapter over the parent's printer repository accessor. Only the login logic presenter factory
   * reads it.
   */
  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  /**
   * Provider passed only into the login presenter factory. Each login presenter therefore obtains
   * its logic presenter through this provider instead of through a fragment injector.
   */
  private Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<NearFragment<LoginPresenter>> nearFragmentMembersInjector8;

  private MembersInjector<BaseFragment<LoginPresenter>> baseFragmentMembersInjector8;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<MerchantQrcodeScanPresenter> merchantQrcodeScanPresenterMembersInjector;

  private Provider<MerchantQrcodeScanPresenter> merchantQrcodeScanPresenterProvider;

  private MembersInjector<NearFragment<MerchantQrcodeScanPresenter>> nearFragmentMembersInjector9;

  private MembersInjector<BaseFragment<MerchantQrcodeScanPresenter>> baseFragmentMembersInjector9;

  private MembersInjector<MerchantQrcodeScanFragment> merchantQrcodeScanFragmentMembersInjector;

  private MembersInjector<NearProtocolPresenter> nearProtocolPresenterMembersInjector;

  private Provider<NearProtocolPresenter> nearProtocolPresenterProvider;

  private MembersInjector<NearFragment<NearProtocolPresenter>> nearFragmentMembersInjector10;

  private MembersInjector<BaseFragment<NearProtocolPresenter>> baseFragmentMembersInjector10;

  private MembersInjector<NearProtocolFragment> nearProtocolFragmentMembersInjector;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  /**
   * Adapter over the parent's environment repository accessor. Only the settings presenter reads
   * it.
   */
  private Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private Provider<AppInitModelMapper> appInitModelMapperProvider;

  /**
   * Mapper built from the context and the preference manager. Only the settings presenter consumes
   * it.
   */
  private Provider<MeTabMapper> meTabMapperProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<NearFragment<SettingPresenter>> nearFragmentMembersInjector11;

  private MembersInjector<BaseFragment<SettingPresenter>> baseFragmentMembersInjector11;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private MembersInjector<ShopEditPresenter> shopEditPresenterMembersInjector;

  private Provider<ShopEditPresenter> shopEditPresenterProvider;

  private MembersInjector<NearFragment<ShopEditPresenter>> nearFragmentMembersInjector12;

  private MembersInjector<BaseFragment<ShopEditPresenter>> baseFragmentMembersInjector12;

  private MembersInjector<ShopEditFragment> shopEditFragmentMembersInjector;

  private MembersInjector<ShopInfoUpdatePresenter> shopInfoUpdatePresenterMembersInjector;

  private Provider<ShopInfoUpdatePresenter> shopInfoUpdatePresenterProvider;

  private MembersInjector<NearFragment<ShopInfoUpdatePresenter>> nearFragmentMembersInjector13;

  private MembersInjector<BaseFragment<ShopInfoUpdatePresenter>> baseFragmentMembersInjector13;

  private MembersInjector<ShopInfoUpdateFragment> shopInfoUpdateFragmentMembersInjector;

  private MembersInjector<ShopTypePresenter> shopTypePresenterMembersInjector;

  private Provider<ShopTypePresenter> shopTypePresenterProvider;

  private MembersInjector<NearFragment<ShopTypePresenter>> nearFragmentMembersInjector14;

  private MembersInjector<BaseFragment<ShopTypePresenter>> baseFragmentMembersInjector14;

  private MembersInjector<ShopTypeFragment> shopTypeFragmentMembersInjector;

  private MembersInjector<SignInfoPresenter> signInfoPresenterMembersInjector;

  /**
   * Adapter over the parent's pay repository accessor. The sign info, member service and trade
   * statistics presenters share it.
   */
  private Provider<PayDataRepository> payDataRepositoryProvider;

  private Provider<SignInfoModelMapper> signInfoModelMapperProvider;

  private Provider<SignInfoPresenter> signInfoPresenterProvider;

  private MembersInjector<NearFragment<SignInfoPresenter>> nearFragmentMembersInjector15;

  private MembersInjector<BaseFragment<SignInfoPresenter>> baseFragmentMembersInjector15;

  private MembersInjector<SignInfoFragment> signInfoFragmentMembersInjector;

  private MembersInjector<VoiceBroadcastPresentation> voiceBroadcastPresentationMembersInjector;

  private Provider<VoiceBroadcastPresentation> voiceBroadcastPresentationProvider;

  private MembersInjector<NearFragment<VoiceBroadcastPresentation>> nearFragmentMembersInjector16;

  private MembersInjector<BaseFragment<VoiceBroadcastPresentation>> baseFragmentMembersInjector16;

  private MembersInjector<VoiceBroadcastFragment> voiceBroadcastFragmentMembersInjector;

  private MembersInjector<ShopNameChangeApplyPresenter> shopNameChangeApplyPresenterMembersInjector;

  private Provider<ShopNameChangeApplyPresenter> shopNameChangeApplyPresenterProvider;

  private MembersInjector<NearFragment<ShopNameChangeApplyPresenter>> nearFragmentMembersInjector17;

  private MembersInjector<BaseFragment<ShopNameChangeApplyPresenter>> baseFragmentMembersInjector17;

  private MembersInjector<ShopNameChangeApplyFragment> shopNameChangeApplyFragmentMembersInjector;

  private MembersInjector<MemberDetailPresenter> memberDetailPresenterMembersInjector;

  /**
   * Adapter over the parent's member manager repository accessor. The member detail, list,
   * real-name and search presenters share it.
   */
  private Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  /**
   * Context-based member mapper shared by the member detail, list and search presenters.
   */
  private Provider<MemberModelMapper> memberModelMapperProvider;

  private Provider<MemberDetailPresenter> memberDetailPresenterProvider;

  private MembersInjector<NearFragment<MemberDetailPresenter>> nearFragmentMembersInjector18;

  private MembersInjector<BaseFragment<MemberDetailPresenter>> baseFragmentMembersInjector18;

  private MembersInjector<MemberDetailFragment> memberDetailFragmentMembersInjector;

  private MembersInjector<MemberListPresenter> memberListPresenterMembersInjector;

  private MembersInjector<ServiceExpireTipPresenter> serviceExpireTipPresenterMembersInjector;

  /**
   * Presenter provider that is not tied to any screen. Both the member list and the notify
   * presenter factories take it, so the same provider object serves both of them.
   */
  private Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  private Provider<MemberListPresenter> memberListPresenterProvider;

  private MembersInjector<NearFragment<MemberListPresenter>> nearFragmentMembersInjector19;

  private MembersInjector<BaseFragment<MemberListPresenter>> baseFragmentMembersInjector19;

  /**
   * Extra delegation step for list-based screens. MemberListFragment sits below BaseListFragment,
   * so its chain has one more retyping step, yet injecting it still performs only the NearFragment
   * injection.
   */
  private MembersInjector<BaseListFragment<MemberListPresenter>> baseListFragmentMembersInjector;

  private MembersInjector<MemberListFragment> memberListFragmentMembersInjector;

  private MembersInjector<MemberRealNamePresenter> memberRealNamePresenterMembersInjector;

  private Provider<MemberRealNamePresenter> memberRealNamePresenterProvider;

  private MembersInjector<NearFragment<MemberRealNamePresenter>> nearFragmentMembersInjector20;

  private MembersInjector<BaseFragment<MemberRealNamePresenter>> baseFragmentMembersInjector20;

  private MembersInjector<MemberRealNameFragment> memberRealNameFragmentMembersInjector;

  private MembersInjector<MemberSearchPresenter> memberSearchPresenterMembersInjector;

  private Provider<MemberSearchPresenter> memberSearchPresenterProvider;

  private MembersInjector<NearFragment<MemberSearchPresenter>> nearFragmentMembersInjector21;

  private MembersInjector<BaseFragment<MemberSearchPresenter>> baseFragmentMembersInjector21;

  private MembersInjector<BaseListFragment<MemberSearchPresenter>> baseListFragmentMembersInjector1;

  private MembersInjector<MemberSearchFragment> memberSearchFragmentMembersInjector;

  private MembersInjector<MemberServicePresenter> memberServicePresenterMembersInjector;

  private Provider<MemberServicePresenter> memberServicePresenterProvider;

  private MembersInjector<NearFragment<MemberServicePresenter>> nearFragmentMembersInjector22;

  private MembersInjector<BaseFragment<MemberServicePresenter>> baseFragmentMembersInjector22;

  private MembersInjector<MemberServiceFragment> memberServiceFragmentMembersInjector;

  private MembersInjector<NotifyPresenter> notifyPresenterMembersInjector;

  /**
   * Adapter over the parent's member notify repository accessor. The notify, shop-notice-create
   * and shop-notice-list presenters share it.
   */
  private Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private Provider<NotifyPresenter> notifyPresenterProvider;

  private MembersInjector<NearFragment<NotifyPresenter>> nearFragmentMembersInjector23;

  private MembersInjector<BaseFragment<NotifyPresenter>> baseFragmentMembersInjector23;

  /**
   * Adapter over the parent's state change listener manager accessor. It feeds the notify and
   * shop-notice fragment injectors and the shop-notice-list presenter factory.
   */
  private Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  /**
   * Built by its own injector class rather than by delegatingTo, because this fragment's injection
   * also takes the state change listener manager provider on top of the BaseFragment step.
   */
  private MembersInjector<NotifyFragment> notifyFragmentMembersInjector;

  private MembersInjector<FilterShopAndOperatorPresenter> filterShopAndOperatorPresenterMembersInjector;

  /**
   * Adapter over the parent's operator repository accessor. The shop-and-operator filter presenter
   * and the trade filter presenter share it.
   */
  private Provider<OperatorDataRepo> operatorDataRepoProvider;

  /**
   * Mapper with no dependencies, shared by the shop-and-operator filter presenter and the shop
   * choose presenter.
   */
  private Provider<ShopModelMapper> shopModelMapperProvider;

  /**
   * Context-based operator mapper, shared by the shop-and-operator filter presenter and the trade
   * filter presenter.
   */
  private Provider<OperatorModelMapper> operatorModelMapperProvider;

  private Provider<FilterShopAndOperatorPresenter> filterShopAndOperatorPresenterProvider;

  private MembersInjector<NearFragment<FilterShopAndOperatorPresenter>> nearFragmentMembersInjector24;

  private MembersInjector<BaseFragment<FilterShopAndOperatorPresenter>> baseFragmentMembersInjector24;

  private MembersInjector<FilterShopAndOperatorFragment> filterShopAndOperatorFragmentMembersInjector;

  private MembersInjector<ShopChoosePresenter> shopChoosePresenterMembersInjector;

  private Provider<ShopChoosePresenter> shopChoosePresenterProvider;

  private MembersInjector<NearFragment<ShopChoosePresenter>> nearFragmentMembersInjector25;

  private MembersInjector<BaseFragment<ShopChoosePresenter>> baseFragmentMembersInjector25;

  private MembersInjector<ShopChooseFragment> shopChooseFragmentMembersInjector;

  private MembersInjector<TradeFilterPresenter> tradeFilterPresenterMembersInjector;

  /**
   * Cache provider built from the context. Only the trade filter presenter reads it.
   */
  private Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private Provider<TradeTypeMapper> tradeTypeMapperProvider;

  private Provider<TradeFilterPresenter> tradeFilterPresenterProvider;

  private MembersInjector<NearFragment<TradeFilterPresenter>> nearFragmentMembersInjector26;

  private MembersInjector<BaseFragment<TradeFilterPresenter>> baseFragmentMembersInjector26;

  private MembersInjector<TradeFilterFragment> tradeFilterFragmentMembersInjector;

  private MembersInjector<TradeStatisticsPresenter> tradeStatisticsPresenterMembersInjector;

  /**
   * Mapper with no dependencies. Only the trade statistics presenter consumes it.
   */
  private Provider<TradeFilterResultModelMapper> tradeFilterResultModelMapperProvider;

  private Provider<TradeStatisticsPresenter> tradeStatisticsPresenterProvider;

  private MembersInjector<NearFragment<TradeStatisticsPresenter>> nearFragmentMembersInjector27;

  private MembersInjector<BaseFragment<TradeStatisticsPresenter>> baseFragmentMembersInjector27;

  private MembersInjector<TradeStatisticsFragment> tradeStatisticsFragmentMembersInjector;

  private MembersInjector<AMapPresenter> aMapPresenterMembersInjector;

  private Provider<AMapPresenter> aMapPresenterProvider;

  private MembersInjector<NearFragment<AMapPresenter>> nearFragmentMembersInjector28;

  private MembersInjector<BaseFragment<AMapPresenter>> baseFragmentMembersInjector28;

  /**
   * List-fragment step for the map screen. It is also reused as the whole injection for
   * PoiSearchFragment, so changing it changes both screens.
   */
  private MembersInjector<BaseListFragment<AMapPresenter>> baseListFragmentMembersInjector2;

  private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

  private MembersInjector<BranchBanksPresenter> branchBanksPresenterMembersInjector;

  private Provider<BranchBanksPresenter> branchBanksPresenterProvider;

  private MembersInjector<NearFragment<BranchBanksPresenter>> nearFragmentMembersInjector29;

  private MembersInjector<BaseFragment<BranchBanksPresenter>> baseFragmentMembersInjector29;

  private MembersInjector<BranchBanksFragment> branchBanksFragmentMembersInjector;

  private MembersInjector<HeadBanksPresenter> headBanksPresenterMembersInjector;

  private Provider<HeadBanksPresenter> headBanksPresenterProvider;

  private MembersInjector<NearFragment<HeadBanksPresenter>> nearFragmentMembersInjector30;

  private MembersInjector<BaseFragment<HeadBanksPresenter>> baseFragmentMembersInjector30;

  private MembersInjector<HeadBanksFragment> headBanksFragmentMembersInjector;

  private MembersInjector<IdCardImageUploadPresenter> idCardImageUploadPresenterMembersInjector;

  private Provider<IdCardImageUploadPresenter> idCardImageUploadPresenterProvider;

  private MembersInjector<NearFragment<IdCardImageUploadPresenter>> nearFragmentMembersInjector31;

  private MembersInjector<BaseFragment<IdCardImageUploadPresenter>> baseFragmentMembersInjector31;

  private MembersInjector<IdCardImageUploadFragment> idCardImageUploadFragmentMembersInjector;

  private MembersInjector<PhoneVerifyPresenter> phoneVerifyPresenterMembersInjector;

  private Provider<PhoneVerifyPresenter> phoneVerifyPresenterProvider;

  private MembersInjector<NearFragment<PhoneVerifyPresenter>> nearFragmentMembersInjector32;

  private MembersInjector<BaseFragment<PhoneVerifyPresenter>> baseFragmentMembersInjector32;

  /**
   * Soft-keyboard step for phone verify, placed between the BaseFragment step and the concrete
   * fragment. The shop info and user info chains have their own copies, numbered 1 and 2.
   */
  private MembersInjector<BaseSoftKeyBoardFragment<PhoneVerifyPresenter>> baseSoftKeyBoardFragmentMembersInjector;

  private MembersInjector<PhoneVerifyFragment> phoneVerifyFragmentMembersInjector;

  /**
   * Injector for a screen with no presenter block of its own. It delegates to the map screen's
   * list-fragment step.
   */
  private MembersInjector<PoiSearchFragment> poiSearchFragmentMembersInjector;

  private MembersInjector<RegionChoosePresenter> regionChoosePresenterMembersInjector;

  private Provider<RegionChoosePresenter> regionChoosePresenterProvider;

  private MembersInjector<NearFragment<RegionChoosePresenter>> nearFragmentMembersInjector33;

  private MembersInjector<BaseFragment<RegionChoosePresenter>> baseFragmentMembersInjector33;

  private MembersInjector<RegionChooseFragment> regionChooseFragmentMembersInjector;

  private MembersInjector<RegisterResultPresenter> registerResultPresenterMembersInjector;

  private Provider<RegisterResultPresenter> registerResultPresenterProvider;

  private MembersInjector<NearFragment<RegisterResultPresenter>> nearFragmentMembersInjector34;

  private MembersInjector<BaseFragment<RegisterResultPresenter>> baseFragmentMembersInjector34;

  private MembersInjector<RegisterResultFragment> registerResultFragmentMembersInjector;

  private MembersInjector<ShopImageUploadPresenter> shopImageUploadPresenterMembersInjector;

  private Provider<ShopImageUploadPresenter> shopImageUploadPresenterProvider;

  private MembersInjector<NearFragment<ShopImageUploadPresenter>> nearFragmentMembersInjector35;

  private MembersInjector<BaseFragment<ShopImageUploadPresenter>> baseFragmentMembersInjector35;

  private MembersInjector<ShopImageUploadFragment> shopImageUploadFragmentMembersInjector;

  private MembersInjector<ShopInfoPresenter> shopInfoPresenterMembersInjector;

  private Provider<ShopInfoPresenter> shopInfoPresenterProvider;

  private MembersInjector<NearFragment<ShopInfoPresenter>> nearFragmentMembersInjector36;

  private MembersInjector<BaseFragment<ShopInfoPresenter>> baseFragmentMembersInjector36;

  private MembersInjector<BaseSoftKeyBoardFragment<ShopInfoPresenter>> baseSoftKeyBoardFragmentMembersInjector1;

  private MembersInjector<ShopInfoFragment> shopInfoFragmentMembersInjector;

  private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<NearFragment<UserInfoPresenter>> nearFragmentMembersInjector37;

  private MembersInjector<BaseFragment<UserInfoPresenter>> baseFragmentMembersInjector37;

  private MembersInjector<BaseSoftKeyBoardFragment<UserInfoPresenter>> baseSoftKeyBoardFragmentMembersInjector2;

  private MembersInjector<UserInfoFragment> userInfoFragmentMembersInjector;

  private MembersInjector<ShopNoticeCreatePresenter> shopNoticeCreatePresenterMembersInjector;

  private Provider<ShopNoticeCreatePresenter> shopNoticeCreatePresenterProvider;

  private MembersInjector<NearFragment<ShopNoticeCreatePresenter>> nearFragmentMembersInjector38;

  private MembersInjector<BaseFragment<ShopNoticeCreatePresenter>> baseFragmentMembersInjector38;

  /**
   * Dedicated injector that combines the BaseFragment step with the state change listener manager,
   * in the same way as the notify fragment.
   */
  private MembersInjector<ShopNoticeCreateFragment> shopNoticeCreateFragmentMembersInjector;

  private MembersInjector<ShopNoticeListPresenter> shopNoticeListPresenterMembersInjector;

  private Provider<ShopNoticeListPresenter> shopNoticeListPresenterProvider;

  private MembersInjector<NearFragment<ShopNoticeListPresenter>> nearFragmentMembersInjector39;

  private MembersInjector<BaseFragment<ShopNoticeListPresenter>> baseFragmentMembersInjector39;

  private MembersInjector<BaseListFragment<ShopNoticeListPresenter>> baseListFragmentMembersInjector3;

  /**
   * Dedicated injector on top of the list-fragment step, which also takes the state change
   * listener manager.
   */
  private MembersInjector<ShopNoticeListFragment> shopNoticeListFragmentMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked the builder. The assert therefore
   * acts only when assertions are enabled. All wiring is done once, here, through initialize.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this factory method is the only way to start building a
   * component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider and injector field in dependency order. A field's current value is read
   * when it is passed to a create or delegatingTo call, so any provider or injector must be
   * assigned above its first use, or the consumer receives null. Each shared parent adapter is
   * introduced in the first block that needs it and reused after that.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each screen block begins with a no-op presenter injector like this one, followed by the
    // presenter factory, the NearFragment injector and the delegating steps.
    this.bankCardChangeInfoPresenterMembersInjector = MembersInjectors.<BankCardChangeInfoPresenter>noOp();

    // Rather than caching a context, each get asks the parent component again. The anonymous class
    // copies applicationComponent from the builder when it is created inside initialize, so
    // changing the builder later does not reach it.
    this.contextProvider = new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // A null result from the parent becomes a NullPointerException at get time, not at
            // construction. A misconfigured parent therefore fails only when a presenter or mapper
            // first asks for the context.
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same adapter shape as the context one: it forwards to the parent on every get and rejects
    // null. Each later anonymous adapter repeats this shape with a different accessor.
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

    // Executor transformer adapter. Like the two above, it must exist before the first presenter
    // factory below reads it.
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

    // First complete screen wiring. The presenter factory receives the no-op injector plus the
    // context, user repository and executor transformer providers, which is why those three
    // adapters are assigned just above.
    this.bankCardChangeInfoPresenterProvider = BankCardChangeInfoPresenter_Factory.create(bankCardChangeInfoPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    // The only step that consumes the presenter provider. The two delegating steps after it just
    // retype it up the class hierarchy.
    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(bankCardChangeInfoPresenterProvider);

    // delegatingTo returns the given injector under a subtype, so injecting a BaseFragment here
    // runs exactly the NearFragment injection.
    this.baseFragmentMembersInjector = MembersInjectors.<BaseFragment<BankCardChangeInfoPresenter>>delegatingTo(nearFragmentMembersInjector);

    // Final retyping to the concrete fragment. No extra members of that fragment are injected by
    // this chain.
    this.bankCardChangeInfoFragmentMembersInjector = MembersInjectors.<BankCardChangeInfoFragment>delegatingTo(baseFragmentMembersInjector);

    this.bankCardChangeValidateUserPresenterMembersInjector = MembersInjectors.<BankCardChangeValidateUserPresenter>noOp();

    // Same dependencies as the bank card change info presenter, but in a separate chain, so this
    // screen draws its own presenter type from its own provider.
    this.bankCardChangeValidateUserPresenterProvider = BankCardChangeValidateUserPresenter_Factory.create(bankCardChangeValidateUserPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector1 = NearFragment_MembersInjector.create(bankCardChangeValidateUserPresenterProvider);

    this.baseFragmentMembersInjector1 = MembersInjectors.<BaseFragment<BankCardChangeValidateUserPresenter>>delegatingTo(nearFragmentMembersInjector1);

    this.bankCardChangeValidateUserFragmentMembersInjector = MembersInjectors.<BankCardChangeValidateUserFragment>delegatingTo(baseFragmentMembersInjector1);

    this.bankCardPresenterMembersInjector = MembersInjectors.<BankCardPresenter>noOp();

    // Needs only the context provider, so it can be built here just before the bank card presenter
    // that uses it.
    this.bankCardModelMapperProvider = BankCardModelMapper_Factory.create(contextProvider);

    // The mapper sits between the user repository and the executor transformer. The arguments are
    // positional and follow this factory's parameter list.
    this.bankCardPresenterProvider = BankCardPresenter_Factory.create(bankCardPresenterMembersInjector, contextProvider, userDataRepositoryProvider, bankCardModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector2 = NearFragment_MembersInjector.create(bankCardPresenterProvider);

    this.baseFragmentMembersInjector2 = MembersInjectors.<BaseFragment<BankCardPresenter>>delegatingTo(nearFragmentMembersInjector2);

    this.bankCardFragmentMembersInjector = MembersInjectors.<BankCardFragment>delegatingTo(baseFragmentMembersInjector2);

    this.cascadeChoosePresenterMembersInjector = MembersInjectors.<CascadeChoosePresenter>noOp();

    // Here the user repository comes before the context, unlike the blocks above. The two
    // providers have different types, so a swapped order would not compile.
    this.cascadeChoosePresenterProvider = CascadeChoosePresenter_Factory.create(cascadeChoosePresenterMembersInjector, userDataRepositoryProvider, contextProvider);

    this.nearFragmentMembersInjector3 = NearFragment_MembersInjector.create(cascadeChoosePresenterProvider);

    this.baseFragmentMembersInjector3 = MembersInjectors.<BaseFragment<CascadeChoosePresenter>>delegatingTo(nearFragmentMembersInjector3);

    this.cascadeChooseFragmentMembersInjector = MembersInjectors.<CascadeChooseFragment>delegatingTo(baseFragmentMembersInjector3);

    this.changeAdministrationPasswordPresenterMembersInjector = MembersInjectors.<ChangeAdministrationPasswordPresenter>noOp();

    // The change, forget and init password blocks below share one dependency set: context, user
    // repository and executor transformer. Each still gets its own provider and chain.
    this.changeAdministrationPasswordPresenterProvider = ChangeAdministrationPasswordPresenter_Factory.create(changeAdministrationPasswordPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector4 = NearFragment_MembersInjector.create(changeAdministrationPasswordPresenterProvider);

    this.baseFragmentMembersInjector4 = MembersInjectors.<BaseFragment<ChangeAdministrationPasswordPresenter>>delegatingTo(nearFragmentMembersInjector4);

    this.changeAdministrationPasswordFragmentMembersInjector = MembersInjectors.<ChangeAdministrationPasswordFragment>delegatingTo(baseFragmentMembersInjector4);

    this.forgetAdministrationPasswordPresenterMembersInjector = MembersInjectors.<ForgetAdministrationPasswordPresenter>noOp();

    this.forgetAdministrationPasswordPresenterProvider = ForgetAdministrationPasswordPresenter_Factory.create(forgetAdministrationPasswordPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector5 = NearFragment_MembersInjector.create(forgetAdministrationPasswordPresenterProvider);

    this.baseFragmentMembersInjector5 = MembersInjectors.<BaseFragment<ForgetAdministrationPasswordPresenter>>delegatingTo(nearFragmentMembersInjector5);

    this.forgetAdministrationPasswordFragmentMembersInjector = MembersInjectors.<ForgetAdministrationPasswordFragment>delegatingTo(baseFragmentMembersInjector5);

    this.initAdministrationPasswordPresenterMembersInjector = MembersInjectors.<InitAdministrationPasswordPresenter>noOp();

    this.initAdministrationPasswordPresenterProvider = InitAdministrationPasswordPresenter_Factory.create(initAdministrationPasswordPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector6 = NearFragment_MembersInjector.create(initAdministrationPasswordPresenterProvider);

    this.baseFragmentMembersInjector6 = MembersInjectors.<BaseFragment<InitAdministrationPasswordPresenter>>delegatingTo(nearFragmentMembersInjector6);

    this.initAdministrationPasswordFragmentMembersInjector = MembersInjectors.<InitAdministrationPasswordFragment>delegatingTo(baseFragmentMembersInjector6);

    this.languageSetPresenterMembersInjector = MembersInjectors.<LanguageSetPresenter>noOp();

    // The preference adapter is first needed here. Later blocks reuse this same provider, so it
    // must stay at or above this point.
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

    // The language presenter takes only the preference manager and the context, with no repository
    // or executor transformer.
    this.languageSetPresenterProvider = LanguageSetPresenter_Factory.create(languageSetPresenterMembersInjector, spManagerProvider, contextProvider);

    this.nearFragmentMembersInjector7 = NearFragment_MembersInjector.create(languageSetPresenterProvider);

    this.baseFragmentMembersInjector7 = MembersInjectors.<BaseFragment<LanguageSetPresenter>>delegatingTo(nearFragmentMembersInjector7);

    this.languageSetFragmentMembersInjector = MembersInjectors.<LanguageSetFragment>delegatingTo(baseFragmentMembersInjector7);

    // Both no-op injectors are set before either factory, because the logic presenter is built
    // first and then passed into the login presenter.
    this.loginPresenterMembersInjector = MembersInjectors.<LoginPresenter>noOp();

    this.loginLogicPresenterMembersInjector = MembersInjectors.<LoginLogicPresenter>noOp();

    // The printer adapter is introduced here because the login logic presenter is its only
    // consumer.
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

    // Built ahead of the login presenter that needs it; it draws on the printer repository as well
    // as the user repository.
    this.loginLogicPresenterProvider = LoginLogicPresenter_Factory.create(loginLogicPresenterMembersInjector, contextProvider, userDataRepositoryProvider, printerDataRepositoryProvider, executorTransformerProvider);

    // Takes the logic presenter provider as its last argument, so loginLogicPresenterProvider must
    // already be assigned. After this, the login screen's chain injects only LoginPresenter.
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector, contextProvider, spManagerProvider, userDataRepositoryProvider, executorTransformerProvider, loginLogicPresenterProvider);

    this.nearFragmentMembersInjector8 = NearFragment_MembersInjector.create(loginPresenterProvider);

    this.baseFragmentMembersInjector8 = MembersInjectors.<BaseFragment<LoginPresenter>>delegatingTo(nearFragmentMembersInjector8);

    this.loginFragmentMembersInjector = MembersInjectors.<LoginFragment>delegatingTo(baseFragmentMembersInjector8);

    this.merchantQrcodeScanPresenterMembersInjector = MembersInjectors.<MerchantQrcodeScanPresenter>noOp();

    // In this factory the executor transformer comes before the user repository, which is the
    // reverse of most blocks above.
    this.merchantQrcodeScanPresenterProvider = MerchantQrcodeScanPresenter_Factory.create(merchantQrcodeScanPresenterMembersInjector, contextProvider, executorTransformerProvider, userDataRepositoryProvider);

    this.nearFragmentMembersInjector9 = NearFragment_MembersInjector.create(merchantQrcodeScanPresenterProvider);

    this.baseFragmentMembersInjector9 = MembersInjectors.<BaseFragment<MerchantQrcodeScanPresenter>>delegatingTo(nearFragmentMembersInjector9);

    this.merchantQrcodeScanFragmentMembersInjector = MembersInjectors.<MerchantQrcodeScanFragment>delegatingTo(baseFragmentMembersInjector9);

    this.nearProtocolPresenterMembersInjector = MembersInjectors.<NearProtocolPresenter>noOp();

    this.nearProtocolPresenterProvider = NearProtocolPresenter_Factory.create(nearProtocolPresenterMembersInjector, contextProvider, executorTransformerProvider, userDataRepositoryProvider);

    this.nearFragmentMembersInjector10 = NearFragment_MembersInjector.create(nearProtocolPresenterProvider);

    this.baseFragmentMembersInjector10 = MembersInjectors.<BaseFragment<NearProtocolPresenter>>delegatingTo(nearFragmentMembersInjector10);

    this.nearProtocolFragmentMembersInjector = MembersInjectors.<NearProtocolFragment>delegatingTo(baseFragmentMembersInjector10);

    this.settingPresenterMembersInjector = MembersInjectors.<SettingPresenter>noOp();

    // The environment adapter appears here because the settings presenter is its only reader.
    this.environmentDataRepoProvider = new Factory<EnvironmentDataRepo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EnvironmentDataRepo get() {
            EnvironmentDataRepo provided = applicationComponent.environmentDataRepo();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // App-init mapper built from the context. Only the settings presenter uses it.
    this.appInitModelMapperProvider = AppInitModelMapper_Factory.create(contextProvider);

    // Reads spManagerProvider, which the language block assigned above. Moving this line above
    // that block would pass null.
    this.meTabMapperProvider = MeTabMapper_Factory.create(contextProvider, spManagerProvider);

    // The settings presenter has the widest dependency list here: context, user and environment
    // repositories, two mappers and the executor transformer.
    this.settingPresenterProvider = SettingPresenter_Factory.create(settingPresenterMembersInjector, contextProvider, userDataRepositoryProvider, environmentDataRepoProvider, appInitModelMapperProvider, meTabMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector11 = NearFragment_MembersInjector.create(settingPresenterProvider);

    this.baseFragmentMembersInjector11 = MembersInjectors.<BaseFragment<SettingPresenter>>delegatingTo(nearFragmentMembersInjector11);

    this.settingFragmentMembersInjector = MembersInjectors.<SettingFragment>delegatingTo(baseFragmentMembersInjector11);

    this.shopEditPresenterMembersInjector = MembersInjectors.<ShopEditPresenter>noOp();

    this.shopEditPresenterProvider = ShopEditPresenter_Factory.create(shopEditPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector12 = NearFragment_MembersInjector.create(shopEditPresenterProvider);

    this.baseFragmentMembersInjector12 = MembersInjectors.<BaseFragment<ShopEditPresenter>>delegatingTo(nearFragmentMembersInjector12);

    this.shopEditFragmentMembersInjector = MembersInjectors.<ShopEditFragment>delegatingTo(baseFragmentMembersInjector12);

    this.shopInfoUpdatePresenterMembersInjector = MembersInjectors.<ShopInfoUpdatePresenter>noOp();

    this.shopInfoUpdatePresenterProvider = ShopInfoUpdatePresenter_Factory.create(shopInfoUpdatePresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector13 = NearFragment_MembersInjector.create(shopInfoUpdatePresenterProvider);

    this.baseFragmentMembersInjector13 = MembersInjectors.<BaseFragment<ShopInfoUpdatePresenter>>delegatingTo(nearFragmentMembersInjector13);

    this.shopInfoUpdateFragmentMembersInjector = MembersInjectors.<ShopInfoUpdateFragment>delegatingTo(baseFragmentMembersInjector13);

    this.shopTypePresenterMembersInjector = MembersInjectors.<ShopTypePresenter>noOp();

    // Same three dependencies as the shop edit and shop info update blocks, but with the user
    // repository placed first.
    this.shopTypePresenterProvider = ShopTypePresenter_Factory.create(shopTypePresenterMembersInjector, userDataRepositoryProvider, contextProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector14 = NearFragment_MembersInjector.create(shopTypePresenterProvider);

    this.baseFragmentMembersInjector14 = MembersInjectors.<BaseFragment<ShopTypePresenter>>delegatingTo(nearFragmentMembersInjector14);

    this.shopTypeFragmentMembersInjector = MembersInjectors.<ShopTypeFragment>delegatingTo(baseFragmentMembersInjector14);

    this.signInfoPresenterMembersInjector = MembersInjectors.<SignInfoPresenter>noOp();

    // Pay adapter, first needed by the sign info presenter and reused later by the member service
    // and trade statistics blocks.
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

    this.signInfoModelMapperProvider = SignInfoModelMapper_Factory.create(contextProvider);

    // Sign info uses the pay repository instead of the user repository, and it takes the
    // preference manager as its last argument.
    this.signInfoPresenterProvider = SignInfoPresenter_Factory.create(signInfoPresenterMembersInjector, contextProvider, payDataRepositoryProvider, signInfoModelMapperProvider, executorTransformerProvider, spManagerProvider);

    this.nearFragmentMembersInjector15 = NearFragment_MembersInjector.create(signInfoPresenterProvider);

    this.baseFragmentMembersInjector15 = MembersInjectors.<BaseFragment<SignInfoPresenter>>delegatingTo(nearFragmentMembersInjector15);

    this.signInfoFragmentMembersInjector = MembersInjectors.<SignInfoFragment>delegatingTo(baseFragmentMembersInjector15);

    this.voiceBroadcastPresentationMembersInjector = MembersInjectors.<VoiceBroadcastPresentation>noOp();

    // The voice broadcast presenter combines the preference manager with the user repository and
    // the executor transformer.
    this.voiceBroadcastPresentationProvider = VoiceBroadcastPresentation_Factory.create(voiceBroadcastPresentationMembersInjector, contextProvider, spManagerProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector16 = NearFragment_MembersInjector.create(voiceBroadcastPresentationProvider);

    this.baseFragmentMembersInjector16 = MembersInjectors.<BaseFragment<VoiceBroadcastPresentation>>delegatingTo(nearFragmentMembersInjector16);

    this.voiceBroadcastFragmentMembersInjector = MembersInjectors.<VoiceBroadcastFragment>delegatingTo(baseFragmentMembersInjector16);

    this.shopNameChangeApplyPresenterMembersInjector = MembersInjectors.<ShopNameChangeApplyPresenter>noOp();

    this.shopNameChangeApplyPresenterProvider = ShopNameChangeApplyPresenter_Factory.create(shopNameChangeApplyPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector17 = NearFragment_MembersInjector.create(shopNameChangeApplyPresenterProvider);

    this.baseFragmentMembersInjector17 = MembersInjectors.<BaseFragment<ShopNameChangeApplyPresenter>>delegatingTo(nearFragmentMembersInjector17);

    this.shopNameChangeApplyFragmentMembersInjector = MembersInjectors.<ShopNameChangeApplyFragment>delegatingTo(baseFragmentMembersInjector17);

    this.memberDetailPresenterMembersInjector = MembersInjectors.<MemberDetailPresenter>noOp();

    // Member manager adapter, introduced with the first member screen and reused by the list,
    // real-name and search blocks below.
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

    // One mapper provider shared by the member detail, list and search presenters.
    this.memberModelMapperProvider = MemberModelMapper_Factory.create(contextProvider);

    this.memberDetailPresenterProvider = MemberDetailPresenter_Factory.create(memberDetailPresenterMembersInjector, contextProvider, executorTransformerProvider, memberManagerDataRepoProvider, memberModelMapperProvider);

    this.nearFragmentMembersInjector18 = NearFragment_MembersInjector.create(memberDetailPresenterProvider);

    this.baseFragmentMembersInjector18 = MembersInjectors.<BaseFragment<MemberDetailPresenter>>delegatingTo(nearFragmentMembersInjector18);

    this.memberDetailFragmentMembersInjector = MembersInjectors.<MemberDetailFragment>delegatingTo(baseFragmentMembersInjector18);

    this.memberListPresenterMembersInjector = MembersInjectors.<MemberListPresenter>noOp();

    // The service-expire-tip presenter is built before the member list presenter that consumes it.
    // It is kept in a field because the notify presenter factory further down reuses the same
    // provider.
    this.serviceExpireTipPresenterMembersInjector = MembersInjectors.<ServiceExpireTipPresenter>noOp();

    this.serviceExpireTipPresenterProvider = ServiceExpireTipPresenter_Factory.create(serviceExpireTipPresenterMembersInjector, contextProvider, userDataRepositoryProvider);

    // The member list presenter receives the service-expire-tip presenter provider as its last
    // argument, alongside the member repository and mapper.
    this.memberListPresenterProvider = MemberListPresenter_Factory.create(memberListPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberModelMapperProvider, executorTransformerProvider, serviceExpireTipPresenterProvider);

    this.nearFragmentMembersInjector19 = NearFragment_MembersInjector.create(memberListPresenterProvider);

    this.baseFragmentMembersInjector19 = MembersInjectors.<BaseFragment<MemberListPresenter>>delegatingTo(nearFragmentMembersInjector19);

    // List screens get this extra step. The list fragment's chain therefore runs list step,
    // BaseFragment step, NearFragment step, with the injection itself happening only at the
    // NearFragment step.
    this.baseListFragmentMembersInjector = MembersInjectors.<BaseListFragment<MemberListPresenter>>delegatingTo(baseFragmentMembersInjector19);

    this.memberListFragmentMembersInjector = MembersInjectors.<MemberListFragment>delegatingTo(baseListFragmentMembersInjector);

    this.memberRealNamePresenterMembersInjector = MembersInjectors.<MemberRealNamePresenter>noOp();

    this.memberRealNamePresenterProvider = MemberRealNamePresenter_Factory.create(memberRealNamePresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector20 = NearFragment_MembersInjector.create(memberRealNamePresenterProvider);

    this.baseFragmentMembersInjector20 = MembersInjectors.<BaseFragment<MemberRealNamePresenter>>delegatingTo(nearFragmentMembersInjector20);

    this.memberRealNameFragmentMembersInjector = MembersInjectors.<MemberRealNameFragment>delegatingTo(baseFragmentMembersInjector20);

    this.memberSearchPresenterMembersInjector = MembersInjectors.<MemberSearchPresenter>noOp();

    // Member search shares the repository and the mapper with member detail and member list, and
    // it also uses the list-fragment step.
    this.memberSearchPresenterProvider = MemberSearchPresenter_Factory.create(memberSearchPresenterMembersInjector, contextProvider, memberManagerDataRepoProvider, memberModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector21 = NearFragment_MembersInjector.create(memberSearchPresenterProvider);

    this.baseFragmentMembersInjector21 = MembersInjectors.<BaseFragment<MemberSearchPresenter>>delegatingTo(nearFragmentMembersInjector21);

    this.baseListFragmentMembersInjector1 = MembersInjectors.<BaseListFragment<MemberSearchPresenter>>delegatingTo(baseFragmentMembersInjector21);

    this.memberSearchFragmentMembersInjector = MembersInjectors.<MemberSearchFragment>delegatingTo(baseListFragmentMembersInjector1);

    this.memberServicePresenterMembersInjector = MembersInjectors.<MemberServicePresenter>noOp();

    // Member service reads the pay repository, not the member manager repository.
    this.memberServicePresenterProvider = MemberServicePresenter_Factory.create(memberServicePresenterMembersInjector, contextProvider, payDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector22 = NearFragment_MembersInjector.create(memberServicePresenterProvider);

    this.baseFragmentMembersInjector22 = MembersInjectors.<BaseFragment<MemberServicePresenter>>delegatingTo(nearFragmentMembersInjector22);

    this.memberServiceFragmentMembersInjector = MembersInjectors.<MemberServiceFragment>delegatingTo(baseFragmentMembersInjector22);

    this.notifyPresenterMembersInjector = MembersInjectors.<NotifyPresenter>noOp();

    // Member notify adapter, introduced for the notify presenter and reused by both shop notice
    // presenters.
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

    // Reuses the service-expire-tip provider built in the member list block, so this line must
    // stay below it.
    this.notifyPresenterProvider = NotifyPresenter_Factory.create(notifyPresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, serviceExpireTipPresenterProvider, spManagerProvider);

    this.nearFragmentMembersInjector23 = NearFragment_MembersInjector.create(notifyPresenterProvider);

    this.baseFragmentMembersInjector23 = MembersInjectors.<BaseFragment<NotifyPresenter>>delegatingTo(nearFragmentMembersInjector23);

    // Assigned after the notify BaseFragment step but before the notify fragment injector, which
    // is the first place that reads it.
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

    // Unlike the delegating chains, this fragment's injector receives the state change listener
    // manager provider as well as the BaseFragment step, so it cannot be replaced by delegatingTo.
    this.notifyFragmentMembersInjector = NotifyFragment_MembersInjector.create(baseFragmentMembersInjector23, stateChangeListenerManagerProvider);

    this.filterShopAndOperatorPresenterMembersInjector = MembersInjectors.<FilterShopAndOperatorPresenter>noOp();

    // Operator adapter, first needed by the shop-and-operator filter presenter and reused by the
    // trade filter block.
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

    // This mapper factory takes no providers, so its position depends only on coming before its
    // consumers.
    this.shopModelMapperProvider = ShopModelMapper_Factory.create();

    this.operatorModelMapperProvider = OperatorModelMapper_Factory.create(contextProvider);

    // The filter presenter takes seven arguments, mixing the user and operator repositories with
    // the shop and operator mappers.
    this.filterShopAndOperatorPresenterProvider = FilterShopAndOperatorPresenter_Factory.create(filterShopAndOperatorPresenterMembersInjector, contextProvider, userDataRepositoryProvider, operatorDataRepoProvider, shopModelMapperProvider, operatorModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector24 = NearFragment_MembersInjector.create(filterShopAndOperatorPresenterProvider);

    this.baseFragmentMembersInjector24 = MembersInjectors.<BaseFragment<FilterShopAndOperatorPresenter>>delegatingTo(nearFragmentMembersInjector24);

    this.filterShopAndOperatorFragmentMembersInjector = MembersInjectors.<FilterShopAndOperatorFragment>delegatingTo(baseFragmentMembersInjector24);

    this.shopChoosePresenterMembersInjector = MembersInjectors.<ShopChoosePresenter>noOp();

    // Reuses the shop mapper provider from the filter block instead of creating a new one.
    this.shopChoosePresenterProvider = ShopChoosePresenter_Factory.create(shopChoosePresenterMembersInjector, contextProvider, userDataRepositoryProvider, shopModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector25 = NearFragment_MembersInjector.create(shopChoosePresenterProvider);

    this.baseFragmentMembersInjector25 = MembersInjectors.<BaseFragment<ShopChoosePresenter>>delegatingTo(nearFragmentMembersInjector25);

    this.shopChooseFragmentMembersInjector = MembersInjectors.<ShopChooseFragment>delegatingTo(baseFragmentMembersInjector25);

    this.tradeFilterPresenterMembersInjector = MembersInjectors.<TradeFilterPresenter>noOp();

    // Config cache built from the context. It exists here because the trade filter presenter is
    // its only reader.
    this.appConfigModelCacheProvider = AppConfigModelCache_Factory.create(contextProvider);

    this.tradeTypeMapperProvider = TradeTypeMapper_Factory.create();

    // Reuses the operator repository and the operator mapper assigned in the filter block, so it
    // must remain below them.
    this.tradeFilterPresenterProvider = TradeFilterPresenter_Factory.create(tradeFilterPresenterMembersInjector, contextProvider, appConfigModelCacheProvider, tradeTypeMapperProvider, operatorDataRepoProvider, operatorModelMapperProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector26 = NearFragment_MembersInjector.create(tradeFilterPresenterProvider);

    this.baseFragmentMembersInjector26 = MembersInjectors.<BaseFragment<TradeFilterPresenter>>delegatingTo(nearFragmentMembersInjector26);

    this.tradeFilterFragmentMembersInjector = MembersInjectors.<TradeFilterFragment>delegatingTo(baseFragmentMembersInjector26);

    this.tradeStatisticsPresenterMembersInjector = MembersInjectors.<TradeStatisticsPresenter>noOp();

    // Dependency-free mapper used only by the trade statistics presenter.
    this.tradeFilterResultModelMapperProvider = TradeFilterResultModelMapper_Factory.create();

    // Trade statistics reads from the pay repository and maps with the mapper just built.
    this.tradeStatisticsPresenterProvider = TradeStatisticsPresenter_Factory.create(tradeStatisticsPresenterMembersInjector, contextProvider, executorTransformerProvider, payDataRepositoryProvider, tradeFilterResultModelMapperProvider);

    this.nearFragmentMembersInjector27 = NearFragment_MembersInjector.create(tradeStatisticsPresenterProvider);

    this.baseFragmentMembersInjector27 = MembersInjectors.<BaseFragment<TradeStatisticsPresenter>>delegatingTo(nearFragmentMembersInjector27);

    this.tradeStatisticsFragmentMembersInjector = MembersInjectors.<TradeStatisticsFragment>delegatingTo(baseFragmentMembersInjector27);

    this.aMapPresenterMembersInjector = MembersInjectors.<AMapPresenter>noOp();

    // The map presenter depends on the context alone.
    this.aMapPresenterProvider = AMapPresenter_Factory.create(aMapPresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector28 = NearFragment_MembersInjector.create(aMapPresenterProvider);

    this.baseFragmentMembersInjector28 = MembersInjectors.<BaseFragment<AMapPresenter>>delegatingTo(nearFragmentMembersInjector28);

    // Assigned before poiSearchFragmentMembersInjector, which reuses it further down.
    this.baseListFragmentMembersInjector2 = MembersInjectors.<BaseListFragment<AMapPresenter>>delegatingTo(baseFragmentMembersInjector28);

    this.aMapFragmentMembersInjector = MembersInjectors.<AMapFragment>delegatingTo(baseListFragmentMembersInjector2);

    this.branchBanksPresenterMembersInjector = MembersInjectors.<BranchBanksPresenter>noOp();

    // Branch banks use the context and the user repository but no executor transformer, unlike
    // head banks.
    this.branchBanksPresenterProvider = BranchBanksPresenter_Factory.create(branchBanksPresenterMembersInjector, contextProvider, userDataRepositoryProvider);

    this.nearFragmentMembersInjector29 = NearFragment_MembersInjector.create(branchBanksPresenterProvider);

    this.baseFragmentMembersInjector29 = MembersInjectors.<BaseFragment<BranchBanksPresenter>>delegatingTo(nearFragmentMembersInjector29);

    this.branchBanksFragmentMembersInjector = MembersInjectors.<BranchBanksFragment>delegatingTo(baseFragmentMembersInjector29);

    this.headBanksPresenterMembersInjector = MembersInjectors.<HeadBanksPresenter>noOp();

    this.headBanksPresenterProvider = HeadBanksPresenter_Factory.create(headBanksPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector30 = NearFragment_MembersInjector.create(headBanksPresenterProvider);

    this.baseFragmentMembersInjector30 = MembersInjectors.<BaseFragment<HeadBanksPresenter>>delegatingTo(nearFragmentMembersInjector30);

    this.headBanksFragmentMembersInjector = MembersInjectors.<HeadBanksFragment>delegatingTo(baseFragmentMembersInjector30);

    this.idCardImageUploadPresenterMembersInjector = MembersInjectors.<IdCardImageUploadPresenter>noOp();

    // The ID card, register result, shop image and shop info presenters all depend on the context
    // alone.
    this.idCardImageUploadPresenterProvider = IdCardImageUploadPresenter_Factory.create(idCardImageUploadPresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector31 = NearFragment_MembersInjector.create(idCardImageUploadPresenterProvider);

    this.baseFragmentMembersInjector31 = MembersInjectors.<BaseFragment<IdCardImageUploadPresenter>>delegatingTo(nearFragmentMembersInjector31);

    this.idCardImageUploadFragmentMembersInjector = MembersInjectors.<IdCardImageUploadFragment>delegatingTo(baseFragmentMembersInjector31);

    this.phoneVerifyPresenterMembersInjector = MembersInjectors.<PhoneVerifyPresenter>noOp();

    this.phoneVerifyPresenterProvider = PhoneVerifyPresenter_Factory.create(phoneVerifyPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector32 = NearFragment_MembersInjector.create(phoneVerifyPresenterProvider);

    this.baseFragmentMembersInjector32 = MembersInjectors.<BaseFragment<PhoneVerifyPresenter>>delegatingTo(nearFragmentMembersInjector32);

    // Extra soft-keyboard step between the BaseFragment step and PhoneVerifyFragment. It still
    // delegates to the same NearFragment injection.
    this.baseSoftKeyBoardFragmentMembersInjector = MembersInjectors.<BaseSoftKeyBoardFragment<PhoneVerifyPresenter>>delegatingTo(baseFragmentMembersInjector32);

    this.phoneVerifyFragmentMembersInjector = MembersInjectors.<PhoneVerifyFragment>delegatingTo(baseSoftKeyBoardFragmentMembersInjector);

    // PoiSearchFragment has no presenter chain of its own and reuses the map screen's
    // list-fragment step. Injecting it therefore draws from aMapPresenterProvider, and this line
    // must stay below the place where that step is assigned.
    this.poiSearchFragmentMembersInjector = MembersInjectors.<PoiSearchFragment>delegatingTo(baseListFragmentMembersInjector2);

    this.regionChoosePresenterMembersInjector = MembersInjectors.<RegionChoosePresenter>noOp();

    // Region choose puts the user repository before the context, as the cascade and shop type
    // blocks do.
    this.regionChoosePresenterProvider = RegionChoosePresenter_Factory.create(regionChoosePresenterMembersInjector, userDataRepositoryProvider, contextProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector33 = NearFragment_MembersInjector.create(regionChoosePresenterProvider);

    this.baseFragmentMembersInjector33 = MembersInjectors.<BaseFragment<RegionChoosePresenter>>delegatingTo(nearFragmentMembersInjector33);

    this.regionChooseFragmentMembersInjector = MembersInjectors.<RegionChooseFragment>delegatingTo(baseFragmentMembersInjector33);

    this.registerResultPresenterMembersInjector = MembersInjectors.<RegisterResultPresenter>noOp();

    this.registerResultPresenterProvider = RegisterResultPresenter_Factory.create(registerResultPresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector34 = NearFragment_MembersInjector.create(registerResultPresenterProvider);

    this.baseFragmentMembersInjector34 = MembersInjectors.<BaseFragment<RegisterResultPresenter>>delegatingTo(nearFragmentMembersInjector34);

    this.registerResultFragmentMembersInjector = MembersInjectors.<RegisterResultFragment>delegatingTo(baseFragmentMembersInjector34);

    this.shopImageUploadPresenterMembersInjector = MembersInjectors.<ShopImageUploadPresenter>noOp();

    this.shopImageUploadPresenterProvider = ShopImageUploadPresenter_Factory.create(shopImageUploadPresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector35 = NearFragment_MembersInjector.create(shopImageUploadPresenterProvider);

    this.baseFragmentMembersInjector35 = MembersInjectors.<BaseFragment<ShopImageUploadPresenter>>delegatingTo(nearFragmentMembersInjector35);

    this.shopImageUploadFragmentMembersInjector = MembersInjectors.<ShopImageUploadFragment>delegatingTo(baseFragmentMembersInjector35);

    this.shopInfoPresenterMembersInjector = MembersInjectors.<ShopInfoPresenter>noOp();

    this.shopInfoPresenterProvider = ShopInfoPresenter_Factory.create(shopInfoPresenterMembersInjector, contextProvider);

    this.nearFragmentMembersInjector36 = NearFragment_MembersInjector.create(shopInfoPresenterProvider);

    this.baseFragmentMembersInjector36 = MembersInjectors.<BaseFragment<ShopInfoPresenter>>delegatingTo(nearFragmentMembersInjector36);

    // The shop info chain has its own soft-keyboard step, numbered 1.
    this.baseSoftKeyBoardFragmentMembersInjector1 = MembersInjectors.<BaseSoftKeyBoardFragment<ShopInfoPresenter>>delegatingTo(baseFragmentMembersInjector36);

    this.shopInfoFragmentMembersInjector = MembersInjectors.<ShopInfoFragment>delegatingTo(baseSoftKeyBoardFragmentMembersInjector1);

    this.userInfoPresenterMembersInjector = MembersInjectors.<UserInfoPresenter>noOp();

    this.userInfoPresenterProvider = UserInfoPresenter_Factory.create(userInfoPresenterMembersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector37 = NearFragment_MembersInjector.create(userInfoPresenterProvider);

    this.baseFragmentMembersInjector37 = MembersInjectors.<BaseFragment<UserInfoPresenter>>delegatingTo(nearFragmentMembersInjector37);

    // The user info chain has its own soft-keyboard step, numbered 2.
    this.baseSoftKeyBoardFragmentMembersInjector2 = MembersInjectors.<BaseSoftKeyBoardFragment<UserInfoPresenter>>delegatingTo(baseFragmentMembersInjector37);

    this.userInfoFragmentMembersInjector = MembersInjectors.<UserInfoFragment>delegatingTo(baseSoftKeyBoardFragmentMembersInjector2);

    this.shopNoticeCreatePresenterMembersInjector = MembersInjectors.<ShopNoticeCreatePresenter>noOp();

    // Reuses the member notify repository and the preference manager assigned in earlier blocks.
    this.shopNoticeCreatePresenterProvider = ShopNoticeCreatePresenter_Factory.create(shopNoticeCreatePresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, spManagerProvider);

    this.nearFragmentMembersInjector38 = NearFragment_MembersInjector.create(shopNoticeCreatePresenterProvider);

    this.baseFragmentMembersInjector38 = MembersInjectors.<BaseFragment<ShopNoticeCreatePresenter>>delegatingTo(nearFragmentMembersInjector38);

    // Dedicated injector like the notify one. It needs stateChangeListenerManagerProvider, which
    // was assigned in the notify block.
    this.shopNoticeCreateFragmentMembersInjector = ShopNoticeCreateFragment_MembersInjector.create(baseFragmentMembersInjector38, stateChangeListenerManagerProvider);

    this.shopNoticeListPresenterMembersInjector = MembersInjectors.<ShopNoticeListPresenter>noOp();

    // This is the only presenter factory here that takes the state change listener manager,
    // alongside the member notify repository.
    this.shopNoticeListPresenterProvider = ShopNoticeListPresenter_Factory.create(shopNoticeListPresenterMembersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, stateChangeListenerManagerProvider);

    this.nearFragmentMembersInjector39 = NearFragment_MembersInjector.create(shopNoticeListPresenterProvider);

    this.baseFragmentMembersInjector39 = MembersInjectors.<BaseFragment<ShopNoticeListPresenter>>delegatingTo(nearFragmentMembersInjector39);

    this.baseListFragmentMembersInjector3 = MembersInjectors.<BaseListFragment<ShopNoticeListPresenter>>delegatingTo(baseFragmentMembersInjector39);

    // Dedicated injector built on the list-fragment step. It receives the same state change
    // listener manager provider that the presenter factory received.
    this.shopNoticeListFragmentMembersInjector = ShopNoticeListFragment_MembersInjector.create(baseListFragmentMembersInjector3, stateChangeListenerManagerProvider);
  }

  /**
   * Forwards the fragment to its prepared chain, where the NearFragment step supplies the
   * presenter. The constructor has already run initialize, so the field is set.
   */
  @Override
  public void inject(BankCardChangeInfoFragment bankCardChangeInfoFragment) {
    bankCardChangeInfoFragmentMembersInjector.injectMembers(bankCardChangeInfoFragment);
  }

  @Override
  public void inject(BankCardChangeValidateUserFragment bankCardChangeValidateUserFragment) {
    bankCardChangeValidateUserFragmentMembersInjector.injectMembers(bankCardChangeValidateUserFragment);
  }

  @Override
  public void inject(BankCardFragment bankCardFragment) {
    bankCardFragmentMembersInjector.injectMembers(bankCardFragment);
  }

  @Override
  public void inject(CascadeChooseFragment cascadeChooseFragment) {
    cascadeChooseFragmentMembersInjector.injectMembers(cascadeChooseFragment);
  }

  @Override
  public void inject(ChangeAdministrationPasswordFragment changeAdministrationPasswordFragment) {
    changeAdministrationPasswordFragmentMembersInjector.injectMembers(changeAdministrationPasswordFragment);
  }

  @Override
  public void inject(ForgetAdministrationPasswordFragment forgetAdministrationPasswordFragment) {
    forgetAdministrationPasswordFragmentMembersInjector.injectMembers(forgetAdministrationPasswordFragment);
  }

  @Override
  public void inject(InitAdministrationPasswordFragment initAdministrationPasswordFragment) {
    initAdministrationPasswordFragmentMembersInjector.injectMembers(initAdministrationPasswordFragment);
  }

  @Override
  public void inject(LanguageSetFragment languageSetFragment) {
    languageSetFragmentMembersInjector.injectMembers(languageSetFragment);
  }

  /**
   * The login presenter this injects is itself built with a provider of LoginLogicPresenter.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(MerchantQrcodeScanFragment merchantQrcodeScanFragment) {
    merchantQrcodeScanFragmentMembersInjector.injectMembers(merchantQrcodeScanFragment);
  }

  @Override
  public void inject(NearProtocolFragment nearProtocolFragment) {
    nearProtocolFragmentMembersInjector.injectMembers(nearProtocolFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    settingFragmentMembersInjector.injectMembers(settingFragment);
  }

  @Override
  public void inject(ShopEditFragment shopEditFragment) {
    shopEditFragmentMembersInjector.injectMembers(shopEditFragment);
  }

  @Override
  public void inject(ShopInfoUpdateFragment shopInfoUpdateFragment) {
    shopInfoUpdateFragmentMembersInjector.injectMembers(shopInfoUpdateFragment);
  }

  @Override
  public void inject(ShopTypeFragment shopTypeFragment) {
    shopTypeFragmentMembersInjector.injectMembers(shopTypeFragment);
  }

  @Override
  public void inject(SignInfoFragment signInfoFragment) {
    signInfoFragmentMembersInjector.injectMembers(signInfoFragment);
  }

  @Override
  public void inject(VoiceBroadcastFragment voiceBroadcastFragment) {
    voiceBroadcastFragmentMembersInjector.injectMembers(voiceBroadcastFragment);
  }

  @Override
  public void inject(ShopNameChangeApplyFragment shopNameChangeApplyFragment) {
    shopNameChangeApplyFragmentMembersInjector.injectMembers(shopNameChangeApplyFragment);
  }

  @Override
  public void inject(MemberDetailFragment memberDetailFragment) {
    memberDetailFragmentMembersInjector.injectMembers(memberDetailFragment);
  }

  /**
   * Goes through the extra list-fragment step. The member list presenter it injects is built with
   * the service-expire-tip presenter provider.
   */
  @Override
  public void inject(MemberListFragment memberListFragment) {
    memberListFragmentMembersInjector.injectMembers(memberListFragment);
  }

  @Override
  public void inject(MemberRealNameFragment memberRealNameFragment) {
    memberRealNameFragmentMembersInjector.injectMembers(memberRealNameFragment);
  }

  @Override
  public void inject(MemberSearchFragment memberSearchFragment) {
    memberSearchFragmentMembersInjector.injectMembers(memberSearchFragment);
  }

  @Override
  public void inject(MemberServiceFragment memberServiceFragment) {
    memberServiceFragmentMembersInjector.injectMembers(memberServiceFragment);
  }

  /**
   * Uses the notify fragment's dedicated injector, which is the one that also receives the state
   * change listener manager.
   */
  @Override
  public void inject(NotifyFragment notifyFragment) {
    notifyFragmentMembersInjector.injectMembers(notifyFragment);
  }

  @Override
  public void inject(FilterShopAndOperatorFragment filterShopAndOperatorFragment) {
    filterShopAndOperatorFragmentMembersInjector.injectMembers(filterShopAndOperatorFragment);
  }

  @Override
  public void inject(ShopChooseFragment shopChooseFragment) {
    shopChooseFragmentMembersInjector.injectMembers(shopChooseFragment);
  }

  @Override
  public void inject(TradeFilterFragment tradeFilterFragment) {
    tradeFilterFragmentMembersInjector.injectMembers(tradeFilterFragment);
  }

  @Override
  public void inject(TradeStatisticsFragment tradeStatisticsFragment) {
    tradeStatisticsFragmentMembersInjector.injectMembers(tradeStatisticsFragment);
  }

  /**
   * Runs the list-fragment chain of the map screen, which is shared with PoiSearchFragment.
   */
  @Override
  public void inject(AMapFragment aMapFragment) {
    aMapFragmentMembersInjector.injectMembers(aMapFragment);
  }

  @Override
  public void inject(BranchBanksFragment branchBanksFragment) {
    branchBanksFragmentMembersInjector.injectMembers(branchBanksFragment);
  }

  @Override
  public void inject(HeadBanksFragment headBanksFragment) {
    headBanksFragmentMembersInjector.injectMembers(headBanksFragment);
  }

  @Override
  public void inject(IdCardImageUploadFragment idCardImageUploadFragment) {
    idCardImageUploadFragmentMembersInjector.injectMembers(idCardImageUploadFragment);
  }

  /**
   * Passes through the soft-keyboard step before reaching the NearFragment injection.
   */
  @Override
  public void inject(PhoneVerifyFragment phoneVerifyFragment) {
    phoneVerifyFragmentMembersInjector.injectMembers(phoneVerifyFragment);
  }

  /**
   * The presenter that ends up in this fragment comes from aMapPresenterProvider, because its
   * injector reuses the map screen's list-fragment step.
   */
  @Override
  public void inject(PoiSearchFragment poiSearchFragment) {
    poiSearchFragmentMembersInjector.injectMembers(poiSearchFragment);
  }

  @Override
  public void inject(RegionChooseFragment regionChooseFragment) {
    regionChooseFragmentMembersInjector.injectMembers(regionChooseFragment);
  }

  @Override
  public void inject(RegisterResultFragment registerResultFragment) {
    registerResultFragmentMembersInjector.injectMembers(registerResultFragment);
  }

  @Override
  public void inject(ShopImageUploadFragment shopImageUploadFragment) {
    shopImageUploadFragmentMembersInjector.injectMembers(shopImageUploadFragment);
  }

  @Override
  public void inject(ShopInfoFragment shopInfoFragment) {
    shopInfoFragmentMembersInjector.injectMembers(shopInfoFragment);
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
    userInfoFragmentMembersInjector.injectMembers(userInfoFragment);
  }

  /**
   * Uses the dedicated shop-notice-create injector, which takes the state change listener manager
   * in addition to the BaseFragment step.
   */
  @Override
  public void inject(ShopNoticeCreateFragment shopNoticeCreateFragment) {
    shopNoticeCreateFragmentMembersInjector.injectMembers(shopNoticeCreateFragment);
  }

  /**
   * Uses the dedicated shop-notice-list injector on top of the list-fragment step.
   */
  @Override
  public void inject(ShopNoticeListFragment shopNoticeListFragment) {
    shopNoticeListFragmentMembersInjector.injectMembers(shopNoticeListFragment);
  }

  /**
   * Collects the modules and the parent component before construction. Setters reject null as soon
   * as they are called, and build checks that the required pieces were supplied.
   */
  public static final class Builder {
    /**
     * Required: if it is unset, build throws IllegalStateException.
     */
    private ActivityModule activityModule;
    /**
     * Optional: if it is unset, build fills it with a fresh UserModule.
     */
    private UserModule userModule;
    /**
     * Required parent, and the only source for every adapter provider created in initialize.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerUserComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks run in a fixed order, so a builder missing both required pieces reports the
     * ActivityModule first. A missing UserModule is defaulted rather than rejected. Each call
     * constructs a new component with its own providers.
     */
    public UserComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        // Defaulting happens inside build, so calling build twice on the same builder reuses the
        // UserModule created by the first call.
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder only during construction. The adapters copy
      // applicationComponent at that point, so changing the builder afterwards does not affect an
      // already built component.
      return new DaggerUserComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null here, so a null module fails at this call
     * rather than surfacing later as the must-be-set error in build. Returns the builder so calls
     * can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Explicitly sets the module that build would otherwise create. Null is rejected here the same
     * way as for the activity module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Sets the required parent. A null value is rejected here, so build's own check fires only
     * when this setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
