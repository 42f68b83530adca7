/*
 * Reads the data object of the search-config reply and stores its words and switch strings on the
 * fragment. It opens the results only when the search type is "0" and the switch is "1".
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickSearchFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import http.SuccessCallback;

public class VerbalTrickSearchSuccessCallback implements SuccessCallback{
    private final VerbalTrickSearchFragment fragment;

    public VerbalTrickSearchSuccessCallback(VerbalTrickSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // A missing data object or words field makes this line or the next throw before anything
        // is stored.
        JsonObject node = new JsonParser().parse(response).getAsJsonObject().getAsJsonObject("data");
        VerbalTrickSearchFragment.setWords(fragment, node.get("words").getAsString());
        VerbalTrickSearchFragment.setSwitchState(fragment, node.get("switch").getAsString());
        if (VerbalTrickSearchFragment.getSearchType(fragment).equals("0") && VerbalTrickSearchFragment.getSwitchState(fragment).equals("1"))
            VerbalTrickSearchFragment.openResults(fragment);
    }
}
