/*
 * Holds one entry of the DETAIL array in the homepage listing JSON as twelve text fields. Gson
 * fills it when HomepageBoutiqueModel.fromJson parses a response, writing the private fields
 * directly by reflection, so the setters serve only code that builds or edits an entry by hand.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no parse or write method of its own; instances come from Gson, as elements of
 * HomepageBoutiqueModel's DETAIL list, or from a caller.
 */
public class HomepageBoutiqueItemModel {

	@Expose
	@SerializedName("ITEMID")
	private String ITEMID;

	@Expose
	@SerializedName("ITEMTITLE")
	private String ITEMTITLE;

	@Expose
	@SerializedName("ITEMTYPE")
	private String ITEMTYPE;

	@Expose
	@SerializedName("ITEMTYPENAME")
	private String ITEMTYPENAME;

	@Expose
	@SerializedName("ITEMRATE")
	private String ITEMRATE;

	@Expose
	@SerializedName("ITEMADDRATE")
	private String ITEMADDRATE;

	@Expose
	@SerializedName("ITEMREPAYDATE")
	private String ITEMREPAYDATE;

	/**
	 * ITEMSTATE is text here, while InvestmentCreditorDetailModel reads its ITEMSTATE as an int,
	 * so comparing the two needs a conversion.
	 */
	@Expose
	@SerializedName("ITEMSTATE")
	private String ITEMSTATE;

	@Expose
	@SerializedName("ITEMSTATENAME")
	private String ITEMSTATENAME;

	@Expose
	@SerializedName("ITEMREPAYPERIODUNIT")
	private String ITEMREPAYPERIODUNIT;
	
	@Expose
	@SerializedName("RESIDUALCOUNT")
	private String RESIDUALCOUNT;

	@Expose
	@SerializedName("RESIDUALAMOUNT")
	private String RESIDUALAMOUNT;

	/**
	 * Gson calls this no-argument constructor before setting fields, so a default assigned here
	 * would survive any key absent from the JSON.
	 */
	public HomepageBoutiqueItemModel() {
	}

	public String getITEMADDRATE() {
		return ITEMADDRATE;
	}

	public String getITEMID() {
		return ITEMID;
	}

	public String getITEMRATE() {
		return ITEMRATE;
	}

	public String getITEMREPAYDATE() {
		return ITEMREPAYDATE;
	}

	public String getITEMREPAYPERIODUNIT() {
		return ITEMREPAYPERIODUNIT;
	}

	public String getITEMSTATE() {
		return ITEMSTATE;
	}

	public String getITEMSTATENAME() {
		return ITEMSTATENAME;
	}

	public String getITEMTITLE() {
		return ITEMTITLE;
	}

	public String getITEMTYPE() {
		return ITEMTYPE;
	}

	public String getITEMTYPENAME() {
		return ITEMTYPENAME;
	}

	public String getRESIDUALAMOUNT() {
		return RESIDUALAMOUNT;
	}

	public String getRESIDUALCOUNT() {
		return RESIDUALCOUNT;
	}

	public void setITEMADDRATE(String itemaddrate) {
		ITEMADDRATE = itemaddrate;
	}

	public void setITEMID(String itemid) {
		ITEMID = itemid;
	}

	public void setITEMRATE(String itemrate) {
		ITEMRATE = itemrate;
	}

	public void setITEMREPAYDATE(String itemrepaydate) {
		ITEMREPAYDATE = itemrepaydate;
	}

	public void setITEMREPAYPERIODUNIT(String itemrepayperiodunit) {
		ITEMREPAYPERIODUNIT = itemrepayperiodunit;
	}

	public void setITEMSTATE(String itemstate) {
		ITEMSTATE = itemstate;
	}

	public void setITEMSTATENAME(String itemstatename) {
		ITEMSTATENAME = itemstatename;
	}

	public void setITEMTITLE(String itemtitle) {
		ITEMTITLE = itemtitle;
	}

	public void setITEMTYPE(String itemtype) {
		ITEMTYPE = itemtype;
	}

	public void setITEMTYPENAME(String itemtypename) {
		ITEMTYPENAME = itemtypename;
	}

	public void setRESIDUALAMOUNT(String residualamount) {
		RESIDUALAMOUNT = residualamount;
	}

	public void setRESIDUALCOUNT(String residualcount) {
		RESIDUALCOUNT = residualcount;
	}

}
