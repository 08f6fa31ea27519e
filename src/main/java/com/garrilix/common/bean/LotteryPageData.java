/*
 * Exposes energy and money through getters only, so values are set by writing the public fields.
 */
package com.garrilix.common.bean;

public class LotteryPageData {
    public int energy;
    public String money;

    public int getEnergy() {
        return energy;
    }

    public String getMoney() {
        return money;
    }
}
