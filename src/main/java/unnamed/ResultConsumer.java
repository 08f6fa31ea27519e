/*
 * Receives the RequestCallback that results of type T are delivered to.
 */
package unnamed;

public interface ResultConsumer<T> {

    void accept(RequestCallback<T> requestCallback);

}
