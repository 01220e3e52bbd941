package start;

import org.junit.BeforeClass;

/** Base of the test classes that start a program: it runs as on a device. */
public class OnADevice {

    /** Retrofit's main-thread callbacks ask which VM they run on: Android's. */
    @BeforeClass
    public static void onADevice() {
        System.setProperty("java.vm.name", "Dalvik");
    }
}
