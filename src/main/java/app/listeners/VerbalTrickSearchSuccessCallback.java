package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;

import fc.y_2;
import fc.z_2;
import http.SuccessCallback;

public class VerbalTrickSearchSuccessCallback implements SuccessCallback{
    private final VerbalTrickSearchFragment fragment;

    public VerbalTrickSearchSuccessCallback(VerbalTrickSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        y_2 node = new z_2().a(response).m().c("data");
        VerbalTrickSearchFragment.setWords(fragment, node.a("words").r());
        VerbalTrickSearchFragment.setSwitchState(fragment, node.a("switch").r());
        if (VerbalTrickSearchFragment.getSearchType(fragment).equals("0") && VerbalTrickSearchFragment.getSwitchState(fragment).equals("1"))
            VerbalTrickSearchFragment.openResults(fragment);
    }
}
