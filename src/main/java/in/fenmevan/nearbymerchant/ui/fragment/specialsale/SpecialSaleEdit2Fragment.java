/*
 * Edit version of the second special-sale page, filled from an existing sale model. newInstance
 * packs the model, server time, expiry limit, rules and an audit-error flag into arguments.
 * initView first runs the parent setup, then reads the flag: when it is false the seek bar is
 * locked and the redeem labels are greyed, so the redeem duration cannot be changed. It then
 * derives the day count and the date and time strings from the model's stored redeem start and
 * end, and shows them. isFromCreate reports which of the two modes is active.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpecialSaleEdit2Fragment extends SpecialSaleCreate2Fragment {


    private boolean fromAuditError;
    @InjectView(R.id.tv_redeem_days_des)
    TextView tvRedeemDaysDes;
    @InjectView(R.id.tv_min_days)
    TextView tvMinDays;

    /**
     * rules is cast to ArrayList, so callers must pass an ArrayList or the cast throws; initView
     * reads create_model and fromAuditError back by these exact keys.
     */
    public static SpecialSaleEdit2Fragment newInstance(SpecialSaleModel createModel, Date serverTime, int maxExpireDays, List<String> rules, boolean fromAuditError) {
        SpecialSaleEdit2Fragment fragment = new SpecialSaleEdit2Fragment();
        Bundle args = new Bundle();
        args.putParcelable("create_model", createModel);
        args.putSerializable("server_time", serverTime);
        args.putInt("max_expire_days", maxExpireDays);
        args.putStringArrayList("rules", (ArrayList<String>) rules);
        args.putBoolean("fromAuditError", fromAuditError);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void initView() {
        super.initView();
        // Missing arguments default to false, which selects the locked, greyed-out mode below.
        fromAuditError = getArguments().getBoolean("fromAuditError",false);
        if(!fromAuditError){
            seekBar.setmThumbColor(getResources().getColor(R.color.palette_gray_light));
            seekBar.setmSecondProColor(getResources().getColor(R.color.palette_gray_light));
            seekBar.setmProgressColor(getResources().getColor(R.color.common_background_color));
            seekBar.setTouchable(false);
            // Besides the colours, touch is disabled and the change listener removed, so the
            // stored duration cannot be altered by dragging.
            seekBar.setChangedListener(null);
            tvRedeemDaysDes.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvRedeemDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvRedeemDuration.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvMinDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
            tvMaxDays.setTextColor(getResources().getColor(R.color.palette_gray_light));
        }
        // Redeem start and end are full timestamps in yyyy-MM-dd HH:mm:ss format; every conversion
        // below assumes that pattern.
        SpecialSaleModel createModel = getArguments().getParcelable("create_model");
        String startTime = createModel.getRedeem_start_time();
        String endTime = createModel.getRedeem_end_time();
        int days = (int) DateUtil.getDaysOfDates(startTime,endTime, "yyyy-MM-dd HH:mm:ss");
        // Without both timestamps the page cannot be filled, so it shows a retry message and
        // closes the activity.
        if(null == startTime || null == endTime){
            showToast(getString(R.string.common_param_error_please_retry));
            getActivity().finish();
            return;
        }
        seekBar.setCurrentValue(days);
        // The date-only strings are passed to setChosenDays along with the day count, so the range
        // display matches the value the seek bar now shows.
        String oldStartTime = DateUtil.transferFormat(startTime, "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
        String oldEndTime = DateUtil.transferFormat(endTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
        setChosenDays(days,oldStartTime,oldEndTime);

        // Redeem hours are cut to HH:mm, so a stored time part of 09:30:00 shows as 09:30.
        setRedeemTime(DateUtil.transferFormat(startTime,"yyyy-MM-dd HH:mm:ss","HH:mm"),DateUtil.transferFormat(endTime,"yyyy-MM-dd HH:mm:ss","HH:mm"));
    }

    @Override
    public int isFromCreate() {
        // Returns 1 in audit-error mode and 2 otherwise; the field is only set in initView, so an
        // earlier call also returns 2.
        return fromAuditError ? 1 : 2;
    }
}
