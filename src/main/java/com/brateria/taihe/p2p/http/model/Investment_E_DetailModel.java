/*
 * Parses the detail of one investment item: fromJson runs Gson over the JSON text and returns a
 * new instance, leaving the receiver unchanged. Amounts, rates, status codes and links arrive as
 * text fields; DESCRIPTION and SAFETYASSURANCE arrive as lists of strings and PRODUCT as a list of
 * string maps. Getters and setters only read and replace stored references, with no conversion or
 * checks. Callers therefore parse amounts themselves and handle null for any key the JSON omitted.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Investment_E_DetailModel implements BaseModel<Investment_E_DetailModel>{

		/**
		 * Text as sent; ANNUALREVENUE and ANNUALREVENUEADD are separate keys, and nothing here
		 * combines them.
		 */
		@SerializedName("ANNUALREVENUE")
		@Expose
		private String ANNUALREVENUE;

		@SerializedName("ANNUALREVENUEADD")
		@Expose
		private String ANNUALREVENUEADD;

		@SerializedName("AUTOTRANSFER")
		@Expose
		private String AUTOTRANSFER;

		@SerializedName("AUTOTRANSFERSTATUS")
		@Expose
		private String AUTOTRANSFERSTATUS;

		@SerializedName("AVAILABLEBALANCE")
		@Expose
		private String AVAILABLEBALANCE;

		@SerializedName("CUMULATIVEREVENUE")
		@Expose
		private String CUMULATIVEREVENUE;

		/**
		 * Null rather than empty when the key is absent, unlike PRODUCT, so check before
		 * iterating.
		 */
		@SerializedName("DESCRIPTION")
		@Expose
		private List<String> DESCRIPTION;

		@SerializedName("HOLDINGAMOUNT")
		@Expose
		private String HOLDINGAMOUNT;

		@SerializedName("ITEMID")
		@Expose
		private String ITEMID;

		/**
		 * ITEMSTATUS and ITEMSTATUSNAME are read separately; nothing here keeps them consistent.
		 */
		@SerializedName("ITEMSTATUS")
		@Expose
		private String ITEMSTATUS;

		@SerializedName("ITEMSTATUSNAME")
		@Expose
		private String ITEMSTATUSNAME;

		/**
		 * LIMITAMOUNT and LIMITDESCRIPTION are stored independently; no rule here ties the text to
		 * the amount.
		 */
		@SerializedName("LIMITAMOUNT")
		@Expose
		private String LIMITAMOUNT;

		@SerializedName("LIMITDESCRIPTION")
		@Expose
		private String LIMITDESCRIPTION;

		/**
		 * Kept as text, so a minimum check against an entered amount must parse it first.
		 */
		@SerializedName("MININVESTMENT")
		@Expose
		private String MININVESTMENT;

		/**
		 * Each object in the PRODUCT array becomes a map from key to text value. Numbers turn into
		 * their digit strings, while nested objects or arrays make parsing fail. Gson builds the
		 * instance through the implicit no-arg constructor, so this initializer leaves an empty
		 * list when the key is absent.
		 */
		@SerializedName("PRODUCT")
		@Expose
		private List<Map<String,String>> PRODUCT = new ArrayList<Map<String,String>>();

		@SerializedName("PURCHASEAMOUNT")
		@Expose
		private String PURCHASEAMOUNT;

		@SerializedName("RESIDUALAMOUNT")
		@Expose
		private String RESIDUALAMOUNT;

		/**
		 * A link string used as given; nothing checks its form.
		 */
		@SerializedName("REVENUEDESCRIPTIONURL")
		@Expose
		private String REVENUEDESCRIPTIONURL;

		@SerializedName("SAFETYASSURANCE")
		@Expose
		private List<String> SAFETYASSURANCE;

		@SerializedName("SERVICEAGREEMENTURL")
		@Expose
		private String SERVICEAGREEMENTURL;

		@SerializedName("WANGYUANREVENUE")
		@Expose
		private String WANGYUANREVENUE;

		@SerializedName("WEALTHCOINS")
		@Expose
		private String WEALTHCOINS;

		@SerializedName("YESTERDAYREVENUE")
		@Expose
		private String YESTERDAYREVENUE;

		/**
		 * The plain GsonBuilder applies no Expose filter, so every field is read by its
		 * SerializedName key. Null or empty input returns null, and malformed JSON throws
		 * JsonSyntaxException.
		 */
		@Override
		public Investment_E_DetailModel fromJson(String jsonStr){
			Gson gson = new GsonBuilder().create();
			return gson.fromJson(jsonStr,Investment_E_DetailModel.class);
		}

		@Override
		public String toJson(Investment_E_DetailModel model){
			return null;
		}
		public String getANNUALREVENUE(){
			return ANNUALREVENUE;
		}

		public String getANNUALREVENUEADD(){
			return ANNUALREVENUEADD;
		}

		public String getAUTOTRANSFER(){
			return AUTOTRANSFER;
		}

		public String getAUTOTRANSFERSTATUS(){
			return AUTOTRANSFERSTATUS;
		}

		public String getAVAILABLEBALANCE(){
			return AVAILABLEBALANCE;
		}

		public String getCUMULATIVEREVENUE(){
			return CUMULATIVEREVENUE;
		}

		/**
		 * Returns the held list itself, or null when the key was absent.
		 */
		public List<String> getDESCRIPTION(){
			return DESCRIPTION;
		}

		public String getHOLDINGAMOUNT(){
			return HOLDINGAMOUNT;
		}

		public String getITEMID(){
			return ITEMID;
		}

		public String getITEMSTATUS(){
			return ITEMSTATUS;
		}

		public String getITEMSTATUSNAME(){
			return ITEMSTATUSNAME;
		}

		public String getLIMITAMOUNT(){
			return LIMITAMOUNT;
		}

		public String getLIMITDESCRIPTION(){
			return LIMITDESCRIPTION;
		}

		public String getMININVESTMENT(){
			return MININVESTMENT;
		}

		/**
		 * Returns the held list itself, so a caller's changes show up in this model.
		 */
		public List<Map<String, String>> getPRODUCT(){
			return PRODUCT;
		}

		public String getPURCHASEAMOUNT(){
			return PURCHASEAMOUNT;
		}

		public String getRESIDUALAMOUNT(){
			return RESIDUALAMOUNT;
		}

		public String getREVENUEDESCRIPTIONURL(){
			return REVENUEDESCRIPTIONURL;
		}

		/**
		 * Null when SAFETYASSURANCE was missing from the JSON.
		 */
		public List<String> getSAFETYASSURANCE(){
			return SAFETYASSURANCE;
		}

		public String getSERVICEAGREEMENTURL(){
			return SERVICEAGREEMENTURL;
		}

		public String getWANGYUANREVENUE(){
			return WANGYUANREVENUE;
		}

		public String getWEALTHCOINS(){
			return WEALTHCOINS;
		}

		public String getYESTERDAYREVENUE(){
			return YESTERDAYREVENUE;
		}

		public void setANNUALREVENUE(String ANNUALREVENUE){
			this.ANNUALREVENUE=ANNUALREVENUE;
		}

		public void setANNUALREVENUEADD(String ANNUALREVENUEADD){
			this.ANNUALREVENUEADD=ANNUALREVENUEADD;
		}

		public void setAUTOTRANSFER(String AUTOTRANSFER){
			this.AUTOTRANSFER=AUTOTRANSFER;
		}

		public void setAUTOTRANSFERSTATUS(String AUTOTRANSFERSTATUS){
			this.AUTOTRANSFERSTATUS=AUTOTRANSFERSTATUS;
		}

		public void setAVAILABLEBALANCE(String AVAILABLEBALANCE){
			this.AVAILABLEBALANCE=AVAILABLEBALANCE;
		}

		public void setCUMULATIVEREVENUE(String CUMULATIVEREVENUE){
			this.CUMULATIVEREVENUE=CUMULATIVEREVENUE;
		}

		public void setDESCRIPTION(List<String> DESCRIPTION){
			this.DESCRIPTION=DESCRIPTION;
		}

		public void setHOLDINGAMOUNT(String HOLDINGAMOUNT){
			this.HOLDINGAMOUNT=HOLDINGAMOUNT;
		}

		public void setITEMID(String ITEMID){
			this.ITEMID=ITEMID;
		}

		public void setITEMSTATUS(String ITEMSTATUS){
			this.ITEMSTATUS=ITEMSTATUS;
		}

		public void setITEMSTATUSNAME(String ITEMSTATUSNAME){
			this.ITEMSTATUSNAME=ITEMSTATUSNAME;
		}

		public void setLIMITAMOUNT(String LIMITAMOUNT){
			this.LIMITAMOUNT=LIMITAMOUNT;
		}

		public void setLIMITDESCRIPTION(String LIMITDESCRIPTION){
			this.LIMITDESCRIPTION=LIMITDESCRIPTION;
		}

		public void setMININVESTMENT(String MININVESTMENT){
			this.MININVESTMENT=MININVESTMENT;
		}

		/**
		 * Replaces the list reference, null included, so the empty-list default from the
		 * initializer no longer applies.
		 */
		public void setPRODUCT(List<Map<String, String>>  PRODUCT){
			this.PRODUCT=PRODUCT;
		}

		public void setPURCHASEAMOUNT(String PURCHASEAMOUNT){
			this.PURCHASEAMOUNT=PURCHASEAMOUNT;
		}

		public void setRESIDUALAMOUNT(String RESIDUALAMOUNT){
			this.RESIDUALAMOUNT=RESIDUALAMOUNT;
		}

		public void setREVENUEDESCRIPTIONURL(String REVENUEDESCRIPTIONURL){
			this.REVENUEDESCRIPTIONURL=REVENUEDESCRIPTIONURL;
		}

		public void setSAFETYASSURANCE(List<String> SAFETYASSURANCE){
			this.SAFETYASSURANCE=SAFETYASSURANCE;
		}

		public void setSERVICEAGREEMENTURL(String SERVICEAGREEMENTURL){
			this.SERVICEAGREEMENTURL=SERVICEAGREEMENTURL;
		}

		public void setWANGYUANREVENUE(String WANGYUANREVENUE){
			this.WANGYUANREVENUE=WANGYUANREVENUE;
		}

		public void setWEALTHCOINS(String WEALTHCOINS){
			this.WEALTHCOINS=WEALTHCOINS;
		}

		public void setYESTERDAYREVENUE(String YESTERDAYREVENUE){
			this.YESTERDAYREVENUE=YESTERDAYREVENUE;
		}

}
