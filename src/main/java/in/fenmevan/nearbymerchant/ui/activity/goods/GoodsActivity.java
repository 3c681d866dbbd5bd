/*
 * Hosts a two-page goods management screen, with the goods list fragment at page 0 and the goods
 * type fragment at page 1, switched by swiping or by the two tab labels. Swiping and tapping both
 * run the same tab handlers. Each handler asks the other page's presenter first and keeps the
 * pager on that page while it reports a pending sort save; otherwise it selects the page and
 * restyles the labels. The back button and system back go to the current page's fragment, and
 * results from started activities go to the goods list presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsPagerAdapter;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeFragment;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

public class GoodsActivity extends BaseActivity implements HasComponent<ManageComponent>,
        GoodsTypeView.InteractionListener, GoodsView.InteractionListener {
    @InjectView(R.id.tv_goods_manage)
    TextView tvGoodsManage;
    @InjectView(R.id.tv_goods_manage_classify)
    TextView tvGoodsManageClassify;
    @InjectView(R.id.vp_goods_manage)
    ViewPager vpGoodsManage;
    private GoodsPagerAdapter goodsPagerAdapter;
    private GoodsFragment goodsFragment;
    private GoodsTypeFragment goodsTypeFragment;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, GoodsActivity.class);
    }
    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen supplies its own tabs and back button, so the inherited app bar is hidden.
        appBar.setVisibility(View.GONE);
        setContentView(R.layout.activity_goods);
        // Injection must follow setContentView, since the views are looked up in that layout.
        ButterKnife.inject(this);

        goodsPagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        goodsFragment = GoodsFragment.createFragment();
        goodsTypeFragment = GoodsTypeFragment.createFragment();
        // The order of adding fixes the page indices used below and in navigateBackByTab: goods
        // list at 0, types at 1.
        goodsPagerAdapter.addFragment(goodsFragment);
        goodsPagerAdapter.addFragment(goodsTypeFragment);
        vpGoodsManage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Swiping lands here too, so a swipe gets the same save check and label styling as
                // a tap.
                if(position == 0) {
                    onClickGoodsManageTab();
                } else if(position == 1) {
                    onClickManageClassifyTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        vpGoodsManage.setAdapter(goodsPagerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (goodsFragment != null && goodsFragment.getPresenter() != null) {
            goodsFragment.getPresenter().handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // Builds a new component on every call, so callers get separate instances rather than a
        // shared one.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void changeToTypeManageTabDelay(long delay) {
        if(vpGoodsManage != null) {
            // The switch is posted on the pager and runs on the main thread after delay
            // milliseconds; the null check skips it once the pager field has been cleared.
            vpGoodsManage.postDelayed(() -> vpGoodsManage.setCurrentItem(1), delay);
        }
    }

    @Override
    public void changeTabToGoodsList(long changeTabDelay) {
        if(vpGoodsManage != null) {
            vpGoodsManage.postDelayed(() -> vpGoodsManage.setCurrentItem(0), changeTabDelay);
        }
    }

    @Override
    public void notifyGoodsListRefresh() {
        if(goodsFragment != null && goodsFragment.getPresenter() != null) {
            // Re-running init on the goods list presenter is how a refresh is requested.
            goodsFragment.getPresenter().init();
        }
    }

    @OnClick(R.id.ll_goods_btn_back)
    public void onClickBtnBack() {
        navigateBackByTab();
    }

    private void navigateBackByTab() {
        // Back is delegated to the fragment of the current page; only a page other than 0 or 1
        // finishes the activity here.
        int currentItem = vpGoodsManage.getCurrentItem();
        if(currentItem == 0) {
            if(goodsFragment != null) {
                goodsFragment.handleBack();
            }
        } else if(currentItem == 1) {
            if(goodsTypeFragment != null) {
                goodsTypeFragment.handleBack();
            }
        } else {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back never closes the activity directly and follows the
        // same per-tab routing as the back button.
        navigateBackByTab();
    }

    @OnClick(R.id.tv_goods_manage)
    public void onClickGoodsManageTab() {
        // If the type page reports a pending sort save, the pager is held on page 1 and the labels
        // keep their styling, so the user stays on that page.
        if(goodsTypeFragment != null && goodsTypeFragment.getPresenter() != null &&
                goodsTypeFragment.getPresenter().needSortSaveBeforeChangeTab()) {
            vpGoodsManage.setCurrentItem(1);
        } else {
            vpGoodsManage.setCurrentItem(0);

            // The selected tab gets white text on the left-corner shape, and the other tab goes
            // transparent with orange text; onClickManageClassifyTab mirrors this.
            tvGoodsManage.setTextColor(getResources().getColor(R.color.palette_white));
            tvGoodsManage.setBackgroundResource(R.drawable.shape_left_corner_edge);
            tvGoodsManageClassify.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
            tvGoodsManageClassify.setTextColor(getResources().getColor(R.color.palette_orange));
        }
    }

    @OnClick(R.id.tv_goods_manage_classify)
    public void onClickManageClassifyTab() {
        // Mirror of the goods tab: a pending sort save on the goods list page keeps the pager at
        // 0.
        if(goodsFragment != null && goodsFragment.getPresenter() != null &&
                goodsFragment.getPresenter().needSortSaveBeforeChangeTab()) {
            vpGoodsManage.setCurrentItem(0);
        } else {
            vpGoodsManage.setCurrentItem(1);

            tvGoodsManage.setTextColor(getResources().getColor(R.color.palette_orange));
            tvGoodsManage.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
            tvGoodsManageClassify.setTextColor(getResources().getColor(R.color.palette_white));
            tvGoodsManageClassify.setBackgroundResource(R.drawable.shape_right_corner_edge);
        }
    }
}
