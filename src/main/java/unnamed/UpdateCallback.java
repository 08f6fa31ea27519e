/*
 * Single-method callback that receives an UpdateAppBean describing an app update.
 */
package unnamed;

import com.vector.update_app.UpdateAppBean;

public interface UpdateCallback {
    void onUpdate(UpdateAppBean updateBean);
}
