package app.listeners;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;

import json.JsonNode;
import json.JsonTextParser;

public class VerbalTrickListDataCallback implements HttpCallbacks.SuccessCallback {
    public final VerbalTrickListFragment verbalTrickListFragment;

    public VerbalTrickListDataCallback(VerbalTrickListFragment verbalTrickListFragment) {
        this.verbalTrickListFragment = verbalTrickListFragment;
    }

    @Override
    public void onSuccess(String result) {
        JsonNode dataNode = new JsonTextParser().parse(result).asObject().getObject("data");
        VerbalTrickListFragment.setSearchRight(this.verbalTrickListFragment, dataNode.get("words").asString());
        VerbalTrickListFragment.setMemberRight(this.verbalTrickListFragment, dataNode.get("switch").asString());
        if (VerbalTrickListFragment.getSearchRight(this.verbalTrickListFragment).equals("0") && VerbalTrickListFragment.getMemberRight(this.verbalTrickListFragment).equals("1")) {
            VerbalTrickListFragment.reloadRights(this.verbalTrickListFragment);
        }
        VerbalTrickListFragment.loadWordPageFor(this.verbalTrickListFragment, 1, VerbalTrickListFragment.getWord(this.verbalTrickListFragment), VerbalTrickListFragment.getCategoryId(this.verbalTrickListFragment));
    }
}
