/*
 * Shows one exhibition item: an image loaded with Glide and its text, both taken from the
 * serialized bean that newInstance puts into the arguments. A long press on the image goes to a
 * listener that holds this fragment. The static showSaveDialog wrapper lets such outside code open
 * the save confirmation dialog for a given image URL.
 */
package com.telrizo.starlove.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listener.ExhibitionContentLongClickListener;
import app.listeners.ExhibitionSaveCallback;
import app.ui.dialog.InputDialog;

import com.telrizo.starlove.R;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.ExhibitionBean;

import com.bumptech.glide.Glide;

public class ExhibitionContentFragment extends RainBowDelagate {
    public ExhibitionBean bean;

    private void initViews(View parent) {
        imageView = (ImageView) parent.findViewById(R.id.iv_image);
        contentText = (TextView) parent.findViewById(R.id.tv_content);

        imageView.setOnLongClickListener(new ExhibitionContentLongClickListener(this));
    }

    public ImageView imageView;

    @Override
    public Object getLayout() {
        return R.layout.delegate_exhibition_content;
    }

    public TextView contentText;

    public static ExhibitionContentFragment newInstance(ExhibitionBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("exhibitionBean", bean);
        ExhibitionContentFragment fragment = new ExhibitionContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View parent) {
        initViews(parent);
        // Reads the bean under the same key newInstance wrote. Create this fragment through
        // newInstance, otherwise bean is null and the next two lines fail.
        bean = (ExhibitionBean) getArguments().getSerializable("exhibitionBean");
        Glide.with(_mActivity).load(bean.imgUrl).into(imageView);
        contentText.setText(bean.content);
    }

    /**
     * Builds an InputDialog whose confirm handling goes to an ExhibitionSaveCallback bound to this
     * fragment and the url.
     */
    private void showSaveDialog(String url) {
        new InputDialog(_mActivity, "是否保存图片", new
                ExhibitionSaveCallback
                (this, url), "");
    }

    /**
     * Gives outside classes, such as the long-click listener, a way to reach the private dialog
     * method.
     */
    public static void showSaveDialog(ExhibitionContentFragment fragment, String url) {
        fragment.showSaveDialog(url);
    }
}
