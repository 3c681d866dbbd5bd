/*
 * Runs the new SMS campaign screen. init loads the member count, unit price and raw template
 * texts, maps them into a model with one common template group, and renders it. Choosing a
 * template enables the create button only when there is someone to send to. payAndSend places an
 * order and opens the payment screen for a result, and a finished payment returns RESULT_OK to the
 * caller and closes this screen. createModel and chosenTemplate are the shared state that gates
 * ordering, and setView must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.sms.SmsCreateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新建短信营销：选一个短信模板，发给有手机号的会员，按条数付款后发出
 */
public class SmsCreatePresenter extends BasePresenter {

    /**
     * Request code that handleActivityResult matches to recognise the return from the payment
     * screen.
     */
    private static final int REQUEST_CODE_PAY = 1;

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;

    private SmsCreateView view;

    /**
     * Null until the first successful load. A failed reload keeps the previous model.
     */
    private SmsPopularCreateModel createModel;
    private SmsPopularCreateModel.SmsTemplate chosenTemplate;

    @Inject
    public SmsCreatePresenter(Context context, MemberManagerDataRepo dataRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
    }

    public void setView(SmsCreateView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        // The button starts unselected on every load or reload, and choose() is the only place
        // that can select it.
        view.setCreateBtnSelected(false);
        view.showLoading();
        addSubscription(dataRepo.smsPopularCreateInfo()
                .map(this::transfer)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        render((SmsPopularCreateModel) obj);
                    }

                    public void render(SmsPopularCreateModel model) {
                        super.onNext(model);
                        createModel = model;
                        view.setErrorPageVisible(false);
                        view.renderData(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 模板的编号是它在模板列表中的位置；每个有手机号的会员发一条
     */
    private SmsPopularCreateModel transfer(SmsPopularCreateEntity entity) {
        SmsPopularCreateModel model = new SmsPopularCreateModel();
        // Both the real-name count and the send count are taken from customer_num.
        model.setCreateTip(context.getString(R.string.sms_create_tip));
        model.setRealNameCount(entity.getCustomer_num());
        model.setSendSmsCount(entity.getCustomer_num());
        model.setSmsUnitPrice(entity.getPrice());
        List<SmsPopularCreateModel.SmsTemplate> templates = new ArrayList<>();
        // A null template list yields an empty common group rather than a failure.
        if (entity.getTemplates() != null) {
            for (int i = 0; i < entity.getTemplates().size(); i++) {
                SmsPopularCreateModel.SmsTemplate template = new SmsPopularCreateModel.SmsTemplate();
                // Ids are list positions as text, while names are one-based: the third template
                // gets id "2" and a name built from "3". payAndSend later turns the id back into a
                // number with Integer.parseInt.
                template.setTemplateId(String.valueOf(i));
                template.setTemplateName(context.getString(R.string.sms_template_name, String.valueOf(i + 1)));
                template.setContent(entity.getTemplates().get(i));
                templates.add(template);
            }
        }
        SmsPopularCreateModel.SmsTemplateGroup commonGroup = new SmsPopularCreateModel.SmsTemplateGroup();
        commonGroup.setGroupName(context.getString(R.string.sms_common_templates));
        commonGroup.setSmsTemplates(templates);
        model.setCommonTemplateGroup(commonGroup);
        return model;
    }

    @Override
    public boolean clickErrorView() {
        // Retry reloads with no arguments. init ignores its bundle, so this behaves the same as
        // the first load.
        init(null);
        return true;
    }

    /**
     * Member and common templates are handled identically.
     */
    public void chooseMemberTemplate(SmsPopularCreateModel.SmsTemplate template) {
        choose(template);
    }

    public void chooseCommonTemplate(SmsPopularCreateModel.SmsTemplate template) {
        choose(template);
    }

    private void choose(SmsPopularCreateModel.SmsTemplate template) {
        chosenTemplate = template;
        view.setChosenTemplateName(template.getTemplateName());
        // The button turns on only once data has loaded and there is at least one recipient. With
        // a count of zero the template name is still shown, but the button stays off.
        view.setCreateBtnSelected(createModel != null && createModel.getSendSmsCount() > 0);
    }

    /**
     * 下单后在收银台付款
     */
    public void payAndSend() {
        // Guards both a missing template choice and a model that has not loaded yet, since the
        // order needs the template id and the count.
        if (chosenTemplate == null || createModel == null) {
            view.showToast(context.getString(R.string.sms_choose_template_first));
            return;
        }
        int count = createModel.getSendSmsCount();
        if (count <= 0) {
            view.showToast(context.getString(R.string.sms_no_member_to_send));
            return;
        }
        view.showLoading();
        // The amount argument is count times unit price cast to int, which drops any fractional
        // part of the product. The empty string and the cached user id fill the remaining order
        // fields.
        addSubscription(dataRepo.createSmsPopularOrder(Integer.parseInt(chosenTemplate.getTemplateId()),
                (int) (count * createModel.getSmsUnitPrice()), "", count, UserCache.getInstance(context).getUserId())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object orderId) {
                        handleOrder((String) orderId);
                    }

                    // The order id returned by the server goes to the payment screen along with
                    // the total as text. That text uses the product before any cast. The result
                    // comes back through handleActivityResult with REQUEST_CODE_PAY.
                    public void handleOrder(String orderId) {
                        super.onNext(orderId);
                        interaction.startNearActivityForResult(
                                PaySdkActivity.getCallingIntent(context, orderId,
                                        String.valueOf(count * createModel.getSmsUnitPrice())),
                                REQUEST_CODE_PAY);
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
     * 付款结束后回到短信列表，列表据 RESULT_OK 刷新
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled payment, leaves this screen open with no result
        // set.
        if (requestCode == REQUEST_CODE_PAY && resultCode == PaySdkActivity.RESULT_PAY_FINISHED) {
            interaction.setActivityResult(Activity.RESULT_OK, null);
            interaction.finishActivity();
        }
    }

    /**
     * Closes the screen without setting RESULT_OK.
     */
    public void clickBackBtn() {
        interaction.finishActivity();
    }
}
