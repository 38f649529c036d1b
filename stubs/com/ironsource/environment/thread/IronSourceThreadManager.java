// Stand-in for IronSource's thread manager internals: b runs a task then counts down its latch, c counts down.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void b(Runnable task, CountDownLatch latch) {
        if (task != null) task.run();
        if (latch != null) latch.countDown();
    }

    public static void c(CountDownLatch latch) {
        if (latch != null) latch.countDown();
    }
}
