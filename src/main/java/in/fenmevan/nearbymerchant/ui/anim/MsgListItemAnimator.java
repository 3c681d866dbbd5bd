/*
 * Slides list items in from the right through the library's SlideInRightAnimator; animateChange
 * only passes its arguments to the parent, so change animations behave as the parent's.
 */
package in.fenmevan.nearbymerchant.ui.anim;

import android.support.v7.widget.RecyclerView;

import com.cyrabex.essential.ui.anim.SlideInRightAnimator;

public class MsgListItemAnimator extends SlideInRightAnimator {
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }
}
