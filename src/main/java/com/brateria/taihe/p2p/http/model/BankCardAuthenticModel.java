/*
 * Carries the three strings of a bank-card authentication response, SIGN, PAYTYPE and URL, which
 * fromJson parses from one JSON object and callers then read through the getters.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class BankCardAuthenticModel implements BaseModel<BankCardAuthenticModel> {
    @Expose
    @SerializedName("SIGN")
    private String SIGN;
    @Expose
    @SerializedName("PAYTYPE")
    private String PAYTYPE;

    public String getSIGN() {
        return SIGN;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public String getPAYTYPE() {
        return PAYTYPE;
    }

    public void setPAYTYPE(String PAYTYPE) {
        this.PAYTYPE = PAYTYPE;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    /**
     * This field is declared after the accessors, but Gson binds fields by reflection, so their
     * position in the class does not change which JSON key fills them.
     */
    @Expose
    @SerializedName("URL")
    private String URL;

    @Override
    public String toJson(BankCardAuthenticModel bankCardAuthenticModel) {
        return null;
    }

    @Override
    public BankCardAuthenticModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result,BankCardAuthenticModel.class);
    }
}
