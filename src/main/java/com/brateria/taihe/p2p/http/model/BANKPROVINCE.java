package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

public class BANKPROVINCE {
    @a
    @b(a = "NAME")
    private String NAME;
    @a
    @b(a = "CODE")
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

    @Override
    public String toString() {
        return "BANKPROVINCE [NAME=" + NAME + ", CODE=" + CODE + "]";
    }

}
