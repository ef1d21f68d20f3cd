/*
 * One row of a CalculatorListModel list with NAME, VALUE, TB and RATE strings; it maps the same
 * JSON keys as CalcListItemModel but is a separate type.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculatorListitemModel {

    public String getNAME() {
        return NAME;
    }

    public String getRATE() {
        return RATE;
    }

    public String getTB() {
        return TB;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }

    public void setTB(String TB) {
        this.TB = TB;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    @Expose
    @SerializedName("NAME")
    private String NAME;
    @Expose
    @SerializedName("VALUE")
    private String VALUE;
    @Expose
    @SerializedName("TB")
    private String TB;
    @Expose
    @SerializedName("RATE")
    private String RATE;




}
