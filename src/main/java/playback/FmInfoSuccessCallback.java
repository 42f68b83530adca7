/*
 * Parses a fm/info answer and fills the given fragment's audio player. The catalogue list goes to
 * the fragment first, then the entry at the fragment's current index supplies the audio address
 * and the title text, and the banner image is loaded into the cover view. An answer that parses
 * but has a code other than 200, or has no data, shows its message as a short toast. When parsing
 * gives null, nothing happens at all.
 */
package playback;

import com.bumptech.glide.Glide;

import com.telrizo.starlove.model.CouserCataLogsItem;
import com.telrizo.starlove.model.CousersDeatilListBean;
import com.telrizo.starlove.video.MP3PlayFragment;

import java.util.List;

import http.SuccessCallback;
import json.GsonParser;
import toast.ToastUtil;

/**
 * MP3PlayFragment 的 fm/info 回调：播放列表、当前音频地址、标题和封面
 */
public class FmInfoSuccessCallback implements SuccessCallback {
    public final MP3PlayFragment fragment;

    public FmInfoSuccessCallback(MP3PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        CousersDeatilListBean bean = new GsonParser<CousersDeatilListBean>().parse(response, CousersDeatilListBean.class);
        if (bean != null && bean.code == 200 && bean.data != null) {
            List<CouserCataLogsItem> playlist = bean.data.catalogs;
            // The fragment gets the new list before the current index is read below, and it gets
            // it even when the list is null.
            MP3PlayFragment.setPlaylist(fragment, playlist);
            if (playlist != null && playlist.size() > 0) {
                // The fragment's current index must lie inside the new playlist, since an index at
                // or past its size throws here.
                CouserCataLogsItem item = playlist.get(MP3PlayFragment.accessCurrentIndex(fragment));
                MP3PlayFragment.setAudioUrl(fragment, item.videoLink);
                MP3PlayFragment.accessTitleView(fragment).setText(item.name);
            }
            // The cover is loaded even when the playlist is null or empty, so a missing list still
            // shows the banner.
            Glide.with(fragment.getActivity())
                    .load(bean.data.bannerUrl)
                    .apply(MP3PlayFragment.accessImageOptions(fragment))
                    .into(MP3PlayFragment.accessCoverImage(fragment));
        } else if (bean != null) {
            ToastUtil.show(fragment.getActivity(), bean.message);
        }
    }
}
