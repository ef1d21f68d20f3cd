/*
 * Carries the figures of one transfer submission and moves them between Android components as a
 * Parcel, as well as parsing them from JSON with Gson. On the Parcel path, writeToParcel runs on
 * the sender and CREATOR.createFromParcel runs on the receiver, calling the Parcel constructor.
 * Both walk the fifteen fields in one fixed order: twelve strings, then three doubles. The only
 * declared constructor takes a Parcel, so Java code can build an instance only from a Parcel,
 * while Gson allocates it without running any constructor.
 */
package com.brateria.taihe.p2p.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

/**
 * 债权转让提交数据
 */
public class Investment_Zhaiquan_DetailSubmitModel implements Parcelable,BaseModel<Investment_Zhaiquan_DetailSubmitModel> {

    @Expose
    @SerializedName("MONEYSELL")
    private String MONEYSELL;    //理财订单管理页面转让金额

    @Expose
    @SerializedName("ITEMID")
    private String ITEMID; //项目id

    @Expose
    @SerializedName("INVESTID")
    private String INVESTID; //投资订单id

    @Expose
    @SerializedName("USEDTB")
    private String USEDTB; //转让所用碧币

    @Expose
    @SerializedName("ITEMREPAYDATE")
    private String ITEMREPAYDATE; //项目下次还款时间

    @Expose
    @SerializedName("ITEMTITLE")
    private String ITEMTITLE; //项目的名称/标题

    @Expose
    @SerializedName("TRANSFERSHARE")
    private String TRANSFERSHARE; //转让份数

    @Expose
    @SerializedName("AVAILABLETB")
    private String AVAILABLETB; //转让所用份数对应的剩余碧币/预计碧币来自转让份数

    @Expose
    @SerializedName("DISCOUNTMONEY")
    private String DISCOUNTMONEY; //折让金额

    @Expose
    @SerializedName("AVABAL")
    private String AVABAL;  //可用余额

    @Expose
    @SerializedName("EAVABAL")
    private String EAVABAL; //可得金额

    @Expose
    @SerializedName("EXPECTTB")
    private String EXPECTTB; //可到碧币

    /**
     * The last three fields are primitive doubles. A key missing from the JSON leaves them at 0.0
     * rather than null, and they travel through the Parcel with writeDouble and readDouble.
     */
    @Expose
    @SerializedName("ITEMRATE")
    private double ITEMRATE; //转让项目利率

    @Expose
    @SerializedName("INVESTMONEY")
    private double INVESTMONEY; //剩余转让金额

    @Expose
    @SerializedName("EXPECTINCOME")
    private double EXPECTINCOME; //预计收益

    /**
     * Reads the fields back in exactly the sequence writeToParcel wrote them, because a Parcel
     * stores no field names. If a string were added before ITEMID on the write side only, ITEMID
     * would receive that string here, and every later field, the doubles included, would be read
     * from the wrong position.
     */
    public Investment_Zhaiquan_DetailSubmitModel(Parcel parcel) {
        this.MONEYSELL = parcel.readString();
        this.ITEMID = parcel.readString();
        this.INVESTID = parcel.readString();
        this.USEDTB = parcel.readString();
        this.ITEMREPAYDATE = parcel.readString();
        this.ITEMTITLE = parcel.readString();
        this.TRANSFERSHARE = parcel.readString();
        this.AVAILABLETB = parcel.readString();
        this.DISCOUNTMONEY = parcel.readString();
        this.AVABAL = parcel.readString();
        this.EAVABAL = parcel.readString();
        this.EXPECTTB = parcel.readString();
        this.ITEMRATE = parcel.readDouble();
        this.INVESTMONEY = parcel.readDouble();
        this.EXPECTINCOME = parcel.readDouble();
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {  //Parcel 中的内容可以随便的写读，但是你读和你写的类型的次序一定要相同
        // The flags argument is ignored, so each field is written the same way whatever flags are
        // passed. Null strings are allowed: writeString records a null, and readString returns it
        // as null.
        out.writeString(MONEYSELL);
        out.writeString(ITEMID);
        out.writeString(INVESTID);
        out.writeString(USEDTB);
        out.writeString(ITEMREPAYDATE);
        out.writeString(ITEMTITLE);
        out.writeString(TRANSFERSHARE);
        out.writeString(AVAILABLETB);
        out.writeString(DISCOUNTMONEY);
        out.writeString(AVABAL);
        out.writeString(EAVABAL);
        out.writeString(EXPECTTB);
        out.writeDouble(ITEMRATE);
        out.writeDouble(INVESTMONEY);
        out.writeDouble(EXPECTINCOME);
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances, so it
     * must keep that name and stay static.
     */
    public static final Parcelable.Creator<Investment_Zhaiquan_DetailSubmitModel> CREATOR = new Parcelable.Creator<Investment_Zhaiquan_DetailSubmitModel>() {
        @Override
        public Investment_Zhaiquan_DetailSubmitModel createFromParcel(Parcel parcel) {
            return new Investment_Zhaiquan_DetailSubmitModel(parcel);
        }

        // Returns an array of the requested size in which every slot is null.
        @Override
        public Investment_Zhaiquan_DetailSubmitModel[] newArray(int size) {
            return new Investment_Zhaiquan_DetailSubmitModel[size];
        }
    };

    @Override
    public Investment_Zhaiquan_DetailSubmitModel fromJson(String json) {
        return new GsonBuilder().create().fromJson(json, Investment_Zhaiquan_DetailSubmitModel.class);
    }

    @Override
    public String toJson(Investment_Zhaiquan_DetailSubmitModel information) {
        return null;
    }

    public String getMONEYSELL() {
        return MONEYSELL;
    }

    public String getITEMID() {
        return ITEMID;
    }

    public String getINVESTID() {
        return INVESTID;
    }

    public String getUSEDTB() {
        return USEDTB;
    }

    public String getITEMREPAYDATE() {
        return ITEMREPAYDATE;
    }

    public String getITEMTITLE() {
        return ITEMTITLE;
    }

    public String getTRANSFERSHARE() {
        return TRANSFERSHARE;
    }

    public String getAVAILABLETB() {
        return AVAILABLETB;
    }

    public String getDISCOUNTMONEY() {
        return DISCOUNTMONEY;
    }

    public String getAVABAL() {
        return AVABAL;
    }

    public String getEAVABAL() {
        return EAVABAL;
    }

    public String getEXPECTTB() {
        return EXPECTTB;
    }

    public double getITEMRATE() {
        return ITEMRATE;
    }

    public double getINVESTMONEY() {
        return INVESTMONEY;
    }

    public double getEXPECTINCOME() {
        return EXPECTINCOME;
    }

    public void setMONEYSELL(String MONEYSELL) {
        this.MONEYSELL = MONEYSELL;
    }

    public void setITEMID(String ITEMID) {
        this.ITEMID = ITEMID;
    }

    public void setINVESTID(String INVESTID) {
        this.INVESTID = INVESTID;
    }

    public void setUSEDTB(String USEDTB) {
        this.USEDTB = USEDTB;
    }

    public void setITEMREPAYDATE(String ITEMREPAYDATE) {
        this.ITEMREPAYDATE = ITEMREPAYDATE;
    }

    public void setITEMTITLE(String ITEMTITLE) {
        this.ITEMTITLE = ITEMTITLE;
    }

    public void setTRANSFERSHARE(String TRANSFERSHARE) {
        this.TRANSFERSHARE = TRANSFERSHARE;
    }

    public void setAVAILABLETB(String AVAILABLETB) {
        this.AVAILABLETB = AVAILABLETB;
    }

    public void setDISCOUNTMONEY(String DISCOUNTMONEY) {
        this.DISCOUNTMONEY = DISCOUNTMONEY;
    }

    public void setAVABAL(String AVABAL) {
        this.AVABAL = AVABAL;
    }

    public void setEAVABAL(String EAVABAL) {
        this.EAVABAL = EAVABAL;
    }

    public void setEXPECTTB(String EXPECTTB) {
        this.EXPECTTB = EXPECTTB;
    }

    public void setITEMRATE(double ITEMRATE) {
        this.ITEMRATE = ITEMRATE;
    }

    public void setINVESTMONEY(double INVESTMONEY) {
        this.INVESTMONEY = INVESTMONEY;
    }

    public void setEXPECTINCOME(double EXPECTINCOME) {
        this.EXPECTINCOME = EXPECTINCOME;
    }
}
