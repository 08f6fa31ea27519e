package unnamed;

import android.speech.tts.TextToSpeech;

import com.garrilix.common.app.AppConfig;

import java.util.Locale;

/**
 * Text to speech for the answer pages, started by the home page and released with it.
 */
public class TtsSpeaker {
    private static final TtsSpeaker INSTANCE = new TtsSpeaker();
    private TextToSpeech tts;

    public static TtsSpeaker getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(AppConfig.getInstance(), status -> {
            if (status == TextToSpeech.SUCCESS && tts != null) {
                tts.setLanguage(Locale.CHINA);
            }
        });
    }

    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
