/*
 * Carries one OTP string, which reads as "1" until setOtp replaces it.
 */
package com.beldero.model;

public class OTPBean extends BaseSerializable {
    private String otp = "1";

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
