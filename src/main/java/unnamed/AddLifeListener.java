package unnamed;

/**
 * The option picked in the add-life dialog (0 free life or ad, 2 lottery).
 */
public interface AddLifeListener {

    void onResult(int tag);
}
