/*
 * Shows a web page inside this fragment. onCreateView inflates the layout, then onActivityCreated
 * gets the fragment-scoped FindViewModel, finds the WebView, turns on JavaScript and zoom, and
 * starts loading a page whose address goes through Utils.serverUrl.
 */
package com.jaldavik.chaui.discovery;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldavik.chaui.R;
import com.jaldavik.chaui.util.Utils;

public class FindFragment extends Fragment {

    private FindViewModel mViewModel;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.find_fragment, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(FindViewModel.class);

        // Searches the activity's views, which works here because onActivityCreated runs after
        // onCreateView, so the fragment layout is already attached.
        WebView webView = getActivity().findViewById(R.id.webView);
       WebSettings webSettings= webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webView.requestFocus();

        webView.loadUrl(Utils.serverUrl("http://203.0.113.10:8088/static/dist-mobile/dist/fmfc/index.html"));
        // Any WebViewClient makes the WebView open followed links itself rather than passing them
        // to another app; onPageStarted only calls super.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });

    }

}
