package unnamed;

/**
 * Host of the lottery view: told when the player closes the lottery.
 */
public interface LotteryListener {
    void onClose();
}
