/*
 * Loads the branch banks for one city and head bank, filters them in memory as the user types, and
 * returns the chosen branch to the calling activity. init reads the ids from the arguments, lets
 * saved state override them, and requests the full list with an empty search key. The subscriber
 * stores the records and gives them to the view. searchTextChange filters that stored list without
 * a new request, and clickChooseBranchBank packs the result into an intent. setView must be called
 * before init, because init and the subscriber both use the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.BranchBanksView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BranchBanksPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository repository;
    private BranchBanksView view;
    /**
     * Full list from the last non-empty response; while it is null, searchTextChange does nothing.
     */
    private List<BranchBankInfo.RecordsEntity> records;
    /**
     * One reused list that is cleared on each search and passed to the view.
     */
    private List<BranchBankInfo.RecordsEntity> filteredRecords;

    /**
     * -1 means the value was not supplied; init then makes no request.
     */
    private int cityId = -1;
    private int headBankId = -1;
    private String headBankName;

    /**
     * These keys serve both for the fragment arguments and for the saved instance state.
     */
    public final static String ARG_CITY_ID = "cityId";
    public final static String ARG_HEAD_BANK_ID = "headBankId";
    public final static String ARG_HEAD_BANK_NAME = "headBankName";

    @Inject
    BranchBanksPresenter(Context context, UserDataRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    public void setView(BranchBanksView view) {
        this.view = view;
    }

    public void init(Bundle arguments, Bundle savedInstanceState) {

        if (arguments != null) {
            cityId = arguments.getInt(ARG_CITY_ID);
            headBankId = arguments.getInt(ARG_HEAD_BANK_ID);
            headBankName = arguments.getString(ARG_HEAD_BANK_NAME);
        }
        // Saved state is read second, so after recreation it wins over the original arguments.
        if (savedInstanceState != null) {
            cityId = savedInstanceState.getInt(ARG_CITY_ID);
            headBankId = savedInstanceState.getInt(ARG_HEAD_BANK_ID);
            headBankName = savedInstanceState.getString(ARG_HEAD_BANK_NAME);
        }

        if (!TextUtils.isEmpty(headBankName)) {
            view.renderSearchHint(context.getString(R.string.branch_search_hint_placeholder, headBankName));
        }

        // With either id missing, the error is only logged and no request is made.
        if (cityId == -1 || headBankId == -1) {
            Log.e("BranchBanksFragment", "******* 参数错误 *******");
        } else {
            requestBranchBanks(cityId, headBankId, "");
        }
    }

    private void requestBranchBanks(int cityId, int headBankId, String searchKey) {
        addSubscription(
                repository.getBranchBanks(cityId, headBankId, searchKey)
                        .compose(ReactiveExecutor.<BranchBankInfo>asycTransformer())
                        .subscribe(new BranchBankSubscriber(context))
        );
    }

    public void searchTextChange(Editable text) {

        if (records != null && records.size() > 0) {

            if (filteredRecords == null) {
                filteredRecords = new ArrayList<>();
            }
            filteredRecords.clear();

            for (BranchBankInfo.RecordsEntity record : records) {
                // This is a case-sensitive substring match on the name, so empty text keeps every
                // record.
                if (record.getName().contains(text)) {
                    filteredRecords.add(record);
                }
            }

            view.notifyDataChange(filteredRecords);
        }

    }

    public void clickChooseBranchBank(BranchBankInfo.RecordsEntity record) {
        Timber.v("===== 支行名称 = " + record.getName() + "--bankcode " + record.getCode());

        // The activity result carries the head bank name together with the chosen branch's name
        // and code.
        Intent data = new Intent();
        data.putExtra("head_bank_name", headBankName);
        data.putExtra("bank_name", record.getName());
        data.putExtra("bank_id", record.getCode());

        // 设置需要传递的参数, 如果没有可不传递
        interaction.setActivityResult(Activity.RESULT_OK, data);

        // 执行完上面的回传并不会结束, 还需要执行Activity的finish操作
        interaction.finishActivity();
    }

    public void saveInstanceState(Bundle outState) {
        outState.putInt(ARG_CITY_ID, cityId);
        outState.putInt(ARG_HEAD_BANK_ID, headBankId);
        outState.putString(ARG_HEAD_BANK_NAME, headBankName);
    }

    private class BranchBankSubscriber extends DefaultSubscriber<BranchBankInfo> {

        public BranchBankSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(BranchBanksPresenter.this.context.getString(R.string.data_error_please_retry));
        }

        @Override
        public void onNext(BranchBankInfo branchBankInfo) {
            super.onNext(branchBankInfo);

            // A null, record-less or empty response shows a no-data error and leaves any earlier
            // records in place.
            if (branchBankInfo != null
                    && branchBankInfo.getRecords() != null
                    && branchBankInfo.getRecords().size() > 0
            ) {

                records = branchBankInfo.getRecords();
                view.initAdapter(records);

            } else {
                view.showError(BranchBanksPresenter.this.context.getString(R.string.no_data));
            }
        }
    }
}
