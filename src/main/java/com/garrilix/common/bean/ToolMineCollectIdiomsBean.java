/*
 * Wraps a list of Idiom entries, each pairing an int idiom_id with a cy_name string.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolMineCollectIdiomsBean {
    public List<Idiom> list;

    public List<Idiom> getList() {
        return list;
    }

    public void setList(List<Idiom> list) {
        this.list = list;
    }

    /**
     * idiom_id is a primitive int, so an entry whose id was never set reads 0.
     */
    public static class Idiom {
        public int idiom_id;
        public String cy_name;

        public int getIdiom_id() {
            return idiom_id;
        }

        public void setIdiom_id(int idiom_id) {
            this.idiom_id = idiom_id;
        }

        public String getCy_name() {
            return cy_name;
        }

        public void setCy_name(String cy_name) {
            this.cy_name = cy_name;
        }
    }
}
