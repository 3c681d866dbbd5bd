/*
 * Loads the merchant's service modules, turns them into display groups, and handles taps on a
 * service. create() logs a statistics event, starts the view's refresh indicator and requests the
 * list. The result is mapped on the repository's stream, composed with ExecutorTransformer and
 * delivered to ServiceView as either a rendered list or an error page. A click logs an event,
 * records a tip id when the item shows a recommendation, and opens the screen built from its URL.
 * setView and setInteraction must be called before create() and clickService, which use the stored
 * references directly.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.ServiceView;

import java.util.List;

import javax.inject.Inject;

public class HomeServicePresenter extends BasePresenter {

    private ServiceView serviceView;
    private Interaction interactionHandler;
    private Context context;
    private UserDataRepository userRepository;
    private ServiceGroupModelMapper serviceGroupMapper;
    private MchtServiceTipCache serviceTipCache;
    private ExecutorTransformer transformer;

    @Inject
    public HomeServicePresenter(Context context,
                                UserDataRepository userDataRepository,
                                ServiceGroupModelMapper serviceGroupModelMapper,
                                MchtServiceTipCache mchtServiceTipCache,
                                ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userRepository = userDataRepository;
        this.serviceGroupMapper = serviceGroupModelMapper;
        this.serviceTipCache = mchtServiceTipCache;
        this.transformer = executorTransformer;
    }

    public void setView(ServiceView serviceView) {
        this.serviceView = serviceView;
    }

    @Override
    public void setInteraction(Interaction interactionHandler) {
        this.interactionHandler = interactionHandler;
    }

    @Override
    public void create() {
        super.create();

        NearStatistic.onSdkEventWithAccountRole(context, "MORE_PAGE");

        // The indicator is started before the request so it shows while the request runs; the
        // subscriber's onFinally stops it.
        serviceView.startRefresh();
        requestAllService();
    }

    /**
     * The refresh indicator is not started here, so callers other than create() must start it
     * themselves if they want it shown.
     */
    public void requestAllService() {
        // The map step runs before compose, so the subscriber receives ServiceGroupModel lists
        // rather than the raw service entity.
        addSubscription(userRepository
                .getMchtService()
                .map(mchtServiceModuleListEntity -> serviceGroupMapper.map(mchtServiceModuleListEntity.getModules()))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on the map step above producing List<ServiceGroupModel>,
                        // because DefaultSubscriber is untyped and the compiler cannot check it.
                        renderServiceList((List<ServiceGroupModel>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        serviceView.showToast(e.getMessage());
                        // Shows a toast with the exception message and the error page; a later
                        // successful load hides the page again in renderServiceList.
                        serviceView.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        serviceView.stopRefresh();
                    }

                    public void renderServiceList(List<ServiceGroupModel> list) {
                        // DefaultSubscriber's own onNext handling runs before the view is updated.
                        super.onNext(list);
                        serviceView.setErrorPageVisible(false);
                        serviceView.renderServices(list);
                    }
                }));
    }

    public void clickService(MchtServiceModel item) {
        // The event name is the item id plus a suffix, so an item with id "X" logs
        // "X_MODULE_COUNT".
        NearStatistic.onSdkEventWithAccountRole(context, item.getId() + "_MODULE_COUNT");
        // Only items flagged with a recommendation view add their recommend id to the tip cache;
        // other items leave it unchanged.
        if (item.isHasRecommendView()) {
            serviceTipCache.addTipIp(item.getRecommendId());
        }

        String type = item.getId();
        String url = item.getClickUrl();
        String title = item.getName();
        // The intent is built from the click URL, with the item id as the type and its name as the
        // title.
        Intent intent = AppScheme.genIntentBySchemeAndCode(context, url, type, title);
        interactionHandler.startNearActivity(intent);
    }

}
