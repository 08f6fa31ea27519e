/*
 * A WeChat bind's outcome: a status code with a message, for success or failure.
 */
package unnamed;

public interface WechatBindListener {

    void onSuccess(int status, String msg);

    void onFail(int status, String errMsg);
}
