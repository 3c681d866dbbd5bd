/*
 * Shows a shop-name change request that was rejected: the current shop name from the user cache,
 * the requested name, the audit time and, when present, the rejection memo. The request arrives as
 * a Parcelable argument from newInstance and is read back in onCreate. Views are bound in
 * onCreateView and filled in onActivityCreated. Tapping commit logs a statistics event and, if the
 * host implements Interaction, replaces this screen with a fresh edit form.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;

public class ShopNameChangeApplyErrorFragment extends BaseFragment {
    private Context              context;
    private Interaction          interaction;
    private ShopNameApplyEntity  applyEntity;
    private UserCache            userCache;
    @InjectView(R.id.tv_origin_name)
    TextView           tvOriginName;
    @InjectView(R.id.tv_apply_name)
    TextView           tvChangeName;
    @InjectView(R.id.tv_audit_time)
    TextView           tvAuditTime;
    @InjectView(R.id.tv_error_reason)
    TextView           tvAuditError;
    @InjectView(R.id.layout_error_reason)
    View                   layoutErrorReason;

    /**
     * Passing the entity in the arguments bundle rather than a constructor keeps it available when
     * the system recreates the fragment.
     */
    public static ShopNameChangeApplyErrorFragment newInstance(ShopNameApplyEntity applyEntity) {
        ShopNameChangeApplyErrorFragment f = new ShopNameChangeApplyErrorFragment();

        Bundle args = new Bundle();
        args.putParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY", applyEntity);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was built with newInstance, because the arguments bundle is
        // read here without a null check.
        applyEntity = getArguments().getParcelable("PARAMETER_SHOP_NAME_APPLY_ENTITY");
        // context is already set here because onAttach runs before onCreate in the fragment
        // lifecycle.
        userCache = UserCache.getInstance(context);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host is optional; without Interaction, commit only records the statistics event.
        if (context instanceof Interaction) {
            interaction = (Interaction)context;
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_name_change_apply_error, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvOriginName.setText(userCache.getShopName());
        tvAuditTime.setText(applyEntity.getAuditTime());
        tvChangeName.setText(applyEntity.getChangeName());
        // An empty or null memo hides the whole reason row. Otherwise the label and memo are
        // joined: memo "name taken" gives the label text, a full-width colon, then "name taken".
        if (!TextUtils.isEmpty(applyEntity.getAuditMemo())) {
            String errorStr = String.format(getString(R.string.failure_reason) + "：%s", applyEntity.getAuditMemo());

            tvAuditError.setText(errorStr);
            layoutErrorReason.setVisibility(View.VISIBLE);
        } else {
            layoutErrorReason.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        NearStatistic.onSdkEventWithAccountRole(context, "RESUBMIT_NEW_MERCHANT_NAME");
        if (interaction != null) {
            interaction.changeFragment(ShopNameChangeApplyFragment.newInstance());
        }
    }
}
