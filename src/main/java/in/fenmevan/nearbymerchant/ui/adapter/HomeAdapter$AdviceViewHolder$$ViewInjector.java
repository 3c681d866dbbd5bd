/*
 * Binds the views of an advice card to the fields of HomeAdapter.AdviceViewHolder and connects two
 * of them to click handlers. ButterKnife.inject in the holder's constructor calls inject, and
 * reset clears the same six fields. Each view is found by id through the Finder and cast to the
 * field's type. The description strings name the field, and the method where one is bound, for
 * ButterKnife to report when a required view is absent. The operate button and next-tip view each
 * get a listener that calls back into the target.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.essential.widget.BoldTextView;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ModuleTagView;

public class HomeAdapter$AdviceViewHolder$$ViewInjector<T extends HomeAdapter.AdviceViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.ivAdviceTag = (ModuleTagView) finder.castView((View) finder.findRequiredView(source, R.id.iv_advice_tag, "field 'ivAdviceTag'"), R.id.iv_advice_tag, "field 'ivAdviceTag'");
        target.tvAdviceTitle = (BoldTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_advice_title, "field 'tvAdviceTitle'"), R.id.tv_advice_title, "field 'tvAdviceTitle'");
        target.tvAdviceContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_advice_content, "field 'tvAdviceContent'"), R.id.tv_advice_content, "field 'tvAdviceContent'");
        // Held in a local so one lookup both fills btnOperate and receives the click listener. Its
        // description names the method too, because a missing view would break both.
        View operateView = (View) finder.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'clickAdvice'");
        target.btnOperate = (TextView) finder.castView(operateView, R.id.btn_operate, "field 'btnOperate'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // clickAdvice once.
        operateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAdvice();
            }
        });
        target.shadowLayout = (ShadowLayout) finder.castView((View) finder.findRequiredView(source, R.id.shadow_operate, "field 'shadowLayout'"), R.id.shadow_operate, "field 'shadowLayout'");
        View nextTipView = (View) finder.findRequiredView(source, R.id.tv_next_tip, "field 'tvNextTip' and method 'clickNextAdvice'");
        target.tvNextTip = (TextView) finder.castView(nextTipView, R.id.tv_next_tip, "field 'tvNextTip'");
        // Same pattern as the operate button: the one looked-up view is stored in tvNextTip and
        // forwards taps to clickNextAdvice.
        nextTipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickNextAdvice();
            }
        });
    }

    /**
     * Clears every field that inject set. The click listeners stay on the views and still refer to
     * target.
     */
    @Override
    public void reset(T target) {
        target.ivAdviceTag = null;
        target.tvAdviceTitle = null;
        target.tvAdviceContent = null;
        target.btnOperate = null;
        target.shadowLayout = null;
        target.tvNextTip = null;
    }
}
