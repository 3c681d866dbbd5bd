/*
 * Stand-in for wasabeef's recyclerview-animators BaseItemAnimator (jp.wasabeef:recyclerview-
 * animators of the support-library era, not served by any registry): runs an add animation on each
 * added row's view with the animator's interpolator; subclasses give the start state and the
 * animation to the final state.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * Only added rows are animated in this stub; the library's animator also animates removed, moved
 * and changed rows.
 */
public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator {

    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    protected Interpolator mInterpolator = new LinearInterpolator();

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    /** Puts the added row's view in the state the animation starts from. */
    protected abstract void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    /** Animates the added row's view to its final state. */
    protected abstract ViewPropertyAnimator animateAddImpl(RecyclerView.ViewHolder holder);

    /** Told when a row's animation has ended. */
    public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAddImpl(holder);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
        pendingAdditions.clear();
        for (final RecyclerView.ViewHolder holder : additions) {
            addAnimations.add(holder);
            animateAddImpl(holder)
                    .setDuration(getAddDuration())
                    .setInterpolator(mInterpolator)
                    .withEndAction(() -> {
                        clear(holder.itemView);
                        if (addAnimations.remove(holder)) {
                            finished(holder);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        view.animate().cancel();
        if (pendingAdditions.remove(item) | addAnimations.remove(item)) {
            clear(view);
            finished(item);
        }
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(addAnimations)) {
            endAnimation(holder);
        }
    }

    private void finished(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        onAnimationFinished(holder);
    }

    /** The view's final state: shown whole, in place. */
    static void clear(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
    }
}
