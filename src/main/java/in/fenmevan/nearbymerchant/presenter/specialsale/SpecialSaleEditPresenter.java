/*
 * Edits an existing special sale. querySpecialSaleDetail loads the sale from MemberNotifyRepo,
 * maps the entity to a SpecialSaleModel, switches threads with the ExecutorTransformer, and passes
 * the model to the edit view. It also remembers the sale id. confirmPreview then uses the create
 * presenter to build the model with that id, so the image, dates and redeem times come from that
 * presenter's state, and opens the preview screen in one of two edit modes. The detail query must
 * run before confirmPreview, or the model is built with a null id.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleEditView;

import javax.inject.Inject;

/**
 * 修改特卖：先取回特卖详情填进表单，确认后以修改模式去预览页
 */
public class SpecialSaleEditPresenter extends BasePresenter {

    /**
     * 预览页的模式：1 审核失败后重新编辑，2 从详情编辑
     */
    private static final int MODE_REEDIT = 1;
    /**
     * These values are passed to the preview screen as its mode. The create presenter uses 0.
     */
    private static final int MODE_EDIT_FROM_DETAIL = 2;

    private Context context;
    private MemberNotifyRepo notifyRepo;
    private SpecialSaleModelMapper mapper;
    private ExecutorTransformer transformer;

    private SpecialSaleEditView editView;

    /**
     * Set as soon as the query starts, before any result arrives, so it holds the requested id
     * even if loading fails.
     */
    private String saleId;

    @Inject
    public SpecialSaleEditPresenter(Context context, MemberNotifyRepo notifyRepo, SpecialSaleModelMapper mapper,
                                    ExecutorTransformer transformer) {
        this.context = context;
        this.notifyRepo = notifyRepo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setEditView(SpecialSaleEditView editView) {
        this.editView = editView;
    }

    public void querySpecialSaleDetail(String goodId) {
        saleId = goodId;
        editView.showLoadDetail();
        // Loading is shown first, and the subscription is handed to the base presenter through
        // addSubscription.
        addSubscription(notifyRepo.getSpecialSaleDetail(goodId)
                .map(entity -> mapper.mapper(entity))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        // The cast holds because the map step above always turns the entity into a
                        // SpecialSaleModel.
                        handleDetail((SpecialSaleModel) obj);
                    }

                    public void handleDetail(SpecialSaleModel model) {
                        // Runs the base subscriber's handling first, then hides the loading state,
                        // then fills the form.
                        super.onNext(model);
                        editView.hideLoadDetail();
                        editView.initSpecialSaleView(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base subscriber handles the error first. The message passed on may
                        // be null for errors that carry none.
                        editView.loadErrorDetail(e.getMessage());
                    }
                }));
    }

    /**
     * 参数依次为表单的标题、描述、原价、特价、数量、店铺电话和校验提示（见 SpecialSaleCreateFragment）
     */
    public void confirmPreview(String title, String desc, String originPrice, String discountPrice,
                               String quantity, String phone, String errorText, boolean fromAuditError,
                               SpecialSaleCreatePresenter createPresenter) {
        // A non-empty errorText only shows a toast and opens nothing.
        if (!TextUtils.isEmpty(errorText)) {
            editView.showToast(errorText);
            return;
        }
        // Everything except the text fields and the remembered id comes from createPresenter's
        // state.
        SpecialSaleModel model = createPresenter.buildModel(saleId, title, desc, originPrice, discountPrice,
                quantity, phone);
        // fromAuditError true selects mode 1, otherwise mode 2.
        interaction.startNearActivity(SpecialSalePreOrDetailActivity.getCallingIntent(context, true,
                fromAuditError ? MODE_REEDIT : MODE_EDIT_FROM_DETAIL, model));
    }
}
