/*
 * Turns horizontal drags on a view into swipe-to-dismiss. ACTION_DOWN starts a VelocityTracker
 * only when the callbacks allow dismissing the token. ACTION_MOVE decides when a drag becomes a
 * swipe and then moves and fades the touched view. ACTION_UP either animates the view off-screen
 * and reports onDismiss, or springs it back. Calls to setSwipeEnabled(true) and
 * setSwipeEnabled(false) bracket each tracked gesture, and the transient fields carry one
 * gesture's state between events and are reset when it ends.
 */
package swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeDismissTouchListener implements View.OnTouchListener {

    // Cached ViewConfiguration and system-wide constant values
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public long animationDuration;

    // Fixed properties
    public View view;
    /**
     * Opaque value handed back unchanged to canDismiss and onDismiss.
     */
    public Object token;
    public SwipeCallbacks callbacks;
    public int viewWidth = 1; // 1 and not 0 to prevent dividing by zero

    // Transient properties
    public float downX;
    public float downY;
    /**
     * Horizontal drag distance of the current swipe, applied to each incoming event through
     * offsetLocation and set back to zero when the gesture ends.
     */
    public float dragOffset;
    /**
     * Plus or minus touchSlop. It is subtracted from the translation so the view starts moving
     * from zero when the swipe is recognised, instead of jumping by the slop.
     */
    public int slopOffset;
    public boolean swiping;
    /**
     * Non-null exactly while a gesture that may be dismissed is in progress; MOVE, UP and CANCEL
     * all return early without it.
     */
    public VelocityTracker velocityTracker;

    public SwipeDismissTouchListener(View view, Object token, SwipeCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // A fling must reach at least sixteen times the scaled system minimum velocity, so gentler
        // flicks fall through to the half-width distance rule.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
    }

    /**
     * Static route to performDismiss, used by the listener that runs at the end of the dismiss
     * animation.
     */
    public static void dispatchDismiss(SwipeDismissTouchListener listener, View view) {
        listener.performDismiss(view);
    }

    public final void performDismiss(View dismissView) {
        callbacks.onDismiss(dismissView, token);
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        // offset because the view is translated during swipe
        event.offsetLocation(dragOffset, 0);

        // The width is read lazily while it is still below 2, so a width of 0 read before layout
        // is replaced on a later touch.
        if (viewWidth < 2) {
            viewWidth = view.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Record the position where the swipe started.
                downX = event.getRawX();
                downY = event.getRawY();
                if (callbacks.canDismiss(token)) {
                    callbacks.setSwipeEnabled(true);
                    // Start tracking the swipe.
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // Returns false so the view and its parents still see the down event, which keeps
                // ordinary clicks working.
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                callbacks.setSwipeEnabled(false);

                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                // A unit of 1000 gives velocities in pixels per second, the same units as the
                // fling limits.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance rule: with a width of 400, a swipe longer than 200 pixels dismisses in
                // the drag direction; viewWidth / 2 is integer division.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX
                        && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as the drag
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    // The side comes from the fling velocity. A fling against the drag direction
                    // sets dismiss to false, and the view springs back.
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                // Dismissing slides the touched view a full width off to the chosen side while
                // fading it. The constructor's view fades too, and only the end of that second
                // animation triggers onDismiss, which receives the touched view.
                if (dismiss) {
                    // dismiss
                    view.animate()
                            .translationX(dismissRight ? viewWidth : -viewWidth)
                            .alpha(0)
                            .setDuration(animationDuration)
                            .setListener(null);
                    SwipeDismissTouchListener.this.view.animate()
                            .alpha(0)
                            .setDuration(animationDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    dispatchDismiss(SwipeDismissTouchListener.this, view);
                                }
                            });
                } else if (swiping) {
                    // cancel
                    view.animate()
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animationDuration)
                            .setListener(null);
                    // The constructor's view fades back in while the touched view springs to its
                    // start. A tracked gesture that never became a swipe gets no animation at all.
                    SwipeDismissTouchListener.this.view.animate()
                            .alpha(1)
                            .setDuration(animationDuration);
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Reset so the next gesture starts with no offset and no swipe flag.
                dragOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // Unlike UP, a cancel always animates back, whether or not a swipe had begun.
                callbacks.setSwipeEnabled(false);

                // cancel
                view.animate()
                        .translationX(0)
                        .alpha(1)
                        .setDuration(animationDuration)
                        .setListener(null);
                SwipeDismissTouchListener.this.view.animate()
                        .alpha(1)
                        .setDuration(animationDuration);
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                dragOffset = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // A drag becomes a swipe once it passes touchSlop horizontally while staying less
                // than half as steep: with a slop of 16, dx 20 and dy 9 qualify, but dy 11 does
                // not. Once set, swiping stays true until the gesture ends.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    slopOffset = (deltaX > 0 ? touchSlop : -touchSlop);
                    if (view.getParent() != null) {
                        // Stops a scrolling parent from taking the remaining events of this
                        // gesture.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    // cancel ListView's touch (un-highlighting the item)
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // The copied event is turned into ACTION_CANCEL, keeping its pointer index,
                    // and fed to the view so that its pressed state is cleared.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (event.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    dragOffset = deltaX;
                    // The translation trails the finger by the slop: a slop of 16 and dx 100 place
                    // the view at 84.
                    view.setTranslationX(deltaX - slopOffset);
                    // The touched view fades twice as fast as the drag: width 400 and dx 100 give
                    // alpha 0.5, and dx 200 gives 0. The constructor's view fades linearly but
                    // never below 0.2, so dx 300 gives 0.25.
                    view.setAlpha(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaX) / viewWidth)));
                    SwipeDismissTouchListener.this.view.setAlpha(Math.max(0.2f, Math.min(1f,
                            1f - Math.abs(deltaX) / viewWidth)));
                    // Consuming the move keeps the view from handling it as its own scroll or
                    // click while the swipe is under way.
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * canDismiss gates tracking at ACTION_DOWN, onDismiss runs after the dismiss animation ends,
     * and setSwipeEnabled is switched on at a tracked down and off at up or cancel.
     */
    public interface SwipeCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);

        void setSwipeEnabled(boolean enabled);
    }
}
