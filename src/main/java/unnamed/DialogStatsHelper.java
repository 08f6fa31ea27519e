/*
 * Each report or record method logs one fixed event name under the page "dialog_stats" through
 * Analytics.logEvent. The four music methods only set a static flag, and pause also writes a debug
 * log line. startMusic and resume are the same, and so are stopMusic and pause apart from that log
 * line.
 */
package unnamed;

/**
 * App and dialog statistics (start, exit, background, ad loads, dialog views), reported through
 * {@link Analytics}, and the state of the answer-page background music.
 */
public class DialogStatsHelper {
    private static final String PAGE = "dialog_stats";
    /**
     * Set true by startMusic and resume, and false by stopMusic and pause; the last call wins.
     */
    private static boolean musicPlaying;

    public static void report() {
        Analytics.getInstance().logEvent(PAGE, "splash_show");
    }

    public static void reportStart() {
        Analytics.getInstance().logEvent(PAGE, "home_start");
    }

    public static void reportExit() {
        Analytics.getInstance().logEvent(PAGE, "app_exit");
    }

    public static void reportEnterBackground() {
        Analytics.getInstance().logEvent(PAGE, "enter_background");
    }

    public static void reportLoadStart() {
        Analytics.getInstance().logEvent(PAGE, "ad_load_start");
    }

    public static void reportLoadFail() {
        Analytics.getInstance().logEvent(PAGE, "ad_load_fail");
    }

    public static void recordVisible() {
        Analytics.getInstance().logEvent(PAGE, "dialog_visible");
    }

    public static void recordClose() {
        Analytics.getInstance().logEvent(PAGE, "dialog_close");
    }

    public static void onAnswerError() {
        Analytics.getInstance().logEvent(PAGE, "answer_error");
    }

    public static void startMusic() {
        musicPlaying = true;
    }

    public static void stopMusic() {
        musicPlaying = false;
    }

    public static void pause() {
        // This debug log line is the only difference between pause and stopMusic.
        Logger2.d(PAGE, "pauseMusic");
        musicPlaying = false;
    }

    public static void resume() {
        musicPlaying = true;
    }
}
