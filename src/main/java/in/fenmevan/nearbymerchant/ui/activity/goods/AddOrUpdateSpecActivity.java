/*
 * Edits one goods specification: a title, an origin price and an optional cheaper price. onCreate
 * takes the specification and update position from the intent, or a blank specification when none
 * is given, and keepScreenOn fills in the inputs. The app bar's confirm copies the trimmed texts
 * into the model and runs validateSpec. It then either shows errorMessage or returns the
 * specification and position as the result.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class AddOrUpdateSpecActivity extends BaseActivity implements
        HasComponent<ManageComponent>, AppBar.OnRightClickListener {
    public static final String ARG_SPEC = "spec";
    public static final String ARG_SPEC_UPDATE_POSITION = "spec_update_position";

    @InjectView(R.id.et_spec_name)
    EditText etSpecName;

    @InjectView(R.id.et_price)
    EditText etPrice;

    @InjectView(R.id.et_cheap_price)
    EditText etCheapPrice;

    private GoodsSpecificationModel specModel;
    private int updatePosition = -1;
    /**
     * validateSpec sets this before each false return, and onClick shows it in a toast.
     */
    String errorMessage = "";

    public static Intent getCallingIntent(Context context) {
        return getCallingIntent(context, null, -1);
    }

    /**
     * specModel may be null, in which case onCreate creates an empty one.
     */
    public static Intent getCallingIntent(Context context, GoodsSpecificationModel specModel, int updatePosition) {
        final Intent intent = new Intent(context, AddOrUpdateSpecActivity.class);
        intent.putExtra(ARG_SPEC, specModel);
        intent.putExtra(ARG_SPEC_UPDATE_POSITION, updatePosition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_spec);

        ButterKnife.inject(this);
        Intent intent = getIntent();
        // Without extras, updatePosition stays -1.
        if (intent != null) {
            specModel = (GoodsSpecificationModel)intent.getParcelableExtra(ARG_SPEC);
            updatePosition = intent.getIntExtra(ARG_SPEC_UPDATE_POSITION, -1);
        }
        if (specModel == null) {
            specModel = new GoodsSpecificationModel();
        }
        keepScreenOn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard through the cheap-price field whenever the screen pauses.
        InputTypeUtil.closeSoftKeyBoard(this, etCheapPrice);
    }

    private void keepScreenOn() {
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, new AppBar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        getAppBar().setTitle(getString(R.string.common_spec));
        getAppBar().setRightNavigation(getString(R.string.text_ok), this);

        // Lets the name wrap onto several lines.
        etSpecName.setSingleLine(false);
        TextEditUtil.setPricePoint(etPrice);
        TextEditUtil.setPricePoint(etCheapPrice);

        // Only non-empty values are prefilled, so a new specification opens with empty inputs.
        if (!TextUtils.isEmpty(specModel.getTitle())) {
            etSpecName.setText(specModel.getTitle());
        }
        if (!TextUtils.isEmpty(specModel.getOriginPrice())) {
            etPrice.setText(specModel.getOriginPrice());
        }
        if (!TextUtils.isEmpty(specModel.getCheapPrice())){
            etCheapPrice.setText(specModel.getCheapPrice());
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void onClick(View v) {
        String specName = etSpecName.getText().toString().trim();
        String unitPriceStr = etPrice.getText().toString().trim();
        String unitCheapPriceStr = etCheapPrice.getText().toString().trim();

        // The model is updated before validation, so a refused confirm still leaves the typed
        // values in specModel.
        specModel.setTitle(specName);
        specModel.setOriginPrice(unitPriceStr);
        specModel.setCheapPrice(unitCheapPriceStr);

        boolean ret = false;
        // Any exception from validation, such as a number that Integer.parseInt rejects, leaves
        // ret false. The result is then refused and errorMessage is shown.
        try {
            ret = validateSpec(specModel);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if(!ret) {
            showToast(errorMessage);
        }else{
            Intent intent = new Intent();
            intent.putExtra("spec", specModel);
            intent.putExtra("spec_update_position", updatePosition);
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }

    /**
     * Checks in this order: the title is present, the origin price is present, and the converted
     * origin price is not "0" and lies from 0 to 999999. Then, only if a cheaper price was typed,
     * it applies the same range rules and requires the cheaper price to be strictly below the
     * origin. Example: a converted origin of 1500 with a cheap price of 1500 fails the last rule,
     * while 1499 passes.
     */
    private boolean validateSpec(GoodsSpecificationModel specModel) throws Exception{
        if(TextUtils.isEmpty(specModel.getTitle())){
            errorMessage = getString(R.string.goods_manager_please_input_spec_name);
            return false;
        }else if (TextUtils.isEmpty(specModel.getOriginPrice())){
            errorMessage = getString(R.string.price_zero_error_hint);
            return false;
        }
        // The comparisons use the string returned by MoneyUtil.convertToUnitPrice, parsed as an
        // int, rather than the typed text.
        String originPrice = MoneyUtil.convertToUnitPrice(specModel.getOriginPrice(),this);
        if (originPrice.equalsIgnoreCase("0")){
            errorMessage = getString(R.string.price_zero_error_hint);
            return false;
        }else if (Integer.parseInt(originPrice) < 0 || Integer.parseInt(originPrice) >= 1000000){
            errorMessage = getString(R.string.goods_manager_price_over_10000);
            return false;
        }else {
            String cheapPrice = specModel.getCheapPrice();
            // An empty cheap price skips every check on it, so the field is optional.
            if (!TextUtils.isEmpty(cheapPrice)){
                cheapPrice = MoneyUtil.convertToUnitPrice(cheapPrice,this);
                if (cheapPrice.equalsIgnoreCase("0")){
                    errorMessage = getString(R.string.price_zero_error_hint);
                    return false;
                }else if (Integer.parseInt(cheapPrice) < 0 || Integer.parseInt(cheapPrice) >= 1000000){
                    errorMessage = getString(R.string.goods_manager_price_over_10000);
                    return false;
                }else if (Integer.parseInt(cheapPrice) >= Integer.parseInt(originPrice)){
                    errorMessage = getString(R.string.goods_manager_txamt_must_less_than_origin_price);
                    return false;
                }
            }
        }
        return true;
    }

}
