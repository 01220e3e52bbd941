package start;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dornerel.client.android.ui.ViewInfo;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The tests' shared steps on a started program's screens (static imports). */
public final class Ui {

    private Ui() {
    }

    /** A device's WebView restores nothing from a null state (as on a first creation); Robolectric's throws. */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class DeviceWebView extends org.robolectric.shadows.ShadowWebView {
        @org.robolectric.annotation.Implementation
        @Override
        protected android.webkit.WebBackForwardList restoreState(android.os.Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }

        @org.robolectric.annotation.RealObject
        private android.webkit.WebView webView;

        /** A device's WebView tells its clients when a page has loaded; Robolectric's tells them nothing. */
        @org.robolectric.annotation.Implementation
        @Override
        protected void loadUrl(String url, java.util.Map<String, String> headers) {
            super.loadUrl(url, headers);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (getWebViewClient() != null) {
                    getWebViewClient().onPageStarted(webView, url, null);
                }
                if (getWebChromeClient() != null) {
                    getWebChromeClient().onProgressChanged(webView, 100);
                }
                if (getWebViewClient() != null) {
                    getWebViewClient().onPageFinished(webView, url);
                }
            });
        }
    }

    /**
     * A device's ViewAnimator (ViewSwitcher, TextSwitcher) plays its in and out animations when it shows another child:
     * no method is replaced. Robolectric's only switches the children's visibility, so no animation starts or ends.
     */
    @org.robolectric.annotation.Implements(android.widget.ViewAnimator.class)
    public static class DeviceViewAnimator extends org.robolectric.shadows.ShadowViewGroup {
    }

    /** A camera preview frame (NV21) whose picture is the EAN-13 barcode of code. */
    public static byte[] frameShowing(String code, int width, int height) throws Exception {
        com.google.zxing.common.BitMatrix bars = new com.google.zxing.oned.EAN13Writer()
                .encode(code, com.google.zxing.BarcodeFormat.EAN_13, width, height);
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame[y * width + x] = bars.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    /**
     * What reads the camera's preview frames on the visible screen: the screen itself, or the camera source
     * (play-services vision) that it started; null when the camera is not allowed.
     */
    public static android.hardware.Camera.PreviewCallback cameraReader(FragmentManager fragments) throws IllegalAccessException {
        if (androidx.core.content.ContextCompat.checkSelfPermission(org.robolectric.RuntimeEnvironment.getApplication(),
                android.Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        for (Fragment f : fragments.getFragments()) {
            if (!f.isVisible()) {
                continue;
            }
            if (f instanceof android.hardware.Camera.PreviewCallback) {
                return (android.hardware.Camera.PreviewCallback) f;
            }
            for (java.lang.reflect.Field field : f.getClass().getDeclaredFields()) {
                if (field.getType() == com.google.android.gms.vision.CameraSource.class) {
                    field.setAccessible(true);
                    return (android.hardware.Camera.PreviewCallback) field.get(f);
                }
            }
        }
        return null;
    }

    /** The device's camera, previewing frames of this size. */
    public static android.hardware.Camera previewCamera(int width, int height) {
        android.hardware.Camera camera = android.hardware.Camera.open();
        android.hardware.Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(width, height);
        camera.setParameters(p);
        return camera;
    }

    /** Runs the main looper while background calls go on, until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what);
    }

    /** Runs the main looper while background calls go on, until the value is there (30 s at most). */
    public static <T> T waitFor(Supplier<T> value, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) {
                return v;
            }
        }
        fail("waited in vain for " + what);
        return null;
    }

    /** Runs the main looper while background calls go on, until the condition holds or ms have passed. */
    public static void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 50) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts a view tree shows, with those of its Compose views. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    public static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewRootForTest) {
            Console.composeTexts(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), t -> out.append(t).append('|'));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of this view once its Compose content is laid out (as Compose's test rule does: Robolectric draws no frames). */
    public static String laidOutTexts(View v) {
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            laidOutTexts(((ViewGroup) v).getChildAt(i));
        }
        return texts(v);
    }

    /** Runs the click of the Compose element showing this text (its nearest clickable node); false if none is shown. */
    public static boolean tapCompose(View v, String text) {
        SemanticsNode n = v instanceof ViewRootForTest ? composeNode(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            n = n.getParent();
        }
        if (n != null) {
            n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && v.isShown() && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tapCompose(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The Compose node under this one whose own texts are this text; null if none. */
    public static SemanticsNode composeNode(SemanticsNode node, String text) {
        StringBuilder own = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> own.append(t.getText()));
        }
        if (own.toString().equals(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode n = composeNode(child, text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /** The first fragment of this class under this manager (its children's too). */
    public static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public static View viewWithText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable ancestor of the view that shows this text. */
    public static void press(View root, String text) {
        View v = viewWithText(root, text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            fail("nothing to tap shows " + text);
        }
        v.performClick();
    }

    public static void tap(View v) {
        v.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    public static TabLayout.Tab tab(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab t = tabs.getTabAt(i);
            if (t != null && title.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    /** The last opened dialog still showing (one opened later may be closed already). */
    public static Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    public static ViewInfo viewInfo(int view) {
        ViewInfo info = new ViewInfo();
        info.parent_view = view;
        info.child_view = view;
        return info;
    }

    public static String jwt(String subject) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long exp = System.currentTimeMillis() / 1000 + 3600;
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64.encodeToString(("{\"sub\":\"" + subject + "\",\"exp\":" + exp + "}").getBytes(StandardCharsets.UTF_8));
        return header + "." + claims + ".sig";
    }
}
