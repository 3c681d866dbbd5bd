/*
 * Binds the banner card's title tag, title text, title row and looping image pager to
 * HomeAdapter.BannerViewHolder's fields, casting each found view to its field type. reset nulls
 * the same four fields. None of these views gets a click listener here.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.banner.InfinityLoopViewPager;
import in.fenmevan.nearbymerchant.widget.ModuleTagView;

public class HomeAdapter$BannerViewHolder$$ViewInjector<T extends HomeAdapter.BannerViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.ivBannerTag = (ModuleTagView) finder.castView((View) finder.findRequiredView(source, R.id.iv_banner_tag, "field 'ivBannerTag'"), R.id.iv_banner_tag, "field 'ivBannerTag'");
        target.tvBannerTitle = (BoldTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_banner_title, "field 'tvBannerTitle'"), R.id.tv_banner_title, "field 'tvBannerTitle'");
        // vTitle stays a plain View, so no cast is needed; the holder only toggles its visibility.
        target.vTitle = (View) finder.findRequiredView(source, R.id.banner_rl_title, "field 'vTitle'");
        target.homeVpBanner = (InfinityLoopViewPager) finder.castView((View) finder.findRequiredView(source, R.id.home_vp_banner, "field 'homeVpBanner'"), R.id.home_vp_banner, "field 'homeVpBanner'");
    }

    @Override
    public void reset(T target) {
        target.ivBannerTag = null;
        target.tvBannerTitle = null;
        target.vTitle = null;
        target.homeVpBanner = null;
    }
}
