/*
 * Shows a full-size, centered panel whose contents setState switches between three forms: a
 * refreshing message with a spinner, an error message, or hidden. On construction it inflates its
 * layout and reads two XML attributes. It then either fills one of two rewards headers with
 * placeholder text or hides the grocery header. Header state and view state use the same int
 * constants, but each is handled by its own switch.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dornerel.client.android.R;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/*
 * Rewards error and retry view
 */
public class RewardsErrorRetryView extends RelativeLayout {
    /**
     * Marks the ints that setState and getState accept; with source retention it is gone at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * Values 0 to 4 serve two fields: 0, 3 and 4 are view states for handleState, while 1 and 2
     * are header states for setHeaderState. 0 is also the header default, which setHeaderState
     * treats as the grocery-and-gas header.
     */
    public static final int NO_ERROR = 0;
    public static final int HEADER_STATE_GROCERY_GAS = 1;
    public static final int HEADER_STATE_GAS_ONLY = 2;
    public static final int ERROR = 3;
    public static final int REFRESHING = 4;

    private boolean showGroceryGasHeader;
    private StoreInfoPreferences storeInfoPreferences;
    /**
     * Only read in init; set from XML, otherwise left at 0.
     */
    private int headerState;
    /**
     * init never calls handleState, so this starting value does not hide the view; visibility
     * stays whatever the layout gives until the first setState.
     */
    private int currentState = NO_ERROR;
    private ProgressBar rewardsErrorRetryProgressbar;
    private TextView rewardsErrorRetryTextViewTitle, rewardsErrorRetryTextViewSubTitle;

    public RewardsErrorRetryView(Context context) {
        super(context);
        init(context, null);
    }

    public RewardsErrorRetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this view; requireNonNull throws at once if the inflater
        // service is absent, rather than failing later on a lookup.
        Objects.requireNonNull(inflater).inflate(R.layout.rewards_error_retry_view, this, true);
        if (attrs != null) {
            // Reads the styleable by index: index 1 as the header flag (default false) and index 0
            // as the header state (default NO_ERROR). Without attrs both stay false and 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RewardsErrorRetryView, 0, 0);
            showGroceryGasHeader = typedArray.getBoolean(1, false);
            headerState = typedArray.getInt(0, NO_ERROR);
            typedArray.recycle();
        }
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);

        // Must exist before setHeaderState runs, because its gas-only branch reads it.
        storeInfoPreferences = new StoreInfoPreferences(context);
        // With the flag off only the grocery header is hidden; the gas header keeps whatever
        // visibility the layout gives it.
        if (showGroceryGasHeader) {
            setHeaderState(headerState);
        } else {
            findViewById(R.id.grocery_rewards_error_retry_header_include).setVisibility(View.GONE);
        }
        // setView uses these three views, so they must be found before any setState call; the
        // constructors finish init first.
        rewardsErrorRetryProgressbar = findViewById(R.id.rewards_error_retry_progressbar);
        rewardsErrorRetryTextViewTitle = findViewById(R.id.rewards_error_retry_tv_title);
        rewardsErrorRetryTextViewSubTitle = findViewById(R.id.rewards_error_retry_tv_subtitle);
    }

    /**
     * Example: state 2 hides the grocery header, shows the gas header and picks its labels by
     * flavor and store type. 0, 1 or any other value shows the grocery header with "--"
     * placeholders instead.
     */
    private void setHeaderState(int headerState) {
        switch (headerState) {
            case HEADER_STATE_GAS_ONLY:
                findViewById(R.id.grocery_rewards_error_retry_header_include).setVisibility(View.GONE);
                findViewById(R.id.gas_rewards_error_retry_header).setVisibility(View.VISIBLE);
                // Only a grocery-enabled flavor with a grocery-and-gas store gets the grocery
                // label pair; every other case gets the gas-only pair.
                if (Utils.isGrEnabledFlavor()) {
                    boolean groceryAndGasStore = storeInfoPreferences.isStoreGroceryAndGasEnabled();
                    if (groceryAndGasStore)
                        showGroceryDashBoard();
                    else
                        showGasOnlyDashBoard();
                } else {
                    showGasOnlyDashBoard();
                }
                break;
            case HEADER_STATE_GROCERY_GAS:
            default:
                ((TextView) findViewById(R.id.tvRewardPts)).setText("--");
                ((TextView) findViewById(R.id.tvRewardsAv)).setText("--");
                ((TextView) findViewById(R.id.tvRewardsExp)).setText("--");
                findViewById(R.id.LinearLayout1).setContentDescription(getContext().getString(R.string.content_desc_rewards_error));
                findViewById(R.id.LinearLayout2).setContentDescription(" ");
                findViewById(R.id.LinearLayout3).setContentDescription(" ");
                findViewById(R.id.gas_rewards_error_retry_header).setVisibility(View.GONE);
                findViewById(R.id.grocery_rewards_error_retry_header_include).setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showGasOnlyDashBoard() {
        ((TextView) findViewById(R.id.gas_rewards_error_retry_header_tv_dollar1)).setText(getResources().getString(R.string.rewardsavail));
        ((TextView) findViewById(R.id.gas_rewards_error_retry_header_TextView01_ext)).setText(getResources().getString(R.string.rewardsavail_ext));
    }

    private void showGroceryDashBoard() {
        ((TextView) findViewById(R.id.gas_rewards_error_retry_header_tv_dollar1)).setText(getResources().getString(R.string.gr_rewardsavail));
        ((TextView) findViewById(R.id.gas_rewards_error_retry_header_TextView01_ext)).setText(getResources().getString(R.string.balance));
    }

    /**
     * Stores the state, then applies it at once; repeating the same value reapplies texts and
     * visibility.
     */
    public void setState(@State int state) {
        currentState = state;
        handleState(currentState);
    }

    @State
    public int getState() {
        return currentState;
    }

    /**
     * Example: setState(ERROR) shows the view with the progress bar gone and the error texts.
     * HEADER_STATE_GAS_ONLY (2) matches no case, falls to the default and hides the whole view
     * just like NO_ERROR.
     */
    private void handleState(@State int state) {
        switch (state) {
            case REFRESHING:
                setVisibility(View.VISIBLE);
                setView(true, getContext().getString(R.string.rewards_error_retry_view_retry_msg_title),
                        getContext().getString(R.string.rewards_error_retry_view_retry_msg_subtitle));
                break;
            case ERROR:
                setVisibility(View.VISIBLE);
                setView(false, getContext().getString(R.string.rewards_error_retry_view_error_msg_title),
                        getContext().getString(R.string.rewards_error_retry_view_error_msg_subtitle));
                break;
            case NO_ERROR:
            default:
                setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty strings become "", so a blank resource clears the old text instead of leaving
     * it in place.
     */
    private void setView(boolean showProgress, String title, String subTitle) {
        rewardsErrorRetryProgressbar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        rewardsErrorRetryTextViewTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        rewardsErrorRetryTextViewSubTitle.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
    }

    /**
     * Returns null whenever the grocery-gas header flag was off, so callers must check for null.
     */
    public TextView getGasLocatorLabel() {
        if (showGroceryGasHeader) {
            return findViewById(R.id.tvGasDiscountStore);
        } else return null;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
