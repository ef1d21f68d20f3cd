/*
 * One row holding NAME, RATE, TB and VALUE as strings, filled by Gson from each element of a
 * CalcOutputModel "LIST" array.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalcListItemModel {

    @Expose
    @SerializedName("NAME")
    private String NAME;
    /**
     * RATE and VALUE stay strings, so any numeric parsing happens in the caller, and a missing key
     * gives null rather than zero.
     */
    @Expose
    @SerializedName("RATE")
    private String RATE;
    @Expose
    @SerializedName("TB")
    private String TB;
    @Expose
    @SerializedName("VALUE")
    private String VALUE;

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
}
