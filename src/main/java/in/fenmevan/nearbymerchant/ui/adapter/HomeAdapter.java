/*
 * Drives the merchant home list. A presenter hands in block wrappers, each carrying a block type
 * and its data. The adapter picks a header, service grid, statistics pager, advice card or banner
 * holder by that type and casts the data to what that holder binds. Taps in every holder go to one
 * HomeOperateListener. Refresh state, banner looping and notice focus are reached through the
 * latest header and banner holders, which the adapter keeps in fields. A new list can be stored
 * without redrawing, and the redraw then waits for the header's refresh animation to end. The
 * adapter must be attached to a HomePDRRecycleView before a header holder is built.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.BoldTextView;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModel;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.ui.custom.banner.InfinityLoopViewPager;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.ModuleTagView;
import in.fenmevan.nearbymerchant.widget.PullDownRefreshView;
import in.fenmevan.nearbymerchant.widget.RecycleViewPager;

import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInTopAnimator;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Returned for positions outside blocks. onCreateViewHolder has no case for it and returns
     * null.
     */
    public static final int VIEW_TYPE_INVALIDATE = -1;
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_SERVICE = 1;
    public static final int VIEW_TYPE_DATA = 2;
    public static final int VIEW_TYPE_ADVICE = 3;
    public static final int VIEW_TYPE_BANNER = 4;

    private Context context;

    /**
     * Null until notifyDataChanged is first called. getItemCount treats null as empty.
     * getItemViewType and onBindViewHolder read its size directly, and they are only asked about
     * positions below getItemCount.
     */
    private List<HomePresenter.BlockDataWrapper> blocks = null;

    /**
     * Only the most recently created header and banner holders are kept.
     * onDetachedFromRecyclerView clears both.
     */
    private HeaderViewHolder headerViewHolder;
    private BannerViewHolder bannerViewHolder;

    /**
     * Set in onAttachedToRecyclerView. HeaderViewHolder's constructor dereferences it, so it must
     * be set before any header holder is built.
     */
    private HomePDRRecycleView recycleView;

    private HomeOperateListener listener;

    /**
     * Set when notifyDataChanged holds back the redraw. It stays true until a header refresh
     * animation ends while the RecyclerView is not computing layout.
     */
    private boolean pendingNotify = false;

    public HomeAdapter(Context context) {
        this.context = context;

        // The ids are the positions themselves (see getItemId), so an id follows its slot rather
        // than its block.
        setHasStableIds(true);
    }

    /**
     * Stores the list by reference. With immediate false the data is replaced at once, but
     * notifyDataSetChanged is held until the header's refresh animation ends, so the rows are not
     * rebuilt while that animation runs.
     */
    public void notifyDataChanged(List<HomePresenter.BlockDataWrapper> blocks, boolean immediate){
        this.blocks = blocks;

        if (immediate) {
            notifyDataSetChanged();
        } else {
            pendingNotify = true;
        }
    }

    /**
     * Puts the same wrapper into every advice slot, not just the first, and notifies each changed
     * slot. The wrapper's own type is not checked. Because it writes with set, blocks must be a
     * mutable list, and it is the caller's own list.
     */
    public void refreshAdvice(HomePresenter.BlockDataWrapper wrapper) {
        if (blocks != null) {
            int size = blocks.size();
            for (int i = 0; i < size; i++) {
                if (VIEW_TYPE_ADVICE == blocks.get(i).getBlockType()) {
                    blocks.set(i, wrapper);
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void setListener(HomeOperateListener listener) {
        this.listener = listener;
    }

    /**
     * stopRefresh and startRefresh do nothing before a header holder exists or after detach.
     */
    public void stopRefresh(){
        if (headerViewHolder != null)
            headerViewHolder.setRefreshing(false);
    }

    public void startRefresh(){
        if (headerViewHolder != null)
            headerViewHolder.setRefreshing(true);
    }

    /**
     * No-op when no banner holder has been created.
     */
    private void setBannerLooping(boolean looping){
        if (bannerViewHolder != null)
            bannerViewHolder.setLooping(looping);
    }

    /**
     * Follows the hosting screen's visibility. Hidden stops the banner loop; shown starts it again
     * and asks focus back for the notice text.
     */
    public void onHiddenChanged(boolean hidden) {
        setBannerLooping(!hidden);

        if (!hidden && headerViewHolder != null) {
            headerViewHolder.focusNotify();
        }
    }

    /**
     * Turns pull-to-refresh on or off on the current header's refresh view, and is ignored when
     * there is no header.
     */
    public void setRefreshable(boolean refreshable) {
        if (headerViewHolder != null)
            headerViewHolder.pullDownRefresh.setEnable(refreshable);
    }

    /**
     * Position-based ids stay fixed per slot. After the list is reordered, a slot keeps its id
     * even if its block type changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Header and banner holders are also stored in fields, replacing any earlier one, so
     * adapter-level calls reach the newest of each. An unknown type, VIEW_TYPE_INVALIDATE
     * included, falls to default and returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType){
            case VIEW_TYPE_HEADER:
                View view = inflater.inflate(R.layout.viewholder_home_top_and_refreshview, parent, false);
                headerViewHolder = new HeaderViewHolder(view);
                viewHolder = headerViewHolder;
                break;
            case VIEW_TYPE_DATA:
                view = inflater.inflate(R.layout.viewholder_home_data, parent, false);
                viewHolder = new DataViewHolder(view);
                break;
            case VIEW_TYPE_SERVICE:
                // The service block has no layout file. A bare RecyclerView is created here, and
                // ServiceViewHolder configures it.
                RecyclerView recyclerView = new RecyclerView(context);
                viewHolder= new ServiceViewHolder(recyclerView);
                break;
            case VIEW_TYPE_ADVICE:
                view = inflater.inflate(R.layout.include_home_advice, parent, false);
                viewHolder = new AdviceViewHolder(view);
                break;
            case VIEW_TYPE_BANNER:
                view = inflater.inflate(R.layout.include_home_banner, parent, false);
                bannerViewHolder = new BannerViewHolder(view);
                viewHolder = bannerViewHolder;
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Covers a position past the current list, e.g. after the list shrank through a deferred
        // notify that has not run yet; such a row keeps its old content.
        if(position >= blocks.size()){
            return;
        }
        HomePresenter.BlockDataWrapper blockDataWrapper = blocks.get(position);
        if(viewHolder == null)
            return;
        // The holder class is tested with instanceof, and the block data is cast to what that
        // holder binds. A wrapper whose type and data disagree throws ClassCastException here.
        if(viewHolder instanceof HeaderViewHolder){
            ((HeaderViewHolder) viewHolder).bind((HomeAppConfigModel) blockDataWrapper.getBlockData());
        }else if(viewHolder instanceof ServiceViewHolder){
            List serviceModels = (List) blockDataWrapper.getBlockData();
            // A null or empty service list gets no padding around the grid; otherwise 14dp is
            // added above and below.
            if (serviceModels == null || serviceModels.size() == 0) {
                ((ServiceViewHolder) viewHolder).recyclerView.setPadding(0, 0, 0, 0);
            } else {
                int verticalPadding = ScreenUtil.dip2px(context, 14);
                ((ServiceViewHolder) viewHolder).recyclerView.setPadding(0, verticalPadding, 0, verticalPadding);
            }
            ((ServiceViewHolder) viewHolder).serviceAdapter.notifyDataChanged(serviceModels);
        }else if(viewHolder instanceof DataViewHolder){
            ((DataViewHolder) viewHolder).bindData((List<HomeDataCardModel>) blockDataWrapper.getBlockData());
        }else if(viewHolder instanceof AdviceViewHolder){
            ((AdviceViewHolder) viewHolder).bind((MchtAdviceModel) blockDataWrapper.getBlockData());
        }else if(viewHolder instanceof BannerViewHolder){
            ((BannerViewHolder) viewHolder).bind((BannerConfig) blockDataWrapper.getBlockData());
        }
    }

    @Override
    public int getItemCount() {
        return blocks == null ? 0 : blocks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list map to VIEW_TYPE_INVALIDATE. Otherwise the block's own type
        // picks the holder, e.g. a block of type 3 gets an AdviceViewHolder.
        return (position < 0 || position >= blocks.size()) ? VIEW_TYPE_INVALIDATE : blocks.get(position).getBlockType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attaching to any other RecyclerView throws immediately, because the header holder calls
        // HomePDRRecycleView.setChangeListener.
        if(recyclerView instanceof HomePDRRecycleView){
            this.recycleView = (HomePDRRecycleView) recyclerView;
        }else{
            throw new IllegalStateException("The RecycleView which the adapter attached must be HomePDRRecycleView or HomePDRRecycleView's child class.");
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops the listener and both held holders, so later refresh, looping and focus calls do
        // nothing. recycleView keeps its value.
        super.onDetachedFromRecyclerView(recyclerView);

        listener = null;
        headerViewHolder = null;
        bannerViewHolder = null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Each time the header comes back into the window, the notice asks for focus again and a
        // refresh that is still flagged restarts its animation.
        if(holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).focusNotify();
            ((HeaderViewHolder) holder).resumeRefreshAnim();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Scrolling the banner off stops its loop. Only onHiddenChanged(false) starts it again;
        // neither binding nor reattaching does.
        if(holder instanceof BannerViewHolder){
            ((BannerViewHolder) holder).setLooping(false);
        }
    }

    /**
     * Top section of the home list: the pull-down refresh view, an optional notice row and a row
     * of configurable buttons. Its constructor wires refresh and animation callbacks that read
     * adapter state when they fire.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.pull_down_refresh)
        PullDownRefreshView pullDownRefresh;
        @InjectView(R.id.home_tv_notify)
        MarqueeTextView homeTvNotify;
        @InjectView(R.id.home_ll_notify)
        RelativeLayout homeLlNotify;
        @InjectView(R.id.ll_home_header_btns)
        LinearLayout llHeadBtns;

        HeaderViewHolder(View headerView){
            super(headerView);

            // Injection must run first, because every following line uses pullDownRefresh.
            ButterKnife.inject(this, headerView);
            // Registers the refresh view with the HomePDRRecycleView; this is why the adapter
            // accepts no other list type.
            recycleView.setChangeListener(pullDownRefresh);
            // The listener is read when the refresh fires, so a listener set or cleared after
            // construction is honoured.
            pullDownRefresh.setOnRefreshListener(() -> {
                if (listener != null) {
                    listener.onRefresh();
                }
            });
            pullDownRefresh.setAnimListener(new PullDownRefreshView.OnTransitionAnimListener() {
                @Override
                public void onAnimStart() {
                }

                @Override
                public void onAnimEnd() {
                    // 延迟到动画完成后刷新数据
                    if (pendingNotify && !recycleView.isComputingLayout()) {
                        notifyDataSetChanged();
                        pendingNotify = false;
                    }
                }
            });
        }

        @OnClick(R.id.home_ll_notify)
        void onClickNotify() {
            if (listener != null)
                listener.onClickNotify();
        }

        /**
         * A null config leaves the header unchanged. A displayable notice with content shows the
         * row and gives the refresh view a 174dp base height; otherwise the row is gone and the
         * height is 115dp, e.g. about 348px versus 230px at density 2.
         */
        void bind(HomeAppConfigModel homeAppConfigModel) {
            if (null == homeAppConfigModel)
                return;

            NotifyMsgModel headerMsgModel = homeAppConfigModel.getPageNotify();
            if (null != headerMsgModel
                    && headerMsgModel.isDisplayable()
                    && null != headerMsgModel.getContent()) {
                homeLlNotify.setVisibility(View.VISIBLE);
                homeTvNotify.setMarqueeText(headerMsgModel.getContent());
                focusNotify();

                pullDownRefresh.setOriginHeight(ScreenUtil.dip2px(context, 174));
            } else {
                pullDownRefresh.setOriginHeight(ScreenUtil.dip2px(context, 115));
                homeLlNotify.setVisibility(View.GONE);
            }

            // Buttons are rebuilt only for a non-null list. A null list keeps the previous
            // buttons, and an empty list removes them all.
            List<HomeAppConfigModel.HomeHeadBtnModel> HeadBtnModels = homeAppConfigModel.getHomeHeadBtnModels();
            if (null != HeadBtnModels) {
                llHeadBtns.removeAllViews();
                for (int i = 0; i < HeadBtnModels.size(); i++) {
                    HomeAppConfigModel.HomeHeadBtnModel headBtnModel = HeadBtnModels.get(i);
                    LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_home_header_btn, null);
                    SimpleDraweeView sdv = (SimpleDraweeView) ll.findViewById(R.id.sdv_btn_icon);
                    // A non-empty icon URL wins; an empty one falls back to the local resource id.
                    if (TextUtils.isEmpty(headBtnModel.getBtnIconUrl())) {
                        sdv.setImageResource(headBtnModel.getBtnIconId());
                    } else {
                        sdv.setImageURI(Uri.parse(headBtnModel.getBtnIconUrl()));
                    }
                    TextView btnText = (TextView) ll.findViewById(R.id.tv_btn_name);
                    btnText.setText(headBtnModel.getBtnText());

                    // Each click sends that button's own URL, captured in this iteration.
                    ll.setOnClickListener(v -> {
                        if (listener != null)
                            listener.onClickHeaderBtn(headBtnModel.getBtnClickUrl());
                    });

                    // MATCH_PARENT with weight 1 on every child gives each button an equal share
                    // of llHeadBtns, e.g. four buttons get a quarter each.
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    params.gravity = Gravity.CENTER;
                    ll.setLayoutParams(params);
                    llHeadBtns.addView(ll);
                }
            }
        }

        void focusNotify(){
            homeTvNotify.requestFocus();
        }

        /**
         * Restarts the animation only if a refresh is still flagged, e.g. after the header was
         * scrolled away and back mid-refresh.
         */
        void resumeRefreshAnim(){
            if(pullDownRefresh.isRefreshing())
                pullDownRefresh.startRefreshAnim();
        }

        public void setRefreshing(boolean refreshing) {
            pullDownRefresh.setRefreshing(refreshing);
        }
    }

    /**
     * Statistics cards in a horizontal paging list, with one dot per card underneath.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.rvp_statistics_data)
        RecycleViewPager vpStatisticsData;
        @InjectView(R.id.ll_data_indicator)
        LinearLayout llDataIndicator;

        HomeDataAdapter dataAdapter;

        /**
         * Set by bindData: true for more than one card, false otherwise. Read through
         * isShowIndicator.
         */
        private boolean indicatorShown = true;

        DataViewHolder(View statisticsView){
            super(statisticsView);
            ButterKnife.inject(this, statisticsView);
            dataAdapter = new HomeDataAdapter(context);
            // Card taps are forwarded with the tapped card's position.
            dataAdapter.setItemClickListener((position) -> {
                if (listener != null)
                    listener.onClickData(position);
            });
            vpStatisticsData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            vpStatisticsData.setItemAnimator(new ScaleInTopAnimator(new DecelerateInterpolator()));
            vpStatisticsData.setHasFixedSize(true);
            vpStatisticsData.setAdapter(dataAdapter);
            // Each page change logs a slide event and moves the selected dot.
            vpStatisticsData.setOnPageChangeListener(new RecycleViewPager.DefaultPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    NearStatistic.onSdkEvent(context,"CARD_SLID_COUNT");
                    updateIndicator(position);
                }
            });
        }

        /**
         * Selects the dot at currentPosition and clears the rest. A position at or beyond the dot
         * count clears them all.
         */
        private void updateIndicator(int currentPosition){
            int totalNum = llDataIndicator.getChildCount();
            for(int i = 0; i < totalNum;i++){
                View subView = llDataIndicator.getChildAt(i);
                if(i == currentPosition)
                    subView.setSelected(true);
                else
                    subView.setSelected(false);
            }
        }

        /**
         * Expects a non-null list, since its size is read after it is handed to the adapter. Every
         * bind scrolls back to the first card. With two or more cards the dots are rebuilt; with
         * one or none, negative 6dp horizontal padding is applied and the dot row is left as it
         * was.
         */
        void bindData(List<HomeDataCardModel> positive) {
            dataAdapter.setData(positive);
            vpStatisticsData.smoothScrollToPosition(0);
            int realSize = positive.size();
            if (realSize > 1) {
                indicatorShown = true;
                showIndicators(positive.size());
            }else {
                indicatorShown = false;
                int cardMarginHor = ScreenUtil.dip2px(context, 6);
                vpStatisticsData.setPadding(-cardMarginHor, 0, -cardMarginHor, 0);
            }
        }

        /**
         * Builds num square dots of 8dp, with 3dp on each side, and marks the first one to match
         * the scroll to position 0. E.g. three cards give dots spanning 3×(8+6)=42dp.
         */
        private void showIndicators(int num){
            llDataIndicator.removeAllViews();

            ImageView imageView;
            LinearLayout.LayoutParams params;
            int height = ScreenUtil.dip2px(itemView.getContext(), 8);
            int horizontalMargin = ScreenUtil.dip2px(itemView.getContext(), 3);
            for (int i = 0; i < num; i++) {
                imageView = new ImageView(itemView.getContext());
                params = new LinearLayout.LayoutParams(height, height);
                params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.banner_indicator_selector);
                if (i == 0) {
                    imageView.setSelected(true);
                }
                llDataIndicator.addView(imageView);
            }
            llDataIndicator.setVisibility(View.VISIBLE);
        }

        public boolean isShowIndicator() {
            return indicatorShown;
        }
    }

    /**
     * Turns the bare RecyclerView from onCreateViewHolder into a four-column grid of service
     * entries. The adapter sets its padding and data on each bind.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder{

        RecyclerView recyclerView;
        MchtServiceAdapter serviceAdapter;

        ServiceViewHolder(View serviceView){
            super(serviceView);
            recyclerView = (RecyclerView) serviceView;
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setBackgroundResource(R.color.palette_white);
            recyclerView.setHasFixedSize(true);
            serviceAdapter = new MchtServiceAdapter(serviceView.getContext());
            // Only the position is forwarded; the second callback argument is ignored.
            serviceAdapter.setClickListener((position, companySplash) -> {
                if (listener != null) {
                    listener.onClickService(position);
                }
            });
            recyclerView.setAdapter(serviceAdapter);

        }
    }

    /**
     * One advice card whose tag accent, button background and shadow all come from the model's
     * color string. Clicks on the button and next tip are attached by injection.
     */
    class AdviceViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_advice_tag)
        ModuleTagView ivAdviceTag;
        @InjectView(R.id.tv_advice_title)
        BoldTextView tvAdviceTitle;
        @InjectView(R.id.tv_advice_content)
        TextView tvAdviceContent;
        @InjectView(R.id.btn_operate)
        TextView btnOperate;
        @InjectView(R.id.shadow_operate)
        ShadowLayout shadowLayout;
        @InjectView(R.id.tv_next_tip)
        TextView tvNextTip;

        AdviceViewHolder(View adviceView) {
            super(adviceView);
            ButterKnife.inject(this, adviceView);
        }

        void bind(MchtAdviceModel adviceModel) {
            // Expects a non-null model.
            String colorStr = adviceModel.getColor();
            String title = adviceModel.getTitle();
            String content = adviceModel.getDesc();
            String btnText = adviceModel.getButton();

            // Color styling runs only when the string contains '#'. Otherwise the tag, button and
            // shadow keep whatever an earlier bind set.
            if (!TextUtils.isEmpty(colorStr) && colorStr.contains("#")) {
                ivAdviceTag.setColor(colorStr);

                GradientDrawable btnBg = new GradientDrawable();

                // When CommonUtils.isBggroup is true, the button uses the fixed orange palette
                // color instead; the tag and shadow still use the model's color.
                if (CommonUtils.isBggroup(context)) {
                    btnBg.setColor(context.getResources().getColor(R.color.palette_orange));
                } else {
                    btnBg.setColor(Color.parseColor(colorStr));
                }

                btnBg.setCornerRadius(context.getResources().getDimension(R.dimen.cyrabex_button_radius));

                ResourceUtil.setViewDrawable(btnOperate, btnBg);

                // This inserts "20" after "#" as the alpha byte, so "#FF8800" becomes "#20FF8800".
                // A color that already has 8 digits has its alpha byte replaced by "20" instead.
                colorStr = colorStr.length() == 9 ? "#20" + colorStr.substring(3) : colorStr.replace("#", "#20");//设置透明度

                // The shadow is offset 2dp vertically with a 1dp radius, and invalidateShadow
                // redraws it with the new values.
                int dy = ScreenUtil.dip2px(context,2);
                int shadowRadius = ScreenUtil.dip2px(context,1);
                shadowLayout.setShadowColor(Color.parseColor(colorStr));
                shadowLayout.setShadowRadius(shadowRadius);
                shadowLayout.setDy(dy);
                shadowLayout.invalidateShadow();
            }

            // An empty title, description or button text keeps the view's previous text, since
            // holders are reused.
            if (!TextUtils.isEmpty(title)) {
                tvAdviceTitle.setText(adviceModel.getTitle());
            }

            if (!TextUtils.isEmpty(content)) {
                // The description is parsed as HTML, so markup in it becomes styled text.
                tvAdviceContent.setText(Html.fromHtml(adviceModel.getDesc()));
            }

            if (!TextUtils.isEmpty(btnText)) {
                btnOperate.setText(adviceModel.getButton());
            }
        }

        @OnClick(R.id.btn_operate)
        void clickAdvice() {
            if (listener != null) {
                listener.onClickAdvice();
            }
        }

        @OnClick(R.id.tv_next_tip)
        void clickNextAdvice() {
            if (listener != null) {
                listener.onClickNextAdvice();
            }
        }
    }

    /**
     * Optional title row above an image pager. Looping is started and stopped by the adapter, not
     * by bind.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.home_vp_banner)
        InfinityLoopViewPager homeVpBanner;
        @InjectView(R.id.iv_banner_tag)
        ModuleTagView ivBannerTag;
        @InjectView(R.id.tv_banner_title)
        BoldTextView tvBannerTitle;
        @InjectView(R.id.banner_rl_title)
        View vTitle;

        BannerViewHolder(View headerView){
            super(headerView);
            ButterKnife.inject(this, headerView);

        }

        void bind(BannerConfig config) {
            String title = config.getBannerTitle();
            // An empty title hides the whole title row, tag included. The tag's color is only
            // updated when a title is shown.
            if (TextUtils.isEmpty(title)) {
                vTitle.setVisibility(View.GONE);
            } else {
                vTitle.setVisibility(View.VISIBLE);
                tvBannerTitle.setText(title);
                ivBannerTag.setColor(config.getBannerTitleColor());
            }

            homeVpBanner.setRatio(4);
            // Images are set only when the banner list is non-null, and the URLs come from
            // getBannerImgUrls; a null list keeps the previous images. Taps report the tapped
            // page's position.
            if(config.getBannerList() != null){
                homeVpBanner.setUrls(config.getBannerImgUrls(),(position, view) -> {
                    if(listener != null)
                        listener.onClickBanner(position);
                });
            }
        }

        /**
         * Called from the adapter on visibility changes and when the holder leaves the window.
         */
        void setLooping(boolean looping){
            if(looping)
                homeVpBanner.startLoop();
            else
                homeVpBanner.stopLoop();
        }
    }

    /**
     * Every holder callback lands here. Each call site checks for null first, so events are
     * dropped while no listener is set or after detach.
     */
    public interface HomeOperateListener{
        void onClickHeaderBtn(String clickUrl);
        void onClickNotify();
        void onClickData(int position);
        void onClickService(int position);
        void onClickBanner(int position);
        void onClickAdvice();
        void onClickNextAdvice();
        void onRefresh();
    }


}
