/*
 * Renders one HTML string in a WebView. newInstance stores the string in the fragment arguments,
 * and onCreateView reads it back and loads it.
 */
package mng.com.idiomandphrasal.idiom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.Utility;

public class HTMLContentFragment extends Fragment {
    private WebView mWebView;

    public static HTMLContentFragment newInstance(String content) {
        HTMLContentFragment fragment = new HTMLContentFragment();

        Bundle args = new Bundle();
        args.putString("content", content);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_html_content, container, false);

        mWebView = view.findViewById(R.id.wvHTMLContent);

        try {
            Bundle bundle = this.getArguments();
            final String htmlContent = bundle.getString("content");

            if (htmlContent != null) {
                // Using the app's asset folder as the base URL lets relative image, style and link
                // references in the HTML resolve to bundled asset files. A null string loads
                // nothing. Missing arguments make getString throw, and the exception is handled
                // below.
                mWebView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
            }
        } catch (Exception ex) {
            Utility.handleException(ex);
        }

        return view;
    }
}
