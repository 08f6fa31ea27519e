/*
 * Joins ResultCallback2 with the refresh layout's load-more listener so one object can fill both
 * roles.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public interface CompositeCallback extends ResultCallback2, OnLoadMoreListener {

}
