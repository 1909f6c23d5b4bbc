/*
 * ScrollView that hides a target view with a scale-and-fade-out animation when scrolling turns
 * downward. It shows the target again with the matching in-animation when scrolling turns upward
 * or the view changes size. animations maps the wanted visibility to its animation: true to the
 * in-animation, false to the out-animation.
 */
package ab.galtarex.ui.widgets;

import app.galtarex.AnimIds;
import ab.galtarex.log.Logger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class EventFullScrollView extends ScrollView {

    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Last scroll direction. An animation runs only when this flips. It starts false, so the first
     * downward scroll counts as a flip.
     */
    private boolean scrollingDown;
    private Logger logger;
    private View target;
    private final Map<Boolean, Animation> animations = new HashMap<>();

    public EventFullScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventFullScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAnimations();
    }

    private void initAnimations() {
        animations.put(false, AnimationUtils.loadAnimation(getContext(), AnimIds.scale_alpha_out));
        animations.put(true, AnimationUtils.loadAnimation(getContext(), AnimIds.scale_alpha_in));
    }

    private void animateTarget(final boolean show) {
        // Nothing to animate until a target is set.
        if (target == null) {
            return;
        }
        // && binds tighter than ||, so this returns when asked to show a target that is already
        // visible or to hide one that is already gone. That keeps an animation from restarting.
        if (show && (target.getVisibility() == View.VISIBLE) || (!show && target.getVisibility() == View.GONE)) {
            return;
        }

        target.clearAnimation();
        target.startAnimation(animations.get(show));
        target.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // tryLock on a ReentrantLock fails only while another thread holds it; the thread that
        // owns it can always re-enter.
        if (lock.tryLock()) {
            try {
                int changeY = y - oldy;
                // A zero change counts as upward. Example: oldy 100 and y 120 give 20, which is
                // downward, so if the last direction was upward the target is hidden.
                boolean currentDown = changeY > 0;
                // hide the target while scrolling down, show it again when scrolling up
                if (currentDown != scrollingDown) {
                    scrollingDown = currentDown;
                    animateTarget(!scrollingDown);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        animateTarget(true);
    }

    public void setLogger(final Logger logger) {
        this.logger = logger;
    }
}
