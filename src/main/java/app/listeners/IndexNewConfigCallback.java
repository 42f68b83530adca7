/*
 * Reads the "words" and "switch" values from the data object of a config response and stores them
 * on the fragment. The words list is loaded only when words is "0" and switch is "1", compared as
 * strings.
 */
package app.listeners;

import http.SuccessCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.telrizo.starlove.fragment.IndexNewFragment;

public class IndexNewConfigCallback implements SuccessCallback {

    public final IndexNewFragment fragment;

    public IndexNewConfigCallback(IndexNewFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        // A response without a data object, or without either key, throws instead of being
        // skipped.
        JsonObject node = new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("data");

        IndexNewFragment.setWordsSwitch(fragment, node.get("words").getAsString());
        IndexNewFragment.setMemberStatus(fragment, node.get("switch").getAsString());

        if (IndexNewFragment.getWordsSwitch(fragment).equals("0") && IndexNewFragment.getMemberStatus(fragment).equals("1")) {
            IndexNewFragment.triggerWordsList(fragment);
        }
    }
}
