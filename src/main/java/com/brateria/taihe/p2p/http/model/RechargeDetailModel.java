/*
 * Recharge details for one account, built from JSON by fromJson and moved between Android
 * components through Parcel. writeToParcel and the Parcel constructor handle the same seven fields
 * in the same order, and CREATOR connects that constructor to the platform. The instance that
 * fromJson is called on only starts the parse, since the result is a new object.
 */
package com.brateria.taihe.p2p.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

public class RechargeDetailModel implements Parcelable, BaseModel<RechargeDetailModel> {
	@Expose
	@SerializedName("BALANCEAMOUNTDESC")
	private String BALANCEAMOUNTDESC;
	@Expose
	@SerializedName("CERTIFICATIONSTATUS")
	private int CERTIFICATIONSTATUS;
	@Expose
	@SerializedName("RECHARGEDESCRIPTION")
	private String RECHARGEDESCRIPTION;
	/**
	 * Primitive double, so a missing key reads as 0.0 and cannot be told apart from a real zero.
	 */
	@Expose
	@SerializedName("LIMITAMOUNT")
	private double LIMITAMOUNT;
	@Expose
	@SerializedName("BANKNAME")
	private String BANKNAME;
	@Expose
	@SerializedName("BANKCARDID")
	private String BANKCARDID;
	@Expose
	@SerializedName("RECHARGEFEERATE")
	private String RECHARGEFEERATE;

	public String getBALANCEAMOUNTDESC() {
		return BALANCEAMOUNTDESC;
	}

	public String getBANKCARDID() {
		return BANKCARDID;
	}

	public String getBANKNAME() {
		return BANKNAME;
	}

	public int getCERTIFICATIONSTATUS() {
		return CERTIFICATIONSTATUS;
	}

	public double getLIMITAMOUNT() {
		return LIMITAMOUNT;
	}

	public String getRECHARGEDESCRIPTION() {
		return RECHARGEDESCRIPTION;
	}

	public String getRECHARGEFEERATE() {
		return RECHARGEFEERATE;
	}

	public void setBALANCEAMOUNTDESC(String bALANCEAMOUNTDESC) {
		BALANCEAMOUNTDESC = bALANCEAMOUNTDESC;
	}

	public void setBANKCARDID(String bANKCARDID) {
		BANKCARDID = bANKCARDID;
	}

	public void setBANKNAME(String bANKNAME) {
		BANKNAME = bANKNAME;
	}

	public void setCERTIFICATIONSTATUS(int cERTIFICATIONSTATUS) {
		CERTIFICATIONSTATUS = cERTIFICATIONSTATUS;
	}

	public void setLIMITAMOUNT(double lIMITAMOUNT) {
		LIMITAMOUNT = lIMITAMOUNT;
	}

	public void setRECHARGEDESCRIPTION(String rECHARGEDESCRIPTION) {
		RECHARGEDESCRIPTION = rECHARGEDESCRIPTION;
	}

	public void setRECHARGEFEERATE(String rECHARGEFEERATE) {
		RECHARGEFEERATE = rECHARGEFEERATE;
	}

	public RechargeDetailModel() {
		super();
	}

	@Override
	public String toString() {
		return "RechargeDetailModel [BALANCEAMOUNTDESC=" + BALANCEAMOUNTDESC + ", CERTIFICATIONSTATUS=" + CERTIFICATIONSTATUS + ", RECHARGEDESCRIPTION="
				+ RECHARGEDESCRIPTION + ", LIMITAMOUNT=" + LIMITAMOUNT + ", BANKNAME=" + BANKNAME + ", BANKCARDID=" + BANKCARDID + ", RECHARGEFEERATE=" + RECHARGEFEERATE
				+ "]";
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.BALANCEAMOUNTDESC);
		dest.writeInt(this.CERTIFICATIONSTATUS);
		dest.writeString(this.RECHARGEDESCRIPTION);
		dest.writeDouble(this.LIMITAMOUNT);
		dest.writeString(this.BANKNAME);
		dest.writeString(this.BANKCARDID);
		dest.writeString(this.RECHARGEFEERATE);
	}

	/**
	 * Mirrors writeToParcel one read per field; a mismatch with it shifts every later value.
	 */
	public RechargeDetailModel(Parcel in) {
		this.BALANCEAMOUNTDESC = in.readString();
		this.CERTIFICATIONSTATUS = in.readInt();
		this.RECHARGEDESCRIPTION = in.readString();
		this.LIMITAMOUNT = in.readDouble();
		this.BANKNAME = in.readString();
		this.BANKCARDID = in.readString();
		this.RECHARGEFEERATE = in.readString();
	}

	/**
	 * Android uses this to rebuild instances from a Parcel and to size arrays of them.
	 */
	public static final Parcelable.Creator<RechargeDetailModel> CREATOR = new Parcelable.Creator<RechargeDetailModel>() {
		@Override
		public RechargeDetailModel createFromParcel(Parcel source) {
			return new RechargeDetailModel(source);
		}

		@Override
		public RechargeDetailModel[] newArray(int size) {
			return new RechargeDetailModel[size];
		}
	};

	@Override
	public RechargeDetailModel fromJson(String json) {
		// Null or empty input gives null from Gson, and malformed JSON makes Gson throw.
		return new GsonBuilder().create().fromJson(json, RechargeDetailModel.class);
	}

	@Override
	public String toJson(RechargeDetailModel object) {
		return null;
	}

}
