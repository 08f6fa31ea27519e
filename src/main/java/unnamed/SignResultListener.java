package unnamed;

import com.garrilix.common.bean.UserSignResultBean;

/**
 * The result of a daily sign-in.
 */
public interface SignResultListener {

    void onSignResult(UserSignResultBean result);
}
