/*
 * Success callback that reads data.words and data.switch from the JSON response into the
 * fragment's member and search rights. It then asks the fragment to reload rights only when words
 * is "0" and switch is "1".
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;

import http.SuccessCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class VerbalTrickHomeWordsCallback implements SuccessCallback {

    public final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeWordsCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        JsonParser parser = new JsonParser();
        // No response code is checked. A missing data object throws before anything is set, and a
        // missing key throws at the line that reads it.
        JsonObject data = parser.parse(info).getAsJsonObject().getAsJsonObject("data");
        VerbalTrickHomeFragment.setMemberRight(fragment, data.get("words").getAsString());
        VerbalTrickHomeFragment.setSearchRight(fragment, data.get("switch").getAsString());
        // For example, words "0" with switch "1" triggers a reload, while words "1" never does,
        // whatever switch holds.
        if (VerbalTrickHomeFragment.getMemberRight(fragment).equals("0") && VerbalTrickHomeFragment.getSearchRight(fragment).equals("1")) {
            VerbalTrickHomeFragment.reloadRights(fragment);
        }
    }
}
