package in.fenmevan.nearbymerchant.presenter.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateAttrActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateSpecActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsTypeListActivity;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.goods.NewGoodsEditView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 新增或修改商品：封面图、名称、分类、描述，价格和优惠价（有规格时价格取自规格），以及属性；
 * 保存后以 RESULT_OK 关闭
 */
public class NewGoodsEditPresenter extends BasePresenter {

    /**
     * The edit_type value that switches init into editing the passed goods.
     */
    private static final int EDIT_TYPE_OLD = 1;

    /**
     * These codes are distinct so that handleActivityResult can route each result. The upload
     * helper gets the first chance to claim any result before these codes are checked.
     */
    private static final int REQUEST_CODE_CHOOSE_TYPE = 0x61;
    private static final int REQUEST_CODE_ADD_SPEC = 0x62;
    private static final int REQUEST_CODE_UPDATE_SPEC = 0x63;
    private static final int REQUEST_CODE_ADD_ATTR = 0x64;
    private static final int REQUEST_CODE_UPDATE_ATTR = 0x65;

    /**
     * 价格上限（元）
     */
    private static final BigDecimal MAX_PRICE = new BigDecimal(10000);

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;

    private NewGoodsEditView view;
    private UploadImageHelper uploadImageHelper;
    private CommonUploadImageView uploadView;

    /**
     * Set once in init. It picks update or add in clickSave and controls whether goodsId is sent.
     */
    private boolean editOld;
    private String goodsId;
    private String typeId;
    private String title = "";
    private String description = "";
    /**
     * Raw input text. It only counts as the price while specs is empty; see currentOriginPrice.
     */
    private String originPrice = "";
    private String cheapPrice = "";
    /**
     * When this list is non-empty, the first entry's prices replace originPrice and cheapPrice for
     * validation and saving.
     */
    private List<GoodsSpecificationModel> specs = new ArrayList<>();
    private List<GoodsAttrModel> attrs = new ArrayList<>();

    @Inject
    public NewGoodsEditPresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    public void setView(NewGoodsEditView view) {
        this.view = view;
    }

    private String appId() {
        return UserCache.getInstance(context).getUserId();
    }

    public void setUploadImageHelper(CommonUploadImageView uploadView) {
        this.uploadView = uploadView;
        // The helper is built with the view cast to BaseFragment. This requires setView to have
        // been called first with a BaseFragment.
        uploadImageHelper = new SingleUploadHelperBuilder()
                .setUploadImageView(uploadView)
                .setListener(new UploadImageHelper.SingleUploadListener() {
                    @Override
                    public void onUploadSuccess(String imageUrl) {
                        // A finished upload re-evaluates the save button.
                        checkSaveBtn();
                    }

                    @Override
                    public void onUploadFailed(String msg) {
                        view.showToast(msg);
                    }
                })
                .build((BaseFragment) view);
    }

    /**
     * "edit_type" 1 修改 "goods_info" 里的商品，其他为新增
     */
    public void init(Bundle args) {
        // Null args, or any edit_type other than 1, mean new goods.
        editOld = args != null && args.getInt("edit_type", 0) == EDIT_TYPE_OLD;
        view.renderTitle(context.getString(R.string.new_goods_edit_fragment_title));
        view.setDelBtnVisible(editOld);
        // Empty lists and the price section are rendered first, so a new-goods form starts
        // complete.
        view.renderSpecList(specs);
        view.rendAttrList(attrs);
        view.showPricePartLayout();
        if (editOld) {
            GoodsListEntity.ListEntity entity = args.getParcelable("goods_info");
            // If goods_info is missing, the screen shows a toast and closes. It returns before
            // checkSaveBtn.
            if (entity == null) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                interaction.finishActivity();
                return;
            }
            goodsId = entity.getGoods_id();
            typeId = entity.getCate_id();
            if (!TextUtils.isEmpty(entity.getImg())) {
                // Only a non-empty image URL is pushed into the upload helper, and clickSave later
                // reads it back from there.
                uploadImageHelper.setUploadUrl(uploadView, entity.getImg());
            }
            view.renderUpdateOldLayout(entity.getImg(), entity.getDescr(), entity.getName(), "");
            // The stored price is converted for display with MoneyUtil. The discount input starts
            // empty.
            view.renderPriceLayoutInfo(MoneyUtil.convertFromUnitPrice(entity.getPrice(), context), "");
            readSpecsAndAttrs(entity);
            // Only the name is loaded asynchronously. typeId is already set, so the type check in
            // validate passes before the name arrives.
            loadTypeName();
        }
        checkSaveBtn();
    }

    private void readSpecsAndAttrs(GoodsListEntity.ListEntity entity) {
        if (entity.getSpecs() != null) {
            for (GoodsListEntity.Spec spec : entity.getSpecs()) {
                GoodsSpecificationModel model = new GoodsSpecificationModel();
                model.setTitle(spec.getName());
                model.setOriginPrice(MoneyUtil.convertFromUnitPrice(spec.getPrice(), context));
                // A txamt of zero or less becomes an empty discount, which validate treats as no
                // discount.
                model.setCheapPrice(spec.getTxamt() > 0 ? MoneyUtil.convertFromUnitPrice(spec.getTxamt(), context) : "");
                specs.add(model);
            }
        }
        if (entity.getAttrs() != null) {
            for (GoodsListEntity.Attr attr : entity.getAttrs()) {
                GoodsAttrModel model = new GoodsAttrModel();
                model.setName(attr.getName());
                // Every loaded attribute is marked "1", and its values are added one by one
                // through addAttrValue.
                model.setAvailable("1");
                for (String value : attr.getValues()) {
                    model.addAttrValue(value);
                }
                attrs.add(model);
            }
        }
        view.renderSpecList(specs);
        view.rendAttrList(attrs);
        renderPricePart();
    }

    /**
     * 要保存的规格（价格换成分）和属性（只带有效的值）
     */
    private List<GoodsListEntity.Spec> specsToSave() {
        List<GoodsListEntity.Spec> out = new ArrayList<>();
        for (GoodsSpecificationModel spec : specs) {
            // The origin price is always converted and parsed. An empty discount becomes 0 instead
            // of being parsed.
            out.add(new GoodsListEntity.Spec(spec.getTitle(), Long.parseLong(MoneyUtil.convertToUnitPrice(spec.getOriginPrice(), context)),
                    TextUtils.isEmpty(spec.getCheapPrice()) ? 0 : Long.parseLong(MoneyUtil.convertToUnitPrice(spec.getCheapPrice(), context))));
        }
        return out;
    }

    private List<GoodsListEntity.Attr> attrsToSave() {
        List<GoodsListEntity.Attr> out = new ArrayList<>();
        for (GoodsAttrModel attr : attrs) {
            List<String> values = new ArrayList<>();
            for (GoodsAttrModel.AttrValueModel value : attr.getValues()) {
                // Only values marked "1" are sent. An attribute with none of them is still sent,
                // with an empty value list.
                if ("1".equals(value.getAvailable())) {
                    values.add(value.getValue());
                }
            }
            out.add(new GoodsListEntity.Attr(attr.getName(), values));
        }
        return out;
    }

    /**
     * 商品只带分类 id，名称从分类列表里找
     */
    private void loadTypeName() {
        addSubscription(goodsRepo.goodsTypeList(appId(), false)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        handleTypes((GoodsTypeListEntity) obj);
                    }

                    public void handleTypes(GoodsTypeListEntity entity) {
                        super.onNext(entity);
                        if (entity == null || entity.getCates() == null) {
                            return;
                        }
                        for (GoodsTypeListEntity.GoodsTypeEntity cate : entity.getCates()) {
                            // Every category whose id matches is rendered. If none matches, the
                            // previous name stays on screen.
                            if (cate.getCate_id().equals(typeId)) {
                                view.renderGoodsTypeName(cate.getName());
                            }
                        }
                    }
                }));
    }

    public void setGoodsTitle(String title) {
        this.title = title == null ? "" : title.trim();
        checkSaveBtn();
    }

    public void setGoodsDescription(String description) {
        // The description plays no part in validate, so the button is not rechecked.
        this.description = description == null ? "" : description.trim();
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice == null ? "" : originPrice.trim();
        checkSaveBtn();
    }

    public void setCheapPrice(String cheapPrice) {
        this.cheapPrice = cheapPrice == null ? "" : cheapPrice.trim();
        checkSaveBtn();
    }

    private void checkSaveBtn() {
        if (validate() == null) {
            view.enableSaveBtn();
        } else {
            view.unableSaveBtn();
        }
    }

    /**
     * Returns null for empty or non-numeric text, so callers treat unparsable input as missing.
     * For example, "abc" gives null and "12.5" gives 12.5.
     */
    private static BigDecimal parse(String price) {
        try {
            return TextUtils.isEmpty(price) ? null : new BigDecimal(price);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 有规格时用第一个规格的价格
     */
    private String currentOriginPrice() {
        // For example, with specs [{origin "30"}, {origin "50"}] this returns "30", and the price
        // input field is ignored.
        return specs.isEmpty() ? originPrice : specs.get(0).getOriginPrice();
    }

    private String currentCheapPrice() {
        return specs.isEmpty() ? cheapPrice : specs.get(0).getCheapPrice();
    }

    /**
     * 返回第一项不合格的提示，都合格时返回 null
     */
    private String validate() {
        // Checks run in order: title, type, origin price, discount. The first failure's message is
        // returned.
        if (TextUtils.isEmpty(title)) {
            return context.getString(R.string.goods_input_name);
        }
        if (TextUtils.isEmpty(typeId)) {
            return context.getString(R.string.goods_choose_type_first);
        }
        BigDecimal origin = parse(currentOriginPrice());
        // A missing, unparsable, zero or negative origin price fails here.
        if (origin == null || origin.signum() <= 0) {
            return context.getString(R.string.goods_input_price);
        }
        // The comparison is strictly greater than, so 10000 passes and 10000.01 fails.
        if (origin.compareTo(MAX_PRICE) > 0) {
            return context.getString(R.string.goods_manager_price_over_10000);
        }
        BigDecimal cheap = parse(currentCheapPrice());
        // The discount is optional, and null skips both of its checks. A zero or negative discount
        // is rejected.
        if (cheap != null && cheap.signum() <= 0) {
            return context.getString(R.string.goods_input_price);
        }
        // The discount must be strictly below the origin price. For example, origin 20 with
        // discount 20 fails, and 19.99 passes.
        if (cheap != null && cheap.compareTo(origin) >= 0) {
            return context.getString(R.string.goods_manager_txamt_must_less_than_origin_price);
        }
        return null;
    }

    public void clickAddNewSpc() {
        interaction.startNearActivityForResult(AddOrUpdateSpecActivity.getCallingIntent(context), REQUEST_CODE_ADD_SPEC);
    }

    public void updateSpec(int position) {
        // Out-of-range positions do nothing. The position goes along with the spec and comes back
        // as spec_update_position.
        if (position >= 0 && position < specs.size()) {
            interaction.startNearActivityForResult(AddOrUpdateSpecActivity.getCallingIntent(context,
                    specs.get(position), position), REQUEST_CODE_UPDATE_SPEC);
        }
    }

    public void clickDeleteSpec(int position) {
        if (position >= 0 && position < specs.size()) {
            // Removing the last spec brings the price section back through renderPricePart, which
            // also revalidates.
            specs.remove(position);
            view.renderRemoveSpecListItem(specs, position);
            renderPricePart();
        }
    }

    /**
     * 有规格时价格在规格里填，不再显示商品的价格栏
     */
    private void renderPricePart() {
        if (specs.isEmpty()) {
            view.showPricePartLayout();
        } else {
            view.hidePricePartLayout();
        }
        // Rechecked because adding or removing specs changes which prices validate reads.
        checkSaveBtn();
    }

    public void clickAddNewAttr() {
        interaction.startNearActivityForResult(AddOrUpdateAttrActivity.getCallingIntent(context), REQUEST_CODE_ADD_ATTR);
    }

    public void updateAttr(int position) {
        if (position >= 0 && position < attrs.size()) {
            interaction.startNearActivityForResult(AddOrUpdateAttrActivity.getCallingIntent(context,
                    attrs.get(position), position), REQUEST_CODE_UPDATE_ATTR);
        }
    }

    public void clickDeleteAttr(int position) {
        if (position >= 0 && position < attrs.size()) {
            attrs.remove(position);
            view.renderRemoveAttrListItem(attrs, position);
        }
    }

    public void clickChooseType() {
        // The chosen category comes back through GoodsTypeChoosePresenter's result keys under
        // REQUEST_CODE_CHOOSE_TYPE.
        interaction.startNearActivityForResult(GoodsTypeListActivity.getCallIntent(), REQUEST_CODE_CHOOSE_TYPE,
                GoodsTypeListActivity.class);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // If the upload helper handles the result, nothing else runs.
        if (uploadImageHelper != null && uploadImageHelper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_TYPE:
                typeId = data.getStringExtra(GoodsTypeChoosePresenter.RESULT_TYPE_ID);
                view.renderGoodsTypeName(data.getStringExtra(GoodsTypeChoosePresenter.RESULT_TYPE_NAME));
                // The category is a validation step, so the save button may change.
                checkSaveBtn();
                break;
            case REQUEST_CODE_ADD_SPEC: {
                GoodsSpecificationModel spec = data.getParcelableExtra("spec");
                if (spec != null) {
                    specs.add(spec);
                    view.renderSpecListAddNewItem(specs);
                    renderPricePart();
                }
                break;
            }
            case REQUEST_CODE_UPDATE_SPEC: {
                GoodsSpecificationModel spec = data.getParcelableExtra("spec");
                int position = data.getIntExtra("spec_update_position", -1);
                // An update with a missing spec or an index outside the list is dropped.
                if (spec != null && position >= 0 && position < specs.size()) {
                    specs.set(position, spec);
                    view.renderUpdateSpec(position);
                    // Only spec changes recheck the save button. The attribute branches below skip
                    // it because attributes are not validated.
                    checkSaveBtn();
                }
                break;
            }
            case REQUEST_CODE_ADD_ATTR: {
                GoodsAttrModel attr = data.getParcelableExtra("attr");
                if (attr != null) {
                    attrs.add(attr);
                    view.renderAttrListAddNewItem(attrs);
                }
                break;
            }
            case REQUEST_CODE_UPDATE_ATTR: {
                GoodsAttrModel attr = data.getParcelableExtra("attr");
                int position = data.getIntExtra("attr_update_position", -1);
                if (attr != null && position >= 0 && position < attrs.size()) {
                    attrs.set(position, attr);
                    view.renderUpdateAttr(position);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 有优惠价时按优惠价卖
     */
    public void clickSave() {
        String error = validate();
        if (error != null) {
            view.showToast(error);
            return;
        }
        // Saving is refused while an image upload is still in progress.
        if (uploadImageHelper != null && uploadImageHelper.isUploading()) {
            view.showToast(context.getString(R.string.goods_image_uploading));
            return;
        }
        // The discount wins when present. For example, origin "20" with discount "15" sells at
        // "15", and an empty discount sells at "20".
        String salePrice = TextUtils.isEmpty(currentCheapPrice()) ? currentOriginPrice() : currentCheapPrice();
        // MoneyUtil converts the price text to a unit string, which is parsed as a long for the
        // request.
        long price = Long.parseLong(MoneyUtil.convertToUnitPrice(salePrice, context));
        String img = uploadImageHelper == null ? "" : uploadImageHelper.getUploadUrl(uploadView);
        // goodsId is only sent when editing; new goods send null.
        GoodsEditRequest request = new GoodsEditRequest(appId(), editOld ? goodsId : null, typeId, title,
                img, price, description, specsToSave(), attrsToSave());
        Observable<Boolean> save = editOld ? goodsRepo.updateGoods(request) : goodsRepo.addNewGoods(request);
        view.showLoading();
        addSubscription(save
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        // Returns RESULT_OK with no data, so the caller only learns that something
                        // was saved.
                        interaction.setActivityResult(Activity.RESULT_OK, null);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Deletion only happens after the user confirms; cancel does nothing.
     */
    public void clickDelGoods() {
        interaction.showNormalDialog(context.getString(R.string.goods_delete_confirm),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        delGoods();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void delGoods() {
        view.showLoading();
        // Uses the goodsId set in init's editing branch. The delete button is only visible in that
        // mode (setDelBtnVisible).
        addSubscription(goodsRepo.delGoods(appId(), goodsId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        interaction.setActivityResult(Activity.RESULT_OK, null);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void handleBack() {
        // Finishes without setting a result; unsaved form input is dropped.
        interaction.finishActivity();
    }
}
