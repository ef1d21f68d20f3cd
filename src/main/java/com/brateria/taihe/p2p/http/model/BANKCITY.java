/*
 * Maps a city entry with NAME and CODE strings. Its toString prints both fields, so a city with
 * NAME A and CODE 1 prints as BANKCITY [NAME=A, CODE=1].
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BANKCITY {
    @Expose
    @SerializedName("NAME")
    private String NAME;

    @Expose
    @SerializedName("CODE")
    private String CODE;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    /**
     * String concatenation prints a null field as the text null.
     */
    @Override
    public String toString() {
        return "BANKCITY [NAME=" + NAME + ", CODE=" + CODE + "]";
    }
}
