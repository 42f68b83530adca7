// Stand-in for the pay wrapper's callback (pay.PayCallback): how a payment ends.
package pay;

public class PayCallback {
    public interface PayListener {
        void onSuccess();

        void onFailure(String message);
    }
}
