/*
 * One bank card in a card query result, with its status, type, bank name and card id held as
 * strings; Gson fills it from each element of BankCardsQueryModel's "BANKCARDS" array.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankCardsQueryItemModel {
    @Expose
    @SerializedName("BANKCARDSTATUS")
    private String BANKCARDSTATUS;
    @Expose
    @SerializedName("BANKCARDTYPE")
    private String BANKCARDTYPE;
    @Expose
    @SerializedName("BANKNAME")
    private String BANKNAME;
    /**
     * Held as a String rather than a number, so a long card id is not rounded or overflowed during
     * parsing; a missing key leaves it null.
     */
    @Expose
    @SerializedName("BANKCARDID")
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
