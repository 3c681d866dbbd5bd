package in.fenmevan.nearbymerchant.ui.fragment.message;

import android.content.Context;
import android.view.View;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;
import in.fenmevan.nearbymerchant.ui.fragment.MsgListFragment;

/**
 * 首页 "消息" tab: 消息列表
 */
public class MessageFragment extends MsgListFragment<MsgListPresenterImpl> {

    private AppBar appBar;

    /**
     * Takes no arguments; the list is loaded through the presenter.
     */
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before setView, because the presenter is only assigned by inject.
        if (getActivity() != null) {
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        // Kept so onHiddenChanged can set up the same bar again when the tab comes back.
        appBar = bar;
        // Set visible every time, because this also runs again from onHiddenChanged.
        appBar.setVisibility(View.VISIBLE);
        bar.setTitle(getString(R.string.home_tab_message));
        bar.setShowLeft(false);
        bar.setShowRight(false);
    }

    /**
     * MainActivity hides and shows the tab fragments, so the list is reloaded each time the tab
     * comes back into view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown case acts. setHasAppBar comes before onInitAppBar, and appBar is null if
        // the bar was never set up, in which case only reload runs.
        if (!hidden) {
            setHasAppBar(true);
            if (appBar != null) {
                onInitAppBar(appBar);
            }
            reload();
        }
    }
}
