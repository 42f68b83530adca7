/*
 * Handles the like button in the question list: the question at the tapped position supplies the
 * id, and both id and position go to likeQuestionAt.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.fragment.QuestionClassifyListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点赞按钮点击
 */
public class QuestionClassifyChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final QuestionClassifyListFragment fragment;

    public QuestionClassifyChildClickListener(QuestionClassifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivLike:
                // The adapter position is used as an index into getQuestions, so the two must stay
                // aligned.
                QuestionClassifyListFragment.likeQuestionAt(fragment, QuestionClassifyListFragment.getQuestions(fragment).get(position).id, position);
                break;
        }
    }
}
