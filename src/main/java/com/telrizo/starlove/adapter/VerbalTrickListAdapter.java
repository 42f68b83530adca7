/*
 * Binds the verbal-trick search page: each VerbalTrickListItemBean's ViewType picks a search bar,
 * a titled group of reply lines, an empty-result notice or a search-type row. Group rows host a
 * nested list of contents whose icon taps become small integer events for the PageClickListener.
 * The search buttons report through the base adapter's item-child click callback, carrying the
 * views their handler needs as tags.
 */
package com.telrizo.starlove.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrizo.starlove.R;
import com.telrizo.starlove.model.VerbalTrickListItemBean;
import com.telrizo.starlove.model.VerbalTrickListPageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class VerbalTrickListAdapter extends BaseQuickAdapter<VerbalTrickListItemBean,BaseViewHolder> {

    public VerbalTrickListAdapter(@Nullable List<VerbalTrickListItemBean> data) {
        super(data);
        // The delegate must be installed before the layouts are registered through
        // getMultiTypeDelegate().
        setMultiTypeDelegate(new MultiTypeDelegate<VerbalTrickListItemBean>() {
            @Override
            protected int getItemType(VerbalTrickListItemBean verbalTrickListItemBean) {
                return verbalTrickListItemBean.ViewType;
            }
        });
        // view type -> item layout
        getMultiTypeDelegate()
                .registerItemType(VerbalTrickListItemBean.LIST_ITEM,R.layout.item_verbal_trick_group)
                .registerItemType(VerbalTrickListItemBean.SEARCH_ITEM,R.layout.item_verbal_trick_search)
                .registerItemType(VerbalTrickListItemBean.EMPTY_ITEM,R.layout.item_verbal_trick_empty)
                .registerItemType(VerbalTrickListItemBean.SEARCH_TYPE_ITEM,R.layout.item_verbal_trick_search_type);

    }

    public void setListener(PageClickListener listener){
        this.listener = listener;
    }

    /**
     * Null until setListener is called; the nested click handler checks it before every event.
     */
    public PageClickListener listener;

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickListItemBean item) {
        // SEARCH_TYPE_ITEM has no case, so its layout is shown as inflated.
        switch (helper.getItemViewType()){
            case VerbalTrickListItemBean.SEARCH_ITEM:
                helper.addOnClickListener(R.id.btnSearch3);
                EditText editText = helper.getView(R.id.etSearch);
                editText.setHint("50万+妹子说的话点击搜索回复话术");
                // The third button carries the input field as its tag. Buttons 1 and 2 each carry
                // the other button as a plain tag and the input field under the etSearch1 key, so
                // either handler can reach its partner and the query text.
                helper.setTag(R.id.btnSearch3,editText);
                // The stored keyword is written back into the field on every bind, so a recycled
                // search row shows this item's query.
                editText.setText(item.keyWord);
                helper.addOnClickListener(R.id.btnSearch1);
                helper.setTag(R.id.btnSearch1,helper.getView(R.id.btnSearch2));
                helper.setTag(R.id.btnSearch1,R.id.etSearch1,editText);
                helper.addOnClickListener(R.id.btnSearch2);
                helper.setTag(R.id.btnSearch2,helper.getView(R.id.btnSearch1));
                helper.setTag(R.id.btnSearch2,R.id.etSearch1,editText);
                break;
            case VerbalTrickListItemBean.LIST_ITEM:
                helper.setText(R.id.tv_title,item.verbalTrickListPageBean.title);
                RecyclerView contentsView = helper.getView(R.id.rv_group_contents);
                // A new layout manager and contents adapter are created on every bind, so the
                // nested list reflects this group's contents.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                contentsView.setLayoutManager(layoutManager);
                BaseQuickAdapter contentAdapter = new VerbalTrickChildItemAdapter(item.verbalTrickListPageBean.contents);
                contentsView.setAdapter(contentAdapter);
                contentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        VerbalTrickListPageBean.VerbalTrickContent verbalTrickItem = (VerbalTrickListPageBean.VerbalTrickContent) adapter.getData().get(position);
                        // Icon taps are checked first, so they win over the content type. Favorite
                        // sends 3 and source sends 1. Otherwise contentType 1 sends 0 and
                        // contentType 3 sends 1; for example, a content row of type 3 produces
                        // onPageClick(1). Other types send nothing.
                        if (view.getId() == R.id.iv_item_favorite){
                            if (listener != null)
                                listener.onPageClick(3);
                            return;
                        }
                        if (view.getId() == R.id.iv_item_source){
                            if (listener != null)
                                listener.onPageClick(1);
                            return;
                        }
                        if(verbalTrickItem.contentType == 1){
                            if (listener != null)
                                listener.onPageClick(0);
                            return;
                        }
                        if (verbalTrickItem.contentType == 3){
                            if (listener != null)
                                listener.onPageClick(1);

                        }
                    }
                });
                break;
            case VerbalTrickListItemBean.EMPTY_ITEM:
                TextView textView = helper.getView(R.id.tv_empty);
                textView.setGravity(Gravity.CENTER);
                // Html.fromHtml turns the <br> into a line break, so the centred notice is shown
                // on two lines.
                textView.setText(Html.fromHtml("目前这句话暂时没有录入进去<br>话术每天都会更新，请明天再来搜索!"));
                break;
        }
    }

    public class VerbalTrickChildItemAdapter extends BaseQuickAdapter<VerbalTrickListPageBean.VerbalTrickContent,BaseViewHolder>{

        public VerbalTrickChildItemAdapter(@Nullable List<VerbalTrickListPageBean.VerbalTrickContent> data) {
            super(R.layout.item_verbal_trick_content, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickListPageBean.VerbalTrickContent item) {
            helper.setText(R.id.tv_content,item.content);
            // Sex 1 shows the boy icon and 0 the girl icon. Any other value leaves whatever image
            // the recycled row already had.
            int itemSex = item.sex;
            if (itemSex == 1){
                helper.setImageResource(R.id.iv_item_sex,R.drawable.ic_sex_boy);
            }else if(itemSex == 0){
                helper.setImageResource(R.id.iv_item_sex,R.drawable.ic_sex_girl);
            }
            // Both icons are reported to the child-click listener that the outer LIST_ITEM case
            // attaches to this adapter.
            helper.addOnClickListener(R.id.iv_item_favorite);
            helper.addOnClickListener(R.id.iv_item_source);
        }
    }

    /**
     * Receives the event codes 0, 1 and 3 produced by the group content click handler.
     */
    public interface PageClickListener{
        void onPageClick(int event);
    }

}
