/*
 * Edits one goods attribute, which is a name plus a list of values shown in a RecyclerView. It
 * starts either from an attribute passed in the intent or from a fresh one with a single empty
 * value. onCreate reads the extras, creates the adapter and calls clearScreenOn, which wires the
 * app bar, the list and its animator. The adapter's delete callback, the add button and the app
 * bar's confirm button all work on mAttrValues, the list taken from the model and handed to the
 * adapter as its data. On confirm, the typed texts are copied back and the attribute is validated,
 * then returned with the update position as the activity result.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsAttrValuesListAdapter;
import in.fenmevan.nearbymerchant.widget.BaseEditText;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import timber.log.Timber;

public class AddOrUpdateAttrActivity extends BaseActivity
        implements HasComponent<ManageComponent>, AppBar.OnRightClickListener,
        GoodsAttrValuesListAdapter.AttrValueListener {

    /**
     * These are the extra keys shared with callers. onClick writes its result under the same
     * literal strings, so a caller can read back the attribute and position with these constants.
     */
    public static final String ARG_ATTR = "attr";
    public static final String ARG_ATTR_UPDATE_POSITION = "attr_update_position";

    @InjectView(R.id.et_attr_name)
    BaseEditText etAttrName;

    @InjectView(R.id.rv_attr_values)
    RecyclerView rvAttrValues;

    @InjectView(R.id.sv_root)
    ScrollView svRoot;

    private GoodsAttrValuesListAdapter mValuesAdapter;
    private GoodsAttrModel mAttrModel;
    /**
     * -1 is what the one-argument getCallingIntent sends. Any other value is the caller's index
     * and is passed back unchanged in the result.
     */
    private int mUpdatePosition = -1;
    private List<GoodsAttrModel.AttrValueModel> mAttrValues;// 现有规格值和新添加的规格值
    /**
     * Values that already have a server id are kept here after deletion, marked "2", and are added
     * back to the result on a confirm that passes validation so the deletion can be synced.
     */
    private List<GoodsAttrModel.AttrValueModel> mRemovedAttrValues;// 被删除的规格值
    /**
     * Kept so that onClick can walk the list's child views and read the typed values.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Its finish hook moves focus to the last value after an item animation, which is how a newly
     * added value gets the cursor.
     */
    private FadeInAnimator mItemAnimator;

    /**
     * Opens the screen with no attribute and position -1.
     */
    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, null, -1);
    }

    /**
     * attrModel may be null, in which case onCreate builds a fresh attribute.
     */
    public static Intent getCallingIntent(Context context, GoodsAttrModel attrModel, int updatePosition) {
        final Intent intent = new Intent(context, AddOrUpdateAttrActivity.class);
        intent.putExtra(ARG_ATTR, attrModel);
        intent.putExtra(ARG_ATTR_UPDATE_POSITION, updatePosition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attr);

        ButterKnife.inject(this);

        mAttrModel = getIntent().getParcelableExtra(ARG_ATTR);
        // Without an attribute extra, the screen starts with an empty name and one empty value
        // marked available "1", so the list never opens empty.
        if (mAttrModel == null) {
            mAttrModel = new GoodsAttrModel();

            final List<GoodsAttrModel.AttrValueModel> attrValues = new ArrayList<>();
            GoodsAttrModel.AttrValueModel attrValue = new GoodsAttrModel.AttrValueModel();
            attrValue.setAvailable("1");
            attrValue.setValue("");
            attrValues.add(attrValue);

            mAttrModel.setValues(attrValues);
            mAttrModel.setAvailable("1");
            mAttrModel.setName("");
        }

        mAttrValues = mAttrModel.getValues();
        // Starts empty each time the screen opens, so only deletions made during this visit are
        // reported back.
        mRemovedAttrValues = new ArrayList<>();

        mUpdatePosition = getIntent().getIntExtra(ARG_ATTR_UPDATE_POSITION, -1);

        mValuesAdapter = new GoodsAttrValuesListAdapter(this);

        // Must follow the adapter creation above, because clearScreenOn attaches mValuesAdapter to
        // the list.
        clearScreenOn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        InputTypeUtil.closeSoftKeyBoard(this, etAttrName);
    }

    private void clearScreenOn() {
        // Back finishes without setting a result, so any edits are dropped.
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, view -> finishActivity());
        getAppBar().setTitle(getString(R.string.common_attr));
        getAppBar().setRightNavigation(getString(R.string.text_ok), this);

        rvAttrValues.setAdapter(mValuesAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        rvAttrValues.setLayoutManager(mLayoutManager);
        // FadeInAnimator is subclassed to hook onAnimationFinished. Each finished holder is passed
        // to focusLastValue, which acts only for the last row.
        mItemAnimator = new FadeInAnimator(new LinearInterpolator(this, null)) {
            @Override
            public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
                super.onAnimationFinished(viewHolder);

                Timber.d("onAnimationFinished(): viewholder is " + viewHolder.toString());
                if (viewHolder instanceof GoodsAttrValuesListAdapter.ViewHolder) {
                    focusLastValue((GoodsAttrValuesListAdapter.ViewHolder) viewHolder);
                } else {
                    Timber.e("The viewHolder's type must be as same as GoodsAttrValuesListAdapter.ViewHolder!");
                }
            }
        };
        rvAttrValues.setItemAnimator(mItemAnimator);

        // Covers an attribute that arrived with no values, so that at least one input row shows.
        if (mAttrModel.getAttrValueCount() == 0) {
            mAttrModel.addAttrValue("");
        }

        if (!TextUtils.isEmpty(mAttrModel.getName())) {
            etAttrName.setText(mAttrModel.getName());
        }
        // setData must come before notifyDataSetChanged so that the first layout shows the model's
        // values.
        mValuesAdapter.setData(mAttrValues);
        mValuesAdapter.setListener(this);
        mValuesAdapter.notifyDataSetChanged();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        // Builds a new component on every call rather than reusing one.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    /**
     * Confirm handler for the app bar's right button.
     */
    @Override
    public void onClick(View v) {
        mAttrModel.setName(etAttrName.getText().toString().trim());
        // Reads values from the laid-out child rows by index, pairing child i with
        // mAttrValues.get(i). An empty or blank-only row stops the confirm with a toast, but rows
        // before it have already been updated.
        int itemCount = mLayoutManager.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            final View itemView = mLayoutManager.getChildAt(i);
            TextView etAttrValue = (TextView) itemView.findViewById(R.id.et_attr_value);
            final String attrValue = etAttrValue.getText().toString().trim();

            final GoodsAttrModel.AttrValueModel valueModel = mAttrValues.get(i);
            if (TextUtils.isEmpty(attrValue)) {
                showToast(getString(R.string.dish_mgr_add_property_page_value_empty_tip));
                return;
            }
            // Every kept value is marked available "1", in contrast to "2" for removed ones.
            valueModel.setAvailable("1");
            valueModel.setValue(attrValue);
        }

        if (validateAttr()) {
            // The removed values are appended after the values the user sees, so the caller receives
            // the deletions in the same list; a refused confirm leaves the list as it is shown.
            mAttrValues.addAll(mRemovedAttrValues);
            mAttrModel.setValues(mAttrValues);
            Intent intent = new Intent();
            // Uses the same keys as ARG_ATTR and ARG_ATTR_UPDATE_POSITION.
            intent.putExtra("attr", mAttrModel);
            intent.putExtra("attr_update_position", mUpdatePosition);
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }

    /**
     * Checks the name first and then the values. It shows one toast for the first failure and
     * returns true only when both checks pass.
     */
    private boolean validateAttr() {
        boolean validResult = false;
        if (TextUtils.isEmpty(mAttrModel.getName())) {
            showToast(getString(R.string.goods_manager_input_attr_name));
        } else if (mAttrModel.isValuesEmpty()) {
            showToast(getString(R.string.goods_manager_input_attr_value));
        } else {
            validResult = true;
        }
        return validResult;
    }

    @Override
    public void onDelete(int startDelPosition) {
        // The last remaining value can't be deleted, so the list always keeps at least one row.
        if (mAttrModel.getAttrValueCount() == 1) {
            showToast(getString(R.string.goods_manager_add_one_attr_at_least));
            return;
        }

        // Example: with three values, position 3 is out of range and is only logged. Position 1
        // removes the middle value, and the adapter animates that single removal.
        if (startDelPosition >= 0 && startDelPosition < mAttrModel.getAttrValueCount()) {
            GoodsAttrModel.AttrValueModel delAttrValue = mAttrValues.get(startDelPosition);
            // A value with no id was never saved, so it is simply dropped and not reported.
            if (!TextUtils.isEmpty(delAttrValue.getId())) {
                delAttrValue.setAvailable("2");// 已经服务器同步过的属性值将被移除出规格组合，删除后需要同步服务器
                mRemovedAttrValues.add(delAttrValue);
            }
            mAttrValues.remove(startDelPosition);
            mValuesAdapter.notifyItemRemoved(startDelPosition);
        } else {
            Timber.e("del position %d is out of 'mAttrModel.getValues()''s bounds.", startDelPosition);
        }
    }

    @OnClick(R.id.tv_add_attr)
    public void onClickAddAttr() {
        GoodsAttrModel.AttrValueModel newValue = new GoodsAttrModel.AttrValueModel();
        newValue.setAvailable("1");
        newValue.setValue("");
        mAttrValues.add(newValue);
        // The new value is last, so its index is the count minus one. When the insert animation
        // finishes, focusLastValue gives it focus.
        mValuesAdapter.notifyItemInserted(mAttrModel.getAttrValueCount() - 1);

        // Scrolls to the bottom of the ScrollView after a 500 ms delay, which gives the inserted
        // row time to be laid out.
        svRoot.postDelayed(() -> svRoot.fullScroll(ScrollView.FOCUS_DOWN), 500);
    }

    private void focusLastValue(GoodsAttrValuesListAdapter.ViewHolder valuesViewHolder) {
        if (valuesViewHolder == null || valuesViewHolder.etAttrValue == null) {
            return;
        }
        // getAdapterPosition gives the holder's current index. Comparing it with the last index
        // means focus moves only for the bottom row, for example row 2 of three values.
        int holderPosition = valuesViewHolder.getAdapterPosition();

        if (holderPosition == mAttrModel.getAttrValueCount() - 1) {
            // Focus is requested 300 ms later, after the animation callback has returned.
            valuesViewHolder.etAttrValue.postDelayed(() -> valuesViewHolder.etAttrValue.requestFocus(), 300);
        }
    }
}
