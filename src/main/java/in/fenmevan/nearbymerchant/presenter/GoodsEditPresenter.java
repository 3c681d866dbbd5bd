/*
 * Drives the dish edit screen. It fills the form and the upload slots from an existing GoodsModel,
 * counts uploaded images, validates input, and saves through GoodsManageDataRepo. Calls must come
 * in this order: setView, then initUploadImageHelper, then init, because the helper is built from
 * the view cast to BaseFragment and init writes into the helper's slots. Images travel as one
 * comma-separated string: it is split on load and joined in slot order on save. Exit confirmations
 * finish the activity through interaction only when confirmed.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.MultipleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.FoodEditView;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * 新增或修改外卖菜品：最多四张图片（第一张为封面）、名称、价格和描述
 */
public class GoodsEditPresenter extends BasePresenter {

    /**
     * 价格上限（元）
     */
    private static final BigDecimal MAX_PRICE = new BigDecimal(10000);

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;

    private FoodEditView view;
    /**
     * Null until initUploadImageHelper runs; handleActivityResult and handleBackKeyClick check for
     * that, while confirm requires it to be set.
     */
    private UploadImageHelper uploadImageHelper;
    private List<UploadImageView> uploadImageViews;

    /**
     * Null when adding a dish. When editing, it supplies the id on save and makes leaving the
     * screen ask for confirmation.
     */
    private GoodsModel goodsModel;

    @Inject
    public GoodsEditPresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    public void setView(FoodEditView view) {
        this.view = view;
    }

    public void initUploadImageHelper(List<UploadImageView> uploadImageViews) {
        this.uploadImageViews = uploadImageViews;
        // The view is cast to BaseFragment, so setView must already have been called with a
        // BaseFragment.
        uploadImageHelper = new MultipleUploadHelperBuilder()
                .setUploadImageViewList(uploadImageViews)
                .build((BaseFragment) view);
    }

    /**
     * 带 "info" 时修改该菜品，否则新增
     */
    public void init(Bundle args) {
        // A null Bundle and a Bundle without the goods entry both mean a new dish.
        goodsModel = args == null ? null : args.getParcelable(GoodsEditFragment.ARG_GOODS_INFO);
        if (goodsModel != null) {
            // An empty images string fills no slots. Otherwise the string is split on commas, and
            // images beyond the slot count are dropped: "a,b,c,d,e" with four slots fills four.
            String[] images = TextUtils.isEmpty(goodsModel.getImages()) ? new String[0] : goodsModel.getImages().split(",");
            for (int i = 0; i < images.length && i < uploadImageViews.size(); i++) {
                uploadImageHelper.setUploadUrl(uploadImageViews.get(i), images[i]);
            }
            view.renderGoodsTextInfo(goodsModel.getPrice(), goodsModel.getTitle(), goodsModel.getDescr());
        }
        // Runs for both new and existing dishes, so the counter reflects any images just restored.
        view.renderUploadPicNum(uploadedCount());
    }

    /**
     * Counts the slots whose helper URL is non-empty; it returns 0 when no slots have been set.
     */
    private int uploadedCount() {
        int count = 0;
        if (uploadImageViews != null) {
            for (UploadImageView imageView : uploadImageViews) {
                if (!TextUtils.isEmpty(uploadImageHelper.getUploadUrl(imageView))) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Joins non-empty slot URLs in slot order, with commas only between them: slots "a", "", "b",
     * "" give "a,b", so an empty first slot moves the next image to the front.
     */
    private String uploadedImages() {
        StringBuilder images = new StringBuilder();
        for (UploadImageView imageView : uploadImageViews) {
            String url = uploadImageHelper.getUploadUrl(imageView);
            if (!TextUtils.isEmpty(url)) {
                if (images.length() > 0) {
                    images.append(',');
                }
                images.append(url);
            }
        }
        return images.toString();
    }

    /**
     * Forwards picker results only once the helper exists, then refreshes the uploaded count.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadImageHelper != null) {
            uploadImageHelper.handleActivityResult(requestCode, resultCode, data);
            view.renderUploadPicNum(uploadedCount());
        }
    }

    /**
     * 上传中先确认是否放弃；填了内容时确认是否不保存离开
     */
    public boolean handleBackKeyClick() {
        // An upload in progress takes priority. Otherwise, editing an existing dish or having any
        // uploaded image asks before leaving, and an untouched new form finishes at once.
        if (uploadImageHelper != null && uploadImageHelper.isUploading()) {
            view.showUploadingAlertDialog();
        } else if (goodsModel != null || uploadedCount() > 0) {
            view.showExitDialog();
        } else {
            interaction.finishActivity();
        }
        // Returns true in every branch, so the key press is always reported as handled.
        return true;
    }

    public void showExitDialog() {
        interaction.showNormalDialog(context.getString(R.string.shop_info_exit_tip), finishOnConfirm());
    }

    public void showUploadCancelDialog() {
        interaction.showNormalDialog(context.getString(R.string.upload_exit_tip), finishOnConfirm());
    }

    /**
     * The activity finishes only on confirm; onCancel does nothing.
     */
    private DoubleBtnConfirmDialog.DoubleBtnClickListener finishOnConfirm() {
        return new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                interaction.finishActivity();
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * 参数依次为菜品名称（两次）、价格（元）和描述
     */
    public void confirm(String name, String title, String price, String description) {
        // Checks run in order and stop at the first failure: title, then price, then upload state.
        // The name argument is not part of them.
        if (TextUtils.isEmpty(title)) {
            view.showError(context.getString(R.string.goods_input_name));
            return;
        }
        BigDecimal priceValue;
        try {
            // A price string that BigDecimal cannot parse, such as "12a", is treated the same as a
            // missing price.
            priceValue = new BigDecimal(price);
        } catch (NumberFormatException e) {
            priceValue = null;
        }
        // Zero and negative prices are rejected, since signum returns -1, 0 or 1.
        if (priceValue == null || priceValue.signum() <= 0) {
            view.showError(context.getString(R.string.goods_input_price));
            return;
        }
        // The limit is inclusive: 10000 passes, while 10000.01 is rejected.
        if (priceValue.compareTo(MAX_PRICE) > 0) {
            view.showError(context.getString(R.string.goods_manager_price_over_10000));
            return;
        }
        // Saving while an image is still uploading would send only the URLs finished so far, so it
        // is blocked here.
        if (uploadImageHelper.isUploading()) {
            view.showUploadingAlertDialog();
            return;
        }
        view.showLoadToast(context.getString(R.string.common_submitting));
        // When editing, the existing dish's id is sent as text; otherwise an empty string is sent.
        String foodId = goodsModel == null ? "" : String.valueOf(goodsModel.getId());
        // The price sent is the raw input string after MoneyUtil conversion, parsed as a long, not
        // the BigDecimal validated above.
        addSubscription(goodsRepo.saveFood(foodId, title,
                Long.parseLong(MoneyUtil.convertToUnitPrice(price, context)), description, uploadedImages())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean suc) {
                        super.onNext(suc);
                        // Only a true result pops back; false keeps the form open and marks the
                        // loading toast as failed.
                        if (suc) {
                            view.loadToastSuccess();
                            view.popBack();
                        } else {
                            view.loadToastFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the loading toast is marked failed and the message also goes
                        // to showError.
                        super.onError(e);
                        view.loadToastFail();
                        view.showError(e.getMessage());
                    }
                }));
    }
}
