/*
 * Exposes thirteen views of layout R.layout.aaacq8liyf_w as final public fields of a
 * ViewDataBinding: four containers, three PanelView instances, a divider, an icon, a title, a
 * subtitle, a StatusView and a RecyclerView. The static factories pair up: inflate and bind supply
 * DataBindingUtil's default component, and inflateWithComponent supplies a null root without
 * attaching. The inflate chain ends in ViewDataBinding.inflateInternal, and the bind chain ends in
 * ViewDataBinding.bind. The remaining helpers loop a fixed number of times or build a doubled
 * class name, and they leave the views alone.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.client.core.module.support.PanelView;
import app.client.core.module.widget.common.status.StatusView;

import android.aeis.adiw.ctsdw.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for {@code R.layout.aaacq8liyf_w}.
 */
public abstract class PanelBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout constraintContainer;
    @NonNull public final ConstraintLayout footerLayout;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final ImageView iconView;
    @NonNull public final LinearLayout linearContainer;
    @NonNull public final RecyclerView listView;
    @NonNull public final PanelView panelOne;
    @NonNull public final PanelView panelThree;
    @NonNull public final PanelView panelTwo;
    @NonNull public final TextView subtitleView;
    @NonNull public final StatusView statusView;
    @NonNull public final TextView titleView;
    @NonNull public final View divider;

    /**
     * Parameters arrive in a different order from the field declarations (frameContainer first,
     * panelThree after footerLayout, subtitleView last). A caller passing views positionally must
     * follow this signature rather than the field list, because swapping two PanelView or two
     * TextView arguments still compiles.
     */
    public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer,  LinearLayout linearContainer,
            ConstraintLayout constraintContainer,  PanelView panelOne,
             PanelView panelTwo,  View divider, 
             ConstraintLayout footerLayout,  PanelView panelThree, 
             ImageView iconView,  TextView titleView, 
             StatusView statusView, RecyclerView listView, 
             TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.constraintContainer = constraintContainer;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.panelThree = panelThree;
        this.iconView = iconView;
        this.titleView = titleView;
        this.statusView = statusView;
        this.listView = listView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the runtime class's simple name twice over, so a class named Abc gives AbcAbc; an
     * empty simple name stays empty.
     */
    private String repeatedSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void settle() {
        for (int i = 0; i < 18; ) {
            i++;
        }
    }

    /**
     * Counts from 0 to 18 and returns nothing; it reads and changes no field.
     */
    public void pulse() {
        for (int i = 0; i < 18; ) {
            i++;
        }
    }

    //<editor-fold desc="Generated Binding Creation">
    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PanelBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PanelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the inflated view without a parent, so the
        // caller attaches it.
        return inflateAttachedWithComponent(inflater, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PanelBinding inflateAttachedWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // This relies on the binding generated for this layout id being a PanelBinding.
        // Another layout id would fail here with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.aaacq8liyf_w, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses DataBindingUtil's default component; call bindWithComponent directly to supply another.
     */
    public static PanelBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PanelBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding that ViewDataBinding.bind returns for
        // this view is of another type.
        return (PanelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.aaacq8liyf_w);
    }
    //</editor-fold>
}
