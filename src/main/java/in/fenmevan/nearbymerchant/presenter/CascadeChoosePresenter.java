/*
 * Drives a two-level chooser: a list of groups and, for the selected group, the names of its
 * children. init reads fragment_type from the bundle. It then loads shop types or city info from
 * the repository, or takes a ShopTypeCollectionModel passed in the bundle. Every successful path
 * ends in showGroupData, which renders the group names and the children of the first group.
 * Display strings live in showDataMap and full model objects in collectionModel. The click
 * handlers map positions to group names through groupDataList, and clickChild hands the chosen
 * ShopTypeModel to the interaction listener. The view and listener must be set before init and
 * before any click.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModelMapper;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * @desc 自定义级联Dialog
 */

public class CascadeChoosePresenter extends BasePresenter {

    private UserDataRepository repository;
    private Context context;
    private CascadeChooseView view;

    /**
     * Group names in the order they were rendered; positions from the view index this list.
     */
    private List<String> groupDataList;
    private CascadeChooseView.InteractionListener interactionListener;
    private ShopTypeCollectionModel collectionModel;
    /**
     * Maps each group name to its children's display strings.
     */
    private HashMap<String,List<String>> showDataMap;

    @Inject
    CascadeChoosePresenter(UserDataRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public void setView(CascadeChooseView view) {
        this.view = view;
    }

    public void setInteractionListener(CascadeChooseView.InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void init(Bundle bundle) {

        if(bundle != null) {

            // Falls back to the default dialog title when the bundle has no header_title.
            String headerTitle = bundle.getString("header_title", context.getString(R.string.dialog_title_choose));
            view.renderHeaderTitle(headerTitle);

            // A missing fragment_type reads as 0, which falls to the else branch and shows the
            // retry toast.
            int fragmentType = bundle.getInt("fragment_type");

            // 1: cascade shop types, 2: city info, 3: data passed in the arguments
            if(fragmentType == 1) {
                loadCascadeShopTypes();
            } else if(fragmentType == 2) {
                loadCityInfo();
            } else if(fragmentType == 3) {
                // Data passed in the bundle is shown directly, without any loading indicator or
                // request.
                collectionModel = bundle.getParcelable("data_map");
                if(collectionModel != null) {
                    showDataMap = collectionModel.getShowDataCollection();
                    showGroupData(showDataMap);
                }
            } else {
                view.showToast(context.getString(R.string.common_net_error_retry));
            }

        }

    }

    private void showGroupData(HashMap<String, List<String>> showData) {

        showDataMap = showData;

        List<String> groupData = new ArrayList<>();
        // Group order follows HashMap iteration, which may differ from getGroupDataList().
        // clickGroup and clickChild look groups up by groupDataList, so they follow the rendered order.
        for (Map.Entry<String, List<String>> entry : showDataMap.entrySet()) {
            groupData.add(entry.getKey());
        }
        groupDataList = groupData;

        view.renderGroupDataList(groupData);
        // Group 0 starts out selected, and its children are rendered together with the group list.
        view.renderChildDataList(showDataMap.get(groupData.get(0)), 0);
    }

    public void handleBack() {
        interactionListener.finishCascadeChooseFragment();
    }

    private void loadCityInfo() {
        // The loading indicator stays up until the subscriber's handleCollection or onError hides
        // it.
        view.showLoading();
        addSubscription(repository.getCityInfo(null)
                .map(ShopTypeModelMapper::transfer)
                .compose(ReactiveExecutor.<ShopTypeCollectionModel>asycTransformer())
                .subscribe(new CityInfoSubscriber(context)));
    }

    private void loadCascadeShopTypes() {
        // For this request, loading is hidden in onCompleted or onError instead of in
        // handleCollection.
        view.showLoading();
        addSubscription(repository.getCascadeShopType()
                .compose(ReactiveExecutor.asycTransformer())
                .map(ShopTypeModelMapper::transfer)
                .subscribe(new CascadeShopTypeSubscriber(context)));
    }

    public void clickGroup(int groupPosition) {

        // Clicks that arrive before any data has been shown are ignored.
        if (showDataMap != null) {
            view.renderChildDataList(showDataMap.get(groupDataList.get(groupPosition)), groupPosition);
        }
    }

    public void clickChild(int groupPosition, int position) {

        String groupName = groupDataList.get(groupPosition);
        // The child position indexes the original model list for that group, which assumes it has
        // the same order as the display strings.
        ShopTypeModel modelObj = collectionModel.getOriginDataCollection().get(groupName).get(position);

        Timber.v("--shop type id and name: " + modelObj.getName() + " " + modelObj.getId());
        interactionListener.onCascadeChoose(modelObj);
    }


    class CascadeShopTypeSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

        public CascadeShopTypeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();

            view.showError(e.getMessage());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        @Override
        public void onNext(ShopTypeCollectionModel model) {
            super.onNext(model);
            handleCollection(model);
        }

        public void handleCollection(ShopTypeCollectionModel collection) {

            // The model is stored even when it turns out to be empty, so clickChild reads from the
            // latest response.
            collectionModel = collection;

            // An empty group list or an empty origin collection is treated as a failed load.
            if(collection.getGroupDataList().size() == 0
                    || collection.getOriginDataCollection().size() == 0
                ) {
                view.showError(CascadeChoosePresenter.this.context.getString(R.string.common_net_error_retry));
            } else {
                showDataMap = collection.getShowDataCollection();
                showGroupData(collection.getShowDataCollection());
            }
        }
    }

    class CityInfoSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

        public CityInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();

            view.showError(e.getMessage());
        }

        @Override
        public void onNext(ShopTypeCollectionModel model) {
            super.onNext(model);
            handleCollection(model);
        }

        public void handleCollection(ShopTypeCollectionModel collection) {
            // Hides loading first, so it is also cleared when the result is empty.
            view.hideLoading();

            collectionModel = collection;

            if(collection.getGroupDataList().size() == 0
                    || collection.getOriginDataCollection().size() == 0
                    ) {
                view.showError(CascadeChoosePresenter.this.context.getString(R.string.common_net_error_retry));
            } else {
                showDataMap = collection.getShowDataCollection();
                showGroupData(collection.getShowDataCollection());
            }
        }
    }
}
