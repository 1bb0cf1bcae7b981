/*
 * Serializable row of four display strings, each defaulting to "" so getters return "" rather than
 * null until a setter assigns null.
 */
package com.beldero.model;

public class DownActiveListBean extends BaseSerializable {

     /**
      * The FirstName field keeps a capital F while the other fields are lowercase, so anything
      * that binds by field name sees it as FirstName.
      */
     private String FirstName="";
     private String outletname="";
     private String username="";
     /**
      * totalsale is held as text, so a caller that sums or sorts by it must parse it first.
      */
     private String totalsale="";

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getOutletname() {
        return outletname;
    }

    public void setOutletname(String outletname) {
        this.outletname = outletname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTotalsale() {
        return totalsale;
    }

    public void setTotalsale(String totalsale) {
        this.totalsale = totalsale;
    }
}
