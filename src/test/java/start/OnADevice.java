package start;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidUiDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;

import kotlin.coroutines.ContinuationInterceptor;

/** Base of the test classes that start a program: it runs as on a device. */
public class OnADevice {

    /** Retrofit's main-thread callbacks ask which VM they run on: Android's. */
    @BeforeClass
    public static void onADevice() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Between tests Robolectric empties the main looper's and the Choreographer's queues, while Compose's main
     * dispatcher lives on: a dispatch or frame it had asked for as a test ended still counts as coming, so it asks for
     * none again and every later Compose coroutine and recomposition waits. Such a frame is asked for again.
     */
    @Before
    public void composeRunsAgain() throws ReflectiveOperationException {
        AndroidUiDispatcher main = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        if (field(main, "scheduledTrampolineDispatch").equals(true) || field(main, "scheduledFrameDispatch").equals(true)) {
            main.getChoreographer().postFrameCallback((Choreographer.FrameCallback) field(main, "dispatchCallback"));
        }
    }

    /**
     * Robolectric leaves a test's windows as they are (never detached): their Compose views let go of their
     * compositions, so that none (an endless progress animation) runs on into the next test once its frames come again.
     */
    @After
    public void composeEnds() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            dispose(windows.getRootView(name));
        }
    }

    private static void dispose(View view) {
        if (view instanceof AbstractComposeView) {
            ((AbstractComposeView) view).disposeComposition();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dispose(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Object field(AndroidUiDispatcher dispatcher, String name) throws ReflectiveOperationException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(dispatcher);
    }
}
