/*
 * Stand-in for wasabeef's FadeInRightAnimator (jp.wasabeef:recyclerview-animators of the support-library era,
 * not served by any registry): fades added rows in while they slide in a quarter of their width from the right.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FadeInRightAnimator extends BaseItemAnimator {

    public FadeInRightAnimator() {
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0);
        holder.itemView.setTranslationX(holder.itemView.getRootView().getWidth() * .25f);
    }

    @Override
    protected ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder) {
        return holder.itemView.animate().alpha(1).translationX(0);
    }
}
