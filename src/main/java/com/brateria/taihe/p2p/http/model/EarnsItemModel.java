/*
 * One earnings entry with six string fields that Gson fills from EarnsModel's "REVENUELIST" array.
 * It also implements Parcelable, so an entry can be written to an Android Parcel and rebuilt from
 * one. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel stores values by position and not by name.
 */
package com.brateria.taihe.p2p.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnsItemModel implements Parcelable {

    /**
     * CREATOR uses this public no-arg constructor to build an empty instance before it sets each
     * field.
     */
    public EarnsItemModel() {
    }

    @Expose
    @SerializedName("TIME")
    private String TIME;
    @Expose
    @SerializedName("LOANAMOUNT")
    private String LOANAMOUNT;
    @Expose
    @SerializedName("EARNTB")
    private String EARNTB;
    @Expose
    @SerializedName("LOANCOUNT")
    private String LOANCOUNT;
    @Expose
    @SerializedName("AMOUNT")
    private String AMOUNT;
    @Expose
    @SerializedName("SERIALNUM")
    private String SERIALNUM;

    public String getTIME() {
        return TIME;
    }

    public String getLOANAMOUNT() {
        return LOANAMOUNT;
    }

    public String getEARNTB() {
        return EARNTB;
    }

    public String getLOANCOUNT() {
        return LOANCOUNT;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getSERIALNUM() {
        return SERIALNUM;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setLOANAMOUNT(String LOANAMOUNT) {
        this.LOANAMOUNT = LOANAMOUNT;
    }

    public void setEARNTB(String EARNTB) {
        this.EARNTB = EARNTB;
    }

    public void setLOANCOUNT(String LOANCOUNT) {
        this.LOANCOUNT = LOANCOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setSERIALNUM(String SERIALNUM) {
        this.SERIALNUM = SERIALNUM;
    }



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes TIME, LOANAMOUNT, EARNTB, LOANCOUNT, AMOUNT and SERIALNUM in that order; a null
     * string is written as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TIME);
        dest.writeString(LOANAMOUNT);
        dest.writeString(EARNTB);
        dest.writeString(LOANCOUNT);
        dest.writeString(AMOUNT);
        dest.writeString(SERIALNUM);
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the type. Its reads
     * follow the write order exactly, so if either side were reordered, for example, the TIME
     * value would land in LOANAMOUNT.
     */
    public static final Parcelable.Creator<EarnsItemModel> CREATOR =   new Parcelable.Creator<EarnsItemModel>(){
        @Override
        public EarnsItemModel createFromParcel(Parcel source) {
            EarnsItemModel model = new EarnsItemModel();
            model.setTIME(source.readString());
            model.setLOANAMOUNT(source.readString());
            model.setEARNTB(source.readString());
            model.setLOANCOUNT(source.readString());
            model.setAMOUNT(source.readString());
            model.setSERIALNUM(source.readString());
            return model;
        }

        // Returns an array of the requested size in which every slot is null.
        @Override
        public EarnsItemModel[] newArray(int size) {
            return new EarnsItemModel[size];
        }
    };


}
