/*
 * Wraps one IdiomItem in a public info field with a plain getter and setter.
 */
package com.garrilix.common.bean.toolLLK;

import com.garrilix.common.bean.IdiomItem;

public class LLKToolIdiomInfo {
    public IdiomItem info;

    public IdiomItem getInfo() {
        return info;
    }

    public void setInfo(IdiomItem info) {
        this.info = info;
    }
}
