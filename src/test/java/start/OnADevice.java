package start;

import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;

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

    private static Object field(AndroidUiDispatcher dispatcher, String name) throws ReflectiveOperationException {
        Field field = AndroidUiDispatcher.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(dispatcher);
    }
}
