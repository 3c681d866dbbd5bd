/*
 * Shows a read-only preview of a member card activity before the merchant confirms it.
 * createFragment builds its arguments through MemberCardPreviewPresenter.createArgument,
 * optionally with an activity id. onAttach injects the presenter and gives it both this view and
 * the host activity as interaction listener, and onActivityCreated passes the arguments to
 * presenter.init. The presenter then fills the screen through the render and hint callbacks: HTML
 * text for the condition, time and presents, a grid of numbered points, and the start hint and
 * confirm label.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.MathUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter.PointsChooseModel;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

import java.util.ArrayList;
import java.util.List;

public class MemberCardPreviewFragment extends BaseFragment<MemberCardPreviewPresenter> implements MemberCardPreviewView {

    /**
     * These are argument keys; the bundle itself is built by
     * MemberCardPreviewPresenter.createArgument, not here.
     */
    public static final String ARG_PREVIEW_DATA = "preview_data";
    public static final String ARG_FRAGMENT_TYPE = "fragment_type";
    public static final String ARG_ACTIVITY_ID = "id";

    @InjectView(R.id.tv_member_card_preview_confirm)
    TextView tvMemberCardPreviewConfirm;
    @InjectView(R.id.tv_member_card_preview_condition)
    TextView tvMemberCardPreviewCondition;
    @InjectView(R.id.tv_member_card_preview_time)
    TextView tvMemberCardPreviewTime;
    @InjectView(R.id.tv_member_card_preview_present_detail)
    TextView tvMemberCardPreviewPresentDetail;
    @InjectView(R.id.tv_member_card_preview_start_hint)
    TextView tvMemberCardPreviewStartHint;
    @InjectView(R.id.gv_member_preview_points)
    NoScrollGridView gvMemberPreviewPoints;
    @InjectView(R.id.tv_member_card_preview_once_pay_more_points)
    TextView tvMemberCardPreviewOncePayMorePoints;

    public static MemberCardPreviewFragment createFragment(MemberCardPreviewPcl memberCardPreviewMode) {
        MemberCardPreviewFragment fragment = new MemberCardPreviewFragment();
        fragment.setArguments(MemberCardPreviewPresenter.createArgument(memberCardPreviewMode));
        return fragment;
    }

    /**
     * Same as the one-argument form, but it also passes the activity id to the presenter's
     * argument builder.
     */
    public static MemberCardPreviewFragment createFragment(MemberCardPreviewPcl memberCardPreviewMode, String activityId) {
        MemberCardPreviewFragment fragment = new MemberCardPreviewFragment();
        fragment.setArguments(MemberCardPreviewPresenter.createArgument(memberCardPreviewMode, activityId));
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The left navigation arrow and the hardware back key both go through
        // presenter.handleBack.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> presenter.handleBack());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.member_card_preview_title));
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The host activity must implement MemberCardPreviewView.InteractionListener, or this
            // cast throws ClassCastException on attach.
            presenter.setInteractionListener((MemberCardPreviewView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_card_preview, null);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views exist if the presenter's init calls
        // back into the render methods.
        presenter.init(getArguments());
    }

    @Override
    public void renderPreView(MemberCardPreviewMode memberCardPreviewMode) {
        // Each text arrives from the model as HTML and is parsed with Html.fromHtml, so its markup
        // is shown as styling rather than as literal tags.
        tvMemberCardPreviewCondition.setText(Html.fromHtml(memberCardPreviewMode.getGatherPointsConditionHtml()));
        tvMemberCardPreviewTime.setText(Html.fromHtml(memberCardPreviewMode.getActivityTimeHtml()));
        tvMemberCardPreviewPresentDetail.setText(Html.fromHtml(memberCardPreviewMode.getPresentsDetailInfoHtml()));
    }

    @Override
    public void renderPointTypeLogo(int numOfPointType) {
        List<PointsChooseModel> pointsChooseModelList = createPointsChooseList(numOfPointType);
        MemberPointsChooseAdapter adapter = MemberPointsChooseAdapter.cardPreviewAdapter(getContext().getApplicationContext(), pointsChooseModelList);
        // Up to five point types fit in one row, one column each. Above five, the count is halved
        // with MathUtil.divide to lay them out over two rows; for example, 8 types give 4 columns.
        if (pointsChooseModelList.size() <= 5) {
            gvMemberPreviewPoints.setNumColumns(pointsChooseModelList.size());
        } else {
            String divide = MathUtil.divide("" + pointsChooseModelList.size(), "2", 0, 0);
            // MathUtil.divide returns a string, so it is parsed back to an int for setNumColumns.
            gvMemberPreviewPoints.setNumColumns(Integer.parseInt(divide));
        }
        gvMemberPreviewPoints.setAdapter(adapter);
    }

    private List<PointsChooseModel> createPointsChooseList(int numOfPointsType) {
        List<PointsChooseModel> chooseModels = new ArrayList<PointsChooseModel>();
        // The numbers run from 1 up to numOfPointsType inclusive and are stored as strings; a
        // count of zero or less yields an empty list.
        for(int i = 1;i <= numOfPointsType;i++) {
            PointsChooseModel pointsChooseModel = new PointsChooseModel();
            pointsChooseModel.setNummber("" + i);
            chooseModels.add(pointsChooseModel);
        }
        return chooseModels;
    }

    @Override
    public void renderModifyOldHintView(String startHint, String followText) {
        // Both the start hint text and the confirm button label are supplied by the presenter.
        tvMemberCardPreviewStartHint.setText(startHint);
        tvMemberCardPreviewConfirm.setText(followText);
    }

    @Override
    public void showGatherMorePointsHint() {
        // The extra-points hint is shown here and hidden in hideGatherMorePointsHint, each only
        // when the presenter asks.
        tvMemberCardPreviewOncePayMorePoints.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGatherMorePointsHint() {
        tvMemberCardPreviewOncePayMorePoints.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_member_card_preview_confirm)
    public void onClickConfirm() {
        // The confirm click is passed on unchanged, and the presenter decides what confirming
        // does.
        presenter.clickConfirm();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven view fields so they no longer hold on to the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

}
