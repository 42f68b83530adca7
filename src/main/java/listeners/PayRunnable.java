/*
 * A Runnable that passes orderInfo to PayTask.pay, then sends the returned string to the
 * fragment's handler in a message with what set to 1.
 */
package listeners;

import android.os.Message;

import com.telrizo.starlove.fragment.PayFragment;

import pay.PayTask;

/**
 * PayFragment 支付线程：用订单信息调起支付，结果（what=1）交给页面的 handler
 */
public class PayRunnable implements Runnable {
    public final PayFragment fragment;
    public final String orderInfo;

    public PayRunnable(PayFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(fragment.getActivity()).pay(orderInfo, true);
        // Sending the result through fragment.handler means the page handles it on that handler's
        // thread, not on the thread running this.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        fragment.handler.sendMessage(msg);
    }
}
