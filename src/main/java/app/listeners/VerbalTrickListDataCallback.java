/*
 * Reads the user's search and member rights from the response's data object and then loads page 1
 * of the word list. The raw JSON is read with Gson's tree API: data.words becomes the search right
 * and data.switch the member right, both as strings.
 */
package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import http.SuccessCallback;

public class VerbalTrickListDataCallback implements SuccessCallback {
    public final VerbalTrickListFragment verbalTrickListFragment;

    public VerbalTrickListDataCallback(VerbalTrickListFragment verbalTrickListFragment) {
        this.verbalTrickListFragment = verbalTrickListFragment;
    }

    @Override
    public void onSuccess(String result) {
        JsonObject dataNode = new JsonParser().parse(result).getAsJsonObject().getAsJsonObject("data");
        VerbalTrickListFragment.setSearchRight(this.verbalTrickListFragment, dataNode.get("words").getAsString());
        VerbalTrickListFragment.setMemberRight(this.verbalTrickListFragment, dataNode.get("switch").getAsString());
        // A search right of "0" together with a member right of "1" triggers reloadRights before
        // the page load. In every case page 1 is then requested with the current word and
        // category.
        if (VerbalTrickListFragment.getSearchRight(this.verbalTrickListFragment).equals("0") && VerbalTrickListFragment.getMemberRight(this.verbalTrickListFragment).equals("1")) {
            VerbalTrickListFragment.reloadRights(this.verbalTrickListFragment);
        }
        VerbalTrickListFragment.loadWordPageFor(this.verbalTrickListFragment, 1, VerbalTrickListFragment.getWord(this.verbalTrickListFragment), VerbalTrickListFragment.getCategoryId(this.verbalTrickListFragment));
    }
}
