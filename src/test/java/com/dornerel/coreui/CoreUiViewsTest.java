/*
 * Drives each core-ui custom view inside a Robolectric activity and sets it up through the same
 * Kotlin adapter functions the screens' generated bindings call. It then asserts the views'
 * visible state, the amounts they report and their accessibility output. open() builds a fresh
 * AppCompatActivity whose content is a plain LinearLayout, and the views under test are added to
 * that screen. Every stepper a test builds reports into the shared sent list. The views' delays
 * are stepped through by advancing the main looper's clock, so each assertion depends on the exact
 * order of clicks and idles before it.
 */
package com.dornerel.coreui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;

import com.dornerel.coreui.customviews.BaseStepperView;
import com.dornerel.coreui.customviews.BaseStepperViewKt;
import com.dornerel.coreui.customviews.ClipButtonV2;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.StepProgressView;
import com.dornerel.coreui.customviews.StepProgressViewKt;
import com.dornerel.coreui.customviews.StepperViewV2;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.coreui.databinding.UmaStepperViewBinding;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.coreui.pantry.components.sheet.PDSSheetKt;
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState;
import com.dornerel.coreui.pantry.components.sheet.PDSSheetVariant;
import com.dornerel.coreui.util.ZoomableImageView;
import com.dornerel.mcommerce.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import start.Ui;

/**
 * The core-ui views the shopping program's screens bind (the cart row's StepperViewV2, the deal
 * card's ClipButtonV2, the form screens' FormEditText), bound as their binding classes bind them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CoreUiViewsTest {

    private AppCompatActivity activity;
    private LinearLayout screen;
    /**
     * Each quantity a stepper listener reports through onAmountUpdate, in order. The list is
     * shared by every stepper a test builds, so a second stepper's amounts are appended after the
     * first's.
     */
    private final List<Integer> sent = new ArrayList<>();

    @Before
    public void open() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() creates it, so the AppCompat views built
        // later resolve their attributes from it.
        c.get().setTheme(R.style.AppTheme_NoActionBar);
        activity = c.setup().get();
        // A bare LinearLayout becomes the content view, so views added to it are attached to the
        // activity's window before they are clicked.
        screen = new LinearLayout(activity);
        activity.setContentView(screen);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task and delayed message
        // that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A cart row's stepper: amount bound as ViewholderCartItemBindingImpl binds it, expanded by a tap. */
    private StepperViewV2 cartStepper(int quantity, int max) {
        StepperViewV2 stepper = new StepperViewV2(activity);
        screen.addView(stepper);
        // Quantity, maximum and item name go through the binding's adapter functions before the
        // listener is set, so no callback they trigger is recorded in sent.
        BaseStepperViewKt.setQuantity(stepper, quantity);
        BaseStepperViewKt.setMaxQuantity(stepper, max);
        BaseStepperViewKt.setStepperFor(stepper, "Gala apples");
        stepper.setListener(new BaseStepperView.StepperListener() {
            @Override public void onAmountUpdate(BaseStepperView s, int q, float w) { sent.add(q); }
            @Override public boolean enableQuantityUpdate() { return true; }
            @Override public boolean getCartCount(int q, int target) { return true; }
            @Override public void onMtoCartLimitReached() { }
            @Override public void onStepperVisibilityChange(boolean isVisible) { }
            @Override public void showMtoQuantityBottomSheet() { }
        });
        // A tap on the collapsed stepper opens it. The 300 ms idle lets the expansion finish, and
        // the assert makes every caller fail at once if the stepper did not open.
        stepper.getBinding().clStepper.performClick();
        idle(300);
        assertTrue(stepper.isStepperExpanded());
        return stepper;
    }

    @Test
    public void theStepperCountsUpAndSendsQuickTapsAsOneAmount() {
        StepperViewV2 stepper = cartStepper(2, 10);
        UmaStepperViewBinding b = stepper.getBinding();
        assertEquals("2", b.tvStepperQuantity.getText().toString());
        assertEquals(View.VISIBLE, b.ivStepperPlus.getVisibility());

        // Two quick taps raise the shown quantity to 4 at once, but the listener hears nothing
        // yet. After 500 ms sent is still empty, and only once 1100 ms have passed in total is the
        // single amount 4 reported. Plus then stays disabled until the cart answers.
        b.ivStepperPlus.performClick();
        b.ivStepperPlus.performClick();
        assertEquals(4, stepper.getQuantity());
        idle(500);
        assertTrue(sent.isEmpty());
        idle(600);
        assertEquals(List.of(4), sent);
        assertFalse(b.ivStepperPlus.isEnabled());

        stepper.onApiFinished(); // the cart took the amount
        // After onApiFinished, another 1100 ms re-enables plus. A minus tap then reports 3 after
        // the same wait, appended after 4.
        idle(1100);
        assertTrue(b.ivStepperPlus.isEnabled());
        b.ivStepperMinus.performClick();
        idle(1100);
        assertEquals(List.of(4, 3), sent);
    }

    @Test
    public void theStepperGoesNeitherAboveItsMaximumNorBelowZero() {
        // With the quantity equal to the maximum (5 of 5), plus starts disabled and its content
        // description names the limit. A click on it leaves the quantity at 5.
        StepperViewV2 stepper = cartStepper(5, 5);
        UmaStepperViewBinding b = stepper.getBinding();
        assertFalse(b.ivStepperPlus.isEnabled());
        assertTrue(b.ivStepperPlus.getContentDescription().toString().contains("5 max"));
        b.ivStepperPlus.performClick();
        assertEquals(5, stepper.getQuantity());

        // The second stepper is on the same screen. One minus tap takes it from 1 to 0, and that
        // amount is reported after only 1 ms, unlike the debounced taps above. Sent holds just 0
        // because the first stepper reported nothing.
        StepperViewV2 single = cartStepper(1, 5);
        single.getBinding().ivStepperMinus.performClick();
        idle(1);
        assertEquals(0, single.getQuantity());
        assertEquals(List.of(0), sent);
        // Minus at 0 leaves the quantity at 0 and reports nothing more.
        single.getBinding().ivStepperMinus.performClick();
        assertEquals(0, single.getQuantity());
    }

    /** The cart's TalkBack text for an applied amount is read out once; the next amount reads the stepper's own text. */
    @Test
    public void theCartsTalkBackTextIsReadOutOnce() {
        StepperViewV2 stepper = cartStepper(2, 10);
        AccessibilityManager a11y = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The shadow accessibility manager is switched on so that the stepper's announcements are
        // sent and recorded.
        shadowOf(a11y).setEnabled(true);
        // The cart's text is handed in before onApiFinished, so the first announcement read out is
        // that text.
        stepper.onApiFinishedTalkBack("2 in cart, $5.00");
        stepper.onApiFinished();
        idle(1100);
        // The next plus tap announces the new quantity 3. The following onApiFinished has no new
        // cart text, so the stepper's own text is read instead of the cart's.
        stepper.getBinding().ivStepperPlus.performClick();
        idle(1100);
        stepper.onApiFinished();
        idle(1100);

        // Only TYPE_ANNOUNCEMENT events are kept. getText() returns a list, so each string prints
        // in brackets, as in "[3]".
        List<String> read = new ArrayList<>();
        for (AccessibilityEvent e : shadowOf(a11y).getSentAccessibilityEvents()) {
            if (e.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT) {
                read.add(e.getText().toString());
            }
        }
        assertEquals(List.of("[2 in cart, $5.00]", "[3]", "[3 in cart, 0 items in cart]"), read);
    }

    @Test
    public void theClipButtonShowsTheClippedStateAndBack() {
        // as ViewholderFavouriteDealsCarouselBindingImpl sets it up
        ClipButtonV2 clip = new ClipButtonV2(activity);
        screen.addView(clip);
        clip.setAddedItemText(activity.getString(R.string.clip_added));
        clip.setEligibleProductsText(activity.getString(R.string.offers_details));
        clip.setButtonText(activity.getString(R.string.clip_deal_txt));
        // The label and the eligible-products line are taken as the button's first and second
        // children, so this test depends on that child order.
        TextView label = (TextView) clip.getChildAt(0);
        TextView eligible = (TextView) clip.getChildAt(1);
        assertEquals("Clip deal txt", label.getText().toString());
        assertFalse(clip.isSelected());
        assertEquals(View.GONE, eligible.getVisibility());

        // Clipping swaps the label to the added-item text, selects the button and shows the
        // eligible-products line. Unclipping restores all three.
        clip.setClipped(true);
        assertEquals("Clipped", label.getText().toString());
        assertTrue(clip.isSelected());
        assertEquals(View.VISIBLE, eligible.getVisibility());
        assertEquals("Offer details", eligible.getText().toString());

        clip.setClipped(false);
        assertEquals("Clip deal txt", label.getText().toString());
        assertFalse(clip.isSelected());
        assertEquals(View.GONE, eligible.getVisibility());
    }

    @Test
    public void theStepViewKeepsItsStepWhenTheStepsAreReloaded() {
        StepProgressView steps = new StepProgressView(activity);
        StepProgressViewKt.setStepsCount(steps, 4);
        StepProgressViewKt.setCurrentStep(steps, 2);
        // Raising the step count from 4 to 5 after step 2 is set must leave the current step at 2.
        StepProgressViewKt.setStepsCount(steps, 5);
        assertEquals(2, steps.getCurrentStep());
    }

    @Test
    public void theStepperTakesTheLabelAndQuantityOfItsLayout() {
        // The attribute set supplies the label and the quantity as strings, as XML inflation
        // would, and the constructor reads both from it.
        UMAStepperView stepper = new UMAStepperView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.uma_add_button_label, "Add to list").addAttribute(R.attr.quantity, "2").build());
        assertEquals("Add to list", ((TextView) stepper.findViewById(R.id.addButton)).getText().toString());
        assertEquals(2, stepper.getQuantity());
    }

    @Test
    @Config(qualifiers = "w1000dp-h800dp")
    public void theSheetStopsAt680dpOnAWideScreen() {
        // The config qualifier gives a screen 1000 dp wide and 800 dp tall, wider than the 680 dp
        // width the sheet is expected to stop at.
        ComposeView view = new ComposeView(activity);
        view.setContent((c, i) -> {
            PDSSheetKt.PDSSheet(Modifier.Companion, PDSSheetState.OPEN, PDSSheetVariant.MODAL, "Choose a store",
                    null, null, null, () -> Unit.INSTANCE, c, 0, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        idle(1);
        Ui.laidOutTexts(view);
        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics tree.
        ViewRootForTest root = (ViewRootForTest) view.getChildAt(0);
        // The sheet's bounds are taken from the parent of the node that holds the title text,
        // measured in root pixels.
        Rect sheet = Ui.composeNode(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), "Choose a store")
                .getParent().getBoundsInRoot();
        // 680 dp is converted to pixels by the display density and compared within 1 px.
        assertEquals(680f * activity.getResources().getDisplayMetrics().density, sheet.getWidth(), 1f);
    }

    /** A touch of fingers with ids from firstId on, at these x and y 200. */
    private static MotionEvent touch(int action, int firstId, float... xs) {
        // Pointer i gets id firstId + i and x xs[i], all at y 200. For pointer-down and pointer-up
        // events the caller ORs the pointer index into the action.
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = firstId + i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xs[i];
            c[i].y = 200;
        }
        // Arguments after the coordinates: meta and button state 0, x and y precision 1, device 0,
        // edge flags 0, touchscreen source, flags 0. Down and event times are both 0.
        return MotionEvent.obtain(0, 0, action, xs.length, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** A product image pinched apart; then the first finger lifts and the other drags 10 px left. */
    @Test
    public void aZoomedImageFollowsTheFingerThatStaysAfterAPinch() {
        ZoomableImageView image = new ZoomableImageView(activity);
        image.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // The 400 by 400 bitmap fills a view measured and laid out at exactly 400 by 400 px.
        image.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 400, 400);
        image.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 100));
        // The shift puts index 1 into the action's pointer-index bits. The two fingers at x 100
        // and 300 are 200 px apart.
        image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 100, 300));
        // Each move spreads the fingers 40 px further apart on each side, so the span goes 200 to
        // 280 to 360.
        image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 60, 340));
        image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 20, 380));
        // The expected zoom is 360 / 280, about 1.29. That counts only the span change across the
        // second move, not the change from the 200 px span at pointer-down.
        assertEquals(360f / 280, image.getCurrentZoom(), 0.01f);
        float[] zoomed = new float[9];
        image.getImageMatrix().getValues(zoomed);

        // Pointer-up carries no index in its action, so index 0 (id 0) is the finger that leaves.
        // Both fingers are still in the event.
        image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 0, 20, 380));
        // Only id 1 remains, now at x 370, which is 10 px left of its last x of 380. So MTRANS_X
        // must drop by 10, within 0.5 px, from the matrix left by the pinch.
        image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 370));
        float[] dragged = new float[9];
        image.getImageMatrix().getValues(dragged);
        assertEquals(zoomed[Matrix.MTRANS_X] - 10, dragged[Matrix.MTRANS_X], 0.5f);
    }

    /** An e-mail field bound as FragmentEnterEmailInfoBindingImpl binds it. */
    private FormEditText emailField() {
        // The field starts from an empty attribute set and is configured only through the
        // adapters: a label, a 12-character maximum and the status icon shown.
        FormEditText field = new FormEditText(activity, Robolectric.buildAttributeSet().build());
        screen.addView(field);
        CustomFormEditTextBindingAdaptersKt.setLabelName(field, "Email");
        CustomFormEditTextBindingAdaptersKt.setMaxLength(field, 12);
        CustomFormEditTextBindingAdaptersKt.setShowStatus(field, true);
        return field;
    }

    @Test
    public void theFormFieldShowsTheErrorOfAnInvalidValueAndClearsIt() {
        FormEditText field = emailField();
        // With an invalid value and showError on, the error text shows. The status icon's
        // description joins the label, the error state and the clear action with no separators.
        CustomFormEditTextBindingAdaptersKt.setValue(field, "ann@");
        CustomFormEditTextBindingAdaptersKt.setErrorMessage(field, "Enter a valid email");
        CustomFormEditTextBindingAdaptersKt.setShowError(field, true);
        assertEquals(View.VISIBLE, field.getErrorMessageView().getVisibility());
        assertEquals("Enter a valid email", field.getErrorMessageView().getText().toString());
        assertEquals("EmailErrorClear input", field.getImageStatusView().getContentDescription().toString());

        // With a valid value and showError off, the error text hides and the middle of the
        // description becomes the valid state. getValue reads the edited text back.
        CustomFormEditTextBindingAdaptersKt.setValue(field, "ann@mail.co");
        CustomFormEditTextBindingAdaptersKt.setShowError(field, false);
        assertEquals(View.GONE, field.getErrorMessageView().getVisibility());
        assertEquals("EmailValidClear input", field.getImageStatusView().getContentDescription().toString());
        assertEquals("ann@mail.co", CustomFormEditTextBindingAdaptersKt.getValue(field));
    }

    @Test
    public void theFormFieldCutsAValueLongerThanItsMaximumLength() {
        FormEditText field = emailField();
        // Text set straight on the inner EditText is still cut to the maximum: 18 characters
        // become the first 12.
        field.getEditTextView().setText("ann.smith@mail.com");
        assertEquals("ann.smith@ma", CustomFormEditTextBindingAdaptersKt.getValue(field));
    }
}
