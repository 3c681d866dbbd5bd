/*
 * Binds the five views of a MemberTimeExtendFragment after the BaseFragment injector has run, and
 * releases them in reset. Each lookup is required: findRequiredView fails when the id is missing
 * from the layout, and castView fails when the view has another type. The quoted strings name the
 * field, or the field and method, for those errors. The confirm label also gets a click listener
 * that forwards to onClickConfirm.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

public class MemberTimeExtendFragment$$ViewInjector<T extends MemberTimeExtendFragment>
        extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_member_card_extend_time, "field 'tvMemberCardExtendTime'");
        target.tvMemberCardExtendTime = (TextView) finder.castView(view, R.id.tv_member_card_extend_time, "field 'tvMemberCardExtendTime'");
        view = finder.findRequiredView(source, R.id.tv_member_card_extend_time_confirm, "field 'tvMemberCardExtendTimeConfirm' and method 'onClickConfirm'");
        target.tvMemberCardExtendTimeConfirm = (TextView) finder.castView(view, R.id.tv_member_card_extend_time_confirm, "field 'tvMemberCardExtendTimeConfirm'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled, so a quick double tap reaches onClickConfirm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickConfirm();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_member_time_extend_name, "field 'tvMemberTimeExtendName'");
        target.tvMemberTimeExtendName = (TextView) finder.castView(view, R.id.tv_member_time_extend_name, "field 'tvMemberTimeExtendName'");
        view = finder.findRequiredView(source, R.id.srl_member_time_extend, "field 'srlMemberTimeExtend'");
        target.srlMemberTimeExtend = (SwipeRefreshLayout) finder.castView(view, R.id.srl_member_time_extend, "field 'srlMemberTimeExtend'");
        view = finder.findRequiredView(source, R.id.tv_member_time_expire, "field 'tvMemberTimeExpire'");
        target.tvMemberTimeExpire = (TextView) finder.castView(view, R.id.tv_member_time_expire, "field 'tvMemberTimeExpire'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Nulling the references after the view is destroyed stops the fragment from holding on to
        // the old view tree.
        target.tvMemberCardExtendTime = null;
        target.tvMemberCardExtendTimeConfirm = null;
        target.tvMemberTimeExtendName = null;
        target.srlMemberTimeExtend = null;
        target.tvMemberTimeExpire = null;
    }
}
