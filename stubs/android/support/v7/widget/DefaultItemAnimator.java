// Stand-in for the Android Support Library's DefaultItemAnimator (com.android.support:recyclerview-v7),
// which no registry serves here.
package android.support.v7.widget;

import android.view.View;

import java.util.ArrayList;

/**
 * Fades the views of added items in.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {

    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();

    /**
     * Only additions are animated here; the library's DefaultItemAnimator also animates removals,
     * moves and changes.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        holder.itemView.setAlpha(0);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
        pendingAdditions.clear();
        for (final RecyclerView.ViewHolder holder : additions) {
            final View view = holder.itemView;
            addAnimations.add(holder);
            view.animate().alpha(1).setDuration(getAddDuration()).withEndAction(() -> {
                view.setAlpha(1);
                if (addAnimations.remove(holder)) {
                    dispatchAddFinished(holder);
                }
            }).start();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        view.animate().cancel();
        if (pendingAdditions.remove(item) | addAnimations.remove(item)) {
            view.setAlpha(1);
            dispatchAddFinished(item);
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
}
