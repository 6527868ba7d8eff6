// Stand-in for a Kafka server: no broker is packaged for this machine, so this launcher runs the
// real broker code from Maven Central (spring-kafka-test's EmbeddedKafkaBroker) on localhost:9092.
// Run by stubs/kafka.sh; it stays up until the process is stopped.

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import org.slf4j.LoggerFactory;
import org.springframework.kafka.test.EmbeddedKafkaBroker;

public class KafkaBroker {
    public static void main(String[] args) throws Exception {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.WARN);
        String topic = args.length > 0 ? args[0] : "galaxy-traffic";
        EmbeddedKafkaBroker broker = new EmbeddedKafkaBroker(1, false, 1, topic).kafkaPorts(9092);
        broker.afterPropertiesSet();
        System.out.println("Kafka broker on " + broker.getBrokersAsString() + ", topic " + topic);
        Thread.currentThread().join();
    }
}
