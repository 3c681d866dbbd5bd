/*
 * Stand-in for wasabeef's ScaleInTopAnimator (jp.wasabeef:recyclerview-animators of the support-library era,
 * not served by any registry): grows added rows down from their top edge.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class ScaleInTopAnimator extends BaseItemAnimator {

    public ScaleInTopAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.itemView.setPivotY(0);
        holder.itemView.setScaleX(0);
        holder.itemView.setScaleY(0);
    }

    @Override
    protected ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder) {
        return holder.itemView.animate().scaleX(1).scaleY(1);
    }
}
