/*
 * Polls a condition every 200 ms and fails the test if it is still false after 30 seconds.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;

/**
 * Waits for the work of the program's asynchronous services.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only after a false result, so a condition that is already
            // true returns at once.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the program");
            }
            Thread.sleep(200);
        }
    }
}
