/*
 * Only keeps a final reference to the OpenMemberFragment; the class has no behaviour of its own.
 */
package app.listeners;

import com.telrizo.starlove.fragment.OpenMemberFragment;

/**
 * OpenMemberFragment 的一次支付：支付结果由 OpenMemberPayCallback 处理
 */
public class OpenMemberPayAction {
    public final OpenMemberFragment fragment;

    public OpenMemberPayAction(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }
}
