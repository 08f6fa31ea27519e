/*
 * Turns ad status events from the default EventBus into action reports sent over HTTP. An instance
 * registers itself on the bus when it is built, and onReportEvent maps each event's position and
 * type to an event id, which it passes to the static report method. report needs the shared
 * HttpClient, which only getInstance creates, so until getInstance has run at least once report
 * sends nothing. Reports are also dropped when the config asks for test ads or when no user id is
 * known.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.event.AdStatusEvent;
import com.garrilix.common.network.HttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActionReportModel {

    /**
     * Lazily created shared instance; the constructor is public too, so other instances can exist
     * and each one registers with the bus on its own.
     */
    private static ActionReportModel instance;
    private static HttpClient network;

    public ActionReportModel() {
        // The check keeps the same instance from being registered twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static ActionReportModel getInstance() {
        if (network == null) {
            network = new HttpClient();
        }
        if (instance == null) {
            instance = new ActionReportModel();
        }
        return instance;
    }

    /**
     * Positions 1 to 12 each map to a pair of ids, where type 1 picks the click id and any other
     * type picks the show id; for example, position 3 with type 1 reports the third click id.
     * Positions outside 1 to 12 report nothing.
     */
    @Subscribe
    public void onReportEvent(AdStatusEvent event) {
        Log.e("ActionReportModel", "收到事件:" + event.getPosition());
        int type = event.getType();
        switch (event.getPosition()) {
            case 1:
                report(type == 1 ? "ali_sy_icon_click" : "ali_sy_show");
                break;
            case 2:
                report(type == 1 ? "ali_dzp_icon_click" : "ali_dzp_icon_show");
                break;
            case 3:
                report(type == 1 ? "ali_xyfp_icon_click" : "ali_xyfp_icon_show");
                break;
            case 4:
                report(type == 1 ? "ali_tx_icon_click" : "ali_tx_icon_show");
                break;
            case 5:
                report(type == 1 ? "ali_cydt_icon_click" : "ali_cydt_icon_show");
                break;
            case 6:
                report(type == 1 ? "ali_syrwlb_icon_click" : "ali_sy_show");
                break;
            case 7:
                report(type == 1 ? "ali_ttchb_icon_click" : "ali_ttchb_icon_show");
                break;
            case 8:
                report(type == 1 ? "ali_grzxwzgg_icon_click" : "ali_grzxwzgg_icon_show");
                break;
            case 9:
                report(type == 1 ? "ali_grzxbanner_icon_click" : "ali_grzxbanner_icon_show");
                break;
            case 10:
                report(type == 1 ? "ali_grzxhdgg_icon_click" : "ali_grzxhdgg_icon_show");
                break;
            case 11:
                report(type == 1 ? "ali_hpfx_icon_click" : "ali_hpfx_icon_show");
                break;
            case 12:
                report(type == 1 ? "ali_ccy_icon_click" : "ali_ccy_icon_show");
                break;
            default:
                break;

        }
    }

    public static void report(String event_id) {
        if (AppConfig.config.isUseTestAd()) {
            Logger2.log("ActionReportModel", "isUseTestAd ");
            return;
        }
        // Sends only when the client exists and the user id is neither null nor empty; the outcome
        // is only logged, with no retry.
        String userId = UserIdManager.getInstance().getUid();
        if (network != null && !TextUtils.isEmpty(userId)) {
            network.reportAction(userId, event_id, new HttpClient.ResponseListener() {
                @Override
                public void onSuccess(Object o, int i, String s) {
                    Logger2.log("ActionReportModel", "onSuccess status = " + i);
                }

                @Override
                public void onFailure(boolean b, int i, String s) {
                    Logger2.log("ActionReportModel", "errMsg = " + s);
                }
            });
            Logger2.log("ActionReportModel", "event_id = " + event_id);

        }

    }


}
