/*
 * Static registries shared through the class: route group classes keyed by string, route metadata,
 * provider instances keyed by class, interceptor classes keyed by priority, and a list of
 * interceptor instances.
 */
package unnamed;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Warehouse {
    static Map<String, Class<? extends IRouteGroup>> routeGroups = new HashMap<String, Class<? extends IRouteGroup>>();
    static Map<String, RouteMeta> routes = new HashMap<String, RouteMeta>();
    static Map<Class, IProvider> providers = new HashMap<Class, IProvider>();
    static Map<String, RouteMeta> extraRoutes = new HashMap<String, RouteMeta>();
    /**
     * UniqueKeyTreeMap rejects a second interceptor class at a priority that is already taken,
     * reporting it with this message format. As a TreeMap, it keeps interceptors in ascending
     * priority order.
     */
    static Map<Integer, Class<? extends IInterceptor>> interceptorsByPriority = new UniqueKeyTreeMap<Integer, Class<? extends IInterceptor>>("More than one interceptors use same priority [%s]");
    static List<IInterceptor> interceptors = new ArrayList<IInterceptor>();
}
