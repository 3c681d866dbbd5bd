/*
 * Supplies Dagger with the application-wide objects: the Context captured at construction,
 * repositories, a listener manager, an executor transformer, preference and upload helpers, and
 * the database session. Most providers are @Singleton, so the component builds each once and hands
 * the same instance to every injection site. SpManager and UploadManager are unscoped and are
 * built fresh for each request. Several repository providers read ConstValue.MOCK_MODE when
 * called: if it is true they return a mock that takes no context, otherwise the real
 * implementation built from the stored context.
 */
package in.fenmevan.nearbymerchant.di.modules;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.Provides;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.database.DaoSession;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.CouponActivityDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.EnvironmentDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.GoodsManageRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.HybridUpdateDataRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.ManageDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.MemberManagerRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.MemberNotifyRepoImp;
import in.fenmevan.nearbymerchant.data.repository.iml.MessageDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.OperatorDatRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.PayDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.PrinterDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.UserDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.mock.GoodsManageRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.HybridUpdateDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MemberManagerRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MemberNotifyRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.MessageDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.OperatorDataRepoMock;
import in.fenmevan.nearbymerchant.data.repository.mock.PayDataRepositoryMock;
import in.fenmevan.nearbymerchant.data.repository.mock.PrinterDataRepositoryMock;
import in.fenmevan.nearbymerchant.data.repository.mock.UserDataRepositoryMock;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.upload.UploadManager;

import javax.inject.Singleton;

/**
 * 应用内使用的大部分单例，如接口数据提供者，本地存储等
 *
 */
@dagger.Module
public class ApplicationModule {

    /**
     * Every provider below builds from this same instance, including each repository, manager and
     * the DaoSession.
     */
    private final Context context;

    /**
     * The Context is stored as given, with no check, and injecting Context resolves to this same
     * object through provideContext.
     */
    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext(){
        return context;
    }

    /**
     * Built once from the context and shared; unlike several repositories it has no mock variant.
     */
    @Provides
    @Singleton
    MerchantEnvironment provideMerchantEnvironment(){
        return new MerchantEnvironment(context);
    }


    @Provides
    @Singleton
    UserDataRepository provideUserDataRepository() {
        return ConstValue.MOCK_MODE ? new UserDataRepositoryMock() : new UserDataRepositoryIml(context);
    }


    /**
     * No mock branch here: EnvironmentDataRepoIml is used whatever MOCK_MODE holds, as are
     * ManageDataRepositoryIml and CouponActivityDataRepoIml below.
     */
    @Provides
    @Singleton
    EnvironmentDataRepo provideEnvironmentDataRepo() {
        return new EnvironmentDataRepoIml(context);
    }

    @Provides
    @Singleton
    ManageRepository provideManageRepository() {
        return new ManageDataRepositoryIml(context);
    }

    /**
     * The method name differs from the returned type, and the matching factory class takes its
     * name from the method, so renaming this method renames that factory.
     */
    @Provides
    @Singleton
    PayDataRepository provideQposPayDataRepository() {
        return ConstValue.MOCK_MODE ? new PayDataRepositoryMock() : new PayDataRepositoryIml(context);
    }

    @Provides
    @Singleton
    CouponActivityDataRepo provideCouponDataRepository() {
        return new CouponActivityDataRepoIml(context);
    }

    @Provides
    @Singleton
    MessageDataRepository provideMessageDataRepository() {
        return ConstValue.MOCK_MODE ? new MessageDataRepoMock() : new MessageDataRepositoryIml(context);
    }

    @Provides
    @Singleton
    GoodsManageDataRepo provideGoodsManageDataRepository(){
        return ConstValue.MOCK_MODE ? new GoodsManageRepoMock() : new GoodsManageRepoIml(context);
    }

    @Provides
    @Singleton
    StateChangeListenerManager provideOutreachActCreateListenerManager(){
        return new StateChangeListenerManager();
    }

    @Provides
    @Singleton
    MemberManagerDataRepo provideMemberManagerDataRepo(){
        return ConstValue.MOCK_MODE ? new MemberManagerRepoMock() : new MemberManagerRepoIml(context);
    }

    @Provides
    @Singleton
    MemberNotifyRepo provideMemberNotifyRepo(){
        return ConstValue.MOCK_MODE ? new MemberNotifyRepoMock() : new MemberNotifyRepoImp(context);
    }

    @Provides
    @Singleton
    HybridUpdateDataRepo provideHybridUpdateDataRepo(){
        return ConstValue.MOCK_MODE ? new HybridUpdateDataRepoMock() : new HybridUpdateDataRepoIml(context);
    }

    /**
     * Unscoped, so each injection gets a new SpManager wrapping the same context.
     */
    @Provides
    SpManager provideSpUtil(){
        return new SpManager(context);
    }

    /**
     * One AsyncExecutorTransformer, exposed under the ExecutorTransformer interface and shared
     * across the app.
     */
    @Provides
    @Singleton
    ExecutorTransformer provideExecutors(){
        return new AsyncExecutorTransformer();
    }

    @Provides
    @Singleton
    PrinterDataRepository providePrinterDataRepository(){
        return ConstValue.MOCK_MODE ? new PrinterDataRepositoryMock() : new PrinterDataRepositoryIml(context);
    }

    @Provides
    @Singleton
    OperatorDataRepo provideOperatorDataRepo(){
        return ConstValue.MOCK_MODE ? new OperatorDataRepoMock() : new OperatorDatRepoIml(context);
    }

    /**
     * Also unscoped, so each injection site builds its own UploadManager around the shared
     * context.
     */
    @Provides
    UploadManager provideUploadManager(){
        return new UploadManager(context);
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession(){
        return DbProvider.getDaoSession(context);
    }

}
