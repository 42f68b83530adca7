/*
 * Parses the response's data object and stores words and switch on the fragment as userStatus and
 * limitStatus. It then calls reloadRights when they are "0" and "1".
 */
package listeners;

import com.telrizo.starlove.fragment.VerbalTrickFragment;

import http.SuccessCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * VerbalTrickFragment 权限开关回调：words 为用户状态，switch 为永久搜索开关
 */
public class VerbalTrickSwitchCallback implements SuccessCallback {

    public final VerbalTrickFragment fragment;

    public VerbalTrickSwitchCallback(VerbalTrickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        JsonParser parser = new JsonParser();
        // The response must contain a data object, because this reads it without a check.
        JsonObject data = parser.parse(info).getAsJsonObject().getAsJsonObject("data");
        // Both statuses are saved before the test, so other fragment code can read them even when
        // no reload happens.
        fragment.userStatus = data.get("words").getAsString();
        fragment.limitStatus = data.get("switch").getAsString();
        if (fragment.userStatus.equals("0") && fragment.limitStatus.equals("1")) {
            VerbalTrickFragment.reloadRights(fragment);
        }
    }
}
