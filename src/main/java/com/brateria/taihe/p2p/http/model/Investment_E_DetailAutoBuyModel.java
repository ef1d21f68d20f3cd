/*
 * Parses a reply holding the single text value UNLOCKS; fromJson builds a new instance with Gson
 * and leaves the receiver as it was.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Investment_E_DetailAutoBuyModel implements BaseModel<Investment_E_DetailAutoBuyModel>{

		/**
		 * Null when the JSON lacks the key; a JSON number becomes its digit string.
		 */
		@SerializedName("UNLOCKS")
		@Expose
		private String UNLOCKS;

		@Override
		public Investment_E_DetailAutoBuyModel fromJson(String jsonStr){
			Gson gson = new GsonBuilder().create();
			return gson.fromJson(jsonStr,Investment_E_DetailAutoBuyModel.class);
		}

		@Override
		public String toJson(Investment_E_DetailAutoBuyModel model){
			return null;
		}
		public String getUNLOCKS(){
			return UNLOCKS;
		}

		public void setUNLOCKS(String UNLOCKS){
			this.UNLOCKS=UNLOCKS;
		}

}
