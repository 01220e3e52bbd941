package com.dornerel.client.android.customviews;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;

/**
 * <p>
 * UndoBar is an undo-action bar that is added to the activity's content view.
 * It shows a message and an undo action for a certain amount of time before
 * automatically dismissing itself.
 */
public class UndoBar extends LinearLayout {

    /**
     * Interface for undobar callback
     */
    public interface UndoListener {
        void onUndoClick();

        void onUndoTimeout();
    }

    /**
     * The bar auto-dismisses 20,000 ms (20 s) after each show. Fades take 300 ms.
     */
    private static final long DEFAULT_DISMISS_TIMEOUT = 20000;
    private static final long DEFAULT_ANIMATION_SPEED = 300;

    /**
     * The Handler is bound to the constructing thread's looper, so the bar must be built on a
     * thread that has one, normally the main thread.
     */
    private final Handler mDismissHandler = new Handler();
    private final Runnable mDismissRunnable = new Runnable() {

        @Override
        public void run() {
            // The bar hides first, then the timeout is reported.
            dismissUndoBar();
            if (mUndoListener != null) {
                mUndoListener.onUndoTimeout();
            }
        }
    };

    private UndoListener mUndoListener;

    private final Animation mEnterAnimation;
    private final Animation mExitAnimation;

    private final Context mContext;
    private TextView mButton, mMessageView;

    public UndoBar(Context context) {
        this(context, null);
    }

    private UndoBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate views
        LayoutInflater.from(context).inflate(R.layout.undobar, this, true);
        mContext = context;

        // Setup animations
        mEnterAnimation = AnimationUtils.loadAnimation(mContext,
                android.R.anim.fade_in);
        mEnterAnimation.setDuration(DEFAULT_ANIMATION_SPEED);
        mExitAnimation = AnimationUtils.loadAnimation(mContext,
                android.R.anim.fade_out);
        mExitAnimation.setDuration(DEFAULT_ANIMATION_SPEED);

        // Setup UI
        mMessageView = (TextView) findViewById(R.id.undobar_message);
        mButton = (TextView) findViewById(R.id.undobar_button);


        /*
         * Set up the button to function as the undo button
         */
        InstrumentationCallbacks.setOnClickListenerCalled(mButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the bar hides. Dismissal also cancels the pending
                // timeout, so onUndoTimeout does not follow a click.
                if (mUndoListener != null) {
                    mUndoListener.onUndoClick();
                }
                dismissUndoBar();
            }
            });
    }

    /**
     * Attaches this UndoBar to the activity's content view and shows the message.
     *
     */
    public <T extends Activity> UndoBar show(T activity, CharSequence message, UndoListener listener) {
        // Each call adds this view to the content frame. addView throws if the view already has a
        // parent, and clear() only hides it, so one instance can be shown once.
        this.setUndoListener(listener);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
        showUndoBar(message);
        return this;
    }

    private void showUndoBar(CharSequence message) {
        mMessageView.setText(message);

        // Reset any pending dismissal runnables
        mDismissHandler.removeCallbacks(mDismissRunnable);

        setVisibility(View.VISIBLE);

        // Because the earlier timeout was removed above, the 20 s window restarts on every show.
        mDismissHandler.postDelayed(mDismissRunnable,
                DEFAULT_DISMISS_TIMEOUT);

        clearAnimation();
        startAnimation(mEnterAnimation);
    }

    private void dismissUndoBar() {
        clearAnimation();
        startAnimation(mExitAnimation);
        // clear() sets GONE right after the fade-out starts.
        clear();
    }

    /**
     * Removes any pending dismissal callbacks and instantly forces the UndoBar
     * to immediately dismiss
     */
    public void clear() {
        mDismissHandler.removeCallbacks(mDismissRunnable);
        setVisibility(View.GONE);
    }

    /**
     * <p>
     * Gets a flag that indicates whether or not the UndoBar is currently
     * visible.
     * </p>
     *
     */
    @Override
    public boolean isShown() {
        // Only this view's own visibility counts, unlike View.isShown, which also checks
        // ancestors.
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the listener notified when undo is clicked or the bar times out.
     */
    private void setUndoListener(UndoListener listener) {
        mUndoListener = listener;
    }
}
