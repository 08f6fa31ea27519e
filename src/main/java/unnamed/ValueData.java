/*
 * Cached value with a code and an expiry timestamp that is fixed at construction.
 */
package unnamed;

/**
 * 缓存Value数据类
 */
public class ValueData {
    public String value;
    public int code;
    public long expired; //过期时间戳，单位 毫秒

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 24*60*60*1000 is 86,400,000 ms, so every entry expires one day after it is created.
        this.expired = System.currentTimeMillis() + 24*60*60*1000l;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
