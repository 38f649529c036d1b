/*
 * Polls a condition while moving the main looper's clock in 50 ms steps and sleeping 20 ms of real
 * time, so both delayed posts and replies from background threads can land. After 15 s of real
 * time it gives up and fails with an assertion.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;

/** Waits for what background requests and delayed posts bring, without depending on their timing. */
public final class Waits {
    private Waits() {}

    /** Runs the main looper (advancing its clock) until the condition holds; fails after ~15 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 15,000,000,000 ns is 15 s of wall-clock time, separate from the looper clock each pass
        // moves.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
