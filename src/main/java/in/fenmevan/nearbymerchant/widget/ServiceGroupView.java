/*
 * Shows one group of merchant services: a coloured tag, the group name, an optional divider and
 * the services in a four-column grid. setData pushes a ServiceGroupModel into the views and the
 * adapter. The model is kept so that a grid click at a given position can be turned back into its
 * MchtServiceModel for the OnServiceClickListener. Child views are bound at construction, released
 * on detach and bound again on attach.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.ui.adapter.MchtServiceAdapter;

import java.util.List;

/**
 *
 * 商家中心主页，具体某一分类服务的子View
 *
 */

public class ServiceGroupView extends LinearLayout implements MchtServiceAdapter.MchtServiceClickListener {
    @InjectView(R.id.iv_tag)
    ModuleTagView tagView;
    @InjectView(R.id.tv_group_name)
    BoldTextView  tvGroupName;
    @InjectView(R.id.rv_service)
    RecyclerView rvService;
    @InjectView(R.id.view_group_line)
    View viewGroupLine;
    @InjectView(R.id.ll_group_root)
    LinearLayout llGroupRoot;

    private MchtServiceAdapter adapter;
    private OnServiceClickListener serviceClickListener;
    /**
     * Last model passed to setData; onItemClick reads its service list, so clicks resolve against
     * this data.
     */
    private ServiceGroupModel groupModel;

    public ServiceGroupView(Context context) {
        this(context, null);
    }

    public ServiceGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * true shows the divider view; false uses GONE, so the divider also takes no space.
     */
    public void setHasGroupLine(boolean hasTheLine) {
        if (hasTheLine) {
            viewGroupLine.setVisibility(VISIBLE);
        } else {
            viewGroupLine.setVisibility(GONE);

        }
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_service_group, this, true);
        ButterKnife.inject(this, view);

        adapter = new MchtServiceAdapter(getContext());
        adapter.setClickListener(this);

        // Four items per row; setHasFixedSize tells the RecyclerView that its own size does not
        // change with adapter content.
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvService.setAdapter(adapter);
        rvService.setHasFixedSize(true);


    }

    public void setOnServiceClickListener(OnServiceClickListener serviceClickListener) {
        this.serviceClickListener = serviceClickListener;
    }

    public void setData(ServiceGroupModel groupModel) {
        this.groupModel = groupModel;

        // A null model throws here; the adapter receives the group's service list for the grid.
        tvGroupName.setText(groupModel.getName());
        tagView.setColor(groupModel.getColor());
        adapter.notifyDataChanged(groupModel.getServices());
    }

    /**
     * Views are bound again when the view is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
    }

    /**
     * Bound views are released on detach, so calling setData or setHasGroupLine while detached throws.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        if (serviceClickListener != null) {
            List<MchtServiceModel> list = groupModel.getServices();
            // A position past the end of the current list is ignored instead of throwing.
            if (position < list.size()) {
                serviceClickListener.onClickService(list.get(position));
            }
        }
    }

    /**
     * Receives the service model of a tapped grid item.
     */
    public interface OnServiceClickListener {
        void onClickService(MchtServiceModel serviceModel);
    }


}
