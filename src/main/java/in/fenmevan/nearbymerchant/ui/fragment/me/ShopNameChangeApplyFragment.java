/*
 * Edit form for requesting a new shop name. onAttach stores the context and runs UserComponent
 * injection, and onCreate reads the user cache and logs a page-view event. Once the views are
 * bound, onActivityCreated builds the rules note, pre-fills the field with the current shop name
 * and hands this view to the presenter. The field's watcher toggles the delete button, the delete
 * button empties the field, and commit sends the text to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.me.ShopNameChangeApplyPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.me.ShopNameChangeApplyView;

public class ShopNameChangeApplyFragment extends BaseFragment<ShopNameChangeApplyPresenter> implements ShopNameChangeApplyView {
    private Context              context;
    private UserCache            userCache;
    @InjectView(R.id.et_shop_name)
    EditText           etShopName;
    @InjectView(R.id.iv_del)
    Button             ivDel;
    @InjectView(R.id.tv_note)
    TextView           tvNote;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Runs before onCreate and onActivityCreated, so any injected members are in place when
        // those run.
        getComponent(UserComponent.class).inject(this);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCache = UserCache.getInstance(context);
        NearStatistic.onSdkEventWithAccountRole(context, "EXCHANGE_MERCHANT_NAME_PAGE");

    }
    public static ShopNameChangeApplyFragment newInstance() {
        ShopNameChangeApplyFragment f = new ShopNameChangeApplyFragment();
        return f;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_name_change_apply, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The note is built as HTML: two coloured headings, each followed by its text and joined
        // with <br/> breaks. Html.fromHtml then parses it so the colours and line breaks render in
        // the TextView.
        StringBuffer sb = new StringBuffer();
        sb.append(FormatUtil.formatColorHtml(context, getString(R.string.suggest_input) + "：", R.color.primary))
                .append("<br/>")
                .append(getString(R.string.suggest_input_explain))
                .append("<br/>")
                .append(FormatUtil.formatColorHtml(context, getString(R.string.attention) + "：", R.color.primary))
                .append("<br/>")
                .append(getString(R.string.shop_name_rule1))
                .append("<br/>")
                .append(getString(R.string.shop_name_rule2))
                .append("<br/>")
                .append(getString(R.string.shop_name_rule3));
        tvNote.setText(Html.fromHtml(sb.toString()));
        // Setting the text fires the watcher bound in onCreateView, so the delete button shows
        // when the cached name is non-empty and hides otherwise.
        etShopName.setText(userCache.getShopName());
        // Done last, so the presenter receives the view only after its widgets are filled.
        presenter.setView(this);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnTextChanged(R.id.et_shop_name)
    void shopNameChanged() {
        // The delete button is visible only while the field holds at least one character.
        if (!TextUtils.isEmpty(etShopName.getText()) && etShopName.getText().length() > 0) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_commit)
    void commitAudit() {
        // The text is sent exactly as typed, with no trimming or empty check here.
        presenter.commit(etShopName.getText().toString());
    }

    @OnClick(R.id.iv_del)
    void clearShopName() {
        NearStatistic.onSdkEventWithAccountRole(context, "CLEAR_NEW_MERCHANT_NAME");
        // Emptying the field fires shopNameChanged, which hides the delete button.
        etShopName.setText("");
    }
}
