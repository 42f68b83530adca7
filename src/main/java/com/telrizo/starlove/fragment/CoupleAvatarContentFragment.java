/*
 * Shows a three-column grid of avatar images for one menu type. The type string arrives in the
 * argument bundle built by newInstance, is read back in onCreate, and is sent as the "type"
 * parameter of the "couplesPic/getByType" request that initView starts. initView builds the
 * RecyclerView and adapter before that request and before the listeners are registered. The
 * request callbacks and the click listeners all receive this fragment, and the static accessors at
 * the bottom give them the shared avatars list, the adapter and the save dialog.
 */
package com.telrizo.starlove.fragment;

import http.HttpClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telrizo.starlove.R;
import com.telrizo.starlove.adapter.CoupleAvatarContentAdapter;
import com.telrizo.starlove.base.RainBowDelagate;
import com.telrizo.starlove.model.AvatarBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import app.listeners.AvatarChildClickListener;
import app.listeners.AvatarCopyCallback;
import app.listeners.AvatarDataCallback;
import app.listeners.AvatarErrorListener;
import app.listeners.AvatarLongClickListener;

import app.util.DensityUtils;

import app.ui.dialog.InputDialog;
import app.ui.dialog.GridSpacingDecoration;

public class CoupleAvatarContentFragment extends RainBowDelagate{
    /**
     * Bundle key that both newInstance and onCreate use; if they disagreed, menu would not be
     * restored.
     */
    public static final String ARG_MENU = "arg_menu";
    /**
     * Stays null when the fragment has no arguments, because onCreate only reads it from a
     * non-null bundle.
     */
    public String menu;
    public RecyclerView recyclerView;
    public CoupleAvatarContentAdapter adapter;
    /**
     * Backing list given to the adapter in initRecyclerView and returned by getAvatars.
     */
    public List<AvatarBean> avatars = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.delegate_couple_avatar_content;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Content fragments are swapped on each menu choice, and this makes those swaps run with
        // no transition animation.
        return new DefaultNoAnimator();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            menu = args.getString(ARG_MENU);
        }
    }

    public static CoupleAvatarContentFragment newInstance(String menu) {
        Bundle args = new Bundle();
        args.putString(ARG_MENU, menu);
        CoupleAvatarContentFragment fragment = new CoupleAvatarContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // initRecyclerView must run first, because the two listener registrations below
        // dereference the adapter it creates.
        initRecyclerView(rootView);
        loadAvatars();
        adapter.setOnItemChildLongClickListener(new AvatarLongClickListener(this));
        adapter.setOnItemChildClickListener(new AvatarChildClickListener(this));
    }

    private void showSaveDialog(final String uri) {
        // Asks whether to save the picture; AvatarCopyCallback is given this fragment and the
        // image uri to act on the answer.
        new InputDialog(_mActivity, "是否保存图片", new AvatarCopyCallback(this,uri), "");
    }

    public void loadAvatars() {
        // Sends menu as the type and passes this fragment to both the success and error handlers.
        HttpClient.builder().url("couplesPic/getByType").params("type",menu).success(new AvatarDataCallback(this)).error(new AvatarErrorListener(this)).build().request();
    }


    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_contains);
        // GridLayoutManager extends LinearLayoutManager, so it fits the declared type. Its span
        // count of 3 matches the 3 columns given to GridSpacingDecoration.
        LinearLayoutManager manager = new GridLayoutManager(_mActivity, 3);
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, 16, false));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The screen width is passed to the adapter together with the backing list.
        int width = DensityUtils.getScreenWidth(_mActivity);
        adapter = new CoupleAvatarContentAdapter(avatars, width);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static accessors that let the listener classes reach this fragment's list, adapter and
     * private dialog method.
     */
    public static List<AvatarBean> getAvatars(CoupleAvatarContentFragment fragment) {
        return fragment.avatars;
    }

    public static CoupleAvatarContentAdapter getAdapter(CoupleAvatarContentFragment fragment) {
        return fragment.adapter;
    }

    public static void openSaveDialog(CoupleAvatarContentFragment fragment, String uri) {
        fragment.showSaveDialog(uri);
    }
}
