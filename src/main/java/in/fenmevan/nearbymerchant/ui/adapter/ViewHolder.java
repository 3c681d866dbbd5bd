/*
 * Holds one row's language name text and check icon; its constructor has ButterKnife fill both
 * fields from the item view through the matching injector.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;

class ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.tv_language_name)
    TextView tvLanguageName;
    @InjectView(R.id.iv_language_check)
    ImageView ivLanguageCheck;

    public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
