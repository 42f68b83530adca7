package app.listeners;

import http.SuccessCallback;
import json.JsonNode;
import json.JsonParser;

import com.telrizo.starlove.fragment.IndexNewFragment;

public class IndexNewConfigCallback implements SuccessCallback {

    public final IndexNewFragment fragment;

    public IndexNewConfigCallback(IndexNewFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        JsonNode node = new JsonParser().parse(result).getRoot().getObject("data");

        IndexNewFragment.setWordsSwitch(fragment, node.get("words").asText());
        IndexNewFragment.setMemberStatus(fragment, node.get("switch").asText());

        if (IndexNewFragment.getWordsSwitch(fragment).equals("0") && IndexNewFragment.getMemberStatus(fragment).equals("1")) {
            IndexNewFragment.triggerWordsList(fragment);
        }
    }
}
