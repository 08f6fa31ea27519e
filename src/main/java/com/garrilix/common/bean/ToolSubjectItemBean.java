/*
 * Describes one item by an int type and two strings, pic and name, with type defaulting to 0.
 */
package com.garrilix.common.bean;

public class ToolSubjectItemBean {
    public int type;
    public String pic;
    public String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }
}
