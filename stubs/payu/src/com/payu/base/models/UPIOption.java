/* Stand-in (PayU base, later release): a UPI option: an app (intent) or a handle (collect). */
package com.payu.base.models;

public class UPIOption extends PaymentOption {
    private String vpa;
    private String packageName;
    private String appName;

    public String getVpa() { return vpa; }
    public void setVpa(String vpa) { this.vpa = vpa; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
}
