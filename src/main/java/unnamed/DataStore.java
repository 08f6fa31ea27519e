package unnamed;

public interface DataStore {

    /** Hands one collected log payload on; false when it could not be kept. */
    boolean logCollect(String payload);
}
