package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.ActivityEditView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 编辑外卖菜品活动: 菜品名 (只读)、活动价、开始和结束日期; 保存交给 presenter.
 * 从已有活动打开时带出原值, 从选菜品打开时为新活动. 宿主页 (GoodsChooseActivity) 实现 InteractionListener.
 */
public class ActivityEditFragment extends BaseFragment<ActivityEditPresenter> implements ActivityEditView {

    private static final String ARG_ACTIVITY = "arg_activity";
    private static final String ARG_GOODS = "arg_goods";

    private TextView tvGoodsTitle;
    private EditText etPrice;
    private TextView tvStartTime;
    private TextView tvEndTime;

    /**
     * 修改已有活动
     */
    public static ActivityEditFragment createFragment(ActivityInfo.Info activity) {
        ActivityEditFragment fragment = new ActivityEditFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACTIVITY, activity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 给选中的菜品新建活动
     */
    public static ActivityEditFragment createFragment(FoodInfo.Info goods) {
        ActivityEditFragment fragment = new ActivityEditFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_GOODS, goods);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            presenter.setView(this);
            if (getActivity() instanceof ActivityEditView.InteractionListener) {
                presenter.setInteractionListener((ActivityEditView.InteractionListener) getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.palette_white);
        root.setPadding(padding, padding, padding, padding);

        tvGoodsTitle = row(root, 16);
        tvGoodsTitle.getPaint().setFakeBoldText(true);

        etPrice = new EditText(context);
        etPrice.setHint(R.string.take_out_act_price_hint);
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(etPrice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvStartTime = row(root, 15);
        tvStartTime.setHint(R.string.take_out_act_start_time);
        tvStartTime.setOnClickListener(v -> pickDate(tvStartTime));
        tvEndTime = row(root, 15);
        tvEndTime.setHint(R.string.take_out_act_end_time);
        tvEndTime.setOnClickListener(v -> pickDate(tvEndTime));

        TextView btnSave = new TextView(context);
        btnSave.setText(R.string.take_out_act_save);
        btnSave.setGravity(Gravity.CENTER);
        btnSave.setTextColor(Color.WHITE);
        btnSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnSave.setBackgroundResource(R.color.palette_orange);
        btnSave.setOnClickListener(v -> save());
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
        saveParams.topMargin = padding;
        root.addView(btnSave, saveParams);
        return root;
    }

    private TextView row(LinearLayout parent, float sizeSp) {
        TextView tv = new TextView(parent.getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(Color.parseColor("#2F323A"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        ActivityInfo.Info activity = args == null ? null : args.getParcelable(ARG_ACTIVITY);
        FoodInfo.Info goods = args == null ? null : args.getParcelable(ARG_GOODS);
        if (activity != null) {
            presenter.init(String.valueOf(activity.id), activity.goods_id);
            tvGoodsTitle.setText(activity.title);
            etPrice.setText(activity.price);
            tvStartTime.setText(activity.start_time);
            tvEndTime.setText(activity.end_time);
        } else if (goods != null) {
            presenter.init(null, goods.id);
            tvGoodsTitle.setText(goods.title);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.take_out_act_edit_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().onBackPressed());
        appBar.setShowRight(false);
    }

    private void pickDate(TextView target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) ->
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        presenter.save(etPrice.getText().toString().trim(), tvStartTime.getText().toString(),
                tvEndTime.getText().toString());
    }
}
