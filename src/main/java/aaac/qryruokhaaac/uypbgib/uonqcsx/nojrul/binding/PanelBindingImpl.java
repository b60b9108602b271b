/*
 * Binds the layout R.layout.aaacq8liyf_w. The constructor looks up thirteen views by id under the
 * given root and passes them to PanelBinding in one fixed order. The overrides report that the
 * layout has no variables, no observed fields and nothing pending.
 */
package aaac.qryruokhaaac.uypbgib.uonqcsx.nojrul.binding;

import android.aeis.adiw.ctsdw.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code R.layout.aaacq8liyf_w} that the data binding compiler would write. The
 * layout has no variables or expressions, so there is nothing to execute.
 */
public class PanelBindingImpl extends PanelBinding {

    public PanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The thirteen views must stay in this order, since each lands on the field in the same
        // position. BindingsTest checks every field against findViewById on its own id, so a
        // swapped pair fails there.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.frame_container), root.findViewById(R.id.linear_container),
                root.findViewById(R.id.constraint_container), root.findViewById(R.id.panel_one),
                root.findViewById(R.id.panel_two), root.findViewById(R.id.divider),
                root.findViewById(R.id.footer_layout), root.findViewById(R.id.panel_three),
                root.findViewById(R.id.icon_view), root.findViewById(R.id.title_view),
                root.findViewById(R.id.status_view), root.findViewById(R.id.list_view),
                root.findViewById(R.id.subtitle_view));
        // Tags the root view with this binding, so the binding can later be found from that view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
