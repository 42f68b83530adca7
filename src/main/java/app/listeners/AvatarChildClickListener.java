package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telrizo.starlove.activity.ShowGroupInfoActivity;
import com.telrizo.starlove.fragment.CoupleAvatarContentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class AvatarChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CoupleAvatarContentFragment fragment;

    public AvatarChildClickListener(CoupleAvatarContentFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent i = new Intent(fragment.getContext(), ShowGroupInfoActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("picPath", CoupleAvatarContentFragment.getAvatars(fragment).get(position).imageUrl);
        i.putExtra("content", CoupleAvatarContentFragment.getAvatars(fragment).get(position).content);
        fragment.startActivity(i);
    }
}
