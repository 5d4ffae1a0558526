package app.sms.fragments;

/**
 * One SMS package row: title, detail, charges, volume, validity and activation code.
 */
public class SmsPackage {
    public String title;
    public String detail;
    public String charges;
    public String volume;
    public String validity;
    public String code;

    public SmsPackage(String title, String detail, String charges, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.charges = charges;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }
}
