// Stands in for Koin 2.1.6's org.koin.core.time.MeasureKt (the timings of its INFO and DEBUG logs): the library's
// class reads the kotlin.time API of Kotlin 1.4, whose TimeMark class is an interface in the stdlib the app runs on.
package org.koin.core.time;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeasureKt {

    private MeasureKt() {
    }

    /** Runs code; the milliseconds it took. */
    public static double measureDuration(Function0<Unit> code) {
        long start = System.nanoTime();
        code.invoke();
        return (System.nanoTime() - start) / 1e6;
    }

    /** Runs code; its result and the milliseconds it took. */
    public static <T> Pair<T, Double> measureDurationForResult(Function0<? extends T> code) {
        long start = System.nanoTime();
        T result = code.invoke();
        return new Pair<>(result, (System.nanoTime() - start) / 1e6);
    }
}
