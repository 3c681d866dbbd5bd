/*
 * Binds the eight view fields of MemberExchangeAdapter.ViewHolder to views found by id in the row
 * layout, and releases them. inject requires every id to be present; reset sets the same eight
 * fields back to null so the holder no longer refers to those views.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MemberExchangeAdapter$ViewHolder$$ViewInjector<T extends MemberExchangeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // vDivider, rootView and vBlank are plain View fields, so they are assigned straight from
        // findRequiredView; the other fields go through castView to reach their declared widget
        // types.
        target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.userAvator = finder.castView(finder.findRequiredView(source, R.id.user_avator, "field 'userAvator'"), R.id.user_avator, "field 'userAvator'");
        target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.ivGender = finder.castView(finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'"), R.id.iv_gender, "field 'ivGender'");
        target.tvExchangeTime = finder.castView(finder.findRequiredView(source, R.id.tv_exchange_time, "field 'tvExchangeTime'"), R.id.tv_exchange_time, "field 'tvExchangeTime'");
        target.rootView = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.vBlank = finder.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
        target.tvRedeemCode = finder.castView(finder.findRequiredView(source, R.id.tv_redeem_code, "field 'tvRedeemCode'"), R.id.tv_redeem_code, "field 'tvRedeemCode'");
    }

    /**
     * Must list the same fields as inject; a field left out here would keep holding its view.
     */
    @Override
    public void reset(T target) {
        target.vDivider = null;
        target.userAvator = null;
        target.tvNickname = null;
        target.ivGender = null;
        target.tvExchangeTime = null;
        target.rootView = null;
        target.vBlank = null;
        target.tvRedeemCode = null;
    }
}
