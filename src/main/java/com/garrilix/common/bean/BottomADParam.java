/*
 * Bundles a dialog flag with the module_type and did strings, filled either by the three-argument
 * constructor or by the no-argument constructor followed by the setters.
 */
package com.garrilix.common.bean;

public class BottomADParam {
    public boolean isDialog;
    public String module_type;
    public String did;

    /**
     * Leaves isDialog false and both strings null.
     */
    public BottomADParam() {
    }

    public BottomADParam(boolean isDialog, String module_type, String did) {
        this.isDialog = isDialog;
        this.module_type = module_type;
        this.did = did;
    }

    /**
     * The getter is named isDialog and its setter setIsDialog; both read and write the same field.
     */
    public boolean isDialog() {
        return isDialog;
    }

    public void setIsDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
