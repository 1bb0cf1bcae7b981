/*
 * Gson model with thirteen private String fields, each filled from the JSON key named in its
 * @SerializedName annotation and read through a matching getter. With no setters or declared
 * constructor, values come only from deserialization, and any key absent from the JSON leaves its
 * field null.
 */
package com.beldero.model.login;

import com.google.gson.annotations.SerializedName;

public class Kyc {
    public String getAadhaarfile2path() {
        return aadhaarfile2path;
    }

    public String getBankpassbookfilepath() {
        return bankpassbookfilepath;
    }

    /**
     * Declaration order does not matter to Gson, since each field is matched by its annotated key,
     * so fields and getters can stay interleaved.
     */
    @SerializedName("pancard")
    private String pancard;

    public String getAadhaarfilepathfront() {
        return aadhaarfilepathfront;
    }

    @SerializedName("aadhaarfilepathfront")
    private String aadhaarfilepathfront;

    public String getShoppicturepath() {
        return shoppicturepath;
    }

    @SerializedName("shoppicturepath")
    private String shoppicturepath;

    @SerializedName("gstin")
    private String gstin;


    /**
     * Bound to the key aadhaarfile2path, which is separate from aadhaarfilepath2 further down; the
     * two fields are filled and read independently.
     */
    @SerializedName("aadhaarfile2path")
    private String aadhaarfile2path;

    public String getGstin() {
        return gstin;
    }

    @SerializedName("gstfilepath")
    private String gstfilepath;

    public String getGstfilepath() {
        return gstfilepath;
    }

    @SerializedName("profilepicturepath")
    private String profilepicturepath;

    public String getProfilepicturepath() {
        return profilepicturepath;
    }

    public String getPancard() {
        return pancard;
    }

    @SerializedName("aadhaarfilepathback")
    private String aadhaarfilepathback;

    /**
     * Kept as a String, so the value is stored as text with no numeric conversion.
     */
    @SerializedName("aadhaarnumber")
    private String  aadhaarnumber;

    public String getAadhaarfilepathback() {
        return aadhaarfilepathback;
    }

    @SerializedName("bankpassbookfilepath")
    private String  bankpassbookfilepath;

    public String getAadhaarnumber() {
        return aadhaarnumber;
    }

    public String getPancardfilepath() {
        return pancardfilepath;
    }

    public String getAadhaarfilepath() {
        return aadhaarfilepath;
    }

    @SerializedName("pancardfilepath")
    private String  pancardfilepath;

    @SerializedName("aadhaarfilepath2")
    private String aadhaarfilepath2;

    @SerializedName("aadhaarfilepath")
    private String aadhaarfilepath;


    public String getAadhaarfilepath2() {
        return aadhaarfilepath2;
    }
}
