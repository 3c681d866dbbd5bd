/*
 * Shows the member-service introduction screen: onCreate sets the app bar's back button and title,
 * inflates its layout into the base activity's content container, and fills two text views with
 * HTML built from string resources. onCreateFragment supplies no fragment and returns null.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 * 会员运营服务介绍页
 */
public class PcMemberServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        appBar.setTitle(getString(R.string.about_member_service));

        View layoutRoot = LayoutInflater.from(this).inflate(R.layout.activity_pc_member_service, layoutContent, true);
        TextView tvTips1 = layoutRoot.findViewById(R.id.tv_tip1);
        TextView tvTips2 = layoutRoot.findViewById(R.id.tv_tip2);

        final String tip1 = getString(R.string.member_service_tip1);
        // The second tip has the merchant-system URL string appended. FormatUtil.formatColorHtml
        // formats it with the orange palette color, then the whole string is parsed by
        // Html.fromHtml.
        final String tip2 = getString(R.string.member_service_tip2) + FormatUtil.formatColorHtml(this,
                getString(R.string.merchant_system_url), R.color.palette_orange);

        tvTips1.setText(Html.fromHtml(tip1));
        tvTips2.setText(Html.fromHtml(tip2));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }
}
