/*
 * Reads the words and switch flags from the response's data object and stores both on the ranking
 * screen. Other listeners read the words flag to choose between the words dialog and a search.
 */
package app.listeners;

import http.SuccessCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.telrizo.starlove.fragment.VerbalTrickRankingList;

public class VerbalTrickWordsCallback implements SuccessCallback {
    public final VerbalTrickRankingList rankingList;

    public VerbalTrickWordsCallback(VerbalTrickRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void onSuccess(String response) {
        JsonObject swichNode = new JsonParser().parse(response).getAsJsonObject().getAsJsonObject("data");
        VerbalTrickRankingList.setWordsFlag(rankingList, swichNode.get("words").getAsString());
        VerbalTrickRankingList.setSwitchFlag(rankingList, swichNode.get("switch").getAsString());
        // Only words "0" together with switch "1" calls onNoWordsLeft; every other combination
        // just stores the flags.
        if(VerbalTrickRankingList.getWordsFlag(rankingList).equals("0")&&VerbalTrickRankingList.getSwitchFlag(rankingList).equals("1")){
            VerbalTrickRankingList.onNoWordsLeft(rankingList);
        }
    }
}
