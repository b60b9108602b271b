/*
 * Maps a layout id to its binding. The two known layouts get a new ContentBindingImpl or
 * PanelBindingImpl on the given root; every other id, tag or lookup gets null or 0.
 */
package androidx.databinding;

import aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding.ContentBindingImpl;
import aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding.PanelBindingImpl;

import android.aeis.adiw.ctsdw.R;
import android.view.View;

/**
 * The mapper that data binding's runtime instantiates by this name; the data binding compiler
 * would write it. It makes the binding for each data-bound layout of the project.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.aaacq8liyfez) {
            return new ContentBindingImpl(component, view);
        }
        if (layoutId == R.layout.aaacq8liyf_w) {
            return new PanelBindingImpl(component, view);
        }
        // A null here means this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
