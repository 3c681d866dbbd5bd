/*
 * Backs the member-privilege editing screen. init() reads an optional id and text from the
 * arguments, prefills the editor, and loads the writing rules for the current user.
 * clickPreviewBtn() routes the entered text. With no id it goes to the preview screen for a
 * result. With an id it is sent as a modification, and a successful modification sets RESULT_OK
 * and closes the screen. The view is set through setView() and used without checks, while
 * navigation goes through the inherited interaction object.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightPreActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightCreateFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRightCreateView;

import java.util.List;

import javax.inject.Inject;

/**
 * 编辑会员特权：新建时先去预览页确认，修改已有特权（参数带 id）时直接提交
 */
public class MemberRightCreatePresenter extends BasePresenter {

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private ExecutorTransformer transformer;
    private UserCache userCache;

    private MemberRightCreateView view;

    /**
     * Null or empty means a new privilege. This value decides the branch in clickPreviewBtn().
     */
    private String rightsId;
    /**
     * The text as received in the arguments. It is used only to prefill the editor.
     */
    private String originContent;

    @Inject
    public MemberRightCreatePresenter(Context context, MemberManagerDataRepo dataRepo,
                                      ExecutorTransformer transformer) {
        this.context = context;
        this.dataRepo = dataRepo;
        this.transformer = transformer;
        // The cache supplies the user id for both requests and the shop name for the preview
        // entity.
        this.userCache = UserCache.getInstance(context);
    }

    public void setView(MemberRightCreateView view) {
        this.view = view;
    }

    /**
     * bundle 为 null 时（新建或出错重试）只加载规则，已读到的 id 和内容保留
     */
    public void init(Bundle bundle) {
        if (bundle != null) {
            rightsId = bundle.getString(MemberRightCreateFragment.EXTRA_ID);
            originContent = bundle.getString(MemberRightCreateFragment.EXTRA_CONTENT);
            view.setContent(originContent);
        }
        // Rules load on every init, whether or not arguments were given.
        loadRule();
    }

    private void loadRule() {
        view.showLoading();
        addSubscription(dataRepo.memberRightRule(userCache.getUserId())
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object rules) {
                        // The subscriber is raw-typed, so the rules arrive as Object and are cast
                        // to a list of strings.
                        handleRules((List<String>) rules);
                    }

                    public void handleRules(List<String> rules) {
                        // The base onNext runs before the error page is hidden and the rules are
                        // drawn.
                        super.onNext(rules);
                        view.setErrorPageVisible(false);
                        // A null rule list still hides the error page but draws nothing.
                        if (rules != null) {
                            view.renderRule(rules);
                        }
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

    public void clickPreviewBtn(String content) {
        // Empty content is rejected before either branch. TextUtils.isEmpty treats only null and
        // zero length as empty, so text made only of spaces passes.
        if (TextUtils.isEmpty(content)) {
            view.showToast(context.getString(R.string.privilege_edit_content_empty));
            return;
        }
        if (TextUtils.isEmpty(rightsId)) {
            MemberRightCreateEntity entity = new MemberRightCreateEntity(userCache.getShopName(), content);
            // The preview screen receives the shop name and text. Its outcome returns under
            // MemberRightCreateActivity.REQUEST_CODE_CREATE.
            interaction.startNearActivityForResult(MemberRightPreActivity.getCallingIntent(context, entity),
                    MemberRightCreateActivity.REQUEST_CODE_CREATE);
        } else {
            modify(content);
        }
    }

    private void modify(String content) {
        view.showLoading();
        // The user id, privilege id and new text are sent together in one request.
        addSubscription(dataRepo.memberRightModify(userCache.getUserId(), rightsId, content)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // RESULT_OK is set before finishing so the caller sees the change. The
                        // reply's content is never inspected.
                        interaction.setActivityResult(Activity.RESULT_OK, null);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the screen stays open with the entered text, so the user can
                        // press the button again.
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
        // Back closes the screen without setting a result.
        interaction.finishActivity();
    }
}
