/*
 * Wraps a layout whose root view is itself a RecyclerView, storing that one view in both listView
 * and recyclerView. inflateAttached inflates R.layout.aaacq8liyfdg without attaching, optionally
 * adds the result to root by hand, and then hands it to bind, which checks for null and casts.
 * getRoot returns the private listView through getListView.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.aeis.adiw.ctsdw.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView listView;

    /**
     * Same object as listView, since bind passes the one RecyclerView for both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding(@NonNull RecyclerView listView,
            @NonNull RecyclerView recyclerView) {
        this.listView = listView;
        this.recyclerView = recyclerView;
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private String repeatedSimpleName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @NonNull
    public RecyclerView getListView() {
        return listView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getListView();
    }

    /**
     * Counts to 22, then calls classNameTwice and discards its result.
     */
    public void refreshView() {
        for (int i = 0; i < 22; ) {
            i++;
        }
        classNameTwice();
    }

    public String describeClass() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String classNameTwice() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    //<editor-fold desc="Generated Binding Creation">
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false and attaches below instead; passing true with a null
        // root makes root.addView throw NullPointerException.
        View view = inflater.inflate(R.layout.aaacq8liyfdg, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root itself must be a RecyclerView; any other view type throws ClassCastException
        // here.
        RecyclerView recyclerView = (RecyclerView)view;

        return new RecyclerBinding(recyclerView, recyclerView);
    }
    //</editor-fold>
}
