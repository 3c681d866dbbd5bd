/*
 * Redeems member codes read by a ScanSurfaceView for one activity, through the same
 * MemberExchangePresenter the typed-entry list uses. The activity id comes from the arguments;
 * without one, the screen shows a message and closes. Each decoded payload is submitted as if
 * typed. An error restarts the preview for another try, and a success finishes the screen with
 * RESULT_OK for the calling screen.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

import java.util.List;

public class MemberExchangeScanFragment extends BaseFragment<MemberExchangePresenter> implements MemberExchangeView, ScanSurfaceView.ScanSuccessListener {
    @InjectView(R.id.scan_surface)
    ScanSurfaceView scanSurface;

    public static MemberExchangeScanFragment newInstance(String id) {
        MemberExchangeScanFragment memberExchangeScanFragment = new MemberExchangeScanFragment();
        Bundle args = new Bundle();
        args.putString("activityId", id);
        memberExchangeScanFragment.setArguments(args);
        return memberExchangeScanFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_qrcode_scan, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String id = getArguments().getString("activityId");
        // With no id, no scan listener or presenter view is set up, so no scan is processed before
        // the activity finishes.
        if (TextUtils.isEmpty(id)) {
            showToast(getString(R.string.member_activity_not_exist));
            getActivity().finish();
        } else {
            setupScanView();
            scanSurface.setScanSuccessListener(this);
            // The view is attached to the presenter here rather than in onAttach, and only once an
            // id is known to be present.
            presenter.setView(this);
            presenter.setActivityId(id);
        }
    }

    private void setupScanView() {
        scanSurface.setScanBackgroundResource(R.drawable.qr_scaner);
        scanSurface.setScanLineSource(R.drawable.qr_scan_line);
    }

    /**
     * This screen has no list, so these list-related view callbacks and renderList below do
     * nothing.
     */
    @Override
    public void startRefresh() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void setLoadingMoreVisibility(boolean visible) {

    }

    @Override
    public void renderList(List<MemberExchangeModel> dataList) {}

    @Override
    public void onExchangeError(String message) {
        showToast(TextUtils.isEmpty(message) ? getString(R.string.member_code_error) : message);

        if (scanSurface != null) {
            // Decoding resumes after a 200 ms delay so another code can be scanned. The null check
            // covers an error that arrives after the view was reset.
            scanSurface.restartPreviewAfterDelay(200L);
        }
    }

    @Override
    public void onExchangeStart() {
        showLoading();
    }

    @Override
    public void onExchangeEnd() {
        hideLoading();
    }

    @Override
    public void onExchangeSuccess() {
        // The intent carries no extras; the caller only looks at the request code and RESULT_OK.
        Intent data = new Intent();
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onPause() {
        // The surface is paused before the fragment's own pause and resumed after its resume, so
        // scanning runs only while the fragment is resumed.
        scanSurface.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanSurface.onResume();
    }

    @Override
    public void onDestroy() {
        if (scanSurface != null) {
            scanSurface.onDestory();
        }
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void onScanSuccess(Message message) {
        // A decode result without a payload is never sent to the presenter and only restarts the
        // preview. Otherwise the payload's string form is submitted like a typed code.
        if (message.obj != null) {
            presenter.clickExchangeButton(message.obj.toString());
        } else {
            scanSurface.restartPreviewAfterDelay(200L);
        }
    }
}
