/*
 * Base for form fragments that hide a "next" view while the soft keyboard is open and show it
 * again when the keyboard closes. An AndroidSoftKeyboardHelper is created once the activity exists
 * and reports keyboard changes to this fragment. Its global layout listener is added in onStart
 * and removed in onStop, so changes are only noticed while the fragment is started.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.AndroidSoftKeyboardHelper;

public abstract class BaseSoftKeyBoardFragment<T extends BasePresenter>  extends BaseFragment<T> implements AndroidSoftKeyboardHelper.SoftKeyboardChangeListener {
    private AndroidSoftKeyboardHelper keyboardHelper;



    /**
     * Subclasses return the view to toggle; returning null disables the toggling.
     */
    public abstract View getNextView();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        keyboardHelper= new AndroidSoftKeyboardHelper(getActivity());
        keyboardHelper.setSoftKeyboardChangeListener(this);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Relies on keyboardHelper from onActivityCreated, which runs before onStart.
        keyboardHelper.addOnGlobalLayoutListener();
    }

    @Override
    public void onStop(){
        super.onStop();
        keyboardHelper.removeOnGlobalLayoutListener();
    }

    @Override
    public void onKeyboardOpen() {
       if (getNextView() != null) {
           getNextView().setVisibility(View.GONE);
       }
    }

    @Override
    public void onKeyboardClose() {
        if (getNextView() != null) {
            getNextView().setVisibility(View.VISIBLE);
        }
    }


}
