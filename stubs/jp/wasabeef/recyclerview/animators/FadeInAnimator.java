/*
 * Stand-in for wasabeef's FadeInAnimator (jp.wasabeef:recyclerview-animators of the support-library era,
 * not served by any registry): fades added rows in.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FadeInAnimator extends BaseItemAnimator {

    public FadeInAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0);
    }

    @Override
    protected ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder) {
        return holder.itemView.animate().alpha(1);
    }
}
