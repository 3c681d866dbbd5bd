/*
 * Fetches the list of protocol entries from the user repository, shows them on the view, and opens
 * a tapped entry's link in a web screen. getProtocol fills protocolList, which clickItem reads, so
 * taps do nothing until a non-null list has arrived.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.NearProtocolView;

import java.util.List;

import javax.inject.Inject;

public class NearProtocolPresenter extends BasePresenter {

    private NearProtocolView view;
    /**
     * Last loaded list. It is null until the first usable response and is replaced by each later
     * one.
     */
    private List<NearProtocolListEntity.ProtocolBean> protocolList;
    private Context context;
    private ExecutorTransformer executorTransformer;
    private UserDataRepository userDataRepository;

    @Inject
    NearProtocolPresenter(Context context,
                          ExecutorTransformer executorTransformer,
                          UserDataRepository userDataRepository) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.userDataRepository = userDataRepository;
    }

    public void setView(NearProtocolView view) {
        this.view = view;
    }

    /**
     * 获取协议列表
     */
    public void getProtocol() {

        // setView must be called first, because view is used without null checks here and in the
        // callbacks.
        view.showLoading();

        addSubscription(userDataRepository.getProtocol()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleProtocolList((NearProtocolListEntity)o);
                    }

                    public void handleProtocolList(NearProtocolListEntity listEntity) {
                        super.onNext(listEntity);
                        // A null entity or a null protocol list leaves the previously shown list
                        // and the stored list unchanged.
                        if (listEntity != null && listEntity.getProtocol() != null) {
                            protocolList = listEntity.getProtocol();
                            view.showProtocol(protocolList);
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }
                }));
    }

    public void clickItem(int position) {
        // The size check rejects positions at or past the end, for example position 3 with 3
        // entries. position must also be non-negative.
        if (protocolList != null && protocolList.size() > position) {
            // interaction is inherited from the base presenter. The entry's link is opened with an
            // empty title and the true flag.
            interaction.startNearActivity(WebActivity.getIntent(context, protocolList.get(position).getLink(), "", true));
        }
    }
}
