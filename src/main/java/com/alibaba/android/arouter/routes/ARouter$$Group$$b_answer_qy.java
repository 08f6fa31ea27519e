/*
 * Fills the route group b_answer_qy, which the root table names for this class: loadInto puts two
 * activity routes into the router's path map, keyed by the path strings below.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrilix.answerqy.ui.activity.AnswerHomeActivity;
import com.garrilix.answerqy.ui.activity.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$b_answer_qy implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key keeps the path's upper-case letters, while the path stored in the metadata is
        // all lower case; the group name matches the path's first segment.
        atlas.put("/b_answer_qy/AnswerHomeActivity", RouteMeta.build(RouteType.ACTIVITY, AnswerHomeActivity.class, "/b_answer_qy/answerhomeactivity", "b_answer_qy", null, -1, -2147483648));
        atlas.put("/b_answer_qy/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/b_answer_qy/loginactivity", "b_answer_qy", null, -1, -2147483648));
    }
}
