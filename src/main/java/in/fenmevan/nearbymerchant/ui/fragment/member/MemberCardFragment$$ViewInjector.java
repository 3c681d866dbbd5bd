/*
 * Binds every annotated view field of the member card screen and connects its click handlers to
 * the fragment's methods. ButterKnife calls inject with a root view as source. Each view is looked
 * up by resource id, cast to the field's type and stored on the target. Tappable views get a
 * debouncing listener that forwards to a package-private method on the fragment. reset later nulls
 * the same fields so the fragment stops holding destroyed views. The base fragment's bindings are
 * always handled first, by delegating to the superclass in both methods.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

/**
 * Typed on T so one injector also serves subclasses of MemberCardFragment. The fields and methods
 * it touches must stay non-private and keep these names, or this class stops compiling.
 */
public class MemberCardFragment$$ViewInjector<T extends MemberCardFragment> extends BaseFragment$$ViewInjector<T> {
    /**
     * Runs once per view creation. It must follow inflation, because every lookup searches the
     * source view's hierarchy.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector binds the fields BaseFragment declares. Calling it first means those
        // exist before any handler below can fire.
        super.inject(finder, target, source);

        // A single local is reused for every lookup. It holds the view only long enough to cast it
        // and attach a listener.
        View view;
        // findRequiredView throws if the id is absent from the inflated layout, and puts the
        // quoted description in the error. A layout change that drops one of these ids therefore
        // fails at view creation rather than on first use.
        view = finder.findRequiredView(source, R.id.tv_act_opt_gather_more_points, "field 'tvActOptGatherMorePoints'");
        // castView checks the found view against the field's declared type. A mismatch, such as a
        // layout that turns this TextView into an ImageView, fails here with the same description.
        target.tvActOptGatherMorePoints = finder.castView(view, R.id.tv_act_opt_gather_more_points, "field 'tvActOptGatherMorePoints'");
        view = finder.findRequiredView(source, R.id.tv_buy_tip, "field 'tvMemberCardBuyTip'");
        target.tvMemberCardBuyTip = finder.castView(view, R.id.tv_buy_tip, "field 'tvMemberCardBuyTip'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        // The description names both the field and the click method, so one error points at both
        // bindings when this id is missing.
        view = finder.findRequiredView(source, R.id.tv_card_buy_now, "field 'tvBuyNow' and method 'clickBuyNow'");
        target.tvBuyNow = finder.castView(view, R.id.tv_card_buy_now, "field 'tvBuyNow'");
        // DebouncingOnClickListener drops repeated taps that arrive before its reset runs. It
        // shares one flag across all such listeners, so a fast tap on a second button can also be
        // swallowed. Each handler calls back through target, which is final so the anonymous class
        // can capture it.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickBuyNow();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_expiration_date, "field 'tvExpirationDate'");
        target.tvExpirationDate = finder.castView(view, R.id.tv_expiration_date, "field 'tvExpirationDate'");
        view = finder.findRequiredView(source, R.id.tv_open_or_continue, "field 'tvOpenOrContinue' and method 'clickOpenOrContinue'");
        target.tvOpenOrContinue = finder.castView(view, R.id.tv_open_or_continue, "field 'tvOpenOrContinue'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickOpenOrContinue();
                    }
                });
        // The id and the field name differ. The field is typed as a plain ViewGroup, so any
        // container in the layout satisfies the cast.
        view = finder.findRequiredView(source, R.id.shadow_member_card, "field 'rlMemberCard'");
        target.rlMemberCard = finder.castView(view, R.id.shadow_member_card, "field 'rlMemberCard'");
        view = finder.findRequiredView(source, R.id.tv_act_over_tip, "field 'tvActOverTip'");
        target.tvActOverTip = finder.castView(view, R.id.tv_act_over_tip, "field 'tvActOverTip'");
        view = finder.findRequiredView(source, R.id.tv_customer_lose_notify, "field 'tvNotify'");
        target.tvNotify = finder.castView(view, R.id.tv_customer_lose_notify, "field 'tvNotify'");
        view = finder.findRequiredView(source, R.id.ll_customer_lose_notify, "field 'llCustomerLoseNotify'");
        target.llCustomerLoseNotify = finder.castView(view, R.id.ll_customer_lose_notify, "field 'llCustomerLoseNotify'");
        view = finder.findRequiredView(source, R.id.tv_card_send_count, "field 'tvCardSendCount'");
        target.tvCardSendCount = finder.castView(view, R.id.tv_card_send_count, "field 'tvCardSendCount'");
        view = finder.findRequiredView(source, R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'");
        target.tvMemberActCollectCount = finder.castView(view, R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'");
        view = finder.findRequiredView(source, R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'");
        target.tvMemberActReachCount = finder.castView(view, R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'");
        view = finder.findRequiredView(source, R.id.ll_avatar_container, "field 'llAvatarContainer'");
        target.llAvatarContainer = finder.castView(view, R.id.ll_avatar_container, "field 'llAvatarContainer'");
        view = finder.findRequiredView(source, R.id.iv_member_act_detail_arrow, "field 'ivMemberActDetailArrow'");
        target.ivMemberActDetailArrow = finder.castView(view, R.id.iv_member_act_detail_arrow, "field 'ivMemberActDetailArrow'");
        view = finder.findRequiredView(source, R.id.tv_act_opt, "field 'tvActOpt'");
        target.tvActOpt = finder.castView(view, R.id.tv_act_opt, "field 'tvActOpt'");
        view = finder.findRequiredView(source, R.id.tv_act_reward, "field 'tvActReward'");
        target.tvActReward = finder.castView(view, R.id.tv_act_reward, "field 'tvActReward'");
        view = finder.findRequiredView(source, R.id.tv_act_duration, "field 'tvActDuration'");
        target.tvActDuration = finder.castView(view, R.id.tv_act_duration, "field 'tvActDuration'");
        view = finder.findRequiredView(source, R.id.ll_create_new_act, "field 'llCreateNewAct' and method 'clickCreateNewAct'");
        target.llCreateNewAct = finder.castView(view, R.id.ll_create_new_act, "field 'llCreateNewAct'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickCreateNewAct();
                    }
                });
        // The cast target is the app's ServiceExpireTipView. The layout element with this id must
        // be that custom view or a subclass.
        view = finder.findRequiredView(source, R.id.rl_free_will_expire_tip, "field 'serviceExpireTipView'");
        target.serviceExpireTipView = finder.castView(view, R.id.rl_free_will_expire_tip, "field 'serviceExpireTipView'");
        view = finder.findRequiredView(source, R.id.rl_avatars, "field 'rlAvatars' and method 'clickAvatars'");
        target.rlAvatars = finder.castView(view, R.id.rl_avatars, "field 'rlAvatars'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickAvatars();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_act_operation, "field 'llActOperation'");
        target.llActOperation = finder.castView(view, R.id.ll_act_operation, "field 'llActOperation'");
        view = finder.findRequiredView(source, R.id.ll_download_material, "field 'llDownloadMaterial'");
        target.llDownloadMaterial = finder.castView(view, R.id.ll_download_material, "field 'llDownloadMaterial'");
        view = finder.findRequiredView(source, R.id.ll_act_info, "field 'llActInfo'");
        target.llActInfo = finder.castView(view, R.id.ll_act_info, "field 'llActInfo'");
        // Clicks on this row toggle the activity detail panel. The text and arrow inside it are
        // bound separately, at tv_check_act_detail and iv_member_act_detail_arrow.
        view = finder.findRequiredView(source, R.id.ll_check_act_detail, "field 'llCheckActDetail' and method 'clickActDetailBtn'");
        target.llCheckActDetail = finder.castView(view, R.id.ll_check_act_detail, "field 'llCheckActDetail'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickActDetailBtn();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_exchange_gift, "field 'tvExchangeGift' and method 'clickExchangeGift'");
        target.tvExchangeGift = finder.castView(view, R.id.tv_exchange_gift, "field 'tvExchangeGift'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickExchangeGift();
                    }
                });
        view = finder.findRequiredView(source, R.id.view_act_dash_divider, "field 'viewActDashDivider'");
        // No cast is needed because the field is declared as View, which every found view already
        // is.
        target.viewActDashDivider = view;
        view = finder.findRequiredView(source, R.id.sv_root, "field 'svRoot'");
        target.svRoot = finder.castView(view, R.id.sv_root, "field 'svRoot'");
        view = finder.findRequiredView(source, R.id.tv_check_act_detail, "field 'tvCheckActDetail'");
        target.tvCheckActDetail = finder.castView(view, R.id.tv_check_act_detail, "field 'tvCheckActDetail'");
        view = finder.findRequiredView(source, R.id.tv_has_setted_stop_act, "field 'tvHasSettedStopActTip'");
        target.tvHasSettedStopActTip = finder.castView(view, R.id.tv_has_setted_stop_act, "field 'tvHasSettedStopActTip'");
        // From here on the views are bound only for clicks and never stored on the fragment. reset
        // has nothing to clear for them, and the fragment cannot change their visibility directly.
        view = finder.findRequiredView(source, R.id.tv_buy_now, "method 'clickFreeBuyNow'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickFreeBuyNow();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_collected_points, "method 'clickCollectedPoints'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickCollectedPoints();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_completed_count, "method 'clickCompletedCount'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickCompletedCount();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_close_act, "method 'clickCloseAct'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickCloseAct();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_update_act, "method 'clickUpdateAct'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickUpdateAct();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_download_material, "method 'clickDownloadMaterial'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.clickDownloadMaterial();
                    }
                });
    }

    /**
     * ButterKnife.reset routes here from the fragment's onDestroyView. It lists the same fields
     * inject assigned, so a field added to inject without a matching line here keeps the old view
     * alive after the view is destroyed.
     */
    @Override
    public void reset(T target) {
        // The superclass clears the base fragment's fields first, mirroring the order used in
        // inject.
        super.reset(target);

        // Only the references are cleared. Listeners set in inject stay on the views, which are
        // discarded together with the hierarchy.
        target.tvActOptGatherMorePoints = null;
        target.tvMemberCardBuyTip = null;
        target.tvShopName = null;
        target.tvBuyNow = null;
        target.tvExpirationDate = null;
        target.tvOpenOrContinue = null;
        target.rlMemberCard = null;
        target.tvActOverTip = null;
        target.tvNotify = null;
        target.llCustomerLoseNotify = null;
        target.tvCardSendCount = null;
        target.tvMemberActCollectCount = null;
        target.tvMemberActReachCount = null;
        target.llAvatarContainer = null;
        target.ivMemberActDetailArrow = null;
        target.tvActOpt = null;
        target.tvActReward = null;
        target.tvActDuration = null;
        target.llCreateNewAct = null;
        target.serviceExpireTipView = null;
        target.rlAvatars = null;
        target.llActOperation = null;
        target.llDownloadMaterial = null;
        target.llActInfo = null;
        target.llCheckActDetail = null;
        target.tvExchangeGift = null;
        target.viewActDashDivider = null;
        target.svRoot = null;
        target.tvCheckActDetail = null;
        target.tvHasSettedStopActTip = null;
    }
}
