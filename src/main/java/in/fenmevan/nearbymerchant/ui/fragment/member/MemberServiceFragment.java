/*
 * Shows the member services on offer with their price options, and starts payment for the price
 * the user taps. onAttach injects the fragment from UserComponent and registers it as the
 * presenter's view. Once the activity exists, the fragment asks the presenter for data, and the
 * presenter answers through renderData. renderData fills llParent with one row per service and one
 * tappable row per price. Tapping a price calls openService with the goods and price codes, and
 * the presenter then calls payService, which opens the pay screen for a result. The syssn extra
 * that comes back is passed to queryService.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberServiceView;

public class MemberServiceFragment extends BaseFragment<MemberServicePresenter> implements MemberServiceView {
    @InjectView(R.id.memberservice_ll_parent)
    LinearLayout llParent;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // presenter is used on the next lines, so the component must inject it first.
        getComponent(UserComponent.class).inject(this);
        if (activity != null) {
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_member_service, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in onAttach, so llParent is already bound by the time
        // renderData can add rows to it.
        presenter.getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result is queried whatever requestCode or resultCode is; a result without
        // data skips the query.
        if (data != null) {
            presenter.queryService(data.getStringExtra("syssn"));
        }
    }

    @Override
    public void renderData(MemberServiceListModel model) {
        // Rows are appended after whatever llParent already holds: all service rows first, then
        // all price rows, in list order.
        for (MemberServiceListEntity.GoodsBean.ServicesBean servicesBean : model.getServices()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_service_item, null);
            ((SimpleDraweeView) view.findViewById(R.id.memberservice_iv_icon)).setImageURI(Uri.parse(servicesBean.getIcon()));
            ((TextView) view.findViewById(R.id.memberservice_tv_title)).setText(servicesBean.getTitle());
            ((TextView) view.findViewById(R.id.memberservice_tv_content)).setText(servicesBean.getContent());
            llParent.addView(view);
        }
        for (MemberServiceListEntity.GoodsBean.PriceBean priceBean : model.getPrices()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_service_priceitem, null);
            ((TextView) view.findViewById(R.id.memberservice_tv_price)).setText(MoneyUtil.convertFromUnitPrice(priceBean.getAmt(), getContext().getApplicationContext()));
            // The lambda captures this iteration's priceBean, so each price row opens the service
            // with its own price code. For example, two prices give two rows that call openService
            // with the same goods code but different price codes.
            view.setOnClickListener(v -> presenter.openService(model.getGoodsCode(), priceBean.getCode()));
            llParent.addView(view);
        }
    }

    @Override
    public void payService(String orderNo, String goodsCode) {
        // Request code 0 is used; onActivityResult does not check it.
        startActivityForResult(PaySdkActivity.getCallingIntent(getContext(), orderNo, goodsCode), 0);
    }
}
