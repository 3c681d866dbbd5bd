/*
 * Converts operator entities from the data layer into OperatorModel objects for display. The
 * injected Context is used both to read the main account's mobile from UserCache and to resolve
 * the status text resources.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform {@link Operator} into {@link OperatorModel}
 */
public class OperatorModelMapper {

    private Context context;

    @Inject
    public OperatorModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list rather than null when operators is null. The cached mobile is read
     * once per call and shared by every model in the list.
     */
    public List<OperatorModel> transfer(List<Operator> operators) {
        List<OperatorModel> models = new ArrayList<>();
        if (operators == null) {
            return models;
        }
        String mainMobile = UserCache.getInstance(context).getMobile();
        for (Operator operator : operators) {
            models.add(transfer(operator, mainMobile));
        }
        return models;
    }

    private OperatorModel transfer(Operator operator, String mainMobile) {
        OperatorModel model = new OperatorModel();
        model.setId(operator.getOpuid());
        model.setName(operator.getOpname());
        model.setMobile(operator.getMobile());
        model.setBelongAccountMobile(mainMobile);
        model.setStatus(operator.getStatus());
        // Status 1 yields the open permission text and any other value the close text; for
        // example, status 0 gives close_cash_permission.
        model.setStatusDesc(context.getString(operator.getStatus() == 1
                ? R.string.open_cash_permission : R.string.close_cash_permission));
        model.setRefundStatus(operator.getRefund());
        return model;
    }
}
