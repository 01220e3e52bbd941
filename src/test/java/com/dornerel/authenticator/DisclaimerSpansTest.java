/*
 * Checks that tapping each clickable span starts an activity with the expected intent. The test
 * builds a real activity under Robolectric and clicks each span on a throwaway TextView. It then
 * reads back the started intent through the activity's shadow, which hands out started intents one
 * at a time in order, so each assertion must directly follow its own click.
 */
package com.dornerel.authenticator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dornerel.authenticator.util.CustomerDialSpan;
import com.dornerel.authenticator.util.DisclaimerLoyaltySpan;
import com.dornerel.authenticator.util.PharmacyPatternSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in module's disclaimer and pharmacy spans open what they link to when tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisclaimerSpansTest {

    @Test
    public void theSpansOpenTheirLinks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView widget = new TextView(activity);

        new PharmacyPatternSpan("www.example.com/pharmacy", activity).onClick(widget);
        assertEquals("https://www.example.com/pharmacy", opened(activity, Intent.ACTION_VIEW));
        new PharmacyPatternSpan("http://example.com/rx", activity).onClick(widget);
        assertEquals("http://example.com/rx", opened(activity, Intent.ACTION_VIEW));
        new DisclaimerLoyaltySpan(activity).onClick(widget);
        assertEquals(activity.getString(R.string.url_loyalty_program_disclosure), opened(activity, Intent.ACTION_VIEW));
        new CustomerDialSpan(activity).onClick(widget);
        assertEquals("tel:5550100199", opened(activity, Intent.ACTION_DIAL));
    }

    /**
     * Throws a NullPointerException, failing the test, if the click started nothing, because the
     * shadow then returns null.
     */
    private static String opened(FragmentActivity activity, String action) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent.getDataString();
    }
}
