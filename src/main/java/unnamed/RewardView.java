package unnamed;

/**
 * The result of a reward ad handed back by {@link RewardTaskController}.
 */
public interface RewardView {

    void showReward(String gold, String did);

    void showError(String msg);
}
