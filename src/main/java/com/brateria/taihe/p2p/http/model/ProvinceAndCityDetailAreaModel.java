/*
 * Pairs the Chinese name of a province, city or district with its administrative area code, mapped
 * by Gson from the "NAME" and "CODE" JSON keys.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProvinceAndCityDetailAreaModel {
	
	@Expose
	@SerializedName("NAME")
	private String  NAME;  //省市区的中文名称
	
	@Expose
	@SerializedName("CODE")
	private String  CODE;  //省市区行政区域码

	/**
	 * @return the 省市区中文名称
	 */
	public String getNAME() {
		return NAME;
	}

	/**
	 * @param nAME 省市区中文名称
	 */
	public void setNAME(String nAME) {
		NAME = nAME;
	}

	/**
	 * @return the 省市区行政区域码
	 */
	public String getCODE() {
		return CODE;
	}

	/**
	 * @param cODE 省市区行政区域码
	 */
	public void setCODE(String cODE) {
		CODE = cODE;
	}

	@Override
	public String toString() {
		// A field that is null shows as the text "null" here, because string concatenation prints
		// it that way.
		return "ProvinceAndCityDetailAreaModel [NAME=" + NAME + ", CODE="
				+ CODE + "]";
	}
	
}
