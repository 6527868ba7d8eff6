/*
 * Checks that Consumer delivers every message to ResolveFluxService when only its timer flushes.
 * The service is replaced by a counter, count is set to Integer.MAX_VALUE and period to 1 ms, and
 * revice is then called in a tight loop for one second. The test waits until the delivered total
 * equals the number sent, so a message lost during a flush keeps it from passing.
 */
package com.lorvetro.galaxy;

import com.lorvetro.galaxy.consumer.Consumer;
import com.lorvetro.galaxy.web.service.ResolveFluxService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.test.util.ReflectionTestUtils;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

class ConsumerTest {

    @Test
    void theTimerLosesNoMessageThatArrivesWhileItFlushes() throws Exception {
        AtomicInteger delivered = new AtomicInteger();
        Consumer consumer = new Consumer();
        ReflectionTestUtils.setField(consumer, "resolveFluxService", new ResolveFluxService<Object>() {
            @Override
            public void getMessage(List<String> list) {
                delivered.addAndGet(list.size());
            }
        });
        // only the timer flushes, every millisecond, while the listener keeps adding
        ReflectionTestUtils.setField(consumer, "count", Integer.MAX_VALUE);
        ReflectionTestUtils.setField(consumer, "period", 1L);
        ((Logger) LoggerFactory.getLogger(Consumer.class)).setLevel(Level.WARN);
        int sent = 0;
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; sent++) {
            consumer.revice("message " + sent);
        }
        // Copied into an effectively final local so the lambda can read it.
        int all = sent;
        TestSupport.await(() -> delivered.get() == all);
    }
}
