/*
 * One bank account record: id, bankname, accountname, accountnumber, branchname and ifsc, all kept
 * as strings with plain getters and setters.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class BankBean extends BaseSerializable {
    @Expose
    private String id;
    @Expose
    private String bankname;
    @Expose
    private String accountname;
    /**
     * Kept as text, so leading zeros in the account number survive.
     */
    @Expose
    private String accountnumber;
    @Expose
    private String branchname;
    @Expose
    private String ifsc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
