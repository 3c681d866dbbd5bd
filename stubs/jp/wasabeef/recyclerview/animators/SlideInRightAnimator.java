/*
 * Stand-in for wasabeef's SlideInRightAnimator (jp.wasabeef:recyclerview-animators of the support-library era,
 * not served by any registry): slides added rows in from the right edge.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class SlideInRightAnimator extends BaseItemAnimator {

    public SlideInRightAnimator() {
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationX(holder.itemView.getRootView().getWidth());
    }

    @Override
    protected ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder) {
        return holder.itemView.animate().translationX(0);
    }
}
