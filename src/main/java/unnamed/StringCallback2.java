package unnamed;

// 回调接口 (String 类型)
public interface StringCallback2 {
    /**
     * Receives the String result; this interface places no rule on null.
     */
    void onResult(String result);
}
