/*
 * Reuses ExhibitionDataCallback's page handling unchanged, passing the fragment and the requested
 * page number straight through.
 */
package app.listeners;

import com.telrizo.starlove.fragment.ExhibitionFragment;

/**
 * 表情包（壁纸）分页结果：与展示面的分页结果同样处理
 */
public class ExhibitionPageCallback extends ExhibitionDataCallback {

    public ExhibitionPageCallback(ExhibitionFragment exhibitionFragment, int pageNum) {
        super(exhibitionFragment, pageNum);
    }
}
