package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

public class BackBillListitemModel {

    /**
     * RECEIVEAMOUNT is a double and SERIALNUM an int here, while EarnsItemModel and
     * FundListItemModel keep SERIALNUM as a String.
     */
    @a
    @b(a = "RECEIVEAMOUNT")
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

    /**
     * RECEIVEDATE stays the raw string; no date parsing happens in this class.
     */
    @a
    @b(a = "RECEIVEDATE")
    private String RECEIVEDATE;

    @a
    @b(a = "RECEIVEINFO")
    private String RECEIVEINFO;

    @a
    @b(a = "SERIALNUM")
    private int SERIALNUM;
}
