/*
 * Drives a three-level picker for a shop type: it loads the category tree once, shows one level at
 * a time and returns the chosen leaf to the calling activity as a result. The level field records
 * which list is on screen, and clickItem, handleBack and the two nav methods all branch on it.
 * firstLevel and secondLevel hold the picks made so far, which feed the breadcrumb and the final
 * path of names. The tree is cached in entity, so init fetches it only while nothing has loaded
 * yet; setView must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.parcelable.register.ShopTypeInfo;
import in.fenmevan.nearbymerchant.view.ShopTypeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShopTypePresenter extends BasePresenter{

    public static final String ACTIVITY_RESULT_SHOP_INFO = "shop_info";

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;

    /**
     * Whole category tree from the last successful load; null until onNext runs, and the
     * list-changing steps in clickItem and navToFirstLevel are skipped while it is null.
     */
    private ShopTypeEntity entity;
    /**
     * Depth of the list on screen: 1 for top categories, 2 for the children of firstLevel, 3 for
     * the children of secondLevel.
     */
    private int level = 1;

    private ShopTypeEntity.ShopTypesEntity firstLevel;
    private ShopTypeEntity.ShopTypesEntity secondLevel;

    /**
     * Lists shown at each depth; clickItem indexes into the one that matches level, so a position
     * is read against the list rendered at that depth.
     */
    private List<ShopTypeEntity.ShopTypesEntity> firstLevelList;
    private List<ShopTypeEntity.ShopTypesEntity> secondLevelList;
    private List<ShopTypeEntity.ShopTypesEntity> thirdLevelList;

    private ShopTypeView view;

    @Inject
    ShopTypePresenter(UserDataRepository userDataRepository, Context context, ExecutorTransformer executorTransformer) {
        this.userDataRepository = userDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;

        // These start empty and are later replaced by lists taken from the entity rather than
        // filled.
        firstLevelList = new ArrayList<>(0);
        secondLevelList = new ArrayList<>(0);
        thirdLevelList = new ArrayList<>(0);
    }

    public void setView(ShopTypeView view){
        this.view = view;
    }

    public void init(){
        view.showLoading();
        // Reset to the top so that clicks and back presses after a re-init are read against the
        // first list.
        level = 1;
        if (entity == null) {
            addSubscription(userDataRepository.getShopType()
                    .compose(executorTransformer.transformer())
                    .subscribe(new ShopTypeSubscriber(context)));
        } else {
            // The tree is already loaded, so it is rendered straight away without a new request.
            navToFirstLevel();
            view.hideLoading();
        }
    }

    public void navToFirstLevel(){
        level = 1;
        view.clearToFirstNav();
        if(entity != null) {
            view.renderList(entity.getShop_types());
        }
    }

    public void navToSecondLevel(){
        // Level is set before the null check, so a later back press still returns to the top even
        // when nothing was picked.
        level = 2;
        if(firstLevel != null) {
            view.clearToSecondNav();
            view.renderList(firstLevel.getShoptypes());
        }
    }

    public void clickItem(int position){
        if(level == 1){

            firstLevel = firstLevelList.get(position);
            view.renderFirstNav(firstLevel);

            if(entity != null){
                level = 2;
                // This uses the same index as firstLevelList, because firstLevelList is the very
                // list onNext took from entity.getShop_types().
                secondLevelList = entity.getShop_types().get(position).getShoptypes();
                view.renderList(secondLevelList);
            }
        }else if(level ==2){

            secondLevel = secondLevelList.get(position);
            view.renderSecondNav(secondLevel);

            if(entity != null){
                // Set before checking for children; when there are none, the result is returned at
                // once instead of rendering a third list.
                level = 3;
                thirdLevelList = secondLevel.getShoptypes();
                if (thirdLevelList != null && thirdLevelList.size() > 0) {
                    view.renderList(thirdLevelList);
                }else{
                    // A leaf at the second level gives a two-name path: picking A and then leaf B
                    // yields [A, B] with the id and name of B.
                    List<String> choosedList = Arrays.asList(firstLevel.getName(), secondLevel.getName());
                    ShopTypeInfo shopTypeInfo = new ShopTypeInfo();
                    // Concatenating with an empty string gives the id as text, so 12 becomes "12".
                    shopTypeInfo.setShopTypeId(secondLevel.getId() + "");
                    shopTypeInfo.setShopTypeName(secondLevel.getName());
                    shopTypeInfo.setChoosedList(choosedList);
                    returnShopTypeInfo(shopTypeInfo);
                }
            }
        }else if(level == 3){

            // A position beyond the third list is logged and ignored, which leaves the picker
            // open.
            try {
                ShopTypeEntity.ShopTypesEntity thirdLevel = thirdLevelList.get(position);

                List<String> choosedList = Arrays.asList(firstLevel.getName(), secondLevel.getName(), thirdLevel.getName());
                ShopTypeInfo shopTypeInfo = new ShopTypeInfo();
                shopTypeInfo.setShopTypeId(thirdLevel.getId() + "");
                shopTypeInfo.setShopTypeName(thirdLevel.getName());
                shopTypeInfo.setChoosedList(choosedList);
                returnShopTypeInfo(shopTypeInfo);
            }catch (IndexOutOfBoundsException e){
                NearLogger.log(e);
            }
        }
    }

    /**
     * Hands the picked type back under ACTIVITY_RESULT_SHOP_INFO with RESULT_OK; the result is set
     * before finishing so the caller receives it.
     */
    private void returnShopTypeInfo(ShopTypeInfo shopTypeInfo){
        Intent intent = new Intent();
        intent.putExtra(ACTIVITY_RESULT_SHOP_INFO, shopTypeInfo);
        interaction.setActivityResult(Activity.RESULT_OK, intent);
        interaction.finishActivity();
    }

    /**
     * Back walks up one level at a time; only at the top does it close the picker, and then
     * without setting a result.
     */
    public void handleBack(){
        if(level == 3){
            navToSecondLevel();
        }else if(level == 2){
            navToFirstLevel();
        }else{
            interaction.finishActivity();
        }
    }

    class ShopTypeSubscriber extends DefaultSubscriber<ShopTypeEntity>{

        ShopTypeSubscriber(Context context){
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(ShopTypeEntity shopTypeEntity) {
            super.onNext(shopTypeEntity);

            // Caching the tree here lets a later init render from memory instead of fetching
            // again.
            entity = shopTypeEntity;
            List<ShopTypeEntity.ShopTypesEntity> firstLevelShopTypeEntity = shopTypeEntity.getShop_types();
            firstLevelList = firstLevelShopTypeEntity;

            // An empty top level is treated as a load failure and shows the retry message instead
            // of a blank list.
            if (firstLevelList.size() == 0) {
                view.showError(context.getString(R.string.common_net_error_retry));
            } else {
                view.renderList(firstLevelShopTypeEntity);
            }

        }
    }
}
