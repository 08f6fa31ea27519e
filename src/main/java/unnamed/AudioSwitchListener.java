package unnamed;

/**
 * The sound switch of the settings dialog.
 */
public interface AudioSwitchListener {

    void onAudioOn();

    void onAudioOff();
}
