/*
 * Binds the four views of layout R.layout.aaacq8liyfez (two frames, an icon and a title) as final
 * public fields on top of ViewDataBinding. Creation runs through chained static factories: inflate
 * and inflateAttached fill in DataBindingUtil's default component, inflateWithComponent fills in a
 * null root with no attaching, and every inflate path ends in ViewDataBinding.inflateInternal,
 * while bind ends in ViewDataBinding.bind. The other instance methods count in loops or build a
 * doubled class name and never touch the views.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.aeis.adiw.ctsdw.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for {@code R.layout.aaacq8liyfez}.
 */
public abstract class ContentBinding extends ViewDataBinding {
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final FrameLayout footerFrame;
    @NonNull public final ImageView iconView;
    @NonNull public final TextView titleView;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding before
     * storing the views; the view arguments are non-null by annotation, and the final fields
     * cannot change after this.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentFrame,  FrameLayout footerFrame,
            ImageView iconView,  TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    private void warmUpAndName() {
        for (int i = 0; i < 12; ) {
            i++;
        }
        describeName();
    }

    private void cycleRefresh() {
        int i = 0;
        while (i < 61) i++;
        refresh();
        describeName();
    }

    /**
     * Reads the runtime class, so a subclass reports its own name: a class named Abc gives AbcAbc,
     * while an anonymous class, whose simple name is empty, gives the empty string.
     */
    public String describeName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void refresh() {
        for (int i = 0; i < 53; ) {
            i++;
        }
        describeName();
    }

    private void settle() {
        for (int i = 0; i < 41; ) {
            i++;
        }
    }

    //<editor-fold desc="Generated Binding Creation">
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root with attachToRoot false yields a view with no parent, so the caller must add
        // it to a hierarchy itself.
        return inflateAttachedWithComponent(inflater, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentBinding inflateAttachedWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // This works only while the binding generated for this layout id is a ContentBinding.
        // Pointing it at another layout would throw ClassCastException here.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.aaacq8liyfez, root, attachToRoot, bindingComponent);
    }

    public static ContentBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding that ViewDataBinding.bind returns for
        // this view is not a ContentBinding.
        return (ContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.aaacq8liyfez);
    }
    //</editor-fold>
}
