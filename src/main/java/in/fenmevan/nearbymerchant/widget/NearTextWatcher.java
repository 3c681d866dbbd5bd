package in.fenmevan.nearbymerchant.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty defaults, so a caller overrides only the callbacks it needs.
 */
public abstract class NearTextWatcher implements TextWatcher {

    /**
     * All callbacks are no-ops, so a subclass that overrides nothing reacts to no change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
