/*
 * Click handler for the activation-code submit button: reads the code field, trims it, and either
 * hands a non-empty code to the fragment's submit routine or toasts a prompt asking for a code.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import toast.ToastUtil;

import com.telrizo.starlove.fragment.ActivationCodeFragment;

public class ActivationCodeSubmitListener implements View.OnClickListener {
    public final ActivationCodeFragment fragment;

    public ActivationCodeSubmitListener(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String code = ActivationCodeFragment.getCodeInput(fragment).getText().toString().trim();
        // Whitespace-only input trims to empty, so it is treated like no input and is never
        // submitted.
        if(!TextUtils.isEmpty(code)){
            ActivationCodeFragment.submitCode(fragment,code);
        }else {
            ToastUtil.show(ActivationCodeFragment.getParentActivity(fragment),"请输入激活码！");
        }
    }
}
