/*
 * Pager adapter for the ranking screen's tags. Each tab view is inflated from the search-tag
 * layout, titled from tabTitles, styled with the tag background and text colour, and wired to a
 * TagTextClickListener.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import app.adapter.TabPagerAdapter;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.VerbalTrickRankingList;

import java.util.List;

public class TagPagerAdapter extends TabPagerAdapter{
    public final String[] tabTitles;
    public final VerbalTrickRankingList rankingList;

    /**
     * tabTitles needs an entry for every position createTabView is asked for.
     */
    public TagPagerAdapter(VerbalTrickRankingList rankingList, List views, String[] tabTitles) {
        super(views);
        this.rankingList = rankingList;
        this.tabTitles = tabTitles;
    }

    @Override
    public View createTabView(int position) {
        View view = VerbalTrickRankingList.getHostActivity(rankingList).getLayoutInflater().inflate(R.layout.item_search_tag,null);
        TextView textView = (TextView) view.findViewById(R.id.tag_name);
        textView.setText(tabTitles[position]);
        textView.setBackgroundResource(R.drawable.shape_tag_bg);
        textView.setTextColor(VerbalTrickRankingList.getHostActivity(rankingList).getResources().getColor(R.color.color_tag_text));
        // The listener reaches the ranking screen through this adapter's rankingList field, and
        // the tag's displayed text becomes the search keyword.
        textView.setOnClickListener(new TagTextClickListener(this,textView));
        return view;
    }
}
