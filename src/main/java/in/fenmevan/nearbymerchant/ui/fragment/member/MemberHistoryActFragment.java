/*
 * Shows a history list of member activities. onActivityCreated injects the presenter, attaches a
 * MemberHistoryActAdapter to the shared list view and asks the presenter to refresh. The presenter
 * answers through renderView, which passes the rows to the adapter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberHistoryActAdapter;
import in.fenmevan.nearbymerchant.view.member.MemberActHistoryView;

import java.util.List;

public class MemberHistoryActFragment extends BaseListFragment<MemberActHistoryPresenter> implements MemberActHistoryView {

  public static MemberHistoryActFragment newInstance() {
    return new MemberHistoryActFragment();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initAdapter();
    loadList();


  }

  /**
   * Injection happens here, in onActivityCreated rather than onAttach, so presenter is usable only
   * after this runs. setView must come before loadList triggers the refresh.
   */
  private void initAdapter(){
    ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
    adapter = new MemberHistoryActAdapter(getContext());
    presenter.setView(this);
  }

  private MemberHistoryActAdapter adapter;

  private void loadList(){
    rvBaseListFragment.setAdapter(adapter);
    presenter.refresh();
  }

  @Override
  public void onInitAppBar(AppBar appBar) {
    super.onInitAppBar(appBar);
    appBar.setTitle(getString(R.string.title_history_act));
    appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> {
      getActivity().finish();
    });
  }


  @Override
  public void renderView(List<MemberActListHistoryModel.MemberActHistoryModel> data) {
    adapter.setData(data);
  }
}
