/*
 * Wires dependencies into MainActivity and five fragments, and hands every other inject call to a
 * ManageComponent it builds from the same inputs. A Builder collects an ActivityModule, an
 * ApplicationComponent and an optional MainModule; build() checks the required two, and the
 * private constructor runs initialize once. There, the providers that read shared objects from the
 * ApplicationComponent come first, then the mapper and cache providers built on them, then one
 * presenter provider per screen. Each presenter provider backs a NearFragment injector, which the
 * fragment's own injector reaches through delegation. The ManageComponent is created last, and the
 * inject overloads after MessageFragment only forward to it.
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

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache_Factory;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.presenter.HomePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MePresenter;
import in.fenmevan.nearbymerchant.presenter.MePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl_Factory;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MsgListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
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
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;

import javax.inject.Provider;

/**
 * 按 Dagger 2 生成代码的形式手写的 MainComponent 实现
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Backed by the ApplicationComponent and used only by MainActivity's injector, which is why it
   * is set up first in initialize.
   */
  private Provider<MerchantEnvironment> merchantEnvironmentProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ContactUsPresenter> contactUsPresenterMembersInjector;

  /**
   * Shared by every presenter provider and by most of the mapper and cache providers below.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed to all five presenter providers.
   */
  private Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * Used by every presenter provider except MsgListPresenterImpl's.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<ContactUsPresenter> contactUsPresenterProvider;

  /**
   * The numeric suffixes on this and the following NearFragment and BaseFragment injector fields
   * keep one chain per presenter type: none for ContactUsPresenter, 1 for HomePresenter, 2 for
   * HomeServicePresenter, 3 for MePresenter and 4 for MsgListPresenterImpl.
   */
  private MembersInjector<NearFragment<ContactUsPresenter>> nearFragmentMembersInjector;

  private MembersInjector<BaseFragment<ContactUsPresenter>> baseFragmentMembersInjector;

  private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private Provider<MessageDataRepository> messageDataRepositoryProvider;

  private Provider<PrinterDataRepository> printerDataRepositoryProvider;

  /**
   * Read by the home, Me and message presenters and by the home config and Me tab mappers, but not
   * by the contact or home service presenters.
   */
  private Provider<SpManager> spManagerProvider;

  private Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider;

  private Provider<HomeConfigModelMapper> homeConfigModelMapperProvider;

  private Provider<HomeDataCardMapper> homeDataCardMapperProvider;

  private Provider<MchtAdviceModelMapper> mchtAdviceModelMapperProvider;

  private Provider<MchtServiceTipCache> mchtServiceTipCacheProvider;

  private Provider<AppConfigModelMapper> appConfigModelMapperProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<NearFragment<HomePresenter>> nearFragmentMembersInjector1;

  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector1;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<HomeServicePresenter> homeServicePresenterMembersInjector;

  private Provider<HomeServicePresenter> homeServicePresenterProvider;

  private MembersInjector<NearFragment<HomeServicePresenter>> nearFragmentMembersInjector2;

  private MembersInjector<BaseFragment<HomeServicePresenter>> baseFragmentMembersInjector2;

  private MembersInjector<HomeServiceFragment> homeServiceFragmentMembersInjector;

  private MembersInjector<MePresenter> mePresenterMembersInjector;

  private Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider;

  private Provider<MeTabMapper> meTabMapperProvider;

  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<NearFragment<MePresenter>> nearFragmentMembersInjector3;

  private MembersInjector<BaseFragment<MePresenter>> baseFragmentMembersInjector3;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private MembersInjector<MsgListPresenterImpl> msgListPresenterImplMembersInjector;

  private Provider<MsgListPresenterImpl> msgListPresenterImplProvider;

  private MembersInjector<NearFragment<MsgListPresenterImpl>> nearFragmentMembersInjector4;

  private MembersInjector<BaseFragment<MsgListPresenterImpl>> baseFragmentMembersInjector4;

  private MembersInjector<BaseListFragment<MsgListPresenterImpl>> baseListFragmentMembersInjector;

  private MembersInjector<MsgListFragment<MsgListPresenterImpl>> msgListFragmentMembersInjector;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  // the ManageComponent part, on the same activity module and application component
  private ManageComponent manageComponent;

  /**
   * Reached only through Builder.build(), so activityModule and applicationComponent are non-null
   * by the time initialize passes them to the ManageComponent builder.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder. activityModule() and applicationComponent() must be called before
   * build(), while mainModule() may be skipped.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Follows the same lookup pattern as every ApplicationComponent-backed provider in initialize.
    // The component reference is copied from the Builder, each get() calls the component again
    // with no caching, and a null result throws NullPointerException at the point of request.
    this.merchantEnvironmentProvider = new Factory<MerchantEnvironment>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MerchantEnvironment get() {
            MerchantEnvironment provided = applicationComponent.merchantEnvironment();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // MainActivity's injector receives a no-op injector for its BaseActivity part, so anything
    // this component supplies to MainActivity comes through merchantEnvironmentProvider.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), merchantEnvironmentProvider);

    // The presenter members injectors set to noOp here and below are passed first to each
    // presenter factory, and they add no field injection to the presenters.
    this.contactUsPresenterMembersInjector = MembersInjectors.<ContactUsPresenter>noOp();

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

    // Every provider passed here must already be assigned above this line, because create reads
    // the fields' current values and an unassigned one would be passed as null. The same holds for
    // every create call in initialize, and that is what fixes the order of these steps.
    this.contactUsPresenterProvider = ContactUsPresenter_Factory.create(contactUsPresenterMembersInjector, contextProvider, executorTransformerProvider, userDataRepositoryProvider);

    // Builds the injector chain for ContactUsFragment. The fragment and BaseFragment injectors
    // delegate to this NearFragment injector, the one that draws on the presenter provider.
    this.nearFragmentMembersInjector = NearFragment_MembersInjector.create(contactUsPresenterProvider);

    this.baseFragmentMembersInjector = MembersInjectors.<BaseFragment<ContactUsPresenter>>delegatingTo(nearFragmentMembersInjector);

    this.contactUsFragmentMembersInjector = MembersInjectors.<ContactUsFragment>delegatingTo(baseFragmentMembersInjector);

    this.homePresenterMembersInjector = MembersInjectors.<HomePresenter>noOp();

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

    this.messageDataRepositoryProvider = new Factory<MessageDataRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MessageDataRepository get() {
            MessageDataRepository provided = applicationComponent.messageDataRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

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

    // Assigned before HomeConfigModelMapper, which takes it as a dependency; the same provider is
    // also handed directly to HomePresenter and HomeServicePresenter.
    this.serviceGroupModelMapperProvider = ServiceGroupModelMapper_Factory.create(contextProvider);

    this.homeConfigModelMapperProvider = HomeConfigModelMapper_Factory.create(contextProvider, spManagerProvider, serviceGroupModelMapperProvider);

    // These two factories take no arguments, so the data card and advice mappers need nothing from
    // this graph.
    this.homeDataCardMapperProvider = HomeDataCardMapper_Factory.create();

    this.mchtAdviceModelMapperProvider = MchtAdviceModelMapper_Factory.create();

    this.mchtServiceTipCacheProvider = MchtServiceTipCache_Factory.create(contextProvider);

    this.appConfigModelMapperProvider = AppConfigModelMapper_Factory.create(contextProvider);

    // The broadest presenter here draws on every ApplicationComponent-backed provider except
    // merchantEnvironmentProvider, plus all six mapper and cache providers above. No provider is
    // wrapped in a caching provider, so whether HomePresenter and the mapper inside
    // HomeConfigModelMapper share one ServiceGroupModelMapper instance is left to their factories.
    this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector, contextProvider, userDataRepositoryProvider, environmentDataRepoProvider, messageDataRepositoryProvider, printerDataRepositoryProvider, homeConfigModelMapperProvider, homeDataCardMapperProvider, serviceGroupModelMapperProvider, mchtAdviceModelMapperProvider, mchtServiceTipCacheProvider, executorTransformerProvider, spManagerProvider, appConfigModelMapperProvider);

    this.nearFragmentMembersInjector1 = NearFragment_MembersInjector.create(homePresenterProvider);

    this.baseFragmentMembersInjector1 = MembersInjectors.<BaseFragment<HomePresenter>>delegatingTo(nearFragmentMembersInjector1);

    this.homeFragmentMembersInjector = MembersInjectors.<HomeFragment>delegatingTo(baseFragmentMembersInjector1);

    this.homeServicePresenterMembersInjector = MembersInjectors.<HomeServicePresenter>noOp();

    // Reuses the service group mapper and service tip cache providers built for the home screen,
    // so it must follow them in initialize.
    this.homeServicePresenterProvider = HomeServicePresenter_Factory.create(homeServicePresenterMembersInjector, contextProvider, userDataRepositoryProvider, serviceGroupModelMapperProvider, mchtServiceTipCacheProvider, executorTransformerProvider);

    this.nearFragmentMembersInjector2 = NearFragment_MembersInjector.create(homeServicePresenterProvider);

    this.baseFragmentMembersInjector2 = MembersInjectors.<BaseFragment<HomeServicePresenter>>delegatingTo(nearFragmentMembersInjector2);

    this.homeServiceFragmentMembersInjector = MembersInjectors.<HomeServiceFragment>delegatingTo(baseFragmentMembersInjector2);

    this.mePresenterMembersInjector = MembersInjectors.<MePresenter>noOp();

    // The member time extension and Me tab mappers are used only by MePresenter, and MeTabMapper
    // also reads spManagerProvider.
    this.memberTimeExtendModelMapperProvider = MemberTimeExtendModelMapper_Factory.create(contextProvider);

    this.meTabMapperProvider = MeTabMapper_Factory.create(contextProvider, spManagerProvider);

    this.mePresenterProvider = MePresenter_Factory.create(mePresenterMembersInjector, contextProvider, spManagerProvider, executorTransformerProvider, memberTimeExtendModelMapperProvider, userDataRepositoryProvider, meTabMapperProvider);

    this.nearFragmentMembersInjector3 = NearFragment_MembersInjector.create(mePresenterProvider);

    this.baseFragmentMembersInjector3 = MembersInjectors.<BaseFragment<MePresenter>>delegatingTo(nearFragmentMembersInjector3);

    this.meFragmentMembersInjector = MembersInjectors.<MeFragment>delegatingTo(baseFragmentMembersInjector3);

    this.msgListPresenterImplMembersInjector = MembersInjectors.<MsgListPresenterImpl>noOp();

    // Shares messageDataRepositoryProvider with HomePresenter; this presenter backs the
    // MessageFragment chain.
    this.msgListPresenterImplProvider = MsgListPresenterImpl_Factory.create(msgListPresenterImplMembersInjector, contextProvider, messageDataRepositoryProvider, executorTransformerProvider, spManagerProvider);

    this.nearFragmentMembersInjector4 = NearFragment_MembersInjector.create(msgListPresenterImplProvider);

    this.baseFragmentMembersInjector4 = MembersInjectors.<BaseFragment<MsgListPresenterImpl>>delegatingTo(nearFragmentMembersInjector4);

    // MessageFragment's chain is the longest: MessageFragment, MsgListFragment, BaseListFragment,
    // BaseFragment, then NearFragment, each delegating to the next with no injection of its own.
    this.baseListFragmentMembersInjector = MembersInjectors.<BaseListFragment<MsgListPresenterImpl>>delegatingTo(baseFragmentMembersInjector4);

    this.msgListFragmentMembersInjector = MembersInjectors.<MsgListFragment<MsgListPresenterImpl>>delegatingTo(baseListFragmentMembersInjector);

    this.messageFragmentMembersInjector = MembersInjectors.<MessageFragment>delegatingTo(msgListFragmentMembersInjector);

    // Built eagerly at the end of initialize, so each MainComponent owns its own ManageComponent,
    // and an exception from that build() propagates out of this component's construction. A new
    // ManageModule is made each time, and this Builder offers no way to pass one in.
    this.manageComponent = DaggerManageComponent.builder().activityModule(builder.activityModule)
        .applicationComponent(builder.applicationComponent)
        .manageModule(new ManageModule())
        .build();
  }

  /**
   * Only this inject and the five fragment injects below use the providers held in this class.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ContactUsFragment contactUsFragment) {
    contactUsFragmentMembersInjector.injectMembers(contactUsFragment);
  }

  /**
   * Each call runs the fragment's chain. Since no provider is cached, each HomeFragment injection
   * asks HomePresenter_Factory again and re-reads the ApplicationComponent objects.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(HomeServiceFragment homeServiceFragment) {
    homeServiceFragmentMembersInjector.injectMembers(homeServiceFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  /**
   * From here on, each overload passes the fragment straight to manageComponent, so these screens
   * get whatever ManageComponent's graph provides rather than the providers above. Each one
   * compiles only while ManageComponent declares an inject method for the same type.
   */
  @Override
  public void inject(ActivityEditFragment activityEditFragment) {
    manageComponent.inject(activityEditFragment);
  }

  @Override
  public void inject(ActivityManageFragment activityManageFragment) {
    manageComponent.inject(activityManageFragment);
  }

  @Override
  public void inject(GoodsChooseFragment goodsChooseFragment) {
    manageComponent.inject(goodsChooseFragment);
  }

  @Override
  public void inject(GoodsEditFragment goodsEditFragment) {
    manageComponent.inject(goodsEditFragment);
  }

  @Override
  public void inject(GoodsManageFragment goodsManageFragment) {
    manageComponent.inject(goodsManageFragment);
  }

  @Override
  public void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment) {
    manageComponent.inject(specialSaleRedeemFragment);
  }

  @Override
  public void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment) {
    manageComponent.inject(specialSaleRedeemScanFragment);
  }

  @Override
  public void inject(WebLogicFragment webLogicFragment) {
    manageComponent.inject(webLogicFragment);
  }

  @Override
  public void inject(CouponActivityListFragment couponActivityListFragment) {
    manageComponent.inject(couponActivityListFragment);
  }

  @Override
  public void inject(CouponCreateFormFragment couponCreateFormFragment) {
    manageComponent.inject(couponCreateFormFragment);
  }

  @Override
  public void inject(CouponCreateFragment couponCreateFragment) {
    manageComponent.inject(couponCreateFragment);
  }

  @Override
  public void inject(CouponDetailInfoFragment couponDetailInfoFragment) {
    manageComponent.inject(couponDetailInfoFragment);
  }

  @Override
  public void inject(CouponPreviewFragment couponPreviewFragment) {
    manageComponent.inject(couponPreviewFragment);
  }

  @Override
  public void inject(NewCustomersFragment newCustomersFragment) {
    manageComponent.inject(newCustomersFragment);
  }

  /**
   * The goods, member, operator, shop manager, shop notice and special sale screens forward the
   * same way, so adding a screen of this kind means adding the matching overload to
   * ManageComponent first.
   */
  @Override
  public void inject(GoodsFragment goodsFragment) {
    manageComponent.inject(goodsFragment);
  }

  @Override
  public void inject(GoodsTypeChooseFragment goodsTypeChooseFragment) {
    manageComponent.inject(goodsTypeChooseFragment);
  }

  @Override
  public void inject(GoodsTypeFragment goodsTypeFragment) {
    manageComponent.inject(goodsTypeFragment);
  }

  @Override
  public void inject(NewGoodsEditFragment newGoodsEditFragment) {
    manageComponent.inject(newGoodsEditFragment);
  }

  @Override
  public void inject(MemberExchangeFragment memberExchangeFragment) {
    manageComponent.inject(memberExchangeFragment);
  }

  @Override
  public void inject(MemberExchangeScanFragment memberExchangeScanFragment) {
    manageComponent.inject(memberExchangeScanFragment);
  }

  @Override
  public void inject(MemberRedeemFragment memberRedeemFragment) {
    manageComponent.inject(memberRedeemFragment);
  }

  @Override
  public void inject(MemberRightPreFragment memberRightPreFragment) {
    manageComponent.inject(memberRightPreFragment);
  }

  /**
   * The operator screens share nothing with the presenters wired in initialize, because only
   * manageComponent touches them.
   */
  @Override
  public void inject(AddOpFragment addOpFragment) {
    manageComponent.inject(addOpFragment);
  }

  @Override
  public void inject(ChangeAccountFragment changeAccountFragment) {
    manageComponent.inject(changeAccountFragment);
  }

  @Override
  public void inject(OpDetailFragment opDetailFragment) {
    manageComponent.inject(opDetailFragment);
  }

  @Override
  public void inject(OpEditFragment opEditFragment) {
    manageComponent.inject(opEditFragment);
  }

  @Override
  public void inject(OpListFragment opListFragment) {
    manageComponent.inject(opListFragment);
  }

  @Override
  public void inject(OpPermissionRefusedFragment opPermissionRefusedFragment) {
    manageComponent.inject(opPermissionRefusedFragment);
  }

  @Override
  public void inject(OpPermissionRefusedListFragment opPermissionRefusedListFragment) {
    manageComponent.inject(opPermissionRefusedListFragment);
  }

  @Override
  public void inject(ShiftClassFragment shiftClassFragment) {
    manageComponent.inject(shiftClassFragment);
  }

  @Override
  public void inject(ChildShopDetailFragment childShopDetailFragment) {
    manageComponent.inject(childShopDetailFragment);
  }

  @Override
  public void inject(ChildShopEditFragment childShopEditFragment) {
    manageComponent.inject(childShopEditFragment);
  }

  @Override
  public void inject(ChildShopListFragment childShopListFragment) {
    manageComponent.inject(childShopListFragment);
  }

  @Override
  public void inject(ChildShopUpdatePwFragment childShopUpdatePwFragment) {
    manageComponent.inject(childShopUpdatePwFragment);
  }

  @Override
  public void inject(ShopNoticePreFragment shopNoticePreFragment) {
    manageComponent.inject(shopNoticePreFragment);
  }

  @Override
  public void inject(SpecialSaleListFragment specialSaleListFragment) {
    manageComponent.inject(specialSaleListFragment);
  }

  /**
   * Ends the forwarding list. The ActivityModule and ApplicationComponent given to the Builder
   * below are the ones these forwarded screens reach through manageComponent.
   */
  @Override
  public void inject(SpecialSalePreOrDetailFragment specialSalePreOrDetailFragment) {
    manageComponent.inject(specialSalePreOrDetailFragment);
  }

  /**
   * Holds the inputs until build(). activityModule and applicationComponent are required, and
   * mainModule is optional.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private MainModule mainModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in field order. A missing ActivityModule throws before MainModule is defaulted, a
     * missing MainModule is replaced with a new one rather than rejected, and a missing
     * ApplicationComponent throws IllegalStateException naming its class.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * checkNotNull throws on null, so the null checks in build() only catch a setter that was
     * never called. mainModule(null) throws too, even though omitting that call is allowed.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * The same ApplicationComponent is later passed to the ManageComponent, so both components
     * read their shared objects from one source.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
