package unnamed;

import com.garrilix.common.app.AppConfig;

public class ApiEndpoints {


    /**
     * Base address for requests. It ends with a slash so relative paths can be appended directly. The system
     * property api.base, when set, points it elsewhere (the backend stand-in on this machine).
     */
    public static String getBaseUrl() {
        String base = System.getProperty("api.base");
        if (base != null) {
            return base;
        }
        if (AppConfig.getInstance().isDebug()) {

        }
        return "https://service.example/";
    }


}
