/*
 * Handles a click on a search tag. It behaves like tapping a ranking row, except that the keyword
 * is the tag's displayed text instead of an item name.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;

public class TagTextClickListener implements View.OnClickListener{
    public final TextView textView;
    public final TagPagerAdapter outer;

    public TagTextClickListener(TagPagerAdapter tagPagerAdapter, TextView textView) {
        this.outer = tagPagerAdapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        switch (VerbalTrickRankingList.getWordsFlag(outer.rankingList)){
            // Flag "0" shows the words dialog, or has the ranking screen create one first, instead
            // of searching.
            case "0":
                if(VerbalTrickRankingList.getWordsDialog(outer.rankingList)!=null){
                    VerbalTrickRankingList.getWordsDialog(outer.rankingList).show();
                }else {
                    VerbalTrickRankingList.showNewWordsDialog(outer.rankingList);
                }
                break;
            // Other flags start the verbal-trick list for the tag text only when searchEnabled is
            // set, then clear the search box.
            default:
                if(VerbalTrickRankingList.searchEnabled){
                    VerbalTrickRankingList.getHostActivity(outer.rankingList).start(VerbalTrickListFragment.newInstance(textView.getText().toString(),null,""));
                    VerbalTrickRankingList.getSearchInput(outer.rankingList).setText("");
                }
                break;
        }

    }
}
