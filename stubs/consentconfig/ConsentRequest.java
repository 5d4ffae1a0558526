// Stand-in for the user-messaging consent SDK's request parameters.
package consentconfig;

public final class ConsentRequest {
    public final boolean testDevice;

    public ConsentRequest(Builder builder) {
        this.testDevice = builder.testDevice;
    }

    public static final class Builder {
        public boolean testDevice;
    }
}
