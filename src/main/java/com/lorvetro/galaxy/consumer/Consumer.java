package com.lorvetro.galaxy.consumer;

import com.lorvetro.galaxy.web.service.ResolveFluxService;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.stereotype.Component;

@Component
public class Consumer {
  protected final Logger logger = LoggerFactory.getLogger(getClass());
  LinkedList<String> list = new LinkedList<>();
  // A daemon thread, so the timer does not keep the JVM alive once the application stops.
  static Timer timer = new Timer(true);
  static boolean result = true;

  @Autowired
  ResolveFluxService resolveFluxService;

  @Value("${kafka.cousumer.count}")
  int count;
  @Value("${timer.delay}")
  long delay;
  @Value("${timer.period}")
  long period;

  long n = 0;

  @KafkaListener(topics = {"${kafka.consumer.topic}"})
  public synchronized void revice(String messages) {
    logger.info("消费信息:{}", messages);
    list.add(messages);
    if (list.size() == count) {
      n = n + 1L;
      logger.info("第{}批list数量为{}", n, list.size());
      // Copying then clearing hands a full batch to the service; the listener and the timer take
      // the list under the same lock, so no message is added between the copy and the clear. A
      // batch fires only when the size equals count exactly.
      List<String> list2 = (List<String>) list.clone();
      list.clear();
      resolveFluxService.getMessage(list2);
    }
    // The static flag makes the first received message start the timer once, so later messages
    // never schedule a second flush task.
    if (result) {
      result = false;
      logger.info("定时任务启动");
      // The timer thread drains whatever is left every period, even fewer than count messages, so
      // partial batches are still delivered.
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          logger.info("定时任务运行处理");
          try {
            // The list is cleared only once the service has taken the copy, so a failed hand-over
            // keeps the messages for the next run.
            synchronized (Consumer.this) {
              logger.info("定时器中的剩余list数量为:{}", list.size());
              List<String> list2 = (List<String>) list.clone();
              resolveFluxService.getMessage(list2);
              list.clear();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }, delay, period);
    }
  }
}
