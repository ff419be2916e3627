/*
 * Fills the about screen: it sets the activity title, shows the app name in upper case and builds
 * a version line from Utility.getAppVersion. Exceptions while filling the views go to
 * Utility.handleException, and the inflated view is returned either way.
 */
package mng.com.idiomandphrasal.setting;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mng.com.idiomandphrasal.R;
import mng.com.idiomandphrasal.common.Utility;

public class AboutFragment extends Fragment {

    private TextView tvAppName;
    private TextView tvVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_fragment, container, false);

        try{
            Resources r = getResources();
            getActivity().setTitle(r.getString(R.string.drawer_item_about).toUpperCase());

            tvAppName = view.findViewById(R.id.tvAppName);
            tvVersion = view.findViewById(R.id.tvVersion);

            tvAppName.setText(r.getString(R.string.app_name).toUpperCase());
            String version = Utility.getAppVersion(getActivity());
            // A non-empty version becomes the action_about text, then ": ", then the version. A
            // null or empty version leaves the line blank.
            version = !Utility.isNullOrEmpty(version) ? r.getString(R.string.action_about)+": "+version : "";
            tvVersion.setText(version);
        }catch (Exception ex){
            Utility.handleException(ex);
        }

        return view;
    }
}
