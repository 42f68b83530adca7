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
        setMultiTypeDelegate(new MultiTypeDelegate<VerbalTrickListItemBean>() {
            @Override
            protected int getItemType(VerbalTrickListItemBean verbalTrickListItemBean) {
                return verbalTrickListItemBean.ViewType;
            }
        });
        // view type -> item layout
        getMultiTypeDelegate()
                .registerItemType(2,2131427381)
                .registerItemType(1,2131427377)
                .registerItemType(4,2131427464)
                .registerItemType(5,2131427480);

    }

    public void setListener(PageClickListener listener){
        this.listener = listener;
    }

    public PageClickListener listener;

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickListItemBean item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.addOnClickListener(2131231286);
                EditText editText = helper.getView(2131230836);
                editText.setHint("50万+妹子说的话点击搜索回复话术");
                helper.setTag(2131231286,editText);
                editText.setText(item.keyWord);
                helper.addOnClickListener(2131231230);
                helper.setTag(2131231230,helper.getView(2131231210));
                helper.setTag(2131231230,2131231135,editText);
                helper.addOnClickListener(2131231210);
                helper.setTag(2131231210,helper.getView(2131231230));
                helper.setTag(2131231210,2131231135,editText);
                break;
            case 2:
                helper.setText(2131231310,item.verbalTrickListPageBean.title);
                RecyclerView recyclerView1 = helper.getView(2131231092);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                layoutManager1.setOrientation(RecyclerView.VERTICAL);
                recyclerView1.setLayoutManager(layoutManager1);
                BaseQuickAdapter timeAdapter = new VerbalTrickChildItemAdapter(item.verbalTrickListPageBean.contents);
                recyclerView1.setAdapter(timeAdapter);
                timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        VerbalTrickListPageBean.VerbalTrickContent verbalTrickItem = (VerbalTrickListPageBean.VerbalTrickContent) adapter.getData().get(position);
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
            case 4:
                TextView textView = helper.getView(2131231226);
                textView.setGravity(Gravity.CENTER);
                textView.setText(Html.fromHtml("目前这句话暂时没有录入进去<br>话术每天都会更新，请明天再来搜索!"));
                break;
        }
    }

    public class VerbalTrickChildItemAdapter extends BaseQuickAdapter<VerbalTrickListPageBean.VerbalTrickContent,BaseViewHolder>{

        public VerbalTrickChildItemAdapter(@Nullable List<VerbalTrickListPageBean.VerbalTrickContent> data) {
            super(2131427380, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickListPageBean.VerbalTrickContent item) {
            helper.setText(2131231222,item.content);
            int itemSex = item.sex;
            if (itemSex == 1){
                helper.setImageResource(2131230930,2131165500);
            }else if(itemSex == 0){
                helper.setImageResource(2131230930,2131165559);
            }
            helper.addOnClickListener(2131230892);
            helper.addOnClickListener(2131231119);
        }
    }

    public interface PageClickListener{
        void onPageClick(int event);
    }

}
