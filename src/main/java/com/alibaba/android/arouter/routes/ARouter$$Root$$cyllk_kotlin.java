package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route table of the Kotlin classes that carry @Route, in arouter-compiler's form (it reads Java sources only; javac's
 * tables are ARouter$$Root$$cyllk). A Kotlin @Route class adds its line to the group of its path's first segment.
 */
public class ARouter$$Root$$cyllk_kotlin implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("b_answer_qy", ARouter$$Group$$b_answer_qy.class);
        routes.put("library_mvvm", ARouter$$Group$$library_mvvm.class);
    }
}
