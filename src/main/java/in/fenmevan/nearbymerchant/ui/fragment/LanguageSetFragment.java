/*
 * Shows a vertical list of languages, with back and save actions in the app bar that call
 * LanguageSetPresenter. The lifecycle sets up the pieces in a fixed order: onAttach injects the
 * presenter and registers this fragment as its view, and onCreateView binds the RecyclerView.
 * onViewCreated then attaches a fresh adapter, and onActivityCreated starts the presenter. Because
 * onActivityCreated runs after onViewCreated, the adapter already exists once the presenter
 * starts. The presenter delivers the language models through initRender, and onDestroyView drops
 * the bound view.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.model.LanguageModel;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.LanguageAdapter;

import java.util.List;

public class LanguageSetFragment extends BaseFragment<LanguageSetPresenter> implements LanguageSetPresenter.View{

    @InjectView(R.id.rv_language_set)
    RecyclerView rvLanguageSet;

    /**
     * Created in onViewCreated and null before it, so initRender only works once the view has been
     * created.
     */
    private LanguageAdapter languageAdapter;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());
        appBar.setTitle(getString(R.string.multi_language));
        appBar.setRightNavigation(getString(R.string.save), view -> presenter.clickSave());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_language_set, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvLanguageSet.setLayoutManager(new LinearLayoutManager(getContext()));
        languageAdapter = new LanguageAdapter(getContext());
        rvLanguageSet.setAdapter(languageAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // presenter is filled by the UserComponent injection on the next line, so setView must
        // come after it.
        if (context != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so languageAdapter is in place if the presenter replies
        // through initRender.
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvLanguageSet through the injector's reset. languageAdapter stays until the next
        // onViewCreated replaces it.
        ButterKnife.reset(this);
    }

    @Override
    public void initRender(List<LanguageModel> models) {
        languageAdapter.setData(models);
        // Redraws every row after the data swap.
        languageAdapter.notifyDataSetChanged();
    }
}
