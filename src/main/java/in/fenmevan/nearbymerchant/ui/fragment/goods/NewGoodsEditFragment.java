/*
 * Shows an editing form for a goods item and forwards the user's input and clicks to a
 * NewGoodsEditPresenter, which calls back through the NewGoodsEditView methods to fill and update
 * the form. A static factory sets the arguments, and onAttach injects the presenter and attaches
 * this view. onCreateView binds the views and builds the specification and attribute lists.
 * onActivityCreated registers text watchers, hands the image view over, and only then passes the
 * arguments to presenter.init. After onDestroyView the bound fields are null, which the delayed
 * and late callbacks check before using them.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsAttrListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsSpecificationListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.CropScale;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.goods.NewGoodsEditView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class NewGoodsEditFragment extends BaseFragment<NewGoodsEditPresenter> implements NewGoodsEditView {

    @InjectView(R.id.uploadIv_goods_head_image)
    CommonUploadImageView uploadIvGoodsHeadImage;

    @InjectView(R.id.et_goods_title)
    EditText etGoodsTitle;

    @InjectView(R.id.rl_goods_img)
    RelativeLayout rlGoodsImg;

    @InjectView(R.id.rl_goods_title)
    RelativeLayout rlGoodsTitle;

    @InjectView(R.id.tv_goods_type_name)
    TextView tvGoodsTypeName;

    @InjectView(R.id.rl_goods_type_choose)
    RelativeLayout rlGoodsTypeChoose;

    @InjectView(R.id.et_goods_description)
    EditText etGoodsDescription;

    @InjectView(R.id.rl_goods_description)
    RelativeLayout rlGoodsDescription;

    @InjectView(R.id.tv_goods_price)
    TextView tvGoodPrice;

    @InjectView(R.id.et_goods_price)
    EditText etGoodsPrice;

    @InjectView(R.id.rl_goods_price)
    RelativeLayout rlGoodsPrice;


    @InjectView(R.id.tv_goods_cheap_price)
    TextView tvGoodsCheapPrice;

    @InjectView(R.id.et_goods_cheap_price)
    EditText etGoodsCheapPrice;

    @InjectView(R.id.rl_goods_cheap_price)
    RelativeLayout rlGoodsCheapPrice;

    @InjectView(R.id.ll_part_goods_base_info)
    LinearLayout llPartGoodsBaseInfo;

    @InjectView(R.id.rv_goods_specification)
    RecyclerView rvGoodsSpecification;

    @InjectView(R.id.rv_goods_attr)
    RecyclerView rvGoodsAttr;

    @InjectView(R.id.ll_goods_add_new_specification)
    LinearLayout llGoodsAddNewSpecification;

    @InjectView(R.id.tv_goods_edit_save)
    TextView tvSaveBtn;

    @InjectView(R.id.nsv_goods_edit_content)
    NestedScrollView nsvGoodsEditContent;

    @InjectView(R.id.iv_line_desc)
    View viewDescLine;

    @InjectView(R.id.tv_del_goods)
    TextView tvDel;

    /**
     * Both adapters are created in onCreateView, so the presenter's render callbacks that notify
     * them assume the view has been created.
     */
    private GoodsSpecificationListAdapter specificationAdapter;
    private GoodsAttrListAdapter attrAdapter;

    /**
     * Marks the arguments with edit_type 2 and stores goodsType under "new_goods_weight" with no
     * goods_info entry; presenter.init receives this Bundle unchanged in onActivityCreated.
     */
    public static NewGoodsEditFragment createEditNewFragment(int goodsType) {
        NewGoodsEditFragment fragment = new NewGoodsEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("edit_type", 2);
        bundle.putInt("new_goods_weight", goodsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks the arguments with edit_type 1 and parcels the selected entity under "goods_info" for
     * presenter.init to read.
     */
    public static NewGoodsEditFragment createEditOldFragment(GoodsListEntity.ListEntity entity) {
        NewGoodsEditFragment fragment = new NewGoodsEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("edit_type", 1);
        bundle.putParcelable("goods_info", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.new_goods_edit_fragment_title);
        // The back arrow goes to presenter.handleBack, the same call the system back press makes,
        // so both exits share one path.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // handleBack always runs, but whether the back press is consumed is decided by the base
        // class's result, not by the presenter.
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView happen only when an activity is present; without them presenter
        // stays unset, which onActivityResult guards against.
        if (getActivity() != null) {
            ManageComponent manageComponent = getComponent(ManageComponent.class);
            manageComponent.inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_new_goods_edit, container, false);
        // Binding must come before the field uses below; the adapters and list setup dereference
        // the bound views.
        ButterKnife.inject(this, root);
        specificationAdapter = new GoodsSpecificationListAdapter(getContext());
        // Row deletes and taps reach the presenter as adapter positions, which the presenter
        // answers through renderRemoveSpecListItem and renderUpdateSpec.
        specificationAdapter.setListener(
                new GoodsSpecificationListAdapter.SpecListener() {
                    @Override
                    public void onDelete(int pos) {

                        presenter.clickDeleteSpec(pos);
                    }

                    @Override
                    public void onClickItem(int pos) {
                        presenter.updateSpec(pos);
                    }
                }
        );

        attrAdapter = new GoodsAttrListAdapter(getContext());
        attrAdapter.setListener(new GoodsAttrListAdapter.AttrListener() {
            @Override
            public void onDelete(int pos) {
                presenter.clickDeleteAttr(pos);
            }

            @Override
            public void onClickItem(int pos) {
                presenter.updateAttr(pos);
            }
        });

        uploadIvGoodsHeadImage.setInitialBackground(R.color.common_background_color);

        // Each list gets its own animator with a 400 ms add duration; the 500 ms scroll delay in
        // the add-item renderers is chosen to outlast it.
        SlideInRightAnimator itemAnimator = new SlideInRightAnimator();
        itemAnimator.setAddDuration(400);
        rvGoodsSpecification.setItemAnimator(itemAnimator);
        rvGoodsSpecification.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsSpecification.setAdapter(specificationAdapter);
        SlideInRightAnimator itemAnimator1 = new SlideInRightAnimator();
        itemAnimator1.setAddDuration(400);
        rvGoodsAttr.setItemAnimator(itemAnimator1);
        rvGoodsAttr.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsAttr.setAdapter(attrAdapter);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds labels such as "Price($)" from the localized word and the currency symbol, e.g.
        // "Price" and "$" joined by the "%s(%s)" pattern.
        tvGoodPrice.setText(String.format("%s(%s)", getString(R.string.price), MoneyUtil.getCurrencySymbol(getContext())));
        tvGoodsCheapPrice.setText(String.format("%s(%s)", getString(R.string.goods_cheap_price), MoneyUtil.getCurrencySymbol(getContext())));
        // The watchers are registered before presenter.init, so any text that init writes back via
        // setText is reported to the presenter again through afterTextChanged.
        etGoodsTitle.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setGoodsTitle(s.toString());
            }
        });

        etGoodsDescription.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setGoodsDescription(s.toString());
            }
        });

        // TextEditUtil configures each price field before its watcher is attached.
        TextEditUtil.setPricePoint(etGoodsPrice);

        etGoodsPrice.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setOriginPrice(s.toString());
            }
        });

        TextEditUtil.setPricePoint(etGoodsCheapPrice);

        etGoodsCheapPrice.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.setCheapPrice(s.toString());
            }
        });
        // The 1:1 crop scale is set on the image view before the view is handed to the presenter
        // as its upload helper, and both happen before init.
        uploadIvGoodsHeadImage.setCropScale(new CropScale(1, 1));
        presenter.setUploadImageHelper(uploadIvGoodsHeadImage);
        presenter.init(getArguments());
    }

    @Override
    public void renderUpdateOldLayout(String goodsCoverImgUrl, String goodsDescription,
                                      String goodsTitle, String goodsTypeName) {
        etGoodsTitle.setText(goodsTitle);
        etGoodsDescription.setText(goodsDescription);
        tvGoodsTypeName.setText(goodsTypeName);
        // Focus goes to the title and the cursor moves to its end, e.g. the title "Tea" gives
        // selection 3; an empty title skips the setSelection call.
        etGoodsTitle.requestFocus();
        if (!TextUtils.isEmpty(etGoodsTitle.getText())) {
            etGoodsTitle.setSelection(etGoodsTitle.getText().length());
        }
    }

    @Override
    public void renderSpecListAddNewItem(List<GoodsSpecificationModel> specificationModel) {
        // The new model is already the last one of the list that the adapter holds.
        int size = specificationModel.size();
        // For example, a list that now holds 3 models gives an insertion at position 2.
        specificationAdapter.notifyItemInserted(size - 1);

        // 延迟等待动画执行后，再滚动。
        nsvGoodsEditContent.postDelayed(() -> {
            // The runnable fires 500 ms later, possibly after onDestroyView has nulled the field,
            // hence the check.
            if (nsvGoodsEditContent != null) {
                nsvGoodsEditContent.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    @Override
    public void renderRemoveSpecListItem(List<GoodsSpecificationModel> specificationModel, int pos) {
        // This only notifies; RecyclerView requires the item at pos to be gone from the adapter's
        // data already, so the presenter must remove it first.
        specificationAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void renderGoodsTypeName(String typeName) {
        tvGoodsTypeName.setText(typeName);
    }

    @Override
    public void enableSaveBtn() {
        // Only the background changes; the view stays clickable, so onClickSave still reaches the
        // presenter whatever the colour.
        if (tvSaveBtn != null) {
            tvSaveBtn.setBackgroundResource(R.drawable.shape_orange_corner_solid);
        }
    }

    @Override
    public void unableSaveBtn() {
        if (tvSaveBtn != null) {
            tvSaveBtn.setBackgroundResource(R.drawable.shape_gray_corner_solid);
        }
    }

    @Override
    public void renderSpecList(List<GoodsSpecificationModel> specificationModels) {
        // Makes the list visible and gives the adapter the presenter's list, which later insert,
        // remove and change notifications refer to by position.
        rvGoodsSpecification.setVisibility(View.VISIBLE);
        specificationAdapter.setData(specificationModels);
    }

    @Override
    public void hidePricePartLayout() {
        // The two price rows and the description divider line are always hidden or shown together.
        rlGoodsCheapPrice.setVisibility(View.GONE);
        rlGoodsPrice.setVisibility(View.GONE);
        viewDescLine.setVisibility(View.GONE);
    }

    @Override
    public void showPricePartLayout() {
        rlGoodsCheapPrice.setVisibility(View.VISIBLE);
        rlGoodsPrice.setVisibility(View.VISIBLE);
        viewDescLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderPriceLayoutInfo(String goodsPrice, String goodsCheapPrice) {
        etGoodsCheapPrice.setText(goodsCheapPrice);
        etGoodsPrice.setText(goodsPrice);
    }

    @Override
    public void renderTitle(String title) {
        // appBar is set up by the base class and may be null when the view is not present.
        if (appBar != null) {
            appBar.setTitle(title);
        }
    }

    @Override
    public void renderAttrListAddNewItem(List<GoodsAttrModel> attrModels) {
        int size = attrModels.size();
        // Same position arithmetic as the specification list: size 1 notifies position 0.
        attrAdapter.notifyItemInserted(size - 1);

        // 延迟等待动画执行后，再滚动。
        nsvGoodsEditContent.postDelayed(() -> {
            if (nsvGoodsEditContent != null) {
                nsvGoodsEditContent.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    @Override
    public void rendAttrList(List<GoodsAttrModel> attrModels) {
        rvGoodsAttr.setVisibility(View.VISIBLE);
        attrAdapter.setData(attrModels);
    }

    @Override
    public void renderRemoveAttrListItem(List<GoodsAttrModel> attrModels, int pos) {
        attrAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void renderUpdateSpec(int pos) {
        // Rebinds only the row at pos after the presenter has changed that model.
        specificationAdapter.notifyItemChanged(pos);
    }

    @Override
    public void renderUpdateAttr(int pos) {
        attrAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // presenter can be null if onAttach ran without an activity and skipped injection.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }



    @Override
    public void setDelBtnVisible(boolean isNew) {
        // true shows the delete button; false removes it from the layout with GONE.
        tvDel.setVisibility(isNew ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every injected field, which is why the delayed scrolls and the save-button
        // methods null-check.
        ButterKnife.reset(this);
    }

    /**
     * Reached through the injector's debounced click listener on the add-specification view.
     */
    @OnClick(R.id.iv_add_spec)
    public void onClickAddNewSpec() {
        presenter.clickAddNewSpc();
    }

    @OnClick(R.id.iv_add_attr)
    public void onClickAddNewAttr() {
        presenter.clickAddNewAttr();
    }

    @OnClick(R.id.rl_goods_type_choose)
    public void onClickTypeChoose() {
        presenter.clickChooseType();
    }

    @OnClick(R.id.tv_goods_edit_save)
    public void onClickSave() {
        presenter.clickSave();
    }

    @OnClick(R.id.tv_del_goods)
    public void onClickDelGoods() {
        presenter.clickDelGoods();
    }
}
