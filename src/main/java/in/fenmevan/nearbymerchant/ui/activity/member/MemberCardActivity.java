/*
 * Shows the member card screen with a dark purple app bar and status bar, and holds one
 * MemberCardFragment. It also acts as that fragment's listener, opening the history, edit, stop,
 * gift exchange and question screens. The edit, stop and exchange screens are started for result
 * with their own request codes. onActivityResult forwards every result to the same fragment
 * instance, so the fragment created in onCreate is also the one returned by onCreateFragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class MemberCardActivity extends BaseActivity
        implements HasComponent<MemberComponent>, MemberCardFragment.MemberCardListener {

    /**
     * Kept in a field so onCreateFragment and onActivityResult reach the same instance; it is null
     * until onCreate assigns it.
     */
    private MemberCardFragment memberCardFragment;

    public static Intent getCallingIntent(final Context context){
        Intent intent = new Intent();
        intent.setClass(context, MemberCardActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        memberCardFragment = MemberCardFragment.newInstance();
    }

    /**
     * Sets the title text in white on a dark purple app bar with no bottom divider, and tints the
     * status bar the same purple; appBar is inherited from BaseActivity.
     */
    private void keepScreenOn() {
        appBar.setTitle(getString(R.string.member_card_title));
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        appBar.setBackgroundResourceX(R.color.palette_dark_purple);
        appBar.setBaseDividerVisible(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_dark_purple), 0);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return memberCardFragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }

    @Override
    public void onViewMemberActHistory() {
        startActivity(MemberActHistoryActivity.getCallingIntent(MemberCardActivity.this));
    }

    /**
     * MemberCardCreateActivity's edit factory returns an intent with extras but no target class,
     * so setClass is needed before starting it; request code 4 marks this edit flow when its
     * result comes back.
     */
    @Override
    public void onViewUpdateAct(String id, MemberCardPreviewPcl memberCardPreviewPcl) {
        Intent intent = MemberCardCreateActivity.getCallIntent(memberCardPreviewPcl, id);
        intent.setClass(MemberCardActivity.this, MemberCardCreateActivity.class);
        startActivityForResult(intent, 4);
    }

    /**
     * Same pattern as the edit flow: the factory sets only extras, so the class is set here, and
     * request code 3 identifies the stop flow.
     */
    @Override
    public void onViewMemberCardStopAct(String id, long createTime, long startTime) {
        Intent intent = MemberCardStopActivity.getCallIntent(id, createTime, startTime);
        intent.setClass(MemberCardActivity.this, MemberCardStopActivity.class);
        startActivityForResult(intent, 3);
    }

    /**
     * This factory already sets the target class; request code 2 identifies the gift exchange
     * flow.
     */
    @Override
    public void onViewExchangeGift(String activityId) {
        startActivityForResult(MemberExchangeActivity.getCallingIntent(this, activityId), 2);
    }

    /**
     * Opens the question page in WebActivity with the given title and url, not for result.
     */
    @Override
    public void onViewCommonQuestion(String title, String url) {
        startActivity(WebActivity.getIntent(this, title, url, true));
    }

    /**
     * Request and result codes reach the fragment unchanged; the null check skips forwarding when
     * the fragment was never created.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (memberCardFragment != null) {
            memberCardFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
