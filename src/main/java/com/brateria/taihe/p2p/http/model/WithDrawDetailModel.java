/*
 * Carries one withdrawal's details: description, amount, fee and a view count, plus the bank card
 * with its branch, province and city. It arrives from the server as JSON through fromJson and
 * moves between Android components as a Parcelable, written by writeToParcel and rebuilt by the
 * Parcel constructor through CREATOR. The two Parcel paths must stay in step field by field, and
 * on that trip the province and city objects are flattened to name and code strings.
 */
package com.brateria.taihe.p2p.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 提现详情实体
 * 
 */
public class WithDrawDetailModel implements Parcelable,BaseModel<WithDrawDetailModel> {

    @Expose
    @SerializedName("WITHDRAWDESCRIPTION")
    private String WITHDRAWDESCRIPTION;

    @Expose
    @SerializedName("WITHDRAWAMOUNT")
    private String WITHDRAWAMOUNT;

    /**
     * Kept as a double, so writeDouble and readDouble carry it exactly; a missing JSON key leaves
     * 0.0.
     */
    @Expose
    @SerializedName("WITHDRAWFEE")
    private double WITHDRAWFEE;

    /**
     * A primitive int: when absent from the JSON it reads as 0, and the Integer getter and setter
     * box and unbox it.
     */
    @Expose
    @SerializedName("WITHDRAWVIEWS")
    private int WITHDRAWVIEWS;

    @Expose
    @SerializedName("BANKNAME")
    private String BANKNAME;//BANKNAME

    @Expose
    @SerializedName("BANKCARDID")
    private String  BANKCARDID;
    
    @Expose
    @SerializedName("BANKSUBBRANCH")
    private String  BANKSUBBRANCH;
    
    @Expose
    @SerializedName("SELECTBANKCARDBRANCH")
    private String  SELECTBANKCARDBRANCH;
    
    /**
     * The field and its type share the name BANKPROVINCE; in expressions the simple name means
     * this field, while in type positions such as new BANKPROVINCE() it means the class.
     */
    @Expose
    @SerializedName("BANKPROVINCE")
    private BANKPROVINCE  BANKPROVINCE;//BANKPROVINCE
    
    @Expose
    @SerializedName("BANKCITY")
    private BANKCITY BANKCITY;//BANKCITY
    
    

    public String getBANKCARDID() {
		return BANKCARDID;
	}

	public BANKCITY getBANKCITY() {
		return BANKCITY;
	}

	public String getBANKNAME() {
		return BANKNAME;
	}

	public BANKPROVINCE getBANKPROVINCE() {
		return BANKPROVINCE;
	}

	public String getBANKSUBBRANCH() {
		return BANKSUBBRANCH;
	}

	

	public String getSELECTBANKCARDBRANCH() {
		return SELECTBANKCARDBRANCH;
	}

	public void setBANKCARDID(String bANKCARDID) {
		BANKCARDID = bANKCARDID;
	}

	public void setBANKCITY(BANKCITY bANKCITY) {
		BANKCITY = bANKCITY;
	}

	public void setBANKNAME(String bANKNAME) {
		BANKNAME = bANKNAME;
	}

	public void setBANKPROVINCE(BANKPROVINCE bANKPROVINCE) {
		BANKPROVINCE = bANKPROVINCE;
	}

	public void setBANKSUBBRANCH(String bANKSUBBRANCH) {
		BANKSUBBRANCH = bANKSUBBRANCH;
	}

	

	public void setSELECTBANKCARDBRANCH(String sELECTBANKCARDBRANCH) {
		SELECTBANKCARDBRANCH = sELECTBANKCARDBRANCH;
	}

	/**
     * @return the wITHDRAWAMOUNT
     */
    public String getWITHDRAWAMOUNT() {
        return WITHDRAWAMOUNT;
    }

    /**
     * @return the wITHDRAWDESCRIPTION
     */
    public String getWITHDRAWDESCRIPTION() {
        return WITHDRAWDESCRIPTION;
    }

    /**
     * @return the wITHDRAWFEE
     */
    public double getWITHDRAWFEE() {
        return WITHDRAWFEE;
    }

    /**
     * @return the wITHDRAWVIEWS
     */
    public Integer getWITHDRAWVIEWS() {
        return WITHDRAWVIEWS;
    }

    /**
     * @param wITHDRAWAMOUNT the wITHDRAWAMOUNT to set
     */
    public void setWITHDRAWAMOUNT(String wITHDRAWAMOUNT) {
        WITHDRAWAMOUNT = wITHDRAWAMOUNT;
    }

    /**
     * @param wITHDRAWDESCRIPTION the wITHDRAWDESCRIPTION to set
     */
    public void setWITHDRAWDESCRIPTION(String wITHDRAWDESCRIPTION) {
        WITHDRAWDESCRIPTION = wITHDRAWDESCRIPTION;
    }

    /**
     * @param wITHDRAWFEE the wITHDRAWFEE to set
     */
    public void setWITHDRAWFEE(double wITHDRAWFEE) {
        WITHDRAWFEE = wITHDRAWFEE;
    }

    /**
     * @param wITHDRAWVIEWS the wITHDRAWVIEWS to set
     */
    public void setWITHDRAWVIEWS(Integer wITHDRAWVIEWS) {
        // A null argument throws NullPointerException when it is unboxed into the int field.
        WITHDRAWVIEWS = wITHDRAWVIEWS;
    }

    @Override
    public String toJson(WithDrawDetailModel object) {
        return null;
    }

    /* 将json字符串转化为相应的对象 */
    @Override
    public WithDrawDetailModel fromJson(String str) {
        // Every field, including the nested province and city objects, is mapped by its
        // @SerializedName key, because the builder does not restrict Gson to @Expose fields.
        final Gson g = new GsonBuilder().create();
        return g.fromJson(str, WithDrawDetailModel.class);
    }
    
    
    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg one, so this keeps plain
     * construction available; Gson also uses a no-arg constructor when one exists.
     */
    public WithDrawDetailModel(){
    	
    }

	@Override
	public int describeContents() {
		// Zero, because no file descriptors are written into the Parcel.
		return 0;
	}

	/**
	 * The write order must match the reads in WithDrawDetailModel(Parcel) exactly: four withdraw
	 * fields, four bank strings, province name and code, then city name and code. A null
	 * BANKPROVINCE or BANKCITY is written as a null name and code.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(WITHDRAWDESCRIPTION);
		dest.writeString(WITHDRAWAMOUNT);
		dest.writeDouble(WITHDRAWFEE);
		dest.writeInt(WITHDRAWVIEWS);
		
		dest.writeString(BANKNAME);
		dest.writeString(BANKCARDID);
		dest.writeString(BANKSUBBRANCH);
		dest.writeString(SELECTBANKCARDBRANCH);
		
		dest.writeString(BANKPROVINCE == null ? null : BANKPROVINCE.getNAME());
		dest.writeString(BANKPROVINCE == null ? null : BANKPROVINCE.getCODE());
		
		dest.writeString(BANKCITY == null ? null : BANKCITY.getNAME());
		dest.writeString(BANKCITY == null ? null : BANKCITY.getCODE());
		
		
	}
	
	public WithDrawDetailModel(Parcel in){
		this.WITHDRAWDESCRIPTION = in.readString();
		this.WITHDRAWAMOUNT = in.readString();
		this.WITHDRAWFEE = in.readDouble();
		this.WITHDRAWVIEWS = in.readInt();
		
		this.BANKNAME=in.readString();
		this.BANKCARDID=in.readString();
		this.BANKSUBBRANCH=in.readString();
		this.SELECTBANKCARDBRANCH=in.readString();
		
		// A province object is always created, so a null province, written as two nulls, comes
		// back as a non-null object whose NAME and CODE are null.
		this.BANKPROVINCE=new BANKPROVINCE();
		this.BANKPROVINCE.setNAME(in.readString());
		this.BANKPROVINCE.setCODE(in.readString());
		
		// The city works the same way: a model with BANKCITY null is written as (null, null) and
		// read back as a BANKCITY with both fields null.
		this.BANKCITY=new BANKCITY();
		this.BANKCITY.setNAME(in.readString());
		this.BANKCITY.setCODE(in.readString());
	}
	
	
	/**
	 * Android finds this static field by the name CREATOR when it unparcels the class;
	 * createFromParcel delegates to the Parcel constructor.
	 */
	public static final Creator<WithDrawDetailModel> CREATOR = new Creator<WithDrawDetailModel>() {   
	   
		@Override
		public WithDrawDetailModel createFromParcel(Parcel source) {

			return new WithDrawDetailModel(source);
		}
		
		@Override
		public WithDrawDetailModel[] newArray(int size) {
			return new WithDrawDetailModel[size];
		}
	}; 
	
	@Override
	public String toString(){
		// Province and city appear through their own toString output.
		return "WithDrawDetailModel [WITHDRAWDESCRIPTION=" + WITHDRAWDESCRIPTION + ", WITHDRAWAMOUNT=" + WITHDRAWAMOUNT + ", WITHDRAWFEE=" + WITHDRAWFEE +  ", WITHDRAWVIEWS=" + WITHDRAWVIEWS + ", BANKPROVINCE=" + BANKPROVINCE +", BANKNAME=" + BANKNAME +", BANKCARDID=" + BANKCARDID +", BANKCITY=" + BANKCITY +", BANKSUBBRANCH=" + BANKSUBBRANCH +", SELECTBANKCARDBRANCH=" + SELECTBANKCARDBRANCH + "]";		
	}
	
}
