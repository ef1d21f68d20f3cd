/*
 * Moves a set of investment-submission values through an Android Parcel and can also be built from
 * JSON. The Parcel constructor and writeToParcel move the same fourteen fields in one fixed order:
 * thirteen strings and then the double INVESTMONEY. CREATOR rebuilds instances through that
 * constructor. fromJson instead makes a separate instance with Gson and leaves the receiver
 * unchanged. The only declared constructor takes a Parcel.
 */
package com.brateria.taihe.p2p.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 投资E计划提交参数model
 */
public class Investment_E_DetailSubmitModel implements Parcelable,BaseModel<Investment_E_DetailSubmitModel>{

		@SerializedName("ITEMID")
		@Expose
		private String ITEMID;

		@SerializedName("INVESTID")
		@Expose
		private String INVESTID;

		@SerializedName("USEDTB")
		@Expose
		private String USEDTB;

		@SerializedName("USEDBANK")
		@Expose
		private String USEDBANK;

		@SerializedName("ITEMTITLE")
		@Expose
		private String ITEMTITLE;

		@SerializedName("BANKCARDID")
		@Expose
		private String BANKCARDID;

		@SerializedName("AVAILABLETB")
		@Expose
		private String AVAILABLETB;

		@SerializedName("DISCOUNTMONEY")
		@Expose
		private String DISCOUNTMONEY;

		@SerializedName("AVABAL")
		@Expose
		private String AVABAL;

		@SerializedName("EXPECTINCOME")
		@Expose
		private String EXPECTINCOME;

		@SerializedName("BANKNAME")
		@Expose
		private String BANKNAME;

		@SerializedName("RECHARGEFEERATE")
		@Expose
		 private String RECHARGEFEERATE;

		@SerializedName("ITEMRATE")
		@Expose
		private String ITEMRATE;

		/**
		 * The only double among the fields; it is written and read last in the Parcel, after the
		 * thirteen strings.
		 */
		@SerializedName("INVESTMONEY")
		@Expose
		private double INVESTMONEY;

		/**
		 * Android's Parcelable contract needs this public static CREATOR to rebuild instances from
		 * a Parcel.
		 */
		public static final Creator<Investment_E_DetailSubmitModel> CREATOR = new Creator<Investment_E_DetailSubmitModel>() {
				@Override
                public Investment_E_DetailSubmitModel createFromParcel(Parcel source) {
                    return new Investment_E_DetailSubmitModel(source);
                }

				@Override
                public Investment_E_DetailSubmitModel[] newArray(int size) {
                    // Returns an array of the given size with every slot null.
                    return new Investment_E_DetailSubmitModel[size];
                }
            };
		/**
		 * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or
		 * removing a field on only one side shifts every later value; for example, INVESTMONEY
		 * would then be read from string data.
		 */
		public Investment_E_DetailSubmitModel(Parcel source) {
			   ITEMID = source.readString();
			   INVESTID = source.readString();
			   USEDTB = source.readString();
			   USEDBANK = source.readString();
			   ITEMTITLE = source.readString();
			   BANKCARDID = source.readString();
			   AVAILABLETB = source.readString();
			   DISCOUNTMONEY = source.readString();
			   AVABAL = source.readString();
			   EXPECTINCOME = source.readString();
			   BANKNAME = source.readString();
			   RECHARGEFEERATE = source.readString();
			   ITEMRATE = source.readString();
			   INVESTMONEY = source.readDouble();
		}

		/**
		 * 0 marks that no file descriptors are written into the Parcel.
		 */
		@Override
		public int describeContents(){
			return 0;
		}

		/**
		 * Builds a separate instance with Gson, reading every field by its SerializedName key
		 * since no Expose filter is set. INVESTMONEY must be a JSON number or numeric string, and
		 * null or empty input returns null.
		 */
		@Override
		public Investment_E_DetailSubmitModel fromJson(String jsonStr){
			Gson gson = new GsonBuilder().create();
			return gson.fromJson(jsonStr,Investment_E_DetailSubmitModel.class);
		}

		@Override
		public String toJson(Investment_E_DetailSubmitModel model){
			return null;
		}

		public String getITEMID(){
			return ITEMID;
		}

		public String getINVESTID(){
			return INVESTID;
		}

		public String getUSEDTB(){
			return USEDTB;
		}

		public String getUSEDBANK(){
			return USEDBANK;
		}

		public String getITEMTITLE(){
			return ITEMTITLE;
		}

		public String getBANKCARDID(){
			return BANKCARDID;
		}

		public String getAVAILABLETB(){
			return AVAILABLETB;
		}

		public String getDISCOUNTMONEY(){
			return DISCOUNTMONEY;
		}

		public String getAVABAL(){
			return AVABAL;
		}

		public String getEXPECTINCOME(){
			return EXPECTINCOME;
		}

		public String getBANKNAME(){
			return BANKNAME;
		}

		public String getRECHARGEFEERATE(){
			return RECHARGEFEERATE;
		}

		public String getITEMRATE(){
			return ITEMRATE;
		}

		/**
		 * The one amount held as a number; the others, such as AVABAL and DISCOUNTMONEY, are text
		 * and need parsing before they can be compared with it.
		 */
		public double getINVESTMONEY(){
			return INVESTMONEY;
		}

		public void setITEMID(String ITEMID){
			this.ITEMID=ITEMID;
		}

		public void setINVESTID(String INVESTID){
			this.INVESTID=INVESTID;
		}

		public void setUSEDTB(String USEDTB){
			this.USEDTB=USEDTB;
		}

		public void setUSEDBANK(String USEDBANK){
			this.USEDBANK=USEDBANK;
		}

		public void setITEMTITLE(String ITEMTITLE){
			this.ITEMTITLE=ITEMTITLE;
		}

		public void setBANKCARDID(String BANKCARDID){
			this.BANKCARDID=BANKCARDID;
		}

		public void setAVAILABLETB(String AVAILABLETB){
			this.AVAILABLETB=AVAILABLETB;
		}

		public void setDISCOUNTMONEY(String DISCOUNTMONEY){
			this.DISCOUNTMONEY=DISCOUNTMONEY;
		}

		public void setAVABAL(String AVABAL){
			this.AVABAL=AVABAL;
		}

		public void setEXPECTINCOME(String EXPECTINCOME){
			this.EXPECTINCOME=EXPECTINCOME;
		}

		public void setBANKNAME(String BANKNAME){
			this.BANKNAME=BANKNAME;
		}

		public void setRECHARGEFEERATE(String RECHARGEFEERATE){
			this.RECHARGEFEERATE=RECHARGEFEERATE;
		}

		public void setITEMRATE(String ITEMRATE){
			this.ITEMRATE=ITEMRATE;
		}

		public void setINVESTMONEY(double INVESTMONEY){
			this.INVESTMONEY=INVESTMONEY;
		}

		/**
		 * Writes the thirteen strings and then INVESTMONEY, the order the Parcel constructor reads
		 * back; flags are not consulted.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags){
				dest.writeString(ITEMID);
				dest.writeString(INVESTID);
				dest.writeString(USEDTB);
				dest.writeString(USEDBANK);
				dest.writeString(ITEMTITLE);
				dest.writeString(BANKCARDID);
				dest.writeString(AVAILABLETB);
				dest.writeString(DISCOUNTMONEY);
				dest.writeString(AVABAL);
				dest.writeString(EXPECTINCOME);
				dest.writeString(BANKNAME);
				dest.writeString(RECHARGEFEERATE);
				dest.writeString(ITEMRATE);
				dest.writeDouble(INVESTMONEY);
		}

}
