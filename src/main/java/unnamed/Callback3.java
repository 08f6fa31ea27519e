package unnamed;

/**
 * Result callback passing a request identifier along with either the value or an error message.
 */
public interface Callback3<T>{

    void onSuccess(T t, int requestId);

    void onError(String msg, int requestId);

}
