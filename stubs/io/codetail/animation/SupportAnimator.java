// Stand-in for io.codetail.animation.SupportAnimator (CircularReveal library, not served): wraps the
// platform's circular-reveal Animator.
package io.codetail.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

/**
 * Always wraps the platform Animator, so it needs API 21, while the library falls back to its own
 * reveal animator on older systems.
 */
public class SupportAnimator {
    private final Animator mAnimator;

    SupportAnimator(Animator animator) {
        mAnimator = animator;
    }

    public void setInterpolator(Interpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        mAnimator.setDuration(duration);
    }

    public void addListener(final AnimatorListener listener) {
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public void start() {
        mAnimator.start();
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
