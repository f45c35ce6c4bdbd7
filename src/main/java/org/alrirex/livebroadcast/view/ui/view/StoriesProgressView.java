/*
 * Shows one horizontal progress bar per story and fills them one after another with timed
 * animations. setStoriesCount builds the bars, setStoryDuration then builds one animator per bar,
 * and playStories starts the animator at current; until both setup calls have run, the list
 * lookups in the other methods fail. When an animator ends, its listener calls next, which fills
 * the bar, moves current forward, starts the following animator and reports onNext, or reports
 * onComplete after the last bar. prev, reset, pause and resume act on the bar at current and reuse
 * the same animators.
 */
package org.alrirex.livebroadcast.view.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.livebroadcast.R;

public class StoriesProgressView extends LinearLayout {

    /**
     * Width in raw pixels of each spacer view between bars.
     */
    private static final int SPACE_BETWEEN_PROGRESS_BARS = 15;
    /**
     * Each bar runs from 0 to this value, and every animator animates up to it.
     */
    private static final int MAX_PROGRESS = 100;

    private final List<ProgressBar> progressBars = new ArrayList<>();
    private final List<ObjectAnimator> animators = new ArrayList<>();

    /**
     * Stays -1 until setStoriesCount is called, so bindViews adds nothing before then.
     */
    private int storiesCount = -1;
    /**
     * Index of the active bar; it indexes both progressBars and animators, so the two lists must
     * be the same size.
     */
    private int current = 0;
    private StoriesListener storiesListener;

    public interface StoriesListener {
        void onNext();
        void onPrev();
        void onComplete();
    }

    public StoriesProgressView(Context context) {
        super(context);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoriesProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void bindViews() {
        // Clears the old bars and spacers so a repeated setStoriesCount starts fresh;
        // setStoryDuration must then run again so the animators target the new bars.
        removeAllViews();
        progressBars.clear();

        for (int i = 0; i < storiesCount; i++) {
            ProgressBar p = createProgressBar();
            p.setMax(MAX_PROGRESS);
            progressBars.add(p);

            addView(p);

            // Spacers go only between bars: three stories give bar, spacer, bar, spacer, bar.
            if ((i + 1) < storiesCount) {
                addView(createSpace());
            }
        }
    }

    private ProgressBar createProgressBar() {
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);

        // Zero width with weight 1 makes all bars share the width left after the fixed spacers
        // equally.
        LayoutParams params = new LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f
        );

        progressBar.setLayoutParams(params);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_bg));

        return progressBar;
    }

    private View createSpace() {
        View v = new View(getContext());
        v.setLayoutParams(new LayoutParams(SPACE_BETWEEN_PROGRESS_BARS, LayoutParams.WRAP_CONTENT));
        return v;
    }

    public void setStoriesCount(int storiesCount) {
        this.storiesCount = storiesCount;
        bindViews();
    }

    public void next() {
        ProgressBar currentProgress = progressBars.get(current);
        currentProgress.setProgress(currentProgress.getMax());
        // The animator's listeners are cleared and a single fresh one is attached; without it a
        // later replay of this bar would not advance.
        animators.get(current).cancel();
        animators.get(current).removeAllListeners();
        animators.get(current).addListener(createAnimationCallback(current));

        // Moves forward only while a later bar exists; on the last bar current stays and
        // onComplete is reported instead.
        if (current < this.storiesCount - 1) {
            current += 1;
            animators.get(current).start();
            if (storiesListener != null) storiesListener.onNext();
        } else {
            if (storiesListener != null) storiesListener.onComplete();
        }
    }

    public void pause() {
        ProgressBar currentProgress = progressBars.get(current);
        currentProgress.setProgress(currentProgress.getProgress());
        animators.get(current).pause();
    }

    public void resume() {
        ProgressBar currentProgress = progressBars.get(current);
        currentProgress.setProgress(currentProgress.getProgress());
        animators.get(current).resume();
    }

    public void prev() {
        ProgressBar currentProgress = progressBars.get(current);
        currentProgress.setProgress(0);
        // If the animator was running, cancelling reaches AnimationListener.onAnimationCancel,
        // which strips all its listeners, so one is added back for the next time this bar plays.
        animators.get(current).cancel();
        animators.get(current).addListener(createAnimationCallback(current));

        // At the first bar current stays 0 and nothing restarts, yet onPrev is still reported.
        if ((current - 1) >= 0) {
            current -= 1;
            animators.get(current).start();
        }

        if (storiesListener != null) storiesListener.onPrev();
    }

    public void reset() {
        // Leaves the bar stopped at 0; playStories must be called to run it again.
        progressBars.get(current).setProgress(0);
        animators.get(current).cancel();
        animators.get(current).addListener(createAnimationCallback(current));
    }

    public void setStoryDuration(long duration) {
        // Replaces every animator with one per existing bar, so it must follow setStoriesCount.
        animators.clear();
        for (int i = 0; i < progressBars.size(); i++) {
            animators.add(createAnimator(i, duration));
        }
    }

    public void playStories() {
        // The check keeps a second call from starting again the bar that is already playing.
        if (!animators.get(current).isRunning()) {
            animators.get(current).start();
        }
    }

    public void destroy() {
        for (ObjectAnimator animator: animators) {
            // Listeners are removed before cancel so the cancel fires no callbacks and no next
            // call follows.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private ObjectAnimator createAnimator(int index, long duration) {
        // With only an end value, the start is read from the bar when the animation starts, and
        // setProgress is driven up to MAX_PROGRESS at a constant rate.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBars.get(index), "progress", MAX_PROGRESS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addListener(createAnimationCallback(index));
        return animator;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    private Animator.AnimatorListener createAnimationCallback(int index) {
        return new AnimationListener(index);
    }

    private class AnimationListener implements Animator.AnimatorListener {

        /**
         * The bar this listener belongs to, fixed when the listener is created.
         */
        private final int index;

        private AnimationListener(int index) {
            this.index = index;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Ignores the end of any bar that is no longer current, so only the active bar
            // advances the sequence.
            if (current == index)
                next();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Drops every listener on this animator, this one included; next, prev and reset
            // therefore attach a new one after cancelling.
            animation.removeAllListeners();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
