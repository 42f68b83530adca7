/*
 * Handles taps on ranking rows. The row's RankingItemBean is read from the clicked view's tag, not
 * from the adapter data, and the outcome depends on the screen's words flag.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.VerbalTrickListFragment;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;
import com.telrizo.starlove.model.RankingItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RankingItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    public final VerbalTrickRankingList rankingList;

    public RankingItemClickListener(VerbalTrickRankingList rankingList) {
        this.rankingList = rankingList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // Only clicks whose view id is the row root are handled, and a row without a tag does
            // nothing.
            case R.id.item_ranking_root:
                RankingItemBean rankingBean = (RankingItemBean) view.getTag();
                if(rankingBean!=null){
                    switch (VerbalTrickRankingList.getWordsFlag(rankingList)){
                        // Flag "0" shows the words dialog, reusing the existing one or letting the
                        // fragment build a new one when none exists yet.
                        case "0":
                            if(VerbalTrickRankingList.getWordsDialog(rankingList)!=null){
                                VerbalTrickRankingList.getWordsDialog(rankingList).show();
                            }else {
                                VerbalTrickRankingList.showNewWordsDialog(rankingList);
                            }
                            break;
                        // Any other flag searches by the item's name: when the static
                        // searchEnabled is set, a VerbalTrickListFragment is started for that name
                        // and the search box is cleared.
                        default:
                            if(VerbalTrickRankingList.searchEnabled){
                                VerbalTrickRankingList.getHostActivity(rankingList).start(VerbalTrickListFragment.newInstance(rankingBean.name,null,""));
                                VerbalTrickRankingList.getSearchInput(rankingList).setText("");
                            }
                            break;
                    }
                }
                break;
        }

    }
}
