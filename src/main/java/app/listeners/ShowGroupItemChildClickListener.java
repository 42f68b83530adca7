/*
 * Opens ShowGroupInfoActivity for the tapped row of the show-group list, passing that item's image
 * URL and content as the picPath and content extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telrizo.starlove.activity.ShowGroupInfoActivity;
import com.telrizo.starlove.fragment.ShowGroupContentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ShowGroupItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ShowGroupContentFragment f;

    public ShowGroupItemChildClickListener(ShowGroupContentFragment f){
        this.f = f;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked child's id is not checked, so every child view registered with the adapter
        // leads here. The position indexes the fragment's item list.
        Intent intent = new Intent(f.getContext(), ShowGroupInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("picPath", ShowGroupContentFragment.getItems(f).get(position).imgUrl);
        intent.putExtra("content", ShowGroupContentFragment.getItems(f).get(position).content);
        f.startActivity(intent);
    }
}
