/** Stand-in servers for the services this machine lacks (IM forward, doctor directory, user centre, push, HIS, RabbitMQ); active only under profile "stub". */
package stubs;

import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;

import com.github.fridujo.rabbitmq.mock.MockConnectionFactory;
import com.github.fridujo.rabbitmq.mock.exchange.MockExchangeCreator;

@Configuration
@Profile("stub")
@AutoConfigureBefore(RabbitAutoConfiguration.class)
@Import({StandinData.class, ImForwardStub.class, DoctorDirectoryStub.class, DoctorUserStub.class,
        UserCentreStub.class, PushStub.class, HisStub.class})
public class StubAutoConfiguration {

    /** In-memory broker with the delayed-message exchange type; Boot's Rabbit auto-configuration backs off. */
    @Bean
    public ConnectionFactory connectionFactory() {
        return new CachingConnectionFactory(new MockConnectionFactory().withAdditionalExchange(
                MockExchangeCreator.creatorWithExchangeType(DelayedExchange.TYPE, DelayedExchange::new)));
    }
}
