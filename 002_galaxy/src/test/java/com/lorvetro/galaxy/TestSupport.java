package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

/**
 * Waits for the work of the program's asynchronous services.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the program");
            }
            Thread.sleep(200);
        }
    }

    /**
     * Runs each check the given number of times, each on its own thread, all at once: true when
     * every run held.
     */
    public static boolean holdAtOnce(int times, BooleanSupplier... checks) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(checks.length);
        try {
            List<Future<Boolean>> runs = new ArrayList<>();
            for (BooleanSupplier check : checks) {
                runs.add(pool.submit(() -> IntStream.range(0, times).allMatch(n -> check.getAsBoolean())));
            }
            for (Future<Boolean> run : runs) {
                if (!run.get()) {
                    return false;
                }
            }
            return true;
        } finally {
            pool.shutdown();
        }
    }
}
