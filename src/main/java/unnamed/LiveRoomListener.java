/*
 * Callbacks for a live room. Each kind of loaded data has its own method that receives its bean,
 * and further methods signal refresh requests and their completion, received text, toggle changes,
 * and a limit status with a count.
 */
package unnamed;

import com.garrilix.common.bean.LevelBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.WinningProbabilityBean;

public interface LiveRoomListener {
    void onRefreshRequested();

    void onUserUpgradeLoaded(UserUpgradeBean bean);

    void onWinningProbabilityLoaded(WinningProbabilityBean bean);

    void onLiveInfoLoaded(LiveInfoBean bean);

    void onRedPackageLoaded(RedPackageBean bean);

    void onLiveLoaded(LiveBean bean);

    void onLevelLoaded(LevelBean list);

    void onDataRefreshed();

    void onTextReceived(String message);

    void onToggleChanged(int type, boolean isOpen);

    void onStatusChanged(boolean limit, int count);
}
