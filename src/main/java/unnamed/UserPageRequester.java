package unnamed;

import android.content.Context;

import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.network.HttpClient;

/** Loads the user page for a listener that reads the reply as a ToolUserPageBean. */
public class UserPageRequester {
    private final HttpClient client = new HttpClient();
    private final HttpClient.ResponseListener<ToolUserPageBean> listener;

    public UserPageRequester(Context context, HttpClient.ResponseListener listener) {
        this.listener = listener;
    }

    public void request() {
        client.post("user/info", ToolUserPageBean.class, listener);
    }
}
