/*
 * Previews a member right before creation by showing a web page in a child WebLogicFragment that
 * is fed the logo, name and content as JSON. newInstance stores the entity in the arguments, and
 * onActivityCreated gives the presenter this view and then those arguments. renderPreData builds
 * the JSON and either reloads the existing web fragment or, on the first successful render,
 * creates one and adds it. The create button passes to the presenter's confirmCreate.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.member.MemberRightPreView;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberRightPreFragment extends BaseFragment<MemberRightPrePresenter> implements MemberRightPreView {
    public static final String ARG_ACT_DATA = "act_data";

    /**
     * This stays null until a renderPreData call finds the web intent, and is reused after that.
     */
    private WebLogicFragment webFragment;

    public static MemberRightPreFragment newInstance(MemberRightCreateEntity entity) {
        MemberRightPreFragment fragment = new MemberRightPreFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_ACT_DATA, entity);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_right_pre, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        this.setHasAppBar(true);

        // Back in the app bar finishes the whole hosting activity instead of popping this
        // fragment.
        bar.setLeftNavigation(R.drawable.btn_back_orange, (v) -> {
            getActivity().finish();
        });
        bar.setShowRight(false);
        bar.setTitle(getString(R.string.preview));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is linked here rather than in onAttach, right before initArgs, so the presenter
        // has it when it reads the arguments.
        presenter.setView(this);
        presenter.initArgs(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent)getComponent(ManageComponent.class)).inject(this);
    }

    @Override
    public void renderPreData(String logo, String name, String content) {
        try {
            JSONObject json = new JSONObject();
            // The JSON always carries ret set to OK plus the three values. For any of them that is
            // null, JSONObject.put removes the key instead of storing it.
            json.put("ret", "OK");
            json.put("logo", logo);
            json.put("name", name);
            json.put("content", content);

            // A later render reuses the web fragment: it sets the new params, then reloads the
            // current page so the page picks them up.
            if(webFragment != null) {
                webFragment.setJsonParams(json);
                webFragment.reloadCurWebView();
            } else {
                // The page URL comes from the webURL extra of the intent that HybridUtil returns
                // for the member_right_preview key. If that intent is null, nothing is added and
                // webFragment stays null, so the next render tries again.
                Intent intent = HybridUtil.getIntentByKey(getContext(),
                        "member_right_preview", "", true);
                if (intent != null) {
                    String webUrl = intent.getStringExtra("webURL");
                    webFragment = WebLogicFragment.createFragment(webUrl, "", json, false);
                    // The web fragment goes into fl_web_container through the child fragment
                    // manager, so it is tied to this fragment's lifecycle.
                    getChildFragmentManager().beginTransaction().add(R.id.fl_web_container, webFragment)
                            .commit();
                }
            }
        } catch(JSONException je) {
            // A JSON error is only printed, and the screen stays as it was.
            je.printStackTrace();
        }
    }

    @OnClick(R.id.pre_btn_create)
    void clickCreate() {
        presenter.confirmCreate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
