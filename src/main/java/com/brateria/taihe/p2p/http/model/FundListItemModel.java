/*
 * One fund-flow row from FundListModel's "DETAIL" array, holding an amount, a management amount, a
 * serial number, a time, a numeric type code and a type name.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundListItemModel  {

    /**
     * Accessor names differ from the JSON keys, for example getAmount reads AMOUNT; Gson binds
     * through the annotated fields, so renaming these accessors does not affect parsing.
     */
    public String getAmount() {
        return AMOUNT;
    }

    public void setAmount(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getMANAGEAMOUNT() {
        return MANAGEAMOUNT;
    }

    public void setMANAGEAMOUNT(String MANAGEAMOUNT) {
        this.MANAGEAMOUNT = MANAGEAMOUNT;
    }

    public String getSerialNum() {
        return SERIALNUM;
    }

    public void setSerialNum(String SERIALNUM) {
        this.SERIALNUM = SERIALNUM;
    }

    public String getTime() {
        return TIME;
    }

    public void setTime(String TIME) {
        this.TIME = TIME;
    }

    public int getType() {
        return TYPE;
    }

    public void setType(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getTypename() {
        return TYPENAME;
    }

    public void setTypename(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    @Expose
    @SerializedName("AMOUNT")
    private String AMOUNT;
    @Expose
    @SerializedName("MANAGEAMOUNT")
    private String MANAGEAMOUNT;
    @Expose
    @SerializedName("SERIALNUM")
    private String SERIALNUM;
    @Expose
    @SerializedName("TIME")
    private String TIME;
    /**
     * Parsed as an int, unlike the other fields, so a missing key gives 0; TYPENAME arrives as a
     * separate key and is not derived from this code here.
     */
    @Expose
    @SerializedName("TYPE")
    private int TYPE;
    @Expose
    @SerializedName("TYPENAME")
    private String TYPENAME;


}
