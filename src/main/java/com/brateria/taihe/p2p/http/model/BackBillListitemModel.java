/*
 * One received-payment entry holding an amount, a date string, an info string and a sequence
 * number, filled by Gson from each object in BackBillListModel's DETAIL array.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackBillListitemModel {

    /**
     * Parsed from a JSON number into a double; an absent key leaves 0.0, which cannot be told
     * apart from a real zero amount.
     */
    @Expose
    @SerializedName("RECEIVEAMOUNT")
    private double RECEIVEAMOUNT;

    public double getRECEIVEAMOUNT() {
        return RECEIVEAMOUNT;
    }

    public String getRECEIVEDATE() {
        return RECEIVEDATE;
    }

    public String getRECEIVEINFO() {
        return RECEIVEINFO;
    }

    public int getSERIALNUM() {
        return SERIALNUM;
    }

    public void setRECEIVEAMOUNT(double RECEIVEAMOUNT) {
        this.RECEIVEAMOUNT = RECEIVEAMOUNT;
    }

    public void setRECEIVEDATE(String RECEIVEDATE) {
        this.RECEIVEDATE = RECEIVEDATE;
    }

    public void setRECEIVEINFO(String RECEIVEINFO) {
        this.RECEIVEINFO = RECEIVEINFO;
    }

    public void setSERIALNUM(int SERIALNUM) {
        this.SERIALNUM = SERIALNUM;
    }

    @Expose
    @SerializedName("RECEIVEDATE")
    private String RECEIVEDATE;

    @Expose
    @SerializedName("RECEIVEINFO")
    private String RECEIVEINFO;

    /**
     * Because this is a primitive int, a missing "SERIALNUM" key reads back as 0 rather than null.
     */
    @Expose
    @SerializedName("SERIALNUM")
    private int SERIALNUM;
}
