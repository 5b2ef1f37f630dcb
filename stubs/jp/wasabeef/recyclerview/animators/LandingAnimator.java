// Stand-in for recyclerview-animators (jp.wasabeef.recyclerview.animators.LandingAnimator): only what the
// app calls. New rows land: they shrink from 1.5 times their size and fade in, with the given
// interpolator; moves, changes and removals are the support library's defaults.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class LandingAnimator extends DefaultItemAnimator {

    private final Interpolator mInterpolator;
    private final List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();

    public LandingAnimator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.animate().cancel();
        view.setAlpha(0f);
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
        mAddAnimations.add(holder);
        dispatchAddStarting(holder);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(getAddDuration())
                .setInterpolator(mInterpolator).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        reset(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        reset(view);
                        if (mAddAnimations.remove(holder)) {
                            dispatchAddFinished(holder);
                            dispatchFinishedWhenDone();
                        }
                    }
                }).start();
        // Returns false because the animation already started above; the library instead queues
        // adds until runPendingAnimations and delays each by a share of the add duration that
        // grows with its adapter position, so here all new rows land together.
        return false;
    }

    private static void reset(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAddAnimations)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !mAddAnimations.isEmpty() || super.isRunning();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
