package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * Field set matches CalcListItemModel; a field added to one class does not appear in the other.
 */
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

    /**
     * All four values are Strings and stay null on a new instance until set.
     */
    @a
    @b(a = "NAME")
    private String NAME;
    @a
    @b(a = "VALUE")
    private String VALUE;
    @a
    @b(a = "TB")
    private String TB;
    @a
    @b(a = "RATE")
    private String RATE;




}
