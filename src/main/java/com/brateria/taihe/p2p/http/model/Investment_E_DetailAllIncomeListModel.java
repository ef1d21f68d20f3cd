/*
 * Parses one page of an income listing. fromJson gives the JSON text to Gson, which fills the page
 * counters, the CUMULATIVEREVENUE total and the DETAIL list of
 * Investment_E_DetailAllIncomeItemModel entries. The result is a new object and the receiver stays
 * unchanged, so any instance can act as the parser.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Investment_E_DetailAllIncomeListModel implements BaseModel<Investment_E_DetailAllIncomeListModel>{

		@SerializedName("CUMULATIVEREVENUE")
		@Expose
		private String CUMULATIVEREVENUE;

		@SerializedName("CURRENTPAGE")
		@Expose
		private int CURRENTPAGE;

		@SerializedName("CURRENTRECORD")
		@Expose
		private int CURRENTRECORD;

		@SerializedName("DETAIL")
		@Expose
		private List<Investment_E_DetailAllIncomeItemModel> DETAIL;

		/**
		 * Text, unlike the int page and record counts beside it, so parse it before comparing it
		 * with CURRENTPAGE.
		 */
		@SerializedName("TOTALPAGE")
		@Expose
		private String TOTALPAGE;

		@SerializedName("TOTALRECORD")
		@Expose
		private int TOTALRECORD;

		/**
		 * A plain GsonBuilder applies no Expose filter, so every field is read by its
		 * SerializedName key. Missing keys leave ints at 0 and the rest null, and malformed JSON
		 * throws JsonSyntaxException.
		 */
		@Override
		public Investment_E_DetailAllIncomeListModel fromJson(String jsonStr){
			Gson gson = new GsonBuilder().create();
			return gson.fromJson(jsonStr,Investment_E_DetailAllIncomeListModel.class);
		}

		@Override
		public String toJson(Investment_E_DetailAllIncomeListModel model){
			return null;
		}
		public String getCUMULATIVEREVENUE(){
			return CUMULATIVEREVENUE;
		}

		public int getCURRENTPAGE(){
			return CURRENTPAGE;
		}

		public int getCURRENTRECORD(){
			return CURRENTRECORD;
		}

		/**
		 * Null when the JSON had no DETAIL key.
		 */
		public List<Investment_E_DetailAllIncomeItemModel> getDETAIL(){
			return DETAIL;
		}

		public String getTOTALPAGE(){
			return TOTALPAGE;
		}

		public int getTOTALRECORD(){
			return TOTALRECORD;
		}

		public void setCUMULATIVEREVENUE(String CUMULATIVEREVENUE){
			this.CUMULATIVEREVENUE=CUMULATIVEREVENUE;
		}

		public void setCURRENTPAGE(int CURRENTPAGE){
			this.CURRENTPAGE=CURRENTPAGE;
		}

		public void setCURRENTRECORD(int CURRENTRECORD){
			this.CURRENTRECORD=CURRENTRECORD;
		}

		public void setDETAIL(List<Investment_E_DetailAllIncomeItemModel> DETAIL){
			this.DETAIL=DETAIL;
		}

		public void setTOTALPAGE(String TOTALPAGE){
			this.TOTALPAGE=TOTALPAGE;
		}

		public void setTOTALRECORD(int TOTALRECORD){
			this.TOTALRECORD=TOTALRECORD;
		}

}
