package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import standin.StandInServer;

/**
 * Starts a program under Robolectric from its own Application and launcher activity (system
 * property start.activity), with the stand-in server on loopback, and takes typed commands:
 * show, tap &lt;id or shown text&gt;, type &lt;id&gt; &lt;text&gt;, back, wait &lt;ms&gt;, quit. Not a test: run it
 * with build/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {

    /** Static methods "class#method(String)" that point a program's URLs at a server. */
    private static final String[] HOST_SETTERS = {
            "com.dornerel.client.android.net.AllURLs#setServerHost",
            "com.dornerel.chat.nw.ServerEnv#setServerHost",
            "com.dornerel.andztp.util.ZTPEnvironment#setServerHost",
            "com.dornerel.mcommerce.android.DeliveryAndroidApp#setServerHost",
    };

    private static final String DEFAULT_ACTIVITY = "com.dornerel.client.android.ui.SplashActivity";

    static StandInServer server;

    private final PrintStream out = System.out;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    private int toastsSeen;

    /**
     * Runs before the Application is created, so the calls its onCreate makes already reach the
     * stand-in server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // Robolectric runs on a desktop JVM: libraries that ask which VM they run on (Retrofit's
        // main-thread callbacks) are told Android's, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        server = new StandInServer(0);
        server.start();
        pointAppAt(server.url());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void run() throws Exception {
        pointAppAt(server.url());
        out.println("stand-in server: " + server.url());
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), System.getProperty("start.activity", DEFAULT_ACTIVITY)));
        try {
            settle();
            afterLaunch();
        } catch (Throwable t) {
            report(t);
        }
        settleAndShow();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (!stack.isEmpty()) {
            out.print("> ");
            out.flush();
            String line = in.readLine();
            if (line == null) {
                break;
            }
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("quit")) {
                break;
            }
            try {
                command(words);
            } catch (IllegalArgumentException e) {
                out.println(e.getMessage());
            } catch (Throwable t) {
                report(t);
            }
            settleAndShow();
        }
        for (ActivityController<? extends Activity> c : stack) {
            c.close();
        }
    }

    /** What the program's host does once the launcher is up (nothing, for the client). */
    void afterLaunch() throws Exception {
    }

    private void settleAndShow() {
        try {
            settle();
        } catch (Throwable t) {
            report(t);
        }
        show();
    }

    private void report(Throwable t) {
        out.println("error: " + t);
        t.printStackTrace(out);
    }

    private static void pointAppAt(String host) {
        for (String setter : HOST_SETTERS) {
            String[] cm = setter.split("#");
            try {
                Class.forName(cm[0]).getMethod(cm[1], String.class).invoke(null, host);
            } catch (ClassNotFoundException e) {
                // not part of the program that is started
            } catch (ReflectiveOperationException e) {
                System.out.println("could not call " + setter + ": " + e);
            }
        }
    }

    private void command(String[] words) throws Exception {
        switch (words[0]) {
            case "show":
                break;
            case "tap": {
                // an id, else the text a view or a Compose element shows (the topmost one)
                String what = words.length > 2 ? arg(words, 1) + " " + words[2] : arg(words, 1);
                View v = words.length > 2 ? null : findOrNull(what);
                if (v == null && tapText(what)) {
                    break;
                }
                if (v == null) {
                    throw new IllegalArgumentException("no view #" + what + " and no text \"" + what + "\"");
                }
                if (!v.performClick()) {
                    out.println("(" + what + " has no click listener)");
                }
                break;
            }
            case "type": {
                View v = find(arg(words, 1));
                if (!(v instanceof TextView)) {
                    throw new IllegalArgumentException(arg(words, 1) + " is no text field");
                }
                ((TextView) v).setText(words.length > 2 ? words[2] : "");
                break;
            }
            case "enter": {
                // the keyboard's action key (search, done, go...) on a text field
                View v = find(arg(words, 1));
                int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((TextView) v).onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
                break;
            }
            case "back":
                top().onBackPressed();
                break;
            case "wait": {
                // Background threads (network, coroutine delays) run in real time, the main looper
                // in Robolectric's clock: both move on together.
                long left = Long.parseLong(arg(words, 1));
                while (left > 0) {
                    long step = Math.min(50, left);
                    Thread.sleep(step);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
                    left -= step;
                }
                break;
            }
            default:
                out.println("commands: show | tap <id or text> | type <id> <text> | enter <id> | back | wait <ms> | quit");
        }
    }

    private static String arg(String[] words, int i) {
        if (words.length <= i) {
            throw new IllegalArgumentException(words[0] + " needs an argument");
        }
        return words[i];
    }

    // ---- activities ----

    Activity top() {
        return stack.peek().get();
    }

    /** Runs what is due on the main looper, follows started activities and drops finished ones. */
    void settle() {
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                changed |= launch(next);
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().close();
                changed = true;
                if (!stack.isEmpty() && stopped.remove(stack.peek())) {
                    stack.peek().restart().resume().visible();
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private boolean launch(Intent intent) {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type;
        try {
            type = Class.forName(component == null ? "" : component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            out.println("(started " + intent + ": no activity of this program)");
            return false;
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            if (below.get().isFinishing()) {
                stack.pop().close();
            } else if (!stopped.contains(below)) {
                below.pause().stop();
                stopped.add(below);
            }
        }
        try {
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (RuntimeException | LinkageError e) {
            out.print("starting " + type.getName() + ": ");
            report(e);
        }
        return true;
    }

    // ---- the screen ----

    private void show() {
        if (stack.isEmpty()) {
            out.println("(no activity left)");
            return;
        }
        Activity a = top();
        out.println("== " + a.getClass().getName());
        print(a.getWindow().getDecorView(), 1);
        Dialog d = openDialog();
        if (d != null) {
            out.println("== dialog");
            print(d.getWindow().getDecorView(), 1);
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) {
            toastsSeen = toasts;
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static Dialog openDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Prints each visible view that has an id or a text, children indented below it, and the texts
     * that a Compose view shows.
     */
    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            text = t.length() > 0 ? "\"" + t + "\"" : v instanceof EditText && hint != null ? "[hint: " + hint + "]" : null;
        } else if (v.getContentDescription() != null) {
            text = "(" + v.getContentDescription() + ")";
        }
        if (id != null || text != null) {
            out.println("  ".repeat(depth) + v.getClass().getSimpleName()
                    + (id != null ? " #" + id : "") + (text != null ? " " + text : ""));
            depth++;
        }
        if (v instanceof ViewRootForTest) {
            printTexts(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), depth);
            }
        }
    }

    /** Prints the texts of a Compose view's content, from its semantics tree. */
    private void printTexts(SemanticsNode node, int depth) {
        composeTexts(node, t -> out.println("  ".repeat(depth) + "Text \"" + t + "\""));
    }

    /** Hands each text of a Compose semantics tree to the consumer, in tree order. */
    public static void composeTexts(SemanticsNode node, java.util.function.Consumer<String> each) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : config.get(SemanticsProperties.INSTANCE.getText())) {
                each.accept(t.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            composeTexts(child, each);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(v.getId());
        }
    }

    private View findOrNull(String name) {
        try {
            return find(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private boolean tapText(String text) {
        Dialog d = openDialog();
        return tapText(d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView(), text);
    }

    /**
     * Taps the last shown view (drawn on top) or Compose element under root that shows this text: the view's nearest
     * clickable ancestor, the element's nearest node with a click action. Whether one was found.
     */
    public static boolean tapText(View root, String text) {
        List<Object> found = new ArrayList<>();
        collectText(root, text, found);
        if (found.isEmpty()) {
            return false;
        }
        Object last = found.get(found.size() - 1);
        if (last instanceof View) {
            View v = (View) last;
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
            }
        } else {
            SemanticsNode n = (SemanticsNode) last;
            while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                n = n.getParent();
            }
            if (n != null) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        return true;
    }

    private static void collectText(View v, String text, List<Object> found) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            found.add(v);
        }
        if (v instanceof ViewRootForTest) {
            collectText(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, found);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    private static void collectText(SemanticsNode node, String text, List<Object> found) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (text.equals(t.getText())) {
                    found.add(node);
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectText(child, text, found);
        }
    }

    /** The view with that id name: in an open dialog first, a shown one before a hidden one. */
    private View find(String name) {
        List<View> found = new ArrayList<>();
        Dialog d = openDialog();
        if (d != null) {
            collect(d.getWindow().getDecorView(), name, found);
        }
        collect(top().getWindow().getDecorView(), name, found);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no view #" + name);
        }
        return found.get(0);
    }

    private static void collect(View v, String name, List<View> found) {
        if (name.equals(idName(v))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), name, found);
            }
        }
    }
}
