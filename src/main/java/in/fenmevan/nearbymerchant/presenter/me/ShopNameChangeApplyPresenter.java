/*
 * Lets the merchant ask for a new shop name. commit() trims and checks the text, skips the request
 * when the name equals the cached one, and otherwise sends an apply request through the user
 * repository and reports the result on the view. setView must be called before commit, since the
 * empty-name branch and the request branch both use the view.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.me.ShopNameChangeApplyView;

import javax.inject.Inject;

/**
 * 申请修改店铺名称，提交后等待审核
 */
public class ShopNameChangeApplyPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private ShopNameChangeApplyView view;

    @Inject
    ShopNameChangeApplyPresenter(Context context, UserDataRepository userDataRepository,
                                 ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(ShopNameChangeApplyView view) {
        this.view = view;
    }

    public void commit(String shopName) {
        // shopName must be non-null; trimming means "  Tea House " is submitted as "Tea House",
        // and a blank entry counts as empty.
        String name = shopName.trim();
        if (TextUtils.isEmpty(name)) {
            view.showToast(context.getString(R.string.update_shop_name));
            return;
        }
        // 名称没有变化时不提交
        if (name.equals(UserCache.getInstance(context).getShopName())) {
            // Closing here sets no result, unlike a successful apply; the comparison is exact
            // equality, so a change of letter case still counts as a new name.
            interaction.finishActivity();
            return;
        }
        view.showLoading();
        addSubscription(userDataRepository.applyChangeShopName(name)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // A true reply means the request was accepted for review: the caller gets
                        // RESULT_OK and the screen closes. False keeps the screen open so the
                        // merchant can try again.
                        if (success) {
                            view.showToast(context.getString(R.string.regist_auditing));
                            interaction.setActivityResult(Activity.RESULT_OK, null);
                            interaction.finishActivity();
                        } else {
                            view.showToast(context.getString(R.string.perform_operation_fail));
                        }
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
}
