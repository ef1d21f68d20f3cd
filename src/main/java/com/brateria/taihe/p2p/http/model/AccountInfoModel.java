/*
 * Holds an account summary that travels two ways: Gson reads and writes it as JSON using the
 * upper-case keys, and Parcelable flattens it into Android parcels. ASSET, AVABAL, BIDDINGAMOUNT
 * and NORECEIVEDINTEREST are doubles and AVARICHCOIN is an int, while the other amounts stay
 * strings. AccountInfoModelCache stores it through toJson and restores it through fromJson.
 */
package com.brateria.taihe.p2p.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class AccountInfoModel implements Parcelable, BaseModel<AccountInfoModel> {

    /**
     * A primitive double, so a missing ASSET key leaves 0.0 rather than null, and the value cannot
     * tell an absent key from a zero.
     */
    @Expose
    @SerializedName("ASSET")
    private double ASSET;
    @Expose
    @SerializedName("AVABAL")
    private double AVABAL;
    @Expose
    @SerializedName("BIDDINGAMOUNT")
    private double BIDDINGAMOUNT;
    @Expose
    @SerializedName("NORECEIVEDINTEREST")
    private double NORECEIVEDINTEREST;
    @Expose
    @SerializedName("AUTHENTICNAME")
    private String AUTHENTICNAME;
    /**
     * Unlike the double balances above, this and the later amount fields stay strings, so no
     * number parsing happens on read.
     */
    @Expose
    @SerializedName("EQUBALANCE")
    private String EQUBALANCE;
    @Expose
    @SerializedName("AVARICHCOIN")
    private int AVARICHCOIN;
    @Expose
    @SerializedName("AVARICHCOINAMOUNT")
    private String AVARICHCOINAMOUNT;
    @Expose
    @SerializedName("FROZENAMOUNT")
    private String FROZENAMOUNT;
    @Expose
    @SerializedName("YBDESCRIPTION")
    private String YBDESCRIPTION;
    @Expose
    @SerializedName("YBBANLANCE")
    private String YBBANLANCE;
    @Expose
    @SerializedName("URL")
    private String URL;

    public double getASSET() {
        return ASSET;
    }

    public double getAVABAL() {
        return AVABAL;
    }

    public double getBIDDINGAMOUNT() {
        return BIDDINGAMOUNT;
    }

    public double getNORECEIVEDINTEREST() {
        return NORECEIVEDINTEREST;
    }

    public String getAUTHENTICNAME() {
        return AUTHENTICNAME;
    }

    public String getEQUBALANCE() {
        return EQUBALANCE;
    }

    public int getAVARICHCOIN() {
        return AVARICHCOIN;
    }

    public String getAVARICHCOINAMOUNT() {
        return AVARICHCOINAMOUNT;
    }

    public String getFROZENAMOUNT() {
        return FROZENAMOUNT;
    }

    public String getYBDESCRIPTION() {
        return YBDESCRIPTION;
    }

    public String getYBBANLANCE() {
        return YBBANLANCE;
    }

    public String getURL() {
        return URL;
    }

    public void setASSET(double ASSET) {
        this.ASSET = ASSET;
    }

    public void setAVABAL(double AVABAL) {
        this.AVABAL = AVABAL;
    }

    public void setBIDDINGAMOUNT(double BIDDINGAMOUNT) {
        this.BIDDINGAMOUNT = BIDDINGAMOUNT;
    }

    public void setNORECEIVEDINTEREST(double NORECEIVEDINTEREST) {
        this.NORECEIVEDINTEREST = NORECEIVEDINTEREST;
    }

    public void setAUTHENTICNAME(String AUTHENTICNAME) {
        this.AUTHENTICNAME = AUTHENTICNAME;
    }

    public void setEQUBALANCE(String EQUBALANCE) {
        this.EQUBALANCE = EQUBALANCE;
    }

    public void setAVARICHCOIN(int AVARICHCOIN) {
        this.AVARICHCOIN = AVARICHCOIN;
    }

    public void setAVARICHCOINAMOUNT(String AVARICHCOINAMOUNT) {
        this.AVARICHCOINAMOUNT = AVARICHCOINAMOUNT;
    }

    public void setFROZENAMOUNT(String FROZENAMOUNT) {
        this.FROZENAMOUNT = FROZENAMOUNT;
    }

    public void setYBDESCRIPTION(String YBDESCRIPTION) {
        this.YBDESCRIPTION = YBDESCRIPTION;
    }

    public void setYBBANLANCE(String YBBANLANCE) {
        this.YBBANLANCE = YBBANLANCE;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in AccountInfoModel(Parcel): four doubles, two
     * strings, the int, then five strings. Adding or moving a field means changing both in step,
     * or every later value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(ASSET);
        dest.writeDouble(AVABAL);
        dest.writeDouble(BIDDINGAMOUNT);
        dest.writeDouble(NORECEIVEDINTEREST);
        dest.writeString(AUTHENTICNAME);
        dest.writeString(EQUBALANCE);
        dest.writeInt(AVARICHCOIN);
        dest.writeString(AVARICHCOINAMOUNT);
        dest.writeString(FROZENAMOUNT);
        dest.writeString(YBDESCRIPTION);
        dest.writeString(YBBANLANCE);
        dest.writeString(URL);
    }

    /**
     * Android uses this public static CREATOR field to rebuild instances from a parcel and to size
     * arrays of them.
     */
    public static final Parcelable.Creator<AccountInfoModel> CREATOR = new Parcelable.Creator<AccountInfoModel>() {
        @Override
        public AccountInfoModel createFromParcel(Parcel source) {
            return new AccountInfoModel(source);
        }

        @Override
        public AccountInfoModel[] newArray(int size) {
            return new AccountInfoModel[size];
        }
    };

    /**
     * A no-argument constructor, used by callers such as the caches to reach fromJson and toJson,
     * and by Gson to create the object it fills.
     */
    public AccountInfoModel() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; readString gives back null
     * wherever null was written.
     */
    public AccountInfoModel(Parcel in) {
        ASSET = in.readDouble();
        AVABAL = in.readDouble();
        BIDDINGAMOUNT = in.readDouble();
        NORECEIVEDINTEREST = in.readDouble();
        AUTHENTICNAME = in.readString();
        EQUBALANCE = in.readString();
        AVARICHCOIN = in.readInt();
        AVARICHCOINAMOUNT = in.readString();
        FROZENAMOUNT = in.readString();
        YBDESCRIPTION = in.readString();
        YBBANLANCE = in.readString();
        URL = in.readString();
    }


    /**
     * Returns a new object built from the JSON and leaves this instance untouched. Malformed JSON
     * makes Gson throw here, unlike toJson, which catches its exceptions.
     */
    @Override
    public AccountInfoModel fromJson(String json) {
        GsonBuilder g = new GsonBuilder();
        return g.create().fromJson(json, AccountInfoModel.class);
    }

    /**
     * Serializes the argument, not this instance, and any exception is printed and turned into a
     * null return. A default Gson leaves null string fields out of the JSON, so they come back
     * null after fromJson.
     */
    @Override
    public String toJson(AccountInfoModel object) {
        String str = null;
        try {
            GsonBuilder g = new GsonBuilder();
            str = g.create().toJson(object);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return str;
    }
}
