/*
 * Binds the child views of a NotifyListHeaderView to its fields and later clears them. inject
 * looks up each id in the source through the finder, casts the view to the field's type and stores
 * it on the target. reset nulls the same eight fields. The header must be injected before any of
 * these fields is read.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.AutoSizeTextView;

public class NotifyListHeaderView$$ViewInjector<T extends NotifyListHeaderView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted field description names the
        // missing view in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.header_tv_des1, "field 'tvDes1'");
        target.tvDes1 = (TextView) finder.castView(view, R.id.header_tv_des1, "field 'tvDes1'");
        view = finder.findRequiredView(source, R.id.header_tv_des1_unit, "field 'tvDes1Unit'");
        target.tvDes1Unit = (TextView) finder.castView(view, R.id.header_tv_des1_unit, "field 'tvDes1Unit'");
        view = finder.findRequiredView(source, R.id.header_tv_count1, "field 'tvCount1'");
        target.tvCount1 = (TextView) finder.castView(view, R.id.header_tv_count1, "field 'tvCount1'");
        view = finder.findRequiredView(source, R.id.header_tv_des2, "field 'tvDes2'");
        target.tvDes2 = (TextView) finder.castView(view, R.id.header_tv_des2, "field 'tvDes2'");
        view = finder.findRequiredView(source, R.id.header_tv_des2_unit, "field 'tvDes2Unit'");
        target.tvDes2Unit = (TextView) finder.castView(view, R.id.header_tv_des2_unit, "field 'tvDes2Unit'");
        view = finder.findRequiredView(source, R.id.header_tv_count2, "field 'tvCount2'");
        // The view with this id must be an AutoSizeTextView or a subclass of it, or castView
        // fails.
        target.tvCount2 = (AutoSizeTextView) finder.castView(view, R.id.header_tv_count2, "field 'tvCount2'");
        // titleView is declared as a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.ll_title, "field 'titleView'");
        target.titleView = view;
    }

    /**
     * Nulling every bound field drops the target's references to its inflated children.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvDes1 = null;
        target.tvDes1Unit = null;
        target.tvCount1 = null;
        target.tvDes2 = null;
        target.tvDes2Unit = null;
        target.tvCount2 = null;
        target.titleView = null;
    }
}
