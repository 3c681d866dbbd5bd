/*
 * Shows the merchant's goods types as a refreshable list, with an add-new dialog and a
 * drag-to-reorder sort mode. It is a passive view: its own events go to the presenter, and the
 * presenter calls the GoodsTypeView methods here to render the list, toggle the two bottom menus
 * and the empty image, and show or hide the dialog. Loading starts in onActivityCreated and is
 * repeated by pull-to-refresh and by tapping the error view. Sort mode means the adapter's sort
 * layout and the touch callback's drag flag are switched together. View fields are valid only
 * between onCreateView and onDestroyView.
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

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeDetailAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.SimpleItemTouchHelperCallback;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;

import java.util.List;

/**
 * 商品分类界面
 */
public class GoodsTypeFragment extends BaseFragment<GoodsTypePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        OnStartDragListener, GoodsTypeView {

    @InjectView(R.id.rv_goods_type_list)
    RecyclerView rvGoodsTypeList;

    @InjectView(R.id.ll_goods_type_add_new)
    LinearLayout llGoodsTypeAddNew;

    @InjectView(R.id.ll_goods_type_sort)
    LinearLayout llGoodsTypeSort;

    @InjectView(R.id.ll_goods_type_bottom)
    LinearLayout llGoodsTypeBottom;

    @InjectView(R.id.tv_goods_type_sort_menu_done)
    TextView tvGoodsTypeSortMenuDone;

    @InjectView(R.id.rl_goods_type_sort_bottom)
    RelativeLayout rlGoodsTypeSortBottom;

    @InjectView(R.id.iv_goods_type_error)
    ImageView ivGoodsTypeError;

    @InjectView(R.id.srl_goods_type_list)
    SwipeRefreshLayout srlGoodsTypeList;

    /**
     * Created on the first render and kept when the view is recreated, so the list data survives
     * in this object.
     */
    private GoodsTypeDetailAdapter goodsTypeAdapter;

    /**
     * Built once on first use and reused; its title and text are set again on every show.
     */
    private SimpleEditDialog newTypeDialog;

    /**
     * Its drag flag decides whether long-press dragging is allowed; it is turned on only in sort
     * mode.
     */
    private SimpleItemTouchHelperCallback touchHelperCallback;

    /**
     * Stays null until the first render, so drag requests before then are ignored.
     */
    private ItemTouchHelper itemTouchHelper;

    public static GoodsTypeFragment createFragment() {
        return new GoodsTypeFragment();
    }

    /**
     * The presenter must be injected before setView can run, which is why the component call comes
     * first. The host activity must implement GoodsTypeView.InteractionListener, or the cast
     * throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((GoodsTypeView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(in.fenmevan.nearbymerchant.R.layout.fragment_goods_type, container, false);
        // Must come before the next lines, since srlGoodsTypeList is null until injected.
        ButterKnife.inject(this, view);
        srlGoodsTypeList.setColorSchemeResources(in.fenmevan.nearbymerchant.R.color.palette_orange);
        srlGoodsTypeList.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting the load here, after onCreateView, means any presenter callbacks find the views
        // already bound.
        presenter.init();
    }

    @OnClick(R.id.ll_goods_type_add_new)
    public void onClickAddNewGoodsType() {
        presenter.clickAddNewGoodsType();
    }

    @OnClick(R.id.ll_goods_type_sort)
    public void onClickSortGoodsType() {
        presenter.clickSortGoodsType();
    }

    @OnClick(R.id.tv_goods_type_sort_menu_done)
    public void onClickTypeSortDone() {
        presenter.clickGoodsTypeSortDone();
    }

    /**
     * Ignored until the first render has created the touch helper.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void renderGoodsTypeList(List<GoodsTypeModel> goodsTypeList) {
        // The adapter and touch helper are built once; later calls swap data and rebind them to a
        // recreated list view, so the drag callback stays bound to the same adapter.
        if (goodsTypeAdapter == null) {
            goodsTypeAdapter = new GoodsTypeDetailAdapter(getContext());
            goodsTypeAdapter.setItemClickListener(new GoodsTypeDetailAdapter.GoodsItemClickListener() {
                @Override
                public void onEdit(View v, int position) {
                    presenter.editGoodsTypeName(position);
                }

                @Override
                public void onSoldOut(View v, int position) {
                    presenter.editGoodsTypeAsSoldOut(position);
                }
            });
            touchHelperCallback = new SimpleItemTouchHelperCallback(goodsTypeAdapter);
            itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
            // The helper is attached before the adapter is set, and it shares that adapter through
            // the callback.
            itemTouchHelper.attachToRecyclerView(rvGoodsTypeList);
            goodsTypeAdapter.setData(goodsTypeList);
            rvGoodsTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsTypeList.setAdapter(goodsTypeAdapter);
        } else {
            // After the view is recreated, a fresh RecyclerView has no adapter, so the helper,
            // layout manager and the kept adapter are bound to it again.
            if (rvGoodsTypeList.getAdapter() != goodsTypeAdapter) {
                itemTouchHelper.attachToRecyclerView(rvGoodsTypeList);
                rvGoodsTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
                rvGoodsTypeList.setAdapter(goodsTypeAdapter);
            }
            // Each new data set returns the list to the normal layout with dragging off, so a
            // reload always leaves sort mode.
            goodsTypeAdapter.renderAsSortTypeLayout(false);
            touchHelperCallback.setCanDrag(false);
            goodsTypeAdapter.setData(goodsTypeList);
            goodsTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideBottomMenu() {
        llGoodsTypeBottom.setVisibility(View.GONE);
    }

    @Override
    public void showBottomMenu() {
        llGoodsTypeBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSortBottomMenu() {
        rlGoodsTypeSortBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSortBottomMenu() {
        rlGoodsTypeSortBottom.setVisibility(View.GONE);
    }

    @Override
    public void renderGoodsTypeListAsSortLayout(boolean asSortLayout) {
        // Does nothing before the first render, because the callback and adapter do not exist yet.
        if (goodsTypeAdapter != null) {
            if (asSortLayout) {
                touchHelperCallback.setCanDrag(true);
                goodsTypeAdapter.renderAsSortTypeLayout(true);
            } else {
                touchHelperCallback.setCanDrag(false);
                goodsTypeAdapter.renderAsSortTypeLayout(false);
            }
            // A full rebind is needed because every row switches layout, not just the changed
            // data.
            goodsTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyLayout() {
        ivGoodsTypeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        ivGoodsTypeError.setVisibility(View.GONE);
    }

    @Override
    public void hideTypeList() {
        rvGoodsTypeList.setVisibility(View.GONE);
    }

    @Override
    public void showTypeList() {
        rvGoodsTypeList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreateNewTypeDialog(String errorMsg, String dialogTile) {
        if (newTypeDialog == null) {
            newTypeDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setEditInputMaxLength(100)
                    .setEditHint(getString(in.fenmevan.nearbymerchant.R.string.goods_type_dialog_input_hint))
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog alertDialog, String edit) {
                            // Confirming does not close the dialog; the presenter decides, for
                            // example by calling hideCreateNewTypeDialog once the name is
                            // accepted.
                            presenter.confirmAddNewType(edit);
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog alertDialog, String edit) {
                            alertDialog.dismiss();
                        }
                    })
                    .setTouchOutDismiss(true)
                    .build(getActivity());
        }
        newTypeDialog.setDialogTitlle(dialogTile);
        newTypeDialog.setEditMsg(errorMsg);
        newTypeDialog.show();
    }

    @Override
    public void hideCreateNewTypeDialog() {
        if (newTypeDialog != null) {
            // Hides the reused instance so the next show can redisplay it.
            newTypeDialog.hide();
        }
    }

    @Override
    public void showSortSaveDialog() {
        // The save prompt itself is handled by the presenter, so this view call just passes the
        // request back to it.
        presenter.showSortSaveDialog();
    }

    @Override
    public void stopRefreshLayoutProgress() {
        // A refresh may finish after onDestroyView has cleared the field, so a null field is
        // skipped.
        if (srlGoodsTypeList != null) {
            srlGoodsTypeList.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Called by the host on back press; the guard covers a call made before injection has set the
     * presenter.
     */
    public void handleBack() {
        if (presenter != null) {
            presenter.handleBack();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full initial load; stopRefreshLayoutProgress ends the
        // spinner.
        presenter.init();
    }

    @Override
    public void clickErrorView() {
        super.clickErrorView();
        // Retries the load after the base class handles the error-view tap.
        presenter.init();
    }
}
