/*
 * Binds the seven text fields of MemberHistoryActAdapter.ViewHolder to views found by id in the
 * row layout, and releases them. Each field goes through findRequiredView and castView, so a
 * missing id or a view that is not a TextView fails when the holder is built rather than at bind
 * time.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class MemberHistoryActAdapter$ViewHolder$$ViewInjector<T extends MemberHistoryActAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * The description strings name the field, so a failed lookup reports which holder field had no
     * matching view.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.tvActDuration = finder.castView(finder.findRequiredView(source, R.id.tv_act_duration, "field 'tvActDuration'"), R.id.tv_act_duration, "field 'tvActDuration'");
        target.tvActSendCardCount = finder.castView(finder.findRequiredView(source, R.id.tv_act_send_card_count, "field 'tvActSendCardCount'"), R.id.tv_act_send_card_count, "field 'tvActSendCardCount'");
        target.tvMemberActCollectCount = finder.castView(finder.findRequiredView(source, R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'"), R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'");
        target.tvMemberActReachCount = finder.castView(finder.findRequiredView(source, R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'"), R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'");
        target.tvCollectPointCondition = finder.castView(finder.findRequiredView(source, R.id.tv_collect_point_condition, "field 'tvCollectPointCondition'"), R.id.tv_collect_point_condition, "field 'tvCollectPointCondition'");
        target.tvActRewardGift = finder.castView(finder.findRequiredView(source, R.id.tv_act_reward_gift, "field 'tvActRewardGift'"), R.id.tv_act_reward_gift, "field 'tvActRewardGift'");
        target.tvGatherMorePointsHint = finder.castView(finder.findRequiredView(source, R.id.tv_gather_more_points_hint, "field 'tvGatherMorePointsHint'"), R.id.tv_gather_more_points_hint, "field 'tvGatherMorePointsHint'");
    }

    /**
     * Nulls every field inject set, dropping the holder's references to the row's views; it must
     * stay in step with inject when fields are added or removed.
     */
    @Override
    public void reset(T target) {
        target.tvActDuration = null;
        target.tvActSendCardCount = null;
        target.tvMemberActCollectCount = null;
        target.tvMemberActReachCount = null;
        target.tvCollectPointCondition = null;
        target.tvActRewardGift = null;
        target.tvGatherMorePointsHint = null;
    }
}
