// Stand-in for Alipay's PayTask: no payment can be made here, so every order ends unpaid
// (resultStatus 6001, the user cancelled).
package pay;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID = "resultStatus={6001};memo={支付未开通};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return UNPAID;
    }
}
