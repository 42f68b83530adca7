package app.listeners;

import http.SuccessCallback;
import json.JsonNode;
import json.JsonParser;

import com.telrizo.starlove.fragment.IndexFragment;

public class IndexConfigCallback implements SuccessCallback {

    public final IndexFragment fragment;

    public IndexConfigCallback(IndexFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String result) {
        JsonNode node = new JsonParser().parse(result).getRoot().getObject("data");

        IndexFragment.setWordsSwitch(fragment, node.get("words").asText());
        IndexFragment.setMemberStatus(fragment, node.get("switch").asText());

        if (IndexFragment.getWordsSwitch(fragment).equals("0") && IndexFragment.getMemberStatus(fragment).equals("1")) {
            IndexFragment.triggerWordsList(fragment);
        }
    }
}
