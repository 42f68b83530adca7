/*
 * Reads the "words" and "switch" values from the data object of a config response and stores them
 * on the fragment. The words list is loaded only when words is "0" and switch is "1".
 */
package app.listeners;

import http.SuccessCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.telrizo.starlove.fragment.IndexFragment;

public class IndexConfigCallback implements SuccessCallback {

    public final IndexFragment fragment;

    public IndexConfigCallback(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        // The response must contain a data object holding both keys; if either is missing, a
        // NullPointerException or Gson exception is thrown instead of being ignored.
        JsonObject node = new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("data");

        IndexFragment.setWordsSwitch(fragment, node.get("words").getAsString());
        IndexFragment.setMemberStatus(fragment, node.get("switch").getAsString());

        // The values are compared as strings; getAsString turns a JSON number 0 into "0", so
        // numeric and string values both match.
        if (IndexFragment.getWordsSwitch(fragment).equals("0") && IndexFragment.getMemberStatus(fragment).equals("1")) {
            IndexFragment.triggerWordsList(fragment);
        }
    }
}
