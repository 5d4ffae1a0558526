package ptcl.listing;

/**
 * One PTCL plan row: title, detail, charges, volume, validity and code (or connection fee).
 */
public class PtclPlan {
    public String title;
    public String detail;
    public String charges;
    public String volume;
    public String validity;
    public String code;

    public PtclPlan(String title, String detail, String charges, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.charges = charges;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }
}
