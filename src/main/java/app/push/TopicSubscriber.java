/*
 * Abstraction for joining and leaving push topics by name, such as city_42 or all.
 */
package app.push;

public interface TopicSubscriber {
    void subscribe(String topic);

    void unsubscribe(String topic);
}
