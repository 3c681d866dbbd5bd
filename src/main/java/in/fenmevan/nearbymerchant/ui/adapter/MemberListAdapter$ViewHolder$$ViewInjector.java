/*
 * Binds MemberListAdapter.ViewHolder's root layout, avatar, nickname, spend amount and count texts
 * and tag icon container to views found by id in the member row layout, and releases them. inject
 * fails at once on a missing id or wrong view type; reset nulls the same six fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MemberListAdapter$ViewHolder$$ViewInjector<T extends MemberListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.rlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
        target.memberAvatar = finder.castView(finder.findRequiredView(source, R.id.member_avatar, "field 'memberAvatar'"), R.id.member_avatar, "field 'memberAvatar'");
        target.tvMemberNickname = finder.castView(finder.findRequiredView(source, R.id.tv_member_nickname, "field 'tvMemberNickname'"), R.id.tv_member_nickname, "field 'tvMemberNickname'");
        target.tvMemberConsumeMoney = finder.castView(finder.findRequiredView(source, R.id.tv_member_consume_money, "field 'tvMemberConsumeMoney'"), R.id.tv_member_consume_money, "field 'tvMemberConsumeMoney'");
        target.tvMemberConsumeCount = finder.castView(finder.findRequiredView(source, R.id.tv_member_consume_count, "field 'tvMemberConsumeCount'"), R.id.tv_member_consume_count, "field 'tvMemberConsumeCount'");
        // The field is named llMemberFlagIcon but its id is ll_member_flag_ic; the id, not the
        // field name, decides which view is bound.
        target.llMemberFlagIcon = finder.castView(finder.findRequiredView(source, R.id.ll_member_flag_ic, "field 'llMemberFlagIcon'"), R.id.ll_member_flag_ic, "field 'llMemberFlagIcon'");
    }

    /**
     * Clearing these references lets the row's views be released even while the holder object
     * itself is still referenced.
     */
    @Override
    public void reset(T target) {
        target.rlRoot = null;
        target.memberAvatar = null;
        target.tvMemberNickname = null;
        target.tvMemberConsumeMoney = null;
        target.tvMemberConsumeCount = null;
        target.llMemberFlagIcon = null;
    }
}
