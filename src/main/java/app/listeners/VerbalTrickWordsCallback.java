package app.listeners;

import app.util.HttpCallbacks;
import app.json.JsonNode;
import app.json.JsonParser;

import com.telrizo.starlove.fragment.VerbalTrickRankingList;

public class VerbalTrickWordsCallback implements HttpCallbacks.SuccessCallback {
    public final VerbalTrickRankingList rankingList;

    public VerbalTrickWordsCallback(VerbalTrickRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void onSuccess(String response) {
        JsonNode swichNode = new JsonParser().parse(response).asObject().getObject("data");
        VerbalTrickRankingList.setWordsFlag(rankingList, swichNode.get("words").asString());
        VerbalTrickRankingList.setSwitchFlag(rankingList, swichNode.get("switch").asString());
        if(VerbalTrickRankingList.getWordsFlag(rankingList).equals("0")&&VerbalTrickRankingList.getSwitchFlag(rankingList).equals("1")){
            VerbalTrickRankingList.onNoWordsLeft(rankingList);
        }
    }
}
