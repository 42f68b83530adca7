/*
 * On a long press, asks ExhibitionContentFragment to show its save dialog for the image URL held
 * in the fragment's bean.
 */
package listener;

import android.view.View;

import com.telrizo.starlove.fragment.ExhibitionContentFragment;

/**
 * 长按图片：询问是否保存
 */
public class ExhibitionContentLongClickListener implements View.OnLongClickListener {
    public final ExhibitionContentFragment fragment;

    public ExhibitionContentLongClickListener(ExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ExhibitionContentFragment.showSaveDialog(fragment, fragment.bean.imgUrl);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
