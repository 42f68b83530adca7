/*
 * Item-click handler for the comment list that reads the tapped view's tag as a String and writes
 * it to the error log.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.telrizo.starlove.fragment.CouserCommentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * CouserCommentFragment 评论列表点击事件
 */
public class CouserCommentClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CouserCommentFragment fragment;

    public CouserCommentClickListener(CouserCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter holderBaseQuickAdapter, View view, int position) {
        String index = (String) view.getTag();
        // Appending an empty string makes a null tag log as the text null.
        Log.e("111-->",index+"");
    }
}
