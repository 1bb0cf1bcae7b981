/*
 * Gson-mapped report record in which every value, amounts included, is held as a String. Each
 * field carries @SerializedName, so it binds to a JSON key regardless of the capitalised Java
 * field name. The fields are public and also have getters and setters. Callers can therefore read
 * or write them either way, and no path validates or converts anything. The class inherits java.io
 * serialization from BaseSerializable, so an instance can travel in a Bundle or an Intent.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsReportBean extends BaseSerializable {

    @SerializedName("aeps_matm_mobile")
    @Expose
    public String Aeps_matm_mobile;
    @SerializedName("aeps_matm_type")
    @Expose
    public String Aeps_matm_type;
    @SerializedName("aeps_aadhaar_matm_card")
    @Expose
    public String Aeps_aadhaar_matm_card;
    @SerializedName("aeps_matm_bank")
    @Expose
    public String Aeps_matm_bank;
    @SerializedName("pgrefno")
    @Expose
    public String Pgrefno;
    @SerializedName("status")
    @Expose
    public String Status;
    /**
     * Amt and Settledamt are stored as text, so a caller must parse them before doing any
     * arithmetic; both stay null when the key is absent from the response.
     */
    @SerializedName("amt")
    @Expose
    public String Amt;
    @SerializedName("settledamt")
    @Expose
    public String Settledamt;
    @SerializedName("outletname")
    @Expose
    public String Outletname;
    /**
     * Unlike the other keys, these three name keys are capitalised in the JSON ("LastName",
     * "MiddleName", "FirstName"), so they must be kept exactly as written.
     */
    @SerializedName("LastName")
    @Expose
    public String LastName;
    @SerializedName("MiddleName")
    @Expose
    public String MiddleName;
    @SerializedName("FirstName")
    @Expose
    public String FirstName;
    @SerializedName("username")
    @Expose
    public String Username;
    @SerializedName("ist")
    @Expose
    public String Ist;

    /**
     * Every accessor below only reads or assigns the matching public field, with no null handling,
     * trimming or format checks.
     */
    public String getIst() {
        return Ist;
    }

    public void setIst(String ist) {
        Ist = ist;
    }
    public String getAeps_matm_mobile() {
        return Aeps_matm_mobile;
    }

    public void setAeps_matm_mobile(String aeps_matm_mobile) {
        Aeps_matm_mobile = aeps_matm_mobile;
    }

    public String getAeps_matm_type() {
        return Aeps_matm_type;
    }

    public void setAeps_matm_type(String aeps_matm_type) {
        Aeps_matm_type = aeps_matm_type;
    }

    public String getAeps_aadhaar_matm_card() {
        return Aeps_aadhaar_matm_card;
    }

    public void setAeps_aadhaar_matm_card(String aeps_aadhaar_matm_card) {
        Aeps_aadhaar_matm_card = aeps_aadhaar_matm_card;
    }

    public String getAeps_matm_bank() {
        return Aeps_matm_bank;
    }

    public void setAeps_matm_bank(String aeps_matm_bank) {
        Aeps_matm_bank = aeps_matm_bank;
    }

    public String getPgrefno() {
        return Pgrefno;
    }

    public void setPgrefno(String pgrefno) {
        Pgrefno = pgrefno;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSettledamt() {
        return Settledamt;
    }

    public void setSettledamt(String settledamt) {
        Settledamt = settledamt;
    }

    public String getAmt() {
        return Amt;
    }

    public void setAmt(String amt) {
        Amt = amt;
    }

    public String getOutletname() {
        return Outletname;
    }

    public void setOutletname(String outletname) {
        Outletname = outletname;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
