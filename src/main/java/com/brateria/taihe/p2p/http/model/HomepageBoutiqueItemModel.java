package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;

/**
 * One entry of the DETAIL list in HomepageBoutiqueModel. Every value is a String, rates, dates and
 * counts included, so any sum or comparison needs the caller's own parsing and handling of null or
 * malformed text.
 */
public class HomepageBoutiqueItemModel {

	/**
	 * No field has an initial value, so each getter returns null until its setter has stored
	 * something.
	 */
	@a
	@b(a = "ITEMID")
	private String ITEMID;

	@a
	@b(a = "ITEMTITLE")
	private String ITEMTITLE;

	@a
	@b(a = "ITEMTYPE")
	private String ITEMTYPE;

	@a
	@b(a = "ITEMTYPENAME")
	private String ITEMTYPENAME;

	/**
	 * ITEMRATE and ITEMADDRATE are kept apart; nothing here adds them, so any combined rate is
	 * worked out by the caller.
	 */
	@a
	@b(a = "ITEMRATE")
	private String ITEMRATE;

	@a
	@b(a = "ITEMADDRATE")
	private String ITEMADDRATE;

	@a
	@b(a = "ITEMREPAYDATE")
	private String ITEMREPAYDATE;

	@a
	@b(a = "ITEMSTATE")
	private String ITEMSTATE;

	@a
	@b(a = "ITEMSTATENAME")
	private String ITEMSTATENAME;

	@a
	@b(a = "ITEMREPAYPERIODUNIT")
	private String ITEMREPAYPERIODUNIT;
	
	@a
	@b(a = "RESIDUALCOUNT")
	private String RESIDUALCOUNT;

	@a
	@b(a = "RESIDUALAMOUNT")
	private String RESIDUALAMOUNT;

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
