/*
 * Parses one page of the holding-amount list. fromJson hands the JSON to Gson, which fills the int
 * paging counters, the HOLDMONEY total and the DETAIL list of
 * Investment_E_DetailHoldindAmountItemModel rows. It returns a new object while the receiver stays
 * unchanged.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Investment_E_DetailHoldindAmountListModel implements BaseModel<Investment_E_DetailHoldindAmountListModel>{

		@SerializedName("CURRENTPAGE")
		@Expose
		private int CURRENTPAGE;

		@SerializedName("CURRENTRECORD")
		@Expose
		private int CURRENTRECORD;

		@SerializedName("DETAIL")
		@Expose
		private List<Investment_E_DetailHoldindAmountItemModel> DETAIL;

		/**
		 * A text total, unlike the int counters, so parse it before summing or comparing.
		 */
		@SerializedName("HOLDMONEY")
		@Expose
		private String HOLDMONEY;

		/**
		 * An int here, so Gson accepts a JSON number or a numeric string and throws
		 * JsonSyntaxException on anything else; a missing key leaves 0.
		 */
		@SerializedName("TOTALPAGE")
		@Expose
		private int TOTALPAGE;

		@SerializedName("TOTALRECORD")
		@Expose
		private int TOTALRECORD;

		/**
		 * No Expose filter is set, so every field is read by its SerializedName key; null or empty
		 * input returns null.
		 */
		@Override
		public Investment_E_DetailHoldindAmountListModel fromJson(String jsonStr){
			Gson gson = new GsonBuilder().create();
			return gson.fromJson(jsonStr,Investment_E_DetailHoldindAmountListModel.class);
		}

		@Override
		public String toJson(Investment_E_DetailHoldindAmountListModel model){
			return null;
		}
		public int getCURRENTPAGE(){
			return CURRENTPAGE;
		}

		public int getCURRENTRECORD(){
			return CURRENTRECORD;
		}

		/**
		 * Null, not an empty list, when DETAIL is absent.
		 */
		public List<Investment_E_DetailHoldindAmountItemModel> getDETAIL(){
			return DETAIL;
		}

		public String getHOLDMONEY(){
			return HOLDMONEY;
		}

		public int getTOTALPAGE(){
			return TOTALPAGE;
		}

		public int getTOTALRECORD(){
			return TOTALRECORD;
		}

		public void setCURRENTPAGE(int CURRENTPAGE){
			this.CURRENTPAGE=CURRENTPAGE;
		}

		public void setCURRENTRECORD(int CURRENTRECORD){
			this.CURRENTRECORD=CURRENTRECORD;
		}

		public void setDETAIL(List<Investment_E_DetailHoldindAmountItemModel> DETAIL){
			this.DETAIL=DETAIL;
		}

		public void setHOLDMONEY(String HOLDMONEY){
			this.HOLDMONEY=HOLDMONEY;
		}

		public void setTOTALPAGE(int TOTALPAGE){
			this.TOTALPAGE=TOTALPAGE;
		}

		public void setTOTALRECORD(int TOTALRECORD){
			this.TOTALRECORD=TOTALRECORD;
		}

}
