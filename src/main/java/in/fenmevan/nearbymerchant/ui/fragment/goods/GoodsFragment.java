/*
 * Shows a merchant's goods screen: a category list, a goods list with pull-to-refresh, bottom
 * menus, and empty, error and sold-out indicators. The fragment is a passive GoodsView for
 * GoodsPresenter. onAttach wires the presenter to this view and to the host activity. onCreateView
 * binds the views, and onActivityCreated then calls presenter.init, which feeds the render, show
 * and hide methods. User actions go back to the presenter: clicks, swipe refresh, retry and back.
 * Both adapters outlive the view, and the goods list can be reordered by dragging only while the
 * sort layout is on.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeSimpleListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.SimpleItemTouchHelperCallback;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

import java.util.List;

public class GoodsFragment extends BaseFragment<GoodsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        OnStartDragListener, GoodsView {
    @InjectView(R.id.rv_goods_classify_list)
    RecyclerView rvGoodsClassifyList;

    @InjectView(R.id.rv_goods_list)
    RecyclerView  rvGoodsList;

    @InjectView(R.id.ll_goods_bottom)
    LinearLayout llGoodsBottom;

    @InjectView(R.id.rl_goods_sort_bottom)
    RelativeLayout rlGoodsSortBottom;

    @InjectView(R.id.iv_goods_list_empty)
    ImageView ivGoodsListEmpty;

    @InjectView(R.id.iv_goods_error)
    ImageView ivGoodsError;

    @InjectView(R.id.ll_goods_content)
    LinearLayout llGoodsContent;

    @InjectView(R.id.tv_goods_sold_out_hint)
    TextView      tvGoodsSoldOutHint;

    @InjectView(R.id.srl_goods_list)
    SwipeRefreshLayout srlGoodsList;

    /**
     * Both adapters are created lazily by the first render call and kept across view recreation.
     * They are reattached to a new RecyclerView instead of being rebuilt.
     */
    private GoodsListAdapter                                      goodsListAdapter;
    private GoodsTypeSimpleListAdapter                            goodsTypeAdapter;
    /**
     * itemTouchHelper and its callback stay null until the first renderGoodsList, so the drag and
     * sort code null-checks them.
     */
    private ItemTouchHelper                                       itemTouchHelper;
    private SimpleItemTouchHelperCallback touchHelperCallback;

    public static GoodsFragment createFragment() {
        return new GoodsFragment();
    }

    /**
     * The host activity must implement GoodsView.InteractionListener, or the cast below throws
     * ClassCastException. The component injection runs before the presenter is used.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (null != activity) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((GoodsView.InteractionListener) activity);
        }
    }

    /**
     * presenter.init runs here, after onCreateView has bound the views, so any render or show call
     * it makes finds non-null fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        // Binding must come before the next line, which dereferences srlGoodsList.
        ButterKnife.inject(this, view);
        srlGoodsList.setOnRefreshListener(this);
        srlGoodsList.setColorSchemeResources(R.color.palette_orange);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the view fields. Presenter callbacks arriving after this point are why the
        // refresh methods check srlGoodsList for null.
        ButterKnife.reset(this);
    }

    @Override
    public void renderClassifyList(List<GoodsTypeModel> models) {
        // The adapter is built once, on the first call, so the click listener is set up a single
        // time. Later calls swap the data and give a recreated list view the same adapter.
        if (null == goodsTypeAdapter) {
            goodsTypeAdapter = new GoodsTypeSimpleListAdapter(getContext());
            goodsTypeAdapter.setData(models);
            goodsTypeAdapter.setGoodsTypeListener((v, position) -> {
                presenter.clickGoodsType(position);
            });
            rvGoodsClassifyList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsClassifyList.setAdapter(goodsTypeAdapter);
        } else {
            // A new RecyclerView after view recreation has no adapter. The layout manager is
            // recreated too, because one LinearLayoutManager cannot serve two RecyclerViews.
            if (rvGoodsClassifyList.getAdapter() != goodsTypeAdapter) {
                rvGoodsClassifyList.setLayoutManager(new LinearLayoutManager(getContext()));
                rvGoodsClassifyList.setAdapter(goodsTypeAdapter);
            }
            goodsTypeAdapter.setData(models);
            goodsTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderGoodsList(List<NewGoodsModel> models) {
        // The first call builds the adapter and routes edit and sold-out taps to the presenter by
        // adapter position. It also attaches an ItemTouchHelper whose callback wraps the same
        // adapter, so drags move that adapter's rows.
        if (null == goodsListAdapter) {
            goodsListAdapter = new GoodsListAdapter(getContext());
            goodsListAdapter.setData(models);
            goodsListAdapter.setItemClickListener(new GoodsListAdapter.GoodsItemClickListener() {
                @Override
                public void onEdit(View v, int position) {
                    presenter.clickEditGoods(position);
                }

                @Override
                public void onSoldOut(View v, int position) {
                    presenter.clickSoldOut(position);
                }
            });
            rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsList.setAdapter(goodsListAdapter);
            touchHelperCallback = new SimpleItemTouchHelperCallback(goodsListAdapter);
            itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
            itemTouchHelper.attachToRecyclerView(rvGoodsList);
        } else {
            if (rvGoodsList.getAdapter() != goodsListAdapter) {
                rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
                rvGoodsList.setAdapter(goodsListAdapter);
                // Attaching to the new RecyclerView detaches the helper from the old one, so the
                // single helper follows the list.
                itemTouchHelper.attachToRecyclerView(rvGoodsList);
            }
            // Every later render leaves sort mode: dragging is turned off and rows use the normal
            // layout before the new data is shown.
            if (null != touchHelperCallback) {
                touchHelperCallback.setCanDrag(false);
            }
            goodsListAdapter.renderAsSortTypeLayout(false);
            goodsListAdapter.setData(models);
            goodsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBottomMenu() {
        llGoodsBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomMenu() {
        llGoodsBottom.setVisibility(View.GONE);
    }

    @Override
    public void showBottomSortMenu() {
        rlGoodsSortBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomSortMenu() {
        rlGoodsSortBottom.setVisibility(View.GONE);
    }

    /**
     * Expects renderGoodsList to have run, since goodsListAdapter is used without a null check.
     * true enables dragging and the sort row layout, and false turns both off.
     * notifyDataSetChanged then rebinds every row so the layout switch shows.
     */
    @Override
    public void renderGoodsListAsSortType(boolean bool) {
        if (bool) {
            if (null != touchHelperCallback) {
                touchHelperCallback.setCanDrag(true);
            }
            goodsListAdapter.renderAsSortTypeLayout(true);
        } else {
            if (null != touchHelperCallback) {
                touchHelperCallback.setCanDrag(false);
            }
            goodsListAdapter.renderAsSortTypeLayout(false);
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    /**
     * All rows are rebound so both the previously and newly chosen rows redraw. With 5 types, that
     * is notifyItemRangeChanged(0, 5). goodsTypeAdapter must already exist from
     * renderClassifyList.
     */
    @Override
    public void renderChoosedType(int currentTypePos) {
        rvGoodsClassifyList.setHasFixedSize(true);
        goodsTypeAdapter.setCurrentChoosedPositon(currentTypePos);
        goodsTypeAdapter.notifyItemRangeChanged(0, goodsTypeAdapter.getItemCount());
    }

    @Override
    public void showGoodsListEmptyView() {
        ivGoodsListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGoodsListEmptyView() {
        ivGoodsListEmpty.setVisibility(View.GONE);
    }

    /**
     * This pair toggles ivGoodsError, not ivGoodsListEmpty, which the pair above controls.
     */
    @Override
    public void showEmptyView() {
        ivGoodsError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        ivGoodsError.setVisibility(View.GONE);
    }

    @Override
    public void showListLayout() {
        llGoodsContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLayout() {
        llGoodsContent.setVisibility(View.GONE);
    }

    @Override
    public void showSoldOutHintView() {
        tvGoodsSoldOutHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSoldOutHintView() {
        tvGoodsSoldOutHint.setVisibility(View.GONE);
    }

    /**
     * The view only hands the request back to the presenter. No dialog is built here.
     */
    @Override
    public void showSortSaveDialog() {
        presenter.showSortSaveDialog();
    }

    /**
     * This has the same effect as hideRefresh. The null check covers calls arriving after
     * onDestroyView.
     */
    @Override
    public void stopRefreshLayoutProgress() {
        if (null != srlGoodsList) {
            srlGoodsList.setRefreshing(false);
        }
    }

    @Override
    public void hideRefresh() {
        if (null != srlGoodsList) {
            srlGoodsList.setRefreshing(false);
        }
    }

    @Override
    public void showRefresh() {
        if (null != srlGoodsList) {
            srlGoodsList.setRefreshing(true);
        }
    }

    /**
     * Rows call this to begin a drag. It is ignored until renderGoodsList has created
     * itemTouchHelper.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (null != itemTouchHelper) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Retry reuses the same presenter.init path as the first load.
     */
    @Override
    public void clickErrorView() {
        super.clickErrorView();
        presenter.init();
    }

    /**
     * The spinner stays visible until hideRefresh or stopRefreshLayoutProgress turns it off.
     */
    @Override
    public void onRefresh() {
        presenter.refreshGoodsList();
    }

    /**
     * These three handlers are reached through the listeners set in inject, not by direct calls
     * from this class.
     */
    @OnClick(R.id.ll_goods_sort)
    public void onClickSort() {
        presenter.clickSort();
    }

    @OnClick(R.id.ll_goods_add_new)
    public void onClickAddNewGoods() {
        presenter.clickAddNewGoods();
    }

    @OnClick(R.id.tv_sort_menu_done)
    public void onClickSortDone() {
        presenter.clickSortDone();
    }

    /**
     * This is public for the host activity. A call made before a presenter is set does nothing.
     */
    public void handleBack() {
        if (null != presenter) {
            presenter.handleBack();
        }
    }
}
