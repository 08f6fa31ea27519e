/*
 * Pairs a fontStr string with a select flag; the two-argument constructor sets both, and the
 * no-argument one leaves them null and false.
 */
package com.garrilix.common.bean;

public class ItemStringBean {
    public String fontStr;
    public boolean select;

    public ItemStringBean() {
    }

    public ItemStringBean(String fontStr, boolean select) {
        this.fontStr = fontStr;
        this.select = select;
    }

    public String getFontStr() {
        return fontStr;
    }

    public void setFontStr(String fontStr) {
        this.fontStr = fontStr;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * This changes only this item's flag; nothing here clears select on any other item.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
