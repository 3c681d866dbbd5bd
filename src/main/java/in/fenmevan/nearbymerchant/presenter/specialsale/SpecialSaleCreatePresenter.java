/*
 * Runs the form for creating a new special sale. It wraps an image upload helper and holds the
 * chosen validity period and the daily redeem window. After any text change or image change it
 * asks the view to validate, then builds a SpecialSaleModel and opens the preview screen with it.
 * setView must come before init, and init must come before setImage, getImageUrl results or
 * handleActivityResult, because init creates the upload helper. addEditListener then attaches the
 * field watchers. buildModel is package-private and is reused by the edit presenter, which passes
 * an existing id and reads this presenter's dates, times and image.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.SingleUploadHelperBuilder;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageHelper;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleCreateView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新建特卖的表单：商品图片、标题、描述、原价和特价、数量、有效天数和每天的兑换时段、店铺电话；
 * 校验通过后去预览页，在那里提交
 */
public class SpecialSaleCreatePresenter extends BasePresenter {

    /**
     * 可选的有效天数，默认第三项
     */
    private static final int[] VALIDATE_DAYS = {1, 3, 7, 15, 30};
    /**
     * An index into VALIDATE_DAYS, so the default selection is the 7-day option.
     */
    private static final int DEFAULT_DAYS_INDEX = 2;

    /**
     * 数量上限
     */
    private static final int MAX_QUANTITY = 9999;

    /**
     * Format of startDate and endDate, which also form the date part of the redeem start and end
     * strings built in buildModel.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private Context context;

    private SpecialSaleCreateView view;
    private UploadImageHelper uploadImageHelper;

    /**
     * Changed only by chooseRedeemDay, and only when the position it receives is in range.
     */
    private int validateDaysIndex = DEFAULT_DAYS_INDEX;
    /**
     * Both dates stay null until chooseRedeemDay runs, which init does. They are recomputed from
     * the current time on every choice.
     */
    private String startDate;
    private String endDate;
    /**
     * Hour and minute as two-digit strings, defaulting to 10:00–21:00 until chooseRedeemTime
     * accepts a new window. Each accepted window replaces the whole array.
     */
    private String[] redeemStartTime = {"10", "00"};
    private String[] redeemEndTime = {"21", "00"};

    /**
     * 标题、描述、原价、特价、数量、店铺电话的输入框
     */
    private EditText[] fields;

    @Inject
    public SpecialSaleCreatePresenter(Context context) {
        this.context = context;
    }

    /**
     * Must be called before init, because init and every render method use this view.
     */
    public void setView(SpecialSaleCreateView view) {
        this.view = view;
    }

    /**
     * The build call casts the view to BaseFragment, so the view must be a fragment of that type
     * or init throws ClassCastException.
     */
    public void init(Bundle args, CommonUploadImageView uploadView) {
        uploadImageHelper = new SingleUploadHelperBuilder()
                .setUploadImageView(uploadView)
                .setListener(new UploadImageHelper.SingleUploadListener() {
                    @Override
                    public void onUploadSuccess(String imageUrl) {
                        // The image is the first rule in performValidateForm, so a finished upload
                        // can be what enables the preview button.
                        refreshPreBtnState();
                    }

                    @Override
                    public void onUploadFailed(String msg) {
                        view.showToast(msg);
                    }
                })
                .build((BaseFragment) view);
        // Fills startDate and endDate with the default 7-day period so buildModel never sees null
        // dates after init.
        chooseRedeemDay(validateDaysIndex);
        renderRedeemTime();
        view.setMaxQuantityCount(MAX_QUANTITY,
                context.getString(R.string.special_sale_quantity_max, String.valueOf(MAX_QUANTITY)));
    }

    /**
     * 任一输入变化时重新判断预览按钮能否点击
     */
    public void addEditListener(EditText title, EditText desc, EditText originPrice, EditText discountPrice,
                                EditText quantity, EditText shopPhone) {
        // The array is used only for the null check in refreshPreBtnState and to attach the
        // watcher.
        fields = new EditText[]{title, desc, originPrice, discountPrice, quantity, shopPhone};
        if (TextUtils.isEmpty(shopPhone.getText())) {
            shopPhone.setText(UserCache.getInstance(context).getShopContact());
        }
        // One watcher is shared by all six fields, and only afterTextChanged does any work.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPreBtnState();
            }
        };
        for (EditText field : fields) {
            field.addTextChangedListener(watcher);
        }
        // Evaluates the button once for the values already present, including a prefilled phone.
        refreshPreBtnState();
    }

    private void refreshPreBtnState() {
        // Before addEditListener, no button state is set, even when an upload succeeds.
        if (fields == null) {
            return;
        }
        // The preview button is enabled exactly when the view's validateForm returns an empty or
        // null string.
        view.setPreBtnState(TextUtils.isEmpty(view.validateForm()));
    }

    /**
     * 返回第一项不合格的提示，都合格时返回空串
     */
    public String performValidateForm(String title, String desc, String originPrice, String discountPrice,
                                      String quantity, String phone) {
        // The rules are checked in a fixed order and only the first failure is returned. For
        // example, an empty title together with a price of 0 reports the title message.
        if (TextUtils.isEmpty(getImageUrl())) {
            return context.getString(R.string.special_sale_upload_image);
        }
        if (TextUtils.isEmpty(title)) {
            return context.getString(R.string.special_sale_input_title);
        }
        if (TextUtils.isEmpty(desc)) {
            return context.getString(R.string.special_sale_input_desc);
        }
        // parseMoney turns unparsable text into 0, so an empty, null or non-numeric price fails
        // these checks the same way as a zero or negative one.
        if (parseMoney(originPrice) <= 0) {
            return context.getString(R.string.special_sale_input_origin_price);
        }
        if (parseMoney(discountPrice) <= 0) {
            return context.getString(R.string.special_sale_input_discount_price);
        }
        // Reached only when both prices are positive, so here the ratio check can only fail when
        // the discount is not lower.
        String ratioMsg = checkPriceRatio(originPrice, discountPrice);
        if (!TextUtils.isEmpty(ratioMsg)) {
            return ratioMsg;
        }
        // Quantity also goes through parseMoney, so any positive decimal such as "1.5" passes.
        // MAX_QUANTITY is only handed to the view in init and is not checked here.
        if (parseMoney(quantity) <= 0) {
            return context.getString(R.string.special_sale_input_quantity);
        }
        if (TextUtils.isEmpty(phone)) {
            return context.getString(R.string.special_sale_input_phone);
        }
        return "";
    }

    /**
     * 特价须低于原价；两个价格没填全时不检查
     */
    public String checkPriceRatio(String originPrice, String discountPrice) {
        double origin = parseMoney(originPrice);
        double discount = parseMoney(discountPrice);
        // Origin "10" with discount "10" or "12" returns the message, and "9.9" returns "". If
        // either price is missing or not positive, the result is "", which leaves that case to the
        // earlier price checks in performValidateForm.
        if (origin > 0 && discount > 0 && discount >= origin) {
            return context.getString(R.string.special_sale_discount_lower_than_origin);
        }
        return "";
    }

    /**
     * BigDecimal throws NumberFormatException for empty or non-numeric text and
     * NullPointerException for null, and both become 0. Exponent forms parse, so "1e3" gives 1000,
     * while text with surrounding spaces gives 0.
     */
    private static double parseMoney(String text) {
        try {
            return new BigDecimal(text).doubleValue();
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public List<String> getValidateDayList() {
        // Labels follow the order of VALIDATE_DAYS, so a list position is the same index that
        // chooseRedeemDay expects.
        List<String> list = new ArrayList<>(VALIDATE_DAYS.length);
        for (int days : VALIDATE_DAYS) {
            list.add(context.getString(R.string.special_sale_validate_days, String.valueOf(days)));
        }
        return list;
    }

    /**
     * 从今天起的有效天数
     */
    public void chooseRedeemDay(int position) {
        // Out-of-range positions are ignored silently, keeping the previous index and dates.
        if (position < 0 || position >= VALIDATE_DAYS.length) {
            return;
        }
        validateDaysIndex = position;
        long now = System.currentTimeMillis();
        startDate = DateUtil.longToStr(now, DATE_PATTERN);
        // The end date is computed with an offset of days minus one, so the 1-day option passes an
        // offset of 0 and the 30-day option passes 29.
        endDate = DateUtil.longToStr(DateUtil.getNextDayLong(now, VALIDATE_DAYS[position] - 1), DATE_PATTERN);
        view.setValidateDays(getValidateDayList().get(position));
        view.setValidateDate(startDate + " - " + endDate);
    }

    public void chooseRedeemTime(int startHour, int startMin, int endHour, int endMin) {
        // Compares minutes since midnight. 10:00 to 10:00 is 600 versus 600 and is rejected, while
        // 9:30 to 18:00 is 570 versus 1080 and is accepted. A rejected window leaves the old one
        // in place.
        if (startHour * 60 + startMin >= endHour * 60 + endMin) {
            view.showToast(context.getString(R.string.notify_ss_please_choose_correct_time));
            return;
        }
        redeemStartTime = new String[]{twoDigits(startHour), twoDigits(startMin)};
        redeemEndTime = new String[]{twoDigits(endHour), twoDigits(endMin)};
        renderRedeemTime();
    }

    private static String twoDigits(int value) {
        // Pads to two characters for the display and model strings: 5 becomes "05" and 30 stays
        // "30".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void renderRedeemTime() {
        view.setValidateTime(redeemStartTime[0] + ":" + redeemStartTime[1] + " - "
                + redeemEndTime[0] + ":" + redeemEndTime[1]);
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes what buildModel and
     * renderRedeemTime use.
     */
    public String[] getRedeemStartTime() {
        return redeemStartTime;
    }

    public String[] getRedeemEndTime() {
        return redeemEndTime;
    }

    public void setImage(String imageUrl) {
        // Throws if called before init, because uploadImageHelper is still null.
        uploadImageHelper.setUploadUrl(view.getUploadView(), imageUrl);
        refreshPreBtnState();
    }

    public String getImageUrl() {
        // Returns null before init. That makes the image rule in performValidateForm fail until an
        // image is set.
        return uploadImageHelper == null ? null : uploadImageHelper.getUploadUrl(view.getUploadView());
    }

    /**
     * 别家店铺的特卖示例，是一个 H5 页面
     */
    public void checkExample() {
        // The intent is looked up by key with an empty title. When the lookup returns null,
        // nothing opens. interaction is inherited from BasePresenter.
        Intent intent = HybridUtil.getIntentByKey(context, "special_sale_example", "", true);
        if (intent != null) {
            interaction.startNearActivity(intent);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards picker and camera results to the upload helper, so it needs init to have run.
        uploadImageHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 表单不合格时只提示；合格时去预览页新建
     */
    public void confirmPreview(String title, String desc, String originPrice, String discountPrice,
                               String quantity, String phone, String errorText) {
        // errorText comes from the caller. If it is non-empty, the user only sees a toast and no
        // screen opens.
        if (!TextUtils.isEmpty(errorText)) {
            view.showToast(errorText);
            return;
        }
        // The model has a null id because the sale does not exist yet, and it opens with mode 0,
        // unlike the edit presenter's 1 and 2.
        interaction.startNearActivity(SpecialSalePreOrDetailActivity.getCallingIntent(context, true, 0,
                buildModel(null, title, desc, originPrice, discountPrice, quantity, phone)));
    }

    /**
     * 兑换时段落在有效期的每一天：开始为首日的开始时刻，结束为末日的结束时刻
     */
    SpecialSaleModel buildModel(String id, String title, String desc, String originPrice, String discountPrice,
                                String quantity, String phone) {
        SpecialSaleModel model = new SpecialSaleModel();
        model.setId(id);
        model.setGoods_title(title);
        model.setAct_desc(desc);
        model.setGoods_image(getImageUrl());
        model.setOrigin_price(originPrice);
        model.setDiscount_price(discountPrice);
        model.setQuantity(quantity);
        model.setStart_time(startDate);
        model.setEnd_time(endDate);
        // The redeem window is put on the first and last days: for example startDate plus " 10:00"
        // and endDate plus " 21:00".
        model.setRedeem_start_time(startDate + " " + redeemStartTime[0] + ":" + redeemStartTime[1]);
        model.setRedeem_end_time(endDate + " " + redeemEndTime[0] + ":" + redeemEndTime[1]);
        // Shop name, address and logo come from the user cache, but the phone comes from the form,
        // so an edited phone number shows up in the preview.
        UserCache userCache = UserCache.getInstance(context);
        model.setShopName(userCache.getShopName());
        model.setShopAddress(userCache.getShopAddress());
        model.setShopImageUrl(userCache.getLogoUrl());
        model.setShopPhone(phone);
        // 预览时还没有人买
        model.setBuyerAvatars(new ArrayList<>());
        return model;
    }
}
