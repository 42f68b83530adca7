/*
 * Child-click handler for the exhibition list. It acts only when the fragment's page type is 1: it
 * opens the group-info screen and passes the clicked bean's image URL and content as the "picPath"
 * and "content" extras. Other page types ignore the click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telrizo.starlove.activity.ShowGroupInfoActivity;
import com.telrizo.starlove.fragment.ExhibitionFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExhibitionItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ExhibitionFragment fragment;

    public ExhibitionItemClickListener(ExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(ExhibitionFragment.getPageType(fragment) == 1){
            Intent intent = new Intent(fragment.getContext(), ShowGroupInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // position indexes the fragment's bean list directly, so that list has to stay aligned
            // with the adapter rows or the wrong bean's data is sent.
            intent.putExtra("picPath", ExhibitionFragment.getBeans(fragment).get(position).imgUrl);
            intent.putExtra("content", ExhibitionFragment.getBeans(fragment).get(position).content);
            fragment.startActivity(intent);
        }
    }
}
