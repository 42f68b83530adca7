/*
 * Click handler that hides the clicked view itself and calls closeVerbalTrickSearch on the main
 * fragment's child IndexFragment.
 */
package app.listeners;

import android.view.View;

import com.telrizo.starlove.fragment.IndexFragment;
import com.telrizo.starlove.fragment.MainFragment;

public class MainHideIndexClickListener implements View.OnClickListener {

    public final MainFragment f;

    public MainHideIndexClickListener(MainFragment f){
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        f.findChildFragment(IndexFragment.class).closeVerbalTrickSearch();
    }
}
