/*
 * Stand-in for wasabeef's SlideInUpAnimator (jp.wasabeef:recyclerview-animators of the support-library era,
 * not served by any registry): slides added rows up from one row's height below.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class SlideInUpAnimator extends BaseItemAnimator {

    public SlideInUpAnimator() {
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationY(holder.itemView.getHeight());
        holder.itemView.setAlpha(0);
    }

    @Override
    protected ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder) {
        return holder.itemView.animate().translationY(0).alpha(1);
    }
}
