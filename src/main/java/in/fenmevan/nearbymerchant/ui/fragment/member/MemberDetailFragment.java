/*
 * Shows a member's profile, consumption statistics and activity rights by drawing the MemberModel
 * the presenter passes to renderView. onAttach injects the presenter and sets its view,
 * onActivityCreated passes the customer id bundle from newInstance to initData, and onResume calls
 * refreshData. By Android's lifecycle order, the data is initialised before the first refresh and
 * refreshed each time the screen resumes. renderView rebuilds the service icon strip and the
 * rights list from the model each time it runs.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberDetailView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

public class MemberDetailFragment extends BaseFragment<MemberDetailPresenter>
  implements MemberDetailView {

  /**
   * Bundle key for the customer id that newInstance stores and initData receives.
   */
  public static final String ARG_CUSTOMER_ID = "member_id";

  @InjectView(R.id.detail_sdv_icon) SimpleDraweeView sdvIcon;
  @InjectView(R.id.ll_member_service) LinearLayout llService;
  @InjectView(R.id.detail_tv_name) TextView tvName;
  @InjectView(R.id.detail_iv_sex) ImageView ivSex;
  @InjectView(R.id.detail_tv_birthday) TextView tvBirthday;
  @InjectView(R.id.detail_tv_phone) TextView tvPhone;
  @InjectView(R.id.detail_tabv_name) MeTabView tabvName;
  @InjectView(R.id.detail_tabv_time) MeTabView tabvTime;
  @InjectView(R.id.detail_tabv_count) MeTabView tabvCount;
  @InjectView(R.id.detail_tabv_money) MeTabView tabvMoney;
  @InjectView(R.id.detail_tabv_money_total) MeTabView tabvMoneyTotal;
  @InjectView(R.id.detail_ll_title2) View rightsRitle;
  @InjectView(R.id.detail_ll_rights) LinearLayout rightsView;


  public static MemberDetailFragment newInstance(String customerId) {
    MemberDetailFragment fragment = new MemberDetailFragment();
    Bundle args = new Bundle();
    args.putString(ARG_CUSTOMER_ID, customerId);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToRoot false because the fragment manager adds the returned view to the
    // container itself.
    View root = inflater.inflate(R.layout.fragment_member_detail, container, false);
    ButterKnife.inject(this, root);
    return root;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the member-card screens, this one uses UserComponent and sets no interaction
    // listener.
    getComponent(UserComponent.class).inject(this);
    presenter.setView(this);
  }

  @Override public void onResume() {
    super.onResume();
    presenter.refreshData();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter.initData(getArguments());
  }

  @Override
  public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setTitle(getString(R.string.member_detail_navi_title));
    appBar.setTitleColor(getResources().getColor(R.color.palette_black));
    // The back arrow finishes the host activity directly instead of going through the presenter.
    appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
    appBar.setShowRight(false);
    appBar.setBackgroundResourceX(R.color.palette_white);
  }

  @Override public void renderView(MemberModel memberModel) {
    // Precondition: the views must be bound, because none of the fields used here are
    // null-checked.
    sdvIcon.setImageURI(memberModel.getMemberUri());
    tvName.setText(memberModel.getMemberNickName());

    // Sex code 1 shows the boy icon, 2 shows the girl icon, and any other value hides the image.
    if (memberModel.getSex() == 1) {
      ivSex.setImageResource(R.drawable.icon_boy);
    } else if (memberModel.getSex() == 2) {
      ivSex.setImageResource(R.drawable.icon_girl);
    }else{
      ivSex.setVisibility(View.GONE);
    }

    // Icons are rebuilt only for a non-empty list, and the old ones are removed first so a
    // repeated render does not append duplicates. Each icon is sized ScreenUtil.dip2px(context,
    // 15) on both sides, with bottom and left margins computed the same way from 2 and 5.
    if (memberModel.getServiceIcons() != null&& memberModel.getServiceIcons().size() != 0) {
      llService.removeAllViews();
      for (String serviceIcon :memberModel.getServiceIcons()) {
        SimpleDraweeView sdv = new SimpleDraweeView(getContext());
        LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(ScreenUtil.dip2px(getContext(), 15), ScreenUtil.dip2px(getContext(), 15));
        layoutParams.bottomMargin = ScreenUtil.dip2px(getContext(), 2);
        layoutParams.leftMargin = ScreenUtil.dip2px(getContext(), 5);
        sdv.setImageURI(Uri.parse(serviceIcon));
        sdv.setLayoutParams(layoutParams);
        llService.addView(sdv);
      }
    }
    tvBirthday.setText(memberModel.getBirthday());
    tvPhone.setText(memberModel.getPhone());
    tabvName.setRightText(memberModel.getRealName());
    tabvTime.setRightText(memberModel.getLatestConsumeTime());
    tabvCount.setRightText(memberModel.getTotalConsumeCount());
    tabvMoney.setRightText(memberModel.getAverageConsumeMoney());
    tabvMoneyTotal.setRightText(memberModel.getTotalConsumeMoney());

    List<MemberDetailEntity.ActvinfoBean> actvinfoBeens = memberModel.getActvinfoBeens();
    // Computed null-safely as zero for a null list, so the loop bound and the last-row test can
    // share it.
    int beenSize = actvinfoBeens == null ? 0 : actvinfoBeens.size();
    if (actvinfoBeens != null&& actvinfoBeens.size() != 0) {
      rightsView.removeAllViews();
      rightsRitle.setVisibility(View.VISIBLE);

      for (int i = 0; i < beenSize;i++) {
        MemberDetailEntity.ActvinfoBean actvinfoBean = actvinfoBeens.get(i);
        MeTabView  rightTab = new MeTabView(getContext());
        rightTab.showTabIcon(false);
        rightTab.setTabInfoTextColor(getResources().getColor(R.color.palette_black_light));
        rightTab.setTabInfo(actvinfoBean.getTitle());
        rightTab.showRightText(true);
        rightTab.setRightTextColor(getResources().getColor(R.color.palette_black));
        // getDimension returns pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling the size a
        // second time.
        rightTab.setRightTextSize(TypedValue.COMPLEX_UNIT_PX ,getResources().getDimension(R.dimen.typography_f15));
        rightTab.setRightText(actvinfoBean.getDesc());
        // Only the last row hides its divider. With three rights, rows 0 and 1 show one and row 2
        // does not.
        if (i == beenSize - 1) {
          rightTab.showDivide(false);
        } else {
          rightTab.showDivide(true);
        }

        // Only rights with a non-empty link get an arrow and a click handler that sends that link
        // to presenter.clickRights. Each lambda captures the actvinfoBean from its own iteration.
        if (TextUtils.isEmpty(actvinfoBean.getLink())) {
          rightTab.showArrow(false);
        } else {
          rightTab.showArrow(true);
          rightTab.setArrowIcon(getResources().getDrawable(R.drawable.ic_arrow_black));

          rightTab.setOnClickListener(v -> presenter.clickRights(actvinfoBean.getLink()));
        }
        rightsView.addView(rightTab);
      }
    } else {
      // With no rights the title is hidden and the previously added rows are removed. A later
      // non-empty render shows the title again.
      rightsView.removeAllViews();
      rightsRitle.setVisibility(View.GONE);
    }
  }
}
