package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;

import callback.SuccessCallback;
import fc.y_2;
import fc.z_2;

public class VerbalTrickHomeWordsCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeWordsCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        z_2 parser = new z_2();
        y_2 data = parser.a(info).m().c("data");
        VerbalTrickHomeFragment.setMemberRight(fragment, data.a("words").r());
        VerbalTrickHomeFragment.setSearchRight(fragment, data.a("switch").r());
        if (VerbalTrickHomeFragment.getMemberRight(fragment).equals("0") && VerbalTrickHomeFragment.getSearchRight(fragment).equals("1")) {
            VerbalTrickHomeFragment.reloadRights(fragment);
        }
    }
}
