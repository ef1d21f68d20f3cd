/*
 * Investment or tender data parsed from JSON by fromJson and passed between Android components
 * through Parcel. writeToParcel and the Parcel constructor must list the same fields in the same
 * order. EXPECTTB is stored untyped and is read through getEXPECTTB, which turns it into a Double
 * through MoneyUtil. CODE is not part of the parcel, so a copy rebuilt from a Parcel has a null
 * CODE.
 */
package com.brateria.taihe.p2p.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;
import com.brateria.taihe.p2p.utils.MoneyUtil;

public class TenderModel implements Parcelable, BaseModel<TenderModel> {
	@Expose
	@SerializedName("CODE")
	private String CODE;
	@Expose
	@SerializedName("ITEMID")
	private String ITEMID;
	@Expose
	@SerializedName("DISCOUNTMONEY")
	private String DISCOUNTMONEY;
	@Expose
	@SerializedName("INVESTID")
	private String INVESTID;
	@Expose
	@SerializedName("EAVABAL")
	private String EAVABAL;
	@Expose
	@SerializedName("AVAILABLETB")
	private String AVAILABLETB;
	@Expose
	@SerializedName("USEDTB")
	private String USEDTB;
	@Expose
	@SerializedName("ITEMREPAYDATE")
	private String ITEMREPAYDATE;
	@Expose
	@SerializedName("ITEMTITLE")
	private String ITEMTITLE;
	@Expose
	@SerializedName("ITEMRATE")
	private double ITEMRATE;
	@Expose
	@SerializedName("INVESTMONEY")
	private double INVESTMONEY;
	@Expose
	@SerializedName("AVABAL")
	private double AVABAL;
	@Expose
	@SerializedName("EXPECTINCOME")
	
	private double EXPECTINCOME;
	/**
	 * Declared as Object so it can hold whatever Gson produces for the key: a number or a string
	 * from JSON, an Integer from setEXPECTTB, or a Double from the Parcel constructor.
	 */
	@Expose
	@SerializedName("EXPECTTB")
	private Object EXPECTTB;
	@Expose
	@SerializedName("MONEYSELL")
	private String MONEYSELL;
	@Expose
	@SerializedName("TRANSFERSHARE")
	private String TRANSFERSHARE;
	public double getAVABAL() {
		return AVABAL;
	}

	public String getAVAILABLETB() {
		return AVAILABLETB;
	}

	public String getCODE() {
		return CODE;
	}

	public String getDISCOUNTMONEY() {
		return DISCOUNTMONEY;
	}

	public String getEAVABAL() {
		return EAVABAL;
	}

	public double getEXPECTINCOME() {
		return EXPECTINCOME;
	}

	/**
	 * Turns the stored value into text first, so any holder type works: Integer 5 becomes "5", and
	 * a null field becomes the text "null". MoneyUtil.getDouble then decides the result.
	 */
	public Double getEXPECTTB() {
		return MoneyUtil.getDouble(String.valueOf(EXPECTTB));
	}

	public String getINVESTID() {
		return INVESTID;
	}

	public double getINVESTMONEY() {
		return INVESTMONEY;
	}

	public String getITEMID() {
		return ITEMID;
	}

	public double getITEMRATE() {
		return ITEMRATE;
	}

	public String getITEMREPAYDATE() {
		return ITEMREPAYDATE;
	}

	public String getITEMTITLE() {
		return ITEMTITLE;
	}

	public String getMONEYSELL() {
		return MONEYSELL;
	}

	public String getTRANSFERSHARE() {
		return TRANSFERSHARE;
	}

	public String getUSEDTB() {
		return USEDTB;
	}

	public void setAVABAL(double aVABAL) {
		AVABAL = aVABAL;
	}

	public void setAVAILABLETB(String aVAILABLETB) {
		AVAILABLETB = aVAILABLETB;
	}

	public void setCODE(String cODE) {
		CODE = cODE;
	}

	public void setDISCOUNTMONEY(String dISCOUNTMONEY) {
		DISCOUNTMONEY = dISCOUNTMONEY;
	}

	public void setEAVABAL(String eAVABAL) {
		EAVABAL = eAVABAL;
	}

	public void setEXPECTINCOME(double expectIncome) {
		EXPECTINCOME = expectIncome;
	}

	/**
	 * Boxes the int to an Integer, which getEXPECTTB then reads back through its text form.
	 */
	public void setEXPECTTB(int eXPECTTB) {
		EXPECTTB = eXPECTTB;
	}

	public void setINVESTID(String iNVESTID) {
		INVESTID = iNVESTID;
	}

	public void setINVESTMONEY(double iNVESTMONEY) {
		INVESTMONEY = iNVESTMONEY;
	}

	public void setITEMID(String iTEMID) {
		ITEMID = iTEMID;
	}

	public void setITEMRATE(double iTEMRATE) {
		ITEMRATE = iTEMRATE;
	}

	public void setITEMREPAYDATE(String iTEMREPAYDATE) {
		ITEMREPAYDATE = iTEMREPAYDATE;
	}

	public void setITEMTITLE(String iTEMTITLE) {
		ITEMTITLE = iTEMTITLE;
	}

	public void setMONEYSELL(String mONEYSELL) {
		MONEYSELL = mONEYSELL;
	}

	public void setTRANSFERSHARE(String tRANSFERSHARE) {
		TRANSFERSHARE = tRANSFERSHARE;
	}
	public void setUSEDTB(String uSEDTB) {
		USEDTB = uSEDTB;
	}

	public TenderModel() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ITEMID);
		dest.writeString(this.DISCOUNTMONEY);
		dest.writeString(this.INVESTID);
		dest.writeString(this.EAVABAL);
		
		dest.writeString(this.AVAILABLETB);
		dest.writeString(this.USEDTB);
		dest.writeString(this.ITEMREPAYDATE);
		dest.writeString(this.ITEMTITLE);
		dest.writeDouble(this.ITEMRATE);
		dest.writeDouble(this.INVESTMONEY);
		dest.writeDouble(this.AVABAL);
		dest.writeDouble(this.EXPECTINCOME);
		// Auto-unboxes the Double from getEXPECTTB, so it is written as a double whatever type the
		// field held.
		dest.writeDouble(getEXPECTTB());
		dest.writeString(this.MONEYSELL);
		dest.writeString(this.TRANSFERSHARE);
	}

	/**
	 * Reads in the same order as writeToParcel; inserting or dropping a read shifts every later
	 * field.
	 */
	public TenderModel(Parcel in) {
		this.ITEMID = in.readString();
		this.DISCOUNTMONEY = in.readString();
		this.INVESTID = in.readString();
		this.EAVABAL = in.readString();
		
		this.AVAILABLETB = in.readString();
		this.USEDTB = in.readString();
		this.ITEMREPAYDATE = in.readString();
		this.ITEMTITLE = in.readString();
		this.ITEMRATE = in.readDouble();
		this.INVESTMONEY = in.readDouble();
		this.AVABAL = in.readDouble();
		this.EXPECTINCOME = in.readDouble();
		// Stores a boxed Double, so after a round trip through Parcel the field holds a Double
		// even if it was set with an int.
		this.EXPECTTB = in.readDouble();
		this.MONEYSELL=in.readString();
		this.TRANSFERSHARE=in.readString();
	}

	public static final Parcelable.Creator<TenderModel> CREATOR = new Parcelable.Creator<TenderModel>() {
		@Override
		public TenderModel createFromParcel(Parcel source) {
			return new TenderModel(source);
		}

		@Override
		public TenderModel[] newArray(int size) {
			return new TenderModel[size];
		}
	};

	@Override
	public TenderModel fromJson(String json) {
		// Creates a new instance from the JSON; Gson gives null for null or empty input and throws
		// on malformed JSON.
		return new GsonBuilder().create().fromJson(json, TenderModel.class);
	}

	@Override
	public String toJson(TenderModel object) {
		return null;
	}

}
