/*
 * Reads the response's data object with Gson and loads the words list only when words is "0" and
 * switch is "1".
 */
package listeners;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrizo.starlove.fragment.IndexStarLoveFragment;

import http.SuccessCallback;

/**
 * IndexStarLoveFragment 权限开关回调：words 为用户状态，switch 为永久搜索开关
 */
public class SwitchCallback implements SuccessCallback {

    public final IndexStarLoveFragment fragment;

    public SwitchCallback(IndexStarLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        JsonObject data = new JsonParser().parse(info).getAsJsonObject().getAsJsonObject("data");
        // Once data is present, both the words and switch members must exist as JSON primitives
        // for the reads below.
        if (data == null) {
            return;
        }
        String words = data.get("words").getAsString();
        String limit = data.get("switch").getAsString();
        // Any other pair, such as words "1", leaves the page unchanged.
        if (words.equals("0") && limit.equals("1")) {
            IndexStarLoveFragment.loadWordsList(fragment);
        }
    }
}
