/*
 * Searches members by the text typed into a search field and shows the matches in the inherited
 * list through a MemberListAdapter. onAttach injects the presenter, then gives it the activity as
 * an Interaction and this view. onActivityCreated focuses the field, opens the keyboard, and wires
 * the adapter and the keyboard action. Results come back through refreshList, and cancel closes
 * the keyboard before telling the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.InputTypeUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberListAdapter;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.MemberSearchView;

import java.util.HashMap;
import java.util.List;

public class MemberSearchFragment extends BaseListFragment<MemberSearchPresenter> implements View.OnTouchListener,
        MemberSearchView {
    @InjectView(R.id.et_member_search)
    EditText etMemberSearch;

    /**
     * This is built in resumeImages, so it is still null if refreshList runs before
     * onActivityCreated.
     */
    private MemberListAdapter adapter;

    public static MemberSearchFragment newInstance() {
        return new MemberSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_search, container, false);
        view.setOnTouchListener(this);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both helpers use bound views, so they run here, after onCreateView. pauseImages focuses
        // the field and opens the keyboard, and resumeImages sets up the list and the search
        // action.
        pauseImages();
        resumeImages();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
            // The hosting activity must implement Interaction, or this cast throws a
            // ClassCastException.
            presenter.setInteraction((Interaction) getActivity());
            presenter.setView(this);
        }
    }

    // Consumes all touches on the root view so they do not reach views underneath.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    private void pauseImages() {
        etMemberSearch.requestFocus();
        InputTypeUtil.openSoftKeyBoard(getContext(), etMemberSearch);
    }

    private void resumeImages() {
        // The found members show as in the member list; the keyboard's search key hands the
        // typed phone to the presenter.
        adapter = new MemberListAdapter(getContext());
        // A tap on a row goes straight to presenter.clickItem.
        adapter.setItemClickListener(presenter::clickItem);
        rvBaseListFragment.setAdapter(adapter);
        // Any editor action runs a search, not only the search key. The text is trimmed first, so
        // an entry of only spaces becomes an empty query, and returning true consumes the action.
        etMemberSearch.setOnEditorActionListener((v, actionId, event) -> {
            presenter.search(v.getText().toString().trim());
            return true;
        });
    }

    @Override
    public void refreshList(List<MemberModel> members) {
        // Each call replaces the whole list, and the adapter's map argument is always a new empty
        // HashMap here.
        adapter.setData(members, new HashMap<>());
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        InputTypeUtil.closeSoftKeyBoard(getContext(), etMemberSearch);
        presenter.clickSearchCancel();
    }

    @OnClick(R.id.iv_clear)
    public void onClickClear() {
        // Only the text is cleared. No new search runs, and the current results stay on screen.
        etMemberSearch.setText("");
    }
}
