/*
 * Success callback for an avatar upload from the web page. On code 200 it shows a toast, rebuilds
 * the page URL with the returned value as the headSculpture query parameter, loads that URL and
 * clears the navigation history two seconds later.
 */
package app.listeners;

import com.telrizo.starlove.fragment.WebViewFragment;
import com.telrizo.starlove.model.DataStringBean;

import http.SuccessCallback;
import config.AppConstants;
import json.GsonParser;
import toast.ToastUtil;
import web.AvatarLoader;

public class WebViewUploadCallback implements SuccessCallback {

    public final WebViewFragment fragment;

    public WebViewUploadCallback(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String info) {
        GsonParser<DataStringBean> parser = new GsonParser<>();
        DataStringBean bean = parser.parse(info, DataStringBean.class);
        if (bean == null) {
            return;
        }
        if (bean.code != 200) {
            ToastUtil.show(fragment.getActivity(), bean.message);
            return;
        }
        ToastUtil.show(fragment.getActivity(), "上传成功");
        // The returned data is appended as the parameter value, so "a.png" gives BASE_URL +
        // "api/confession/detailPage?headSculpture=a.png".
        WebViewFragment.setWebUrl(fragment, AppConstants.BASE_URL + "api/confession/detailPage?headSculpture=" + bean.data);
        AvatarLoader.getInstance().load(WebViewFragment.getWebDelegate(fragment), WebViewFragment.getWebUrl(fragment));
        // The clear is posted on the web view with a 2000 ms delay rather than run at once, so it
        // happens after the new load has been started.
        WebViewFragment.getWebDelegate(fragment).getWebView().postDelayed(new WebViewClearHistoryTask(this), 2000);
    }
}
