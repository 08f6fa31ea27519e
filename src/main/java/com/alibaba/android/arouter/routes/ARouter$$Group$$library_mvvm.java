/*
 * Route group library_mvvm, named in the root table; loadInto adds one activity route, the
 * fragment host, to the router's path map under /library_mvvm/baseReplaceActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;

import java.util.Map;

public class ARouter$$Group$$library_mvvm implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/library_mvvm/baseReplaceActivity", RouteMeta.build(RouteType.ACTIVITY, BaseReplaceFragmentActivity.class, "/library_mvvm/basereplaceactivity", "library_mvvm", null, -1, -2147483648));
    }
}
