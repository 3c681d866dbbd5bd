/*
 * Binds the list and the arrow indicator from the popup's inflated content into
 * SingleListSelectPopWindow's fields, failing with the quoted field name if either id is missing
 * or has the wrong type; reset clears both fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class SingleListSelectPopWindow$$ViewInjector<T extends in.fenmevan.nearbymerchant.widget.SingleListSelectPopWindow>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
		target.rlList = (RecyclerView) finder.castView(view, R.id.rl_list, "field 'rlList'");
		view = finder.findRequiredView(source, R.id.view_indicator, "field 'indicatorView'");
		target.indicatorView = (MemberPopWindowIndicatorView) finder.castView(view, R.id.view_indicator, "field 'indicatorView'");
	}

	@Override public void reset(T target) {
		target.rlList = null;
		target.indicatorView = null;
	}
}
