/*
 * Holds one income entry as five text fields, ID, MONEY, REMARKS, STATUS and TIME, each mapped by
 * SerializedName to the JSON key of the same name. It has no parsing method of its own; Gson fills
 * it while parsing the DETAIL array of Investment_E_DetailAllIncomeListModel.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Investment_E_DetailAllIncomeItemModel{

		@SerializedName("ID")
		@Expose
		private String ID;

		/**
		 * Kept as text, so parse it before any arithmetic; Gson stores a JSON number here as its
		 * digit string.
		 */
		@SerializedName("MONEY")
		@Expose
		private String MONEY;

		@SerializedName("REMARKS")
		@Expose
		private String REMARKS;

		@SerializedName("STATUS")
		@Expose
		private String STATUS;

		@SerializedName("TIME")
		@Expose
		private String TIME;

		public String getID(){
			return ID;
		}

		public String getMONEY(){
			return MONEY;
		}

		public String getREMARKS(){
			return REMARKS;
		}

		public String getSTATUS(){
			return STATUS;
		}

		public String getTIME(){
			return TIME;
		}

		public void setID(String ID){
			this.ID=ID;
		}

		public void setMONEY(String MONEY){
			this.MONEY=MONEY;
		}

		public void setREMARKS(String REMARKS){
			this.REMARKS=REMARKS;
		}

		public void setSTATUS(String STATUS){
			this.STATUS=STATUS;
		}

		public void setTIME(String TIME){
			this.TIME=TIME;
		}

}
