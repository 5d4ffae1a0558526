/*
 * Holds one offer's six display strings, which are set only through the full constructor and read
 * through getters; the no-argument constructor leaves every field null.
 */
package app.offers;

/**
 * One offer row: title, detail, charges, volume, validity and activation code, all display strings.
 */
public class Offer {
    private String title;
    private String detail;
    private String charges;
    private String volume;
    private String validity;
    private String code;

    public Offer() {
    }

    public Offer(String title, String detail, String charges, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.charges = charges;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Another name for the detail value.
     */
    public String getDescription() {
        return detail;
    }

    public String getCharges() {
        return charges;
    }

    /**
     * Another name for the charges value; getCharges and getPrice return the same string.
     */
    public String getPrice() {
        return charges;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
