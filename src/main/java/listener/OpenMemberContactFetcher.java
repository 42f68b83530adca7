/*
 * A Runnable that passes tradeNo to PayTask.pay, then sends the returned string to the fragment's
 * handler in a message with what set to 1.
 */
package listener;

import android.os.Message;

import com.telrizo.starlove.fragment.OpenMemberFragment;

import pay.PayTask;

/**
 * OpenMemberFragment 支付线程：用订单信息调起支付，结果（what=1）交给页面的 handler
 */
public class OpenMemberContactFetcher implements Runnable {
    public final OpenMemberFragment fragment;
    public final String tradeNo;

    public OpenMemberContactFetcher(OpenMemberFragment fragment, String tradeNo) {
        this.fragment = fragment;
        this.tradeNo = tradeNo;
    }

    @Override
    public void run() {
        String result = new PayTask(fragment.getActivity()).pay(tradeNo, true);
        // Sending the result through fragment.handler means the page handles it on that handler's
        // thread, not on the thread running this.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        fragment.handler.sendMessage(msg);
    }
}
