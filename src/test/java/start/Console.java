package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import standin.StandInServer;

/**
 * Starts a program under Robolectric from its own Application and launcher activity (system
 * property start.activity), with the stand-in server on loopback, and takes typed commands for what a
 * finger does: show, tap &lt;id or shown text&gt; (or a Compose element's description; one on the screen first; a list row is selected, scrolled into place first; a
 * disabled view is not clicked; a view is pressed while it is clicked), type &lt;id or field label&gt; &lt;text&gt;, enter &lt;id&gt;, scroll [&lt;id&gt;] [down|up],
 * choose &lt;id&gt; &lt;item&gt; (a spinner's item), menu &lt;item&gt; (a bar's menu item), camera &lt;barcode&gt; (the camera sees a product's barcode), back, reopen (leave the program and open it again from its icon),
 * wait &lt;ms&gt;, quit; and for what the system hands the program: link &lt;uri&gt; (a link, as Android
 * delivers it), push &lt;key=value&gt;... (a Firebase message to the program's messaging service),
 * notification (a tap on the latest notification), allow / deny (the answer to a permission request).
 * Not a test: run it with build/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Ui.DeviceWebView.class, Ui.DeviceViewAnimator.class}, qualifiers = "w411dp-h891dp-xxhdpi")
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
    /** The latest notification a push posted, and the permission request last answered. */
    private Notification notification;
    private ShadowActivity.PermissionsRequest answered;
    private final List<Notification> notificationsSeen = new ArrayList<>();
    /** The system settings screen the program opened for a result, until allow / deny answers it. */
    private Intent settingsScreen;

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
        customer();
        // the device: a phone with a camera
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        launch(launcher());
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

    /** The client's returning customer, whom the stand-in holds from the start. */
    public static final String CLIENT_EMAIL = "client@example.com";
    public static final String CLIENT_PASSWORD = "Client-2024";
    /** A client customer who asked for a password reset and holds the temporary password it sent. */
    public static final String TEMP_EMAIL = "reset@example.com";
    public static final String TEMP_PASSWORD = "TmpReset24";

    /** The package of the program's own activities and services (those that take its links and pushes). */
    String programPackage() {
        return "com.dornerel.client.";
    }

    /** What the program's host does once the launcher is up (nothing, for the client). */
    void afterLaunch() throws Exception {
    }

    /** Who the stand-in holds before the program starts: the client's returning customer. */
    void customer() {
        standin.AccountRoutes accounts = standin.AccountRoutes.of(server);
        if (accounts.user(CLIENT_EMAIL) == null) {
            // their list, receipts, points and rewards at their store (6790 Bernal Ave)
            standin.AccountRoutes.User u = accounts.addUser(CLIENT_EMAIL, CLIENT_PASSWORD, "Casey", "Client", "5551230000", null);
            standin.ListRoutes.returningCustomer(server, u, "1001");
            standin.StoreRoutes.of(server).prefer(u.customerId, "1001");
            // a product of the store's shelves with its offer, for the scanner
            standin.ScanRoutes.of(server).addProduct("0070038000563", "Whole milk, 1 gallon", "Dairy, Eggs & Cheese", "12");
            standin.ScanRoutes.of(server).addOffer("0070038000563", "PD3001", "PD");
            accounts.addUser(TEMP_EMAIL, "Forgotten-2023", "Robin", "Reset", "5551230001", null).tempPassword = TEMP_PASSWORD;
        }
        out.println("returning customer: " + CLIENT_EMAIL + " / " + CLIENT_PASSWORD);
        out.println("customer with a temporary password: " + TEMP_EMAIL + " / " + TEMP_PASSWORD);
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
            String[] classAndMethod = setter.split("#");
            try {
                Class.forName(classAndMethod[0]).getMethod(classAndMethod[1], String.class).invoke(null, host);
            } catch (ClassNotFoundException e) {
                // not part of the program that is started
            } catch (ReflectiveOperationException e) {
                System.out.println("could not call " + setter + ": " + e);
            }
        }
    }

    /** The text field a finger on v types into: v, or the one EditText that a field view (a code input...) holds. */
    private static View field(View v) {
        if (v instanceof ViewGroup) {
            List<View> edits = new ArrayList<>();
            collectShown(v, x -> x instanceof EditText, edits);
            return edits.size() == 1 ? edits.get(0) : v;
        }
        return v;
    }

    private void command(String[] words) throws Exception {
        switch (words[0]) {
            case "show":
                break;
            case "tap": {
                // an id, else the text a view or a Compose element shows (the topmost one); a list row not yet laid out
                // is scrolled into place first
                String what = words.length > 2 ? arg(words, 1) + " " + words[2] : arg(words, 1);
                if (!tap(what, words.length > 2) && !scrollToRowAndTap(what, words.length > 2)) {
                    throw new IllegalArgumentException("no view #" + what + " and no text \"" + what + "\"");
                }
                break;
            }
            case "type": {
                View v = field(findOrNull(arg(words, 1)));
                if (v == null && words.length > 2 && typeCompose(words[1] + " " + words[2])) {
                    break;
                }
                if (!(v instanceof TextView)) {
                    throw new IllegalArgumentException(arg(words, 1) + " is no text field");
                }
                v.requestFocus(); // the finger on the field moves the focus to it (the field left loses it)
                ((TextView) v).setText(words.length > 2 ? words[2] : "");
                break;
            }
            case "enter": {
                // the keyboard's action key (search, done, go...) on a text field
                View v = field(find(arg(words, 1)));
                int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((TextView) v).onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
                break;
            }
            case "scroll":
                scroll(words);
                break;
            case "choose":
                // a spinner's item, as a finger opens its drop-down and taps the item
                choose(arg(words, 1), arg(words, 2));
                break;
            case "menu":
                // the overflow menu of a bar on the screen: a finger opens it and taps the item (in a sub-menu too)
                menu(line(words, 1));
                break;
            case "camera":
                // the camera's preview shows a product's barcode (EAN-13) to the screen that reads frames
                camera(arg(words, 1));
                break;
            case "reopen":
                // the user leaves the program and opens it again from its icon (the process and its data stay)
                for (ActivityController<? extends Activity> c : stack) {
                    c.close();
                }
                stack.clear();
                stopped.clear();
                launch(launcher());
                break;
            case "back":
                top().onBackPressed();
                break;
            case "link":
                link(Uri.parse(arg(words, 1)));
                break;
            case "push":
                push(line(words, 1));
                break;
            case "notification":
                tapNotification();
                break;
            case "allow":
            case "deny":
                answerPermissions(words[0].equals("allow"));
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
                out.println("commands: show | tap <id or text> | type <id or field label> <text> | enter <id>"
                        + " | scroll [<id>] [down|up] | choose <id> <item> | menu <item> | camera <barcode> | back | reopen | link <uri> | push <key=value>... | notification | allow | deny"
                        + " | wait <ms> | quit");
        }
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), System.getProperty("start.activity", DEFAULT_ACTIVITY));
    }

    /** The menus of the bars on the screen (the action bar's and the screens' own toolbars). */
    private List<android.view.Menu> menus() {
        List<View> bars = new ArrayList<>();
        collectShown(top().getWindow().getDecorView(),
                v -> v instanceof androidx.appcompat.widget.Toolbar || v instanceof android.widget.Toolbar, bars);
        List<android.view.Menu> menus = new ArrayList<>();
        for (View bar : bars) {
            menus.add(bar instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) bar).getMenu()
                    : ((android.widget.Toolbar) bar).getMenu());
        }
        return menus;
    }

    /** The visible items' titles, a sub-menu's after its item in brackets. */
    private static String titles(android.view.Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                titles.add(item.getTitle() + (item.hasSubMenu() ? " [" + titles(item.getSubMenu()) + "]" : ""));
            }
        }
        return String.join(" | ", titles);
    }

    /** Selects the menu item with this title, as a tap on it in the opened menu. */
    private void menu(String title) {
        for (android.view.Menu m : menus()) {
            android.view.MenuItem item = menuItem(m, title);
            if (item != null) {
                if (!item.isEnabled()) {
                    out.println("(" + title + " is disabled)");
                } else {
                    m.performIdentifierAction(item.getItemId(), 0);
                }
                return;
            }
        }
        throw new IllegalArgumentException("no menu item \"" + title + "\"");
    }

    private static android.view.MenuItem menuItem(android.view.Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                return item;
            }
            android.view.MenuItem inner = item.hasSubMenu() ? menuItem(item.getSubMenu(), title) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Hands a camera preview frame (NV21) that shows this EAN-13 barcode to the screen reading the camera. */
    private void camera(String code) throws Exception {
        android.hardware.Camera.PreviewCallback reader = Ui.cameraReader(((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager());
        if (reader == null) {
            throw new IllegalArgumentException("no screen reads the camera");
        }
        reader.onPreviewFrame(Ui.frameShowing(code, 400, 200), Ui.previewCamera(400, 200));
    }

    /** Selects the item of the spinner (or other list) with this id whose row shows this text. */
    private void choose(String id, String item) {
        View v = find(id);
        if (!(v instanceof android.widget.AdapterView) || ((android.widget.AdapterView<?>) v).getAdapter() == null) {
            throw new IllegalArgumentException(id + " is no list");
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (("|" + Ui.texts(row)).contains("|" + item + "|")) {
                list.setSelection(i);
                return;
            }
        }
        throw new IllegalArgumentException(id + " has no item \"" + item + "\"");
    }

    /** The words from i on, as typed (single spaces). */
    private static String line(String[] words, int i) {
        return String.join(" ", java.util.Arrays.copyOfRange(words, Math.min(i, words.length), words.length));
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

    /** Runs what is due on the main looper, follows started activities and drops finished ones, then runs a frame of the display. */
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
                break;
            }
        }
        frame();
    }

    /**
     * One frame of the display, as a device draws it at its next vsync: the Choreographer's callbacks (Compose's
     * recomposition, the windows' measure and layout), then each shown Compose view measures and lays out what changed
     * in it, as its draw pass does first (Robolectric's windows draw nothing, and ShoppingConsole's paused Choreographer
     * gives no frame unless the clock moves). Its drawing itself is left out: Robolectric's legacy graphics give a
     * vector icon's cache no bitmap.
     */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
        if (stack.isEmpty()) {
            return;
        }
        layOut(top().getWindow().getDecorView());
        Dialog d = Ui.openDialog();
        if (d != null) {
            layOut(d.getWindow().getDecorView());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each shown Compose view under root measures and lays out what changed in it, as its draw pass does first. */
    public static void layOut(View root) {
        List<View> composeViews = new ArrayList<>();
        collectShown(root, v -> v instanceof ViewRootForTest, composeViews);
        for (View v : composeViews) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
        }
    }

    private boolean launch(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return false; // the system's permission dialog: show tells what it asks, allow / deny answer it
        }
        if (android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
            settingsScreen = intent; // the system's "display over other apps" switch: allow / deny answer it
            return false;
        }
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type;
        try {
            type = Class.forName(component == null ? "" : component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            out.println("(started " + intent + ": no activity of this program)");
            Intent shared = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            if (shared != null && Intent.ACTION_SEND.equals(shared.getAction())) {
                // what the program hands another app (an e-mail, a message) to send
                out.println("(to send: " + shared.getStringExtra(Intent.EXTRA_SUBJECT) + "\n" + shared.getCharSequenceExtra(Intent.EXTRA_TEXT) + ")");
            }
            return false;
        }
        ActivityController<? extends Activity> kept = keptInstance(type, intent);
        if (kept != null) {
            newIntent(kept, intent);
            return true;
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

    /**
     * The running instance that the activity's launch mode (or the intent's FLAG_ACTIVITY_SINGLE_TOP) keeps (singleTop:
     * the one on top; singleTask and singleInstance: the one in the stack), or null when a new one starts.
     */
    private ActivityController<? extends Activity> keptInstance(Class<? extends Activity> type, Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (mode == ActivityInfo.LAUNCH_MULTIPLE && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            mode = ActivityInfo.LAUNCH_SINGLE_TOP;
        }
        for (ActivityController<? extends Activity> c : stack) {
            if (mode == ActivityInfo.LAUNCH_MULTIPLE) {
                return null;
            }
            if (c.get().isFinishing()) {
                continue;
            }
            if (c.get().getClass() == type) {
                return c;
            }
            if (mode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                return null;
            }
        }
        return null;
    }

    /** Hands the intent to the kept instance (onNewIntent), the activities above it closed, as Android does. */
    private void newIntent(ActivityController<? extends Activity> kept, Intent intent) {
        while (stack.peek() != kept) {
            ActivityController<? extends Activity> above = stack.pop();
            stopped.remove(above);
            above.close();
        }
        if (stopped.remove(kept)) {
            kept.restart().newIntent(intent).resume().visible();
        } else {
            // a resumed activity is paused for its new intent and resumed after it
            kept.pause().newIntent(intent).resume();
        }
    }

    // ---- what the system hands the program ----

    /**
     * A link opened outside the program (a browser, a message), as Android delivers it: an ACTION_VIEW intent with
     * the uri, to the program's activity whose intent filter takes it.
     */
    private void link(Uri uri) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
        for (ResolveInfo taker : app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (taker.activityInfo.name.startsWith(programPackage())) {
                launch(intent.setClassName(app, taker.activityInfo.name));
                return;
            }
        }
        out.println("(no activity of this program takes " + uri + ")");
    }

    /**
     * A Firebase message with these data pairs ("key=value key=value ..."), handed to the program's messaging service
     * as Firebase delivers it: the service is created, gets the message and is destroyed.
     */
    private void push(String pairs) throws ClassNotFoundException {
        Bundle data = new Bundle();
        for (String pair : pairs.split("\\s+(?=[^\\s=]+=)")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("push needs key=value pairs");
            }
            data.putString(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (ResolveInfo service : app.getPackageManager().queryIntentServices(event, 0)) {
            if (service.serviceInfo.name.startsWith(programPackage())) {
                ServiceController<? extends FirebaseMessagingService> controller = Robolectric.buildService(
                        Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create();
                controller.get().onMessageReceived(new RemoteMessage(data));
                controller.destroy();
                return;
            }
        }
        out.println("(no messaging service in this program)");
    }

    /** A tap on the latest notification posted: its content intent is sent, and an auto-cancel one is removed. */
    private void tapNotification() throws PendingIntent.CanceledException {
        if (notification == null || notification.contentIntent == null) {
            throw new IllegalArgumentException("no notification to tap");
        }
        Notification tapped = notification;
        tapped.contentIntent.send();
        if ((tapped.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            NotificationManager manager = notificationManager();
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                if (posted.getNotification() == tapped) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
            }
            notification = null;
        }
    }

    private static NotificationManager notificationManager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** The permission request the top activity made and nobody answered yet, or null. */
    private ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest request = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        return request != answered ? request : null;
    }

    /** The user's answer to the pending permission request: granted or not, and the activity gets the result. */
    private void answerPermissions(boolean allow) {
        if (settingsScreen != null) {
            // the user sets the switch and comes back: the settings screen answers no result of its own
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(allow);
            Intent screen = settingsScreen;
            settingsScreen = null;
            shadowOf(top()).receiveResult(screen, Activity.RESULT_CANCELED, null);
            return;
        }
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request == null) {
            throw new IllegalArgumentException("no permission is asked for");
        }
        answered = request;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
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
        Dialog d = Ui.openDialog();
        if (d != null) {
            out.println("== dialog");
            print(d.getWindow().getDecorView(), 1);
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) {
            toastsSeen = toasts;
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            if (!notificationsSeen.contains(n)) {
                notificationsSeen.add(n);
                notification = n;
                out.println("notification: \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                        + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
            }
        }
        for (android.view.Menu m : menus()) {
            String items = titles(m);
            if (!items.isEmpty()) {
                out.println("menu: " + items);
            }
        }
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (settingsScreen != null) {
            out.println("(the system's settings ask: display over other apps for this program?)");
        } else if (request != null) {
            out.println("(asks for " + String.join(", ", request.requestedPermissions) + ")");
        }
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
        } else if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            text = "(page: " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() + ")";
        } else if (v.getContentDescription() != null) {
            text = "(" + v.getContentDescription() + ")";
        }
        if (v instanceof android.widget.CompoundButton) { // a switch or check box shows whether it is on
            text = (text != null ? text + " " : "") + (((android.widget.CompoundButton) v).isChecked() ? "[on]" : "[off]");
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

    /**
     * Prints the texts of a Compose view's content, from its semantics tree, and the description of an element that shows
     * no text (an icon or a link drawn as one).
     */
    private void printTexts(SemanticsNode node, int depth) {
        SemanticsConfiguration config = node.getConfig();
        List<String> own = ownTexts(node);
        for (String t : own) {
            out.println("  ".repeat(depth) + "Text \"" + t + "\"");
        }
        if (own.isEmpty() && config.contains(SemanticsProperties.INSTANCE.getContentDescription()) && !showsText(node)) {
            out.println("  ".repeat(depth) + "(" + String.join(", ", config.get(SemanticsProperties.INSTANCE.getContentDescription())) + ")");
        }
        for (SemanticsNode child : node.getChildren()) {
            printTexts(child, depth);
        }
    }

    /** Whether the Compose element or one inside it shows a text. */
    private static boolean showsText(SemanticsNode node) {
        List<String> shown = new ArrayList<>();
        composeTexts(node, shown::add);
        return !shown.isEmpty();
    }

    /** Hands each text of a Compose semantics tree to the consumer, in tree order. */
    public static void composeTexts(SemanticsNode node, java.util.function.Consumer<String> each) {
        ownTexts(node).forEach(each);
        for (SemanticsNode child : node.getChildren()) {
            composeTexts(child, each);
        }
    }

    /** The texts that this Compose element itself shows (those of the elements inside it left out). */
    private static List<String> ownTexts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(t.getText());
            }
        }
        return texts;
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
        return tapText(screenRoot(), text);
    }

    /** The open dialog's window, else the top activity's. */
    private View screenRoot() {
        Dialog d = Ui.openDialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Taps the view with this id (unless textOnly), else the topmost one that shows this text. Whether one was found. */
    private boolean tap(String what, boolean textOnly) {
        View v = textOnly ? null : findOrNull(what);
        if (v == null) {
            return tapText(what);
        }
        if (!enabled(v)) {
            out.println("(" + what + " is disabled)");
        } else if (!rowClick(v) && !linkClick(v) && !press(v) && !(v instanceof android.widget.CompoundButton)) {
            out.println("(" + what + " has no click listener)");
        }
        return true;
    }

    /**
     * A row of a list on the screen that is not laid out yet: each shown RecyclerView brings its rows into place one
     * position after the other until the row is there to tap, as a finger scrolls to it. Whether it was found.
     */
    private boolean scrollToRowAndTap(String what, boolean textOnly) {
        List<View> lists = new ArrayList<>();
        collectScrollables(screenRoot(), lists);
        for (View list : lists) {
            int count = list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null
                    ? ((RecyclerView) list).getAdapter().getItemCount() : list instanceof AbsListView ? ((AbsListView) list).getCount() : 0;
            for (int position = 0; position < count; position++) {
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(position);
                } else {
                    ((AbsListView) list).setSelection(position);
                }
                settle();
                if (tap(what, textOnly)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A view takes a touch only while it and its ancestors are enabled. */
    private static boolean enabled(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (!p.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    private static boolean scrollable(View v) {
        return v instanceof ScrollView || v instanceof NestedScrollView || v instanceof RecyclerView || v instanceof AbsListView;
    }

    /** The shown lists and scroll views under v, outer ones first. */
    private static void collectScrollables(View v, List<View> found) {
        // a pager's pages beside the one in view are shown but off the screen
        collectShown(v, w -> scrollable(w) && w.getGlobalVisibleRect(new android.graphics.Rect()), found);
    }

    /** The shown views under v (v too) that are of the kind asked for, outer ones first. */
    private static void collectShown(View v, java.util.function.Predicate<View> kind, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (kind.test(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectShown(((ViewGroup) v).getChildAt(i), kind, found);
            }
        }
    }

    /**
     * scroll [id] [down|up]: the list or scroll view with this id, else the first on the screen that can go that way,
     * moves by its own height, as a finger's fling.
     */
    private void scroll(String[] words) {
        String id = null;
        int direction = 1;
        for (String w : line(words, 1).split(" ")) {
            if (w.equals("up") || w.equals("down")) {
                direction = w.equals("up") ? -1 : 1;
            } else if (!w.isEmpty()) {
                id = w;
            }
        }
        View v = id != null ? find(id) : null;
        if (id == null) {
            List<View> all = new ArrayList<>();
            collectScrollables(screenRoot(), all);
            for (View candidate : all) {
                if (v == null || !v.canScrollVertically(direction) && candidate.canScrollVertically(direction)) {
                    v = candidate;
                }
            }
        }
        if (v == null || !scrollable(v)) {
            throw new IllegalArgumentException(id == null ? "nothing on the screen scrolls" : id + " does not scroll");
        }
        if (!v.canScrollVertically(direction)) {
            out.println("(" + (id != null ? id : v.getClass().getSimpleName()) + " is at its " + (direction > 0 ? "end)" : "start)"));
            return;
        }
        int dy = direction * v.getHeight();
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).scrollBy(0, dy);
        } else if (v instanceof AbsListView) {
            ((AbsListView) v).scrollListBy(dy);
        } else {
            v.scrollBy(0, dy);
        }
    }

    /**
     * type &lt;label&gt; &lt;text&gt; where no view has that id: the Compose text field that shows this label or hint
     * (the longest that begins the line) gets the rest of the line, through its SetText action. Whether one did.
     */
    private boolean typeCompose(String line) {
        List<View> composeViews = new ArrayList<>();
        collectShown(screenRoot(), v -> v instanceof ViewRootForTest, composeViews);
        for (int cut = line.lastIndexOf(' '); cut > 0; cut = line.lastIndexOf(' ', cut - 1)) {
            String label = line.substring(0, cut);
            for (View v : composeViews) {
                SemanticsNode field = textField(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
                if (field == null) {
                    continue;
                }
                if (field.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                    out.println("(" + label + " is disabled)");
                } else {
                    field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                            .invoke(new AnnotatedString(line.substring(cut + 1), Collections.emptyList(), Collections.emptyList()));
                }
                return true;
            }
        }
        return false;
    }

    /** The text field (a node that takes SetText) whose label, hint or description is this text. */
    private static SemanticsNode textField(SemanticsNode node, String label) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsActions.INSTANCE.getSetText())) {
            List<String> shown = new ArrayList<>();
            composeTexts(node, shown::add);
            if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
                shown.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
            }
            if (shown.contains(label)) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode field = textField(child, label);
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /**
     * Taps the last shown view (drawn on top) or Compose element under root that shows this text (a Compose element
     * also by its description), one on the screen before one beside it (a pager's other pages): the view's nearest
     * clickable ancestor, the element's (clickableNode). Whether one was found.
     */
    public static boolean tapText(View root, String text) {
        List<Object> found = new ArrayList<>();
        List<Object> onScreen = new ArrayList<>();
        collectText(root, text, found, onScreen);
        if (found.isEmpty()) {
            return false;
        }
        Object last = onScreen.isEmpty() ? found.get(found.size() - 1) : onScreen.get(onScreen.size() - 1);
        if (last instanceof View) {
            View v = (View) last;
            View clickable = v;
            while (clickable != null && !clickable.isClickable()) {
                clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
            }
            if (!enabled(clickable != null ? clickable : v)) {
                System.out.println("(" + text + " is disabled)");
            } else if (!rowClick(v) && !linkClick(v) && clickable != null) {
                press(clickable);
            }
        } else {
            SemanticsNode n = clickableNode((SemanticsNode) last);
            if (n != null && n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                System.out.println("(" + text + " is disabled)");
            } else if (n != null) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        return true;
    }

    /**
     * The Compose element a finger on this one clicks: the nearest (itself or a parent) that is clickable as a whole (its
     * click action joins what it holds, as a clickable, button or toggle does), not a text's own click action that is
     * there only for accessibility services (a product card's title); else the nearest with a click action.
     */
    private static SemanticsNode clickableNode(SemanticsNode node) {
        SemanticsNode nearest = null;
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                if (n.getConfig().isMergingSemanticsOfDescendants()) {
                    return n;
                }
                nearest = nearest != null ? nearest : n;
            }
        }
        return nearest;
    }

    /**
     * A finger's tap on the view: it is pressed as the finger lands, clicked as it lifts (still pressed, as a listener
     * that acts only on a touch checks), then released. Whether it had a click listener.
     */
    static boolean press(View v) {
        v.setPressed(true);
        boolean clicked = v.performClick();
        v.setPressed(false);
        return clicked;
    }

    /**
     * A touch on a text whose link (a clickable span) is all it takes: the first link's click, as the finger lands on it.
     * Whether there was one.
     */
    static boolean linkClick(View v) {
        if (!(v instanceof TextView) || v.hasOnClickListeners() || !(((TextView) v).getText() instanceof android.text.Spanned)) {
            return false;
        }
        CharSequence t = ((TextView) v).getText();
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) t).getSpans(0, t.length(), android.text.style.ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        links[0].onClick(v);
        return true;
    }

    /**
     * A touch on a list row (a view inside an AdapterView's row that does not take the click itself) selects the row,
     * as the list's item click. Whether it was a row.
     */
    static boolean rowClick(View v) {
        for (View row = v; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row != v && row.isClickable()) {
                return false;
            }
            if (row.getParent() instanceof android.widget.AdapterView) {
                if (v != row && v.isClickable()) {
                    return false;
                }
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                return position != android.widget.AdapterView.INVALID_POSITION
                        && list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    /**
     * The shown views and Compose elements under v that show this text or have it as their description (an image), and
     * among them those on the screen.
     */
    private static void collectText(View v, String text, List<Object> found, List<Object> onScreen) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                || v.getContentDescription() != null && text.contentEquals(v.getContentDescription())) {
            found.add(v);
            if (onScreen(v, null)) {
                onScreen.add(v);
            }
        }
        if (v instanceof ViewRootForTest) {
            List<SemanticsNode> nodes = new ArrayList<>();
            collectText(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, nodes);
            for (SemanticsNode node : nodes) {
                found.add(node);
                if (onScreen(v, node.getBoundsInWindow())) {
                    onScreen.add(node);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), text, found, onScreen);
            }
        }
    }

    /** The Compose elements that show this text or have it as their description (a link drawn as an icon). */
    private static void collectText(SemanticsNode node, String text, List<SemanticsNode> found) {
        if (ownTexts(node).contains(text) || node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) {
            found.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            collectText(child, text, found);
        }
    }

    /**
     * Whether the view, or the part of it within these window bounds (a Compose element's; null for the whole view), is
     * on the screen: within its parents' visible bounds (a pager's page beside the shown one is not).
     */
    private static boolean onScreen(View v, androidx.compose.ui.geometry.Rect part) {
        android.graphics.Rect visible = new android.graphics.Rect();
        return v.getGlobalVisibleRect(visible) && (part == null || part.getLeft() < visible.right
                && part.getRight() > visible.left && part.getTop() < visible.bottom && part.getBottom() > visible.top);
    }

    /**
     * The view with that id name: in an open dialog first, one on the screen before one shown beside it (a pager's
     * other pages), a shown one before a hidden one. "parent/child" names a view inside its parent, where ids repeat.
     */
    private View find(String name) {
        List<View> found = new ArrayList<>();
        Dialog d = Ui.openDialog();
        String[] path = name.split("/");
        List<View> roots = new ArrayList<>();
        if (d != null) {
            roots.add(d.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        for (int i = 0; i < path.length; i++) {
            found = new ArrayList<>();
            for (View root : roots) {
                collect(root, path[i], found);
            }
            roots = found;
        }
        for (View v : found) {
            if (v.isShown() && onScreen(v, null)) {
                return v;
            }
        }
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
