package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * All four card fields are Strings, including BANKCARDSTATUS and BANKCARDTYPE, so callers compare
 * text values rather than numbers.
 */
public class BankCardsQueryItemModel {
    /**
     * Each field is null on an instance made with new until its setter or fromJson fills it.
     */
    @a
    @b(a = "BANKCARDSTATUS")
    private String BANKCARDSTATUS;
    @a
    @b(a = "BANKCARDTYPE")
    private String BANKCARDTYPE;
    @a
    @b(a = "BANKNAME")
    private String BANKNAME;
    @a
    @b(a = "BANKCARDID")
    private String BANKCARDID;

    public String getBANKCARDSTATUS() {
        return BANKCARDSTATUS;
    }

    public String getBANKCARDTYPE() {
        return BANKCARDTYPE;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public String getBANKCARDID() {
        return BANKCARDID;
    }

    public void setBANKCARDSTATUS(String BANKCARDSTATUS) {
        this.BANKCARDSTATUS = BANKCARDSTATUS;
    }

    public void setBANKCARDTYPE(String BANKCARDTYPE) {
        this.BANKCARDTYPE = BANKCARDTYPE;
    }

    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    public void setBANKCARDID(String BANKCARDID) {
        this.BANKCARDID = BANKCARDID;
    }






}
