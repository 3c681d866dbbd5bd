/*
 * Binds ServiceGroupView's tag, name text, service grid, divider and root layout from the given
 * source by id, and casts each view to its field type. A missing view fails with the quoted field
 * name. ServiceGroupView runs inject at construction and on attach, and reset on detach, which
 * nulls all five fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class ServiceGroupView$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.ServiceGroupView>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_tag, "field 'tagView'");
		target.tagView = (ModuleTagView) finder.castView(view, R.id.iv_tag, "field 'tagView'");
		view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
		target.tvGroupName = (BoldTextView) finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
		view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
		target.rvService = (RecyclerView) finder.castView(view, R.id.rv_service, "field 'rvService'");
		view = finder.findRequiredView(source, R.id.view_group_line, "field 'viewGroupLine'");
		// The divider is kept as a plain View, so no cast is applied.
		target.viewGroupLine = view;
		view = finder.findRequiredView(source, R.id.ll_group_root, "field 'llGroupRoot'");
		target.llGroupRoot = (LinearLayout) finder.castView(view, R.id.ll_group_root, "field 'llGroupRoot'");
	}

	@Override public void reset(T target) {
		target.tagView = null;
		target.tvGroupName = null;
		target.rvService = null;
		target.viewGroupLine = null;
		target.llGroupRoot = null;
	}
}
