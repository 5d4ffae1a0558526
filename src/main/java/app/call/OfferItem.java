/*
 * Plain data holder for one offer row: the constructor stores six strings and each getter returns
 * its field unchanged, supplying the Offer methods that the fragments' openOfferDetail reads.
 * PackageListAdapter reads title, price and volume straight from the public fields rather than
 * through the getters.
 */
package app.call;

import app.offers.Offer;

public final class OfferItem extends Offer {

    public String title;
    public String description;
    public String price;
    public String volume;
    public String validity;
    public String code;

    public OfferItem(String title, String description, String price, String volume, String validity,String code) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getPrice() {
        return price;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getValidity() {
        return validity;
    }

    @Override
    public final String getVolume() {
        return volume;
    }

}
