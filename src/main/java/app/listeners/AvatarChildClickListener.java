/*
 * Opens a detail screen for an avatar entry when a child view in the avatar list is tapped. It
 * reads the entry at the tapped position from the fragment's avatar list and passes its image URL
 * and text as intent extras.
 */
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
        Intent intent = new Intent(fragment.getContext(), ShowGroupInfoActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity in the task
        // to the front and finishes the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The adapter position indexes the fragment's avatar list directly, so the list must still
        // hold that entry; an out-of-range position throws.
        intent.putExtra("picPath", CoupleAvatarContentFragment.getAvatars(fragment).get(position).imageUrl);
        intent.putExtra("content", CoupleAvatarContentFragment.getAvatars(fragment).get(position).content);
        fragment.startActivity(intent);
    }
}
