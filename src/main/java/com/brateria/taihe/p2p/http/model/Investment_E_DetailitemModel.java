/*
 * Holds ten text fields, each filled by Gson from the JSON key of the same SUB-prefixed name. It
 * has no parsing method, so filling it takes a Gson call that targets this class directly or
 * through a field of another model. Getters and setters only read and replace the stored strings.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Investment_E_DetailitemModel{

		/**
		 * Text as sent; a JSON number is kept as its digit string and a missing key leaves null.
		 */
		@SerializedName("SUBANNUALREVENUE")
		@Expose
		private String SUBANNUALREVENUE;

		@SerializedName("SUBINVESTMENTSCOPE")
		@Expose
		private String SUBINVESTMENTSCOPE;

		@SerializedName("SUBITEMNAME")
		@Expose
		private String SUBITEMNAME;

		/**
		 * Kept as text, so any fee arithmetic must parse it first.
		 */
		@SerializedName("SUBPROCEDUREFEE")
		@Expose
		private String SUBPROCEDUREFEE;

		@SerializedName("SUBREVENUECALCULATION")
		@Expose
		private String SUBREVENUECALCULATION;

		@SerializedName("SUBROLLOUTRULE")
		@Expose
		private String SUBROLLOUTRULE;

		@SerializedName("SUBSAFETYASSURANCE")
		@Expose
		private String SUBSAFETYASSURANCE;

		/**
		 * Stored as given, with no parsing into a duration or date.
		 */
		@SerializedName("SUBTIMELIMIT")
		@Expose
		private String SUBTIMELIMIT;

		@SerializedName("SUBTRANSFERRULE")
		@Expose
		private String SUBTRANSFERRULE;

		/**
		 * SUBWANGYUANREVENUE is read separately from SUBANNUALREVENUE; nothing here relates the
		 * two.
		 */
		@SerializedName("SUBWANGYUANREVENUE")
		@Expose
		private String SUBWANGYUANREVENUE;

		/**
		 * Each getter returns null for a key the JSON lacked, so check before display or parsing.
		 */
		public String getSUBANNUALREVENUE(){
			return SUBANNUALREVENUE;
		}

		public String getSUBINVESTMENTSCOPE(){
			return SUBINVESTMENTSCOPE;
		}

		public String getSUBITEMNAME(){
			return SUBITEMNAME;
		}

		public String getSUBPROCEDUREFEE(){
			return SUBPROCEDUREFEE;
		}

		public String getSUBREVENUECALCULATION(){
			return SUBREVENUECALCULATION;
		}

		public String getSUBROLLOUTRULE(){
			return SUBROLLOUTRULE;
		}

		public String getSUBSAFETYASSURANCE(){
			return SUBSAFETYASSURANCE;
		}

		public String getSUBTIMELIMIT(){
			return SUBTIMELIMIT;
		}

		public String getSUBTRANSFERRULE(){
			return SUBTRANSFERRULE;
		}

		public String getSUBWANGYUANREVENUE(){
			return SUBWANGYUANREVENUE;
		}

		/**
		 * Setters replace the value without checks, null included.
		 */
		public void setSUBANNUALREVENUE(String SUBANNUALREVENUE){
			this.SUBANNUALREVENUE=SUBANNUALREVENUE;
		}

		public void setSUBINVESTMENTSCOPE(String SUBINVESTMENTSCOPE){
			this.SUBINVESTMENTSCOPE=SUBINVESTMENTSCOPE;
		}

		public void setSUBITEMNAME(String SUBITEMNAME){
			this.SUBITEMNAME=SUBITEMNAME;
		}

		public void setSUBPROCEDUREFEE(String SUBPROCEDUREFEE){
			this.SUBPROCEDUREFEE=SUBPROCEDUREFEE;
		}

		public void setSUBREVENUECALCULATION(String SUBREVENUECALCULATION){
			this.SUBREVENUECALCULATION=SUBREVENUECALCULATION;
		}

		public void setSUBROLLOUTRULE(String SUBROLLOUTRULE){
			this.SUBROLLOUTRULE=SUBROLLOUTRULE;
		}

		public void setSUBSAFETYASSURANCE(String SUBSAFETYASSURANCE){
			this.SUBSAFETYASSURANCE=SUBSAFETYASSURANCE;
		}

		public void setSUBTIMELIMIT(String SUBTIMELIMIT){
			this.SUBTIMELIMIT=SUBTIMELIMIT;
		}

		public void setSUBTRANSFERRULE(String SUBTRANSFERRULE){
			this.SUBTRANSFERRULE=SUBTRANSFERRULE;
		}

		public void setSUBWANGYUANREVENUE(String SUBWANGYUANREVENUE){
			this.SUBWANGYUANREVENUE=SUBWANGYUANREVENUE;
		}

}
