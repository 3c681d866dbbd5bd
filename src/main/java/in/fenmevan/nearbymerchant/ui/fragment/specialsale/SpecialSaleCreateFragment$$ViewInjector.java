/*
 * Binds the create-special-sale fragment's views and event handlers to a target fragment, then
 * unbinds them again. inject first lets the base fragment injector bind its own views, then looks
 * up each required view by id, casts it into the matching target field and, for some views,
 * attaches a listener that forwards clicks, text changes or focus changes to a method on the
 * target. reset undoes the field half of that work by setting every field bound here to null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment$$ViewInjector;

/**
 * The type bound T lets one injector serve this fragment and any subclass, because every field and
 * method it touches is declared on the fragment.
 */
public class SpecialSaleCreateFragment$$ViewInjector<T extends SpecialSaleCreateFragment>
        extends BaseFragment$$ViewInjector<T> {
    /**
     * Binding happens in one pass per call, so inject must run after the layout exists and before
     * any code reads these fields; target is final because each anonymous listener below keeps a
     * reference to it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The description string only feeds the error ButterKnife raises when the id is absent
        // from the layout, so a missing view fails here at bind time rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClickPreviewBtn'");
        target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
        // ButterKnife's debouncing listener drops a repeated click that arrives too soon after the
        // previous one, so a quick double tap on preview reaches onClickPreviewBtn once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClickPreviewBtn();
            }
        });
        target.ivCapture = finder.castView(finder.findRequiredView(source, R.id.iv_capture, "field 'ivCapture'"), R.id.iv_capture, "field 'ivCapture'");
        target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onDescTextChanged'");
        target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onDescTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        view = finder.findRequiredView(source, R.id.et_origin_price, "field 'etOriginPrice' and method 'onOriginPriceFocusChange'");
        target.etOriginPrice = finder.castView(view, R.id.et_origin_price, "field 'etOriginPrice'");
        // p1 is the new focus state, so the fragment's handler gets true when the field gains
        // focus and false when it loses it.
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View p0, boolean p1) {
                target.onOriginPriceFocusChange(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.et_discount_price, "field 'etDiscountPrice' and method 'onDiscountPriceFocusChange'");
        target.etDiscountPrice = finder.castView(view, R.id.et_discount_price, "field 'etDiscountPrice'");
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View p0, boolean p1) {
                target.onDiscountPriceFocusChange(p1);
            }
        });
        // Quantity, title, capture image, date, redeem and phone views get fields only; the
        // fragment reads them directly and no listener is attached here.
        target.etQuantity = finder.castView(finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity'"), R.id.et_quantity, "field 'etQuantity'");
        view = finder.findRequiredView(source, R.id.tv_validate_days, "field 'tvValidateDays' and method 'onClickValidateDays'");
        target.tvValidateDays = finder.castView(view, R.id.tv_validate_days, "field 'tvValidateDays'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClickValidateDays();
            }
        });
        target.tvValidateDate = finder.castView(finder.findRequiredView(source, R.id.tv_validate_date, "field 'tvValidateDate'"), R.id.tv_validate_date, "field 'tvValidateDate'");
        target.tvRedeem = finder.castView(finder.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem'"), R.id.tv_redeem, "field 'tvRedeem'");
        view = finder.findRequiredView(source, R.id.tv_redeem_duration, "field 'tvRedeemDuration' and method 'onClickRedeemDuration'");
        target.tvRedeemDuration = finder.castView(view, R.id.tv_redeem_duration, "field 'tvRedeemDuration'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClickRedeemDuration();
            }
        });
        target.llNote = finder.castView(finder.findRequiredView(source, R.id.ll_note, "field 'llNote'"), R.id.ll_note, "field 'llNote'");
        target.tvLastInputCount = finder.castView(finder.findRequiredView(source, R.id.tv_last_input_count, "field 'tvLastInputCount'"), R.id.tv_last_input_count, "field 'tvLastInputCount'");
        target.etShopPhone = finder.castView(finder.findRequiredView(source, R.id.et_shop_phone, "field 'etShopPhone'"), R.id.et_shop_phone, "field 'etShopPhone'");
        // The example link has a click handler but no field, which is why reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_check_example, "method 'onClickCheckExampleBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClickCheckExampleBtn();
            }
        });
    }

    /**
     * reset clears exactly the fourteen fields inject assigned, after the base injector clears its
     * own; listeners stay on the views themselves, so the fragment's handlers guard against these
     * nulls.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.tvPreview = null;
        target.ivCapture = null;
        target.etTitle = null;
        target.etDesc = null;
        target.etOriginPrice = null;
        target.etDiscountPrice = null;
        target.etQuantity = null;
        target.tvValidateDays = null;
        target.tvValidateDate = null;
        target.tvRedeem = null;
        target.tvRedeemDuration = null;
        target.llNote = null;
        target.tvLastInputCount = null;
        target.etShopPhone = null;
    }
}
