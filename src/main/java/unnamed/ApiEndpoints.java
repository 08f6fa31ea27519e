package unnamed;

import com.garrilix.common.app.AppConfig;

public class ApiEndpoints {


    /**
     * Base address for requests. It ends with a slash so relative paths can be appended directly.
     */
    public static String getBaseUrl() {
        if (AppConfig.getInstance().isDebug()) {

        }
        return "https://service.example/";
    }


}
