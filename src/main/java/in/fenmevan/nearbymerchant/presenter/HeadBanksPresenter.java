/*
 * Drives the head-office bank picker. init shows or hides a suggested bank taken from the Bundle,
 * then loads the bank list. renderBanks sorts the list by first letter and splits it into letter
 * sections with per-section counts, which feed a MySectionIndexer for the view. `sections` and
 * `indexer` are shared with chooseLetter, which scrolls to a section, so letter taps do nothing
 * until a non-empty list has rendered. setView must precede init, and setListener must precede the
 * click and back handlers, since both fields are used without null checks.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;
import in.fenmevan.nearbymerchant.view.HeadBanksView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择开户银行（总行）：按拼音首字母分组展示，可按字母快速定位；有推荐银行时优先展示
 */
public class HeadBanksPresenter extends BasePresenter {

    /**
     * Bundle keys read by init. The suggested bank is shown only when the name key holds a
     * non-empty string.
     */
    public static final String ARG_BANK_ID = "bank_id";
    public static final String ARG_BANK_NAME = "bank_name";

    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private HeadBanksView view;
    private HeadBanksView.InteractionListener listener;

    /**
     * Section letters in sorted order; entry i matches counts[i] in the indexer, and chooseLetter
     * looks letters up here.
     */
    private List<String> sections = new ArrayList<>();
    private HeaderBanksAdapter.MySectionIndexer indexer;
    /**
     * Stays -1 when no suggested bank was passed or its id key is absent.
     */
    private int adviceBankId = -1;
    private String adviceBankName;

    @Inject
    HeadBanksPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(HeadBanksView view) {
        this.view = view;
    }

    public void setListener(HeadBanksView.InteractionListener listener) {
        this.listener = listener;
        setInteraction(listener);
    }

    public void init(Bundle args) {
        // 根据卡号查到的银行作为推荐银行
        if (args != null && !TextUtils.isEmpty(args.getString(ARG_BANK_NAME))) {
            adviceBankId = args.getInt(ARG_BANK_ID, -1);
            adviceBankName = args.getString(ARG_BANK_NAME);
            view.showAdviceBankInfo(adviceBankName);
        } else {
            view.hideAdviceBankInfo();
        }
        view.showLoading();
        addSubscription(userDataRepository.getHeadBanks()
                .compose(executorTransformer.<HeadBankInfo>transformer())
                .subscribe(new DefaultSubscriber<HeadBankInfo>(context) {
                    @Override
                    public void onNext(HeadBankInfo headBankInfo) {
                        super.onNext(headBankInfo);
                        // A null response is treated like an empty list, so it reaches the no-data
                        // branch.
                        renderBanks(headBankInfo == null ? null : headBankInfo.getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void renderBanks(List<HeadBankInfo.RecordsEntity> records) {
        // On empty input, `sections` and `indexer` are left untouched and only the letter bar is
        // hidden.
        if (records == null || records.isEmpty()) {
            view.hideLetterListView();
            view.showToast(context.getString(R.string.no_data));
            return;
        }
        // Sorts a copy, so the order of the response's own record list is unchanged.
        List<HeadBankInfo.RecordsEntity> banks = new ArrayList<>(records);
        // Collections.sort is stable, so banks sharing a letter keep their server order. "#" sorts
        // before every capital letter because its code point is lower.
        Collections.sort(banks, (l, r) -> letterOf(l).compareTo(letterOf(r)));
        // 每个首字母一组，counts 为每组的银行数
        sections.clear();
        List<Integer> countList = new ArrayList<>();
        for (HeadBankInfo.RecordsEntity bank : banks) {
            String letter = letterOf(bank);
            // After sorting, equal letters are adjacent, so comparing with the last section is
            // enough. For letters B, A, #, A, the sorted order is #, A, A, B, giving sections [#,
            // A, B] and counts [1, 2, 1].
            int last = sections.size() - 1;
            if (last >= 0 && sections.get(last).equals(letter)) {
                countList.set(last, countList.get(last) + 1);
            } else {
                sections.add(letter);
                countList.add(1);
            }
        }
        int[] counts = new int[countList.size()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = countList.get(i);
        }
        indexer = new HeaderBanksAdapter.MySectionIndexer(sections.toArray(new String[sections.size()]), counts);
        view.renderBankListView(banks, indexer);
    }

    private String letterOf(HeadBankInfo.RecordsEntity bank) {
        String letter = bank.getFirst_letter();
        // Keeps only the first character, uppercased; a null or empty letter maps to "#". For
        // example, "gx" becomes "G".
        return TextUtils.isEmpty(letter) ? "#" : letter.substring(0, 1).toUpperCase();
    }

    /**
     * 点击右侧字母，列表滚动到该字母的分组
     */
    public void chooseLetter(String letter) {
        if (indexer == null || TextUtils.isEmpty(letter)) {
            return;
        }
        // Uppercases the tapped letter so "g" finds section "G". Letters with no banks are
        // ignored.
        int section = sections.indexOf(letter.toUpperCase());
        if (section >= 0) {
            view.setBankListSelection(indexer.getPositionForSection(section));
        }
    }

    public void clickChooseBank(HeadBankInfo.RecordsEntity entity) {
        listener.onChooseHeadBank(entity.getName(), parseBankId(entity.getCode()));
    }

    public void clickAdviceBank() {
        // Without a suggested bank, this reports a null name and id -1.
        listener.onChooseHeadBank(adviceBankName, adviceBankId);
    }

    public void handleBack() {
        listener.finishActivity();
    }

    private int parseBankId(String code) {
        try {
            // Integer.parseInt throws NumberFormatException for null and for non-numeric codes
            // alike, so both become -1.
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
