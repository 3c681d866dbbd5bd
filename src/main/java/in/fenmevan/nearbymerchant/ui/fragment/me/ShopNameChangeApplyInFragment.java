/*
 * Read-only screen for a shop-name change request still under review. It shows the current shop
 * name from the user cache beside the requested name and the request's creation time. The request
 * travels as a Parcelable argument from newInstance and is read in onCreate along with the cache,
 * where a page-view statistics event is also logged. The data is displayed once the views are
 * bound. Unlike the rejection screen, it offers no action and no host callback.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class ShopNameChangeApplyInFragment extends BaseFragment {
    private Context context;
    private ShopNameApplyEntity applyEntity;
    private UserCache userCache;
    @InjectView(R.id.tv_origin_name)
    TextView tvOriginName;
    @InjectView(R.id.tv_apply_name)
    TextView tvChangeName;
    @InjectView(R.id.tv_create_time)
    TextView tvCreateTime;

    /**
     * The entity goes through the arguments bundle so it is still available if the system
     * recreates the fragment.
     */
    public static ShopNameChangeApplyInFragment newInstance(ShopNameApplyEntity applyEntity) {
        ShopNameChangeApplyInFragment f = new ShopNameChangeApplyInFragment();

        Bundle args = new Bundle();
        args.putParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY", applyEntity);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyEntity = getArguments().getParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY");
        // Uses the context stored in onAttach, which the lifecycle calls first.
        userCache = UserCache.getInstance(context);
        NearStatistic.onSdkEventWithAccountRole(context, "UNDER_REVIEW_PAGE");

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_name_change_apply_in, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All three views are filled here, after onCreateView has bound them.
        tvOriginName.setText(userCache.getShopName());
        tvCreateTime.setText(applyEntity.getCreateTime());
        tvChangeName.setText(applyEntity.getChangeName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return false;
    }
}
