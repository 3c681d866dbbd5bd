/*
 * Looks up the pager and both tab labels in the injected source and stores them in the activity's
 * fields. It routes clicks on the two labels and on the back container to the activity's handlers,
 * and reset clears the stored views again. inject must run after the layout exists, or the
 * required lookups fail.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.fenmevan.nearbymerchant.R;

public class GoodsActivity$$ViewInjector<T extends GoodsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // lacking any of these ids stops injection at that point.
        target.vpGoodsManage = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_goods_manage, "field 'vpGoodsManage'"), R.id.vp_goods_manage, "field 'vpGoodsManage'");
        View view = (View) finder.findRequiredView(source, R.id.tv_goods_manage, "field 'tvGoodsManage' and method 'onClickGoodsManageTab'");
        target.tvGoodsManage = (TextView) finder.castView(view, R.id.tv_goods_manage, "field 'tvGoodsManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickGoodsManageTab();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_goods_manage_classify, "field 'tvGoodsManageClassify' and method 'onClickManageClassifyTab'");
        target.tvGoodsManageClassify = (TextView) finder.castView(view, R.id.tv_goods_manage_classify, "field 'tvGoodsManageClassify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickManageClassifyTab();
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_goods_btn_back, "method 'onClickBtnBack'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickBtnBack();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.vpGoodsManage = null;
        target.tvGoodsManage = null;
        target.tvGoodsManageClassify = null;
    }
}
