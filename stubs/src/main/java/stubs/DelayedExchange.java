/** Stand-in for RabbitMQ's delayed-message plugin ("x-delayed-message" exchange) on rabbitmq-mock: routes like direct, after the x-delay header's milliseconds. */
package stubs;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.github.fridujo.rabbitmq.mock.AmqArguments;
import com.github.fridujo.rabbitmq.mock.ReceiverRegistry;
import com.github.fridujo.rabbitmq.mock.exchange.MockDirectExchange;
import com.rabbitmq.client.AMQP;

/**
 * Routes as a direct exchange whatever x-delayed-type argument is declared, unlike the RabbitMQ
 * plugin, which routes by the exchange type named there.
 */
public class DelayedExchange extends MockDirectExchange {

    public static final String TYPE = "x-delayed-message";

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stub-delayed-exchange");
        thread.setDaemon(true);
        return thread;
    });

    public DelayedExchange(String name, AmqArguments arguments, ReceiverRegistry receiverRegistry) {
        super(name, arguments, receiverRegistry);
    }

    /** The declared type, so that redeclaring the exchange is accepted. */
    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public boolean publish(String previousExchangeName, String routingKey, AMQP.BasicProperties props, byte[] body) {
        Map<String, Object> headers = props == null ? null : props.getHeaders();
        Object delay = headers == null ? null : headers.get("x-delay");
        if (!(delay instanceof Number) || ((Number) delay).longValue() <= 0) {
            return super.publish(previousExchangeName, routingKey, props, body);
        }
        SCHEDULER.schedule(() -> super.publish(previousExchangeName, routingKey, props, body),
                ((Number) delay).longValue(), TimeUnit.MILLISECONDS);
        return true;
    }
}
