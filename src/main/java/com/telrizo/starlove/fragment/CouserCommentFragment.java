/*
 * Shows a course's comments in a vertical list, with an empty-state layout when there are none.
 * newInstance stores the comments serialized under "Comment" and the course id under "courseId".
 * initView finds the RecyclerView and sets its layout manager. onLazyInitView later reads the
 * arguments, builds the adapter, and registers CouserCommentClickListener with this fragment.
 * addComment appends a comment to the same list and redraws it.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.CourseCommentAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.CouserCommentItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.listeners.CouserCommentClickListener;

public class CouserCommentFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public List<CouserCommentItem> comments = new ArrayList<>();
    public CourseCommentAdapter adapter;
    public String courseId;

    public CouserCommentFragment() {
    }

    public static CouserCommentFragment newInstance(String courseId, List<CouserCommentItem> comments) {
        Bundle args = new Bundle();
        // The cast requires the given list to implement Serializable; any other list type throws
        // ClassCastException here.
        args.putSerializable("Comment", (Serializable) comments);
        args.putString("courseId", courseId);
        CouserCommentFragment fragment = new CouserCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_couser_comment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // recyclerView must be found before the layout manager is set on the lines below.
        initRecyclerView(rootView);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Replaces the initial empty list with the one from the arguments. The adapter is built on
        // this list, which is the one addComment later appends to.
        comments = (List<CouserCommentItem>) getArguments().getSerializable("Comment");
        courseId = getArguments().getString("courseId");
        adapter = new CourseCommentAdapter(comments);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouserCommentClickListener(this));
        // When the comment list is empty, the shared item_empty layout is shown instead.
        adapter.setEmptyView(R.layout.item_empty, recyclerView);
    }

    /**
     * Needs onLazyInitView to have run, since adapter is null before that. The whole list is
     * redrawn after each append.
     */
    public void addComment(CouserCommentItem comment) {
        comments.add(comment);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_contains);
    }

}
