/*
 * Pages through the customers of one coupon activity for a list screen. initFragmentArguments()
 * must run after setView(); it stores the activity id that every page request uses and picks the
 * title. generateRequestObservable maps each server page into display models. onRefreshLoad and
 * onLoadMore then replace or extend the single customers list that the view renders and that
 * provideListDataSize counts.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.NewCustomersFragment;
import in.fenmevan.nearbymerchant.view.coupon.NewCustomersView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 领了某个红包活动的顾客，分页加载
 */
public class NewCustomersPresenter extends BaseListPresenter<NewCustomersView, List<NewCustomerModel>> {

    /**
     * 消费返红包；其他为分享红包
     */
    private static final String COUPON_TYPE_PAY = "20";

    private Context context;
    private CouponActivityDataRepo couponRepo;
    private ExecutorTransformer transformer;

    private NewCustomersView view;

    /**
     * Null when the fragment had no arguments, and then passed as-is to every page request.
     */
    private String activityId;
    private List<NewCustomerModel> customers = new ArrayList<>();

    @Inject
    public NewCustomersPresenter(Context context, CouponActivityDataRepo couponRepo, ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.couponRepo = couponRepo;
        this.transformer = transformer;
    }

    @Override
    public void setView(NewCustomersView view) {
        this.view = view;
    }

    @Override
    public NewCustomersView onGetLogicView() {
        return view;
    }

    public void initFragmentArguments(Bundle bundle) {
        activityId = bundle == null ? null : bundle.getString(NewCustomersFragment.ARG_COUPON_ACTIVITY_ID);
        String couponType = bundle == null ? null : bundle.getString(NewCustomersFragment.ARG_COUPON_TYPE);
        // Any type other than the pay type, including a missing one, gets the share title.
        view.setTitle(context.getString(COUPON_TYPE_PAY.equals(couponType)
                ? R.string.coupon_customers_pay_title : R.string.coupon_customers_share_title));
    }

    @Override
    public void onRefreshLoad(List<NewCustomerModel> models) {
        // A refresh replaces the accumulated rows while load-more appends, and both hand the view
        // the same list instance.
        customers.clear();
        customers.addAll(models);
        view.renderListView(customers);
    }

    @Override
    public void onLoadMore(List<NewCustomerModel> models) {
        customers.addAll(models);
        view.renderListView(customers);
    }

    @Override
    public Observable<List<NewCustomerModel>> generateRequestObservable(int pageSize, int pageNo) {
        // Page number and page size go to the repository in the opposite order from this method's
        // parameters.
        return couponRepo.getCustomerList(activityId, pageNo, pageSize)
                .map(entity -> {
                    List<NewCustomerModel> models = new ArrayList<>();
                    // A null page or a null customer list yields an empty page rather than an
                    // error.
                    if (entity != null && entity.getCustomers() != null) {
                        for (CustomersEntity.CustomerEntity customer : entity.getCustomers()) {
                            NewCustomerModel model = new NewCustomerModel();
                            // A missing avatar becomes an empty Uri, so the model never holds a
                            // null address.
                            model.setCustomerAvatar(Uri.parse(customer.getAvatar() == null ? "" : customer.getAvatar()));
                            model.setCustomerName(customer.getNickname());
                            models.add(model);
                        }
                    }
                    return models;
                })
                .compose(transformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        return customers.size();
    }
}
