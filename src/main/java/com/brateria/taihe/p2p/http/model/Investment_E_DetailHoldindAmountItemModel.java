/*
 * Holds one row of a holding-amount list: CONTRACTINFO, ID, MONEY, NAME and TIME, all as text. It
 * has no parsing method; Gson fills it while parsing the DETAIL array of
 * Investment_E_DetailHoldindAmountListModel, and fields whose keys are absent stay null.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Investment_E_DetailHoldindAmountItemModel{

		@SerializedName("CONTRACTINFO")
		@Expose
		private String CONTRACTINFO;

		@SerializedName("ID")
		@Expose
		private String ID;

		/**
		 * Text, so callers must parse it before any arithmetic.
		 */
		@SerializedName("MONEY")
		@Expose
		private String MONEY;

		@SerializedName("NAME")
		@Expose
		private String NAME;

		@SerializedName("TIME")
		@Expose
		private String TIME;

		public String getCONTRACTINFO(){
			return CONTRACTINFO;
		}

		public String getID(){
			return ID;
		}

		public String getMONEY(){
			return MONEY;
		}

		public String getNAME(){
			return NAME;
		}

		public String getTIME(){
			return TIME;
		}

		public void setCONTRACTINFO(String CONTRACTINFO){
			this.CONTRACTINFO=CONTRACTINFO;
		}

		public void setID(String ID){
			this.ID=ID;
		}

		public void setMONEY(String MONEY){
			this.MONEY=MONEY;
		}

		public void setNAME(String NAME){
			this.NAME=NAME;
		}

		public void setTIME(String TIME){
			this.TIME=TIME;
		}

}
